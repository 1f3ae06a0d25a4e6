/*
 * Loads the home-page module list. getRequest sends a HomeModuleReq with no fields set, and
 * parseResp decodes a list of PatAppHosDiyModel and copies it, with code and msg, into
 * HomeModuleData.
 */
package com.pellevo.appNet.source.home;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.PatAppHosDiyModel;

/**
 * 
 * 首页模块
 * 
 * 
 */

public class HomeModuleNetsouce extends AbstractNetSource<HomeModuleData, HomeModuleReq> {

	

	@Override
	protected HomeModuleReq getRequest() {
		HomeModuleReq request = new HomeModuleReq();
		
		return request;
	}

	@Override
	protected HomeModuleData parseResp(byte[] time) {
		HomeModuleData data = null;
		// The bytes become text using the platform default charset before JSONUtile decodes them.
		String jsonStr = new String(time);
		ObjectListResult<PatAppHosDiyModel> listResult = (ObjectListResult<PatAppHosDiyModel>) JSONUtile.json2Obj(jsonStr, ObjectListResult.class,
				PatAppHosDiyModel.class);
		if (listResult != null) {
			data = new HomeModuleData();
			data.list=listResult.getList();
			data.code = listResult.getCode();
			data.msg = listResult.getMsg();
		}
		return data;
	}

}
