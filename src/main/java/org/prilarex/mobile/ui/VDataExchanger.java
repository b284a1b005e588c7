package org.prilarex.mobile.ui;

import java.util.HashMap;

/**
 * 描述 用于所有使用VTransitiveData,cache作用
 * @see VTransitiveData
 *
 */
public class VDataExchanger {

	/**
	 * 描述  设置一个页面间都可以共用的标记
	 */
	public static final String TAG_DATA_EXCHANGER_ID = "VDataExchangerId";

	private static HashMap<Long, VTransitiveData> DATA_COLLECTION = new HashMap<Long, VTransitiveData>();

	private static long LAST_ID;

	/**
	 * 描述 存取内存中的id标识 将内存空间置于 id标识范围内
	 * @param data 内存空间
	 * @return 当前系统时间
	 * @see VTransitiveData
	 */
	public static long putData(VTransitiveData data) {
		// The id is the current time in milliseconds, which is never 0, the value that means "no
		// data"; within one millisecond it counts on past the last id, so every put has its own.
		long id = Math.max(System.currentTimeMillis(), LAST_ID + 1);
		LAST_ID = id;
		putData(id, data);
		return id;
	}

	/**
	 * 描述 将内存空间置于 id标识范围内
	 * @param id 标识
	 * @param data 内存空间
	 * @see VTransitiveData
	 */
	public static void putData(long id, VTransitiveData data) {
		// Putting under an existing id replaces the earlier data.
		DATA_COLLECTION.put(id, data);
	}

	/**
	 * 根据id 获取内存空间  并返回该空间
	 * @param id 标识
	 * @return 内存空间
	 * @see VTransitiveData
	 */
	public static VTransitiveData getData(long id) {
		return DATA_COLLECTION.get(id);
	}

	/**
	 * 根据id移除内存空间
	 * @param id 标识
	 */
	public static void removeData(long id) {
		// Removing an id that is not present has no effect.
		DATA_COLLECTION.remove(id);
	}
}
