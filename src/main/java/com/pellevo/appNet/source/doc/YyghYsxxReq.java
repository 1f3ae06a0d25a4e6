/*
 * POST request whose YyghYsxxBean gets docId and deptId from YyghYsxxNetsouce and is posted to the
 * shared Constants.SEARVICE URL.
 */
package com.pellevo.appNet.source.doc;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.YyghYsxxBean;

/**
 * 挂号医生详细信息 (appdocinfo)
 */
public class YyghYsxxReq extends HttpPostRequest<YyghYsxxBean> {

	YyghYsxxBean bean = new YyghYsxxBean();

	@Override
	public YyghYsxxBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
