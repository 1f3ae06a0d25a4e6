/*
 * Sets schid, schdate and ampm on an OrderMessageNetsouce and then requests, with results going to
 * the default DataManagerListener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.OrderMessageData;
import com.pellevo.appNet.source.hosptial.OrderMessageNetsouce;

public class OrderMessageDataManager extends AbstractDataManager<OrderMessageData> {

	private OrderMessageNetsouce netSource = null;
	
	public OrderMessageDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new OrderMessageNetsouce();
		netSource.setListener(listener);
	}
	
	private DataManagerListener listener = new DataManagerListener();
	
	public void setData(String schid,String schdate,String ampm){
		// All three values are replaced together on each call and persist on the source for later
		// requests.
		this.netSource.schid = schid;
		this.netSource.schdate = schdate;
		this.netSource.ampm = ampm;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
