/*
 * Maps the patient's account data: a Long id, several string fields and a birthday Date. Because
 * it is Serializable, the whole object can be stored and read back with Java serialization.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * The logged-in patient (login reply, yhxx of the personal-info reply); kept on disk as "user".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class LoingUserBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A boxed Long, null when the reply has no yhid, so unboxing it without a check throws
	 * NullPointerException.
	 */
	private Long yhid;
	private String yhxm;
	private String yhxb;
	private String yhtp;
	private String sjhm;
	private String zjhm;
	/**
	 * Under Jackson's default settings this Date is written as a millisecond timestamp.
	 */
	private Date birthday;


	public Long getYhid() {
		return yhid;
	}

	public void setYhid(Long yhid) {
		this.yhid = yhid;
	}

	public String getYhxm() {
		return yhxm;
	}

	public void setYhxm(String yhxm) {
		this.yhxm = yhxm;
	}

	public String getYhxb() {
		return yhxb;
	}

	public void setYhxb(String yhxb) {
		this.yhxb = yhxb;
	}

	public String getYhtp() {
		return yhtp;
	}

	public void setYhtp(String yhtp) {
		this.yhtp = yhtp;
	}

	public String getSjhm() {
		return sjhm;
	}

	public void setSjhm(String sjhm) {
		this.sjhm = sjhm;
	}

	public String getZjhm() {
		return zjhm;
	}

	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}
}
