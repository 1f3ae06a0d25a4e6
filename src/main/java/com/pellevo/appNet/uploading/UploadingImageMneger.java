/*
 * Uploads one image file on a pooled worker thread and reports the outcome to an UploadingBack
 * callback. doRequest checks network and inputs, then runs an UploadingTask that calls onSucess or
 * onFailed; these post a message, delayed 500 ms, to BackHandler, which parses the reply and
 * invokes the callback. Network and input errors are reported at once on the caller's thread.
 */
package com.pellevo.appNet.uploading;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.mellezo.ddyshz.R;

import com.common.constants.ClientInfo;
import com.common.net.thread.NetSourceThreadPool;
import com.common.utile.ToastUtils;
import com.pellevo.appNet.parameters.in.ImageBean;
import com.pellevo.utile.JsonUtile;

import java.io.File;

/**
 * 上传图片类
 * 
 */
public class UploadingImageMneger implements UploadingTask.OnReslutListener {
	
	/**
	 * Result codes handed to UploadingBack, also reused as Message.what for the handler.
	 */
	public static final int UPLOADING_SUCCEC = 55;
	public static final int UPLOADING_FAILED = 56;
	public static final int UPLOADING_NETWPRK_ERROR = 57;
	public static final int UPLOADING_DATA_ERROR = 58;
	
	private String type,service;
	private UploadingBack callBack;
	/**
	 * Created without a Looper argument, so it binds to the thread that constructs this object,
	 * which must have a Looper; finished uploads are reported on that thread.
	 */
	private BackHandler handler = new BackHandler();
	
	public UploadingImageMneger(UploadingBack callBack){
		this.callBack=callBack;
	}
	
	public void setData(String type,String service){
		this.type=type;
		this.service=service;
	}
	
	public void doRequest(String path){
		// A networkType of 0 returns at once with a null result, before the file is checked.
		if(ClientInfo.getInstance().networkType==0){
			callBack.OnUpLoadingBack(UPLOADING_NETWPRK_ERROR,path,null);
			return;
		}
		File file = new File(path);
		if(!file.exists() || TextUtils.isEmpty(type) || TextUtils.isEmpty(service)){
			ToastUtils.showToast(R.string.toast_upload_parameter_error);
			callBack.OnUpLoadingBack(UPLOADING_FAILED,path,"");
			return;
		}
		
		UploadingTask task = new UploadingTask(path,file,type,service,this);
		NetSourceThreadPool.getInstance().execute(task);
	}
	
	/**
	 * Unlike the other overload, type and service come as arguments, are not checked for emptiness
	 * and are not stored in the fields.
	 */
	public void doRequest(String path,String type,String service){
		if(ClientInfo.getInstance().networkType==0){
			callBack.OnUpLoadingBack(UPLOADING_NETWPRK_ERROR,path,null);
			return;
		}
		
		File file = new File(path);
		if(!file.exists()){
			ToastUtils.showToast("文件不存在");
			callBack.OnUpLoadingBack(UPLOADING_FAILED,path,"");
			return;
		}
		
		UploadingTask task = new UploadingTask(path,file,type,service,this);
		NetSourceThreadPool.getInstance().execute(task);
	}
	
	public interface UploadingBack{
		public void OnUpLoadingBack(int what,String path,Object result);
	}
	
	@Override
	public void onSucess(String path,String str) {
		Message message = handler.obtainMessage();
		message.what=UPLOADING_SUCCEC;
		Bundle bunsle = new Bundle();
		bunsle.putString("path", path);
		bunsle.putString("data", str);
		message.setData(bunsle);
		// The bundle keys path and data must match those read in handleMessage.
		handler.sendMessageDelayed(message,500);
	}

	@Override
	public void onFailed(String path) {
		Message message = handler.obtainMessage();
		message.what=UPLOADING_FAILED;
		Bundle bunsle = new Bundle();
		bunsle.putString("path", path);
		message.setData(bunsle);
		handler.sendMessageDelayed(message,500);
	}

	class BackHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			String path = bundle.getString("path");
			switch (msg.what) {
			case UPLOADING_SUCCEC:
				String data = bundle.getString("data");
				// Success is reported only if the JSON parses to an ImageBean with a non-empty
				// file path; otherwise DATA_ERROR is sent with the parsed object, which may be
				// null.
				ImageBean obj = (ImageBean) JsonUtile.json2Obj(data, ImageBean.class);
				if (obj!=null && !TextUtils.isEmpty(obj.getFilePath())) {
					callBack.OnUpLoadingBack(UPLOADING_SUCCEC,path,obj);
				}else {
					callBack. OnUpLoadingBack(UPLOADING_DATA_ERROR,path, obj);
				}
				break;
			case UPLOADING_FAILED:
				callBack.OnUpLoadingBack(UPLOADING_FAILED,path,"");
				break;
			}
		}
		
	}
}
