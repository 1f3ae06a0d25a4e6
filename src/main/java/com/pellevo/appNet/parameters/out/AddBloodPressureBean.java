/*
 * Request that adds one blood-pressure reading for a patient. service is public and has only a
 * getter, so it can only change by direct assignment; the other fields are private, have getters
 * and setters, and default to null.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

import java.util.Date;

/**
 * 添加血压的实体类
 */
public class AddBloodPressureBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appaddpatbp";
	private Long patId;
	/**
	 * sbp and dbp are Doubles, so fractional readings are kept and an unset value stays null.
	 */
	private Double sbp;
	private Double dbp;
	private Date bpTime;
	private String remark;

	public String getService() {
		return service;
	}

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public Double getSbp() {
		return sbp;
	}

	public void setSbp(Double sbp) {
		this.sbp = sbp;
	}

	public Double getDbp() {
		return dbp;
	}

	public void setDbp(Double dbp) {
		this.dbp = dbp;
	}

	public Date getBpTime() {
		return bpTime;
	}

	public void setBpTime(Date bpTime) {
		this.bpTime = bpTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
