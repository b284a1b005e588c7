/*
 * Text request pack that also carries the file list written with it.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.file.VCommFileList;

public interface IVFileRequestPack extends IVTextRequestPack {
	VCommFileList getFileList();
}
