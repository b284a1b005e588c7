package org.prilarex.util.task;

/**
 * 异步任务监听器
 */
public interface IVAsyncTaskListener<T>
{
	/**
	 * 异步任务事件通知
	 * 
	 * @param event
	 *            事件
	 * @param tag
	 *            异步标识
	 * @param task
	 *            异步任务实例
	 */
	void onTaskNotifyEvent(EVAsyncTaskEvent event, int tag, IVAsyncTask<T> task);
}
