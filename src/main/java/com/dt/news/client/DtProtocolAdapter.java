/*
 * Translates a protocol code into what DtTextRequester needs: the action name that begins the
 * query, query parameters built from the request model, and a parser that turns the response text
 * into a model. All three methods switch on the same DtProtocol codes. Each call creates a fresh
 * generator or converter, so nothing is shared between requests.
 */
package com.dt.news.client;

import com.dt.news.client.converter.DtGetClassListResultConverter;
import com.dt.news.client.converter.DtGetHomeResultConverter;
import com.dt.news.client.converter.DtGetMediaContentResultConverter;
import com.dt.news.client.converter.DtGetMediaListConverter;
import com.dt.news.client.converter.DtUpdateResultConverter;
import com.dt.news.client.generator.DtGetHomeGenerator;
import com.dt.news.client.generator.DtGetMediaContentGenerator;
import com.dt.news.client.generator.DtGetMediaListGenerator;
import com.dt.news.client.generator.DtUpdateGenerator;
import com.dt.news.client.json.JSONException;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.VModelException;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

public class DtProtocolAdapter implements IDtProtocolAdapter {

	@Override
	public String getAction(int protocol) {
		// An unknown code leaves the action null.
		String action = null;
		switch (protocol) {
		case DtProtocol.PROTOCOL_GET_CLASS_LIST:
			action = "getNewsClass";
			break;
		case DtProtocol.PROTOCOL_GET_MEDIA_LIST:
			action = "getNewsList";
			break;
		case DtProtocol.PROTOCOL_GET_MEDIA_CONTENT:
			action = "getNewsContent";
			break;
		case DtProtocol.PROTOCOL_GET_HOME:
			action = "getNewsClassAndList";
			break;
		case DtProtocol.PROTOCOL_UPDATE:
			action = "AppUpdate";
			break;
			
		default:
			break;
		}
		return action;
	}

	@Override
	public ArrayList<VSKeyDictionaryEntry> getHttpParams(int protocol,
			IVModel requestModel) {
		ArrayList<VSKeyDictionaryEntry> params = null;
		// GET_CLASS_LIST has no generator, so it returns null, as any unknown code does.
		// DtTextRequester turns null into an empty parameter string.
		IDtProtocolParamsGenerator generator = null;
		switch (protocol) {
		case DtProtocol.PROTOCOL_GET_MEDIA_LIST:
			generator = new DtGetMediaListGenerator();
			break;
		case DtProtocol.PROTOCOL_GET_MEDIA_CONTENT:
			generator = new DtGetMediaContentGenerator();
			break;
		case DtProtocol.PROTOCOL_GET_HOME:
			generator = new DtGetHomeGenerator();
			break;
		case DtProtocol.PROTOCOL_UPDATE:
			generator = new DtUpdateGenerator();
			break;

		default:
			break;
		}
		if (generator != null) {
			// Generators declare ClassCastException, so a request model of the wrong type fails
			// here. DtTextRequester catches it as a general error.
			params = generator.generator(requestModel);
		}
		return params;
	}

	@Override
	public IVModel convertResult(int protocol, String result) throws VModelException {
		IVModel model = null;
		IDtProtocolResultConverter converter = null;
		switch (protocol) {
		case DtProtocol.PROTOCOL_GET_CLASS_LIST:
			converter = new DtGetClassListResultConverter();
			break;
		case DtProtocol.PROTOCOL_GET_MEDIA_LIST:
			converter = new DtGetMediaListConverter();
			break;
		case DtProtocol.PROTOCOL_GET_MEDIA_CONTENT:
			converter = new DtGetMediaContentResultConverter();
			break;
		case DtProtocol.PROTOCOL_GET_HOME:
			converter = new DtGetHomeResultConverter();
			break;
		case DtProtocol.PROTOCOL_UPDATE:
			converter = new DtUpdateResultConverter();
			break;

		default:
			break;
		}
		if (converter != null) {
			// An unknown code skips parsing and returns a null model.
			try {
				model = converter.convert(result);
			} catch (JSONException e) {
				e.printStackTrace();
				// The JSON error is logged and replaced by a VModelException with a fixed message,
				// which DtTextRequester reports as a parse failure.
				throw new VModelException("格式错误");
			}
		}
		return model;
	}

}
