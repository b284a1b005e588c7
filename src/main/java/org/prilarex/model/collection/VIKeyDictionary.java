/*
 * Fixed-capacity int-keyed dictionary backed by an Object array, where the slot index is the key
 * and a null slot means no entry. The array is allocated lazily through getValues. mRealSize
 * counts the non-null slots and is kept in step by put, remove and clear. Iteration walks every
 * slot and yields null for empty ones, which merge skips. Merging requires another int-keyed
 * dictionary with the same capacity.
 */
package org.prilarex.model.collection;

import java.util.Iterator;

import org.prilarex.model.VModelOperateException;

public class VIKeyDictionary implements IVIKeyDictionary {

    /**
     * Visits every slot index from 0 to mAllocSize - 1, whether the slot is filled or not.
     */
    private class VIKeyDictionaryIterator implements Iterator<VIKeyDictionaryEntry> {

        private int mCur;

        @Override
        public boolean hasNext() {
            return mCur < mAllocSize;
        }

        @Override
        public VIKeyDictionaryEntry next() {
            VIKeyDictionaryEntry entry = null;
            // An empty slot, or an array that was never allocated, yields null instead of being
            // skipped, so callers must null-check each entry; the cursor advances either way.
            if(mValues != null && mValues[mCur] != null){
                entry = new VIKeyDictionaryEntry(mCur, mValues[mCur]);
            }
            mCur++;
            return entry;
        }

        @Override
        public void remove() {
            //不支持通过iterator删除
        }
    }


    //默认容量
    private static final int DEFAULT_ALLOC_SIZE = 0;


    /**
     * One slot per key; stays null until getValues first runs.
     */
    private Object[] mValues;
    /**
     * Number of non-null slots, which count() returns.
     */
    private int mRealSize;
    //分配的容量
    private int mAllocSize;


    /**
     * With the default capacity of 0, every key is out of bounds, so get, put and remove throw for
     * any key.
     */
    public VIKeyDictionary(){
        mAllocSize = DEFAULT_ALLOC_SIZE;
    }

    /**
     * Capacity is set only here; no method grows it.
     */
    public VIKeyDictionary(int allocSize){
        mAllocSize = allocSize;
    }


    /**
     * Creates the array at full capacity on first use.
     */
    private Object[] getValues(){
        if(mValues == null){
            mValues = new Object[mAllocSize];
        }
        return mValues;
    }


    @Override
    public Object get(int key) {
        // The bounds check runs before allocation, so an out-of-range key throws without creating
        // the array.
        VCollectionUtil.checkBounds(key, mAllocSize);

        Object value = getValues()[key];
        // An empty slot throws instead of returning null.
        VCollectionUtil.checkGetValue(key, value);
        return value;
    }

    @Override
    public void put(int key, Object value) {
        VCollectionUtil.checkBounds(key, mAllocSize);

        Object[] values = getValues();
        // The counter compares the old and new slot contents. Capacity 4: put(2, x) gives count 1,
        // put(2, y) keeps 1, and put(2, null) drops it to 0, so putting null works as a removal.
        if(value != null){
            // A raw Integer, Boolean or similar value throws before any state changes.
            VCollectionUtil.checkPutValue(key, value);
            if(values[key] == null){
                //添加成功，数量增加1
                mRealSize ++;
            }
        }else{
            if(values[key] != null){
                //删除成功，数量减少1
                mRealSize --;
            }
        }
        values[key] = value;
    }

    @Override
    public void set(int key, Object value) {
        put(key, value);
    }

    @Override
    public boolean has(int key) {
        //如果mValues为null必定不存在任何值，不需要检查越界
        boolean has = false;
        if(mValues != null){
            // Once the array exists, an out-of-range key throws instead of returning false.
            VCollectionUtil.checkBounds(key, mAllocSize);
            
            has = getValues()[key] != null;
        }
        return has;
    }

    @Override
    public void remove(int key) {
        VCollectionUtil.checkBounds(key, mAllocSize);

        Object[] values = getValues();
        // Only a filled slot decrements the counter, so removing an empty key is a no-op.
        if(values[key] != null){
            mRealSize --;
            values[key] = null;
        }
    }


    @Override
    public int getAllocSize() {
        return mAllocSize;
    }

    @Override
    public void merge(IVCollection data) {
        // Wrong collection types and capacity mismatches are rejected before anything is written.
        if(!(data instanceof IVIKeyDictionary)){
            throw new VModelOperateException("collection不匹配");
        }
        
        if(data.getAllocSize() != mAllocSize){
            throw new VModelOperateException("IVIKeyDictionary长度不匹配");
        }

        IVIKeyDictionary dictionary = (IVIKeyDictionary) data;
        for(VIKeyDictionaryEntry entry: dictionary){
            // Entries overwrite matching keys, keys absent from the source keep their values, and
            // each value passes through put's type check.
            if(entry != null){
                put(entry.getKey(), entry.getValue());
            }
        }

    }

    @Override
    public void replace(IVCollection data) {
        // Clearing first leaves only the source's entries. If merge then throws on a type or
        // capacity mismatch, this dictionary stays empty.
        clear();
        merge(data);
    }

    @Override
    public int count() {
        return mRealSize;
    }

    @Override
    public void clear() {
        // An array that was never allocated holds nothing, so clearing skips it and creates no
        // array.
        if(mValues != null){
            mRealSize = 0;
            for(int i = 0; i < mAllocSize; i++){
                mValues[i] = null;
            }
        }
    }


    @Override
    public Iterator<VIKeyDictionaryEntry> iterator() {
        return new VIKeyDictionaryIterator();
    }
}
