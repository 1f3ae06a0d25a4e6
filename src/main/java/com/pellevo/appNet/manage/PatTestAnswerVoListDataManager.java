/*
 * Fills a PatTestAnswerVoListNetsouce with service, patId and questId, plus an optional answer
 * map, and then runs its request. Results go to the default DataManagerListener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.question.PatTestAnswerVoListData;
import com.pellevo.appNet.source.question.PatTestAnswerVoListNetsouce;

import java.util.Map;

public class PatTestAnswerVoListDataManager extends AbstractDataManager<PatTestAnswerVoListData> {

	private PatTestAnswerVoListNetsouce netSource = null;
	
	public PatTestAnswerVoListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		
		netSource = new PatTestAnswerVoListNetsouce();
		netSource.setListener(listener);
	}
	
	private DataManagerListener listener = new DataManagerListener();
	
	public void setData(String service,String patId,String questId, Map<String,Integer> answerMap){
		this.netSource.service = service;
		this.netSource.patId = patId;
		this.netSource.questId = questId;
		// The map reference is stored on the source, so the map's contents at the time doRequest
		// runs are what the source sees.
		this.netSource.answerMap = answerMap;
	}
	/**
	 * Leaves answerMap untouched, so a map from an earlier four-argument call is still on the
	 * source.
	 */
	public void setData(String service,String patId,String questId){
		this.netSource.service = service;
		this.netSource.patId = patId;
		this.netSource.questId = questId;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
