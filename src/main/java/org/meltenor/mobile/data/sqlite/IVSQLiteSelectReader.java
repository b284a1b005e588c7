/*
 * Row callback for select; returning true stops the row loop.
 */
package org.meltenor.mobile.data.sqlite;

public interface IVSQLiteSelectReader
{
	boolean read(int position, VSQLiteCursor cursor);
	
}
