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
import android.widget.Toast;
import android.widget.ToggleButton;

import org.prilarex.util.notifier.VNotifier;

/**
 * 描述 增强对话框
 * @see IVDialog
 * @see View.OnClickListener
 * @see IVOnListItemClickListener
 *
 */
public abstract class AVDialog implements IVDialog, View.OnClickListener, IVOnListItemClickListener {

	/**
	 * 描述 视图对象，保存加载模板对象
	 */
	private View mContentView;

	/**
	 * 描述 对话框显示状态
	 */
	private boolean mShowing;

	/**
	 * 描述 对话框属于整个活动页面
	 * @see AVActivity
	 */
	private IVActivity mActivity;

	@Override
	public void show(IVActivity activity) {
		// mActivity must be set before showDialog, because getContentView builds the view through
		// mActivity.
		mShowing = true;
		mActivity = activity;
		// Since mShowing is already true, showDialog adds the content view instead of calling back
		// into show.
		mActivity.showDialog(this);
	}

	/**
	 * 描述 对话框关闭
	 * @see AVActivity#closeDialog(IVDialog)
	 */
	@Override
	public void close() {
		mShowing = false;
		new Thread() {

			public void run() {
				try {
					Thread.sleep(1000);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
				VNotifier.getGlobalNotifier().removeListeners(AVDialog.this);
			}
		}.start();
		// The keyboard is hidden while the dialog's view is still attached.
		VKeyboard.hiddenKeyBoard(mActivity);
		mActivity.closeDialog(this);
	}

	/**
	 * 描述 获取模板视图
	 */
	@Override
	public View getContentView() {
		// The view is built lazily on first use. It needs mActivity, so it cannot be built before
		// show().
		if (mContentView == null) {
			onCreate();
		}
		return mContentView;
	}

	/**
	 * 描述 获取模板id
	 * @return
	 */
	protected abstract int getLayoutId();

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isShowing() {
		return mShowing;
	}

	/**
	 * 描述  视图加载开始
	 * @see AVActivity
	 */
	protected void onCreate() {
		// onLoadingView runs before inflation, and onLoadedView after it, when findViewById can
		// work.
		onLoadingView();
		mContentView = mActivity.inflateView(getLayoutId());
		onLoadedView();
	}

	@Override
	public View inflateView(int resId) {
		return mActivity.inflateView(resId);
	}

	@Override
	public Context getContext() {
		return mActivity.getContext();
	}

	@Override
	public void onClick(View view) {
		onClick(view, view.getId());
	}

	/**
	 * 描述 视图载入开始
	 */
	protected void onLoadingView() {}

	/**
	 * 描述 视图载入完成
	 */
	protected abstract void onLoadedView();

	/**
	 * 描述 统一整个对话框的点击事件
	 * @param view
	 * @param id 事件 id
	 */
	protected void onClick(View view, int id) {}

	@Override
	public void onListItemClick(AVListAdapter adapter, int position, View view, int type) {
	}

	@Override
	public View findViewById(int id) {
		// mContentView is null until the view is built, so a call before show() throws
		// NullPointerException.
		View view = mContentView.findViewById(id);
		if (view == null) {
			throw new NullPointerException("找不到id为" + id + "的控件");
		}
		return view;
	}

	/**
	 * 描述 获取控件TextView
	 * @param id 控件id
	 * @return TextView 对象
	 */
	protected TextView findTextViewById(int id) {
		return (TextView) findViewById(id);
	}

	/**
	 * 描述 获取按钮Button
	 * @param id 按钮id
	 * @return Button 对象
	 */
	protected Button findButtonById(int id) {
		return (Button) findViewById(id);
	}

	/**
	 * 描述 获取按钮ToggleButton
	 * @param id 按钮id
	 * @return
	 */
	protected ToggleButton findToggleButton(int id) {
		return (ToggleButton) findViewById(id);
	}

	/**
	 * 描述 获取单选按钮
	 * @param id 按钮id
	 * @return
	 */
	protected RadioButton findRadioButtonById(int id) {
		return (RadioButton) findViewById(id);
	}

	/**
	 * 描述 获取多选框
	 * @param id 按钮id
	 * @return
	 */
	protected CheckBox findCheckBoxById(int id) {
		return (CheckBox) findViewById(id);
	}

	/**
	 * 描述 获取编辑框
	 * @param id 编辑框id
	 * @return EditText 对象
	 */
	protected EditText findEditTextById(int id) {
		return (EditText) findViewById(id);
	}

	/**
	 * 描述 获取图片框
	 * @param id 图片框id
	 * @return
	 */
	protected ImageView findImageViewById(int id) {
		return (ImageView) findViewById(id);
	}

	/**
	 * 描述 获取图片按钮
	 * @param id 按钮id
	 * @return
	 */
	protected ImageButton findImageButtonById(int id) {
		return (ImageButton) findViewById(id);
	}

	/**
	 * 描述 获取列表
	 * @param id 
	 * @return
	 */
	protected ListView findListViewById(int id) {
		return (ListView) findViewById(id);
	}
	
	/**
	 * 描述 获取表格
	 * @param id
	 * @return
	 */
	protected GridView findGridViewById(int id) {
		return (GridView) findViewById(id);
	}

	/**
	 * 描述 获取线型布局
	 * @param id
	 * @return
	 */
	protected LinearLayout findLinearLayoutById(int id) {
		return (LinearLayout) findViewById(id);
	}

	/**
	 * 描述获取相对布局
	 * @param id
	 * @return
	 */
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
	 * 描述 为控件设置点击监听
	 * @param id
	 */
	protected void setViewOnClickListener(int id) {
		findViewById(id).setOnClickListener(this);
	}

	/**
	 * 描述 显示Toast提示
	 * @param text
	 */
	protected void showToast(String text) {
		showToast(text, Toast.LENGTH_SHORT);
	}
	
	protected void showToast(String text, int duration) {
		Toast.makeText(mActivity.getContext(), text, duration).show();
	}
}
