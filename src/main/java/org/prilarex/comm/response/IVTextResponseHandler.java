/*
 * Contract for handling a decoded text request body and returning the reply body model.
 */
package org.prilarex.comm.response;

import org.prilarex.comm.VCommException;
import org.prilarex.model.IVModel;

public interface IVTextResponseHandler<T extends IVModel> extends IVResponseConfigurable {
	public IVModel handle(T model) throws VCommException;
}
