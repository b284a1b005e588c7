package org.prilarex.comm.request.io;

import org.prilarex.comm.file.VCommFileList;
import org.prilarex.comm.request.IVRequestConfigurable;

/**
 * 文件请求io接口——连接后台的请求io
 * 请不要在子类中写死IO模式的参数，因为参数是统一存放的
 */
public interface IVFileRequestIO extends IVRequestConfigurable {
	/**
	 * 写文件的方法，必须是阻塞的方法，返回数据必定是同步调用返回的
	 * @throws VRequestIOException
	 */
	public String write(String request,VCommFileList fileList) throws VRequestIOException;
}
