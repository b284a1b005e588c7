package org.prilarex.mobile.ui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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

import java.util.ArrayList;

import org.prilarex.util.notifier.VNotifier;

/**
 * 描述 重新对Android的Activity进行了扩展
 * @see ActivityGroup
 * @see IVActivity
 * @see View.OnClickListener
 * @see IVOnListItemClickListener
 *
 */
public abstract class AVActivity extends ActivityGroup implements IVActivity, View.OnClickListener, IVOnListItemClickListener {

	/**
	 * 描述 窗口视图
	 */
	private FrameLayout mRootLayout;

	/**
	 * 描述 Dialog 的列表结构
	 */
	private ArrayList<IVDialog> mDialogs;

	/**
	 * 描述 存取数据 id
	 * @see VDataExchanger
	 * @see VTransitiveData
	 */
	private long mDataExchangerId;

	/**
	 * 描述 已启动的虚拟活动数，作为下一个虚拟活动的 id
	 */
	private int mVirtualActivityCount;

	@Override
	public FrameLayout getRootLayout() {
		return mRootLayout;
	}

	@Override
	public Object getTransitiveData(String name) {
		// 0 is the getLongExtra default, meaning the intent carried no exchanger id.
		if (mDataExchangerId != 0) {
			VTransitiveData data = VDataExchanger.getData(mDataExchangerId);
			if (data != null) {
				return data.get(name);
			}
		}
		return null;
	}

	@Override
	public Object getTransitiveData() {
		if (mDataExchangerId != 0) {
			VTransitiveData data = VDataExchanger.getData(mDataExchangerId);
			if (data != null) {
				return data.getMainData();
			}
		}
		return null;
	}

	@Override
	public VTransitiveData makeTransitiveData(String name, Object value) {
		return new VTransitiveData().put(name, value);
	}

	@Override
	public VTransitiveData makeTransitiveData(Object value) {
		return new VTransitiveData().putMainData(value);
	}

	@Override
	public Intent getStartActivityIntent(Class<? extends Activity> activityClass, VTransitiveData data) {
		// The data is stored under a new id in VDataExchanger, and only the id travels in the
		// intent.
		Intent intent = new Intent(this, activityClass);
		long dataId = VDataExchanger.putData(data);
		intent.putExtra(VDataExchanger.TAG_DATA_EXCHANGER_ID, dataId);
		return intent;
	}

	@Override
	public void startActivity(Class<? extends Activity> activityClass) {
		startActivity(activityClass, null);
	}

	@Override
	public void startActivity(Class<? extends Activity> activityClass, VTransitiveData data) {
		startActivity(getStartActivityIntent(activityClass, data));
	}

	@Override
	public void startActivityForResult(Class<? extends Activity> activityClass, VTransitiveData data, int requestCode) {
		startActivityForResult(getStartActivityIntent(activityClass, data), requestCode);
	}

	@Override
	public View startVirtualActivity(Class<? extends Activity> activityClass) {
		return startVirtualActivity(activityClass, null);
	}

	@Override
	public View startVirtualActivity(Class<? extends Activity> activityClass, VTransitiveData data) {
		// A count of the children started so far serves as the child activity's id in the
		// LocalActivityManager, so each call starts a child of its own.
		return getLocalActivityManager().startActivity(String.valueOf(mVirtualActivityCount++), getStartActivityIntent(activityClass, data)).getDecorView();
	}

