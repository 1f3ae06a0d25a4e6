/*
 * Fetches blood pressure history for one patId. getRequest copies the public query fields into a
 * new BloodPressureListReq at the moment it is built, so callers must set them first. parseResp
 * turns the reply bytes into a BloodPressureListData.
 */
package com.pellevo.appNet.source.indexdetection.pressure;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.PatBloodPressure;
import com.pellevo.utile.JsonUtile;

/**
 * 历史血压
 * 
 */
public class BloodPressureListNetSource extends AbstractNetSource<BloodPressureListData, BloodPressureListReq> {

	public Long patId;
	public Long startDate;
	public Long endDate;
	public String onlyDay;
	/**
	 * Sent as the bean's clientStr and later set from the reply's clientStr into
	 * BloodPressureListData.type.
	 */
	public String type;

	@Override
	protected BloodPressureListReq getRequest() {
		BloodPressureListReq req = new BloodPressureListReq();
		req.bean.patId = patId;
		req.bean.startDate = startDate;
		req.bean.endDate = endDate;
		req.bean.onlyDay = onlyDay;
		req.bean.setClientStr(type);
		return req;
	}

	@Override
	protected BloodPressureListData parseResp(byte[] data) {
		BloodPressureListData listData = null;
		// new String(data) decodes with the platform default charset.
		String str = new String(data);
		ObjectListResult<PatBloodPressure> result = JsonUtile.json2Obj(str, ObjectListResult.class, PatBloodPressure.class);
		if (result != null) {
			listData = new BloodPressureListData();
			listData.msg = result.getMsg();
			listData.code = result.getCode();
			listData.list = result.getList();
			listData.type = result.getClientStr();
		}
		// Null when json2Obj gives no result; code, msg, list and type are only set when one
		// exists, so callers must check before reading list.
		return listData;
	}

}
