/*
 * Sends one blood glucose reading for a patId. getRequest passes patId, bg, bgType, bgTime and
 * remark through the bean's setters into a new BloodGlucoseReq. parseResp reads the reply as a
 * single-object result carrying a PatBloodGlucose.
 */
package com.pellevo.appNet.source.indexdetection.sugar;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.PatBloodGlucose;

import java.util.Date;

public class BloodGlucoseNetsouce extends AbstractNetSource<BloodGlucoseData, BloodGlucoseReq> {
	public Long patId;
	public Double bg;
	public Date bgTime;
	public String bgType;
	public String remark;

	@Override
	protected BloodGlucoseReq getRequest() {
		BloodGlucoseReq req = new BloodGlucoseReq();
		req.bean.setPatId(patId);
		req.bean.setBg(bg);
		req.bean.setBgType(bgType);
		req.bean.setBgTime(bgTime);
		req.bean.setRemark(remark);
		return req;
	}

	@Override
	protected BloodGlucoseData parseResp(byte[] data) {
		BloodGlucoseData listData = null;
		// new String(data) decodes with the platform default charset.
		String str = new String(data);
		ObjectResult<PatBloodGlucose> result = JSONUtile.json2Obj(str, ObjectResult.class, PatBloodGlucose.class);
		if (result != null) {
			listData = new BloodGlucoseData();
			listData.obj = result.getObj();
			listData.code = result.getCode();
			listData.msg = result.getMsg();
		}
		// Null when JSONUtile.json2Obj returns null; obj, code and msg are only set when a result
		// exists.
		return listData;

	}
}
