/*
 * Adds to the common config a server timeout and a file buffer size, both plain ints with getters
 * and setters.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.IVCommConfig;

public interface IVRequestConfig extends IVCommConfig {
	/**
	 * 获得与服务器交互的超时时间
	 * @return
	 */
	int getTimeout();

	/**
	 * 设置与服务器交互的超时时间
	 * @param timeout
	 */
	void setTimeout(int timeout);

	int getFileBufferSize();
	
	void setFileBufferSize(int fileBufferSize);
}
