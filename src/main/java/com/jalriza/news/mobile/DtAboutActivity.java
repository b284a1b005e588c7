/*
 * Checks for an app update from the about screen and offers the download. onBtnUpdateClick sends
 * the current version through the client manager's async task and maps task start, success and
 * failure onto the base class's show methods. A result counts as an update only when
 * compareVersion ranks it above DtGlobal.VERSION. That result is kept in mUpdateInfo, which
 * getUpdateContent and onBtnDownloadClick read afterwards.
 */
package com.jalriza.news.mobile;

import android.content.Intent;
import android.net.Uri;

import com.dt.news.model.DtUpdateInfo;

import org.prilarex.util.task.EVAsyncTaskEvent;
import org.prilarex.util.task.IVAsyncTask;
import org.prilarex.util.task.IVAsyncTaskListener;

public class DtAboutActivity extends ADtAboutActivity
{

	private DtUpdateInfo mUpdateInfo;

	@Override
	protected void onBtnUpdateClick()
	{
		DtUpdateInfo updateInfo = new DtUpdateInfo();
		updateInfo.setVersion(DtGlobal.VERSION);
		DtGlobal.getClientManager().updateWithTask(updateInfo, 0, new IVAsyncTaskListener<DtUpdateInfo>()
		{

			@Override
			public void onTaskNotifyEvent(EVAsyncTaskEvent event, int tag, IVAsyncTask<DtUpdateInfo> task)
			{
				if (event == EVAsyncTaskEvent.TASK_START)
				{
					showLoad();
				}
				else if (event == EVAsyncTaskEvent.TASK_SUCCEED)
				{
					DtUpdateInfo ui = task.getResult();
					// An equal or older server version is shown as no update.
					if (compareVersion(ui.getVersion(), DtGlobal.VERSION) <= 0)
					{
						showLoadNone();
					}
					else
					{
						mUpdateInfo = ui;
						showDownload();
					}
				}
				else if (event == EVAsyncTaskEvent.TASK_FAIL)
				{
					task.getError().printStackTrace();
					showLoadFail();
				}
			}
		});
	}

	/**
	 * Compares dotted versions part by part; of two numbers the longer is the greater, so 1.0.10 is
	 * newer than 1.0.3.
	 */
	private static int compareVersion(String a, String b)
	{
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < x.length && i < y.length; i++)
		{
			boolean numbers = x[i].matches("\\d+") && y[i].matches("\\d+");
			// Parts that are not both digit strings, and digit strings of equal length, are
			// compared as strings; for equal-length digits this matches numeric order.
			int d = numbers && x[i].length() != y[i].length() ? x[i].length() - y[i].length() : x[i].compareTo(y[i]);
			if (d != 0)
			{
				return d;
			}
		}
		// When all shared parts match, the version with more parts is newer: 1.2 against 1.2.1
		// returns 2 - 3 = -1.
		return x.length - y.length;
	}

	@Override
	protected String getUpdateContent()
	{
		// Both this and onBtnDownloadClick read mUpdateInfo, which is set only after a newer
		// version has been found.
		return mUpdateInfo.getContent();
	}

	@Override
	protected void onBtnDownloadClick()
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(mUpdateInfo.getUrl()));
		startActivity(intent);
	}

}
