package com.pellevo.appNet.source.schedule;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.ScheduleListBean;

/**
 * 日程列表接口
 */
public class ScheduleListReq extends HttpPostRequest<ScheduleListBean> {

	ScheduleListBean bean = new ScheduleListBean();

	@Override
	public ScheduleListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
