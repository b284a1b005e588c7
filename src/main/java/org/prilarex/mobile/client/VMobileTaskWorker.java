/*
 * Runs one task on a pool thread. The order is onTaskReady, then onTaskDo with its return going to
 * setResult, or setError if either throws. onTaskDone always follows, and onTaskEnd is posted to
 * HANDLER.
 */
package org.prilarex.mobile.client;

import android.os.Handler;

import org.prilarex.util.task.AVBaseAsyncTask;

/**
 * 描述 对任务处理的简单异步处理类
 * @param <T>
 */
public class VMobileTaskWorker<T> implements Runnable {

	/**
	 * The handler binds to the looper of the thread that first loads this class, so that thread
	 * must have a looper.
	 */
	private static final Handler HANDLER = new Handler();

	private AVBaseAsyncTask<T> mTask;

	public VMobileTaskWorker(AVBaseAsyncTask<T> task) {
		mTask = task;
	}

	@Override
	public void run() {
		try {
			mTask.onTaskReady();
			mTask.setResult(mTask.onTaskDo());
		}
		catch (Exception e) {
			mTask.setError(e);
		}
		mTask.onTaskDone();
		HANDLER.post(new Runnable() {
			@Override
			public void run() {
				mTask.onTaskEnd();
			}
		});
	}
}
