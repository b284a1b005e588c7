/*
 * A ViewPager subclass that only forwards the two standard constructors and adds no behaviour of
 * its own.
 */
package com.jalriza.news.mobile.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class DtViewPager extends ViewPager
{
    private float mLastX = -1;

    public DtViewPager(Context context)
    {
        super(context);
    }

    public DtViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
