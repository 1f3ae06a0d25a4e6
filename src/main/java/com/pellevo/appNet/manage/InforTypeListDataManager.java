/*
 * Pages through an information type list for a hosid, and optionally a forum ID, through an
 * InforTypeListNetsouce. The page counter lives on the source: nextPage and resetPage change it
 * and request, and nextPageBack only undoes a step. Results arrive as what codes 5 and 6.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.information.InforTypeListData;
import com.pellevo.appNet.source.information.InforTypeListNetsouce;

public class InforTypeListDataManager extends AbstractDataManager<InforTypeListData> {

	public static final int WHAT_POST_SUCCES = 5;
	public static final int WHAT_POST_FAILED = 6;
	private InforTypeListNetsouce netSource = null;
	
	public InforTypeListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new InforTypeListNetsouce();
		netSource.setListener(listener);
	}
	
	/**
	 * Forwards the data with WHAT_POST_SUCCES (5) or WHAT_POST_FAILED (6) in place of whatever
	 * what the source reported.
	 */
	private DataManagerListener listener = new DataManagerListener(){

		@Override
		protected Message onSuccess(int what, InforTypeListData data) {
			return super.onSuccess(WHAT_POST_SUCCES, data);
		}

		@Override
		protected Message onFailed(int what, InforTypeListData data) {
			return super.onFailed(WHAT_POST_FAILED, data);
		}
		
	};
	
	/**
	 * Leaves forumId as it was, so a forum set by the two-argument overload keeps being sent.
	 */
	public void setData(String hosid){
		this.netSource.hosid = hosid;
	}
	
	public void setData(String hosid, String formid){
		this.netSource.hosid = hosid;
		this.netSource.forumId = formid;
	}
	
	@Override
	public void doRequest() {
		netSource.doRequest();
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
		// Increments before requesting, so page 1 becomes 2 and page 2 is fetched.
		this.netSource.page ++;
		doRequest();
	}

	public void nextPageBack(){
		// Lowers the page only while it is above 1, so it never goes below the first page. It
		// sends no request.
		if(this.netSource.page > 1){
			this.netSource.page --;
		}
	}
	
	/**重置第一页*/
	public void resetPage(){
		this.netSource.page = 1;
		doRequest();
	}
}
