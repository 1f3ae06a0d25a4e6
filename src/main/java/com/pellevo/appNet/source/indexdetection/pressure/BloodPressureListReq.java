/*
 * POST request for the blood pressure history query. The net source writes straight into the
 * package-private bean, and getData returns that same instance.
 */
package com.pellevo.appNet.source.indexdetection.pressure;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.BloodPressureListBean;

public class BloodPressureListReq extends HttpPostRequest<BloodPressureListBean> {

	BloodPressureListBean bean = new BloodPressureListBean();

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

	@Override
	public BloodPressureListBean getData() {
		return bean;
	}

}
