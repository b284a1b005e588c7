/*
 * Request config that also stores the task class VClientManager instantiates, which defaults to
 * VRequestTask.
 */
package org.prilarex.client;

import org.prilarex.comm.request.VRequestConfig;

public class VClientConfig extends VRequestConfig implements IVClientConfig {

	private Class<? extends IVRequestTask> mRequestTaskClass;
	
	public VClientConfig() {
		super();
		mRequestTaskClass = VRequestTask.class;
	}

	@Override
	public void setRequestTaskClass(
			Class<? extends IVRequestTask> requestTaskClass) {
		// Null is accepted here, but it makes VClientManager.getRequestTask throw a
		// RuntimeException.
		mRequestTaskClass =requestTaskClass;
	}

	@Override
	public Class<? extends IVRequestTask> getRequestTaskClass() {
		return mRequestTaskClass;
	}

}
