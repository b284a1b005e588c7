/*
 * Dispatches a VRequestTask the same way AVMobileTask does. onTaskStart runs on the calling
 * thread, then a VMobileTaskWorker goes to this class's own cached pool.
 */
package org.prilarex.mobile.client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.prilarex.client.VRequestTask;

/**
 * 描述 对VRequestTask的功能扩展
 * @see VRequestTask
 *
 * @param <T>
 */
public class VMobileRequestTask<T> extends VRequestTask<T> {

	private static final ExecutorService EXECUTOR_SERVICE = Executors.newCachedThreadPool();

	@Override
	protected void executeWorker() {
		onTaskStart();
		EXECUTOR_SERVICE.execute(new VMobileTaskWorker<T>(this));
	}

}
