package com.jalriza.news.mobile;

import org.prilarex.mobile.ui.AVActivity;

/**
 * Base of every screen of the app.
 */
public abstract class ADtUMActivity extends AVActivity {

}
