/*
 * Adds only a settable service field, preset to "appadsettinglist", to what BaseRequest already
 * carries.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class AdBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appadsettinglist";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

}
