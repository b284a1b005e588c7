package com.jalriza.news.mobile.widget.time;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalriza.news.mobile.DtHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DtMotionLayoutTest {

	private final StringBuilder mHeard = new StringBuilder();

	private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

	private static void touch(ViewGroup layout, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A 400 high layout whose 100 high handle rests at its centre, top 150. */
	private DtSlideHandleLayout handleLayout(final View handle) {
		DtSlideHandleLayout layout = new DtSlideHandleLayout(mActivity) {
			@Override
			protected View getHandleView() {
				return handle;
			}

			@Override
			protected void successUpControl() {
				mHeard.append("up ");
			}

			@Override
			protected void successDownControl() {
				mHeard.append("down ");
			}
		};
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(handle, params);
		mActivity.setContentView(layout, new ViewGroup.LayoutParams(100, 400));
		DtHost.idleFor(100);
		return layout;
	}

	@Test
	public void aHandleDraggedPastAnEdgeStopsThereAndReportsThatEdge() {
		View handle = new View(mActivity);
		DtSlideHandleLayout layout = handleLayout(handle);
		touch(layout, MotionEvent.ACTION_DOWN, 50, 200);
		touch(layout, MotionEvent.ACTION_MOVE, 50, 500);
		assertEquals(400, handle.getBottom());
		touch(layout, MotionEvent.ACTION_UP, 50, 500);
		DtHost.idleFor(500);
		assertEquals("down ", mHeard.toString());
	}

	@Test
	public void aHandleReleasedAtTheCentreLeavesTheNextGestureAlone() {
		View handle = new View(mActivity);
		DtSlideHandleLayout layout = handleLayout(handle);
		touch(layout, MotionEvent.ACTION_DOWN, 50, 200);
		touch(layout, MotionEvent.ACTION_UP, 50, 200);
		touch(layout, MotionEvent.ACTION_DOWN, 50, 20);
		touch(layout, MotionEvent.ACTION_MOVE, 50, 120);
		assertEquals(150, handle.getTop());
	}

	@Test
	public void aDragReportsEachChildItEntersOnce() {
		DtGenericMotionLayout layout = new DtGenericMotionLayout(mActivity);
		for (int i = 0; i < 3; i++) {
			View child = new View(mActivity);
			child.setTag(i);
			layout.addView(child);
			child.layout(i * 100, 0, i * 100 + 100, 100);
		}
		layout.setGenericMotionListener((child, event) -> mHeard.append(child.getTag()).append(' '));

		touch(layout, MotionEvent.ACTION_DOWN, 50, 50);
		for (float x = 60; x < 300; x += 20) {
			touch(layout, MotionEvent.ACTION_MOVE, x, 50 + x / 10);
		}
		touch(layout, MotionEvent.ACTION_UP, 290, 80);
		assertEquals("0 1 2 ", mHeard.toString());
		touch(layout, MotionEvent.ACTION_DOWN, 250, 50);
		touch(layout, MotionEvent.ACTION_MOVE, 260, 60);
		assertEquals("0 1 2 2 ", mHeard.toString());
	}
}
