/*
 * Integer codes for each request kind. DtProtocolAdapter switches on these codes to pick the
 * action, the parameter generator and the parser.
 */
package com.dt.news.client;

public class DtProtocol {
	public static final int PROTOCOL_GET_CLASS_LIST = 1;
	public static final int PROTOCOL_GET_MEDIA_LIST = 2;
	public static final int PROTOCOL_GET_MEDIA_CONTENT = 3;
	public static final int PROTOCOL_GET_HOME = 4;
	public static final int PROTOCOL_UPDATE = 5;
	
}
