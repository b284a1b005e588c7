package com.dt.system.service;

/**
 * The player as DtAudioManager sees it.
 */
public interface IDtOnMediaChangedListener {
	/**
	 * Read on focus loss; a player that is not running is left alone.
	 */
	boolean isRunning();

	/**
	 * Called on a focus gain only after a pause caused by losing focus.
	 */
	void rePlay();

	/**
	 * Called on focus loss while isRunning is true.
	 */
	void pause();
}
