package org.prilarex.comm;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

import org.prilarex.comm.model.VFileRequestModel;
import org.prilarex.comm.model.VResponseModel;
import org.prilarex.model.IVModel;
import org.prilarex.model.VTextModel;
import org.prilarex.model.serialize.EVSerializeFormat;

/**
 * A server on 127.0.0.1 for the library's request tests. It reads a request as the library writes
 * it, the form field or the multipart text part, and answers in the library's response envelope
 * with the request's text body, or with the file list of an upload.
 */
public final class VEchoServer implements AutoCloseable {
	private static final Pattern TEXT_PART = Pattern.compile("(?s)name=\"content\"\r\n\r\n(.*?)\r\n--");

	private final HttpServer mServer;

	/** Every request body as it came. */
	public final List<String> mBodies = Collections.synchronizedList(new ArrayList<String>());

	public VEchoServer() throws IOException {
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			mBodies.add(body);
			try {
				VFileRequestModel request = new VFileRequestModel();
				IVModel reply;
				Matcher part = TEXT_PART.matcher(body);
				if (part.find()) {
					request.deserialize(EVSerializeFormat.FAST_JSON, part.group(1));
					reply = request.getFileList();
				} else {
					request.deserialize(EVSerializeFormat.FAST_JSON, URLDecoder.decode(body.substring("content=".length()), "UTF-8"));
					reply = request.getBody(VTextModel.class);
				}
				byte[] out = new VResponseModel(request.getProtocol(), request.getTag(), reply, 1, null)
						.serialize(EVSerializeFormat.FAST_JSON).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, out.length);
				exchange.getResponseBody().write(out);
			} catch (Exception e) {
				exchange.sendResponseHeaders(500, -1);
			}
			exchange.close();
		});
		mServer.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
	}

	@Override
	public void close() {
		mServer.stop(0);
	}
}
