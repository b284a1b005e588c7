package org.prilarex.model.serialize;

import org.prilarex.model.VModelException;
import org.prilarex.model.collection.IVCollection;

/**
 * 反序列化器接口
 */
public interface IVDeserializer {

	/**
	 * 反序列化
	 * 
	 * @param data
	 * @return
	 * @throws VModelException
	 */
	IVCollection deserialize(String data) throws VModelException;
}
