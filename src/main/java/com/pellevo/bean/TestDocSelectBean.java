/*
 * Plain holder of string fields describing one test doctor-selection entry.
 */
package com.pellevo.bean;

public class TestDocSelectBean {
	
    public String name,tag,adr,good,image,msg;
}
