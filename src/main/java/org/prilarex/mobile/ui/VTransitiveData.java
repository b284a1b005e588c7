/*
 * A string-keyed bag of arbitrary values handed between UI pieces, with one reserved slot for main
 * data; put and putMainData return this so calls can chain.
 */
package org.prilarex.mobile.ui;

import java.util.HashMap;

public class VTransitiveData {

	/**
	 * Main data lives in the same map, so put with this key replaces it.
	 */
	private static final String TAG_MAIN_DATA = "mainData";

	private HashMap<String, Object> mValues = new HashMap<String, Object>();

	public Object get(Object key) {
		return mValues.get(key);
	}

	public Object getMainData() {
		return mValues.get(TAG_MAIN_DATA);
	}

	public boolean containsKey(Object key) {
		return mValues.containsKey(key);
	}

	public VTransitiveData putMainData(Object value) {
		return this.put(TAG_MAIN_DATA, value);
	}

	public VTransitiveData put(String key, Object value) {
		mValues.put(key, value);
		return this;
	}

	public boolean containsValue(Object value) {
		return mValues.containsValue(value);
	}

	public Object remove(Object key) {
		return mValues.remove(key);
	}

	public void clear() {
		mValues.clear();
	}
}
