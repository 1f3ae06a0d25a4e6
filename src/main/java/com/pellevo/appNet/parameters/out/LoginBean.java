/*
 * Login request with three private Strings, mobileno, pwd and hostId, each with a getter and
 * setter and no checks.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 登录: the phone number, the password and the device's host id.
 */
public class LoginBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "applogin";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	private String mobileno;
	private String pwd;
	/**
	 * hostId identifies the device, not a hospital, and is separate from the hosid fields used
	 * elsewhere.
	 */
	private String hostId;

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

	public String getHostId() {
		return hostId;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}
}
