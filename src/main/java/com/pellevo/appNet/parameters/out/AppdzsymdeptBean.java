/*
 * Paged request built on BasePager, holding a hosId and a symMapIds string, with service preset to
 * "appdzsymdeptlist". The fields are public, so they can be assigned directly as well as through
 * the setters.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

public class AppdzsymdeptBean extends BasePager {
	private static final long serialVersionUID = 1L;
	
	public String service="appdzsymdeptlist";
	public String hosId;
	/**
	 * A single String with no parsing or checking in this class.
	 */
	public String symMapIds;
	
	
	public String getService() {
		return service;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getSymMapIds() {
    return symMapIds;
  }

  public void setSymMapIds(String symMapIds) {
    this.symMapIds = symMapIds;
  }

}
