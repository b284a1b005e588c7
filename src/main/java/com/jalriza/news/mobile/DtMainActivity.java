/*
 * Supplies the inherited main screen with data and actions drawn from DtGlobal: class menu
 * entries, the play list, player controls, sharing, collection toggling and navigation to the
 * timing and about screens. Choosing a class or track writes the index into DtGlobal, which
 * broadcasts the change. Track changes then start playback of the new item's audio. Destroying
 * this screen releases the player and timer and ends the process.
 */
package com.jalriza.news.mobile;

import android.content.Intent;

import com.dt.news.model.DtClass;

public class DtMainActivity extends ADtMainActivity {
	
	@Override
	protected void onDestroy(){
		DtGlobal.release();
		super.onDestroy();
	}
	
	private DtClass getClassItem(int position){
		return DtGlobal.getClassList().get(position);
	}
	
	@Override
	protected void onClassItemClick(int position){
		DtGlobal.setCurClassIndex(position);
	}
	
	@Override
	protected String getClassItemIcon(int position){
		return getClassItem(position).getIcon();
	}
	
	@Override
	protected String getClassListItemTitle(int position){
		return getClassItem(position).getTitle();
	}
	
	@Override
	protected boolean isClassChecked(int position){
		return position == DtGlobal.getCurClassIndex();
	}
	
	@Override
	protected int getClassListCount(){
		// Before setClassList runs, the list is null and the menu shows no entries.
		return (DtGlobal.getClassList() == null)? 0 : DtGlobal.getClassList().count();
	}
	
	@Override
	protected Class<? extends ADtMediaListActivity> getMediaListActivityClass(){
		return DtMediaListActivity.class;
	}
	
	@Override
	protected Class<? extends ADtContentActivity> getContentActivityClass(){
		return DtContentActivity.class;
	}
	
	@Override
	protected int getPlayListCount(){
		return (DtGlobal.getPlayList() == null)? 0 : DtGlobal.getPlayList().size();
	}
	
	@Override
	protected boolean getPlayListItemPlaying(int position){
		return DtGlobal.getCurPlayIndex() == position;
	}
	
	@Override
	protected String getPlayListItemTitle(int position){
		return DtGlobal.getPlayList().get(position).getTitle();
	}
	
	@Override
	protected boolean onBtnPlayPreClick(){
		// At the first item, nothing changes and false is returned.
		if(DtGlobal.getCurPlayIndex() == 0){
			return false;
		}
		// The index is set before play, so getCurPlay returns the new item.
		DtGlobal.setCurPlayIndex(DtGlobal.getCurPlayIndex()-1);
		DtGlobal.getMediaPlayer().play(DtGlobal.getCurPlay().getAudio());
		return true;
	}
	
	@Override
	protected boolean onBtnPlayNextClick(){
		// With 5 items and index 4, this returns false without changing the index.
		if(DtGlobal.getCurPlayIndex() == (DtGlobal.getPlayList().size()-1)){
			return false;
		}
		DtGlobal.setCurPlayIndex(DtGlobal.getCurPlayIndex()+1);
		DtGlobal.getMediaPlayer().play(DtGlobal.getCurPlay().getAudio());
		return true;
	}
	
	@Override
	protected boolean hasPlayList(){
		return DtGlobal.getPlayList() != null;
	}
	
	@Override
	protected float getPlayMediaProgress(){
		// A float ratio, e.g. 30000 / 120000 gives 0.25. A total of 0 yields NaN or Infinity
		// rather than an exception.
		return ((float)DtGlobal.getMediaPlayer().getCurTime())/DtGlobal.getMediaPlayer().getTotalTime();
	}
	
	@Override
	protected boolean isPlaying(){
		return DtGlobal.getMediaPlayer().getStatus() == EDtMediaPlayerStatus.PLAY;
	}
	
	@Override
	protected void onBtnPlayClick(){
		// States other than PLAY and PAUSE, such as PREPARE, are left unchanged.
		if(DtGlobal.getMediaPlayer().getStatus() == EDtMediaPlayerStatus.PLAY){
			DtGlobal.getMediaPlayer().pause();
		}else if(DtGlobal.getMediaPlayer().getStatus() == EDtMediaPlayerStatus.PAUSE){
			DtGlobal.getMediaPlayer().resume();
		}
	}
	
	@Override
	protected boolean autoPlayNext(){
		// Auto-advance reuses the next-button logic and returns false at the end of the list.
		return this.onBtnPlayNextClick();
	}
	
	@Override
	protected int getCurPlayIndex(){
		return DtGlobal.getCurPlayIndex();
	}
	
	@Override
	protected void onPlayItemClick(int position){
		DtGlobal.setCurPlayIndex(position);
		DtGlobal.getMediaPlayer().play(DtGlobal.getCurPlay().getAudio());
	}
	
	@Override
	protected void onBtnShareClick(){
		Intent intent=new Intent(Intent.ACTION_SEND);      
		intent.setType("text/*");      
		intent.putExtra(Intent.EXTRA_SUBJECT, "Share");      
		intent.putExtra(Intent.EXTRA_TEXT, "我在使用《听新闻》，国内第一款综合类权威新闻及时播报应用，随时为您播报全球各类重要资讯，提供原创非主流媒体节目，还有全天24小时即时发布，新增：随时随刻收藏，自定义播放时间等，我在这里与您相约。下载地址：http://api.listen.example/download/info/DtListenNews.apk");   
		// NEW_TASK lets the chooser start as its own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, "分享软件"));
	}
	
	@Override
	protected boolean isCollection(){
		return DtGlobal.getRecordSqlite().hasCollection(DtGlobal.getCurPlay().getId());
	}
	
	@Override
	protected boolean onBtnCollectionClick(){
		// The return value is the new state: false after removal, true after adding.
		if(isCollection()){
			DtGlobal.getRecordSqlite().deleteCollection(DtGlobal.getCurPlay());
			return false;
		}else{
			DtGlobal.getRecordSqlite().addCollection(DtGlobal.getCurPlay());
			return true;
		}
	}
	
	@Override
	protected void onBtnTimingClick(){
		startActivity(DtTimingActivity.class);
	}
	
	@Override
	protected void onBtnSettingClick(){
		startActivity(DtAboutActivity.class);
	}
	
}
