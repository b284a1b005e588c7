/*
 * Model backed by an integer-keyed dictionary, with typed put and get helpers that box primitives
 * into VInt, VLong, VFloat, VDouble and VBool wrappers. It keeps its own VIKeyDictionary reference
 * alongside the base collection, set by createCollection and checkCollection. Externalization
 * writes each present slot as a key, a one-byte type tag and the raw value, and readExternal
 * rebuilds entries through the same put helpers. getModel turns a stored raw collection into a
 * typed model on demand and stores the model back.
 */
package org.prilarex.model;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.prilarex.model.base.VBool;
import org.prilarex.model.base.VDouble;
import org.prilarex.model.base.VFloat;
import org.prilarex.model.base.VInt;
import org.prilarex.model.base.VLong;
import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.VIKeyDictionary;

public abstract class AVIKeyDictionaryModel extends AVBaseModel {
	private static final long serialVersionUID = 1L;
	
	/**
	 * This field has no initializer, so the value assigned by createCollection during the
	 * superclass constructor is kept.
	 */
	private VIKeyDictionary mDictionary;

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Format: the entry count, then for each present key an int key, a tag byte (0 int, 1
		// long, 2 float, 3 double, 4 bool, 5 object) and the value. For example, a VInt 7 at key 2
		// writes 1, 2, 0, 7.
		out.writeInt(mDictionary.count());
		int size = mDictionary.getAllocSize();
		// Scans every allocated slot and skips empty ones, so entries are written in ascending key
		// order.
		for (int i = 0; i < size; i++) {
			if (mDictionary.has(i)) {
				Object value = mDictionary.get(i);
				out.writeInt(i);
				if (value instanceof VInt) {
					out.writeByte(0);
					out.writeInt(((VInt)value).value());
				} else if (value instanceof VLong) {
					out.writeByte(1);
					out.writeLong(((VLong)value).value());
				} else if (value instanceof VFloat) {
					out.writeByte(2);
					out.writeFloat(((VFloat)value).value());
				} else if (value instanceof VDouble) {
					out.writeByte(3);
					out.writeDouble(((VDouble)value).value());
				} else if (value instanceof VBool) {
					out.writeByte(4);
					out.writeBoolean(((VBool)value).value());
				} else {
					out.writeByte(5);
					out.writeObject(value);
				}
			}
		}
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// Tags must match the numbering in writeExternal. Each entry goes into the dictionary
		// created at construction.
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			int key =  in.readInt();
			byte type = in.readByte();
			switch (type) {
			case 0:
				putInt(key, in.readInt());
				break;
			case 1:
				putLong(key, in.readLong());
				break;
			case 2:
				putFloat(key, in.readFloat());
				break;
			case 3:
				putDouble(key, in.readDouble());
				break;
			case 4:
				putBool(key, in.readBoolean());
				break;
			case 5:
				mDictionary.put(key, in.readObject());
				break;
			}
		}
	}

	/**
	 * Sizes the dictionary. It is called from the base constructor, before this subclass's fields
	 * are initialized.
	 */
	protected abstract int getMemberCount();
	
	@Override
	protected IVCollection createCollection() {
		mDictionary = new VIKeyDictionary(getMemberCount());
		return mDictionary;
	}

	@Override
	protected boolean checkCollection(IVCollection collection) {
		if (collection instanceof VIKeyDictionary) {
			mDictionary = (VIKeyDictionary) collection;
			return true;
		}
		return false;
	}
	
	protected final void putInt(int key, int value) {
		mDictionary.put(key, VInt.pack(value));
	}
	
	protected final void putLong(int key, long value) {
		mDictionary.put(key, VLong.pack(value));
	}
	
	protected final void putFloat(int key, float value) {
		mDictionary.put(key, VFloat.pack(value));
	}
	
	protected final void putDouble(int key, double value) {
		mDictionary.put(key, VDouble.pack(value));
	}
	
	protected final void putBool(int key, boolean value) {
		mDictionary.put(key, VBool.pack(value));
	}
	
	protected final void putString(int key, String value) {
		mDictionary.put(key, value);
	}
	
	protected final void putModel(int key, IVModel value) {
		mDictionary.put(key, value);
	}
	protected int getInt(int key) {
		return ((VInt)mDictionary.get(key)).value();
	}
	
	protected long getLong(int key) {
		return ((VLong)mDictionary.get(key)).value();
	}
	
	protected float getFloat(int key) {
		return ((VFloat)mDictionary.get(key)).value();
	}
	
	protected double getDouble(int key) {
		return ((VDouble)mDictionary.get(key)).value();
	}
	
	protected boolean getBool(int key) {
		return ((VBool)mDictionary.get(key)).value();
	}
	
	protected String getString(int key) {
		return (String)mDictionary.get(key);
	}
	
	protected IVModel getModel(int key, Class<? extends IVModel> modelClass) {
		// If the lookup yields null, neither instance test matches and the final branch throws.
		if (modelClass == null)
			return null;
		Object value = mDictionary.get(key);
		// A missing value throws NullPointerException.
		if (modelClass.isInstance(value)) {
			return (IVModel) value;
		} else if (value instanceof IVCollection) {
			try {
				// Needs a public no-argument constructor. The new model wraps the stored
				// collection and replaces it in the dictionary, so later calls return this same
				// instance.
				IVModel model = modelClass.newInstance();
				model.setCollection((IVCollection) value);
				mDictionary.set(key, model);
				return model;
			} catch (Exception e) {
				e.printStackTrace();
				throw new VModelOperateException("类型实例化错误");
			}
		} else {
			throw new VModelOperateException("类型错误");
		}
	}
	
	protected boolean has(int key) {
		return mDictionary.has(key);
	}
}
