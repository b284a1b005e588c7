/*
 * Gives end-to-end tests a started host and app, lookups for the main screen's views and pages,
 * and helpers that drive input and then idle until a condition holds. @Before starts the server
 * with fresh data and @After resets the host. start must run before any helper that reads mMain.
 * Each wait passes its condition to DtHost.idleUntil, so the test goes on only once the app's
 * asynchronous work has landed.
 */
package com.jalriza.news.mobile;

import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import com.jalriza.news.mobile.widget.DtSlidingMenu;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the tests that run the app under the host against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ADtAppTest {

	/** A fresh copy of the stand-in's data for each test, which it may add to. */
	protected Path mData;

	/**
	 * Null until start runs.
	 */
	protected DtMainActivity mMain;

	@Before
	public void startHost() throws Exception {
		mData = DtHost.startServer();
		DtHost.setMediaInfo();
	}

	@After
	public void resetHost() throws Exception {
		DtHost.reset();
	}

	protected void start() throws Exception {
		mMain = DtHost.startApp();
	}

	/**
	 * Looks up views in the media list child activity, not in mMain.
	 */
	protected View page(int id) {
		return DtHost.child(DtMediaListActivity.class).findViewById(id);
	}

	protected ListView mediaList() {
		return (ListView) page(R.id.list_media);
	}

	protected ListView classList() {
		return (ListView) mMain.findViewById(R.id.list_class);
	}

	protected DtSlidingMenu menu() {
		return (DtSlidingMenu) mMain.findViewById(R.id.menu_class);
	}

	protected ViewPager pager() {
		return (ViewPager) mMain.findViewById(R.id.pager_content);
	}

	protected void click(int id) {
		mMain.findViewById(id).performClick();
		DtHost.idleFor(0);
	}

	protected void key(int keyCode) {
		// Calls onKeyDown directly, so only the activity's own key handling runs and no view
		// receives the key.
		mMain.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	protected void pickClass(int position) {
		DtHost.row(classList(), position).performClick();
		// Waits for both the list page to show and DtGlobal to record the picked class, since
		// either can lag behind the click.
		DtHost.idleUntil(() -> page(R.id.list_media).getVisibility() == View.VISIBLE && DtGlobal.getCurClassIndex() == position);
	}

	protected void playRow(int position) {
		DtHost.row(mediaList(), position).performClick();
		awaitPlaying(position);
	}

	/** Until the player has started that item's audio. */
	protected void awaitPlaying(int index) {
		// The platform MediaPlayer inside DtGlobal's player is read by reflection so its shadow
		// can be checked.
		MediaPlayer player = ReflectionHelpers.getField(DtGlobal.getMediaPlayer(), "mMediaPlayer");
		DataSource source = DataSource.toDataSource(DtGlobal.getPlayList().get(index).getAudio());
		// All four must hold together: the index, a data source equal to the item's audio, a
		// started shadow and the status PLAY. A late start of an earlier item fails the source
		// check.
		DtHost.idleUntil(() -> DtGlobal.getCurPlayIndex() == index && source.equals(shadowOf(player).getDataSource())
				&& shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED
				&& DtGlobal.getMediaPlayer().getStatus() == EDtMediaPlayerStatus.PLAY);
	}

	/** A scroll that ends with the last row shown, as a fling to the end does. */
	protected void scrollToEnd() {
		ListView list = mediaList();
		// Selecting the last row and then measuring and laying out at 480 by 800 pixels puts that
		// row on screen before the idle state is sent.
		list.setSelection(list.getAdapter().getCount() - 1);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		// The list's own scroll listener is read by reflection and told that scrolling went idle,
		// as the end of a fling would.
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Adds news from..to to the stand-in's data, class 1, newer than all it holds. */
	protected void addNews(int from, int to) throws Exception {
		StringBuilder lines = new StringBuilder();
		for (int id = from; id <= to; id++) {
			// Each line is tab-separated: the tag, the id, class 1, a title ending in the id,
			// image, time, audio, duration, size 2048, source, picture and text.
			lines.append("news\t").append(id).append("\t1\t新闻").append(id).append("\thttp://api.listen.example/img/news.png\t2026-12-04 08:00:00\t")
					.append("http://api.listen.example/audio/x.mp3\t1′00″\t2048\t新华社\thttp://api.listen.example/img/pic.png\t正文\n");
		}
		// Appended rather than rewritten, so the news already in the file stay.
		Files.write(mData, lines.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
	}

	/** The loading bitmap shows first, then the fetched image takes its place. */
	protected static void assertImageLoads(ImageView image) {
		// Kept by identity; the wait ends once the drawable holds a different bitmap object.
		Object loading = ((BitmapDrawable) image.getDrawable()).getBitmap();
		DtHost.idleUntil(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != loading);
		assertNotSame(loading, ((BitmapDrawable) image.getDrawable()).getBitmap());
	}

	protected static String titles(ListView list, int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			// Rows 0 to count - 1 joined with "|", so two rows titled a and b give "a|b".
			sb.append(i > 0 ? "|" : "").append(text(DtHost.row(list, i), R.id.item_txt_title));
		}
		return sb.toString();
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * The same text read, looked up in a whole activity instead of one view.
	 */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
