/*
 * Serves a fixed array of page views to a ViewPager. The view itself is the page key:
 * instantiateItem attaches it and returns it, destroyItem detaches it, and isViewFromObject
 * compares by identity.
 */
package org.prilarex.mobile.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 描述 固定页面视图的 PagerAdapter
 * @see PagerAdapter
 *
 */
public class VViewPagerAdapter extends PagerAdapter {

	private View[] mPages;

	public VViewPagerAdapter(View[] pages) {
		mPages = pages;
	}

	@Override
	public int getCount() {
		return mPages.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(mPages[position]);
		return mPages[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
