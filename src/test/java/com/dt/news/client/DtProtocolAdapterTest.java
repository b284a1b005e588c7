/*
 * Feeds literal server replies through DtProtocolAdapter.convertResult for each protocol and
 * checks the models it builds. It covers the shortening of dates, durations and sizes, and the
 * mapping of any malformed reply to one exception message. It also checks the request parameters
 * for a media list. The replies are built from strings, so no network is involved.
 */
package com.dt.news.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dt.news.model.DtClass;
import com.dt.news.model.DtClassList;
import com.dt.news.model.DtMedia;
import com.dt.news.model.DtMediaList;
import com.dt.news.model.DtUpdateInfo;

import org.junit.Test;
import org.prilarex.model.VModelException;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

public class DtProtocolAdapterTest {

	private final DtProtocolAdapter mAdapter = new DtProtocolAdapter();

	/**
	 * Builds one news item with every field as a JSON string, filesize included, so the size must
	 * be parsed from text. The id also gives the title "t" plus id and the record "r" plus id.
	 */
	private static String news(String id, String time, String mp3Time, long size) {
		return "{\"id\":\"" + id + "\",\"title\":\"t" + id + "\",\"titlepic\":\"p\",\"newstime\":\"" + time
				+ "\",\"record\":\"r" + id + "\",\"mp3_time\":\"" + mp3Time + "\",\"filesize\":\"" + size + "\"}";
	}

	@Test
	public void aHomeReplyPutsTheNewsUnderLatestAfterTheCollection() throws Exception {
		DtClassList classes = (DtClassList) mAdapter.convertResult(DtProtocol.PROTOCOL_GET_HOME,
				"{\"newsClass\":[{\"id\":3,\"title\":\"财经\",\"image\":\"i\"},{\"id\":4,\"title\":\"体育\"}],\"newsList\":["
						+ news("9", "2026-12-03 01:10:00", "1′40″", 1) + "]}");
		// The reply's two classes plus two added entries make four. The collection entry with id
		// -1 comes first, the entry holding newsList second, then the reply's classes.
		assertEquals(4, classes.count());
		assertEquals("{ ID=-1  TITLE=我的收藏  ICON= }", classes.get(0).toString());
		assertEquals("t9", classes.get(1).getMediaList().get(0).getTitle());
		// A class without an image gets an empty icon, not null, as the trailing "|" shows.
		assertEquals("财经|i|体育|", classes.get(2).getTitle() + "|" + classes.get(2).getIcon() + "|" + classes.get(3).getTitle() + "|" + classes.get(3).getIcon());
	}

	@Test
	public void aListReplyShortensDateTimeDurationAndSize() throws Exception {
		DtMediaList list = (DtMediaList) mAdapter.convertResult(DtProtocol.PROTOCOL_GET_MEDIA_LIST, "["
				+ news("5", "2026-01-02 03:04:05", "3′25″", 1536) + "," + news("4", "2026-01-02 03:04:05", "12′05″", 1500000) + ","
				+ news("3", "2026-01-02 03:04:05", "0′09″", 0) + "," + news("2", "2026-01-02 03:04:05", "1′00″", 1048576) + "]");
		DtMedia first = list.get(0);
		// Date and time are cut to month-day and hour:minute, the ′ ″ duration becomes "3:25", and
		// the raw size stays 1536.
		assertEquals("5|01-02|03:04|3:25|1536|r5", first.getId() + "|" + first.getDate() + "|" + first.getTime() + "|"
				+ first.getAudioTime() + "|" + first.getAudioSize() + "|" + first.getAudio());
		// 1536 bytes is 1.5K. 1500000 is about 1.43M (1500000 / 1048576). 0 gives 0K, and exactly
		// 1048576 gives 1.0M.
		assertEquals("1.5K|1.43M|0K|1.0M", first.getAudioSizeStr() + "|" + list.get(1).getAudioSizeStr() + "|"
				+ list.get(2).getAudioSizeStr() + "|" + list.get(3).getAudioSizeStr());
		assertEquals("12:05", list.get(1).getAudioTime());
	}

	@Test
	public void contentAndUpdateRepliesFillTheirModels() throws Exception {
		DtMedia content = (DtMedia) mAdapter.convertResult(DtProtocol.PROTOCOL_GET_MEDIA_CONTENT,
				"{\"title\":\"t\",\"newstext\":\"正文\",\"contentpic\":\"c\",\"befrom\":\"新华社\"}");
		assertEquals("t|正文|c|新华社", content.getTitle() + "|" + content.getContent() + "|" + content.getBigImg() + "|" + content.getSource());
		DtUpdateInfo update = (DtUpdateInfo) mAdapter.convertResult(DtProtocol.PROTOCOL_UPDATE,
				"{\"version\":\"1.0.4\",\"url\":\"u\",\"context\":\"新\",\"type\":1}");
		assertEquals("{ VERSION=1.0.4  CONTENT=新  URL=u  TYPE=1 }", update.toString());
	}

	@Test
	public void malformedOrIncompleteRepliesBecomeModelExceptions() {
		// Each pair is a protocol number and a reply: an HTML page, an item missing most fields,
		// and a type that is not a number.
		String[][] replies = { { "4", "<html>502</html>" }, { "2", "[{\"id\":\"1\"}]" }, { "5", "{\"version\":\"1\",\"url\":\"u\",\"context\":\"c\",\"type\":\"x\"}" } };
		for (String[] reply : replies) {
			try {
				mAdapter.convertResult(Integer.parseInt(reply[0]), reply[1]);
				// Reached only if no exception was thrown; the failure message names the reply.
				fail(reply[1]);
			} catch (VModelException e) {
				assertEquals("格式错误", e.getMessage());
			}
		}
	}

	@Test
	public void listParametersCarryOnlyThePagingFieldsThatAreSet() {
		// Every paging field is set, so all four must appear after the class id, in this order.
		DtClass cls = new DtClass().setId(2).setPerPage(50).setBeginMediaId(7).setEndMediaId(1);
		// Putting the action first makes the expected string read like a query: each key and value
		// is joined with & and =.
		StringBuilder sb = new StringBuilder(mAdapter.getAction(DtProtocol.PROTOCOL_GET_MEDIA_LIST));
		for (VSKeyDictionaryEntry entry : mAdapter.getHttpParams(DtProtocol.PROTOCOL_GET_MEDIA_LIST, cls)) {
			sb.append('&').append(entry.getKey()).append('=').append(entry.getValue());
		}
		assertEquals("getNewsList&classId=2&perPage=50&beginNewsId=7&endNewsId=1", sb.toString());
	}
}
