/*
 * Async task contract. VClientManager fills it through one of the setParameters overloads, with a
 * single pack or a pack list, and then calls executeTask.
 */
package org.prilarex.client;

import org.prilarex.comm.request.IVRequestPackList;
import org.prilarex.comm.request.IVTextRequestPack;
import org.prilarex.util.task.IVAsyncTask;

public interface IVRequestTask<T> extends IVAsyncTask<T> {

	public void setParameters(VClientManager clientManager,IVTextRequestPack pack);
	public void setParameters(VClientManager clientManager,IVRequestPackList packList);

}
