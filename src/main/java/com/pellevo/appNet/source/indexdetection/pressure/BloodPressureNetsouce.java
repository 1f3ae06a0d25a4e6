/*
 * Sends one blood pressure reading for a patId. getRequest passes patId, sbp, dbp, bpTime and
 * remark through the bean's setters into a new BloodPressureReq. parseResp reads the reply as a
 * single-object result carrying a PatBloodPressure.
 */
package com.pellevo.appNet.source.indexdetection.pressure;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.base.ObjectResult;
import com.pellevo.appNet.parameters.in.PatBloodPressure;

import java.util.Date;

public class BloodPressureNetsouce extends AbstractNetSource<BloodPressureData, BloodPressureReq> {
	public Long patId;
	public Double sbp;
	public Double dbp;
	public Date bpTime;
	public String remark;

	@Override
	protected BloodPressureReq getRequest() {
		BloodPressureReq req = new BloodPressureReq();
		req.bean.setPatId(patId);
		req.bean.setSbp(sbp);
		req.bean.setDbp(dbp);
		req.bean.setBpTime(bpTime);
		req.bean.setRemark(remark);
		return req;
	}

	@Override
	protected BloodPressureData parseResp(byte[] data) {
		BloodPressureData listData = null;
		String str = new String(data);
		// Uses com.common.utile.JSONUtile rather than the JsonUtile the list sources use. The
		// element class is passed separately because the generic type is erased at runtime.
		ObjectResult<PatBloodPressure> result = JSONUtile.json2Obj(str, ObjectResult.class, PatBloodPressure.class);
		if (result != null) {
			listData = new BloodPressureData();
			listData.obj = result.getObj();
			listData.code = result.getCode();
			listData.msg = result.getMsg();
		}
		// Null when json2Obj returns null; obj, code and msg are only set when a result exists.
		return listData;
	}

}
