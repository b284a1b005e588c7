/*
 * Lists the states a media player can be in: playing, paused, idle or preparing.
 */
package com.jalriza.news.mobile;

public enum EDtMediaPlayerStatus
{
	PLAY,
	PAUSE,
	IDLE,
	PREPARE
}
