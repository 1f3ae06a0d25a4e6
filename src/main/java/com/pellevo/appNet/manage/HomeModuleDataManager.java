/*
 * Starts the HomeModuleNetsouce request with no parameters. The listener maps its outcomes to
 * WHAT_MODULE_SUCCES (3) and WHAT_MODULE_FAILED (4), which differ from the 1 and 2 used by
 * HomeAdDataManager.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.home.HomeModuleData;
import com.pellevo.appNet.source.home.HomeModuleNetsouce;

public class HomeModuleDataManager extends AbstractDataManager<HomeModuleData> {

	public static final int WHAT_MODULE_SUCCES = 3;
	public static final int WHAT_MODULE_FAILED = 4;
	private HomeModuleNetsouce netSource = null;
	
	public HomeModuleDataManager(DataManagerCallBack callBack) {
		super(callBack);
		
		netSource = new HomeModuleNetsouce();
		netSource.setListener(listener);
	}
	
	/**
	 * Replaces the source's what with 3 on success and 4 on failure, and hands the data through
	 * unchanged to the base handler.
	 */
	private DataManagerListener listener = new DataManagerListener(){

		@Override
		protected Message onSuccess(int what, HomeModuleData data) {
			return super.onSuccess(WHAT_MODULE_SUCCES, data);
		}

		@Override
		protected Message onFailed(int what, HomeModuleData data) {
			return super.onFailed(WHAT_MODULE_FAILED, data);
		}
		
	};
	
	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
