/*
 * Renders one media row. onLoadedView binds the title, icon, date, time, audio time and audio size
 * views, and update fills them with the given strings and shows the item image, falling back to a
 * placeholder drawable.
 */
package com.jalriza.news.mobile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import org.prilarex.mobile.ui.AVListAdapterItem;
import org.prilarex.util.VStringUtil;

/**
 * 媒体列表条目
 * 
 *
 */
public class DtMediaListItem extends AVListAdapterItem {

	/**
	 * The placeholder is decoded once on the first update and shared by every row, and it is
	 * passed as both bitmap arguments to the image loader.
	 */
	private static Bitmap LOAD_BITMAP = null;
	
	private TextView mTxtTitle;
	private ImageView mImgIcon;
	private TextView mTxtDate;
	private TextView mTxtTime;
	private TextView mTxtAudioTime;
	private TextView mTxtAudioSize;
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.item_media;
	}


	@Override
	protected void onLoadedView() {
		mTxtTitle = (TextView)findViewById(R.id.item_txt_title);
		mImgIcon = (ImageView)findViewById(R.id.item_img_icon);
		mTxtDate = (TextView)findViewById(R.id.item_txt_date);
		mTxtTime = (TextView)findViewById(R.id.item_txt_time);
		mTxtAudioTime = (TextView)findViewById(R.id.item_txt_audio_time);
		mTxtAudioSize = (TextView)findViewById(R.id.item_txt_audio_size);
	}
	
	public void update(
			String title,
			String img,
			String date,
			String time,
			String audioTime,
			String audioSize) {
		mTxtTitle.setText(title);
		mTxtDate.setText(date);
		mTxtTime.setText(time);
		mTxtAudioTime.setText(audioTime);
		mTxtAudioSize.setText(audioSize);
		
		if (LOAD_BITMAP == null) {
			LOAD_BITMAP = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.img_item_load);
		}
		
		// A null or empty URL shows the placeholder resource directly and starts no image load.
		if (VStringUtil.isNullOrEmpty(img)) {			
			mImgIcon.setImageResource(R.drawable.img_item_load);
		} else {
			BitmapUtils.create(getContext()).display(mImgIcon, img, LOAD_BITMAP, LOAD_BITMAP);
		}
	}
}
