/*
 * Paged request holding a private Long patId, with service preset to "appuserfavoritelist".
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

public class ResetCollectListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "appuserfavoritelist";
	/**
	 * A Long wrapper, so it stays null until setPatId is called.
	 */
	private Long patId;
	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}
	
	public Long getPatId() {
		return patId;
	}
	
	public void setPatId(Long patId) {
		this.patId = patId;
	}

}
