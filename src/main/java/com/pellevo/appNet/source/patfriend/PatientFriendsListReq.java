/*
 * Request for the post list. PatientFriendsListNetsouce writes its bean, which is sent by POST to
 * Constants.SEARVICE.
 */
package com.pellevo.appNet.source.patfriend;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.PatientFriendsListBean;

public class PatientFriendsListReq extends
		HttpPostRequest<PatientFriendsListBean> {
	PatientFriendsListBean bean = new PatientFriendsListBean();

	@Override
	public PatientFriendsListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
