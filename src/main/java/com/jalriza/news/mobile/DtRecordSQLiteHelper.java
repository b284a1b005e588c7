/*
 * Opens the RECORD database at version 1 and, when the database is first created, builds the
 * collection table used by DtRecordSQLite.
 */
package com.jalriza.news.mobile;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.meltenor.mobile.data.sqlite.AVSQLiteHelper;

/**
 * 记录SQLiteHelper
 * 
 *
 */
public class DtRecordSQLiteHelper extends AVSQLiteHelper {

	public static final String TABLE_COLLECTION = "collection";
	/**
	 * The columns have no declared types, so SQLite accepts any kind of value in them, while
	 * PRIMARY KEY(id) rejects a second row with the same id.
	 */
	public static final String CREATE_COLLECTION = "CREATE TABLE IF NOT EXISTS " + TABLE_COLLECTION + " (" +			
													"id, " +			
													"title, " +			
													"small_img, " +			
													"date, " +			
													"time, " +			
													"audio, " +			
													"audio_time, " +			
													"audio_size, " +			
													"audio_size_str, " +			
													"save_time, " +			
													"PRIMARY KEY(id)" +			
													")";
	
	private static final String DB_NAME = "RECORD";	
	private static final int VERSION = 1;
	

	public DtRecordSQLiteHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_COLLECTION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
