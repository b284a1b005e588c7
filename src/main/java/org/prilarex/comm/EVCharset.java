/*
 * Charset choices; VCharset maps each one to a Java charset name.
 */
package org.prilarex.comm;

public enum EVCharset {
	UTF_8,GBK
}
