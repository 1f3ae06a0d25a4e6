/*
 * Sets a testId on a PatTestQuestVoListNetsouce and then requests, with results going to the
 * default DataManagerListener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.question.PatTestQuestVoListData;
import com.pellevo.appNet.source.question.PatTestQuestVoListNetsouce;

public class PatTestQuestVoListDataManager extends AbstractDataManager<PatTestQuestVoListData> {
	private PatTestQuestVoListNetsouce netSource = null;
	
	public PatTestQuestVoListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		
		netSource = new PatTestQuestVoListNetsouce();
		netSource.setListener(listener);
	}
	
	private DataManagerListener listener = new DataManagerListener();
	
	public void setData(String testId){
		// Persists on the source, so repeated doRequest calls reuse this testId.
		this.netSource.testId = testId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
}
