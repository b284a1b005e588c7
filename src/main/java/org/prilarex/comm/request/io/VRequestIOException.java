/*
 * Checked IOException with a message only, thrown when request IO fails.
 */
package org.prilarex.comm.request.io;

import java.io.IOException;

public class VRequestIOException extends IOException {
	public VRequestIOException(String msg) {
		super(msg);
	}
}
