/*
 * Abstract model base that owns one IVCollection, created by the subclass at construction, and
 * forwards counting, merging and replacing to it. serialize picks a JSON serializer by format.
 * deserialize installs the parsed collection through setCollection, so the subclass's
 * checkCollection decides whether that collection's type is accepted.
 */
package org.prilarex.model;

import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.serialize.EVSerializeFormat;
import org.prilarex.model.serialize.VFastJSONDeserializer;
import org.prilarex.model.serialize.VFastJSONSerializer;
import org.prilarex.model.serialize.VStandardJSONDeserializer;
import org.prilarex.model.serialize.VStandardJSONSerializer;

public abstract class AVBaseModel implements IVModel {
	
	private IVCollection mCollection;
	
	public AVBaseModel() {
		// This runs before subclass constructors and field initializers, so createCollection
		// cannot depend on subclass instance state.
		mCollection = createCollection();
	}

	@Override
	public void merge(IVModel model) {
		mCollection.merge(model.getCollection());
	}

	@Override
	public void replace(IVModel model) {
		mCollection.replace(model.getCollection());
	}

	@Override
	public IVCollection getCollection() {
		return mCollection;
	}
	
	@Override
	public void setCollection(IVCollection collection) {
		// checkCollection may also rebind the subclass's typed reference. If it rejects the
		// collection, mCollection stays unchanged and the exception propagates.
		if (!checkCollection(collection))
			throw new VModelOperateException("设置了类型错误的collection");
		mCollection = collection;
	}
	
	@Override
	public int count() {
		return mCollection.count();
	}
	
	@Override
	public String serialize(EVSerializeFormat format) throws VModelException {
		String result = null;
		switch (format) {
		case FAST_JSON:
			result = new VFastJSONSerializer().serialize(mCollection);
			break;
		case STANDARD_JSON:
			result = new VStandardJSONSerializer().serialize(mCollection);
			break;
		}
		return result;
	}
	
	@Override
	public void deserialize(EVSerializeFormat format, String data) throws VModelException {
		switch (format) {
		case FAST_JSON:
			setCollection(new VFastJSONDeserializer().deserialize(data));
			break;
		case STANDARD_JSON:
			setCollection(new VStandardJSONDeserializer().deserialize(data));
			break;
		}
	}
	
	protected abstract boolean checkCollection(IVCollection collection);
	protected abstract IVCollection createCollection();
}
