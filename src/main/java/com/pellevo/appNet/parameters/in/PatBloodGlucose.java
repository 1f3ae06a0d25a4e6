/*
 * Maps one blood glucose reading: a Long id, the value, a type string and the time it was taken.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 一次血糖记录：bg (mmol/L)，bgType "0" 空腹 / "1" 餐后，bgTime 测量时间
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatBloodGlucose implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long bgId;
	/**
	 * A boxed Double, so a record without bg reads as null; formatting or comparing it needs a
	 * null check first.
	 */
	private Double bg;
	private String bgType;
	private Date bgTime;

	public Long getBgId() {
		return bgId;
	}

	public void setBgId(Long bgId) {
		this.bgId = bgId;
	}

	public Double getBg() {
		return bg;
	}

	public void setBg(Double bg) {
		this.bg = bg;
	}

	public String getBgType() {
		return bgType;
	}

	public void setBgType(String bgType) {
		this.bgType = bgType;
	}

	public Date getBgTime() {
		return bgTime;
	}

	public void setBgTime(Date bgTime) {
		this.bgTime = bgTime;
	}
}
