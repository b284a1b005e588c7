/*
 * String-keyed dictionary backed by a lazily created HashMap. Storing null removes the key, and
 * reading a missing key throws. Writes reject raw numbers and Booleans, as the int-keyed
 * dictionary does, and the capacity only sizes the map at creation.
 */
package org.prilarex.model.collection;

import java.util.HashMap;

public class VSKeyDictionary implements IVSKeyDictionary {

    //默认容量
    private static final int DEFAULT_ALLOC_SIZE = 20;



    private HashMap<String, Object> mValues;
    private int mAllocSize;


    /**
     * Leaves mAllocSize at 0, which getValues passes to the HashMap as its initial capacity.
     */
    public VSKeyDictionary(){
    }

    public VSKeyDictionary(int allocSize){
        mAllocSize = allocSize;
    }



    private HashMap<String, Object> getValues(){
        if(mValues == null){
            mValues = new HashMap<>(mAllocSize);
        }
        return mValues;
    }


    @Override
    public Object get(String key) {
        // put never stores null, so a null here means the key is absent, and checkGetValue throws
        // for it.
        Object value = getValues().get(key);
        VCollectionUtil.checkGetValue(key, value);
        return value;
    }

    @Override
    public void put(String key, Object value) {
        // A null key is ignored without error.
        if(key != null){
            if(value == null){
                getValues().remove(key);
            }else{
                VCollectionUtil.checkPutValue(key, value);
                // The type check runs before the write, so a rejected value leaves any earlier
                // value for the key in place.
                getValues().put(key, value);
            }
        }
    }

    @Override
    public boolean has(String key) {
        return getValues().containsKey(key);
    }

    @Override
    public void remove(String key) {
        getValues().remove(key);
    }

    @Override
    public void merge(IVCollection data) {
        // The cast requires a VSKeyDictionary, and any other type throws ClassCastException. Keys
        // present in both maps take the source's value.
        getValues().putAll(((VSKeyDictionary) data).getValues());
    }

    @Override
    public void replace(IVCollection data) {
        // Afterwards only the source's entries remain; if the cast fails, this dictionary is left
        // empty.
        clear();
        merge(data);
    }

    @Override
    public int count() {
        return getValues().size();
    }

    @Override
    public void clear() {
        getValues().clear();
    }

    @Override
    public int getAllocSize() {
        // Returns the constructor argument, or 0 for the no-argument constructor.
        return mAllocSize;
    }
}
