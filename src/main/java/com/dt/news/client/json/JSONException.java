/*
 * Checked exception that carries only a message string.
 */
package com.dt.news.client.json;

public class JSONException extends Exception {

    public JSONException(String message) {
        super(message);
    }

}
