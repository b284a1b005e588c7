/*
 * Default async request task: setParameters stores the manager and either a single pack or a pack
 * list, and onTaskDo sends the request through that manager when the task runs.
 */
package org.prilarex.client;

import org.prilarex.comm.request.IVRequestPackList;
import org.prilarex.comm.request.IVTextRequestPack;
import org.prilarex.util.task.AVBaseAsyncTask;

public class VRequestTask<T> extends AVBaseAsyncTask<T> implements IVRequestTask<T> {
	private VClientManager mClientManager;
	private IVTextRequestPack mRequestPack;
	private IVRequestPackList mRequestPackList;
	
	@Override
	public void setParameters(VClientManager clientManager, IVTextRequestPack pack) {
		mClientManager=clientManager;
		mRequestPack=pack;
	}

	@Override
	public void setParameters(VClientManager clientManager, IVRequestPackList packList) {
		mClientManager=clientManager;
		mRequestPackList=packList;
	}

	@Override
	public T onTaskDo() throws Exception {
		// A single pack takes precedence and is checked, so a failed result throws VCommException
		// out of onTaskDo; a pack list result is returned unchecked. Both casts to T are
		// unchecked.
		if(mRequestPack!=null){
			return (T) mClientManager.checkResultPack(mClientManager.requestPack(mRequestPack));
		}else{
			return (T) mClientManager.requestPackList(mRequestPackList);
		}
	}

}
