/*
 * Callback through which DtGenericMotionLayout reports each child a drag enters.
 */
package com.jalriza.news.mobile.widget.time;

import android.view.MotionEvent;
import android.view.View;

public interface IDtGenericMotionListener
{
    void onGenericMotionChanged(View startView, MotionEvent motionEvent);
}
