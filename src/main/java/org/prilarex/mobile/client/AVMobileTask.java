/*
 * Runs the task's work on a shared cached thread pool: onTaskStart runs on the calling thread,
 * then a VMobileTaskWorker carries out the rest.
 */
package org.prilarex.mobile.client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.prilarex.util.task.AVBaseAsyncTask;

public abstract class AVMobileTask<T> extends AVBaseAsyncTask<T> {

	private static final ExecutorService EXECUTOR_SERVICE = Executors.newCachedThreadPool();

	@Override
	protected void executeWorker() {
		onTaskStart();
		EXECUTOR_SERVICE.execute(new VMobileTaskWorker<T>(this));
	}
}
