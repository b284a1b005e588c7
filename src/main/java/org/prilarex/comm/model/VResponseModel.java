/*
 * Response envelope made of the request keys plus a status code at key 4 and text at key 5. It
 * reports data type 2 and counts six members.
 */
package org.prilarex.comm.model;

import org.prilarex.model.IVModel;

public class VResponseModel extends VRequestModel implements IVResponseModel {
	public static final int DATA_TYPE = 2;

	private static final int KEY_CODE = 4;//响应代码
	private static final int KEY_TEXT = 5;//错误文字

	public VResponseModel() {
	}
	
	public VResponseModel(int protocol, long tag, IVModel body, int code, String text) {
		super(protocol, tag, body);
		putInt(KEY_CODE, code);
		putString(KEY_TEXT, text);
	}

	public VResponseModel(int protocol, IVModel body, int code, String text) {
		super(protocol, body);
		putInt(KEY_CODE, code);
		putString(KEY_TEXT, text);
	}

	@Override
	public int getCode() {
		// Unlike getText, there is no has check here, so a missing code gives whatever getInt
		// returns.
		return getInt(KEY_CODE);
	}

	@Override
	public String getText() {
		if (has(KEY_TEXT))
			return getString(KEY_TEXT);
		else
			return null;
	}

	@Override
	protected int getDefineDataType() {
		return DATA_TYPE;
	}
	
	@Override
	protected int getMemberCount() {
		return super.getMemberCount() + 2;
	}
	
	public static VResponseModel getErrorResponseData(int protocol, long tag,int errorCode, String errorString) {
		// Builds a failure response with no body, keeping the caller's protocol and tag.
		return new VResponseModel(protocol, tag,null, errorCode, errorString);
	}
}
