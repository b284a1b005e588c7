package com.jalriza.news.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class DtAppJobsTest extends ADtAppTest {

	@Test
	public void startShowsTheHomeList() throws Exception {
		DtMainActivity main = DtHost.startApp();
		ListView list = (ListView) DtHost.child(DtMediaListActivity.class).findViewById(R.id.list_media);
		assertEquals(50, list.getAdapter().getCount());
		assertEquals("财经快讯第70条", ((TextView) DtHost.row(list, 0).findViewById(R.id.item_txt_title)).getText().toString());
		assertTrue(main != null);
	}
}
