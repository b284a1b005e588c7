/*
 * Shows or hides a given view as the finger drags over the touched view. A downward move of more
 * than 20 px reveals the view if it is invisible, using the up animation. An upward move of more
 * than 20 px hides the view if it is visible, using the down animation. onTouch always returns
 * false, so the touched view still handles every event itself.
 */
package com.jalriza.news.mobile.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

public class DtOnTouchListener implements View.OnTouchListener
{
    private View mView;
    private Animation mAnimationUp;
    private Animation mAnimationDown;

    private int mMotionY;

    public DtOnTouchListener(View view, Animation animationUp, Animation animationDown)
    {
        mView = view;
        mAnimationUp = animationUp;
        mAnimationDown = animationDown;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        boolean isScrollingUp = false;
        int y = (int) event.getY();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                mMotionY = y;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // -1 marks that there is no reference point, so the next move only records one and
                // does not act.
                mMotionY = -1;
                break;

            case MotionEvent.ACTION_MOVE:
                if (mMotionY == -1)
                {
                    mMotionY = y;
                }
                else
                {
                    isScrollingUp = (y - mMotionY > 0);
                    if (Math.abs(y - mMotionY) > 20)
                    {
                        if (isScrollingUp)
                        {
                            if (mView.getVisibility() == View.INVISIBLE)
                            {
                                mView.startAnimation(mAnimationUp);
                                mView.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            if (mView.getVisibility() == View.VISIBLE)
                            {
                                mView.startAnimation(mAnimationDown);
                                mView.setVisibility(View.INVISIBLE);
                            }
                        }
                        // The reference point advances only after a move crosses the threshold.
                        // Example: from y 100, a move to 115 does nothing; a move to 125 shows the
                        // view and makes 125 the new reference.
                        mMotionY = y;
                    }
                }

                break;

            default:
                break;
        }

        return false;
    }
}
