/*
 * Communication settings: result codes, encoding and serialization choices, flags for which HTTP
 * and socket text and file channels exist, and each channel's endpoint. VCommConfig is the plain
 * field-backed implementation.
 */
package org.prilarex.comm;

import org.prilarex.model.serialize.EVSerializeFormat;

public interface IVCommConfig {
	
	public void setDebug(boolean isDebug);
	public boolean isDebug();
	/**
	 * VCommConfig defaults the success code to 1 and the program-bug code to 0.
	 */
	public int getSucceedCode();
	public void setSucceedCode(int succeedCode);
	public int getProgramBugCode();
	public void setProgramBugCode(int programCode);
	public EVCharset getCharset();
	public void setCharset(EVCharset charset);
	public int getReadBufferSize();
	public void setReadBufferSize(int readBufferSize);
	public EVSerializeFormat getSerializeFormat();
	public void setSerializeFormat(EVSerializeFormat serializeFormat);
	public EVHttpMethod getRequestHttpMethod();
	public void setRequestHttpMethod(EVHttpMethod requestHttpMethod);
	public String getHttpFieldName();
	public void setHttpFieldName(String httpFieldName);
	public boolean hasHttpTextIo();
	public boolean hasHttpFileIo();
	public boolean hasSocketTextIo();
	public boolean hasSocketFileIo();
	/**
	 * The four channel flags are replaced together in one call; there are no single-flag setters.
	 */
	public void setIoType(boolean hasHttpTextIo,boolean hasHttpFileIo,boolean hasSocketTextIo,boolean hasSocketFileIo);
	public String getHttpTextUrl();
	public void setHttpTextUrl(String httpTextUrl);
	public String getHttpFileUrl();
	public void setHttpFileUrl(String httpFileUrl);
	public String getSocketTextHost();
	public int getSocketTextPort();
	/**
	 * Host and port are set as a pair but read through separate getters.
	 */
	public void setSocketTextHost(String host,int port);
	public String getSocketFileHost();
	public int getSocketFilePort();
	public void setSocketFileHost(String host,int port);

}
