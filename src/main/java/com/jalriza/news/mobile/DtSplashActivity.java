/*
 * Shows the splash screen for 2000 ms, then opens DtMainActivity and finishes itself so it leaves
 * the back stack.
 */
package com.jalriza.news.mobile;

import android.os.Bundle;

/**
 * 闪屏界面
 * 
 *
 */
public class DtSplashActivity extends ADtSplashActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DtGlobal.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				DtSplashActivity.this.startActivity(DtMainActivity.class);
				DtSplashActivity.this.finish();
			}
		}, 2000);
	}
}
