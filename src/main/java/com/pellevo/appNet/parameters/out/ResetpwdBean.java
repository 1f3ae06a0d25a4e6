/*
 * Request body for changing a user's password under "appresetpwd". ResetpwdNetsouce fills it from
 * its own patId, oldPwd and newPwd fields.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 修改密码: the user, the old and the new password.
 */
public class ResetpwdBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appresetpwd";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	/**
	 * Both passwords are held as plain strings; this class neither compares them nor checks their
	 * form.
	 */
	private Long patId;
	private String oldPwd;
	private String newPwd;

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public String getOldPwd() {
		return oldPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}
}
