/*
 * Holds app-wide state in static fields: the network client, the record store, the class list,
 * per-class media-list queues and has-more flags, the play list with its current index, the loaded
 * content, the player and the sleep timer. setApp must run first, since it creates the handler,
 * client manager and record store that later calls use. setClassList must precede any
 * current-class access because it creates both maps. Several setters broadcast a tag through the
 * global notifier, whose posts are routed onto HANDLER. The player and the timer are built lazily
 * on first get, and their callbacks are turned into notifier tags.
 */
package com.jalriza.news.mobile;

import android.os.Handler;

import com.dt.news.client.DtClientManager;
import com.dt.news.model.DtClass;
import com.dt.news.model.DtClassList;
import com.dt.news.model.DtMedia;
import com.dt.news.model.DtMediaList;
import com.dt.system.service.DtAudioManager;
import com.dt.system.service.IDtOnMediaChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import org.prilarex.client.IVClientConfig;
import org.prilarex.mobile.client.VMobileClientConfig;
import org.prilarex.util.notifier.IVNotifierHandler;
import org.prilarex.util.notifier.VNotifier;

public class DtGlobal {
	public static String VERSION = "1.0.3";
	private static DtApp APP;
	private static DtClientManager CLIENT_MANAGER;
	private static DtRecordSQLite RECORD_SQLITE;
	private static Handler HANDLER;
	private static DtClassList CLASS_LIST;
	private static int CUR_CLASS_INDEX;
	private static HashMap<DtClass, LinkedList<DtMediaList>> MEDIA_LIST_QUEUES;
	private static HashMap<DtClass, Boolean> MEDIA_LIST_HAS_MORE;
	private static ArrayList<DtMedia> PLAY_LIST;
	private static int CUR_PLAY_INDEX;
	private static DtMedia CUR_PLAY_CONTENT;
	private static DtMediaPlayer MEDIA_PLAYER;
	private static DtTimer TIMER;
	private static int TIMING_INDEX;
	private static int TIMING_CUSTOM;
	
	public static void setApp(DtApp app){
		APP = app;
		// A Handler built without arguments binds to the calling thread's Looper, so notifier
		// callbacks run on the thread that called setApp.
		HANDLER = new Handler(); 
		VNotifier.getGlobalNotifier().setHandler(new IVNotifierHandler() {
			@Override
			public void post(Runnable runnable) {
				HANDLER.post(runnable);
			}
		});
		
		IVClientConfig config = new VMobileClientConfig();
		config.setHttpTextUrl("http://api.listen.example/e/extend/webserver/info/index.php?act=");
		config.setTimeout(5000);
		CLIENT_MANAGER = new DtClientManager(config);
		RECORD_SQLITE = new DtRecordSQLite(APP);
	}
	
	public static DtApp getApp(){
		return APP;
	}
	
	public static DtClientManager getClientManager(){
		return CLIENT_MANAGER;
	}
	
