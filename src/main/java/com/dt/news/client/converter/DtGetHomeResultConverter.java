/*
 * Parses the home response, an object holding a newsClass array and a newsList array, into one
 * DtClassList. The second entry of that list carries the parsed media list.
 */
package com.dt.news.client.converter;

import com.dt.news.client.IDtProtocolResultConverter;
import com.dt.news.client.json.JSONArray;
import com.dt.news.client.json.JSONException;
import com.dt.news.client.json.JSONObject;
import com.dt.news.model.DtClass;
import com.dt.news.model.DtClassList;
import com.dt.news.model.DtMediaList;

import org.prilarex.model.IVModel;

public class DtGetHomeResultConverter implements IDtProtocolResultConverter {

	@Override
	public IVModel convert(String source) throws JSONException {
		JSONObject jo = new JSONObject(source);
		JSONArray arr = jo.getJSONArray("newsClass");
		DtClassList classes = new DtClassList();
		// Two fixed entries with ids -1 and 0 always come first, so server classes start at index
		// 2 and the list is never empty.
		classes.add(new DtClass().setId(-1).setTitle("我的收藏").setIcon(""));
		classes.add(new DtClass().setId(0).setTitle("最新资讯").setIcon(""));
		for (int i = 0, count = arr.length(); i < count; i++) {
			JSONObject o = arr.getJSONObject(i);
			DtClass cls = new DtClass();
			cls.setId(o.getInt("id"));
			cls.setTitle(o.getString("title"));
			cls.setIcon(o.optString("image", ""));
			classes.add(cls);
		}
		
		JSONArray arr2 = jo.getJSONArray("newsList");
		DtGetMediaListConverter converter = new DtGetMediaListConverter();
		// The newsList array is serialized back to text and passed to DtGetMediaListConverter, so
		// media items are parsed by the same rules as a media list.
		DtMediaList medias = (DtMediaList) converter.convert(arr2.toString());
		// Index 1 is the fixed id-0 entry added above.
		classes.get(1).setMediaList(medias);
		return classes;
	}

}
