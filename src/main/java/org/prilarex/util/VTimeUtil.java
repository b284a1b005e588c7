package org.prilarex.util;

/**
 * Time helpers.
 */
public class VTimeUtil {

	/**
	 * Wall-clock time in milliseconds.
	 */
	public static long timeMillis() {
		// Follows the device clock, so it jumps when the clock is set.
		return System.currentTimeMillis();
	}
}
