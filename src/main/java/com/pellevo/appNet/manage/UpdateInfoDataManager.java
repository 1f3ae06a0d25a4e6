package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.UpdateInfoData;
import com.pellevo.appNet.source.hosptial.UpdateInfoNetsouce;

public class UpdateInfoDataManager extends AbstractDataManager<UpdateInfoData> {

	private UpdateInfoNetsouce netSource = null;
	
	private DataManagerListener listener = new DataManagerListener();

	public UpdateInfoDataManager(DataManagerCallBack context) {
		super(context);
		netSource = new UpdateInfoNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * Writes straight onto the net source's fields, which keep their values until the next call;
	 * the idcard argument is stored as zjhm and the phone as sjhm.
	 */
	public void setData(String type,String name,String idcard,String phone) {
		netSource.type = type;
		netSource.name = name;
		netSource.zjhm = idcard;
		netSource.sjhm = phone;
	}

	public void doRequest() {
		netSource.doRequest();
	}

}
