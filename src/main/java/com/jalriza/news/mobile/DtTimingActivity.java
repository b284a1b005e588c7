/*
 * Lets the timing screen read and set the shared timer held by DtGlobal, recording which option is
 * checked.
 */
package com.jalriza.news.mobile;

public class DtTimingActivity extends ADtTimingActivity
{

	@Override
	protected int getChecked() 
	{
		return DtGlobal.getTimingIndex();
	}

	@Override
	protected void onBtnCheckClick(int checkedId, int minute) 
	{
		DtGlobal.setTimingIndex(checkedId);
		if(checkedId == 0)
		{
			DtGlobal.getTimer().stop();
		}
		else
		{
			// Minutes become the timer's seconds, so 30 minutes starts a count of 1800.
			DtGlobal.getTimer().start(minute * 60);
			if(checkedId == 6)
			{
				DtGlobal.setTimingCustom(minute);
			}
		}
		
	}

	@Override
	protected int getTimerMinute() 
	{
		// Remaining seconds are split here and below, so 125 shows as 2 minutes 5 seconds.
		return (int)(DtGlobal.getTimer().getSubDelay() / 60);
	}

	@Override
	protected int getTimerSecond() 
	{
		return (int)(DtGlobal.getTimer().getSubDelay() % 60);
	}

	@Override
	protected long getCustom() 
	{
		return DtGlobal.getTimingCustom();
	}

	@Override
	protected boolean isRun() 
	{
		return DtGlobal.getTimer().isRun();
	}

}
