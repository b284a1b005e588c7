/*
 * Provides one typed method per protocol code. Each method starts an asynchronous text request
 * through the base manager, which reports the result to the caller's listener. The base manager
 * gets its requester from createTextRequester, which attaches a DtProtocolAdapter that maps each
 * code to an action, query parameters and a result parser. It gets its HTTP IO from
 * getTextRequestHttpIO.
 */
package com.dt.news.client;

import com.dt.news.model.DtClass;
import com.dt.news.model.DtClassList;
import com.dt.news.model.DtMedia;
import com.dt.news.model.DtMediaList;
import com.dt.news.model.DtUpdateInfo;

import org.prilarex.client.IVClientConfig;
import org.prilarex.client.IVRequestTask;
import org.prilarex.client.VClientManager;
import org.prilarex.comm.request.EVModelOperation;
import org.prilarex.comm.request.EVRequestIOType;
import org.prilarex.comm.request.IVTextRequester;
import org.prilarex.comm.request.io.IVTextRequestIO;
import org.prilarex.util.task.IVAsyncTaskListener;

public class DtClientManager extends VClientManager {
	
	/**
	 * Every request method in this class passes this IO type.
	 */
	private static final EVRequestIOType IO_TYPE = EVRequestIOType.HTTP;

	public DtClientManager(IVClientConfig config) {
		super(config);
	}
	
	@Override
	protected IVTextRequester createTextRequester() {
		// The adapter has to be set here, because DtTextRequester.request calls it without a null
		// check.
		DtTextRequester requester = new DtTextRequester();
		requester.setAdapter(new DtProtocolAdapter());
		return requester;
	}
	
	@Override
	protected IVTextRequestIO getTextRequestHttpIO() {
		return new DtTextRequestHttpIO();
	}
	
	public IVRequestTask<DtClassList> getClassListWithTask(int requestId,
			IVAsyncTaskListener<DtClassList> listener) {
		// There is no request model, and DtProtocolAdapter builds no parameters for this code, so
		// the query is just the action name.
		return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_GET_CLASS_LIST, null,
				EVModelOperation.REPLACE, DtClassList.class, requestId, listener);
	}
	
	public IVRequestTask<DtMedia> getMediaContentWithTask(DtMedia media,
			int requestId, IVAsyncTaskListener<DtMedia> listener) {
		// Unlike the other methods, this one passes MERGE and no result class. The given media is
		// the request model that DtGetMediaContentGenerator turns into parameters.
		return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_GET_MEDIA_CONTENT, media,
				EVModelOperation.MERGE, null, requestId, listener);
	}
	
	public IVRequestTask<DtMediaList> getMediaListWithTask(DtClass clazz, int requestId,
			IVAsyncTaskListener<DtMediaList> listener) {
		return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_GET_MEDIA_LIST, clazz,
				EVModelOperation.REPLACE, DtMediaList.class, requestId, listener);
	}
	
	public IVRequestTask<DtClassList> getHomeWithTask(int requestId,
			IVAsyncTaskListener<DtClassList> listener) {
		// The result is the DtClassList built by DtGetHomeResultConverter, which starts with two
		// fixed entries ahead of the server's classes.
		return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_GET_HOME, null,
				EVModelOperation.REPLACE, DtClassList.class, requestId, listener);
	}
	
	public IVRequestTask<DtUpdateInfo> updateWithTask(DtUpdateInfo requestModel, int requestId,
			IVAsyncTaskListener<DtUpdateInfo> listener){
		return requestTextWithTask(IO_TYPE, DtProtocol.PROTOCOL_UPDATE, requestModel,
				EVModelOperation.REPLACE, DtUpdateInfo.class, requestId, listener);
	}
}
