/*
 * Immutable snapshot of display metrics: density, font-scaled density, and screen size in pixels
 * and in dip, all fixed at construction.
 */
package org.prilarex.mobile.ui.widget;

public class VScreen {
	private final float mDensity;
	private final float mScaledDensity;
	private final int mWidth;
	private final int mHeight;
	private final int mWidthDip;
	private final int mHeightDip;
	
	/**
	 * Argument order must match VWidgetUtil.getScreen, which passes density, scaled density,
	 * width, height, then the two dip sizes.
	 */
	public VScreen(float density, float scaledDensity, int width, int height, 
			int widthDip, int heightDip) {
		mDensity = density;
		mScaledDensity = scaledDensity;
		mWidth = width;
		mHeight = height;
		mWidthDip = widthDip;
		mHeightDip = heightDip;
	}
	
	public int getWidth() {
		return mWidth;
	}
	
	public int getWidthDip() {
		return mWidthDip;
	}
	
	public int getHeight() {
		return mHeight;
	}
	
	public int getHeightDip() {
		return mHeightDip;
	}
	
	public float getDensity() {
		return mDensity;
	}
	
	public float getScaledDensity() {
		return mScaledDensity;
	}
}
