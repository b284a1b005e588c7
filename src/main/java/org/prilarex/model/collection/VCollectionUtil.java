/*
 * Builds the VModelOperateException instances that the collections throw, and holds the checks
 * they run before reads and writes: key bounds, null reads, and raw number or Boolean values. Each
 * check throws the built exception on failure and returns normally otherwise. The int and String
 * overloads apply the same rules and differ only in how the key appears in the message.
 */
package org.prilarex.model.collection;

import org.prilarex.model.VModelOperateException;

public class VCollectionUtil {

    //返回异常

    public static VModelOperateException nullValueException(final int key){
        return new VModelOperateException(key + " 的值为null");
    }

    public static VModelOperateException typeErrorException(final int key){
        return new VModelOperateException(key + " 的值错误,不能put数字或bool,应该使用VInt,VLong,VFloat,VDouble,VBool等封装类");
    }

    public static VModelOperateException nullValueException(final String key){
        return new VModelOperateException(key + " 的值为null");
    }

    public static VModelOperateException typeErrorException(final String key){
        return new VModelOperateException(key + " 的值错误,不能put数字或bool,应该使用VInt,VLong,VFloat,VDouble,VBool等封装类");
    }


    public static VModelOperateException outOfBoundsException(final int key, final int size){
        return new VModelOperateException(key + " 超出数组范围" + size);
    }

    //限制检查

    /**
     * 检查越界
     */
    public static void checkBounds(final int key, final int allocSize){
        // Valid keys run from 0 to allocSize - 1; with allocSize 4, key 4 and key -1 both throw,
        // and with allocSize 0 every key throws.
        if(key >= allocSize || key < 0){
            throw outOfBoundsException(key, allocSize);
        }
    }

    public static void checkPutValue(final int key, final Object value){
        // Rejects boxed primitives such as Integer, Long or Boolean. VInt, VBool and the other
        // wrappers pass because they are not Number or Boolean subclasses. null also passes, since
        // instanceof is false for null.
        if(value instanceof Number || value instanceof Boolean){
            throw typeErrorException(key);
        }
    }


    public static void checkGetValue(final int key, final Object value){
        // A missing value throws instead of returning null, so callers probe with has() first.
        if(value == null){
            throw nullValueException(key);
        }
    }


    public static void checkPutValue(final String key, final Object value){
        // Same rule as the int-keyed overload.
        if(value instanceof Number || value instanceof Boolean){
            throw typeErrorException(key);
        }
    }


    public static void checkGetValue(final String key, final Object value){
        if(value == null){
            throw nullValueException(key);
        }
    }
}
