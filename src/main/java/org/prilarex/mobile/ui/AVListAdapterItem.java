/*
 * One row of an AVListAdapter: it inflates its layout once and holds the position, context,
 * listener and adapter that the adapter gives it. It reports clicks on the row or its child views
 * to the listener. setContext and setItemClickListener must come before getView, because inflation
 * uses the context. The root click hook is set only if a listener is present at that moment. The
 * find helpers cast the result of findViewById, which returns null rather than throwing when the
 * id is absent.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * 描述 列表视图展示Item模板设置
 * @see View.OnClickListener
 *
 */
public abstract class AVListAdapterItem implements View.OnClickListener {

	/**
	 * The adapter sets this on every getView, so a reused item reports the row it currently shows.
	 */
	private int mPosition;
	
	private Context mContext;
	
	private View mView;
	
	private IVOnListItemClickListener mItemClickListener;
	
	private AVListAdapter mAdapter;

	public AVListAdapter getAdapter() {
		return mAdapter;
	}
	
	public void setAdapter(AVListAdapter adapter) {
		mAdapter = adapter;
	}
	
	public IVOnListItemClickListener getItemClickListener() {
		return mItemClickListener;
	}

	public void setItemClickListener(IVOnListItemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
	}
	
	public int getPosition() {
		return mPosition;
	}
	
	public void setPosition(int position) {
		mPosition = position;
	}
	
	public void setContext(Context context) {
		mContext = context;
	}
	
	public Context getContext() {
		return mContext;
	}
	
	public View getView() {
		// Inflation happens on the first call only; later calls return the same view, and
		// onLoadedView runs just that once.
		if (mView == null) {
			mView = View.inflate(mContext, getLayoutId(), null);
			if (mItemClickListener != null) {
				mView.setOnClickListener(this);
			}
			onLoadedView();
		}
		return mView;
	}
	
	/**
	 * This needs getView to have run first, since mView is null until then.
	 */
	public View findViewById(int id) {
		return mView.findViewById(id);
	}
	
	@Override
	public void onClick(View view) {
		// A click on the root reports -1 and a child click reports the child's own id: a button
		// with id 7 gives 7, the row itself gives -1.
		int id = view == mView ? -1 : view.getId(); 
		if (mItemClickListener != null) {
			mItemClickListener.onListItemClick(mAdapter, mPosition, view, id);
		}
	}

	protected abstract int getLayoutId();
	
	protected abstract void onLoadedView();

	protected TextView findTextViewById(int id) {
		return (TextView) findViewById(id);
	}
	
	protected Button findButtonById(int id) {
		return (Button) findViewById(id);
	}

	protected ToggleButton findToggleButton(int id) {
		return (ToggleButton) findViewById(id);
	}
	
	protected RadioButton findRadioButtonById(int id) {
		return (RadioButton) findViewById(id);
	}
	
	protected CheckBox findCheckBoxById(int id) {
		return (CheckBox) findViewById(id);
	}
	
	protected EditText findEditTextById(int id) {
		return (EditText) findViewById(id);
	}
	
	protected ImageView findImageViewById(int id) {
		return (ImageView) findViewById(id);
	}
	
	protected ImageButton findImageButtonById(int id) {
		return (ImageButton) findViewById(id);
	}

	protected ListView findListViewById(int id) {
		return (ListView) findViewById(id);
	}
	
	protected GridView findGridViewById(int id) {
		return (GridView) findViewById(id);
	}

	protected LinearLayout findLinearLayoutById(int id) {
		return (LinearLayout) findViewById(id);
	}
	
	protected RelativeLayout findRelativeLayoutById(int id) {
		return (RelativeLayout) findViewById(id);
	}

	protected FrameLayout findFrameLayoutById(int id) {
		return (FrameLayout) findViewById(id);
	}
	
	protected RadioGroup findRadioGroupById(int id) {
		return (RadioGroup) findViewById(id);
	}

	/**
	 * The child's clicks go through onClick above, so they reach the listener with the child's id.
	 */
	protected void setViewOnClickListener(int id) {
		findViewById(id).setOnClickListener(this);
	}
}
