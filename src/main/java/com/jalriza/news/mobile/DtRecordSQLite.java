/*
 * Keeps the saved collection both in memory and in the collection table of a SQLite database. The
 * constructor loads every row, newest save first, into a list for ordered display and into a map
 * keyed by id for lookups. Add and delete change the table first and then both in-memory copies,
 * so reads never touch the database. Each add or delete posts TAG_CHANGE_COLLECTION on the global
 * notifier.
 */
package com.jalriza.news.mobile;

import android.content.Context;

import com.dt.news.model.DtMedia;
import com.dt.news.model.DtMediaList;

import java.util.HashMap;

import org.prilarex.util.VTimeUtil;
import org.prilarex.util.notifier.VNotifier;
import org.meltenor.mobile.data.sqlite.IVSQLiteSelectReader;
import org.meltenor.mobile.data.sqlite.VSQLiteCursor;
import org.meltenor.mobile.data.sqlite.VSQLiteProcessor;

/**
 * 记录Data层
 * 
 *
 */
public class DtRecordSQLite {
	private final DtRecordSQLiteHelper mHelper;
	/**
	 * Ordered newest save first to match the query, and holds the same DtMedia objects as
	 * mCollectionMap.
	 */
	private DtMediaList mCollectionList;
	private HashMap<String, DtMedia> mCollectionMap;
	
	
	public DtRecordSQLite(Context context) {
		mHelper = new DtRecordSQLiteHelper(context);
		selectCollectionList();
	}
	
	
	/**
	 * 获取收藏列表
	 * @return
	 */
	public DtMediaList getCollectionList() {
		return mCollectionList;
	}
	
	
	/**
	 * 获取收藏数量
	 * @return
	 */
	public int getCollectionCount() {
		return mCollectionList.count();
	}
	
	
	/**
	 * 判断是否存在该条收藏
	 * @param id
	 * @return
	 */
	public boolean hasCollection(String id) {
		// Answers from the map, without a database query.
		return mCollectionMap.containsKey(id);
	}
	
	
	/**
	 * 获取收藏
	 * @param id
	 * @return
	 */
	public DtMedia getCollection(String id) {
		return mCollectionMap.get(id);
	}
	
	
	/**
	 * 添加收藏
	 * @param collection
	 */
	public void addCollection(DtMedia collection) {
		// An id that is already collected is ignored, which also keeps the insert clear of the
		// table's primary key on id.
		if (hasCollection(collection.getId())) { return; }
		
		// The save time is stored only to order the rows when the list is next loaded.
		long saveTime = VTimeUtil.timeMillis();
		VSQLiteProcessor processor = mHelper.getProcessor();
		
		String[] keys = {
				"id",			
				"title",			
				"small_img",			
				"date",			
				"time",			
				"audio",			
				"audio_time",			
				"audio_size",			
				"audio_size_str",			
				"save_time"			
		};
		Object[] values = {
				collection.getId(),
				collection.getTitle(),
				collection.getSmallImg(),
				collection.getDate(),
				collection.getTime(),
				collection.getAudio(),
				collection.getAudioTime(),
				collection.getAudioSize(),
				collection.getAudioSizeStr(),
				saveTime
		};
		processor.insert(DtRecordSQLiteHelper.TABLE_COLLECTION, keys, values);
		processor.close();
		
		// Inserting at index 0 keeps the in-memory list newest first, in the same order the next
		// load would give.
		mCollectionList.insert(0, collection);
		mCollectionMap.put(collection.getId(), collection);
		VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_CHANGE_COLLECTION, null);
	}
	
	
	/**
	 * 删除收藏
	 * @param collection
	 */
	public void deleteCollection(DtMedia collection) {
		deleteCollection(collection.getId());
	}
	
	
	/**
	 * 删除收藏
	 * @param id
	 */
	public void deleteCollection(String id) {
		VSQLiteProcessor processor = mHelper.getProcessor();
		processor.delete(
				DtRecordSQLiteHelper.TABLE_COLLECTION, 
				"id=?", 
				new String[] { 
					id	
				});
		processor.close();
		
		// The object removed from the map is the one removed from the list, since both hold the
		// same instances.
		DtMedia remove = mCollectionMap.remove(id);
		mCollectionList.remove(remove);
		VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_CHANGE_COLLECTION, null);
	}
	
	
	/**
	 * 查询收藏
	 */
	private void selectCollectionList() {
		VSQLiteProcessor processor = mHelper.getProcessor();
		
		mCollectionList = new DtMediaList();
		mCollectionMap = new HashMap<String, DtMedia>();
		String sql = "select " +
				"id, " +			
				"title, " +			
				"small_img, " +			
				"date, " +			
				"time, " +			
				"audio, " +			
				"audio_time, " +			
				"audio_size, " +			
				"audio_size_str " +			
				"from collection " +
				"ORDER BY save_time DESC;";
		
		processor.select(sql, null, new IVSQLiteSelectReader() {
			
			@Override
			public boolean read(int row, VSQLiteCursor cursor) {
				// The cursor is read in column order, so these reads must follow the select list
				// exactly, with audio_size read as a long.
				String id = cursor.getString(); 
				String title = cursor.getString();	
				String small_img = cursor.getString();	
				String date = cursor.getString();	
				String time = cursor.getString();	
				String audio = cursor.getString();	
				String audio_time = cursor.getString();	
				long audio_size = cursor.getLong();	
				String audio_size_str = cursor.getString();
				
				DtMedia collection = new DtMedia();
				collection.setId(id);
				collection.setTitle(title);
				collection.setSmallImg(small_img);
				collection.setDate(date);
				collection.setTime(time);
				collection.setAudio(audio);
				collection.setAudioTime(audio_time);
				collection.setAudioSize(audio_size);
				collection.setAudioSizeStr(audio_size_str);
				mCollectionList.add(collection);
				mCollectionMap.put(collection.getId(), collection);
				return false;
			}
		});
		
		processor.close();
	}
}
