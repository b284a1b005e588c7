package org.prilarex.comm.model;

import org.prilarex.model.IVModel;

/**
 * A request envelope made of protocol, tag, data type and body.
 */
public interface IVRequestModel extends IVModel {
	/**
	 * 获得数据
	 * @param modelClass
	 * @return
	 */
	IVModel getBody(Class<? extends IVModel> modelClass);
	/**
	 * 获得模块
	 * @return
	 */
	int getProtocol();

	/**
	 * 获得Tag
	 * @return
	 */
	long getTag();

	/**
	 * 提供的数据类型
	 * @return
	 */
	int getDataType();
}
