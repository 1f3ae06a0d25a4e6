/*
 * POST request carrying one blood glucose reading. getUrl returns Constants.SEARVICE, and getData
 * returns the bean BloodGlucoseNetsouce filled.
 */
package com.pellevo.appNet.source.indexdetection.sugar;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AddBloodSugarBean;

public class BloodGlucoseReq extends HttpPostRequest<AddBloodSugarBean> {

	AddBloodSugarBean bean = new AddBloodSugarBean();

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

	@Override
	public AddBloodSugarBean getData() {
		return bean;
	}

}
