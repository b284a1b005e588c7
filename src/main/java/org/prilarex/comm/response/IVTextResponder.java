/*
 * Contract for answering a text request, given the output IO, the handler chosen for it and the
 * request model.
 */
package org.prilarex.comm.response;

import org.prilarex.comm.model.IVRequestModel;
import org.prilarex.comm.response.io.IVTextResponseIO;

public interface IVTextResponder extends IVResponseConfigurable,IVResponder{
	@SuppressWarnings("rawtypes")
	public void response(IVTextResponseIO io, IVTextResponseHandler textHandler, IVRequestModel requestModel);
}
