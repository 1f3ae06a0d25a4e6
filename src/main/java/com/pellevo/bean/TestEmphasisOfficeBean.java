/*
 * Plain holder of string fields for one test office entry.
 */
package com.pellevo.bean;

public class TestEmphasisOfficeBean {
	
	public String tag,name,tle,content,image;
}
