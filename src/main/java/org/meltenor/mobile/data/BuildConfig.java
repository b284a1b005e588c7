package org.meltenor.mobile.data;

public final class BuildConfig
{
	public final static boolean DEBUG = true;
}
