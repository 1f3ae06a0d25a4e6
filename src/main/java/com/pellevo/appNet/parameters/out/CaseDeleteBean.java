/*
 * Request to delete one medical record; mInfoId is a String, like the id in UserMedicalInfoVo, so
 * a listed record's id can be passed unchanged.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 删除病历.
 */
public class CaseDeleteBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appusermedicaldelete";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	private String mInfoId;

	public String getmInfoId() {
		return mInfoId;
	}

	public void setmInfoId(String mInfoId) {
		this.mInfoId = mInfoId;
	}
}
