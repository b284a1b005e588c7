/*
 * Describes one request before it is sent: channel kind, protocol, the model to send, how the
 * response body is handled, and the class the body is read as.
 */
package org.prilarex.comm.request;

import org.prilarex.model.IVModel;

public interface IVTextRequestPack {
	/**
	 * 获得通道IO类型
	 * @return
	 */
	EVRequestIOType getIOType();
	/**
	 * 获得模块
	 * @return
	 */
	int getProtocol();

	/**
	 * 请求的Model
	 * @return
	 */
	IVModel getRequestModel();

	/**
	 * response到来后的合并操作动作。
	 */
	EVModelOperation getModelOperation();

	/**
	 * 预定义的ResponseModel类型。合并操作时取自请求Model(或MultipleModel中的第一个)的类型
	 * @return
	 */
	Class<? extends IVModel> getResponseModelClass();
}
