package org.prilarex.model.serialize;

import org.prilarex.model.VModelException;
import org.prilarex.model.collection.IVCollection;

/**
 * 序列化器接口
 */
public interface IVSerializer {

	/**
	 * 序列化
	 * 
	 * @param list
	 * @return
	 * @throws VModelException
	 */
	String serialize(IVCollection list) throws VModelException;
}
