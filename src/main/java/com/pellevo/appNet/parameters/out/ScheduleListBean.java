/*
 * Paged request body listing one patient's schedule entries under "appuserschedulelist". The
 * inherited pager fields carry the page, and patId picks the patient.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 日程列表, paged.
 */
public class ScheduleListBean extends BasePager {

	private static final long serialVersionUID = 1L;
	public String service = "appuserschedulelist";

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
