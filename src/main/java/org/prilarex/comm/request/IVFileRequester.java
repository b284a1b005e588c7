package org.prilarex.comm.request;

import org.prilarex.comm.request.io.IVFileRequestIO;

/**
 * Sends one request that carries files.
 */
public interface IVFileRequester extends IVRequestConfigurable{
	/**
	 * 发送请求包
	 * @param ctrl
	 * @param requestPack
	 * @return
	 */
	IVRequestResultPack request(IVFileRequestIO ctrl,IVFileRequestPack requestPack);
}
