/*
 * Stores one response config; getResponseConfig returns null until setResponseConfig is called.
 */
package org.prilarex.comm.response;

public abstract class AVResponseConfigurable implements
		IVResponseConfigurable {
	
	private IVResponseConfig mResponseConfig;
	
	public void setResponseConfig(IVResponseConfig config) {
		mResponseConfig=config;
	}

	@Override
	public IVResponseConfig getResponseConfig() {
		return mResponseConfig;
	}

}
