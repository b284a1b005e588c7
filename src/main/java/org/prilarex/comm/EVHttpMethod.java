/*
 * HTTP method choices; VCommConfig defaults to HTTP_ALL.
 */
package org.prilarex.comm;

public enum EVHttpMethod {
	HTTP_GET,HTTP_POST,HTTP_ALL
}
