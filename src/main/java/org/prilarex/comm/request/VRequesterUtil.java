/*
 * Turns a parsed response into a result pack according to the pack's model operation.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.model.IVResponseModel;
import org.prilarex.model.IVModel;
import org.prilarex.model.VMultipleModel;

public class VRequesterUtil {
	public static boolean hasBody(EVModelOperation operation) {
		// Only UNMERGE and UNREPLACE skip the body.
		return (operation != EVModelOperation.UNMERGE && operation != EVModelOperation.UNREPLACE);
	}

	public static IVRequestResultPack makeResultPack(IVTextRequestPack requestPack, IVResponseModel resModel,IVRequestConfig requestConfig){
		int succeedCode = requestConfig.getSucceedCode();
		int errCode = requestConfig.getProgramBugCode();
		int resCode = resModel.getCode();
		String resText = resModel.getText();
		
		IVModel resResponseModel = null;
		// Any other code passes through with its text and no model, giving a failed result.
		if (resCode == succeedCode) {
			Class<? extends IVModel> modelClass = requestPack.getResponseModelClass();
			EVModelOperation operation = requestPack.getModelOperation();
			if (hasBody(operation)) {
				IVModel m = resModel.getBody(modelClass);
				if (m == null) {
					// With no body, MERGE and REPLACE turn the success into a failure, while the
					// IGNORE variants stay successful with a null model.
					switch (operation) {
					case REPLACE:
					case MERGE:
						resCode = errCode;
						resText = "未返回内容";
						break;
					default:
						break;
					}
				} else {
					switch (operation) {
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
							if (rm instanceof VMultipleModel) {
								// For a multiple model the first element receives the merge, and
								// that element, not the whole model, becomes the result.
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
		// Success is decided from the possibly rewritten code. For example, MERGE with an empty
		// body sets resCode to the program-bug code, so the flag is false.
		return new VRequestResultPack(resCode == succeedCode, resCode, resText, resResponseModel);
	}
}
