/*
 * Sets service, hosId, type, and optionally deptId and needScheme on one HosListNetsouce, then
 * runs its request. All setters write to the same source object, so values from an earlier call
 * persist until they are overwritten.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.HosListData;
import com.pellevo.appNet.source.hosptial.HosListNetsouce;

public class HosDataManager extends AbstractDataManager<HosListData> {

	private HosListNetsouce netSource = null;
	
	public HosDataManager(DataManagerCallBack callBack) {
		super(callBack);
		
		netSource = new HosListNetsouce();
		netSource.setListener(listener);
	}
	
	private DataManagerListener listener = new DataManagerListener();
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}
	
	/**
	 * Does not touch deptId or needScheme. After a setDataDep call, the old deptId is still sent
	 * with the next request.
	 */
	public void setData(String service, String hosId, String type){
		this.netSource.hosId = hosId;
		this.netSource.type = type;
		this.netSource.service = service;
	}
	
	public void setDataDep(String service, String hosId,String dep,String type){
		this.netSource.hosId = hosId;
		this.netSource.deptId = dep;
		this.netSource.service = service;
		this.netSource.type = type;
	}
	/**
	 * Independent of the other setters, so it can be called before or after them. The value stays
	 * set for all later requests.
	 */
	public void setDataNeedScheme(String needScheme){
		this.netSource.needScheme = needScheme;
	}

}
