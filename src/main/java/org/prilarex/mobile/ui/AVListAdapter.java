/*
 * Base adapter that pairs each row view with an AVListAdapterItem and routes clicks to one
 * IVOnListItemClickListener. Each public constructor takes the context of an activity or dialog,
 * and uses that host as the listener if it implements the listener interface. getView creates an
 * item only when there is no convertView. It hands the new item the context, listener and adapter
 * and remembers the item by its view. A recycled row looks up its item instead. Both paths then
 * set the position and call updateItemContent.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.HashMap;

/**
 * 描述 对Android的BaseAdapter再次进行扩展
 * @see BaseAdapter
 * @see AdapterView.OnItemClickListener
 *
 */
public abstract class AVListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	private Context mContext;

	private IVOnListItemClickListener mItemClickListener;

	/**
	 * Maps each row view made in getView to its item, so a recycled convertView finds the same
	 * item again.
	 */
	private HashMap<View, AVListAdapterItem> mItems;
	
	private AVListAdapter(Context context) {
		mContext = context;
		mItems = new HashMap<View, AVListAdapterItem>();
	}

	public AVListAdapter(IVActivity activity) {
		this(activity.getContext());
		if (activity instanceof IVOnListItemClickListener) {
			setItemClickListener((IVOnListItemClickListener) activity);
		}
	}

	public AVListAdapter(IVDialog dialog) {
		this(dialog.getContext());
		if (dialog instanceof IVOnListItemClickListener) {
			setItemClickListener((IVOnListItemClickListener) dialog);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Whole-row clicks report -1 as the id, the same as item-root clicks from
		// AVListAdapterItem. Without a listener the click is ignored.
		if (mItemClickListener != null) {
			mItemClickListener.onListItemClick(this, position, view, -1);
		}
	}

	public IVOnListItemClickListener getItemClickListener() {
		return mItemClickListener;
	}
	
	public void setItemClickListener(IVOnListItemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AVListAdapterItem item;
		int type = getItemViewType(position);
		if (convertView == null) {
			item = createItem(position, type);
			item.setContext(mContext);
			// The listener is copied at creation, so a later setItemClickListener does not reach
			// items already made.
			item.setItemClickListener(mItemClickListener);
			item.setAdapter(this);
			convertView = item.getView();
			mItems.put(convertView, item);
		} 
		else {
			item = mItems.get(convertView);
		}
		item.setPosition(position);
		updateItemContent(position, type, item);
		return convertView;
	}

	protected abstract AVListAdapterItem createItem(int position, int type);
	
	protected abstract void updateItemContent(int position, int type, AVListAdapterItem item);

}
