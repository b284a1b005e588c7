/*
 * Checks the rules behind the job tests: filling the gap before a parked list, refresh and
 * load-more failures that keep the shown list, the exit window of the double back press, when the
 * menu drag is allowed, and the timer end once the timing screen is closed.
 */
package com.jalriza.news.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules and error paths the jobs rest on.
 */
public class DtAppRulesTest extends ADtAppTest {

	@Test
	public void loadMoreFillsTheGapBeforeAParkedListThenPagesOnToTheEnd() throws Exception {
		start();
		// 55 new items exceed a 50-row page, so the refresh parks the old list.
		addNews(71, 125);
		page(R.id.btn_title_right).performClick();
		DtHost.idleUntil(() -> DtGlobal.getCurClassMediaListQueue().size() == 1);
		scrollToEnd();
		// 105 = the 50 newest rows + 5 fetched to fill the gap down to item 71 + the 50 parked
		// rows. The 5 are items 75 to 71.
		DtHost.idleUntil(() -> mediaList().getAdapter().getCount() == 105);
		assertEquals("新闻71|财经快讯第70条", text(DtHost.row(mediaList(), 54), R.id.item_txt_title) + "|"
				+ text(DtHost.row(mediaList(), 55), R.id.item_txt_title));
		assertTrue(DtGlobal.getCurClassMediaListQueue().isEmpty());
		scrollToEnd();
		DtHost.idleUntil(() -> !DtGlobal.getCurClassMediaListHasMore());
		// 124 = 55 added items + the 69 items of the newest list.
		assertEquals(124, mediaList().getAdapter().getCount());
	}

	@Test
	public void failedRefreshAndLoadMoreKeepTheListAndCanBeTriedAgain() throws Exception {
		start();
		DtHost.setProxyPort(DtHost.freePort());
		page(R.id.btn_title_right).performClick();
		// The failed refresh and load-more only toast; the 50 rows stay shown.
		DtHost.idleUntil(() -> "刷新失败".equals(ShadowToast.getTextOfLatestToast()));
		scrollToEnd();
		DtHost.idleUntil(() -> "加载更多失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, mediaList().getVisibility());
		assertEquals(50, mediaList().getAdapter().getCount());
		DtHost.setProxyPort(DtHost.getServerPort());
		scrollToEnd();
		// A retried load-more pages on to the full 69 items.
		DtHost.idleUntil(() -> mediaList().getAdapter().getCount() == 69);
	}

	@Test
	public void aBackPressAfterTheExitWindowStartsOver() throws Exception {
		start();
		key(KeyEvent.KEYCODE_BACK);
		// The sleep is wall-clock time, not looper time, so the exit window runs on real time and
		// this sleep outlasts it.
		Thread.sleep(1100);
		ShadowToast.reset();
		key(KeyEvent.KEYCODE_BACK);
		// A press after the window shows no toast and does not finish; the press after it opens a
		// new window.
		assertNull(ShadowToast.getTextOfLatestToast());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("再按一次退出整点新闻", ShadowToast.getTextOfLatestToast());
		assertFalse(mMain.isFinishing());
	}

	@Test
	public void aHorizontalDragSlidesTheMenuOnlyWhileSlidingIsAllowed() throws Exception {
		start();
		// Dragging right from near the left edge opens the menu, and dragging back closes it.
		drag(20, 300);
		assertTrue(menu().isMenuShowing());
		drag(300, 20);
		assertFalse(menu().isMenuShowing());
		click(R.id.btn_more);
		// While the more layer is open the drag is ignored.
		drag(20, 300);
		assertFalse(menu().isMenuShowing());
	}

	@Test
	public void theTimingScreenCountsDownUntilItIsClosed() throws Exception {
		start();
		click(R.id.btn_more);
		click(R.id.btn_timing);
		DtTimingActivity timing = DtHost.follow(mMain, DtTimingActivity.class);
		DtGlobal.getTimer().start(70);
		// 70 seconds is 1 minute 10 seconds, so one tick later the text reads 1 minute 09 seconds.
		DtHost.idleUntil(() -> "1分钟09秒后将停止播放".equals(text(timing, R.id.txt_remaining)));
		timing.findViewById(R.id.btn_title_left).performClick();
		assertTrue(timing.isFinishing());
		Thread.sleep(1200);
		ShadowToast.reset();
		DtGlobal.getTimer().start(1);
		DtHost.idleUntil(() -> !DtGlobal.getTimer().isRun());
		Thread.sleep(200);
		DtHost.idleFor(0);
		// With the timing screen closed, the timer's end no longer toasts.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Sends a down event, a move to the midpoint, a move to the end and an up event 10 ms apart at
	 * y 200. The menu therefore sees a horizontal drag from fromX to toX.
	 */
	private void drag(float fromX, float toX) {
		View menu = menu();
		long now = SystemClock.uptimeMillis();
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, toX, 200, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, toX, 200, 0));
	}
}
