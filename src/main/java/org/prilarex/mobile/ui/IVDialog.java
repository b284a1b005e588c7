package org.prilarex.mobile.ui;

import android.content.Context;
import android.view.View;

/**
 * 描述 增强型 Dialog 接口
 *
 */
public interface IVDialog {

	/**
	 * 描述 载入对话框
	 * @param activity 增强型 Activity 对象
	 */
	public void show(IVActivity activity);

	/**
	 * 描述 对话框关闭
	 */
	public void close();

	/**
	 * 描述 获取视图内容
	 * @return
	 */
	public View getContentView();

	/**
	 * 描述 获取视图id 并返回该视图 null 抛出找不到对应视图的错误
	 * @param id
	 * @return 视图
	 */
	public View findViewById(int id);

	/**
	 * 描述 是否可取消
	 * @return true可取消，false不可取消
	 */
	public boolean isCancelable();

	/**
	 * 描述 是否展示状态
	 * @return true展示，false未展示
	 */
	public boolean isShowing();

	/**
	 * 描述 返回对话框所在 activity 的上下文
	 * @return
	 */
	public Context getContext();

	/**
	 * 描述 载入视图
	 * @param resId
	 * @return
	 */
	public View inflateView(int resId);

}
