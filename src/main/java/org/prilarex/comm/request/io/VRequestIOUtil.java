/*
 * Static helpers that build HTTP connections for text requests and read their replies. doPost and
 * doGet both send one form field named by the config, whose value is the request text URL-encoded
 * in the config charset. doPost sends it as a form-encoded POST body, while doGet appends it as a
 * query string. Both return the connection unread, so readHttpResult must be called next to get
 * the reply and disconnect.
 */
package org.prilarex.comm.request.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.prilarex.comm.VCharset;
import org.prilarex.comm.request.IVRequestConfig;

public class VRequestIOUtil {
	/**
	 * Reads the whole reply into memory and decodes it once with the config charset, so multi-byte
	 * characters split across reads stay intact. It disconnects afterwards, also when reading
	 * fails, so the connection cannot be reused by the caller.
	 */
	public static String readHttpResult(HttpURLConnection connection,IVRequestConfig config) throws IOException{
		try {
			InputStream inputStream = connection.getInputStream();
			// The config buffer size sets only the chunk read per call.
			byte[] buffer = new byte[config.getReadBufferSize()];
			ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
			int len = -1;
			while ((len = inputStream.read(buffer)) != -1) {
				arrayOutputStream.write(buffer, 0, len);
				arrayOutputStream.flush();
			}
			String result = new String(arrayOutputStream.toByteArray(),
					VCharset.getCharsetString(config));
			inputStream.close();
			arrayOutputStream.close();
			return result;
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Example: field name q and text "a b" give the body q=a+b. The output stream is left open,
	 * and the request is completed when the caller reads the reply through getInputStream.
	 */
	public static HttpURLConnection doPost(String requestText, IVRequestConfig config) throws IOException{
		StringBuilder params=new StringBuilder();
		params.append(config.getHttpFieldName()).append("=").append(URLEncoder.encode(requestText, VCharset.getCharsetString(config)));
		byte[] data=params.toString().getBytes(VCharset.getCharsetString(config));
		HttpURLConnection connection=openConnection4Post(config);
		OutputStream os=connection.getOutputStream();
		os.write(data);
		return connection;
	}
	
	public static HttpURLConnection doGet(String requestText, IVRequestConfig config) throws IOException{
		StringBuilder url=new StringBuilder();
		url.append(config.getHttpTextUrl()).append("?").append(config.getHttpFieldName()).append("=").append(URLEncoder.encode(requestText, VCharset.getCharsetString(config)));
		return openConnection4Get(url.toString(),config);
	}
	public static HttpURLConnection openConnection4Get(String urlStr, IVRequestConfig config)	throws IOException {
		// Writes the full URL, including the encoded request, to standard output.
		System.out.println("connection url is " + urlStr);
		URL url = new URL(urlStr);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestProperty("Charset-Type",VCharset.getCharsetString(config));
		connection.setReadTimeout(config.getTimeout());
		// The same config timeout value, in milliseconds, applies to both connecting and reading.
		connection.setConnectTimeout(config.getTimeout());
		return connection;
	}

	public static HttpURLConnection openConnection4Post(IVRequestConfig config) throws IOException {
		URL url = new URL(config.getHttpTextUrl());
		HttpURLConnection connection=(HttpURLConnection) url.openConnection();
		connection.setRequestMethod("POST");
		// 设置是否向HttpURLConnection输出
		connection.setDoOutput(true);
		connection.setRequestProperty("Charset-Type",VCharset.getCharsetString(config));
		connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
		connection.setReadTimeout(config.getTimeout());
		connection.setConnectTimeout(config.getTimeout());
		return connection;
	}

}
