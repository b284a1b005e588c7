/*
 * One row of the class list, made of a check marker, a title and an icon. updateContent marks the
 * selected row by showing the marker, whitening the title and disabling its layout, while other
 * rows get grey text and an enabled layout. Rows at positions 0 and 1 always get built-in icons.
 * Later rows load their icon URL through xUtils BitmapUtils, with a built-in placeholder when the
 * URL is null or empty.
 */
package com.jalriza.news.mobile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import org.prilarex.mobile.ui.AVListAdapterItem;
import org.prilarex.util.VStringUtil;

public class DtClassListItem extends AVListAdapterItem
{
	/**
	 * Decoded once, on first need, and shared by every row; it is passed as both bitmap arguments
	 * when an icon is displayed.
	 */
	private static Bitmap LOAD_BITMAP;

	private View mViewChecked;

	private View mLayClass;

	private TextView mTxtTitle;

	private ImageView mImgIcon;

	@Override
	protected int getLayoutId()
	{
		return R.layout.item_class;
	}

	@Override
	protected void onLoadedView()
	{
		mViewChecked = findViewById(R.id.item_view_checked);
		mLayClass = findViewById(R.id.item_lay_class);
		mTxtTitle = (TextView) findViewById(R.id.item_txt_title);
		mImgIcon = (ImageView) findViewById(R.id.item_img_icon);
	}

	public void updateContent(boolean checked, String title, String icon)
	{
		mViewChecked.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
		mLayClass.setEnabled(!checked);
		mTxtTitle.setTextColor(checked ? 0xFFFFFFFF : 0xFF9A9A9A);
		mTxtTitle.setText(title);
		// the first two entries use fixed local icons, the rest load theirs from the icon URL
		if (getPosition() == 0)
		{
			mImgIcon.setImageResource(R.drawable.icon_like);
		}
		else if (getPosition() == 1)
		{
			mImgIcon.setImageResource(R.drawable.icon_home);
		}
		else
		{
			if (LOAD_BITMAP == null)
			{
				LOAD_BITMAP = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.btn_sort10_normal);
			}
			if (VStringUtil.isNullOrEmpty(icon))
			{
				mImgIcon.setImageResource(R.drawable.btn_sort10_normal);
			}
			else
			{
				BitmapUtils.create(getContext()).display(mImgIcon, icon, LOAD_BITMAP, LOAD_BITMAP);
			}
		}
	}
}
