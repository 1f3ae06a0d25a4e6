/*
 * Paged request holding a hosId string and a symId Long, with service preset to
 * "appdzsymptommaplist". The public fields and the setters write the same state.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

public class AppdzsymptommapBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String hosId;
	/**
	 * A Long wrapper, so it stays null until set, unlike a primitive.
	 */
	public Long symId;
	
	public String service="appdzsymptommaplist";
	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}
	
	public Long getSymId() {
		return symId;
	}

	public void setSymId(Long symId) {
		this.symId = symId;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	
	/**
	 * Returns the literal 1L, equal to serialVersionUID.
	 */
	public static long getSerialversionuid() {
		return 1L;
	}
}
