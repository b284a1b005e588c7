package com.jalriza.news.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.util.notifier.VNotifier;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The player's worker thread: a URL that comes at any moment plays, and a pause while the source
 * prepares holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DtMediaPlayerTest {

	private static final String URL = "http://api.listen.example/audio/1.mp3";

	private DtMediaPlayer mPlayer;

	@Before
	public void setMediaInfo() {
		DtHost.setMediaInfo();
	}

	@After
	public void release() {
		// So no listener or worker of this test runs into the next.
		VNotifier.getGlobalNotifier().removeListeners(this);
		DtGlobal.releaseMediaPlayer();
	}

	@Test
	public void aUrlThatComesAsTheWorkerGoesToWaitStillPlays() throws Exception {
		// Holding LOCK keeps the worker short of its wait while play hands over the URL.
		synchronized (ReflectionHelpers.getStaticField(DtMediaPlayer.class, "LOCK")) {
			mPlayer = DtGlobal.getMediaPlayer();
			// The worker has found no URL and waits for the lock to wait on it.
			Thread.sleep(200);
			mPlayer.play(URL);
		}
		DtHost.idleUntil(() -> mPlayer.getStatus() == EDtMediaPlayerStatus.PLAY);
	}

	@Test
	public void aPauseWhileTheSourcePreparesHoldsUntilResumed() {
		mPlayer = DtGlobal.getMediaPlayer();
		Thread worker = ReflectionHelpers.getField(mPlayer, "mThread");
		MediaPlayer player = ReflectionHelpers.getField(mPlayer, "mMediaPlayer");
		// Status changes are heard on the worker as they happen, so the pause comes mid-prepare.
		VNotifier.getGlobalNotifier().setHandler(Runnable::run);
		VNotifier.getGlobalNotifier().addListener(this, DtNotifierTag.TAG_PLAYER_STATUS_CHANGE, (what, data) -> {
			if (mPlayer.getStatus() == EDtMediaPlayerStatus.PREPARE) {
				mPlayer.pause();
			}
		});
		mPlayer.play(URL);
		// The worker is waiting again and the status has left IDLE, so the prepare has run.
		DtHost.idleUntil(() -> worker.getState() == Thread.State.WAITING && mPlayer.getStatus() != EDtMediaPlayerStatus.IDLE);
		assertEquals(EDtMediaPlayerStatus.PAUSE, mPlayer.getStatus());
		// Paused mid-prepare, the source is prepared but never started.
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(player).getState());
		mPlayer.resume();
		// Resume starts it at once, with no looper idling.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
	}
}
