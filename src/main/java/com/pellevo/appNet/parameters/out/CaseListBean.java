/*
 * Request listing one patient's medical records; patId is a boxed Long and stays null until
 * setPatId is called.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 病历列表.
 */
public class CaseListBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appusermedicallist";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	private Long patId;

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}
}
