/*
 * Text request pack plus a file list; VFileRequester passes that list both into the request model
 * and to the IO write call.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.file.VCommFileList;
import org.prilarex.model.IVModel;

public class VFileRequestPack extends VTextRequestPack implements IVFileRequestPack {
	private VCommFileList mFileList;

	public VFileRequestPack(EVRequestIOType ioType, int protocol,
			IVModel requestModel, EVModelOperation modelOperation,
			Class<? extends IVModel> responseModelClass, VCommFileList fileList) {
		super(ioType, protocol, requestModel, modelOperation, responseModelClass);
		// The list is kept by reference, not copied.
		mFileList = fileList;
	}

	@Override
	public VCommFileList getFileList() {
		return mFileList;
	}
}
