/*
 * Runs one text request synchronously. It asks the adapter for the action and parameters, writes
 * their concatenation through the IO, then parses the reply with the adapter. Failures inside the
 * request are packed into a VRequestResultPack rather than thrown, using the config's success code
 * or its program-bug code with a message. setAdapter must be called before request.
 */
package com.dt.news.client;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.prilarex.comm.VCharset;
import org.prilarex.comm.request.IVRequestResultPack;
import org.prilarex.comm.request.IVTextRequestPack;
import org.prilarex.comm.request.VRequestResultPack;
import org.prilarex.comm.request.VTextRequester;
import org.prilarex.comm.request.io.IVTextRequestIO;
import org.prilarex.comm.request.io.VRequestIOException;
import org.prilarex.model.IVModel;
import org.prilarex.model.VModelException;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

public class DtTextRequester extends VTextRequester {
	
	/**
	 * Set by DtClientManager.createTextRequester and used without a null check.
	 */
	private IDtProtocolAdapter mAdapter;

	@Override
	public IVRequestResultPack request(IVTextRequestIO io,
			IVTextRequestPack requestPack) {
		VRequestResultPack resultPack;
		// Any other IO gets a failure pack and no network call is made.
		if (io instanceof ADtTextRequestIO) {
			int protocol = requestPack.getProtocol();
			// Called outside the try block, so an exception here is not turned into a result pack.
			String action = mAdapter.getAction(protocol);
			try {
				String params = getHttpParamsStr(mAdapter.getHttpParams(protocol,
						requestPack.getRequestModel()));
				// For example, action getNewsList with params "&a=1" is written as
				// "getNewsList&a=1".
				String result = io.write(action + params);
				
				IVModel model = mAdapter.convertResult(protocol, result);
				// A success pack carries no message. Its model is null when the adapter has no
				// converter for the code.
				resultPack = new VRequestResultPack(true,
						getRequestConfig().getSucceedCode(), null,
						model);
			} catch (VRequestIOException e) {
				e.printStackTrace();
				resultPack = new VRequestResultPack(false,
						getRequestConfig().getProgramBugCode(), e.getMessage(),
						null);
			} catch (VModelException e) {
				e.printStackTrace();
				resultPack = new VRequestResultPack(false,
						getRequestConfig().getProgramBugCode(),
						"解析失败：" + e.getMessage(), null);
			} catch (Exception e) {
				e.printStackTrace();
				// Catches remaining errors, such as a generator's ClassCastException or a
				// NumberFormatException from a converter, so they also end in a failure pack.
				resultPack = new VRequestResultPack(false,
						getRequestConfig().getProgramBugCode(),
						"其他错误：" + e.getMessage(), null);
			}
		} else {
			resultPack = new VRequestResultPack(false,
					getRequestConfig().getProgramBugCode(),
					"IO类型错误", null);
		}
		return resultPack;
	}

	public void setAdapter(IDtProtocolAdapter adapter) {
		mAdapter = adapter;
	}
	
	/**
	 * Builds the query suffix by prefixing each pair with '&' and URL-encoding only the value in
	 * the configured charset. A null list gives "". For example, [(id,5),(q,"a b")] gives
	 * "&id=5&q=a+b".
	 */
	private String getHttpParamsStr(ArrayList<VSKeyDictionaryEntry> params)
			throws VRequestIOException {
		if (params == null) {
			return "";
		} else {
			try {
				String charset = VCharset
						.getCharsetString(getRequestConfig());
				StringBuilder strBuilder = new StringBuilder();
				for (VSKeyDictionaryEntry entry : params) {
					strBuilder.append('&');
					strBuilder.append(entry.getKey());
					strBuilder.append('=');
					strBuilder.append(URLEncoder.encode(entry.getValue()
							.toString(), charset));
				}
				return strBuilder.toString();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				throw new VRequestIOException("URLEncoder encode失败");
			}
		}
	}
	
}
