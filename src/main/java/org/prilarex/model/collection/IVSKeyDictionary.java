/*
 * Collection keyed by strings, with the capacity, merge and count contract of IVCollection.
 */
package org.prilarex.model.collection;

public interface IVSKeyDictionary extends IVCollection{

    Object get(final String key);

    void put(final String key, final Object value);

    boolean has(final String key);

    void remove(final String key);
}
