/*
 * Each getter delegates to the wrapped org.json object. An org.json error, such as a missing key
 * or a value of the wrong type, is rethrown as this package's JSONException with the same message.
 * Nested arrays are returned as this package's JSONArray.
 */
package com.dt.news.client.json;

/**
 * JSON object read by the converters; parsing is handed on to the platform's org.json, whose
 * errors become this package's JSONException.
 */
public class JSONObject {

    private final org.json.JSONObject mObject;

    public JSONObject(String source) throws JSONException {
        try {
            mObject = new org.json.JSONObject(source);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Package-private entry point that JSONArray.getJSONObject uses to wrap an element it already
     * holds.
     */
    JSONObject(org.json.JSONObject object) {
        mObject = object;
    }

    /**
     * org.json turns a numeric string such as "5" into 5. A value that is neither a number nor a
     * numeric string throws.
     */
    public int getInt(String name) throws JSONException {
        try {
            return mObject.getInt(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public String getString(String name) throws JSONException {
        try {
            return mObject.getString(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * A missing key gives fallback instead of throwing.
     */
    public String optString(String name, String fallback) {
        return mObject.optString(name, fallback);
    }

    public JSONArray getJSONArray(String name) throws JSONException {
        try {
            return new JSONArray(mObject.getJSONArray(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
