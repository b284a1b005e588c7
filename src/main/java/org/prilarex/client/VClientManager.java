/*
 * Runs client requests: it builds text or file request packs, creates a new IO object for each
 * request from the pack's IO type, and passes both to a text or file requester that is created
 * once in the constructor. The synchronous methods return a result pack, or a response model
 * through checkResultPack, which throws VCommException on failure. The WithTask variants instead
 * instantiate the configured task class, bind it to this manager and the pack or list, and start
 * it with a tag and listener. The manager, both requesters and every IO object it creates share
 * one config object.
 */
package org.prilarex.client;

import org.prilarex.comm.VCommException;
import org.prilarex.comm.file.VCommFileList;
import org.prilarex.comm.request.AVRequestConfigurable;
import org.prilarex.comm.request.EVModelOperation;
import org.prilarex.comm.request.EVRequestIOType;
import org.prilarex.comm.request.IVFileRequestPack;
import org.prilarex.comm.request.IVFileRequester;
import org.prilarex.comm.request.IVRequestPackList;
import org.prilarex.comm.request.IVRequestResultPack;
import org.prilarex.comm.request.IVRequestResultPackList;
import org.prilarex.comm.request.IVTextRequestPack;
import org.prilarex.comm.request.IVTextRequester;
import org.prilarex.comm.request.VFileRequestPack;
import org.prilarex.comm.request.VFileRequester;
import org.prilarex.comm.request.VRequestPackList;
import org.prilarex.comm.request.VRequestResultPackList;
import org.prilarex.comm.request.VTextRequestPack;
import org.prilarex.comm.request.VTextRequester;
import org.prilarex.comm.request.io.IVFileRequestIO;
import org.prilarex.comm.request.io.IVTextRequestIO;
import org.prilarex.comm.request.io.VFileRequestHttpIO;
import org.prilarex.comm.request.io.VTextRequestHttpIO;
import org.prilarex.model.IVModel;
import org.prilarex.util.task.IVAsyncTaskListener;

public class VClientManager extends AVRequestConfigurable {
	/**
	 * Kept with its client-specific type so that getRequestTask can read the task class; the same
	 * object is also stored through setRequestConfig.
	 */
	private IVClientConfig mClientConfig;
	private IVTextRequester mTextRequester;
	private IVFileRequester mFileRequester;
    public VClientManager(IVClientConfig requestConfig) {
    	super();
    	setRequestConfig(requestConfig);
    	this.mClientConfig = requestConfig;
    	// The requesters come from overridable factory methods that run during construction, so a
    	// subclass override runs before that subclass's own field initializers.
    	mTextRequester=createTextRequester();
    	mFileRequester=createFileRequester();
    	// Both requesters get the same config object the manager holds.
    	mTextRequester.setRequestConfig(requestConfig);
    	mFileRequester.setRequestConfig(requestConfig);
    }
    
    protected IVTextRequester createTextRequester(){
    	return new VTextRequester();
    }
    
    protected IVFileRequester createFileRequester(){
    	return new VFileRequester();
    }
    
    /**
     * Creates a new task for each call by reflection, so the configured class needs an accessible
     * no-argument constructor. A null class, or any failure to instantiate, becomes a
     * RuntimeException; the failure case prints the stack trace first. The raw result is assigned
     * unchecked to typed IVRequestTask variables by callers.
     */
    @SuppressWarnings("unchecked")
	protected <T> IVRequestTask getRequestTask() {
    	Class <? extends IVRequestTask> cls=mClientConfig.getRequestTaskClass();
    	if(cls==null){
    		throw new RuntimeException("未在config中设置RequestTaskClass");
    	}
    	try {
    		return cls.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("config中设置的RequestTaskClass实例化失败");
		}
		
	}
    
    
    /**
     * Maps the IO type to an IO object through the per-type hooks. A null type throws
     * NullPointerException at the switch, and an enum value with no case leaves the result null.
     */
    protected IVTextRequestIO getTextRequestIO(EVRequestIOType type) {
    	IVTextRequestIO requestIO=null;
    	switch (type) {
		case HTTP:
			requestIO=getTextRequestHttpIO();
			break;
		case SOCKET:
			requestIO=getTextRequestSocketIO();
			break;
		}
		return requestIO;
    }
    
    protected IVTextRequestIO getTextRequestHttpIO(){
    	return new VTextRequestHttpIO();
    }
    
    protected IVTextRequestIO getTextRequestSocketIO(){
    	return null;
    }

    /**
     * Same dispatch as getTextRequestIO, for file IO.
     */
    protected IVFileRequestIO getFileRequestIO(EVRequestIOType type) {
    	IVFileRequestIO requestIO=null;
    	switch (type) {
		case HTTP:
			requestIO=getFileRequestHttpIO();
			break;
		case SOCKET:
			requestIO=getFileRequestSocketIO();
			break;
		}
		return requestIO;
    }

    protected IVFileRequestIO getFileRequestHttpIO(){
    	return new VFileRequestHttpIO();
    }
    
    protected IVFileRequestIO getFileRequestSocketIO(){
    	return null;
    }
    
    /**
     * Returns the pack's response model, or throws VCommException with the pack's code and text
     * when isSucceed is false.
     */
    public IVModel checkResultPack(IVRequestResultPack rp) throws VCommException{
    	if(!rp.isSucceed()){
    		throw new VCommException(rp.getCode(),rp.getText());
    	}
    	return rp.getResponseModel();
    }
    
