/*
 * Static helpers that read display metrics from a Context, cache each one on first use, and
 * convert between pixels, dip and sp with rounding. Each getter stores its value in a static field
 * marked unset by -1, so after the first call the passed Context is ignored and the first result
 * is returned. getScreen bundles those cached values into one shared VScreen. The conversion and
 * padding helpers read density through the same cache.
 */
package org.prilarex.mobile.ui.widget;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

public class VWidgetUtil {
	
	private static float DENSITY = -1;
    private static float SCALED_DENSITY = -1;
    private static int WIDTH = -1;
    private static int HEIGHT = -1;
    private static int WIDTH_DIP = -1;
    private static int HEIGHT_DIP = -1;
    private static VScreen SCREEN = null;
	
	/**
	 * Built once from the six cached getters; every later call returns this same VScreen object.
	 */
	public static VScreen getScreen(Context context) {
    	if (SCREEN == null) {
    		SCREEN = new VScreen(getDensity(context), getScaledDensity(context), 
    				getWidth(context), getHeight(context), getWidthDip(context), 
    				getHeightDip(context));
    	}
    	return SCREEN;
    }
    
	public static float getDensity(Context context) {
        if (DENSITY == -1) {
        	DENSITY = context.getResources().getDisplayMetrics().density;
        }
        return DENSITY;
    }
    
    public static float getScaledDensity(Context context) {
        if (SCALED_DENSITY == -1) {
        	SCALED_DENSITY = context.getResources().getDisplayMetrics().scaledDensity;
        }
        return SCALED_DENSITY;
    }
    
    public static int getWidth(Context context) {
        if (WIDTH == -1) {
        	WIDTH = context.getResources().getDisplayMetrics().widthPixels;
        }
        return WIDTH;
    }
    
    public static int getWidthDip(Context context) {
        if (WIDTH_DIP == -1) {
        	// Derived from the cached density through px2dip, so 1080 pixels at density 3.0 gives
        	// 360.
        	WIDTH_DIP = px2dip(context, context.getResources().getDisplayMetrics().widthPixels);
        }
        return WIDTH_DIP;
    }
    
    public static int getHeight(Context context) {
        if (HEIGHT == -1) {
        	HEIGHT = context.getResources().getDisplayMetrics().heightPixels;
        }
        return HEIGHT;
    }
    
    public static int getHeightDip(Context context) {
        if (HEIGHT_DIP == -1) {
        	HEIGHT_DIP = px2dip(context, context.getResources().getDisplayMetrics().heightPixels);
        }
        return HEIGHT_DIP;
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = getDensity(context);
        // Adding 0.5 before the int cast rounds positive results to nearest: 10.3 dip at density
        // 2.0 gives 20.6 + 0.5 = 21.1, so 21. Negative results truncate toward zero after the
        // shift, so -10.3 gives -20.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        final float scale = getDensity(context);
        return (int) (px / scale + 0.5f);
    }
    
    public static int px2sp(Context context, float pxValue) {
        // Uses the font-scaled density rather than plain density, so sp values follow the user's
        // font size setting.
        final float fontScale = getScaledDensity(context);
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = getScaledDensity(context);
        return (int) (spValue * fontScale + 0.5f);
    }
    
    public static Point dip2pxPoint(Context context, float dipX, float dipY) {
    	return new Point(dip2px(context, dipX), dip2px(context, dipY));
    }
    
    public static void setViewPadding(View v, float left, float top, float right, 
    		float bottom) {
    	// Padding arguments are in dip. Once the density is cached, it is used no matter which
    	// view is passed.
    	Context context = v.getContext();
    	v.setPadding(dip2px(context, left), dip2px(context, top), 
    			dip2px(context, right), dip2px(context, bottom));
    }
}
