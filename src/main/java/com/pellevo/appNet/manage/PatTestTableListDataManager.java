/*
 * Sets a patId on a PatTestTableListNetsouce and requests, with results handled by the default
 * DataManagerListener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.question.PatTestTableListData;
import com.pellevo.appNet.source.question.PatTestTableListNetsouce;

/**
 * 问题列表
 *
 */
public class PatTestTableListDataManager extends AbstractDataManager<PatTestTableListData> {

	private PatTestTableListNetsouce netSource = null;

	public PatTestTableListDataManager(DataManagerCallBack callBack) {
		super(callBack);

		netSource = new PatTestTableListNetsouce();
		// The listener field is already initialized here, because field initializers run before
		// the constructor body.
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener();

	public void setData(String patId) {
		this.netSource.patId = patId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
