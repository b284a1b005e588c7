/*
 * Holds the request config for requesters; it stays null until setRequestConfig is called, and
 * both requesters read it on every request.
 */
package org.prilarex.comm.request;

public class AVRequestConfigurable implements IVRequestConfigurable {
	private IVRequestConfig mRequestConfig;

	@Override
	public void setRequestConfig(IVRequestConfig requestConfig) {
		mRequestConfig = requestConfig;
	}

	@Override
	public IVRequestConfig getRequestConfig() {
		return mRequestConfig;
	}
}
