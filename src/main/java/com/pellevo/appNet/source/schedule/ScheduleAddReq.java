package com.pellevo.appNet.source.schedule;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.RequestScheduleAddBean;

/**
 * 添加日程接口
 */
public class ScheduleAddReq extends HttpPostRequest<RequestScheduleAddBean> {

	RequestScheduleAddBean bean = new RequestScheduleAddBean();

	@Override
	public RequestScheduleAddBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

}
