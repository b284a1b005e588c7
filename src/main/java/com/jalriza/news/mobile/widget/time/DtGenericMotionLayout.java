/*
 * A RelativeLayout that follows a finger dragging across its children and tells a listener each
 * time the finger enters a different child. onInterceptTouchEvent takes the gesture from the
 * children once it moves diagonally beyond a small slop. After that, onTouchEvent hit-tests each
 * move against the children's rectangles and reports a child only when it differs from the one
 * last reported. Both methods share mCurrentChild, the last reported child, and clear it together
 * with the long-touch flag when the finger lifts.
 */
package com.jalriza.news.mobile.widget.time;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class DtGenericMotionLayout extends RelativeLayout
{
    private IDtGenericMotionListener mListener;

    /**
     * Set on the down event and cleared on up, so hasLongTouch reads true while a press is in
     * progress.
     */
    private boolean mHasLongTouch;

    private float mLastMotionX;
    private float mLastMotionY;
    /**
     * Slop in pixels, compared with the integer-truncated distance from the down point on each
     * axis.
     */
    private static final int TOUCH_SLOP = 3;

    private View mCurrentChild;
    private boolean mHasSameChildTouch;

    public DtGenericMotionLayout(Context context)
    {
        super(context);
        Log.i("SSS", "onInterceptTouchEvent");
    }

    public void setGenericMotionListener(IDtGenericMotionListener listener)
    {
        mListener = listener;
    }

    public boolean hasLongTouch()
    {
        return mHasLongTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean bRet = false;
        final int action = ev.getAction();
        final float xPos = ev.getX();
        final float yPos = ev.getY();
        Log.i("SSS", "onInterceptTouchEvent action:" + action + "      x:" + xPos + " y:" + yPos);

        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
            {
                mLastMotionX = xPos;
                mLastMotionY = yPos;
                mHasLongTouch = true;
                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                final int xDiff = (int) Math.abs(xPos - mLastMotionX);
                final int yDiff = (int) Math.abs(yPos - mLastMotionY);
                // Both axes must exceed the slop. A move 10 px right and 2 px down stays with the
                // children, while 10 px right and 5 px down is intercepted and the rest of the
                // gesture goes to onTouchEvent.
                if (xDiff > TOUCH_SLOP && yDiff > TOUCH_SLOP)
                {
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            {
                mHasLongTouch =  false;
                mCurrentChild = null;
                break;
            }
        }

        bRet = super.onInterceptTouchEvent(ev);
        return bRet;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean bRet = false;
        final int action = event.getAction();

        final int eventX = (int) event.getX();
        final int eventY = (int) event.getY();

        Log.i("SSS", "onTouchEvent action:" + action + "      SameChildTouch: " + mHasSameChildTouch);

        switch (action)
        {
            case MotionEvent.ACTION_MOVE:
            {
                if (onFilterTouchEventForSecurity(event))
                {
                    final int count = getChildCount();
                    final Rect frame = new Rect();

                    // Hit rects are in this layout's coordinates, the same space as the event's x
                    // and y here.
                    if (mCurrentChild != null)
                    {
                        mCurrentChild.getHitRect(frame);
                        if (frame.contains(eventX, eventY))
                        {
                            return true;
                        }
                    }

                    // Children are checked in index order, so where hit rects overlap the child
                    // with the lowest index is reported.
                    for (int i = 0; i < count; i++)
                    {
                        final View child = getChildAt(i);
                        // 如果在这个事件中已经划过过了,就不再事件发送,如果没有,则触发事件
                        child.getHitRect(frame);
                        if (frame.contains(eventX, eventY))
                        {
                            mCurrentChild = child;
                            if (mListener != null)
                            {
                                mListener.onGenericMotionChanged(child, event);
                            }
                            return true;
                        }
                    }

                    // Moves over empty space are still consumed, so the gesture stays with this
                    // layout; the child left is reported again when the finger comes back.
                    mCurrentChild = null;
                    return true;
                }
                else
                {
                    // When the security filter rejects the move, it is reported as unconsumed and
                    // no child is hit-tested.
                    bRet = false;
                }

                break;
            }

            case MotionEvent.ACTION_UP:
            {
                // An intercepted gesture ends here, not in onInterceptTouchEvent.
                mHasLongTouch = false;
                mCurrentChild = null;
                bRet = super.onTouchEvent(event);
                break;
            }

            default:
            {
                bRet = super.onTouchEvent(event);
                break;
            }
        }

        return bRet;
    }
}
