package com.jalriza.news.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Side menu: the first child is the menu, the second the content laid over it. Showing the menu
 * slides the content right by the menu's width. While sliding is enabled, a horizontal drag to the
 * right opens the menu and one to the left closes it.
 */
public class DtSlidingMenu extends FrameLayout
{
    /**
     * Horizontal distance in pixels a drag must cover before it slides the menu.
     */
    private static final int TOUCH_SLOP = 20;

    private boolean mMenuShowing;
    /**
     * Sliding is on until setSlidingEnabled(false).
     */
    private boolean mSlidingEnabled = true;
    private float mDownX;

    public DtSlidingMenu(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Needs both children here; with fewer, getChildAt returns null and this throws.
        showContent();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // The menu's width is known only after layout.
        getContent().setTranslationX(mMenuShowing ? getMenu().getWidth() : 0);
    }

    private View getMenu()
    {
        return getChildAt(0);
    }

    private View getContent()
    {
        return getChildAt(1);
    }

    public void showMenu()
    {
        mMenuShowing = true;
        getMenu().setVisibility(View.VISIBLE);
        // getWidth is 0 before the first layout; onLayout applies the offset again once the width
        // is known.
        getContent().setTranslationX(getMenu().getWidth());
    }

    public void showContent()
    {
        mMenuShowing = false;
        getMenu().setVisibility(View.INVISIBLE);
        getContent().setTranslationX(0);
    }

    public void toggle()
    {
        if (mMenuShowing)
        {
            showContent();
        }
        else
        {
            showMenu();
        }
    }

    public boolean isMenuShowing()
    {
        return mMenuShowing;
    }

    public void setSlidingEnabled(boolean enabled)
    {
        mSlidingEnabled = enabled;
    }

    /**
     * Takes the gesture from the children once it is a drag that would open a closed menu or close
     * an open one; other drags, such as paging left, stay with the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (!mSlidingEnabled)
        {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            // The down is only recorded, not taken, so taps still reach the children.
            mDownX = ev.getX();
        }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE)
        {
            float dx = ev.getX() - mDownX;
            // Open menu: only a leftward drag beyond 20 px is taken. Closed: only a rightward one.
            // With the menu closed, dx = -30 stays with the child.
            return mMenuShowing ? dx < -TOUCH_SLOP : dx > TOUCH_SLOP;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (!mSlidingEnabled)
        {
            return false;
        }
        // Touches taken in onInterceptTouchEvent start here at a move, so mDownX comes from the
        // intercepted down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            mDownX = ev.getX();
        }
        else if (ev.getAction() == MotionEvent.ACTION_UP)
        {
            float dx = ev.getX() - mDownX;
            // Only the release decides; the content does not follow the finger. Under 20 px either
            // way, nothing changes.
            if (dx > TOUCH_SLOP)
            {
                showMenu();
            }
            else if (dx < -TOUCH_SLOP)
            {
                showContent();
            }
        }
        // Consumes every event, so the release arrives here.
        return true;
    }
}
