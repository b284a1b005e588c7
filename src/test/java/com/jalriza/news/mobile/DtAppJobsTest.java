package com.jalriza.news.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.jalriza.news.mobile.widget.DtCircleProgressBar;
import org.junit.Test;
import org.prilarex.util.notifier.VNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * One test a job of the app, each started from the launcher against the server stand-in.
 */
public class DtAppJobsTest extends ADtAppTest {

	@Test
	public void startShowsTheSplashThenTheMainScreen() throws Exception {
		// setup() runs the splash through resume; its delayed start of the main screen runs only
		// as the looper clock advances.
		Activity splash = Robolectric.buildActivity(DtSplashActivity.class).setup().get();
		// At 1900 ms nothing has started, and at 2000 ms the main screen has, so the splash delay
		// lies in (1900, 2000] ms.
		DtHost.idleFor(1900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		DtHost.idleFor(100);
		assertEquals(DtMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeLoadsTheNewestNewsAndReloadsAfterAFailure() throws Exception {
		// With the proxy on an unused port, the first list request fails and the failure layout
		// shows.
		DtHost.setProxyPort(DtHost.freePort());
		start();
		assertEquals(View.VISIBLE, page(R.id.lay_load_fail).getVisibility());
		DtHost.setProxyPort(DtHost.getServerPort());
		page(R.id.view_reload).performClick();
		DtHost.idleUntil(() -> page(R.id.list_media).getVisibility() == View.VISIBLE);
		ListView list = mediaList();
		// One page holds 50 rows. The newest entry, number 70, comes first.
		assertEquals(50, list.getAdapter().getCount());
		View row = DtHost.row(list, 0);
		// The row joins title, date, time, audio length and audio size with '|', so a single
		// assert checks every field.
		assertEquals("财经快讯第70条|12-03|01:10|1:40|177.72K", text(row, R.id.item_txt_title) + "|" + text(row, R.id.item_txt_date)
				+ "|" + text(row, R.id.item_txt_time) + "|" + text(row, R.id.item_txt_audio_time) + "|" + text(row, R.id.item_txt_audio_size));
		assertImageLoads((ImageView) row.findViewById(R.id.item_img_icon));
	}

	@Test
	public void pickingAClassClosesTheMenuAndLoadsItsList() throws Exception {
		start();
		page(R.id.btn_title_left).performClick();
		assertTrue(menu().isMenuShowing());
		// The menu lists the collection first, then the news classes, so index 2 is the third
		// entry.
		assertEquals("我的收藏|最新资讯|国内|国际|财经|体育", titles(classList(), classList().getAdapter().getCount()));
		View row = DtHost.row(classList(), 2);
		assertImageLoads((ImageView) row.findViewById(R.id.item_img_icon));
		pickClass(2);
		assertFalse(menu().isMenuShowing());
		assertEquals("国内", ((TextView) page(R.id.txt_title)).getText().toString());
		// Picking a class reloads the list with that class's news, newest first.
		assertEquals("国内快讯第56条|国内快讯第55条", titles(mediaList(), 2));
	}

	@Test
	public void refreshPutsNewNewsOnTopAndParksTheOldListAfterAFullPage() throws Exception {
		start();
		// Two new items, 71 and 72, make the refresh put 2 rows above the 50 shown, giving 52.
		addNews(71, 72);
		page(R.id.btn_title_right).performClick();
		DtHost.idleUntil(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(52, mediaList().getAdapter().getCount());
		assertEquals("新闻72|新闻71|财经快讯第70条", titles(mediaList(), 3));
		// This adds items 73 to 127, which is 55 new items, more than a 50-row page. The refresh
		// shows only the newest 50 and parks the old list in the queue, so the queue size becomes
		// 1.
		addNews(73, 127);
		page(R.id.btn_title_right).performClick();
		DtHost.idleUntil(() -> DtGlobal.getCurClassMediaListQueue().size() == 1);
		assertEquals("新闻127|新闻126", titles(mediaList(), 2));
		assertEquals(50, mediaList().getAdapter().getCount());
		// Index 0 is the collection. Its refresh toasts at once, which is why the assert follows
		// the click with no idling.
		pickClass(0);
		ShadowToast.reset();
		page(R.id.btn_title_right).performClick();
		assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scrollingToTheEndAppendsOlderNewsUntilAShortPage() throws Exception {
		start();
		pickClass(2);
		// Class 2 starts with a full page of 50 rows.
		assertEquals(50, mediaList().getAdapter().getCount());
		scrollToEnd();
		// Scrolling to the end loads the 5 remaining items, 50 + 5 = 55. The last row is item 2.
		DtHost.idleUntil(() -> mediaList().getAdapter().getCount() == 55);
		assertEquals("国内快讯第2条", text(DtHost.row(mediaList(), 54), R.id.item_txt_title));
		// A page shorter than 50 rows ends paging.
		assertFalse(DtGlobal.getCurClassMediaListHasMore());
		// This adds items 71 to 125 (55 items), so the refresh again exceeds a page and parks the
		// old list.
		addNews(71, 125);
		page(R.id.btn_title_right).performClick();
		DtHost.idleUntil(() -> DtGlobal.getCurClassMediaListQueue().size() == 1);
		scrollToEnd();
		// Even after a short page ended paging, scrolling to the end still takes the parked list
		// back, emptying the queue.
		DtHost.idleUntil(() -> DtGlobal.getCurClassMediaListQueue().isEmpty());
	}

	@Test
	public void playingARowPlaysThroughTheList() throws Exception {
		start();
		click(R.id.btn_play);
		// Play with nothing chosen only toasts.
		assertEquals("当前没有播放内容", ShadowToast.getTextOfLatestToast());
		Object[] sender = new Object[1];
		// The listener records what the progress-change notice carries, so the test can check it
		// is the global player.
		VNotifier.getGlobalNotifier().addListener(this, DtNotifierTag.TAG_PLAYER_PROGRESS_CHANGE, (what, data) -> sender[0] = data);
		playRow(0);
		// Playing a row moves the pager to the play page, item 1.
		assertEquals(1, pager().getCurrentItem());
		DtHost.idleFor(6000);
		DtCircleProgressBar bar = (DtCircleProgressBar) mMain.findViewById(R.id.bar_play);
		// 6000 ms of a 60000 ms track is 0.1. The bar shows played time as a fraction, and 0.09
		// leaves room for timing.
		DtHost.idleUntil(() -> bar.getProgress() >= 0.09f);
		assertSame(DtGlobal.getMediaPlayer(), sender[0]);
		assertEquals(R.drawable.btn_pause, shadowOf(((ImageView) mMain.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId());
		click(R.id.btn_play);
		DtHost.idleUntil(() -> DtGlobal.getMediaPlayer().getStatus() == EDtMediaPlayerStatus.PAUSE);
		assertEquals(R.drawable.btn_play, shadowOf(((ImageView) mMain.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId());
		click(R.id.btn_pre);
		assertEquals("当前已是第一条", ShadowToast.getTextOfLatestToast());
		click(R.id.btn_play_list);
		ListView playList = (ListView) mMain.findViewById(R.id.list_play);
		// The play list holds the 50 rows of the current list.
		assertEquals(50, playList.getAdapter().getCount());
		DtHost.row(playList, 48).performClick();
		awaitPlaying(48);
		click(R.id.btn_next);
		awaitPlaying(49);
		click(R.id.btn_next);
		// Next on the last row, 49, toasts and stays put.
		assertEquals("当前已是最后一条", ShadowToast.getTextOfLatestToast());
		click(R.id.btn_pre);
		awaitPlaying(48);
		// After a full track length the player moves on to the next row by itself.
		DtHost.idleFor(DtHost.AUDIO_DURATION);
		awaitPlaying(49);
	}

	@Test
	public void contentPageShowsThePlayingNewsAndReloadsAfterAFailure() throws Exception {
		start();
		// The proxy is moved before the row is played, so the content page's first request fails.
		DtHost.setProxyPort(DtHost.freePort());
		playRow(1);
		DtContentActivity content = DtHost.child(DtContentActivity.class);
		DtHost.idleUntil(() -> content.findViewById(R.id.lay_load_fail).getVisibility() == View.VISIBLE);
		DtHost.setProxyPort(DtHost.getServerPort());
		content.findViewById(R.id.view_reload).performClick();
		DtHost.idleUntil(() -> content.findViewById(R.id.scroll_content).getVisibility() == View.VISIBLE);
		// The fields are joined with '|': title, body, date, time and source of row 1, the item
		// the list shows second.
		assertEquals("国际快讯第69条|这是国际第69条新闻的正文，由中新网提供。|12-03|00:33|中新网",
				text(content, R.id.txt_media_title) + "|" + text(content, R.id.txt_media_content) + "|" + text(content, R.id.txt_date)
						+ "|" + text(content, R.id.txt_time) + "|" + text(content, R.id.txt_source));
		assertImageLoads((ImageView) content.findViewById(R.id.img_media_icon));
	}

	@Test
	public void collectedNewsIsListedNewestFirstAndKeptAcrossStarts() throws Exception {
		start();
		playRow(3);
		click(R.id.btn_more);
		// Each press toggles the collection state, and the toast and the label follow it.
		click(R.id.btn_collection);
		assertEquals("收藏成功|已收藏", ShadowToast.getTextOfLatestToast() + "|" + text(mMain, R.id.txt_collection));
		click(R.id.btn_collection);
		assertEquals("取消收藏成功|收藏", ShadowToast.getTextOfLatestToast() + "|" + text(mMain, R.id.txt_collection));
		click(R.id.btn_collection);
		// The second collection comes a second after the first. The list checked below expects it
		// first.
		DtHost.idleFor(1000);
		click(R.id.btn_next);
		click(R.id.btn_collection);
		// reset() drops statics and listeners, and onCreate runs the application again. Together
		// they act as a fresh process, so the collection must come back from storage.
		DtHost.reset();
		RuntimeEnvironment.getApplication().onCreate();
		start();
		pickClass(0);
		// Row 4, collected last, is listed before row 3.
		assertEquals("国际快讯第66条|财经快讯第67条", titles(mediaList(), mediaList().getAdapter().getCount()));
	}

	@Test
	public void shareOpensAChooserWithTheAppsText() throws Exception {
		start();
		click(R.id.btn_more);
		click(R.id.btn_share);
		Intent chooser = shadowOf(mMain).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent as its extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("《听新闻》"));
	}

	@Test
	public void sleepTimerCountsDownAndPausesThePlayer() throws Exception {
		start();
		playRow(0);
		click(R.id.btn_more);
		click(R.id.btn_timing);
		DtTimingActivity timing = DtHost.follow(mMain, DtTimingActivity.class);
		timing.findViewById(R.id.btn_timing_item3).performClick();
		// Item 3 sets 20 minutes, which is 20 × 60 = 1200 seconds of delay.
		assertEquals("20分钟后将停止播放|1200", text(timing, R.id.txt_remaining) + "|" + DtGlobal.getTimer().getSubDelay());
		EditText custom = (EditText) timing.findViewById(R.id.edit_timing_item7);
		custom.setText("5");
		timing.findViewById(R.id.btn_save_time).performClick();
		// A typed 5 saves as 5 × 60 = 300 seconds.
		assertEquals("5分钟后将停止播放|300", text(timing, R.id.txt_remaining) + "|" + DtGlobal.getTimer().getSubDelay());
		// Clearing the field stops the timer at once, without pressing save.
		custom.setText("");
		assertEquals("当前没有定时", text(timing, R.id.txt_remaining));
		assertFalse(DtGlobal.getTimer().isRun());
		// A value with a leading zero is refused: the field stays empty and the save button hides.
		custom.setText("05");
		assertEquals("", custom.getText().toString());
		assertEquals(View.GONE, timing.findViewById(R.id.btn_save_time).getVisibility());
		timing.findViewById(R.id.btn_timing_item5).performClick();
		assertTrue(DtGlobal.getTimer().isRun());
		timing.findViewById(R.id.btn_timing_item1).performClick();
		assertFalse(DtGlobal.getTimer().isRun());
		// A one-second timer ends on its own, toasts and pauses the player.
		DtGlobal.getTimer().start(1);
		DtHost.idleUntil(() -> "定时已结束".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(EDtMediaPlayerStatus.PAUSE, DtGlobal.getMediaPlayer().getStatus());
		assertEquals("当前没有定时", text(timing, R.id.txt_remaining));
	}

	@Test
	public void aboutChecksForUpdates() throws Exception {
		start();
		click(R.id.btn_setting);
		DtAboutActivity about = DtHost.follow(mMain, DtAboutActivity.class);
		about.findViewById(R.id.btn_update).performClick();
		DtHost.idleUntil(() -> about.findViewById(R.id.lay_update).getVisibility() == View.VISIBLE);
		assertEquals("新增：随时随刻收藏，自定义播放时间。", text(about, R.id.txt_content));
		about.findViewById(R.id.btn_download).performClick();
		assertEquals("http://api.listen.example/download/info/DtListenNews.apk", shadowOf(about).getNextStartedActivity().getDataString());
		Files.write(mData, new String(Files.readAllBytes(mData), StandardCharsets.UTF_8).replace("release\t1.0.4", "release\t1.0.3")
				.getBytes(StandardCharsets.UTF_8));
		about.findViewById(R.id.btn_update).performClick();
		DtHost.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		// Release 1.0.10 counts as newer although as text it sorts before 1.0.3, so version parts
		// compare as numbers.
		Files.write(mData, new String(Files.readAllBytes(mData), StandardCharsets.UTF_8).replace("release\t1.0.3", "release\t1.0.10")
				.getBytes(StandardCharsets.UTF_8));
		about.findViewById(R.id.btn_update).performClick();
		DtHost.idleUntil(() -> about.findViewById(R.id.lay_update).getVisibility() == View.VISIBLE);
		// With the proxy on an unused port, the check fails with a toast.
		DtHost.setProxyPort(DtHost.freePort());
		about.findViewById(R.id.btn_update).performClick();
		DtHost.idleUntil(() -> "检查更新失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void backClosesOneLayerAtATimeThenExitsOnASecondPress() throws Exception {
		start();
		playRow(0);
		page(R.id.btn_title_left).performClick();
		click(R.id.btn_more);
		// The key goes to the content child, since that screen has focus while the more layer is
		// open.
		DtHost.child(DtContentActivity.class).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The first back closes the more layer but leaves the pager on the play page.
		assertEquals(View.INVISIBLE, mMain.findViewById(R.id.lay_more).getVisibility());
		assertEquals(1, pager().getCurrentItem());
		click(R.id.btn_play_list);
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(menu().isMenuShowing());
		// Back closes layers in order: the play list first, then the play page, then the menu.
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(View.INVISIBLE, mMain.findViewById(R.id.lay_play_list).getVisibility());
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, pager().getCurrentItem());
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(menu().isMenuShowing());
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(menu().isMenuShowing());
		// The second menu key closes the menu again, so the next back asks to confirm exit.
		key(KeyEvent.KEYCODE_MENU);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("再按一次退出整点新闻", ShadowToast.getTextOfLatestToast());
		assertFalse(mMain.isFinishing());
		// A second back within the exit window, here 500 ms later, finishes the main screen.
		DtHost.idleFor(500);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(mMain.isFinishing());
	}

	@Test
	public void anotherAppTakingAudioFocusPausesUntilItIsBack() throws Exception {
		start();
		playRow(0);
		// The listener is taken from the last audio focus request, so it is the one the player
		// registered.
		AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
		// A transient loss pauses playback, and gaining focus resumes it.
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		assertEquals(EDtMediaPlayerStatus.PAUSE, DtGlobal.getMediaPlayer().getStatus());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertEquals(EDtMediaPlayerStatus.PLAY, DtGlobal.getMediaPlayer().getStatus());
	}
}
