/*
 * Maps one 号源 entry: its id, a boxed sequence number, a pick-up time string and a status string.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 号源: one numbered time slot of a session.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Hyxx implements Serializable {

	private static final long serialVersionUID = 1L;
	// 号源id
	private String yyhyid;
	// 号源序号
	private Integer hyxh;
	// 取号时间 HHmm
	private String qhsj;
	// 号源状态 "0" 可预约
	private String hyzt;

	public String getYyhyid() {
		return yyhyid;
	}

	public void setYyhyid(String yyhyid) {
		this.yyhyid = yyhyid;
	}

	/**
	 * An Integer rather than an int, so a slot sent without hyxh reads as null; sorting or
	 * arithmetic on it needs a null check first.
	 */
	public Integer getHyxh() {
		return hyxh;
	}

	public void setHyxh(Integer hyxh) {
		this.hyxh = hyxh;
	}

	public String getQhsj() {
		return qhsj;
	}

	public void setQhsj(String qhsj) {
		this.qhsj = qhsj;
	}

	public String getHyzt() {
		return hyzt;
	}

	public void setHyzt(String hyzt) {
		this.hyzt = hyzt;
	}
}
