package org.prilarex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.prilarex.comm.VEchoServer;
import org.prilarex.comm.request.EVModelOperation;
import org.prilarex.comm.request.EVRequestIOType;
import org.prilarex.comm.request.IVRequestResultPackList;
import org.prilarex.model.VTextModel;
import org.prilarex.util.task.EVAsyncTaskEvent;

public class VClientManagerTest {

	@Test
	public void aPackListSentInTheBackgroundGivesItsResultList() throws Exception {
		try (VEchoServer server = new VEchoServer()) {
			VClientConfig config = new VClientConfig();
			config.setHttpTextUrl(server.getUrl());
			VClientManager manager = new VClientManager(config);
			CountDownLatch succeeded = new CountDownLatch(1);

			IVRequestTask<IVRequestResultPackList> task = manager.requestPackListWithTask(manager.getRequestPackList(
					manager.getRequestTextPack(EVRequestIOType.HTTP, 1, new VTextModel("a"), EVModelOperation.REPLACE, VTextModel.class),
					manager.getRequestTextPack(EVRequestIOType.HTTP, 2, new VTextModel("b"), EVModelOperation.REPLACE, VTextModel.class)),
					5, (event, tag, t) -> {
						if (event == EVAsyncTaskEvent.TASK_SUCCEED) {
							succeeded.countDown();
						}
					});

			assertTrue(succeeded.await(10, TimeUnit.SECONDS));
			IVRequestResultPackList results = task.getResult();
			assertEquals(2, results.count());
			assertEquals("b", ((VTextModel) results.gePack(1).getResponseModel()).getText());
		}
	}
}
