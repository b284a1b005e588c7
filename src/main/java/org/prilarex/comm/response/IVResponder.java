/*
 * Contract for writing a finished response model to a text output IO.
 */
package org.prilarex.comm.response;

import org.prilarex.comm.model.IVResponseModel;
import org.prilarex.comm.response.io.IVTextResponseIO;

public interface IVResponder {
	
	public void response(IVTextResponseIO io, IVResponseModel responseData);
}
