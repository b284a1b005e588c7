package org.prilarex.comm.request;

/**
 * Says what to do with the response body when the status code means success.
 */
public enum EVModelOperation {
	/**
	 * 定义为合并，返回结果将会合并到请求Model中<br/>
	 * 定义的请求Model为单个Model，或者为MultipleModel时，取出第一个作为Model来接收<br/>
	 * 返回后，Model属性仍引用原Model，收到的结果会被合并到原Model中<br/>
	 * 未返回内容时视为错误
	 */
	MERGE,
	/**
	 * 不处理返回的正文
	 */
	UNMERGE,
	/**
	 * 同MERGE，但未返回内容时不视为错误
	 */
	IGNORE_MERGE,

	/**
	 * 定义为替换，返回的Model作为结果<br/>
	 * 未返回内容时视为错误
	 */
	REPLACE,
	/**
	 * 不处理返回的正文
	 */
	UNREPLACE,
	/**
	 * 同REPLACE，但未返回内容时不视为错误
	 */
	IGNORE_REPLACE,
}
