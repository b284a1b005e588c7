/*
 * Callbacks from DtTimer: onTimeReduce after each one-second tick, onTimeOut when the count
 * reaches zero.
 */
package com.jalriza.news.mobile;

public interface IDtTimerOutListener 
{
	public void onTimeOut();
	public void onTimeReduce();
}
