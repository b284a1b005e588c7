/*
 * Counts a delay down in seconds on a java.util.Timer thread and reports to an
 * IDtTimerOutListener. start(int) stores the delay, resets the remaining count mSubDelay and
 * schedules a DtTimerTask that fires one second later and then every second. Each tick takes one
 * off mSubDelay and calls onTimeReduce; at zero it stops the timer and calls onTimeOut. Ticks,
 * start, stop and the synchronized getters share the DtTimer monitor.
 */
package com.jalriza.news.mobile;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时器，提供定时停止播放音乐的功能，以每秒为基础进行计算
 */
public class DtTimer 
{
	private long mDelay;   //定时延迟
	private long mSubDelay;
	private IDtTimerOutListener mListener;   //定时监听器
	private Timer mTimer;   //系统定时器 
	private TimerTask mTimerTask;  //系统定时任务
	/**
	 * While true, ticks change nothing; start clears it and stop sets it.
	 */
	private boolean mHasSleep = true;  
	private boolean mRun;
	
	public void setListener(IDtTimerOutListener listener)
	{
		mListener = listener;
	}
	
	public long getDelay()
	{
		return mDelay;
	}
	
	
	/**
	 * 设置延时
	 * @param value
	 */
	public void setDelay(long value)
	{
		mDelay = value;
		setSubDelay(mDelay);
	}
	
	private void setSubDelay(long value)
	{
		// A non-positive count stops only a running timer; with no timer, the value is stored as
		// given.
		if(value <= 0 && (mTimer != null || mTimerTask != null))
		{
			value = 0;
			stop();
		}
		mSubDelay = value;
	}
	
	public synchronized long getSubDelay()
	{
		return mSubDelay;
	}
	
	public synchronized void start()
	{
		if(mTimer != null || mTimerTask != null)
		{
			stop();
		}
		mTimerTask = new DtTimerTask();
		mTimer = new Timer();
		mHasSleep = false;
		mRun = true;
		mTimer.schedule(mTimerTask, 1000, 1000);
	}
	
	public synchronized boolean isRun()
	{
		return mRun;
	}
	
	/**
	 * 按照正常流程启动
	 * @param delay
	 */
	public synchronized void start(int delay)
	{
		if(mTimer != null || mTimerTask != null)
		{
			stop();
		}
		setDelay(delay);
		if(delay > 0)
		{
			mTimerTask = new DtTimerTask();
			mTimer = new Timer();
			mHasSleep = false;
			mRun = true;
			mTimer.schedule(mTimerTask, 1000, 1000);
		}
				
	}
	
	/**
	 * 停止
	 */
	public synchronized void stop()
	{
		mHasSleep = true;
		mRun = 	false;
		remove();
	}
	
	
	/**
	 * 清除定时和任务对象
	 */
	public void remove()
	{
		if(mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}
		
		if(mTimerTask != null)
		{
			mTimerTask.cancel();
			mTimerTask = null;	
		}	
	
	}
	
	
	/**
	 * 系统定时器回调事件
	 */
	public class DtTimerTask extends TimerTask 
	{
		@Override
		public void run() 
		{
			synchronized (DtTimer.this)
			{
				// A tick of a task that start or stop has replaced does nothing.
				if(!mHasSleep && this == mTimerTask)
				{
					// With start(120), the 120th tick brings the count to zero.
					mSubDelay--;
					if(mListener != null)
					{
						mListener.onTimeReduce();
					}
					Log.i("Timer","Delay:" + mSubDelay);
					if(mSubDelay <= 0)   //检测延迟小于等于0，停止定时，回调onTimeOut()
					{
						setSubDelay(0);
						if(mListener != null)
						{
							mRun = false;
							mListener.onTimeOut();						
						}
					}
				}		
			}
		}	
	}
}
