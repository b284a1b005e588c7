package org.prilarex.comm.response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.prilarex.model.IVModel;

/**
 * Finds the request model class a handler expects. It reads the first type argument of the handler
 * class's direct generic superclass, so a handler declared as extending AVTextResponseHandler<M>
 * yields M. It returns null when that direct superclass has no type arguments, for example for a
 * handler that extends a concrete subclass. The two overloads differ only in the handler type they
 * accept.
 */
public class VResponderUtil {
	@SuppressWarnings("unchecked")
	public static Class<? extends IVModel> getModelClass(IVTextResponseHandler<? extends IVModel> handler) {
		Class<? extends IVModel> cls;
		Type genType = handler.getClass().getGenericSuperclass();
		if (genType instanceof ParameterizedType) {
			ParameterizedType pt = (ParameterizedType) genType;
			cls=(Class<? extends IVModel>)pt.getActualTypeArguments()[0];
		} else {
			cls=null;
		}
		return cls;
	}
	
	@SuppressWarnings("unchecked")
	public static Class<? extends IVModel> getModelClass(IVFileResponseHandler<? extends IVModel> handler){
		Class<? extends IVModel> cls;
		Type genType = handler.getClass().getGenericSuperclass();
		if (genType instanceof ParameterizedType) {
			ParameterizedType pt = (ParameterizedType) genType;
			cls=(Class<? extends IVModel>)pt.getActualTypeArguments()[0];
		} else {
			cls=null;
		}
		return cls;
	}
}
