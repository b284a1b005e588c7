/*
 * Request model that may also hold a list of files sent alongside its body.
 */
package org.prilarex.comm.model;

import org.prilarex.comm.file.VCommFileList;

public interface IVFileRequestModel extends IVRequestModel {
	/**
	 * 获得文件列表
	 * @return
	 */
	VCommFileList getFileList();

	/**
	 * 是否包含文件列表
	 * @return
	 */
	boolean hasFileList();
}
