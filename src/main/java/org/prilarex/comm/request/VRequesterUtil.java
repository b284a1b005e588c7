package org.prilarex.comm.request;

import org.prilarex.comm.model.IVResponseModel;
import org.prilarex.model.IVModel;
import org.prilarex.model.VMultipleModel;

public class VRequesterUtil {
	/**
	 * Only UNMERGE and UNREPLACE skip the body.
	 */
	public static boolean hasBody(EVModelOperation pemr) {
		return (pemr != EVModelOperation.UNMERGE && pemr != EVModelOperation.UNREPLACE);
	}

	/**
	 * Maps a response envelope to a result. Body handling runs only when the code equals the
	 * succeed code.
	 */
	public static IVRequestResultPack makeResultPack(IVTextRequestPack requestPack, IVResponseModel resModel,IVRequestConfig requestConfig){
		int code0 = requestConfig.getSucceedCode();
		int errCode = requestConfig.getProgramBugCode();
		int code = resModel.getCode();
		String text = resModel.getText();
		int resCode = code;
		String resText = text;
		
		IVModel resResponseModel = null;
		if (code == code0) {
			Class<? extends IVModel> modelClass = requestPack.getResponseModelClass();
			EVModelOperation pemr = requestPack.getModelOperation();
			if (VRequesterUtil.hasBody(pemr)) {
				IVModel m = resModel.getBody(modelClass);
				if (m == null) {
					// A missing body counts as an error only for MERGE and REPLACE. The IGNORE_
					// variants still succeed.
					switch (pemr) {
					case REPLACE:
					case MERGE:
						resCode = errCode;
						resText = "未返回内容";
						break;
					default:
						break;
					}
				} else {
					switch (pemr) {
					case IGNORE_REPLACE:
					case REPLACE:
						resResponseModel = m;
						break;
					case IGNORE_MERGE:
					case MERGE:
						IVModel rm = requestPack.getRequestModel();
						if (rm == null) {
							resCode = errCode;
							resText = "发送Model为Null，不能合并";
						} else {
							// For a multiple model, the result is merged into its first element,
							// and that element is what gets returned.
							if (rm instanceof VMultipleModel) {
								rm = ((VMultipleModel) rm).get(0);
							}
							rm.merge(m);
							resResponseModel = rm;
						}
						break;
					default:
						break;
					}
				}
			}
		}
		// Success means the final code equals the succeed code. A failed merge or a missing body
		// changes the code.
		IVRequestResultPack resultPack = new VRequestResultPack(resCode == code0, resCode, resText, resResponseModel);
		return resultPack;
	}
}
