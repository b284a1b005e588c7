/*
 * Value holder for a request pack; its only logic is choosing the response model class in the
 * constructor.
 */
package org.prilarex.comm.request;

import org.prilarex.model.IVModel;
import org.prilarex.model.VMultipleModel;

public class VTextRequestPack implements IVTextRequestPack {
	private EVRequestIOType mIOType;
	private int mProtocol;
	private IVModel mRequestModel;
	private EVModelOperation mModelOperation;
	private Class<? extends IVModel> mResponseModelClass;

	public VTextRequestPack(EVRequestIOType ioType, int protocol, IVModel requestModel, EVModelOperation modelOperation, Class<? extends IVModel> responseModelClass){
		mIOType = ioType;
		mProtocol = protocol;
		mRequestModel = requestModel;
		mModelOperation = modelOperation;
		// For merge operations the passed class is ignored and the class comes from the request
		// model, so the body is read as the type it is merged into; a multiple model uses its
		// first element's class.
		if (mModelOperation == EVModelOperation.MERGE || mModelOperation==EVModelOperation.IGNORE_MERGE) {
			if (mRequestModel instanceof VMultipleModel) {
				mResponseModelClass = ((VMultipleModel) mRequestModel).get(0).getClass();
			} else {
				mResponseModelClass = mRequestModel.getClass();
			}
		} else {
			// Other operations keep the given class, which may be null for UNMERGE and UNREPLACE
			// because their body is never read.
			mResponseModelClass = responseModelClass;
		}
	}

	@Override
	public EVRequestIOType getIOType() {
		return mIOType;
	}
	
	@Override
	public int getProtocol() {
		return mProtocol;
	}

	@Override
	public IVModel getRequestModel() {
		return mRequestModel;
	}

	@Override
	public EVModelOperation getModelOperation() {
		return mModelOperation;
	}

	@Override
	public Class<? extends IVModel> getResponseModelClass() {
		return mResponseModelClass;
	}
}
