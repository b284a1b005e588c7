/*
 * Keyed model for a request envelope holding protocol number, tag, data type and body under keys 0
 * to 3. The data type comes from getDefineDataType during construction, so subclasses set their
 * own type by overriding it. They add keys from 4 upward and raise getMemberCount to match.
 */
package org.prilarex.comm.model;

import org.prilarex.model.AVIKeyDictionaryModel;
import org.prilarex.model.IVModel;
import org.prilarex.util.VTimeUtil;

public class VRequestModel extends AVIKeyDictionaryModel implements IVRequestModel {
	public static final int DATA_TYPE = 1;
	private static final int KEY_PROTOCOL = 0;//模块号
	private static final int KEY_TAG = 1;//标签
	private static final int KEY_TYPE = 2;//数据类型
	private static final int KEY_BODY = 3;//正文

	public VRequestModel() {
	}
	
	public VRequestModel(int protocol, long tag, IVModel body) {
		putInt(KEY_PROTOCOL, protocol);
		putLong(KEY_TAG, tag);
		// This virtual call runs before subclass fields are set; the overrides shown return
		// constants, so they still give the subclass type here.
		putInt(KEY_TYPE, getDefineDataType());
		putModel(KEY_BODY, body);
	}

	public VRequestModel(int protocol, IVModel body) {
		putInt(KEY_PROTOCOL, protocol);
		// Without an explicit tag, getDefaultTag supplies one from VTimeUtil.timeMillis.
		putLong(KEY_TAG, getDefaultTag());
		putInt(KEY_TYPE, getDefineDataType());
		putModel(KEY_BODY, body);
	}

	@Override
	public IVModel getBody(Class<? extends IVModel> modelClass) {
		// A missing body yields null without calling getModel.
		if (has(KEY_BODY))
			return getModel(KEY_BODY, modelClass);
		else
			return null;
	}

	@Override
	public int getProtocol() {
		return getInt(KEY_PROTOCOL);
	}

	@Override
	public long getTag() {
		return getLong(KEY_TAG);
	}

	@Override
	public int getDataType() {
		return getInt(KEY_TYPE);
	}

	protected int getDefineDataType() {
		return DATA_TYPE;
	}

	protected long getDefaultTag(){
		return VTimeUtil.timeMillis();
	}

	
	@Override
	protected int getMemberCount() {
		return 4;
	}
}
