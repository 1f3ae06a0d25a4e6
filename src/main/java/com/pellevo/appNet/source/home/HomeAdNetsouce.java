/*
 * Loads the home-page ad settings. The request carries no parameters of its own, and parseResp
 * decodes the reply as a list of AppAdSetting, which it copies with code and msg into HomeAdData.
 */
package com.pellevo.appNet.source.home;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.AppAdSetting;

/**
 * 
 * 首页广告
 * 
 * 
 */

public class HomeAdNetsouce extends AbstractNetSource<HomeAdData, HomeAdReq> {

	

	@Override
	protected HomeAdReq getRequest() {
		HomeAdReq request = new HomeAdReq();
		
		return request;
	}

	@Override
	protected HomeAdData parseResp(byte[] time) {
		HomeAdData data = null;
		String jsonStr = new String(time);
		ObjectListResult<AppAdSetting> listResult = (ObjectListResult<AppAdSetting>) JSONUtile.json2Obj(jsonStr, ObjectListResult.class,
				AppAdSetting.class);
		// A null decode result makes the method return null.
		if (listResult != null) {
			data = new HomeAdData();
			data.list=listResult.getList();
			data.code = listResult.getCode();
			data.msg = listResult.getMsg();
		}
		return data;
	}

}
