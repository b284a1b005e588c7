/*
 * Checked exception declared by model serialize and deserialize.
 */
package org.prilarex.model;

public class VModelException extends Exception {

	public VModelException(String msg) {
		super(msg);
	}
}
