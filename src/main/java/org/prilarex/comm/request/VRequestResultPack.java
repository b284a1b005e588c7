/*
 * Holds one request outcome: success flag, code, text and response model, all set in the
 * constructor with no setters. The model is null on failures built by the requesters.
 */
package org.prilarex.comm.request;

import org.prilarex.model.IVModel;

public class VRequestResultPack implements IVRequestResultPack {
	private boolean mSucceed;
	private int mCode;
	private String mText;
	private IVModel mResponseModel;

	public VRequestResultPack(boolean succeed,int code,String text,IVModel responseModel){
		mSucceed = succeed;
		mCode = code;
		mText = text;
		mResponseModel = responseModel;
	}

	@Override
	public boolean isSucceed() {
		return mSucceed;
	}

	@Override
	public int getCode() {
		return mCode;
	}

	@Override
	public String getText() {
		return mText;
	}

	@Override
	public IVModel getResponseModel() {
		return mResponseModel;
	}
}