	public static void setClassList(DtClassList classList){
		CLASS_LIST = classList;
		// Entry 0 is the collection class, filled from the local record store instead of the
		// server.
		CLASS_LIST.get(0).setMediaList(RECORD_SQLITE.getCollectionList());
		// Selection starts at index 1, the first class after collections.
		CUR_CLASS_INDEX = 1;
		MEDIA_LIST_QUEUES = new HashMap<DtClass, LinkedList<DtMediaList>>();
		MEDIA_LIST_HAS_MORE = new HashMap<DtClass, Boolean>();
		// The collection class is marked as having no further pages.
		MEDIA_LIST_HAS_MORE.put(CLASS_LIST.get(0), false);
		VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_UPDATE_CLASS_LIST, null);
	}
	
	public static DtClassList getClassList(){
		return CLASS_LIST;
	}
	
	public static void setCurClassIndex(int curIndex){
		DtGlobal.CUR_CLASS_INDEX = curIndex;
		VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_CHANGE_CLASS, null);
	}
	
	public static int getCurClassIndex(){
		return CUR_CLASS_INDEX;
	}
	
	public static DtClass getCurClass(){
		return CLASS_LIST.get(CUR_CLASS_INDEX);
	}
	
	public static LinkedList<DtMediaList> getCurClassMediaListQueue(){
		// Queues are created on first request and keyed by the DtClass instance taken from
		// CLASS_LIST.
		LinkedList<DtMediaList> queue = MEDIA_LIST_QUEUES.get(getCurClass());
		if(queue == null){
			queue = new LinkedList<DtMediaList>();
			MEDIA_LIST_QUEUES.put(getCurClass(), queue);
		}
		return queue;
	}
	
	public static boolean getCurClassMediaListHasMore(){
		// Classes with no recorded flag report false.
		return MEDIA_LIST_HAS_MORE.containsKey(getCurClass())?MEDIA_LIST_HAS_MORE.get(getCurClass()):false;
	}
	
	public static void setCurClassMediaListHasMore(boolean hasMore){
		MEDIA_LIST_HAS_MORE.put(getCurClass(), hasMore);
	}
	
	public static void setPlayList(ArrayList<DtMedia> playList, int index){
		PLAY_LIST = playList;
		// Through setCurPlayIndex this fires TAG_CHANGE_PLAY_MEDIA first, then
		// TAG_CHANGE_PLAY_LIST.
		setCurPlayIndex(index);
		VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_CHANGE_PLAY_LIST, null);
	}
	
	public static void setCurPlayIndex(int index){
		DtGlobal.CUR_PLAY_INDEX = index;
		VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_CHANGE_PLAY_MEDIA, null);
	}
	
	public static ArrayList<DtMedia> getPlayList(){
		return PLAY_LIST;
	}
	
	public static int getCurPlayIndex(){
		return CUR_PLAY_INDEX;
	}
	
	public static DtMedia getCurPlay(){
		// There is no bounds check, so CUR_PLAY_INDEX must lie within PLAY_LIST.
		return PLAY_LIST.get(CUR_PLAY_INDEX);
	}
	
	public static void setCurPlayContent(DtMedia content){
		// This content is not tied to the index and stays until the next call replaces it.
		DtGlobal.CUR_PLAY_CONTENT = content;
	}
	
	public static DtMedia getCurPlayContent(){
		return CUR_PLAY_CONTENT;
	}
	
	public static DtMediaPlayer getMediaPlayer(){
		if(MEDIA_PLAYER == null){
			MEDIA_PLAYER = new DtMediaPlayer();
			// The audio manager receives callbacks into the player, and PREPARE counts as running
			// alongside PLAY.
			new DtAudioManager(APP, new IDtOnMediaChangedListener() {
				@Override
				public boolean isRunning() {
					return MEDIA_PLAYER.getStatus() == EDtMediaPlayerStatus.PLAY || MEDIA_PLAYER.getStatus() == EDtMediaPlayerStatus.PREPARE;
				}
				@Override
				public void rePlay() {
					MEDIA_PLAYER.resume();
				}
				@Override
				public void pause() {
					MEDIA_PLAYER.pause();
				}
			});
			// Each player event is re-sent as its matching notifier tag.
			MEDIA_PLAYER.setListener(new IDtPlayerListener() {
				@Override
				public void onPlayStart() {
					VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_PLAYER_START, null);
				}
				
				@Override
				public void onPlayPause() {
					VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_PLAYER_PAUSE, null);
				}
				
				@Override
				public void onPlayComplete() {
					VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_PLAYER_COMPLETE, null);
				}
				
				@Override
				public void onPlayError() {
					VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_PLAYER_ERROR, null);
				}

				@Override
				public void onPlayPrepare() {
					VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_PLAYER_PREPARE, null);
				}
			});
		}
		return MEDIA_PLAYER;
	}
	
	public static Handler getHandler(){
		return HANDLER;
	}

	public static DtRecordSQLite getRecordSqlite(){
		return RECORD_SQLITE;
	}
	
	public static void releaseMediaPlayer(){
		if(MEDIA_PLAYER != null){
			MEDIA_PLAYER.release();
			// Clearing the field makes the next getMediaPlayer build a new player and register
			// fresh callbacks.
			MEDIA_PLAYER = null;
		}
	}
	
	public static void releaseTimer(){
		if(TIMER != null){
			TIMER.stop();
		}
	}
	
	public static void release(){
		releaseMediaPlayer();
		releaseTimer();
		// The process ends here, after the player and timer are released.
		System.exit(0);
	}
	
	public static DtTimer getTimer(){
		if(TIMER == null){
			TIMER = new DtTimer();
			TIMER.setListener(new IDtTimerOutListener() {
				@Override
				public void onTimeReduce() {
					VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_TIME_REDUCE, null);
				}
				@Override
				public void onTimeOut() {
					// Timeout pauses playback only if a player exists. Both timing values are
					// reset to 0 before TAG_TIME_OUT, so listeners read the cleared values.
					if(MEDIA_PLAYER != null){
						MEDIA_PLAYER.pause();
					}
					TIMING_CUSTOM = 0;
					TIMING_INDEX = 0;
					VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_TIME_OUT, null);
				}
			});
		}
		return TIMER;
	}
	
	public static void setTimingIndex(int index){
		TIMING_INDEX = index;
	}
	
	public static void setTimingCustom(int custom){
		TIMING_CUSTOM = custom;
	}
	
	public static int getTimingIndex(){
		return TIMING_INDEX;
	}
	
	public static int getTimingCustom(){
		return TIMING_CUSTOM;
	}
	
}
