/*
 * Request holder whose package-private bean is filled directly by AddPatientFriendsListNetsouce
 * and which always posts to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.patfriend;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AddPatientFriendsListBean;

public class AddPatientFriendsListReq extends HttpPostRequest<AddPatientFriendsListBean> {
	AddPatientFriendsListBean bean = new AddPatientFriendsListBean();

	@Override
	public AddPatientFriendsListBean getData() {
		return bean;
	}

	@Override
	protected String getUrl() {
		return Constants.SEARVICE;
	}
}
