/*
 * Draws a circular progress ring: a red arc runs clockwise from twelve o'clock over the completed
 * fraction, and a white arc covers the rest of the circle. setProgress stores the fraction, caps
 * it at 1 and redraws only when the value changes. onDraw turns the fraction into degrees inside a
 * rectangle inset by the padding.
 */
package com.jalriza.news.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.prilarex.mobile.ui.widget.VWidgetUtil;

public class DtCircleProgressBar extends View
{
    private Paint mPaint;
    private float mProgress; // [0, 1]
    private float mPadding;
    private RectF mRectF;

    public DtCircleProgressBar(Context context)
    {
        super(context);

        init();
    }

    public DtCircleProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    public DtCircleProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        init();
    }

    private void init()
    {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp and the padding 2 dp, both converted to pixels once. A stroke is
        // centred on its path, so a padding of half the stroke puts the ring's outer edge on the
        // view bounds.
        mPaint.setStrokeWidth(VWidgetUtil.dip2px(getContext(), 4));

        mPadding = VWidgetUtil.dip2px(getContext(), 2);
        mRectF = new RectF();

        mProgress = 0;
    }

    public float getProgress()
    {
        return mProgress;
    }

    public void setProgress(float progress)
    {
        if (mProgress != progress)
        {
            mProgress = progress;
            if (mProgress > 1)
            {
                mProgress = 1;
            }

            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Draw the progress
        mRectF.set(mPadding, mPadding, getWidth() - mPadding, getHeight() - mPadding);
        // Example: progress 0.25 gives 90 degrees, so red spans twelve to three o'clock and white
        // covers the other 270 degrees.
        float degree = 360 * mProgress;

        mPaint.setColor(0xFFFF4040);
        canvas.drawArc(mRectF, -90, degree, false, mPaint);

        mPaint.setColor(0xFFFFFFFF);
        canvas.drawArc(mRectF, -90 + degree, 360 - degree, false, mPaint);
    }
}
