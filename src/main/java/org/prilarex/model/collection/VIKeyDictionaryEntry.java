/*
 * Immutable pair of an int key and its value. The serializer writes each entry under "i_" followed
 * by the key.
 */
package org.prilarex.model.collection;

/**
 * One occupied slot of an int-keyed dictionary.
 */
public class VIKeyDictionaryEntry {

    private final int mKey;
    private final Object mValue;

    public VIKeyDictionaryEntry(int key, Object value) {
        mKey = key;
        mValue = value;
    }

    public int getKey() {
        return mKey;
    }

    public Object getValue() {
        return mValue;
    }
}
