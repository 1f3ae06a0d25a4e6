/*
 * Submits a patient's rating of one appointment. setData packs the four star scores, the comment
 * text and the ids into an AccessDocBean on the network source, and doRequest sends whatever bean
 * the last setData stored. Results go through the stock DataManagerListener to the callback given
 * to the constructor.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.out.AccessDocBean;
import com.pellevo.appNet.source.order.AccessData;
import com.pellevo.appNet.source.order.AccessNetsouce;

import java.util.Date;

/**
 * 就诊评价 of one appointment
 */
public class AccessDataManager extends AbstractDataManager<AccessData> {

	private AccessNetsouce netSource = null;

	private DataManagerListener listener = new DataManagerListener();

	public AccessDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new AccessNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * @param dyfw 导医服务 @param zlxg 治疗效果 @param ystd 医生态度 @param yyhj 医院环境 (1-5 stars)
	 */
	public void setData(Integer docId, String hosId, String deptId, int dyfw, int zlxg, int ystd, int yyhj,
			Long patId, String content, Long orderId, Date clinicTime) {
		// A new bean on each call, so no value from an earlier rating carries over.
		AccessDocBean bean = new AccessDocBean();
		bean.docId = docId;
		bean.hosId = hosId;
		bean.deptId = deptId;
		bean.rateGuide = dyfw;
		bean.rateEffect = zlxg;
		bean.rateManner = ystd;
		bean.rateEnvironment = yyhj;
		bean.patId = patId;
		bean.rateContent = content;
		bean.orderId = orderId;
		bean.clinicTime = clinicTime;
		netSource.bean = bean;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
