package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 咨询列表. type: PA all, PH a hospital, PDP a hospital department, PG a standard department,
 * PS the patient's own, PD a doctor, DD a doctor in a department.
 */
public class ConsultListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "appconsultlist";
	public String patId;
	public String hosId;
	public String deptId;
	public String deptCode;
	public String replyStatus;
	public String type;
	public String did;
	public String docId;

	public void setPatId(String patId) {
		this.patId = patId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public void setReplyStatus(String replyStatus) {
		this.replyStatus = replyStatus;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}
}
