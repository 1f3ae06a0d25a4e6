/*
 * Request for a verification code. Every value, codes and ids alike, is a String that nothing here
 * checks. numid, patid and hosid matter only for the order type; otherwise they stay null.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 验证码: type "1" register, "4" reset password, "2" order (with numid, patid, hosid); mode "3" text, "1" image.
 */
public class CaptchaBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appcaptcha";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	private String mobile;
	/**
	 * type is a string code, not an enum, so a value outside the listed ones is stored unchanged.
	 */
	private String type;
	private String mode;
	private String numid;
	private String patid;
	private String hosid;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getNumid() {
		return numid;
	}

	public void setNumid(String numid) {
		this.numid = numid;
	}

	public String getPatid() {
		return patid;
	}

	public void setPatid(String patid) {
		this.patid = patid;
	}

	public String getHosid() {
		return hosid;
	}

	public void setHosid(String hosid) {
		this.hosid = hosid;
	}
}
