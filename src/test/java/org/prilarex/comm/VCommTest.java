package org.prilarex.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.prilarex.comm.file.VCommFileList;
import org.prilarex.comm.model.VFileRequestModel;
import org.prilarex.comm.model.VRequestModel;
import org.prilarex.comm.model.VResponseModel;
import org.prilarex.comm.request.EVModelOperation;
import org.prilarex.comm.request.EVRequestIOType;
import org.prilarex.comm.request.IVRequestResultPack;
import org.prilarex.comm.request.VFileRequestPack;
import org.prilarex.comm.request.VFileRequester;
import org.prilarex.comm.request.VRequestConfig;
import org.prilarex.comm.request.io.VFileRequestHttpIO;
import org.prilarex.comm.response.AVFileResponseHandler;
import org.prilarex.comm.response.AVTextResponseHandler;
import org.prilarex.comm.response.VFileResponder;
import org.prilarex.comm.response.VResponseConfig;
import org.prilarex.comm.response.VTextResponder;
import org.prilarex.comm.response.io.AVTextResponseIO;
import org.prilarex.model.IVModel;
import org.prilarex.model.VTextModel;
import org.prilarex.model.serialize.EVSerializeFormat;

public class VCommTest {

	@Rule
	public final TemporaryFolder mFolder = new TemporaryFolder();

	private final List<String> mWritten = new ArrayList<String>();

	private final AVTextResponseIO mIO = new AVTextResponseIO() {
		@Override
		public boolean write(String response) {
			mWritten.add(response);
			return true;
		}
	};

	private File file(String name, String content) throws Exception {
		return Files.write(mFolder.newFile(name).toPath(), content.getBytes(StandardCharsets.UTF_8)).toFile();
	}

	private VResponseModel written(int index) throws Exception {
		VResponseModel response = new VResponseModel();
		response.deserialize(EVSerializeFormat.FAST_JSON, mWritten.get(index));
		return response;
	}

	@Test
	public void aClearedFileListHoldsOnlyWhatIsAddedAfter() throws Exception {
		VCommFileList files = new VCommFileList().add("old", file("old.txt", "old"));
		files.clear();
		files.add("new", file("new.txt", "new"));
		assertEquals(1, files.count());
		assertEquals("new", files.get(0).getFileKey());
	}

	@Test
	public void anUploadSendsTheRequestWithEveryFile() throws Exception {
		try (VEchoServer server = new VEchoServer()) {
			VRequestConfig config = new VRequestConfig();
			config.setHttpFileUrl(server.getUrl());
			VFileRequester requester = new VFileRequester();
			requester.setRequestConfig(config);
			VFileRequestHttpIO io = new VFileRequestHttpIO();
			io.setRequestConfig(config);
			VCommFileList files = new VCommFileList().add("a", file("a.txt", "AAA")).add("b", file("b.txt", "BBBB"));

			IVRequestResultPack result = requester.request(io,
					new VFileRequestPack(EVRequestIOType.HTTP, 7, null, EVModelOperation.REPLACE, VCommFileList.class, files));

			assertTrue(result.isSucceed());
			VCommFileList received = (VCommFileList) result.getResponseModel();
			assertEquals(2, received.count());
			assertEquals(4, received.get("b").getFileLength());
			String body = server.mBodies.get(0);
			assertTrue(body.contains("\r\n\r\nAAA\r\n") && body.contains("\r\n\r\nBBBB\r\n"));
		}
	}

	@Test
	public void theTextResponderAnswersWithTheHandlersResultOrAnUnknownProtocol() throws Exception {
		VTextResponder responder = new VTextResponder();
		responder.setResponseConfig(new VResponseConfig());
		AVTextResponseHandler<VTextModel> upper = new AVTextResponseHandler<VTextModel>() {
			@Override
			public IVModel handle(VTextModel model) {
				return new VTextModel(model.getText().toUpperCase());
			}
		};
		responder.response(mIO, upper, new VRequestModel(3, 9, new VTextModel("abc")));
		responder.response(mIO, null, new VRequestModel(4, 9, new VTextModel("abc")));

		assertEquals(1, written(0).getCode());
		assertEquals("ABC", ((VTextModel) written(0).getBody(VTextModel.class)).getText());
		assertEquals(0, written(1).getCode());
		assertEquals("4-协议不存在", written(1).getText());
	}

	@Test
	public void theFileResponderAnswersWithTheHandlersResultOrAnUnknownProtocolThenDeletesTheUploads() throws Exception {
		VFileResponder responder = new VFileResponder();
		responder.setResponseConfig(new VResponseConfig());
		AVFileResponseHandler<VTextModel> count = new AVFileResponseHandler<VTextModel>() {
			@Override
			public IVModel handle(VTextModel model, VCommFileList fileList) {
				return new VTextModel(model.getText() + fileList.count());
			}
		};
		File upload = file("up.txt", "up");
		File other = file("other.txt", "other");
		responder.response(mIO, count, new VFileRequestModel(3, 9, new VTextModel("files:"), new VCommFileList().add("up", upload)));
		responder.response(mIO, null, new VFileRequestModel(4, 9, new VTextModel("files:"), new VCommFileList().add("other", other)));

		assertEquals("files:1", ((VTextModel) written(0).getBody(VTextModel.class)).getText());
		assertEquals("4-协议不存在", written(1).getText());
		assertFalse(upload.exists() || other.exists());
	}
}
