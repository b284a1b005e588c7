package org.prilarex.model.collection;

/**
 * One string-keyed pair, such as a request parameter.
 */
public class VSKeyDictionaryEntry {

    private final String mKey;
    private final Object mValue;

    /**
     * Immutable; key and value are stored as given, with no null check.
     */
    public VSKeyDictionaryEntry(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public Object getValue() {
        return mValue;
    }
}
