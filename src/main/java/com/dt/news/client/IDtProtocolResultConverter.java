/*
 * Parses one response text into a model, throwing JSONException on malformed input.
 */
package com.dt.news.client;

import com.dt.news.client.json.JSONException;

import org.prilarex.model.IVModel;

public interface IDtProtocolResultConverter {
	IVModel convert(String source) throws JSONException;
}
