/*
 * Request config contract that also names the task class VClientManager instantiates for each
 * async request.
 */
package org.prilarex.client;

import org.prilarex.comm.request.IVRequestConfig;

public interface IVClientConfig extends IVRequestConfig {

	public void setRequestTaskClass(Class<? extends IVRequestTask> requestTaskClass);

	public Class<? extends IVRequestTask> getRequestTaskClass();
	

}
