package com.pellevo.appNet.source.schedule;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.utile.JsonUtile;

/**
 * 日程列表Netsource
 */
public class ScheduleListNetsouce extends AbstractNetSource<ScheduleListData, ScheduleListReq> {

	public Long patId;
	public String limit;
	/**
	 * 当前页, from 1
	 */
	public int page = 1;

	@Override
	protected ScheduleListReq getRequest() {
		ScheduleListReq req = new ScheduleListReq();
		req.bean.setPatId(patId);
		req.bean.setPage(page);
		req.bean.setLimit(limit);
		return req;
	}

	@Override
	protected ScheduleListData parseResp(byte[] result) {
		ScheduleListData data = null;
		String jsonString = new String(result);
		ObjectListResult<DocSchedule> listResult = JsonUtile.json2Obj(jsonString, ObjectListResult.class, DocSchedule.class);
		if (listResult != null) {
			data = new ScheduleListData();
			data.code = listResult.getCode();
			data.msg = listResult.getMsg();
			data.list = listResult.getList();
			data.paginator = listResult.getPaginator();
		}
		return data;
	}
}
