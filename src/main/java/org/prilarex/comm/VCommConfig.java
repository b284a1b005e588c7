/*
 * Mutable, field-backed implementation of IVCommConfig whose constructor sets every default. Each
 * getter returns the stored value and each setter overwrites it without validation, so null or
 * out-of-range values are kept as given. Nothing is synchronized, so sharing one instance across
 * threads while changing it gives no visibility guarantee.
 */
package org.prilarex.comm;

import org.prilarex.model.serialize.EVSerializeFormat;

public class VCommConfig implements IVCommConfig {
	private boolean mDebug;
	private int mSucceedCode;
	private int mProgramBugCode;
	private EVCharset mCharset;
	private int mReadBufferSize;
	private EVSerializeFormat mSerializeFormat;
	private EVHttpMethod mRequestHttpMethod;
	private String mHttpFieldName;
	private boolean mHasHttpTextIo;
	private boolean mHasHttpFileIo;
	private boolean mHasSocketTextIo;
	private boolean mHasSocketFileIo;
	private String mHttpTextUrl;
	private String mHttpFileUrl;
	private String mSocketTextHost;
	private String mSocketFileHost;
	private int mSocketTextPort;
	private int mSocketFilePort;
	
	public VCommConfig() {
		super();
		mDebug=false;
		// The two result-code defaults differ (1 versus 0), so the two outcomes stay
		// distinguishable unless a setter makes them equal.
		mSucceedCode=1;
		mProgramBugCode=0;
		mCharset=EVCharset.UTF_8;
		// Default read buffer size is 1024; setReadBufferSize accepts any int, including zero or
		// negative values.
		mReadBufferSize=1024;
		mSerializeFormat=EVSerializeFormat.FAST_JSON;
		mRequestHttpMethod=EVHttpMethod.HTTP_ALL;
		// The HTTP field name defaults to content.
		mHttpFieldName="content";
		// By default only the HTTP text channel is flagged on; file and socket channels are
		// enabled through setIoType.
		mHasHttpTextIo=true;
		mHasHttpFileIo=false;
		mHasSocketTextIo=false;
		mHasSocketFileIo=false;
		// Endpoints default to the local machine, and both socket channels share one port.
		mHttpTextUrl="http://127.0.0.1/";
		mHttpFileUrl="http://127.0.0.1/";
		mSocketTextHost="127.0.0.1";
		mSocketFileHost="127.0.0.1";
		mSocketTextPort=9337;
		mSocketFilePort=9337;
	}

	@Override
	public void setDebug(boolean isDebug) {
		this.mDebug=isDebug;
	}

	@Override
	public boolean isDebug() {
		return mDebug;
	}

	@Override
	public int getSucceedCode() {
		return mSucceedCode;
	}

	@Override
	public void setSucceedCode(int succeedCode) {
		this.mSucceedCode=succeedCode;
	}

	@Override
	public int getProgramBugCode() {
		return mProgramBugCode;
	}

	@Override
	public void setProgramBugCode(int programCode) {
		this.mProgramBugCode=programCode;
	}

	@Override
	public EVCharset getCharset() {
		return mCharset;
	}

	@Override
	public void setCharset(EVCharset charset) {
		// Null is stored as given; VCharset.getCharsetString then maps it to UTF-8.
		this.mCharset=charset;
	}

	@Override
	public int getReadBufferSize() {
		return mReadBufferSize;
	}

	@Override
	public void setReadBufferSize(int readBufferSize) {
		this.mReadBufferSize=readBufferSize;
	}

	@Override
	public EVSerializeFormat getSerializeFormat() {
		return mSerializeFormat;
	}

	@Override
	public void setSerializeFormat(EVSerializeFormat serializeFormat) {
		this.mSerializeFormat=serializeFormat;
	}

	@Override
	public EVHttpMethod getRequestHttpMethod() {
		return mRequestHttpMethod;
	}

	@Override
	public void setRequestHttpMethod(EVHttpMethod requestHttpMethod) {
		this.mRequestHttpMethod=requestHttpMethod;
	}

	@Override
	public String getHttpFieldName() {
		return mHttpFieldName;
	}

	@Override
	public void setHttpFieldName(String httpFieldName) {
		this.mHttpFieldName=httpFieldName;
	}

	@Override
	public boolean hasHttpTextIo() {
		return mHasHttpTextIo;
	}

	@Override
	public boolean hasHttpFileIo() {
		return mHasHttpFileIo;
	}

	@Override
	public boolean hasSocketTextIo() {
		return mHasSocketTextIo;
	}

	@Override
	public boolean hasSocketFileIo() {
		return mHasSocketFileIo;
	}

	/**
	 * Replaces all four flags at once, so a caller changing one flag must pass the current values
	 * of the other three.
	 */
	@Override
	public void setIoType(boolean hasHttpTextIo, boolean hasHttpFileIo,
			boolean hasSocketTextIo, boolean hasSocketFileIo) {
		this.mHasHttpTextIo=hasHttpTextIo;
		this.mHasHttpFileIo=hasHttpFileIo;
		this.mHasSocketTextIo=hasSocketTextIo;
		this.mHasSocketFileIo=hasSocketFileIo;
	}

	@Override
	public String getHttpTextUrl() {
		return mHttpTextUrl;
	}

	@Override
	public void setHttpTextUrl(String httpTextUrl) {
		this.mHttpTextUrl=httpTextUrl;
	}

	@Override
	public String getHttpFileUrl() {
		return mHttpFileUrl;
	}

	@Override
	public void setHttpFileUrl(String httpFileUrl) {
		this.mHttpFileUrl=httpFileUrl;
	}

	@Override
	public String getSocketTextHost() {
		return mSocketTextHost;
	}

	@Override
	public int getSocketTextPort() {
		return mSocketTextPort;
	}
	
	/**
	 * Host and port change together; the file channel has its own pair, set through
	 * setSocketFileHost.
	 */
	@Override
	public void setSocketTextHost(String host, int port){
		mSocketTextHost=host;
		mSocketTextPort=port;
	}

	@Override
	public String getSocketFileHost() {
		return mSocketFileHost;
	}

	@Override
	public int getSocketFilePort() {
		return mSocketFilePort;
	}

	@Override
	public void setSocketFileHost(String host, int port) {
		mSocketFileHost=host;
		mSocketFilePort=port;
	}

}
