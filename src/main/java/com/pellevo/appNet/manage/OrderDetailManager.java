/*
 * Books an appointment. setData stores the caller's OrderDetailBean on the network source and
 * doRequest sends it; the listener replaces the source's codes with the public constants before
 * the constructor's callback sees them.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.hosptial.OrderDetailData;
import com.pellevo.appNet.source.hosptial.OrderDetailNetsouce;

/**
 * 预约挂号: success reaches the callback as 5, any failure as 6.
 */
public class OrderDetailManager extends AbstractDataManager<OrderDetailData> {

	/**
	 * Public so screens can test the callback's what against them.
	 */
	public static final int WHAT_ORDER_SUCCESS = 5;
	public static final int WHAT_ORDER_FAILED = 6;

	private OrderDetailNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener() {

		@Override
		protected Message onSuccess(int what, OrderDetailData data) {
			return super.onSuccess(WHAT_ORDER_SUCCESS, data);
		}

		@Override
		protected Message onFailed(int what, OrderDetailData data) {
			return super.onFailed(WHAT_ORDER_FAILED, data);
		}
	};

	public OrderDetailManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new OrderDetailNetsouce();
		netSource.setListener(listener);
	}

	public void setData(OrderDetailBean bean) {
		// Kept by reference; the last bean set is the one sent.
		netSource.bean = bean;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
