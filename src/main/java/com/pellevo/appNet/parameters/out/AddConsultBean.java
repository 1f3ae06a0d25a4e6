package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 新增咨询. service is "appconsultsave" (to a hospital or a doctor) or "appconsultsavegb"
 * (platform consult by standard department). Also carries a picked department between screens.
 */
public class AddConsultBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appconsultsave";
	public Long patId;
	public Integer docId;
	public Long did;
	public String hosId;
	public String deptCode;
	public Integer deptId;
	public String consultContent;
	public String consultImg;
	/** Department name shown on screen; not sent. */
	@JsonIgnore
	public String name;

	public void setService(String service) {
		this.service = service;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public void setDocId(Integer docId) {
		this.docId = docId;
	}

	public void setDid(long did) {
		this.did = did;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public Integer getDeptId() {
		return deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}

	public void setConsultContent(String consultContent) {
		this.consultContent = consultContent;
	}

	public void setConsultImg(String consultImg) {
		this.consultImg = consultImg;
	}
}
