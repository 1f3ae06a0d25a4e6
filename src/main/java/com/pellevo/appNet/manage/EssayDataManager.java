/*
 * Pages through an essay list for one ghDocinfoId through an EssayListNetsouce. The page counter
 * lives on the source: nextPage and resetPage change it and then request, and nextPageBack only
 * steps it back. The listener swaps in fixed what codes, so results from this manager arrive as 27
 * or 28.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.doc.EssayListData;
import com.pellevo.appNet.source.doc.EssayListNetsouce;

public class EssayDataManager extends AbstractDataManager<EssayListData>{

	public static final int WHAT_ESSAY_SUCCESS = 27;
	public static final int WHAT_ESSAY_FAILED = 28;
	private EssayListNetsouce netSource = null;
	
	public EssayDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new EssayListNetsouce();
		netSource.setListener(listener);
	}
	
	/**
	 * Ignores the what value the source passes in and forwards WHAT_ESSAY_SUCCESS or
	 * WHAT_ESSAY_FAILED with the same data to the base handling.
	 */
	private DataManagerListener listener = new DataManagerListener(){
		@Override
		protected Message onSuccess(int what, EssayListData data) {
			return super.onSuccess(WHAT_ESSAY_SUCCESS, data);
		}
		@Override
		protected Message onFailed(int what, EssayListData data) {
			return super.onFailed(WHAT_ESSAY_FAILED, data);
		}
		
	};
	
	public void doRequest() {
		netSource.doRequest();
	}
	
	public void setData(Long ghDocinfoId){
		this.netSource.ghDocinfoId = ghDocinfoId;
	}
	
	/**判断下一页是否有数据*/
	public boolean isNextPage(){
		return this.netSource.isNexPage;
	}
	
	/**判断第一页是否有数据*/
	public boolean isFirstPage(){
		return this.netSource.firstPage;
	}
	/**下一页*/
	public void nextPage(){
		// Moves forward before the request, so a page of 1 becomes 2 and page 2 is fetched.
		this.netSource.page ++;
		doRequest();
	}
	/**重置第一页*/
	public void resetPage(){
		this.netSource.page = 1;
		doRequest();
	}
	
	public void nextPageBack(){
		// Steps back but never below 1: page 3 becomes 2, and page 1 stays 1. Callers can use this
		// to undo a nextPage increment. It does not send a request.
		if(this.netSource.page > 1){
			this.netSource.page --;
		}
	}
}
