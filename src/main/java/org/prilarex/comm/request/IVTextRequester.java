package org.prilarex.comm.request;

import org.prilarex.comm.request.io.IVTextRequestIO;

/**
 * Sends one text request and turns the response into a result pack.
 */
public interface IVTextRequester extends IVRequestConfigurable {
	/**
	 * 发送请求数据包
	 * @param ctrl
	 * @param pack
	 * @return
	 */
	IVRequestResultPack request(IVTextRequestIO ctrl, IVTextRequestPack pack);
}
