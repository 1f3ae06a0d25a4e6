/*
 * Plain holder of string fields for one test community item.
 */
package com.pellevo.bean;

public class TestCommunityBean {
	
	public String title,name,time,praise,count,content,image;
	
}
