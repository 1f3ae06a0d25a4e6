/*
 * Maps the fields every reply shares: status fields code, msg and succ, a clientStr string, and an
 * optional Paginator for paged lists. When Jackson reads a reply it skips JSON keys that have no
 * matching property, and when it writes one it leaves out null fields.
 */
package com.pellevo.appNet.parameters.base;

import com.pellevo.appNet.parameters.in.Paginator;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * What every reply carries: code "0" is success, msg explains any other code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class BaseResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String msg;
	/**
	 * This is a primitive, so a reply without this key reads as false. Because it can never be
	 * null, it is always written.
	 */
	private boolean succ;
	private String clientStr;
	private Paginator paginator;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean isSucc() {
		return succ;
	}

	public void setSucc(boolean succ) {
		this.succ = succ;
	}

	public String getClientStr() {
		return clientStr;
	}

	public void setClientStr(String clientStr) {
		this.clientStr = clientStr;
	}

	public Paginator getPaginator() {
		return paginator;
	}

	public void setPaginator(Paginator paginator) {
		this.paginator = paginator;
	}
}
