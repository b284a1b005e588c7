/*
 * Channel kind a request pack names: HTTP or socket.
 */
package org.prilarex.comm.request;

public enum EVRequestIOType {
	HTTP,SOCKET
}
