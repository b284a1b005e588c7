/*
 * Sends one text request. The pack's model is wrapped in a VRequestModel with a default tag,
 * serialized in the configured format and written through the IO object, which returns the
 * response string. That string is parsed into a VResponseModel, and VRequesterUtil builds the
 * result pack. Model or IO exceptions are printed and turned into a failed result with the
 * program-bug code and the exception message.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.model.IVRequestModel;
import org.prilarex.comm.model.IVResponseModel;
import org.prilarex.comm.model.VRequestModel;
import org.prilarex.comm.model.VResponseModel;
import org.prilarex.comm.request.io.IVTextRequestIO;
import org.prilarex.comm.request.io.VRequestIOException;
import org.prilarex.model.VModelException;
import org.prilarex.model.serialize.EVSerializeFormat;

public class VTextRequester extends AVRequestConfigurable implements IVTextRequester{

	@Override
	public IVRequestResultPack request(IVTextRequestIO ctrl, IVTextRequestPack requestPack) {
		IVRequestConfig requestConfig = getRequestConfig();
		EVSerializeFormat format = requestConfig.getSerializeFormat();
		IVRequestResultPack resultPack;
		int errorCode = requestConfig.getProgramBugCode();
		
		//构造请求包
		IVRequestModel reqModel = new VRequestModel(requestPack.getProtocol(), requestPack.getRequestModel());
		try {
			//发送请求
			String res = ctrl.write(reqModel.serialize(format));
			IVResponseModel resModel = new VResponseModel();
			resModel.deserialize(format, res);
			
			//返回结果
			resultPack = VRequesterUtil.makeResultPack(requestPack, resModel, requestConfig);
		} catch (VModelException e) {
			e.printStackTrace();
			resultPack = new VRequestResultPack(false, errorCode, e.getMessage(), null);
		} catch (VRequestIOException e) {
			e.printStackTrace();
			resultPack = new VRequestResultPack(false, errorCode, e.getMessage(), null);
		}
		return resultPack;
	}

}
