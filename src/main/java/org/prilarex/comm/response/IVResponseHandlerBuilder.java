/*
 * Maps a protocol number to a text or file handler.
 */
package org.prilarex.comm.response;

public interface IVResponseHandlerBuilder {
	public IVTextResponseHandler getTextResponseHandler(int protocol);
	
	public IVFileResponseHandler getFileResponseHandler(int protocol);
}
