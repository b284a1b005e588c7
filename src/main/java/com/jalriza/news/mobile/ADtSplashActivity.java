/*
 * Splash screen base that shows the splash layout, binds nothing and returns true on back-button
 * clicks.
 */
package com.jalriza.news.mobile;

public abstract class ADtSplashActivity extends ADtUMActivity
{
	public ADtSplashActivity()
	{

	}

	@Override
	protected void onLoadedView()
	{
		
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.splash;
	}

	@Override
	protected boolean onBtnBackClick()
	{
		return true;
	}
}
