/*
 * Opens a SQLite database through SQLiteOpenHelper and hands out processors over its writable
 * connection; subclasses still supply onCreate and onUpgrade.
 */
package org.meltenor.mobile.data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class AVSQLiteHelper extends SQLiteOpenHelper
{
	public AVSQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
	{
		super(context, name, factory, version);
	}

	public VSQLiteProcessor getProcessor()
	{
		return new VSQLiteProcessor(getWritableDatabase());
	}
}
