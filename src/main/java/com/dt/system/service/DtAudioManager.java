package com.dt.system.service;

import android.content.Context;
import android.media.AudioManager;

/**
 * Takes audio focus for the player. When another app takes it while the player runs, the player
 * pauses; when focus comes back after that pause, it plays again.
 */
public class DtAudioManager implements AudioManager.OnAudioFocusChangeListener {

	private final IDtOnMediaChangedListener mListener;

	/**
	 * Set only when this class paused the player, so a later gain never restarts playback stopped
	 * some other way.
	 */
	private boolean mPausedByFocusLoss;

	public DtAudioManager(Context context, IDtOnMediaChangedListener listener) {
		mListener = listener;
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// Every change other than a gain, whether transient, ducking or permanent, counts as a
		// loss.
		if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
			if (mPausedByFocusLoss) {
				mPausedByFocusLoss = false;
				mListener.rePlay();
			}
		} else if (mListener.isRunning()) {
			// Remembered so that only this pause is undone by the next gain.
			mPausedByFocusLoss = true;
			mListener.pause();
		}
	}
}
