/*
 * Typed list model over a VList whose elements may be models or raw collections. Reading an
 * element converts a raw collection into a model of the requested class and stores it back, so
 * iteration, toString and writeExternal see models. For get(int), the element class comes from the
 * subclass's generic type argument through reflection.
 */
package org.prilarex.model;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.ParameterizedType;
import java.util.Iterator;

import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.VList;

public abstract class AVListModel<T extends IVModel> extends AVBaseModel implements Iterable<T> {
	private VList mList;

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Iterating calls get, so any raw collections are converted and stored as models while the
		// list is written.
		out.writeInt(count());
		for (T m : this) {
			out.writeObject(m);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			// Appends to the current list without clearing it. Elements are read as whole objects,
			// not as tagged values.
			add((T)in.readObject());
		}
	}

	@Override
	protected IVCollection createCollection() {
		mList = new VList();
		return mList;
	}

	@Override
	protected boolean checkCollection(IVCollection collection) {
		if (collection instanceof VList) {
			mList = (VList) collection;
			return true;
		}
		return false;
	}
	
	public AVListModel<T> add(T m) {
		mList.add(m);
		return this;
	}
	
	public AVListModel<T> insert(int index, T m) {
		mList.insert(index, m);
		return this;
	}
	
	public AVListModel<T> remove(int index) {
		mList.remove(index);
		return this;
	}
	
	public AVListModel<T> remove(T m) {
		mList.remove(m);
		return this;
	}
	
	@SuppressWarnings("unchecked")
	public <E extends IVModel> E get(int index, Class<E> modelClass) {
		Object value = mList.get(index);
		if (modelClass.isInstance(value)) {
			return (E) value;
		} else if (value instanceof IVCollection) {
			try {
				E model = modelClass.newInstance();
				model.setCollection((IVCollection) value);
				mList.set(index, model);
				return model;
			} catch (Exception e) {
				e.printStackTrace();
				throw new VModelOperateException("类型实例化错误");
			}
		} else {
			throw new VModelOperateException("类型错误");
		}
	}
	
	@SuppressWarnings("unchecked")
	public T get(int index) {
		// The element type is taken from the subclass's generic superclass declaration
    	ParameterizedType t = (ParameterizedType) this.getClass().getGenericSuperclass();
		// The cast holds only when the runtime class directly extends AVListModel with a concrete
		// type argument, as VMultipleModel does with IVModel.
		Class<T> modelClass = (Class<T>) t.getActualTypeArguments()[0];		
		return get(index, modelClass);
	}
	
	@Override
	public Iterator<T> iterator() {
		return new VListModelIterator();
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[\r\n");
		for (T m : this) {
			sb.append(m).append("\r\n");
		}
		sb.append("]");
		return sb.toString();
	}
	
	private class VListModelIterator implements Iterator<T> {
		private int mCur = 0;

		@Override
		public void remove() {
			// Removal through the iterator is not supported
		}
		
		@Override
		public boolean hasNext() {
			// Reads count on every call, so the iterator follows size changes made during
			// iteration.
			return mCur < count();
		}

		@Override
		public T next() {
			// Each step repeats the reflective type lookup in get(int).
			return get(mCur++);
		}
		
	}
}
