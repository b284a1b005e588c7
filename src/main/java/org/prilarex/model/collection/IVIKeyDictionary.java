/*
 * Collection keyed by int slots and iterable as key-value entries; set behaves the same as put.
 */
package org.prilarex.model.collection;

public interface IVIKeyDictionary extends IVCollection, Iterable<VIKeyDictionaryEntry>{

    Object get(final int key);

    void put(final int key, final Object value);

    /**
     * 等同于put，为了提供统一的setter风格
     */
    void set(final int key, final Object value);

    boolean has(final int key);

    void remove(final int key);
}
