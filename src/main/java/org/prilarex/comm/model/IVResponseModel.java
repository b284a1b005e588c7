package org.prilarex.comm.model;

/**
 * A response is a request envelope that also has a status code and a text.
 */
public interface IVResponseModel extends IVRequestModel {
	/**
	 * 状态码
	 * @return
	 */
	int getCode();

	/**
	 * 说明文本
	 * @return
	 */
	String getText();
}
