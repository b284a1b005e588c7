/*
 * An abstract layout whose subclass supplies one handle view that the user drags vertically and
 * then releases. A press inside the handle makes onInterceptTouchEvent claim the gesture.
 * onTouchEvent then moves the handle with each move, clamped to this layout. On release it
 * animates the handle to an edge when its centre has left the middle half of the layout, and back
 * toward the centre otherwise. The shared animation listener blocks touches while an animation
 * runs. When the animation ends, it calls the subclass's up or down callback after an edge move,
 * or otherwise restores the handle's recorded bounds.
 */
package com.jalriza.news.mobile.widget.time;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public abstract class DtSlideHandleLayout extends RelativeLayout
{
    /**
     * True from a press inside the handle until release; moves and the release are taken over only
     * while it is set.
     */
    private boolean mHasHandleTouch;

    /**
     * Handle bounds recorded at its first touch; both zero means nothing has been recorded yet.
     */
    private int mHandleDefTop = 0;
    private int mHandleDefBottom = 0;

    private float mLastMotionY;
    private static final int TOUCH_SLOP = 5;

    /**
     * Last finger y used for dragging; it advances only when a move is applied.
     */
    private int mLastY;
    /**
     * Direction of the last edge move, which the animation listener reads to choose a callback.
     */
    private boolean mHasMoveUp;

    /**
     * Outcome of the last release, read when its animation ends.
     */
    public boolean mHasSuccess;

    /**
     * True while a handle animation runs; both touch methods then claim and swallow every event.
     */
    private boolean mLockTouch;


    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener()
    {
        @Override
        public void onAnimationStart(Animation animation)
        {
            mLockTouch = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            mLockTouch = false;
            if (mHasSuccess)
            {
                if (mHasMoveUp)
                {
                    DtSlideHandleLayout.this.successUpControl();
                }
                else
                {
                    DtSlideHandleLayout.this.successDownControl();
                }
            }
            else
            {
                Log.i("SlideHandle", "Left:" + getHandleView().getLeft());
                Log.i("SlideHandle", "Top:" + getHandleView().getTop());
                Log.i("SlideHandle", "Right:" + getHandleView().getRight());
                Log.i("SlideHandle", "Bottom:" + getHandleView().getBottom());

                View handle = getHandleView();
                int top = handle.getTop();
                int bottom = handle.getBottom();
                int left = handle.getLeft();
                int right = handle.getRight();

                // A drag shifts top and bottom together, so they differ from the recorded bounds
                // together or not at all.
                if (mHandleDefTop != top && mHandleDefBottom != bottom)
                {
                    // Calling layout and then clearAnimation drops the fill-after offset, so the
                    // handle is drawn at its recorded bounds again.
                    handle.layout(left, mHandleDefTop, right, mHandleDefBottom);
                    handle.clearAnimation();
                }
            }
        }
    };

    public DtSlideHandleLayout(Context context)
    {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean bRet = false;

        if (!mLockTouch)
        {
            final int action = ev.getAction();
            final float xPos = ev.getX();
            final float yPos = ev.getY();
            // Events are claimed by default and then filtered per action. Only a press inside the
            // handle, and the moves and release that follow it, are intercepted; every other event
            // stays with the children.
            bRet = true;

            final View handleView = getHandleView();
            if (handleView == null)
            {
                bRet = false;
            }
            else
            {
                switch (action)
                {
                    case MotionEvent.ACTION_DOWN:
                    {
                        Log.i("Handle", "onInterceptTouchEvent");
                        mLastMotionY = yPos;

                        final int eventX = (int) xPos;
                        final int eventY = (int) yPos;
                        final Rect frame = new Rect();
                        handleView.getHitRect(frame);

                        Log.i("Handle", "x:" + xPos + " y:" + yPos);
                        Log.i("Handle", "frame Left:" + frame.left + " Top:" + frame.top + " Right:" + frame.right + " Bottom:" + frame.bottom);
                        Log.i("Handle", "Handle Left:" + handleView.getLeft() + " Top:" + handleView.getTop() + " Right:" + handleView.getRight() + " Bottom:" + handleView.getBottom());

                        if (frame.contains(eventX, eventY))
                        {
                            // Bounds are taken only while both are still zero, so later presses
                            // keep the positions from the first one.
                            if (mHandleDefBottom == mHandleDefTop && mHandleDefTop == 0)
                            {
                                mHandleDefTop = handleView.getTop();
                                mHandleDefBottom = handleView.getBottom();
                            }
                            mHasHandleTouch = true;
                        }
                        else
                        {
                            bRet = false;
                        }
                        break;
                    }

                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                    {
                        if (!mHasHandleTouch)
                        {
                            bRet = false;
                        }
                        break;
                    }

                    default:
                    {
                        bRet = false;
                        break;
                    }
                }
            }
        }
        else
        {
            // While an animation runs, the whole gesture is taken from the children.
            bRet = true;
        }

        return bRet;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean bRet = false;
        if (mLockTouch)
        {
            return true;
        }

        // Gestures that did not start inside the handle are reported as unconsumed.
        if (!mHasHandleTouch)
        {
            return false;
        }

        bRet = true;
        int action = event.getAction();
        int y = (int) event.getY();

        final View handleView = getHandleView();
        int top = handleView.getTop();
        int bottom = handleView.getBottom();
        int height = getHeight();

        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                Log.i("Handle", "onTouchEvent");
                mLastY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                // The value is positive when the finger moves up. Example: with layout height 1000
                // and handle bottom 980, a finger move 50 px down gives deltaY -50. The bottom
                // would reach 1030, so deltaY is clamped to -20 and the handle stops with its
                // bottom at 1000.
                int deltaY = mLastY - y;
                // Stop moving once the handle already touches the top or bottom edge
                if (((bottom - deltaY) != height) && (top - deltaY) != 0)
                {
                    if ((bottom - deltaY) > height)
                    {
                        deltaY = bottom - height;
                    }
                    else if ((top - deltaY) <= 0)
                    {
                        deltaY = top;
                    }

                    // offsetTopAndBottom changes the layout position itself, so the hit rect used
                    // by the next press follows the handle.
                    handleView.offsetTopAndBottom(-deltaY);
                    mLastY = y;
                }
                break;

            case MotionEvent.ACTION_UP:
                int viewHeight = handleView.getHeight();
                int viewCenter = top + viewHeight / 2;
                int screenCenter = height / 2;

                // The middle band runs from height/4 to 3*height/4. Example: height 1000, handle
                // height 100. Top 650 gives centre 700, which is inside the band, so the handle
                // animates back by -200. Top 800 gives centre 850, below the band, so it moves
                // down 150 to put its centre on the bottom edge, and successDownControl follows.
                int quarterSpace = screenCenter / 2;

                int delta = 0;
                boolean isSuccess = !(viewCenter <= screenCenter + quarterSpace && viewCenter >= screenCenter - quarterSpace);
                mHasSuccess = isSuccess;

                if (isSuccess)
                {
                    if (viewCenter > screenCenter + quarterSpace)
                    {
                        mHasMoveUp = false;
                        delta = height - viewCenter;
                    }
                    else if (viewCenter < screenCenter - quarterSpace)
                    {
                        // Above the band, delta -viewCenter brings the handle's centre to the top
                        // edge, and successUpControl follows.
                        mHasMoveUp = true;
                        delta = -viewCenter;
                    }
                }
                else
                {
                    if (viewCenter > screenCenter)
                    {
                        delta = -(viewCenter - screenCenter);
                    }
                    else if (viewCenter < screenCenter)
                    {
                        delta = screenCenter - viewCenter;
                    }
                    else if (viewCenter == screenCenter)
                    {
                        // Already centred: there is nothing to animate, so the drag simply ends.
                        mHasHandleTouch = false;
                        return true;
                    }
                }

                // Duration in milliseconds equals the distance in pixels, so every snap moves at
                // one pixel per millisecond.
                int durationOffset = Math.abs(delta);
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, delta);
                // Fill-after keeps the handle drawn at its end position, while its layout bounds
                // stay where the drag left them.
                animation.setFillAfter(true);
                animation.setAnimationListener(mAnimationListener);
                handleView.startAnimation(animation);
                animation.setDuration(durationOffset);

                mHasHandleTouch = false;
                break;

            default:
                break;
        }

        return bRet;
    }

    /**
     * Returns the view to drag; null means nothing is intercepted.
     */
    protected abstract View getHandleView();

    /**
     * Called when a release animation has carried the handle's centre to the top edge.
     */
    protected abstract void successUpControl();

    /**
     * Called when a release animation has carried the handle's centre to the bottom edge.
     */
    protected abstract void successDownControl();
}
