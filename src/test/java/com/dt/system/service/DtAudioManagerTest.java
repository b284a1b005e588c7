/*
 * Runs DtAudioManager under Robolectric with a fake player whose calls are logged in mCalls. Focus
 * changes are replayed through the listener the shadow AudioManager recorded. The test checks that
 * a loss while idle is never undone, and that a loss while playing gives one pause and exactly one
 * replay.
 */
package com.dt.system.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DtAudioManagerTest {

	private boolean mRunning;
	private final StringBuilder mCalls = new StringBuilder();

	/**
	 * The manager requests focus in its constructor, so the shadow's last focus request holds the
	 * listener under test.
	 */
	private AudioManager.OnAudioFocusChangeListener focusListener() {
		new DtAudioManager(RuntimeEnvironment.getApplication(), new IDtOnMediaChangedListener() {
			@Override
			public boolean isRunning() {
				return mRunning;
			}

			@Override
			public void rePlay() {
				mCalls.append("rePlay ");
				// rePlay and pause change mRunning as a real player would, so later focus changes
				// see the new state.
				mRunning = true;
			}

			@Override
			public void pause() {
				mCalls.append("pause ");
				mRunning = false;
			}
		});
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		return shadowOf(audio).getLastAudioFocusRequest().listener;
	}

	@Test
	public void onlyAPauseForAnotherAppIsUndoneWhenFocusComesBack() {
		AudioManager.OnAudioFocusChangeListener focus = focusListener();
		// The player is not running, so this loss and the gain after it must log nothing.
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertEquals("", mCalls.toString());
		mRunning = true;
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		// The second gain finds the pause already undone and calls nothing.
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertEquals("pause rePlay ", mCalls.toString());
	}
}
