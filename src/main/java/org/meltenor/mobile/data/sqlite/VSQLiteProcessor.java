/*
 * Wraps one SQLiteDatabase for transactions, writes and row-by-row reads; writes turn parallel
 * field and value arrays into ContentValues, and select feeds each row to a reader until it asks
 * to stop.
 */
package org.meltenor.mobile.data.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class VSQLiteProcessor
{
	private final SQLiteDatabase mDatabase;

	public VSQLiteProcessor(SQLiteDatabase database)
	{
		mDatabase = database;
	}

	public void beginTransaction()
	{
		mDatabase.beginTransaction();
	}

	public void setTransactionSuccessful()
	{
		mDatabase.setTransactionSuccessful();
	}

	public void endTransaction()
	{
		mDatabase.endTransaction();
	}

	public long insert(String table, String[] fields, Object[] values)
	{
		return mDatabase.insert(table, null, createContentValues(fields, values));
	}

	/**
	 * Returns true when the query yields at least one row, whatever the reader does; with a null
	 * reader it only checks for rows.
	 */
	public boolean select(String sql, String[] parameter, IVSQLiteSelectReader reader)
	{
		boolean has = false;
		Cursor cursor = mDatabase.rawQuery(sql, parameter);
		VSQLiteCursor c = new VSQLiteCursor(cursor);
		if (cursor.moveToNext())
		{
			has = true;
			if (reader != null)
			{
				int index = 0;
				boolean result = reader.read(index, c);
				c.reset();

				// Stops after the last row or once read returns true, so true on row 0 means no
				// later row reaches the reader.
				while (cursor.moveToNext() && !result)
				{
					index++;
					result = reader.read(index, c);
					c.reset();
				}
			}
		}

		cursor.close();
		return has;
	}

	public void update(String table, String[] fields, Object[] values, String whereClause, String[] whereArgs)
	{
		mDatabase.update(table, createContentValues(fields, values), whereClause, whereArgs);
	}

	public void delete(String table, String whereClause, String[] whereArgs)
	{
		mDatabase.delete(table, whereClause, whereArgs);
	}

	public long replace(String table, String[] fields, Object[] values)
	{
		return mDatabase.replace(table, null, createContentValues(fields, values));
	}

	public void close()
	{
		mDatabase.close();
	}

	/**
	 * values must be at least as long as fields; a value that is not an Integer, Long or String,
	 * null included, is left out.
	 */
	private ContentValues createContentValues(String[] fields, Object[] values)
	{
		ContentValues cv = new ContentValues();

		int len = fields.length;
		for (int i = 0; i < len; i++)
		{
			Object v = values[i];
			if (v instanceof Integer)
				cv.put(fields[i], (Integer) v);
			else if (v instanceof Long)
				cv.put(fields[i], (Long) v);
			else if (v instanceof String)
				cv.put(fields[i], (String) v);
		}

		return cv;
	}
}
