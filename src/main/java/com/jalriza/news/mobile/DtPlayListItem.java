/*
 * Renders one play-list row as a title. When that entry is playing, update shows it in a different
 * color, bold, and at size 16 instead of 14.
 */
package com.jalriza.news.mobile;

import android.graphics.Typeface;
import android.widget.TextView;

import org.prilarex.mobile.ui.AVListAdapterItem;

/**
 * 播放列表条目
 * 
 *
 */
public class DtPlayListItem extends AVListAdapterItem {

	private TextView mTxtTitle;
	
	@Override
	protected int getLayoutId() {
		return R.layout.item_play;
	}

	@Override
	protected void onLoadedView() {
		mTxtTitle = (TextView)findViewById(R.id.item_txt_title);
	}
	
	
	public void update(String title, boolean isPlaying) {
		mTxtTitle.setText(title);
		mTxtTitle.setTextColor(isPlaying ? 0xFFFF4040 : 0xFF000000);
		mTxtTitle.setTextSize(isPlaying ? 16 : 14);
		mTxtTitle.setTypeface(isPlaying ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
	}
}
