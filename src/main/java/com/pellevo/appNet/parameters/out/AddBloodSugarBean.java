/*
 * Collects patId, a numeric bg value, its bgType, a bgTime Date and a remark on top of
 * BaseRequest, with service preset to "appaddpatbg". Every field is a nullable type, and this
 * class checks none of them.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

import java.util.Date;

/**
 * 
 * 添加血糖的实体类
 */
public class AddBloodSugarBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	private Long patId;
	/**
	 * Double, so null means no value was set, and neither a range nor a unit is enforced here.
	 */
	private Double bg;
	private String bgType;
	private Date bgTime;
	private String remark;
	public String service = "appaddpatbg";
	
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**
	 * Static and returning the literal 1L, the same value as serialVersionUID.
	 */
	public static long getSerialversionuid() {
		return 1L;
	}
}
