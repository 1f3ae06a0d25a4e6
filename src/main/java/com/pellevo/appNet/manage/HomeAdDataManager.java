/*
 * Starts the HomeAdNetsouce request with no parameters. A listener subclass rewrites the result
 * codes, so success arrives as WHAT_AD_SUCCES (1) and failure as WHAT_AD_FAILED (2).
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.home.HomeAdData;
import com.pellevo.appNet.source.home.HomeAdNetsouce;

public class HomeAdDataManager extends AbstractDataManager<HomeAdData> {

	public static final int WHAT_AD_SUCCES = 1;
	public static final int WHAT_AD_FAILED = 2;
	private HomeAdNetsouce netSource = null;
	
	public HomeAdDataManager(DataManagerCallBack callBack) {
		super(callBack);
		
		netSource = new HomeAdNetsouce();
		netSource.setListener(listener);
	}
	
	/**
	 * Drops the incoming what value and passes the fixed constant with the unchanged data to the
	 * base onSuccess or onFailed, returning the Message that the base produces.
	 */
	private DataManagerListener listener = new DataManagerListener(){

		@Override
		protected Message onSuccess(int what, HomeAdData data) {
			return super.onSuccess(WHAT_AD_SUCCES, data);
		}

		@Override
		protected Message onFailed(int what, HomeAdData data) {
			return super.onFailed(WHAT_AD_FAILED, data);
		}
		
	};
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
