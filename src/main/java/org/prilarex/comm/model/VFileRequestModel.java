/*
 * Request model that stores the file list under extra key 4 and reports data type 3, where plain
 * requests use 1 and responses use 2.
 */
package org.prilarex.comm.model;

import org.prilarex.comm.file.VCommFileList;
import org.prilarex.model.IVModel;

public class VFileRequestModel extends VRequestModel implements IVFileRequestModel {
	public static final int DATA_TYPE = 3;
	private static final int KEY_FILELIST = 4;//文件列表

	public VFileRequestModel() {
	}

	public VFileRequestModel(int protocol, long tag, IVModel body, VCommFileList files) {
		super(protocol, tag, body);
		// The super constructor has already called getDefineDataType, so KEY_TYPE holds 3 before
		// the file list is added.
		putModel(KEY_FILELIST, files);
	}

	public VFileRequestModel(int protocol, IVModel body, VCommFileList files) {
		super(protocol, body);
		putModel(KEY_FILELIST, files);
	}

	@Override
	public VCommFileList getFileList() {
		return (VCommFileList) getModel(KEY_FILELIST, VCommFileList.class);
	}

	@Override
	public boolean hasFileList() {
		return has(KEY_FILELIST);
	}

	@Override
	protected int getDefineDataType() {
		return DATA_TYPE;
	}

	@Override
	protected int getMemberCount() {
		// Four base keys, 0 to 3, plus file list key 4.
		return 4 + 1;
	}
}
