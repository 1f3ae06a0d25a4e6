/*
 * Sets the newsId and hosid of an InformationDetailNetsouce and requests that item, with results
 * handled by the default DataManagerListener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.information.InformationDetailData;
import com.pellevo.appNet.source.information.InformationDetailNetsouce;

public class InformationDetailDataManager extends AbstractDataManager<InformationDetailData> {

	private InformationDetailNetsouce netSource = null;
	
	public InformationDetailDataManager(DataManagerCallBack callBack) {
		super(callBack);
		
		netSource = new InformationDetailNetsouce();
		netSource.setListener(listener);
	}
	
	private DataManagerListener listener = new DataManagerListener();
	
	public void setData(String newsId,String hosid){
		// Both values overwrite what the source held, and they are reused by every later
		// doRequest.
		this.netSource.newsId = newsId;
		this.netSource.hosid = hosid;
	}
	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
