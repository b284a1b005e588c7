/*
 * Tells whether a string is null or has no characters; a string of spaces counts as not empty.
 */
package org.prilarex.util;

/**
 * String helpers.
 */
public class VStringUtil {

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
