/*
 * Contract for answering a file request, given the output IO, the handler chosen for it and the
 * request model with its files.
 */
package org.prilarex.comm.response;

import org.prilarex.comm.model.IVFileRequestModel;
import org.prilarex.comm.response.io.IVTextResponseIO;

public interface IVFileResponder extends IVResponseConfigurable,IVResponder{
	@SuppressWarnings("rawtypes")
	public void response(IVTextResponseIO io, IVFileResponseHandler fileHandler, IVFileRequestModel fileRequestModel);
}
