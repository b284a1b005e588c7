/*
 * Wraps an org.json array so callers only ever see this package's JSONException, which carries the
 * original message. Elements come back wrapped in this package's JSONObject.
 */
package com.dt.news.client.json;

/**
 * JSON array read by the converters, handed on to the platform's org.json.
 */
public class JSONArray {

    private final org.json.JSONArray mArray;

    public JSONArray(String source) throws JSONException {
        try {
            mArray = new org.json.JSONArray(source);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Package-private so JSONObject.getJSONArray can wrap an array it has already parsed, without
     * parsing it again.
     */
    JSONArray(org.json.JSONArray array) {
        mArray = array;
    }

    public int length() {
        return mArray.length();
    }

    /**
     * An index out of range or an element that is not an object raises JSONException.
     */
    public JSONObject getJSONObject(int index) throws JSONException {
        try {
            return new JSONObject(mArray.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return mArray.toString();
    }
}
