/*
 * Sends a request string together with a list of files to the configured file URL as one
 * multipart/form-data POST, and returns the reply text. The text goes first, as a form field named
 * by the config. Each file follows as its own part, with its key as the name and its real path as
 * the filename, and a closing delimiter ends the body. The reply is read by
 * VRequestIOUtil.readHttpResult, which also disconnects. Any exception is printed and rethrown as
 * VRequestIOException with a fixed message.
 */
package org.prilarex.comm.request.io;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.prilarex.comm.VCharset;
import org.prilarex.comm.file.VCommFile;
import org.prilarex.comm.file.VCommFileList;
import org.prilarex.comm.request.AVRequestConfigurable;
import org.prilarex.comm.request.IVRequestConfig;

public class VFileRequestHttpIO extends AVRequestConfigurable implements IVFileRequestIO{
	private static final String STR_FILE="Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"";
	private static final String STR_TEXT = "Content-Disposition: form-data; name=\"%s\"";
	@Override
	public String write(String request,VCommFileList fileList)
			throws VRequestIOException {
		try {
			IVRequestConfig config = getRequestConfig();
			// 定义数据分隔线
			String end = "\r\n";
			String twoHyphens = "--";
			// The header value is a run of hyphens plus this constant, and every delimiter in the
			// body adds the two extra leading hyphens that multipart requires.
			String boundary = "7dd1cd141f0e7a";// 数据分隔线
			URL url = new URL(config.getHttpFileUrl());
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			// 设置是否从HttpUrlConnection读入，默认true
			con.setDoInput(true);
			// 设置是否向HttpURLConnection输出
			con.setDoOutput(true);
			// Post方式不能使用缓存
			con.setUseCaches(false);
			//设置请求超时
			con.setReadTimeout(config.getTimeout());
			// 设置请求的方法
			con.setRequestMethod("POST");
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Charset",
					VCharset.getCharsetString(config));
			// 设置请求内容类型
			con.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=" + "---------------------------"
							+ boundary);
			// Chunk size for copying each file, so a large file is never held whole in memory.
			int bufferSize = config.getFileBufferSize();
			String charset = VCharset.getCharsetString(config);
			DataOutputStream ds = new DataOutputStream(con.getOutputStream());
			// 添加文本字段
			ds.write(("-----------------------------" + boundary + end).getBytes(charset));
			// The blank line after the part header separates the headers from the request text.
			ds.write((String.format(STR_TEXT, config.getHttpFieldName()) + end + end)
					.getBytes(charset));
			ds.write((request).getBytes(charset));
			ds.write(end.getBytes(charset));
			// With an empty list only the text part and the closing delimiter are sent.
			for (VCommFile commFile : fileList) {
				File file = commFile.getFile();
				ds.write(("-----------------------------" + boundary + end).getBytes(charset));
				// The filename sent is the file's real path, not just its name.
				ds.write((String.format(STR_FILE, commFile.getFileKey(), commFile
						.getFileRealPath())
						+ end).getBytes(charset));
				ds.write(("Content-Type: application/octet-stream" + end + end)
						.getBytes(charset));
				// The stream is opened per file and closed after its bytes are copied, also when the
				// copy fails.
				FileInputStream fStream = new FileInputStream(file);
				try {
					byte[] buffer = new byte[bufferSize];
					int length=-1;
					while ((length = fStream.read(buffer)) != -1) {
						ds.write(buffer, 0, length);
					}
					// The CRLF separates the file bytes from the next delimiter line.
					ds.writeBytes(end);
				} finally {
					fStream.close();
				}
			}
			// A trailing "--" on the delimiter marks the end of the multipart body; the output
			// must be closed before the reply is read.
			ds.write(("-----------------------------" + boundary + twoHyphens + end)
					.getBytes(charset));
			ds.flush();
			ds.close();
			return VRequestIOUtil.readHttpResult(con,config);
		} catch (Exception e) {
			e.printStackTrace();
			throw new VRequestIOException("通讯错误");
		}
	}
}
