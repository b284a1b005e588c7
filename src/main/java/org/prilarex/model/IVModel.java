/*
 * Contract for data models that hold an IVCollection, combine with other models, report their size
 * and convert to and from string formats. As Externalizable types, implementations need a public
 * no-argument constructor.
 */
package org.prilarex.model;

import java.io.Externalizable;

import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.serialize.EVSerializeFormat;

public interface IVModel extends Externalizable {	
	IVCollection getCollection();
	void setCollection(IVCollection collection);
	void merge(IVModel model);
	void replace(IVModel model);
	int count();
	String serialize(EVSerializeFormat format) throws VModelException;
	void deserialize(EVSerializeFormat format, String data) throws VModelException;
}
