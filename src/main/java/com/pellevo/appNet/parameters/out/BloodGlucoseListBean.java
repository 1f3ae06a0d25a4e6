/*
 * Holds patId, startDate and endDate as Long values plus the onlyDay flag, with service preset to
 * "apppatbglist". Every field is public and mutable.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 
 * 血糖记录
 */
public class BloodGlucoseListBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public Long patId;
	/**
	 * Plain Long values with no unit or ordering enforced here, so nothing checks that startDate
	 * comes before endDate, and either may be null.
	 */
	public Long startDate;
	public Long endDate;
	public String onlyDay;//Y#N,Y表示当天所有数据，N表示不是当天则按照日期分组
	public String service = "apppatbglist";
	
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
