/*
 * Builds the about screen from R.layout.about and routes its three buttons: back finishes the
 * activity, while update and download go to the subclass. The update button also serves as the
 * status line. showLoad disables it and hides the update panel while a check runs. Each result
 * method enables it again, restores its label and shows a toast. Only showDownload opens the
 * panel, filled from getUpdateContent.
 */
package com.jalriza.news.mobile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * About screen: shows the version and checks for updates. Subclasses run the check and call one
 * of the show methods with its result.
 */
public abstract class ADtAboutActivity extends ADtUMActivity {

	private Button mBtnUpdate;

	private View mLayUpdate;

	@Override
	protected int getLayoutId() {
		return R.layout.about;
	}

	@Override
	protected void onLoadedView() {
		((ImageButton) findViewById(R.id.btn_title_left)).setImageResource(R.drawable.btn_back);
		findViewById(R.id.btn_title_left).setOnClickListener(this);
		// INVISIBLE rather than GONE, so the button still takes its space in the title bar.
		findViewById(R.id.btn_title_right).setVisibility(View.INVISIBLE);
		((TextView) findViewById(R.id.txt_title)).setText("关于");
		((TextView) findViewById(R.id.txt_version)).setText("版本 " + DtGlobal.VERSION);
		// The button and the panel are kept because the show methods change them after each check.
		mBtnUpdate = (Button) findViewById(R.id.btn_update);
		mBtnUpdate.setOnClickListener(this);
		mLayUpdate = findViewById(R.id.lay_update);
		findViewById(R.id.btn_download).setOnClickListener(this);
	}

	@Override
	protected void onClick(View v, int id) {
		if (id == R.id.btn_title_left) {
			finish();
		} else if (id == R.id.btn_update) {
			onBtnUpdateClick();
		} else if (id == R.id.btn_download) {
			onBtnDownloadClick();
		}
	}

	/**
	 * Common end of every check: the button can be pressed again and the result is told in a short
	 * toast.
	 */
	private void showChecked(String text) {
		mBtnUpdate.setEnabled(true);
		mBtnUpdate.setText("检查更新");
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	protected void showLoad() {
		mBtnUpdate.setEnabled(false);
		mBtnUpdate.setText("正在检查更新");
		mLayUpdate.setVisibility(View.GONE);
	}

	protected void showLoadNone() {
		showChecked("当前已是最新版本");
	}

	protected void showLoadFail() {
		showChecked("检查更新失败");
	}

	/**
	 * getUpdateContent is read only here, so it is consulted only once a newer version has been
	 * reported.
	 */
	protected void showDownload() {
		showChecked("发现新版本");
		((TextView) findViewById(R.id.txt_content)).setText(getUpdateContent());
		mLayUpdate.setVisibility(View.VISIBLE);
	}

	protected abstract void onBtnUpdateClick();

	protected abstract String getUpdateContent();

	protected abstract void onBtnDownloadClick();
}
