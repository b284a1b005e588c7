/*
 * Runs onTaskDo on a new thread and reports each stage to the listener: TASK_START on the calling
 * thread, then TASK_READY, TASK_DONE and one of TASK_SUCCEED, TASK_FAIL or TASK_CANCEL on the
 * worker. An exception from onTaskReady or onTaskDo is kept as the error instead of ending the
 * thread. Cancelling only raises a flag that is checked after the work finishes. Every hook calls
 * the listener, so executeTask needs a non-null listener.
 */
package org.prilarex.util.task;

import java.util.HashMap;

/**
 * 异步执行类的基类，该类实现异步操作的基本要素，只有一个结果的异步操作类派生自该类。<br>
 * 在实现时要注意，{@link #onTaskDo()}方法是赋体要执行的代码，其他方法为辅助方法。<br>
 * 另外，{@link #onTaskReady()}会在切换线程时首先被执行，所以有一些比较耗时的操作可以放到该方法中
 */
public abstract class AVBaseAsyncTask<T> implements IVAsyncTask<T>
{
	private IVAsyncTaskListener<T> mListener;

	private T mResult; // 任务执行结果
	/**
	 * volatile so a cancelTask call from another thread is seen when the worker picks the outcome.
	 */
	private volatile boolean mCanceled; // 取消任务标识

	private Exception mError; // 任务执行过程中的错误信息

	private int mTag; // 标识

	/**
	 * Keyed values, such as parameters, that a subclass can read while the task runs.
	 */
	private final HashMap<Object, Object> mExtends = new HashMap<Object, Object>();

	/**
	 * 执行任务
	 * 
	 * @param tag
	 *            标识
	 * @param listener
	 *            任务执行的结果的监听器
	 */
	@Override
	public void executeTask(int tag, IVAsyncTaskListener<T> listener)
	{
		// A repeated call clears the cancel flag and an error left by an earlier run.
		mCanceled = false;
		mError = null;

		mTag = tag;
		mListener = listener;

		executeWorker();
	}

	/**
	 * 以异步的方式执行任务，派生类可以实现其它方式的异步执行方式，如线程池、Task、Service等。
	 */
	protected void executeWorker()
	{
		// Runs on the caller's thread before the worker starts.
		onTaskStart();

		Thread thread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					onTaskReady();

					// setResult runs only when onTaskDo returns, so after an exception mResult
					// keeps what an earlier run stored.
					setResult(onTaskDo());
				}
				catch (Exception e)
				{
					setError(e);
				}

				onTaskDone();

				onTaskEnd();
			}
		};
		thread.start();
	}

	@Override
	public IVAsyncTaskListener getListener()
	{
		return mListener;
	}

	@Override
	public int getTag()
	{
		return mTag;
	}

	@Override
	public T getResult()
	{
		return mResult;
	}

	@Override
	public Exception getError()
	{
		return mError;
	}

	@Override
	public void setError(Exception error)
	{
		mError = error;
	}

	@Override
	public void setResult(T result)
	{
		mResult = result;
	}

	@Override
	public void cancelTask()
	{
		mCanceled = true;
	}

	/**
	 * 任务初始化方法，在子线程中调用<br>
	 * 如果派生类有初始化参数需求，则可以使用扩展列表保存参数
	 * 
	 * @see #addExtend(Object, Object)
	 */
	public void onTaskReady()
	{
		mListener.onTaskNotifyEvent(EVAsyncTaskEvent.TASK_READY, mTag, this);
	}

	/**
	 * 执行任务
	 * 
	 * @return 任务执行结果
	 * @throws Exception
	 *             任务执行异常
	 */
	public abstract T onTaskDo() throws Exception;

	/**
	 * 任务结束时调用
	 */
	public void onTaskDone()
	{
		mListener.onTaskNotifyEvent(EVAsyncTaskEvent.TASK_DONE, mTag, this);
	}

	/**
	 * 任务开始前
	 */
	public void onTaskStart()
	{
		mListener.onTaskNotifyEvent(EVAsyncTaskEvent.TASK_START, mTag, this);
	}

	/**
	 * 任务执行结束，该事件总会调用。任务取消不是异步的方式，所以只有在任务结束后才能响应。
	 */
	public void onTaskEnd()
	{
		// Cancellation wins over the outcome: a task cancelled while onTaskDo threw still reports
		// TASK_CANCEL, not TASK_FAIL.
		if (!mCanceled)
		{
			if (mError == null)
				onTaskSucceed();
			else
				onTaskFail();
		}
		else
		{
			onTaskCancel();
		}
	}

	/**
	 * 任务执行成功
	 */
	protected void onTaskSucceed()
	{
		mListener.onTaskNotifyEvent(EVAsyncTaskEvent.TASK_SUCCEED, mTag, this);
	}

	/**
	 * 任务执行失败，应该调用Throwable.printStackTrace以调试。
	 */
	protected void onTaskFail()
	{
		mListener.onTaskNotifyEvent(EVAsyncTaskEvent.TASK_FAIL, mTag, this);
	}

	/**
	 * 任务被取消
	 */
	protected void onTaskCancel()
	{
		mListener.onTaskNotifyEvent(EVAsyncTaskEvent.TASK_CANCEL, mTag, this);
	}

	@Override
	public void addExtend(Object key, Object value)
	{
		mExtends.put(key, value);
	}

	@Override
	public Object getExtend(Object key)
	{
		return mExtends.get(key);
	}

	@Override
	public void removeExtend(Object key)
	{
		mExtends.remove(key);
	}
}
