/*
 * Holds one medical record as Jackson reads it from JSON: unknown keys are skipped on reading, and
 * null fields are left out on writing. Each field has a plain getter and setter with no checks, so
 * any field, including mType, may be null.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * One medical record; mType is MZ, JY, CF, FY or JC.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserMedicalInfoVo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String mInfoId;
	private String mType;
	private Date mDate;
	private String mInfo;
	private String mImg;
	private Date regTime;
	private String patName;
	private String docName;


	/**
	 * Jackson takes the JSON name from the accessor, so getmInfoId maps to mInfoId; renaming it
	 * getMInfoId would change the key.
	 */
	public String getmInfoId() {
		return mInfoId;
	}

	public void setmInfoId(String mInfoId) {
		this.mInfoId = mInfoId;
	}

	public String getmType() {
		return mType;
	}

	public void setmType(String mType) {
		this.mType = mType;
	}

	public Date getmDate() {
		return mDate;
	}

	public void setmDate(Date mDate) {
		this.mDate = mDate;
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

	public Date getRegTime() {
		return regTime;
	}

	public void setRegTime(Date regTime) {
		this.regTime = regTime;
	}

	public String getPatName() {
		return patName;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}
}
