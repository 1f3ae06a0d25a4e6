/*
 * POST request carrying one blood pressure reading. getUrl returns the same Constants.SEARVICE as
 * BloodPressureListReq, and getData returns the bean that BloodPressureNetsouce filled.
 */
package com.pellevo.appNet.source.indexdetection.pressure;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AddBloodPressureBean;

public class BloodPressureReq extends HttpPostRequest<AddBloodPressureBean> {

	AddBloodPressureBean bean = new AddBloodPressureBean();

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

	@Override
	public AddBloodPressureBean getData() {
		return bean;
	}

}
