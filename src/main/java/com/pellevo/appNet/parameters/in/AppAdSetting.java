/*
 * Maps one ad entry with a single string field. Every other key of the ad JSON is dropped on
 * reading, and a null clickVal is left out on writing.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 一条首页广告: clickVal is the address of its picture.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AppAdSetting implements Serializable {

	private static final long serialVersionUID = 1L;
	private String clickVal;

	public String getClickVal() {
		return clickVal;
	}

	public void setClickVal(String clickVal) {
		this.clickVal = clickVal;
	}
}
