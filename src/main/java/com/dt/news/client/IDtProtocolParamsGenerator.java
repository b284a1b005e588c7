/*
 * Builds query key-value pairs from a request model. A request model of the wrong type may throw
 * ClassCastException.
 */
package com.dt.news.client;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

public interface IDtProtocolParamsGenerator {
	ArrayList<VSKeyDictionaryEntry> generator(IVModel requestModel) throws ClassCastException;
}
