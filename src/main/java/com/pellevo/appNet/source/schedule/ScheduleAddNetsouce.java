package com.pellevo.appNet.source.schedule;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.appNet.parameters.out.RequestScheduleAddBean;
import com.pellevo.utile.JsonUtile;

/**
 * 添加日程Netsource
 */
public class ScheduleAddNetsouce extends AbstractNetSource<ScheduleAddData, ScheduleAddReq> {

	public RequestScheduleAddBean bean;

	@Override
	protected ScheduleAddReq getRequest() {
		ScheduleAddReq req = new ScheduleAddReq();
		req.bean = bean;
		return req;
	}

	@Override
	protected ScheduleAddData parseResp(byte[] result) {
		ScheduleAddData data = null;
		String jsonString = new String(result);
		ObjectListResult<DocSchedule> listResult = JsonUtile.json2Obj(jsonString, ObjectListResult.class, DocSchedule.class);
		if (listResult != null) {
			data = new ScheduleAddData();
			data.code = listResult.getCode();
			data.msg = listResult.getMsg();
			data.list = listResult.getList();
		}
		return data;
	}
}
