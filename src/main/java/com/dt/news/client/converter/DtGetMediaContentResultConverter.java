/*
 * Parses one media object into a new DtMedia holding content, title, large image and source. All
 * four keys are required, and the id is left unset.
 */
package com.dt.news.client.converter;

import com.dt.news.client.IDtProtocolResultConverter;
import com.dt.news.client.json.JSONException;
import com.dt.news.client.json.JSONObject;
import com.dt.news.model.DtMedia;

import org.prilarex.model.IVModel;

public class DtGetMediaContentResultConverter implements
		IDtProtocolResultConverter {

	@Override
	public IVModel convert(String source) throws JSONException {
		JSONObject json = new JSONObject(source);
		DtMedia media = new DtMedia();
		media.setContent(json.getString("newstext"));
		media.setTitle(json.getString("title"));
		media.setBigImg(json.getString("contentpic"));
		media.setSource(json.getString("befrom"));
		return media;
	}

}
