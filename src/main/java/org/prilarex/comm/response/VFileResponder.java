/*
 * Answers a file request and writes the reply. It decodes the body into the handler's model class
 * and runs the handler with the uploaded files. The result is wrapped with the request's protocol
 * and tag and the config success code. Handler and decoding failures become error responses
 * instead of propagating. After the reply is written, the uploaded files are deleted.
 */
package org.prilarex.comm.response;

import java.io.File;

import org.prilarex.comm.VCommException;
import org.prilarex.comm.file.VCommFile;
import org.prilarex.comm.file.VCommFileList;
import org.prilarex.comm.model.IVFileRequestModel;
import org.prilarex.comm.model.VResponseModel;
import org.prilarex.comm.response.io.IVTextResponseIO;
import org.prilarex.model.IVModel;
import org.prilarex.model.VModelOperateException;

public class VFileResponder extends AVResponder implements IVFileResponder{

	@SuppressWarnings("rawtypes")
	@Override
	public void response(IVTextResponseIO io, IVFileResponseHandler handler,
			IVFileRequestModel requestModel) {
		IVResponseConfig config=getResponseConfig();
		int errorCode=config.getProgramBugCode();
		// These start at -1, so an error reply can still be built if reading them from the request
		// throws.
		int protocol=-1;
		long tag=-1;
		VResponseModel responseModel;
		try{
			protocol=requestModel.getProtocol();
			tag=requestModel.getTag();
			// A null handler means the protocol has no handler; protocol 12, for example, yields
			// the text "12-协议不存在" with the program-bug code.
			if(handler==null){
				responseModel=VResponseModel.getErrorResponseData(protocol,tag, errorCode, protocol+"-协议不存在");
			}else{
				// The model class comes from the handler's generic superclass; VResponderUtil
				// returns null if that superclass is not parameterized.
				IVModel body=requestModel.getBody(VResponderUtil.getModelClass(handler));
				responseModel=new VResponseModel(protocol, tag, handler.handle(body, requestModel.getFileList()),config.getSucceedCode(),null);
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
		// Runs only after response returns, so the files stay on disk while the handler works.
		deleteFiles(requestModel);
	}
	
	private void deleteFiles(IVFileRequestModel requestModel){
		if(requestModel.hasFileList()){
			VCommFileList fl = requestModel.getFileList();
			int count = fl.count();
			for (int i = 0; i < count; i++) {
				VCommFile f = fl.get(i);
				File file = f.getFile();
				if (file.exists()) {
					file.delete();
				}
			}
		}
	}
}
