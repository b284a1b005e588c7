/*
 * Hands the Application instance to DtGlobal as soon as the process starts.
 */
package com.jalriza.news.mobile;

import android.app.Application;

public class DtApp extends Application
{

	@Override
	public void onCreate()
	{
		super.onCreate();
		DtGlobal.setApp(this);
	}
}
