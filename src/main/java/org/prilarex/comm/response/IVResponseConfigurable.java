/*
 * Contract for objects that receive and expose a response config.
 */
package org.prilarex.comm.response;

public interface IVResponseConfigurable {
	public void setResponseConfig(IVResponseConfig config);
	
	public IVResponseConfig getResponseConfig();
}
