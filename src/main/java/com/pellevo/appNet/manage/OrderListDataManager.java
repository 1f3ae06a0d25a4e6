/*
 * Sets a patId on an OrderListNetsouce and requests that patient's orders, with results going to
 * the default DataManagerListener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.order.OrderListData;
import com.pellevo.appNet.source.order.OrderListNetsouce;

public class OrderListDataManager extends AbstractDataManager<OrderListData> {

	private OrderListNetsouce netSource = null;
	
	public OrderListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		
		netSource = new OrderListNetsouce();
		netSource.setListener(listener);
	}
	
	private DataManagerListener listener = new DataManagerListener();
	
	public void setData(Long patId){
		// The patId stays on the source for all later requests until it is set again.
		this.netSource.patId = patId;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
