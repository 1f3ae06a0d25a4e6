/*
 * Holds patId, startDate, endDate and onlyDay with the same types as BloodGlucoseListBean, and
 * differs from it only in the preset service value "apppatbplist".
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 
 * 血压记录
 */
public class BloodPressureListBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public Long patId;
	public Long startDate;
	public Long endDate;
	/**
	 * A plain String that this class never checks, so any value, including null, is kept as given.
	 */
	public String onlyDay;
	public String service = "apppatbplist";
	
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

	public Long getStartDate() {
		return startDate;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public Long getEndDate() {
		return endDate;
	}

	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}
	
	public String getOnlyDay() {
		return onlyDay;
	}

	public void setOnlyDay(String onlyDay) {
		this.onlyDay = onlyDay;
	}

	
}
