/*
 * Routes row 0 to readFirst and later rows to readOther; the value getters return null or zero
 * unless a subclass overrides them.
 */
package org.meltenor.mobile.data.sqlite;

public abstract class AVSQLiteSelectReader implements IVSQLiteSelectReader
{
	public boolean read(int position, VSQLiteCursor cursor)
	{
		return position == 0 ? readFirst(cursor) : readOther(position, cursor);
	}

	protected abstract boolean readFirst(VSQLiteCursor cursor);

	/**
	 * False lets select move on to the next row.
	 */
	protected boolean readOther(int position, VSQLiteCursor cursor)
	{
		return false;
	}

	public Object getObject()
	{
		return null;
	}

	public String getString()
	{
		return null;
	}

	public long getLong()
	{
		return 0L;
	}

	public int getInt()
	{
		return 0;
	}
}
