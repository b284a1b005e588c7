/*
 * Parses a JSON array of class objects into a DtClassList, keeping the array's order.
 */
package com.dt.news.client.converter;

import com.dt.news.client.IDtProtocolResultConverter;
import com.dt.news.client.json.JSONArray;
import com.dt.news.client.json.JSONException;
import com.dt.news.client.json.JSONObject;
import com.dt.news.model.DtClass;
import com.dt.news.model.DtClassList;

import org.prilarex.model.IVModel;

public class DtGetClassListResultConverter implements
		IDtProtocolResultConverter {

	@Override
	public IVModel convert(String source) throws JSONException {
		JSONArray arr = new JSONArray(source);
		DtClassList classes = new DtClassList();
		for (int i = 0, count = arr.length(); i < count; i++) {
			JSONObject o = arr.getJSONObject(i);
			DtClass cls = new DtClass();
			// id and title are required, and a missing one throws JSONException. image is optional
			// and defaults to an empty string.
			cls.setId(o.getInt("id"));
			cls.setTitle(o.getString("title"));
			cls.setIcon(o.optString("image", ""));
			classes.add(cls);
		}
		return classes;
	}

}
