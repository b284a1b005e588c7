/*
 * Unchecked exception for failed model operations, such as rejected collection types.
 */
package org.prilarex.model;

public class VModelOperateException extends RuntimeException {

	public VModelOperateException(String msg) {
		super(msg);
	}

}
