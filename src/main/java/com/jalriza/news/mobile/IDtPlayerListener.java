/*
 * Callbacks a player uses to report preparing, starting, pausing, errors and finished playback.
 */
package com.jalriza.news.mobile;

/**
 * 播放器状态监听器
 *
 */
public interface IDtPlayerListener 
{
	public void onPlayPrepare();
	public void onPlayStart();
	public void onPlayPause();
	public void onPlayError();
	public void onPlayComplete();

}
