/*
 * Fetches blood glucose history for one patId. getRequest copies patId, startDate, endDate and
 * onlyDay straight into the bean fields of a new BloodGlucoseListReq, and parseResp maps the reply
 * into a BloodGlucoseListData. Unlike the blood pressure list source, no clientStr is sent or read
 * back.
 */
package com.pellevo.appNet.source.indexdetection.sugar;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.PatBloodGlucose;
import com.pellevo.utile.JsonUtile;

/**
 * 历史血糖
 * 
 */
public class BloodGlucoseListNetSource extends AbstractNetSource<BloodGlucoseListData, BloodGlucoseListReq> {

	public Long patId;
	public Long startDate;
	public Long endDate;
	public String onlyDay;

	@Override
	protected BloodGlucoseListReq getRequest() {
		BloodGlucoseListReq req = new BloodGlucoseListReq();
		req.bean.patId = patId;
		req.bean.startDate = startDate;
		req.bean.endDate = endDate;
		req.bean.onlyDay = onlyDay;
		return req;
	}

	@Override
	protected BloodGlucoseListData parseResp(byte[] data) {
		BloodGlucoseListData listData = null;
		String str = new String(data);
		ObjectListResult<PatBloodGlucose> result = JsonUtile.json2Obj(str, ObjectListResult.class, PatBloodGlucose.class);
		if (result != null) {
			listData = new BloodGlucoseListData();
			listData.msg = result.getMsg();
			listData.code = result.getCode();
			listData.list = result.getList();
		}
		// Null when json2Obj yields nothing, so callers must check before reading list.
		return listData;
	}

}
