/*
 * Runs a subclass-built request on a shared thread pool and turns the raw reply into a listener
 * message. doRequest checks connectivity, then submits a NetSourceTask that calls back onSucess or
 * onFailed. onSucess decodes with parseResp and maps the response code to message 100, -1 or 102,
 * while every failure path sends 110 with no data.
 */
package com.common.net;

import com.common.constants.ClientInfo;
import com.common.net.able.Request;
import com.common.net.thread.NetSourceThreadPool;
import com.common.utile.DataSave;

public abstract class AbstractNetSource<T extends AbstractNetData, V extends Request<?>> implements NetSourceTask.OnReslutListener {

	private NetSourceListener<T> listener = null;
	private static NetSourceThreadPool mMessageManager;

	@Override
	public final void onSucess(byte[] dataByte) {
		try {
			T data = parseResp(dataByte);
			if(data!=null){
				// Code "0" is success and also stamps the current time under TOKEN_TIME; the two
				// codes below are sent as -1 and any other code as 102.
				if(data.code.equals("0")){
					DataSave.saveData(DataSave.TOKEN_TIME, ""+System.currentTimeMillis());
					listener.sendMessage(100, data);
				}else if(data.code.equals("00000010")||data.code.equals("00000009")){
					listener.sendMessage(-1, data);
				}else{
					listener.sendMessage(102, data);
				}
			}else{
				onFailed();
			}
		} catch (Exception e) {
			// Parse exceptions, including a null code, end up as a 110 failure.
			e.printStackTrace();
			onFailed();
		}
	}

	/**
	 * Returning null is treated as failure.
	 */
	protected abstract T parseResp(byte[] dataByte);

	@Override
	public final void onFailed() {
		 if(listener!=null)
		listener.sendMessage(110, null);
	}

	public void setListener(NetSourceListener<T> l) {
		listener = l;
	}

	public final void doRequest() {
		// A networkType of 0 reports failure at once without building a request.
		if (ClientInfo.getInstance().networkType==0) {
			if(listener!=null)
			listener.sendMessage(110, null);
		} else {
			mMessageManager = NetSourceThreadPool.getInstance();
			V v = getRequest();
			NetSourceTask<V> netSourceTask = new NetSourceTask<V>(this, v);
			mMessageManager.execute(netSourceTask);
		}
	}

	protected abstract V getRequest();
}