	/* (non-Javadoc)
	 * @see org.prilarex.mobile.ui.IVActivity#showDialog(org.prilarex.mobile.ui.IVDialog)
	 */
	@Override
	public void showDialog(IVDialog dialog) {
		// AVDialog.show sets the showing flag and then calls back here, so the view is only added
		// on that second pass.
		if (dialog.isShowing()) {
			// The dialog view covers the whole content frame.
			mRootLayout.addView(dialog.getContentView(), LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			mDialogs.add(dialog);
		}
		else {
			// Not showing yet: show() marks the dialog as showing and comes back through this
			// method.
			dialog.show(this);
		}
	}

	@Override
	public void closeDialog(IVDialog dialog) {
		// The dialog must be the last one shown for back-key handling to close it in stack order.
		mRootLayout.removeView(dialog.getContentView());
		mDialogs.remove(dialog);
	}

	@Override
	public View inflateView(int resId) {
		return View.inflate(this, resId, null);
	}

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * 描述 开始载入视图
	 */
	protected void onLoadingView() {}

	/**
	 * 描述 完成视图载入后调用
	 */
	protected abstract void onLoadedView();

	/**
	 * 描述 获取布局模板资源id
	 * @return 模板资源 id
	 */
	protected abstract int getLayoutId();

	/**
	 * 描述 返回键事件处理
	 * @return
	 * @see KeyEvent#KEYCODE_BACK
	 */
	protected boolean onBtnBackClick() {
		return false;
	}

	/**
	 * 描述 菜单键事件处理
	 * @return
	 * @see KeyEvent#KEYCODE_MENU
	 */
	protected boolean onBtnMenuClick() {
		return false;
	}

	/* (non-Javadoc)
	 * @see ActivityGroup#onCreate(Bundle)
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog list is created first, since key handling and showDialog need it.
		mDialogs = new ArrayList<IVDialog>();
		// The id is read before onLoadingView, so subclasses can call getTransitiveData from the
		// start.
		mDataExchangerId = getIntent().getLongExtra(VDataExchanger.TAG_DATA_EXCHANGER_ID, 0);
		onLoadingView();
		setContentView(getLayoutId());
		// The content frame exists only after setContentView, so this lookup must follow it.
		mRootLayout = (FrameLayout) getWindow().findViewById(android.R.id.content);
		onLoadedView();
	}

	/**
	 * 描述 关闭界面，延迟移除监听并隐藏键盘
	 */
	@Override
	public void finish() {
		new Thread() {

			public void run() {
				try {
					Thread.sleep(1000);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
				VNotifier.getGlobalNotifier().removeListeners(AVActivity.this);
			}
		}.start();
		VKeyboard.hiddenKeyBoard(this);
		super.finish();
	}

	/* (non-Javadoc)
	 * @see Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		// The passed data lives only as long as the receiving activity.
		VDataExchanger.removeData(mDataExchangerId);
		super.onDestroy();
	}

	/* (non-Javadoc)
	 * @see ActivityGroup#onKeyDown(int, KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isDown = true;
		// When hosted inside a parent ActivityGroup, every key goes to the parent and is not
		// handled here.
		if (getParent() != null) {
			isDown = getParent().onKeyDown(keyCode, event);
		}
		else if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
			isDown = onBtnMenuClick();
		}
		else {
			// Back closes the topmost dialog if it is cancelable. A non-cancelable top dialog
			// blocks finish and falls through to super.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				if (mDialogs.size() > 0) {
					IVDialog dialog = mDialogs.get(mDialogs.size() - 1);
					if (dialog.isCancelable()) {
						dialog.close();
						return isDown;
					}
				}
				else {
					// Returning true from onBtnBackClick stops the activity from finishing.
					if (onBtnBackClick()) {
						return isDown;
					}
					// After finish, the key still goes to super.onKeyDown below.
					finish();
				}
			}
			isDown = super.onKeyDown(keyCode, event);
		}
		return isDown;
	}

	/* (non-Javadoc)
	 * @see Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		if (getParent() != null) {
			System.out.println("onBackPressed parent");
			getParent().onBackPressed();
		}
		else {
			System.out.println("onBackPressed no parent");
		}
	}

	/* (non-Javadoc)
	 * @see View.OnClickListener#onClick(View)
	 */
	@Override
	public void onClick(View view) {
		onClick(view, view.getId());
	}

	/**
	 * 描述 统一整个Activity的点击事件
	 * @param view 
	 * @param id 
	 * @see View.OnClickListener#onClick(View)
	 */
	protected void onClick(View view, int id) {}

	@Override
	public void onListItemClick(AVListAdapter adapter, int position, View view, int type) {}

	/* (non-Javadoc)
	 * @see Activity#findViewById(int)
	 */
	@Override
	public View findViewById(int id) {
		// Throws instead of returning null, so every findXxxById helper fails fast on a bad id.
		View view = super.findViewById(id);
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
		// Clicks are routed to onClick(View, int).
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
		Toast.makeText(this, text, duration).show();
	}
}
