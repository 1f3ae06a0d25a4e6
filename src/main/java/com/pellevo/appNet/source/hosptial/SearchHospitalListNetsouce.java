/*
 * Searches hospitals. getRequest copies cityCode and key into a new request bean. parseResp reads
 * the reply as an ObjectListResult of HospitalListResult and keeps list, code and msg, but not the
 * paginator.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.HospitalListResult;

/**
 * 城市医院列表
 */
public class SearchHospitalListNetsouce extends AbstractNetSource<SearchHospitalListData, SearchHospitalListReq> {

	// 城市编码
	public String cityCode;
	// 医院名称关键字
	public String key;

	@Override
	protected SearchHospitalListReq getRequest() {
		SearchHospitalListReq request = new SearchHospitalListReq();
		// Both fields are passed on as they are, null included; nothing checks them here.
		request.bean.cityCode = cityCode;
		request.bean.key = key;
		return request;
	}

	@Override
	protected SearchHospitalListData parseResp(byte[] time) {
		SearchHospitalListData data = null;
		ObjectListResult<HospitalListResult> listResult = JSONUtile.json2Obj(new String(time),
				ObjectListResult.class, HospitalListResult.class);
		if (listResult != null) {
			data = new SearchHospitalListData();
			data.msg = listResult.getMsg();
			data.code = listResult.getCode();
			data.list = listResult.getList();
		}
		return data;
	}
}
