package org.prilarex.comm.request;

/**
 * Any object that holds a request config.
 */
public interface IVRequestConfigurable {
	/**
	 * 获得请求配置
	 * @return
	 */
	IVRequestConfig getRequestConfig();

	/**
	 * 设置请求配置
	 * @param requestConfig
	 */
	void setRequestConfig(IVRequestConfig requestConfig);
}
