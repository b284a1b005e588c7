/*
 * Hides the soft keyboard by asking the input method manager, taken from the activity's context,
 * to close input for the window that holds the activity's root layout.
 */
package org.prilarex.mobile.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 描述 软键盘操作
 *
 */
public class VKeyboard {

	/**
	 * 描述 隐藏该界面窗口的软键盘
	 * @param activity
	 */
	public static void hiddenKeyBoard(IVActivity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getRootLayout().getWindowToken(), 0);
	}
}
