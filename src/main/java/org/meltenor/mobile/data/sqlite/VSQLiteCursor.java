/*
 * Reads the current row's columns in order: each getter takes the next column index, and reset
 * returns to column 0 before the next row.
 */
package org.meltenor.mobile.data.sqlite;

import android.database.Cursor;

public class VSQLiteCursor
{
	private final Cursor mCursor;

	private int mIndex;

	public VSQLiteCursor(Cursor cursor)
	{
		mCursor = cursor;
	}

	public void reset()
	{
		mIndex = 0;
	}

	public Cursor getCursor()
	{
		return mCursor;
	}

	public int getInt()
	{
		return mCursor.getInt(mIndex++);
	}

	public long getLong()
	{
		return mCursor.getLong(mIndex++);
	}

	public String getString()
	{
		return mCursor.getString(mIndex++);
	}
}
