/*
 * Request body for registration under the service "appregister". It carries the phone number,
 * password and the captcha sent to that phone, which RegisterNetsouce fills through the setters.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 注册: phone, password and the code sent to the phone.
 */
public class RegisterBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	/**
	 * Public and preset, so every new instance targets the register service unless setService
	 * replaces it.
	 */
	public String service = "appregister";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	private String mobileno;
	private String pwd;
	private String captcha;

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}
}
