/*
 * Serves three lookups through one request, chosen by type: departments, second-level departments,
 * or the doctors within one. getRequest copies hosId, type, service, deptId and needScheme into a
 * new HosListReq bean. parseResp then decodes the reply with the element class that matches the
 * same type value, filling just one of the three lists in HosListData.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.YyghYyks;
import com.pellevo.appNet.parameters.out.RequestHosListBean;
import com.pellevo.utile.JsonUtile;

/**
 * 
 * 科室信息
 * 
 * 
 */

public class HosListNetsouce extends AbstractNetSource<HosListData, HosListReq> {

	public String hosId;

	public String deptId;

	/**
	 * Must be non-null when parseResp runs, because equals is called on it there; it also selects
	 * how the reply is decoded.
	 */
	public String type;

	public String service;

	//医生排班 用的参数
	public String needScheme;

	@Override
	protected HosListReq getRequest() {
		HosListReq request = new HosListReq();
		request.bean.setHosId(hosId);
		request.bean.setType(type);
		request.bean.setService(service);
		request.bean.setDeptId(deptId);
		request.bean.setNeedScheme(needScheme);
		return request;
	}

	@Override
	protected HosListData parseResp(byte[] time) {
		HosListData data = null;
		String jsonStr = new String(time);
		// 科室列表
		if (type.equals("1")) {
			ObjectListResult<RequestHosListBean> objectListResult = (ObjectListResult<RequestHosListBean>) JsonUtile
					.json2Obj(jsonStr, ObjectListResult.class,
							RequestHosListBean.class);
			if (objectListResult != null) {
				data = new HosListData();
				data.hoslist = objectListResult.getList();
				data.code = objectListResult.getCode();
				data.msg = objectListResult.getMsg();
				data.succ = objectListResult.isSucc();
			}
		}
		// 科室的二级列表
		else if (type.equals("2")) {
			ObjectListResult<YyghYyks> objectListResult = (ObjectListResult<YyghYyks>) JsonUtile
					.json2Obj(jsonStr, ObjectListResult.class,
							YyghYyks.class);
			if (objectListResult != null) {
				data = new HosListData();
				data.deplist = objectListResult.getList();
				data.code = objectListResult.getCode();
				data.msg = objectListResult.getMsg();
				data.succ = objectListResult.isSucc();
			}
		}
		// 二级中的具体人
		else {
			ObjectListResult<DoctorVo> objectListResult = (ObjectListResult<DoctorVo>) JsonUtile
					.json2Obj(jsonStr, ObjectListResult.class,
							DoctorVo.class);
			if (objectListResult != null) {
				data = new HosListData();
				data.list = objectListResult.getList();
				data.code = objectListResult.getCode();
				data.msg = objectListResult.getMsg();
				data.succ = objectListResult.isSucc();
			}
		}
		return data;
	}

}
