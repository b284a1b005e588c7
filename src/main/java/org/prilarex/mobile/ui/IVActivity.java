package org.prilarex.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 描述 增强型 Activity 载入 View 模板
 *
 */
public interface IVActivity {

	/**
	 * 描述 返回主视图
	 * @return
	 */
	public FrameLayout getRootLayout();
	
	/**
	 * 描述 从页面间获取传递内容
	 * @param  name  标识
	 * @return  标识对应的内容
	 */
	public Object getTransitiveData(String name);

	/**
	 * 描述 从页面间获取传递内容
	 * @return 主内容
	 * @see VTransitiveData#getMainData
	 */
	public Object getTransitiveData();

	/**
	 * 描述 页面间传递内容构造
	 * @param name
	 * @param value
	 * @return VTransitiveData
	 * @see VTransitiveData#put(String, Object)
	 */
	public VTransitiveData makeTransitiveData(String name, Object value);

	/**
	 * 描述 页面间传递内容构造
	 * @param value
	 * @return VTransitiveData
	 * @see VTransitiveData#putMainData(Object)
	 */
	public VTransitiveData makeTransitiveData(Object value);
	
	/**
	 * 描述 获取跳转页面的 Intent
	 * @param activityClass
	 * @param data
	 * @return Intent
	 */
	public Intent getStartActivityIntent(Class<? extends Activity> activityClass, VTransitiveData data);
	
	/**
	 * 描述 跳转页面
	 * @param activityClass
	 */
	public void startActivity(Class<? extends Activity> activityClass);
	
	/**
	 * 描述 跳转页面
	 * @param activityClass
	 * @param data
	 */
	public void startActivity(Class<? extends Activity> activityClass, VTransitiveData data);
	
	/**
	 * 描述 跳转页面
	 * @param activityClass
	 * @param data
	 * @param requestCode
	 */
	public void startActivityForResult(Class<? extends Activity> activityClass, VTransitiveData data, int requestCode);
	
	/**
	 * 描述 跳转页面
	 * @param activityClass
	 * @return View
	 */
	public View startVirtualActivity(Class<? extends Activity> activityClass);
	
	/**
	 * 描述 跳转页面
	 * @param activityClass
	 * @param data
	 * @return View
	 */
	public View startVirtualActivity(Class<? extends Activity> activityClass, VTransitiveData data);
	
	/**
	 * 描述 展示对话框
	 * @param dialog 
	 */
	public void showDialog(IVDialog dialog);
	
	/**
	 * 描述 对话框关闭
	 * @param dialog
	 */
	public void closeDialog(IVDialog dialog);
	
	/**
	 * 描述 载入视图
	 * @param resId
	 * @return View
	 */
	public View inflateView(int resId);

	/**
	 * 描述 获取上下文
	 * @return Context
	 */
	public Context getContext();
}
