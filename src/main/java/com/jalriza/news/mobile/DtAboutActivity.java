package com.jalriza.news.mobile;

import android.content.Intent;
import android.net.Uri;

import com.dt.news.model.DtUpdateInfo;

import org.prilarex.util.task.EVAsyncTaskEvent;
import org.prilarex.util.task.IVAsyncTask;
import org.prilarex.util.task.IVAsyncTaskListener;

/**
 * Checks for a newer version and offers the download URL. mUpdateInfo is set only when a newer
 * version is found.
 */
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
			public void onTaskNotifyEvent(EVAsyncTaskEvent event, int progress, IVAsyncTask<DtUpdateInfo> task)
			{
				if (event == EVAsyncTaskEvent.TASK_START)
				{
					showLoad();
				}
				else if (event == EVAsyncTaskEvent.TASK_SUCCEED)
				{
					DtUpdateInfo ui = task.getResult();
					// The versions are compared as strings, so ordering follows String.compareTo.
					if (ui.getVersion().compareTo(DtGlobal.VERSION) <= 0)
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

	@Override
	protected String getUpdateContent()
	{
		// Valid only after showDownload, because mUpdateInfo stays null until a newer version
		// arrives.
		return mUpdateInfo.getContent();
	}

	@Override
	protected void onBtnDownloadClick()
	{
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		// Opens the download URL with whichever app handles ACTION_VIEW for it.
		Uri content_url = Uri.parse(mUpdateInfo.getUrl());
		intent.setData(content_url);
		startActivity(intent);
	}

}
