/*
 * Adds only a settable service field, preset to "apppatappdiymodellist", to what BaseRequest
 * carries.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

public class ModelBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "apppatappdiymodellist";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

}
