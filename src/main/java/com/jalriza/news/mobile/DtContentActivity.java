/*
 * Loads the full content of the item currently selected for play and feeds its fields to the
 * inherited content screen. loadContent asks the client manager for content by the current item's
 * id. On success it stores the result in the shared DtGlobal state and then signals the base
 * screen. The getters read title, body, image and source from that stored content, while date and
 * time come from the play-list entry itself.
 */
package com.jalriza.news.mobile;

import com.dt.news.model.DtMedia;

import org.prilarex.client.IVRequestTask;
import org.prilarex.util.task.EVAsyncTaskEvent;
import org.prilarex.util.task.IVAsyncTask;
import org.prilarex.util.task.IVAsyncTaskListener;

public class DtContentActivity extends ADtContentActivity {
	private IVRequestTask mTask;
	
	@Override
	protected void loadContent(){
		// Ends any request still under way before starting another, so this screen keeps a single
		// task in mTask.
		if(mTask != null) mTask.cancelTask();
		DtMedia media = DtGlobal.getCurPlay();
		// A fresh query object carrying only the id of the current item is sent, not the play-list
		// entry itself.
		DtMedia query = new DtMedia();
		query.setId(media.getId());
		mTask = DtGlobal.getClientManager().getMediaContentWithTask(query, 0, new IVAsyncTaskListener<DtMedia>() {
			
			@Override
			public void onTaskNotifyEvent(EVAsyncTaskEvent event, int tag, IVAsyncTask<DtMedia> task){
				// Events other than success and failure are ignored here.
				if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
					DtMedia content = task.getResult();
					// Content is stored globally before showLoadSuc, because the getters below
					// read it back from DtGlobal.
					DtGlobal.setCurPlayContent(content);
					showLoadSuc();
				}else if (event == EVAsyncTaskEvent.TASK_FAIL) {
					showLoadFail();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// A request still under way ends as canceled, so it calls back into no destroyed screen.
		if(mTask != null) mTask.cancelTask();
		super.onDestroy();
	}

	@Override
	protected String getMediaTitle() {
		// These getters read whatever content the last successful load stored, so their values
		// match this item only after showLoadSuc.
		return DtGlobal.getCurPlayContent().getTitle();
	}

	@Override
	protected String getMediaContent() {
		return DtGlobal.getCurPlayContent().getContent();
	}

	@Override
	protected String getMediaImg() {
		return DtGlobal.getCurPlayContent().getBigImg();
	}

	@Override
	protected String getMediaDate() {
		return DtGlobal.getCurPlay().getDate();
	}

	@Override
	protected String getMediaTime() {
		return DtGlobal.getCurPlay().getTime();
	}

	@Override
	protected String getMediaSource() {
		return DtGlobal.getCurPlayContent().getSource();
	}
	
}
