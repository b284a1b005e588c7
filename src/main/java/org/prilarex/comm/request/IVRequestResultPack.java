package org.prilarex.comm.request;

import org.prilarex.model.IVModel;

/**
 * The result of one request. It is marked succeeded when the code equals the config's succeed
 * code.
 */
public interface IVRequestResultPack {
	/**
	 * 是否成功
	 */
	boolean isSucceed();

	/**
	 * 返回状态码
	 * @return
	 */
	int getCode();

	/**
	 * 返回文本信息
	 * @return
	 */
	String getText();

	/**
	 * 获得返回的Model数据
	 * @return
	 */
	IVModel getResponseModel();
}
