/*
 * Contract for a tagged task that reports to a listener and carries its result, error, a cancel
 * request and keyed extra values.
 */
package org.prilarex.util.task;

public interface IVAsyncTask<T>
{
	IVAsyncTaskListener<T> getListener();

	int getTag();

	T getResult();

	Exception getError();

	void setError(Exception error);

	void setResult(T result);

	void cancelTask();

	/**
	 * 执行任务
	 * 
	 * @param tag 标识
	 * @param listener 任务执行的结果的监听器
	 */
	void executeTask(int tag, IVAsyncTaskListener<T> listener);

	/**
	 * 添加扩展属性，以便于在任务处理中使用。
	 */
	void addExtend(Object key, Object value);

	Object getExtend(Object key);

	void removeExtend(Object key);
}
