/*
 * Common contract for the model's collections: a capacity query, bulk merge or replace from
 * another collection, an element count, and clearing.
 */
package org.prilarex.model.collection;

public interface IVCollection {
    /**
     * 分配容量
     */
    int getAllocSize();

    /**
     * 合并
     * */
    void merge(final IVCollection data);

    /**
     * 替换
     * */
    void replace(final IVCollection data);

    /**
     * 统计所有元素
     */
    int count();

    /**
     * 清除所有元素
     */
    void clear();
}
