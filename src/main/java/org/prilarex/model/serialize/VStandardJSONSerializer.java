/*
 * Writes a list or an int-keyed dictionary by hand into one StringBuilder, recursing through
 * nested lists, dictionaries and models. Every leaf becomes a JSON string literal. serialize
 * replaces the buffer on each call, so one instance must not serialize on two threads at once.
 */
package org.prilarex.model.serialize;

import org.json.JSONObject;
import org.prilarex.model.IVModel;
import org.prilarex.model.VModelException;
import org.prilarex.model.base.IVPackable;
import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.IVIKeyDictionary;
import org.prilarex.model.collection.IVList;
import org.prilarex.model.collection.VIKeyDictionaryEntry;

/**
 * 序列化器，写出VStandardJSONDeserializer读取的格式：
 * 数组[长度,元素1,...]，字典{"base_alloc_size":分配大小,"i_键":元素,...}，
 * 基础类型写成前缀格式的字符串，如"base_i_5"。
 */
public class VStandardJSONSerializer implements IVSerializer {

	private StringBuilder mOutput;

	@Override
	public String serialize(IVCollection collection) throws VModelException {
		// Only a list or a dictionary can be the root; anything else is rejected before any output
		// is written.
		if (!(collection instanceof IVList) && !(collection instanceof IVIKeyDictionary)) {
			throw new VModelException("格式不支持");
		}
		mOutput = new StringBuilder();
		writeValue(collection);
		return mOutput.toString();
	}

	private void writeValue(Object value) {
		// A nested model is written as its collection.
		if (value instanceof IVModel) {
			value = ((IVModel) value).getCollection();
		}
		if (value instanceof IVList) {
			IVList list = (IVList) value;
			// The count goes first: a list of "a" and null becomes [2,"a",null].
			mOutput.append('[').append(list.count());
			for (Object val : list) {
				mOutput.append(',');
				writeValue(val);
			}
			mOutput.append(']');
		} else if (value instanceof IVIKeyDictionary) {
			IVIKeyDictionary dic = (IVIKeyDictionary) value;
			mOutput.append("{\"base_alloc_size\":").append(dic.getAllocSize());
			for (VIKeyDictionaryEntry entry : dic) {
				// Empty slots are skipped, but the allocated size is still written. A size-4
				// dictionary holding only "x" at key 1 gives {"base_alloc_size":4,"i_1":"x"}.
				if (entry == null) continue;
				mOutput.append(",\"i_").append(entry.getKey()).append("\":");
				writeValue(entry.getValue());
			}
			mOutput.append('}');
		} else if (value == null) {
			mOutput.append("null");
		} else if (value instanceof IVPackable) {
			// quote escapes the text, so quotes and backslashes inside a value keep the output
			// valid JSON.
			mOutput.append(JSONObject.quote(((IVPackable) value).toPrefixFormatString()));
		} else {
			mOutput.append(JSONObject.quote(value.toString()));
		}
	}
}
