/*
 * Sends the content as an HTTP GET and returns the response body, read by the shared IO utility.
 * The URL is the configured text URL with the content appended.
 */
package com.dt.news.client;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.prilarex.comm.request.IVRequestConfig;
import org.prilarex.comm.request.io.VRequestIOException;
import org.prilarex.comm.request.io.VRequestIOUtil;

public class DtTextRequestHttpIO extends ADtTextRequestIO {

	@Override
	public String write(String content) throws VRequestIOException {
		IVRequestConfig config = getRequestConfig();
		// No separator is inserted, so the configured URL must end where an action can follow
		// directly, as in base + "getNewsList&k=v".
		String url = config.getHttpTextUrl() + content;
		
		try {
			HttpURLConnection connection = VRequestIOUtil.openConnection4Get(
					url, config);
			return VRequestIOUtil.readHttpResult(connection, config);
		} catch (IOException e) {
			e.printStackTrace();
			// I/O failures become VRequestIOException, which DtTextRequester reports with the
			// program-bug code and this message.
			throw new VRequestIOException("通讯错误");
		}
	}

}
