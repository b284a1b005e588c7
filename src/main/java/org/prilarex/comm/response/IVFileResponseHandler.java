/*
 * Contract for handling a file request: it takes the decoded body model and the uploaded files,
 * and returns the reply body.
 */
package org.prilarex.comm.response;

import org.prilarex.comm.VCommException;
import org.prilarex.comm.file.VCommFileList;
import org.prilarex.model.IVModel;

public interface IVFileResponseHandler<T extends IVModel> extends IVResponseConfigurable {
	public IVModel handle(T model,VCommFileList fileList) throws VCommException;
}
