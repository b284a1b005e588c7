/*
 * Shows the media list of the current class held in DtGlobal and loads it from the client manager
 * in pages of 50. Only one request is tracked at a time: each load path cancels the task in mTask
 * before it stores its own, and each listener fills DtGlobal and then calls the matching show
 * method. When a refresh returns a full page, the older list is parked at the head of DtGlobal's
 * media list queue. loadMore then fetches the gap between the current list's last item and that
 * parked segment, and joins them once the gap returns fewer than 50 items. Class index 0 is the
 * collection and is never fetched here.
 */
package com.jalriza.news.mobile;

import android.os.Bundle;

import com.dt.news.model.DtClass;
import com.dt.news.model.DtClassList;
import com.dt.news.model.DtMedia;
import com.dt.news.model.DtMediaList;

import java.util.ArrayList;
import java.util.LinkedList;

import org.prilarex.client.IVRequestTask;
import org.prilarex.util.task.EVAsyncTaskEvent;
import org.prilarex.util.task.IVAsyncTask;
import org.prilarex.util.task.IVAsyncTaskListener;

/**
 * 列表界面
 * 
 */
public class DtMediaListActivity extends ADtMediaListActivity {

	private IVRequestTask mTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first home load is kept in mTask, so a reload or refresh cancels it.
		mTask = DtGlobal.getClientManager().getHomeWithTask(0, new IVAsyncTaskListener<DtClassList>() {

			@Override
			public void onTaskNotifyEvent(
					EVAsyncTaskEvent event,
					int tag, 
					IVAsyncTask<DtClassList> task) {
				if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
					DtClassList cls = task.getResult();
					DtGlobal.setClassList(cls);
					// A full page means more items may exist: 50 items sets the flag to true and
					// 30 sets it to false.
					DtGlobal.setCurClassMediaListHasMore(DtGlobal.getCurClass().getMediaList().count() >= 50);
					showLoadSuc();
				} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
					task.getError().printStackTrace();
					showLoadFail();
				}
			}
		});
	}
	
	
	/**
	 * 重新加载首页数据
	 */
	private void reloadHome() {
		if (mTask != null) { mTask.cancelTask(); }
		// Same request and success handling as the first load in onCreate, but this listener also
		// shows the loading state on TASK_START.
		mTask = DtGlobal.getClientManager().getHomeWithTask(0, new IVAsyncTaskListener<DtClassList>() {

			@Override
			public void onTaskNotifyEvent(
					EVAsyncTaskEvent event,
					int tag, 
					IVAsyncTask<DtClassList> task) {
				if (event == EVAsyncTaskEvent.TASK_START) {
					showLoad();
				} else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
					DtClassList cls = task.getResult();
					DtGlobal.setClassList(cls);
					DtGlobal.setCurClassMediaListHasMore(DtGlobal.getCurClass().getMediaList().count() >= 50);
					showLoadSuc();
				} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
					task.getError().printStackTrace();
					showLoadFail();
				}
			}
		});
	}
	
	
	/**
	 * 重新加载当前分类
	 */
	private void reloadList() {
		if (mTask != null) { mTask.cancelTask(); }
		final DtClass curCls = DtGlobal.getCurClass();
 
		DtClass cls = new DtClass();
		cls.setId(curCls.getId());
		cls.setPerPage(50);
		mTask = DtGlobal.getClientManager().getMediaListWithTask(
				cls, 
				0, 
				new IVAsyncTaskListener<DtMediaList>() {
					@Override
					public void onTaskNotifyEvent(
							EVAsyncTaskEvent event,
							int tag, 
							IVAsyncTask<DtMediaList> task) {
						if (event == EVAsyncTaskEvent.TASK_START) {
							showLoad();
						} else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
							DtMediaList list = task.getResult();
							curCls.setMediaList(list);
							
							if (list.count() < 50) {
								DtGlobal.setCurClassMediaListHasMore(false);
							} else {
								DtGlobal.setCurClassMediaListHasMore(true);
							}
							
							showLoadSuc();
						} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
							task.getError().printStackTrace();
							showLoadFail();
						}
					}
		});
	}
	
	
	/**
	 * 刷新当前分类
	 */
	private void refreshList() {
		if (mTask != null) { mTask.cancelTask(); }
		final DtClass curCls = DtGlobal.getCurClass();
		final DtMediaList mediaList = curCls.getMediaList();
		
		DtClass cls = new DtClass();
		cls.setId(curCls.getId());
		cls.setPerPage(50);
		// The id of the list's first item bounds the request at the head of the current list, so
		// the list must hold at least one item for get(0) to succeed.
		cls.setEndMediaId(Long.parseLong(mediaList.get(0).getId()));
		mTask = DtGlobal.getClientManager().getMediaListWithTask(
				cls, 
				0, 
				new IVAsyncTaskListener<DtMediaList>() {
					@Override
					public void onTaskNotifyEvent(
							EVAsyncTaskEvent event,
							int tag, 
							IVAsyncTask<DtMediaList> task) {
						if (event == EVAsyncTaskEvent.TASK_START) {
							showRefresh();
						} else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
							DtMediaList list = task.getResult();
							
							// Fewer than 50 results means the new items reach the old head. For
							// example, 12 items get the old list merged into them and become the
							// class list, while 0 items leave the list as it was.
							if (list.count() < 50) {
								if (list.count() > 0) {
									list.merge(mediaList);
									curCls.setMediaList(list);
								}
							} else {
								// A full page of 50 may leave a gap before the old list, so the
								// old list is parked at the queue head and the new page is shown
								// alone, with more to load.
								DtGlobal.getCurClassMediaListQueue().add(0, mediaList);
								curCls.setMediaList(list);
								DtGlobal.setCurClassMediaListHasMore(true);
							}
							
							showRefreshSuc();
						} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
							task.getError().printStackTrace();
							showRefreshFail();
						}
					}
		});
	}
	
	@Override
	protected void onBtnRefreshClick() {
		// Order matters. With no class list nothing else can be read, index 0 is the collection
		// and needs no request, a class without a list gets a full load, and only a loaded list
		// can be refreshed from its first item.
		if (DtGlobal.getClassList() == null) {
			reloadHome();
		} else if (DtGlobal.getCurClassIndex() == 0) {
			showRefreshSuc();
		} else  if (!DtGlobal.getCurClass().hasMediaList()) {
			reloadList();
		} else {
			refreshList();
		}
	}

	@Override
	protected void onBtnReloadClick() {		
		if (DtGlobal.getClassList() == null) {
			reloadHome();
		} else if (DtGlobal.getCurClassIndex() == 0) {
			// The collection needs no request, so any pending one is cancelled and success is
			// shown at once.
			if (mTask != null) { mTask.cancelTask(); }
			showLoadSuc();
		} else {
			reloadList();
		}
	}

	@Override
	protected int getMediaListCount() {
		// Returns 0 when the class list, the current class or its media list is missing, so the
		// list shows nothing before loading.
		int count = 0;
		DtClassList clsList = DtGlobal.getClassList();
		if (clsList != null) {
			DtClass cls = DtGlobal.getCurClass();
			if (cls != null && cls.hasMediaList()) {
				count = cls.getMediaList().count();
			}
		}
		return count;
	}
	
	private DtMedia getMediaItem(int index) {
		return DtGlobal.getCurClass().getMediaList().get(index);
	}
	
	@Override
	protected String getMediaItemTitle(int index) {
		return getMediaItem(index).getTitle();
	}

	@Override
	protected String getMediaItemImg(int index) {
		return getMediaItem(index).getSmallImg();
	}

	@Override
	protected String getMediaItemTime(int index) {
		return getMediaItem(index).getTime();
	}

	@Override
	protected String getMediaItemDate(int index) {
		return getMediaItem(index).getDate();
	}

	@Override
	protected String getMediaItemAudioSize(int index) {
		return getMediaItem(index).getAudioSizeStr();
	}

	@Override
	protected String getMediaItemAudioTime(int index) {
		return getMediaItem(index).getAudioTime();
	}

	@Override
	protected boolean hasMore() {
		return DtGlobal.getCurClassMediaListHasMore();
	}
	
	
	@Override
	protected void loadMore() {
		if (mTask != null) { mTask.cancelTask(); }
		final DtClass curCls = DtGlobal.getCurClass();
		final DtMediaList mediaList = curCls.getMediaList();
		final LinkedList<DtMediaList> queue = DtGlobal.getCurClassMediaListQueue();
		
		DtClass cls = new DtClass();
		cls.setId(curCls.getId());
		cls.setPerPage(50);
		// The last item's id is the begin bound, so the request continues from the tail of the
		// list.
		cls.setBeginMediaId(Long.parseLong(mediaList.get(mediaList.count()- 1).getId()));
		
		// With a queued segment, the request stops at that segment's first item. With an empty
		// queue, the fixed value 1 is sent as the end bound instead.
		if (queue.size() > 0) {
			cls.setEndMediaId(Long.parseLong(queue.get(0).get(0).getId()));
		} else {
			cls.setEndMediaId(1);
		}
		
		mTask = DtGlobal.getClientManager().getMediaListWithTask(
				cls, 
				0, 
				new IVAsyncTaskListener<DtMediaList>() {

					@Override
					public void onTaskNotifyEvent(
							EVAsyncTaskEvent event,
							int tag, 
							IVAsyncTask<DtMediaList> task) {
						if (event == EVAsyncTaskEvent.TASK_START) {
							showLoadMore();
						} else if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
							DtMediaList list = task.getResult();
							
							// Fewer than 50 results means the gap is closed. With no queue the
							// class has no more items; otherwise the fetched items and then the
							// queued segment are merged into the list, and that segment leaves the
							// queue.
							if (list.count() < 50) {
								if (queue.size() == 0) {
									DtGlobal.setCurClassMediaListHasMore(false);
									mediaList.merge(list);
								} else {
									DtMediaList last = queue.get(0);
									queue.remove(0);
									mediaList.merge(list);
									mediaList.merge(last);
								}
							} else {
								mediaList.merge(list);
							}
							
							showLoadMoreSuc();
						} else if (event == EVAsyncTaskEvent.TASK_FAIL) {
							task.getError().printStackTrace();
							showLoadMoreFail();
						}
					}
		});
	}

	@Override
	protected String getCurClassTitle() {
		return DtGlobal.getCurClass().getTitle();
	}

	@Override
	protected void onMediaItemClick(int index) {
		DtMediaList medias = DtGlobal.getCurClass().getMediaList();
				
		// The playlist is a new ArrayList of the current items, so later merges into the class
		// list do not change it.
		ArrayList<DtMedia> playList = new ArrayList<DtMedia>();
		for (DtMedia media : medias) {
			playList.add(media);
		}
		DtGlobal.setPlayList(playList, index);	
		
		DtGlobal.getMediaPlayer().play(DtGlobal.getCurPlay().getAudio());
	}
	
	@Override
	protected boolean isCollectionShowing() {
		return DtGlobal.getCurClassIndex() == 0;
	}
}
