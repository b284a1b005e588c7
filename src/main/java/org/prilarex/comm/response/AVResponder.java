/*
 * Serializes a response model in the configured format and writes it to the text IO; a
 * serialization failure is only printed, and nothing is written.
 */
package org.prilarex.comm.response;

import org.prilarex.comm.model.IVResponseModel;
import org.prilarex.comm.response.io.IVTextResponseIO;
import org.prilarex.model.VModelException;

public abstract class AVResponder extends AVResponseConfigurable implements IVResponder{
	
	public void response(IVTextResponseIO io, IVResponseModel responseModel) {
		IVResponseConfig config=getResponseConfig();
		try {
			io.write(responseModel.serialize(config.getSerializeFormat()));
		} catch (VModelException e) {
			e.printStackTrace();
		}
	}
}
