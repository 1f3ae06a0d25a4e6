/*
 * Request body for adding a medical record under "appusermedicaladd". CaseAddNetsouce hands a
 * caller-built instance to CaseAddReq, which returns it from getData as the body.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 添加病历: mType MZ, JY, CF, FY or JC; mDate "yyyy-MM-dd"; text and/or image URL.
 */
public class ResetCaseAddBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appusermedicaladd";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	/**
	 * A plain string; nothing here limits it to the codes listed in the class comment.
	 */
	private String mType;
	private Long patId;
	private String mInfo;
	private String mImg;
	private String mDate;

	public String getmType() {
		return mType;
	}

	public void setmType(String mType) {
		this.mType = mType;
	}

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public String getmInfo() {
		return mInfo;
	}

	public void setmInfo(String mInfo) {
		this.mInfo = mInfo;
	}

	public String getmImg() {
		return mImg;
	}

	public void setmImg(String mImg) {
		this.mImg = mImg;
	}

	public String getmDate() {
		return mDate;
	}

	public void setmDate(String mDate) {
		this.mDate = mDate;
	}
}
