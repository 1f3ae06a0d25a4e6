/*
 * Sends a patient's comment or suggestion to a hospital. setData fills the hospital id, patient id
 * and text on the network source, and doRequest posts them; the stock listener passes the result
 * to the callback.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.hosptial.HosAdviceAddData;
import com.pellevo.appNet.source.hosptial.HosAdviceAddNetsouce;

/**
 * 医院意见建议
 */
public class HosAdviceAddManager extends AbstractDataManager<HosAdviceAddData> {

	private HosAdviceAddNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public HosAdviceAddManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new HosAdviceAddNetsouce();
		netSource.setListener(listener);
	}

	public void setData(String hosId, String patId, String content) {
		netSource.hosId = hosId;
		netSource.patId = patId;
		netSource.content = content;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
