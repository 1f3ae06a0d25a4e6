/*
 * Paged request made entirely of public String fields, including money and time, with service
 * preset to "apporderregister". Getter/setter pairs are declared only for service through captcha.
 * The remaining fields have no accessors and are read and written directly.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

public class OrderDetailBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service = "apporderregister";
	public String patid;
	public String numid;
	public String hosid;
	public String schid;
	public String deptid;
	public String docid;
	public String visitdate;
	public String visittime;
	public String no;
	public String ampm ;
	/**
	 * Stored as given; this class neither generates nor checks the value.
	 */
	public String captcha ;
	/**
	 * From this field on no getter or setter is declared, so callers must assign and read type,
	 * money, the person fields, time, docName, ksName and hostName directly.
	 */
	public String type ;
	/**
	 * Held as text, so any numeric use needs parsing by the caller, and no format is enforced
	 * here.
	 */
	public String money ;
	public String personName ;
	public String personSex ;
	public String personNumber ;
	public String personPhoen ;
	public String time ;
	public String docName;
	public String ksName;
	public String hostName;
	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getPatid() {
		return patid;
	}

	public void setPatid(String patid) {
		this.patid = patid;
	}

	public String getNumid() {
		return numid;
	}

	public void setNumid(String numid) {
		this.numid = numid;
	}

	public String getHosid() {
		return hosid;
	}

	public void setHosid(String hosid) {
		this.hosid = hosid;
	}

	public String getSchid() {
		return schid;
	}

	public void setSchid(String schid) {
		this.schid = schid;
	}

	public String getDeptid() {
		return deptid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

	public String getDocid() {
		return docid;
	}

	public void setDocid(String docid) {
		this.docid = docid;
	}

	public String getVisitdate() {
		return visitdate;
	}

	public void setVisitdate(String visitdate) {
		this.visitdate = visitdate;
	}

	public String getVisittime() {
		return visittime;
	}

	public void setVisittime(String visittime) {
		this.visittime = visittime;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getAmpm() {
		return ampm;
	}

	public void setAmpm(String ampm) {
		this.ampm = ampm;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

}
