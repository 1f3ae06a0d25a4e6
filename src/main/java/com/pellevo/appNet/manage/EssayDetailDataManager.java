/*
 * Sets the ghArticleId of an EssayDetailNetsouce and starts its request, with results going to the
 * default DataManagerListener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.doc.EssayDetailData;
import com.pellevo.appNet.source.doc.EssayDetailNetsouce;

public class EssayDetailDataManager extends AbstractDataManager<EssayDetailData> {

	private EssayDetailNetsouce netSource = null;
	
	public EssayDetailDataManager(DataManagerCallBack callBack) {
		super(callBack);
		
		netSource = new EssayDetailNetsouce();
		netSource.setListener(listener);
	}
	
	private DataManagerListener listener = new DataManagerListener();
	
	public void setData(String ghArticleId){
		// Stays on the source, so repeated doRequest calls fetch the same article until this is
		// called again.
		this.netSource.ghArticleId = ghArticleId;
	}
	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
