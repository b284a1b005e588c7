/*
 * Growable list backed by an ArrayList that is created on first use, with the stored capacity used
 * only as the ArrayList's initial size. Operations delegate to ArrayList, so bad indexes raise
 * IndexOutOfBoundsException, except for get before allocation, which throws
 * VModelOperateException. Unlike the dictionaries, stored values are not type-checked, and null or
 * raw numbers are accepted.
 */
package org.prilarex.model.collection;

import java.util.ArrayList;
import java.util.Iterator;

import org.prilarex.model.VModelOperateException;

public class VList implements IVList {

    //默认容量
    private static final int DEFAULT_ALLOC_SIZE = 20;

    private ArrayList<Object> mValues;
    /**
     * Initial capacity reported by getAllocSize; count can exceed it because the list grows.
     */
    private int mAllocSize;

    public VList(){
        mAllocSize = DEFAULT_ALLOC_SIZE;
    }

    public VList(int allocSize){
        mAllocSize = allocSize;
    }



    private ArrayList<Object> getValues(){
        if(mValues == null){
            mValues = new ArrayList<>(mAllocSize);
        }
        return mValues;
    }

    @Override
    public Object get(int index) {
        // Before anything is stored, get reports a bound of 0 without allocating the list.
        if(mValues == null){
            throw VCollectionUtil.outOfBoundsException(index, 0);
        }
        return getValues().get(index);
    }

    @Override
    public void insert(int index, Object value) {
        // Valid indexes run from 0 to count(); later elements shift right by one.
        getValues().add(index, value);
    }

    @Override
    public void set(int index, Object value) {
        getValues().set(index, value);
    }

    @Override
    public void add(Object value) {
        getValues().add(value);
    }

    @Override
    public void remove(int index) {
        getValues().remove(index);
    }

    @Override
    public void remove(Object value) {
        // Removes only the first element equal to value and does nothing if none matches.
        getValues().remove(value);
    }

    @Override
    public void merge(IVCollection data) {
        // Appends every source element after the existing ones, in iteration order, keeping
        // duplicates.
        if(!(data instanceof IVList)){
            throw new VModelOperateException("collection类型不匹配");
        }
        IVList list = (IVList) data;
        for(Object value: list){
            add(value);
        }
    }

    @Override
    public void replace(IVCollection data) {
        // Afterwards the list holds only the source's elements, in order; on a type mismatch it is
        // left empty.
        clear();
        merge(data);
    }

    @Override
    public int count() {
        // count, clear and iterator create the empty list if it does not exist yet.
        return getValues().size();
    }

    @Override
    public void clear() {
        getValues().clear();
    }

    @Override
    public int getAllocSize() {
        // Returns the constructor's hint, not the ArrayList's current capacity.
        return mAllocSize;
    }



    @Override
    public Iterator<Object> iterator() {
        return getValues().iterator();
    }
}
