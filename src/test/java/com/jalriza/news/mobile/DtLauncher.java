package com.jalriza.news.mobile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start under the host, run by the README's start command rather than by mvn test: starts the
 * manifest's launcher activity, follows what it starts, waits for the requests (sent to the
 * stand-in through http.proxyHost/http.proxyPort) and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DtLauncher {

	@Test
	public void start() throws Exception {
		// Must come before starting, or Robolectric's player has no info to prepare a URL.
		DtHost.setMediaInfo();
		DtMainActivity main = DtHost.startApp();
		DtMediaListActivity page = DtHost.child(DtMediaListActivity.class);
		ListView media = (ListView) page.findViewById(R.id.list_media);
		// A failed load leaves the list hidden, so nothing below would print.
		assertEquals("the list page failed to load", View.VISIBLE, media.getVisibility());
		ListView classes = (ListView) main.findViewById(R.id.list_class);
		System.out.println("== 分类菜单 ==");
		for (int i = 0; i < classes.getAdapter().getCount(); i++) {
			System.out.println(text(DtHost.row(classes, i), R.id.item_txt_title));
		}
		System.out.println("== " + ((TextView) page.findViewById(R.id.txt_title)).getText() + " ==");
		for (int i = 0; i < media.getAdapter().getCount(); i++) {
			View row = DtHost.row(media, i);
			System.out.println(text(row, R.id.item_txt_title) + " | " + text(row, R.id.item_txt_date) + " "
					+ text(row, R.id.item_txt_time) + " | " + text(row, R.id.item_txt_audio_time) + " | "
					+ text(row, R.id.item_txt_audio_size));
		}
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
