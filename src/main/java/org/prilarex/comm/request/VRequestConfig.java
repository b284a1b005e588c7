/*
 * Request config with a default timeout of 3000 and a default file buffer of 32 * 1024 = 32768.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.VCommConfig;

public class VRequestConfig extends VCommConfig implements IVRequestConfig {
	private static VRequestConfig DEFAULT_CONFIG = null;
	private int mTimeout = 3000;
	private int mFileBufferSize = 32 * 1024;

	public static VRequestConfig getDefaultConfig(){
		// Created on the first call and then shared, so setters on it change the config for every
		// caller of getDefaultConfig.
		if(DEFAULT_CONFIG == null)
			DEFAULT_CONFIG = new VRequestConfig();
		return DEFAULT_CONFIG;
	}
	
	@Override
	public int getTimeout() {
		return mTimeout;
	}

	@Override
	public void setTimeout(int timeout) {
		mTimeout = timeout;
	}

	@Override
	public int getFileBufferSize() {
		return mFileBufferSize;
	}

	@Override
	public void setFileBufferSize(int fileBufferSize) {
		mFileBufferSize = fileBufferSize;
	}
}
