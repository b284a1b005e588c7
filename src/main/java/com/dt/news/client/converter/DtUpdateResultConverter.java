/*
 * Parses the update-check response object into a DtUpdateInfo. The keys version, url, context and
 * type are all required, and context is stored as the content.
 */
package com.dt.news.client.converter;

import com.dt.news.client.IDtProtocolResultConverter;
import com.dt.news.client.json.JSONException;
import com.dt.news.client.json.JSONObject;
import com.dt.news.model.DtUpdateInfo;

import org.prilarex.model.IVModel;

public class DtUpdateResultConverter implements IDtProtocolResultConverter {

	@Override
	public IVModel convert(String source) throws JSONException {
		JSONObject jo = new JSONObject(source);
		DtUpdateInfo updateInfo = new DtUpdateInfo();
		updateInfo.setVersion(jo.getString("version"));
		updateInfo.setUrl(jo.getString("url"));
		updateInfo.setContent(jo.getString("context"));
		// type is read as an int, unlike the string fields above.
		updateInfo.setType(jo.getInt("type"));
		return updateInfo;
	}
	
}
