/*
 * Plays audio URLs on a MediaPlayer driven by one worker thread, so the blocking prepare runs on
 * that thread instead of the caller's. play only records the URL and wakes the worker through
 * LOCK. The worker resets the player, prepares it and then starts or pauses it, while pause and
 * resume are guarded by the instance monitor. Every status change goes through setStatus, which
 * posts status and progress notifications on the global notifier, and while playing it posts
 * progress every 100 ms. A listener must be set before playback, since the callbacks call it
 * directly.
 */
package com.jalriza.news.mobile;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.prilarex.util.notifier.VNotifier;

/**
 * 播放器
 * 
 *
 */
public class DtMediaPlayer {
	private DtPlayerThread mThread;
	private MediaPlayer mMediaPlayer;
	private Timer mTimer;
	private EDtMediaPlayerStatus mStatus;
	private IDtPlayerListener mListener;
	/**
	 * Set by a pause that comes while the source is still preparing; the worker then leaves the
	 * prepared player paused instead of starting it.
	 */
	private boolean mPauseOnPrepared;
	
	private static final Object LOCK = new Object();
	
	
	public DtMediaPlayer() {
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mListener.onPlayComplete();	
				setStatus(EDtMediaPlayerStatus.IDLE);
			}
		});
		mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				mListener.onPlayError();	
				setStatus(EDtMediaPlayerStatus.IDLE);
				// Handled here, so the player does not also report completion.
				return true;
			}
		});
		
		mStatus = EDtMediaPlayerStatus.IDLE;
		mThread = new DtPlayerThread();
		mThread.start();
	}
	
	
	public IDtPlayerListener getListener() { return mListener; }
	public void setListener(IDtPlayerListener listener) { mListener = listener; }
	
	
	/**
	 * Only the latest URL is kept, so calling play(a) and then play(b) before the worker wakes
	 * plays only b.
	 */
	public void play(String url) {
		synchronized (LOCK) {
			mThread.setPlayUrl(url);
			LOCK.notifyAll();
		}
	}
	
	
	/**
	 * Clearing the flag means that a pause during preparing followed by a resume before
	 * preparation ends still lets the worker start playback.
	 */
	public synchronized void resume() {
		mPauseOnPrepared = false;
		if (mStatus == EDtMediaPlayerStatus.PAUSE) {
			mMediaPlayer.start();
			mListener.onPlayStart();
			setStatus(EDtMediaPlayerStatus.PLAY);
		}
	}
	
	
	public synchronized void pause() {
		if (mStatus == EDtMediaPlayerStatus.IDLE 
				|| mStatus == EDtMediaPlayerStatus.PAUSE ) {
			return;
		}
		
		// While preparing, the player cannot pause yet, so the worker pauses once it is prepared.
		if (mStatus == EDtMediaPlayerStatus.PREPARE) {
			mPauseOnPrepared = true;
			return;
		}
		mMediaPlayer.pause();
		mListener.onPlayPause();
		setStatus(EDtMediaPlayerStatus.PAUSE);
	}
	
	
	public void stop() {
		mMediaPlayer.stop();
		setStatus(EDtMediaPlayerStatus.IDLE);
	}
	
	
	public void release() {
		stop();
		mMediaPlayer.release();
		mThread.release();
		synchronized (LOCK) {
			LOCK.notifyAll();
		}
	}
	

	public EDtMediaPlayerStatus getStatus() { return mStatus; }
	
	
	/**
	 * Returns -1 unless playing or paused, the only states in which a prepared source is measured.
	 */
	public int getTotalTime() {
		if (mStatus != EDtMediaPlayerStatus.PLAY
				&& mStatus != EDtMediaPlayerStatus.PAUSE) {
			return -1;
		}
		
		return mMediaPlayer.getDuration();
	}
	
	
	/**
	 * Returns 0 outside PLAY and PAUSE.
	 */
	public int getCurTime() {
		if (mStatus != EDtMediaPlayerStatus.PLAY
				&& mStatus != EDtMediaPlayerStatus.PAUSE) {
			return 0;
		}
		
		return mMediaPlayer.getCurrentPosition();
	}
	
	
	private void setStatus(EDtMediaPlayerStatus status) {
		mStatus = status;
		if (mStatus == EDtMediaPlayerStatus.PLAY) {
			// Each switch to PLAY starts a new timer that notifies progress after 100 ms and every
			// 100 ms after that, on the timer's own thread.
			mTimer = new Timer();
			mTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_PLAYER_PROGRESS_CHANGE, DtMediaPlayer.this);
				}
			}, 100, 100);
		} else {
			// Any other status sends one last progress update and stops the timer.
			VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_PLAYER_PROGRESS_CHANGE, this);
			if (mTimer != null) { mTimer.cancel(); }
		}
		VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_PLAYER_STATUS_CHANGE, this);
	}
	
	private class DtPlayerThread extends Thread {
		
		private String mUrl;
		private volatile boolean mRun = true;
		
		@Override
		public void run() {
			while (mRun) {
				if (mUrl == null) {
					try {
						synchronized (LOCK) {
							// Checked again under the lock, so a URL or release that came after the
							// check above is not missed.
							if (mUrl == null && mRun) { LOCK.wait(); }
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					String url;
					synchronized (LOCK) {
						// The URL is taken and cleared under LOCK, so a play call made during this
						// load queues the next URL instead of being lost.
						url = mUrl;
						mUrl = null;
					}
					
					// A source that is still playing is stopped and set to IDLE before the reset.
					if (mMediaPlayer.isPlaying()) { DtMediaPlayer.this.stop(); }
					try {
						mMediaPlayer.reset();  
						mMediaPlayer.setDataSource(url);
						mListener.onPlayPrepare();
						synchronized (DtMediaPlayer.this) {
							mPauseOnPrepared = false;
							setStatus(EDtMediaPlayerStatus.PREPARE);
						}
						mMediaPlayer.prepare();
						synchronized (DtMediaPlayer.this) {
							if (mPauseOnPrepared) {
								mPauseOnPrepared = false;
								mListener.onPlayPause();
								setStatus(EDtMediaPlayerStatus.PAUSE);
							} else {
								mMediaPlayer.start();
								setStatus(EDtMediaPlayerStatus.PLAY);
							}
						}
					} catch (IOException e) {
						// A failed data source or prepare returns the player to IDLE, and the loop
						// waits for the next URL.
						e.printStackTrace();
						setStatus(EDtMediaPlayerStatus.IDLE);
					}
				}
			}
		}
		
		
		public synchronized void setPlayUrl(String url) {
			mUrl = url;
		}
		
		
		public synchronized void release() {
			mRun = false;
		}
	}
}
