/*
 * Maps one blood pressure reading: a Long id, two Double pressures and the time it was taken.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 一次血压记录：sbp 收缩压，dbp 舒张压 (mmHg)，bpTime 测量时间
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatBloodPressure implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long bpId;
	/**
	 * Both pressures are boxed Doubles, each null when its key is missing, so a reading may carry
	 * one value without the other.
	 */
	private Double sbp;
	private Double dbp;
	private Date bpTime;

	public Long getBpId() {
		return bpId;
	}

	public void setBpId(Long bpId) {
		this.bpId = bpId;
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
}
