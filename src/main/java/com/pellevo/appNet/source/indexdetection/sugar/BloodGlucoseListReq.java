/*
 * POST request for the blood glucose history query. BloodGlucoseListNetSource writes the
 * package-private bean fields, and getData returns that same instance.
 */
package com.pellevo.appNet.source.indexdetection.sugar;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.BloodGlucoseListBean;

public class BloodGlucoseListReq extends HttpPostRequest<BloodGlucoseListBean> {

	BloodGlucoseListBean bean = new BloodGlucoseListBean();

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}

	@Override
	public BloodGlucoseListBean getData() {
		return bean;
	}

}
