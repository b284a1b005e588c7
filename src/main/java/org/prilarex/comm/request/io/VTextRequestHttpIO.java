/*
 * Sends a request string to the configured text URL and returns the reply. It uses POST when the
 * configured method is HTTP_POST or HTTP_ALL, and GET for any other value. Failures are printed
 * and rethrown as VRequestIOException with a fixed message.
 */
package org.prilarex.comm.request.io;

import java.net.HttpURLConnection;

import org.prilarex.comm.EVHttpMethod;
import org.prilarex.comm.request.AVRequestConfigurable;
import org.prilarex.comm.request.IVRequestConfig;

public class VTextRequestHttpIO extends AVRequestConfigurable implements
		IVTextRequestIO {

	@Override
	public String write(String request) throws VRequestIOException {
		try {
			IVRequestConfig config=getRequestConfig();
			EVHttpMethod method=config.getRequestHttpMethod();
			HttpURLConnection connection;
			if(method==EVHttpMethod.HTTP_ALL||method==EVHttpMethod.HTTP_POST){
				connection=VRequestIOUtil.doPost(request, config);
			}else{
				connection=VRequestIOUtil.doGet(request,config);
			}
			return VRequestIOUtil.readHttpResult(connection,config);
		} catch (Exception e) {
			e.printStackTrace();
			throw new VRequestIOException("通讯错误");
		}
	}

}