    /**
     * File packs are a subtype of text packs, so the instanceof test must come first; otherwise a
     * file pack would go to the text requester. Each call fetches a new IO object for the pack's
     * IO type and gives it the manager's config before the requester runs. No success check
     * happens here; callers apply checkResultPack when they want one.
     */
    public IVRequestResultPack requestPack(IVTextRequestPack pack) {
    	IVRequestResultPack rp;
    	if(pack instanceof IVFileRequestPack){
        	IVFileRequestIO io=getFileRequestIO(pack.getIOType());
        	io.setRequestConfig(getRequestConfig());
        	rp=mFileRequester.request(io, (IVFileRequestPack) pack);
    	}else{
        	IVTextRequestIO io=getTextRequestIO(pack.getIOType());
        	io.setRequestConfig(getRequestConfig());
        	rp=mTextRequester.request(io, pack);
    	}
    	return rp;
    }
    
    /**
     * Sends the packs one after another on the calling thread, so results keep input order. A
     * failed pack stays in the list as a result and is not thrown.
     */
    public IVRequestResultPackList requestPackList(IVRequestPackList packList) {
    	IVRequestResultPackList packs=new VRequestResultPackList();
    	for(IVTextRequestPack pack:packList){
    		packs.addPack(requestPack(pack));
    	}
    	return packs;
    }
    
    
    /**
     * Each call gets a new task, binds it to this manager and the pack, and starts it with the
     * caller's tag and listener. With the default VRequestTask, the result is checked, so a
     * failure surfaces as a VCommException inside the task.
     */
    public <T extends IVModel> IVRequestTask<T> requestPackWithTask(IVTextRequestPack pack,int tag, IVAsyncTaskListener<T> listener) {
    	IVRequestTask<T> task=getRequestTask();
    	task.setParameters(this,pack);
    	task.executeTask(tag, listener);
    	return task;
    }
    

    /**
     * List counterpart of requestPackWithTask. With the default VRequestTask, the task yields the
     * result pack list without checking each pack.
     */
    public <T extends IVRequestResultPackList> IVRequestTask<T> requestPackListWithTask(IVRequestPackList packList,int tag, IVAsyncTaskListener<T> listener) {
    	IVRequestTask<T> task=getRequestTask();
    	task.setParameters(this,packList);
    	task.executeTask(tag, listener);
    	return task;
    }
    
    
    /**
     * Synchronous call that builds a text pack, sends it, and returns the response model, or
     * throws VCommException when the result reports failure.
     */
    public IVModel requestText(EVRequestIOType ioType,int protocol,IVModel requestModel,EVModelOperation operation,Class<? extends IVModel> responseModel) throws VCommException{
    	IVTextRequestPack pack=getRequestTextPack(ioType, protocol, requestModel, operation, responseModel);
    	return checkResultPack(requestPack(pack));
    }
    
    /**
     * Same as requestText, but the pack also carries the file list and is routed to the file
     * requester.
     */
    public IVModel requestFile(EVRequestIOType ioType,int protocol,IVModel requestModel,EVModelOperation operation,Class<? extends IVModel> responseModel,VCommFileList fileList) throws VCommException{
    	IVFileRequestPack pack=getRequestFilePack(ioType, protocol, requestModel, operation, responseModel, fileList);
    	return checkResultPack(requestPack(pack));
    }
    
    
    /**
     * Builds the same pack as requestText but sends it through requestPackWithTask, so the caller
     * gets the task back immediately.
     */
    public <T extends IVModel> IVRequestTask<T> requestTextWithTask(EVRequestIOType ioType,int protocol,IVModel requestModel,EVModelOperation operation,Class<? extends IVModel> responseModel,int tag, IVAsyncTaskListener<T> listener) {
    	IVTextRequestPack pack=getRequestTextPack(ioType, protocol, requestModel, operation, responseModel);
    	return requestPackWithTask(pack,tag, listener);
    }
    
    public <T extends IVModel> IVRequestTask<T> requestFileWithTask(EVRequestIOType ioType,int protocol,IVModel requestModel,EVModelOperation operation,Class<? extends IVModel> responseModel,VCommFileList fileList,int tag, IVAsyncTaskListener<T> listener) {
    	IVFileRequestPack pack=getRequestFilePack(ioType, protocol, requestModel, operation, responseModel, fileList);
    	return requestPackWithTask(pack,tag, listener);
    }
    

   /**
    * Pack factory hooks; the request convenience methods all build their packs through these two.
    */
   public IVTextRequestPack getRequestTextPack(EVRequestIOType ioType,int protocol,IVModel requestModel,EVModelOperation operation,Class<? extends IVModel> responseModel) {
    	return new VTextRequestPack(ioType,protocol,requestModel,operation,responseModel);
    }
    
   public IVFileRequestPack getRequestFilePack(EVRequestIOType ioType,int protocol,IVModel requestModel,EVModelOperation operation,Class<? extends IVModel> responseModel,VCommFileList fileList) {
   	return new VFileRequestPack(ioType,protocol,requestModel,operation,responseModel,fileList);
   }
    
    /**
     * Collects the packs into a new list in argument order. With no arguments the list is empty,
     * and requestPackList then adds no result packs.
     */
    public IVRequestPackList getRequestPackList(IVTextRequestPack... packs){
    	VRequestPackList list=new VRequestPackList();
    	for(IVTextRequestPack pack:packs){
    		list.addPack(pack);
    	}
    	return list;
    }
    
}
