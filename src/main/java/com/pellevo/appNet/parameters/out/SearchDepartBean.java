/*
 * Paged request adding a public hosId, with service preset to "appdeptlistv2", and nothing else to
 * BasePager.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

public class SearchDepartBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "appdeptlistv2";
	/**
	 * Public, so it can be assigned directly as well as through setHosId.
	 */
	public String hosId;

	
	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	
}
