/*
 * Sends one request with files. The pack's model and file list are wrapped in a VFileRequestModel,
 * serialized in the configured format and written through the IO object together with the files.
 * The returned string is parsed as a VResponseModel and turned into a result pack by
 * VRequesterUtil. Model and IO failures become failed results instead of exceptions.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.file.VCommFileList;
import org.prilarex.comm.model.IVFileRequestModel;
import org.prilarex.comm.model.IVResponseModel;
import org.prilarex.comm.model.VFileRequestModel;
import org.prilarex.comm.model.VResponseModel;
import org.prilarex.comm.request.io.IVFileRequestIO;
import org.prilarex.comm.request.io.VRequestIOException;
import org.prilarex.model.VModelException;
import org.prilarex.model.serialize.EVSerializeFormat;

public class VFileRequester extends AVRequestConfigurable implements IVFileRequester {

	@Override
	public IVRequestResultPack request(IVFileRequestIO ctrl, IVFileRequestPack requestPack) {
		IVRequestConfig requestConfig = getRequestConfig();
		// The config must be set before this call; it supplies the format and the code used for
		// local failures.
		EVSerializeFormat format = requestConfig.getSerializeFormat();
		IVRequestResultPack resultPack;
		int errorCode = requestConfig.getProgramBugCode();

		// 构造请求包
		VCommFileList fileList = requestPack.getFileList();
		// The three-argument constructor gives the request a default tag from getDefaultTag.
		IVFileRequestModel reqModel = new VFileRequestModel(requestPack.getProtocol(), requestPack.getRequestModel(), fileList);
		try {
			//发送请求
			String res = ctrl.write(reqModel.serialize(format), fileList);
			IVResponseModel resModel = new VResponseModel();
			resModel.deserialize(format, res);

			//返回结果
			resultPack = VRequesterUtil.makeResultPack(requestPack, resModel, requestConfig);
		} catch (VModelException e) {
			e.printStackTrace();
			// A failure result carries the program-bug code, the exception message and no model.
			resultPack = new VRequestResultPack(false, errorCode, e.getMessage(),null);
		} catch (VRequestIOException e) {
			e.printStackTrace();
			resultPack = new VRequestResultPack(false, errorCode, e.getMessage(),null);
		}
		return resultPack;
	}

}
