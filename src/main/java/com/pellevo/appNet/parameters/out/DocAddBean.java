/*
 * Request asking to add a doctor, carrying the patient's profile fields and the doctor's
 * identifiers. Fields are public and also have setters that only assign, so setting a field
 * directly or through its setter gives the same result.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 申请添加医生（患者与医生的关系）
 */
public class DocAddBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appdocpatadd";
	public String patId;
	public String yhxm;
	public String yhxb;
	public String faceUrl;
	/** yyyy-MM-dd */
	public String birthday;
	public String hosId;
	/**
	 * did and docId are primitives, so an unset value is 0, not null; did is a long and docId an
	 * int, matching their setters.
	 */
	public long did;
	public int docId;
	public String cityAreaId;
	public String regInfo;

	public void setPatId(String patId) {
		this.patId = patId;
	}

	public void setYhxm(String yhxm) {
		this.yhxm = yhxm;
	}

	public void setYhxb(String yhxb) {
		this.yhxb = yhxb;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public void setDid(long did) {
		this.did = did;
	}

	public void setDocId(int docId) {
		this.docId = docId;
	}

	public void setCityAreaId(String cityAreaId) {
		this.cityAreaId = cityAreaId;
	}

	public void setRegInfo(String regInfo) {
		this.regInfo = regInfo;
	}
}
