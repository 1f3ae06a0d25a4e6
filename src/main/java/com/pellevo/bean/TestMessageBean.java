/*
 * Plain holder of title, image and content strings for test messages.
 */
package com.pellevo.bean;

public class TestMessageBean {
	
	public String title,image,content;
	
}
