package org.prilarex.mobile.ui;

import android.view.View;

/**
 * 描述 列表 Item 点击事件接口
 *
 */
public interface IVOnListItemClickListener {

	/**
	 * 描述 列表 Item 点击事件
	 * @param adapter 增强型 Adapter
	 * @param position 位置
	 * @param view 点击到的视图
	 * @param id 点击到的 item 视图 id，如果为列表 item 本体则为 -1
	 */
	public void onListItemClick(AVListAdapter adapter, int position, View view, int id);
}
