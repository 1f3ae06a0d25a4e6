/*
 * Cancels an appointment. setData names it by ddid and doRequest sends the cancel; the listener
 * gives the constructor's callback fixed codes in place of the source's.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.order.OrderDeleteData;
import com.pellevo.appNet.source.order.OrderDeleteNetsouce;

/**
 * 取消预约
 */
public class OrderDeleteDataManager extends AbstractDataManager<OrderDeleteData> {

	private OrderDeleteNetsouce netSource = null;
	/**
	 * Success reports 21, failure (server message or network) 22.
	 */
	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onSuccess(int what, OrderDeleteData data) {
			// The same numbers as CaseDeleteDataManager, so a screen using both tells them apart
			// by which manager it started.
			return super.onSuccess(21, data);
		}

		@Override
		protected Message onFailed(int what, OrderDeleteData data) {
			return super.onFailed(22, data);
		}
	};

	public OrderDeleteDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new OrderDeleteNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String ddid) {
		// Replaces any id set before, so each call cancels one appointment.
		netSource.ddid = ddid;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
