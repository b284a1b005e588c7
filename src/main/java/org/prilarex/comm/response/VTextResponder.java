/*
 * Answers a text request: it decodes the body into the handler's model class, runs the handler and
 * wraps the result with the request's protocol and tag and the config success code. The response
 * is then written through AVResponder. Failures still produce a reply with the same protocol and
 * tag. A missing handler or a VModelOperateException uses the program-bug code. A VCommException
 * keeps its own code and text. Any other exception is printed and sent with its message.
 */
package org.prilarex.comm.response;

import org.prilarex.comm.VCommException;
import org.prilarex.comm.model.IVRequestModel;
import org.prilarex.comm.model.VResponseModel;
import org.prilarex.comm.response.io.IVTextResponseIO;
import org.prilarex.model.IVModel;
import org.prilarex.model.VModelOperateException;

public class VTextResponder extends AVResponder implements IVTextResponder {

	@SuppressWarnings("rawtypes")
	@Override
	public void response(IVTextResponseIO io,
			IVTextResponseHandler textHandler, IVRequestModel requestModel) {
		IVResponseConfig config=getResponseConfig();
		int errorCode=config.getProgramBugCode();
		int protocol=-1;
		// -1 is what the reply carries if reading these from the request fails.
		long tag=-1;
		VResponseModel responseModel;
		try{
			protocol=requestModel.getProtocol();
			tag=requestModel.getTag();
			if(textHandler==null){
				responseModel=VResponseModel.getErrorResponseData(protocol,tag, errorCode, protocol+"-协议不存在");
			}else{
				IVModel body=requestModel.getBody(VResponderUtil.getModelClass(textHandler));
				responseModel=new VResponseModel(protocol, tag, textHandler.handle(body),config.getSucceedCode(),null);
			}
		}catch(VModelOperateException e){
			responseModel=VResponseModel.getErrorResponseData(protocol,tag, errorCode, "缺少必要请求信息："+e.getMessage());
		}catch(VCommException e){
			responseModel=VResponseModel.getErrorResponseData(protocol,tag,e.getCode(),e.getText());
		}catch(Exception e){
			e.printStackTrace();
			responseModel=VResponseModel.getErrorResponseData(protocol,tag, errorCode, "发生未知错误:"+e.getMessage());
		}
		response(io, responseModel);
	}
}
