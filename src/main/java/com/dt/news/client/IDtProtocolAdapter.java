/*
 * The contract DtTextRequester uses to turn a protocol code into an action, query parameters and a
 * parsed result model.
 */
package com.dt.news.client;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.VModelException;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

public interface IDtProtocolAdapter {
	String getAction(int protocol);
	
	ArrayList<VSKeyDictionaryEntry> getHttpParams(int protocol,
			IVModel requestModel);
	
	IVModel convertResult(int protocol, String result) throws VModelException;
}
