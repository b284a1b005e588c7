/*
 * Parses a JSON array of media objects into a DtMediaList. Along the way it splits each timestamp
 * into date and time, rewrites the audio length text, and formats the byte size for display. Every
 * key read here is required, and filesize must be a decimal integer string.
 */
package com.dt.news.client.converter;

import com.dt.news.client.IDtProtocolResultConverter;
import com.dt.news.client.json.JSONArray;
import com.dt.news.client.json.JSONException;
import com.dt.news.client.json.JSONObject;
import com.dt.news.model.DtMedia;
import com.dt.news.model.DtMediaList;

import org.prilarex.model.IVModel;

public class DtGetMediaListConverter implements IDtProtocolResultConverter {

	@Override
	public IVModel convert(String source) throws JSONException {
		JSONArray array = new JSONArray(source);
		DtMediaList medias = new DtMediaList();
		for (int i = 0, count = array.length(); i < count; i++) {
			JSONObject o = array.getJSONObject(i);
			DtMedia media = new DtMedia();
			media.setId(o.getString("id"));
			media.setTitle(o.getString("title"));
			media.setSmallImg(o.getString("titlepic"));
			String dateTime = o.getString("newstime");
			// The fixed offsets expect the shape yyyy-MM-dd HH:mm:ss. Characters 5 to 10 give
			// MM-dd and 11 to 16 give HH:mm, and a shorter string throws
			// StringIndexOutOfBoundsException.
			media.setDate(dateTime.substring(5, 10));
			media.setTime(dateTime.substring(11, 16));
			media.setAudio(o.getString("record"));
			// Prime marks become colons and double primes are dropped, so 3′25″ becomes 3:25.
			String audioTime = o.getString("mp3_time").replace('′', ':' )
					.replace("″", "");
			media.setAudioTime(audioTime);
			// Non-numeric text throws NumberFormatException, which is not a JSONException and
			// reaches DtTextRequester's general catch.
			long size = Long.parseLong(o.getString("filesize"));
			media.setAudioSize(size);
			media.setAudioSizeStr(getAudioSizeStr(size));
			medias.add(media);
		}
		return medias;
	}

	/**
	 * Uses M from 1048576 bytes upward and K below that, then truncates rather than rounds to two
	 * decimals. For example, 1500 / 1024 = 1.46484375, which gives "1.46K".
	 */
	private static String getAudioSizeStr(long size) {
		if (size == 0) {
			return "0K";
		}
		String unit;
		String numStr;
		if (size >= 1024 * 1024) {
			unit = "M";
			numStr = String.valueOf((double) size / (1024 * 1024));
		} else {
			unit = "K";
			numStr = String.valueOf((double) size / 1024);
		}
		// keep at most two digits after the decimal point
		int cutIndex = numStr.indexOf('.');
		if (cutIndex == -1) {
			cutIndex = numStr.length();
		} else {
			// Fewer than two decimals are kept as is: 2048 gives "2.0", and the result is "2.0K".
			if (cutIndex + 3 > numStr.length()) {
				cutIndex = numStr.length();
			} else {
				cutIndex += 3;
			}
		}
		numStr = numStr.substring(0, cutIndex);
		return numStr + unit;
	}
}
