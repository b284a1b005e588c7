package org.prilarex.util.task;

/**
 * 异步任务事件
 */
public enum EVAsyncTaskEvent
{
	/**
	 * The listener sees START, READY and DONE in that order, then exactly one of SUCCEED, FAIL or
	 * CANCEL.
	 */
	TASK_START, // 任务开始准备事件
	TASK_SUCCEED, // 任务执行成功
	TASK_FAIL, // 任务执行失败
	TASK_CANCEL, // 任务被取消
	
	/**
	 * 任务子类初始化事件，该事件在子线程中任务执行前发生
	 */
	TASK_READY, 
	
	/**
	 * 任务执行完成事件，该事件无论任务有无执行异常都会发生
	 */
	TASK_DONE,
}
