/*
 * Index-based list of arbitrary objects, iterable in order, with removal by position or by value.
 */
package org.prilarex.model.collection;

public interface IVList extends IVCollection, Iterable<Object> {

    Object get(final int index);
    void insert(final int index, final Object value);
    void set(final int index, final Object value);
    void add(final Object value);
    void remove(final int index);
    void remove(final Object value);
}
