/*
 * Client configuration whose constructor sets VMobileRequestTask as the request task class.
 */
package org.prilarex.mobile.client;

import org.prilarex.client.VClientConfig;

/**
 * 描述 对VClientConfig的功能扩展
 * @see VClientConfig
 *
 */
public class VMobileClientConfig extends VClientConfig {
	
	public VMobileClientConfig() {
		setRequestTaskClass(VMobileRequestTask.class);
	}
}
