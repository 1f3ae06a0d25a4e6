/*
 * Holds one appointment order as Jackson reads it from JSON: unknown keys are ignored, and null
 * fields are dropped when it is written back. Every field is a private boxed or String value with
 * a bare getter and setter, so nothing is range-checked and any field can come back null.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * One appointment: ddzt 0 active, 3 cancelled; pjzt 1 rated, null or 2 not; sxwbz "0" morning.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class YyghDdxx implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long ddid;
	private Long hzid;
	private String yyid;
	private String yymc;
	private String ksid;
	private String ksmc;
	/**
	 * ysid is an Integer, while the other ids here are Long or String.
	 */
	private Integer ysid;
	private String ysxm;
	/**
	 * yyrq is kept as text and is never parsed into a date in this class.
	 */
	private String yyrq;
	private String sxwbz;
	private String qhmm;
	/**
	 * ddzt and pjzt are boxed Short values, so null is possible; unboxing a null one, as in ddzt
	 * == 0, throws NullPointerException.
	 */
	private Short ddzt;
	private Short pjzt;


	public Long getDdid() {
		return ddid;
	}

	public void setDdid(Long ddid) {
		this.ddid = ddid;
	}

	public Long getHzid() {
		return hzid;
	}

	public void setHzid(Long hzid) {
		this.hzid = hzid;
	}

	public String getYyid() {
		return yyid;
	}

	public void setYyid(String yyid) {
		this.yyid = yyid;
	}

	public String getYymc() {
		return yymc;
	}

	public void setYymc(String yymc) {
		this.yymc = yymc;
	}

	public String getKsid() {
		return ksid;
	}

	public void setKsid(String ksid) {
		this.ksid = ksid;
	}

	public String getKsmc() {
		return ksmc;
	}

	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}

	public Integer getYsid() {
		return ysid;
	}

	public void setYsid(Integer ysid) {
		this.ysid = ysid;
	}

	public String getYsxm() {
		return ysxm;
	}

	public void setYsxm(String ysxm) {
		this.ysxm = ysxm;
	}

	public String getYyrq() {
		return yyrq;
	}

	public void setYyrq(String yyrq) {
		this.yyrq = yyrq;
	}

	public String getSxwbz() {
		return sxwbz;
	}

	public void setSxwbz(String sxwbz) {
		this.sxwbz = sxwbz;
	}

	public String getQhmm() {
		return qhmm;
	}

	public void setQhmm(String qhmm) {
		this.qhmm = qhmm;
	}

	public Short getDdzt() {
		return ddzt;
	}

	public void setDdzt(Short ddzt) {
		this.ddzt = ddzt;
	}

	public Short getPjzt() {
		return pjzt;
	}

	public void setPjzt(Short pjzt) {
		this.pjzt = pjzt;
	}
}
