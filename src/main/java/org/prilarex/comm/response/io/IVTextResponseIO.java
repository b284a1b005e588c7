package org.prilarex.comm.response.io;

import org.prilarex.comm.response.IVResponseConfigurable;

/**
 * 文本响应类型接口
 *
 * @see IVResponseConfigurable
 */
public interface IVTextResponseIO extends IVResponseConfigurable {

	/**
	 * 输出指定的字符串
	 * @param response 要输出的字符串
	 * @return 成功返回true，失败返回false
	 */
	public boolean write(String response);

}
