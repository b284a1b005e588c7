package com.jalriza.news.mobile.widget.time;

import static org.junit.Assert.assertEquals;

import android.database.DataSetObserver;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DtWheelViewTest {

	private final StringBuilder mHeard = new StringBuilder();

	/** Ten items "0".."9"; five rows of 40 px. */
	private DtWheelView wheel() {
		DtWheelView wheel = new DtWheelView(RuntimeEnvironment.getApplication());
		wheel.setViewAdapter(new WheelViewAdapter() {
			@Override
			public View getEmptyItem(View convertView, ViewGroup parent) {
				return item(convertView, "");
			}

			@Override
			public int getItemsCount() {
				return 10;
			}

			@Override
			public View getItem(int index, View convertView, ViewGroup parent) {
				return item(convertView, String.valueOf(index));
			}

			@Override
			public void registerDataSetObserver(DataSetObserver observer) {
			}

			@Override
			public void unregisterDataSetObserver(DataSetObserver observer) {
			}
		});
		wheel.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		wheel.layout(0, 0, 100, 200);
		wheel.addChangingListener((w, oldValue, newValue) -> mHeard.append("changed ").append(oldValue).append(">").append(newValue).append(' '));
		wheel.addClickingListener((w, index) -> mHeard.append("clicked ").append(index).append(' '));
		wheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(DtWheelView w) {
				mHeard.append("started ");
			}

			@Override
			public void onScrollingFinished(DtWheelView w) {
				mHeard.append("finished ");
			}
		});
		return wheel;
	}

	private static View item(View convertView, String text) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(RuntimeEnvironment.getApplication());
		view.setText(text);
		return view;
	}

	private static void touch(DtWheelView wheel, int action, float y) {
		long now = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, y, 0));
	}

	private static String rows(DtWheelView wheel) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < wheel.getChildCount(); i++) {
			sb.append('[').append(((TextView) wheel.getChildAt(i)).getText()).append(']');
		}
		return sb.toString();
	}

	@Test
	public void aDragMovesTheCurrentItemByTheRowsDragged() {
		DtWheelView wheel = wheel();
		assertEquals("[][][0][1][2]", rows(wheel));
		touch(wheel, MotionEvent.ACTION_DOWN, 150);
		touch(wheel, MotionEvent.ACTION_MOVE, 65);
		touch(wheel, MotionEvent.ACTION_UP, 65);
		assertEquals(2, wheel.getCurrentItem());
		assertEquals("[0][1][2][3][4]", rows(wheel));
		assertEquals("started changed 0>2 finished ", mHeard.toString());
	}

	@Test
	public void aTapReportsTheTappedItemAndMakesItCurrent() {
		DtWheelView wheel = wheel();
		wheel.setCurrentItem(9);
		touch(wheel, MotionEvent.ACTION_DOWN, 100);
		touch(wheel, MotionEvent.ACTION_UP, 100);
		touch(wheel, MotionEvent.ACTION_DOWN, 50);
		touch(wheel, MotionEvent.ACTION_UP, 50);
		touch(wheel, MotionEvent.ACTION_DOWN, 190);
		touch(wheel, MotionEvent.ACTION_UP, 190);
		assertEquals("changed 0>9 clicked 9 clicked 8 changed 9>8 ", mHeard.toString());
		assertEquals("[6][7][8][9][]", rows(wheel));
	}
}
