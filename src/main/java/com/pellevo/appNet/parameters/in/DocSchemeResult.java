/*
 * Carries one scheduling-result record as a flat Jackson-bound, Serializable bean. Each property
 * takes its JSON name from its get/set pair, so renaming an accessor renames the wire key. Unknown
 * keys are ignored when reading, and null references are dropped when writing. Most counters are
 * primitive int fields, so the null rule affects them differently from the reference-typed fields.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DocSchemeResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ysid;// 医生ID
	/**
	 * pbid is a Long and is left out of output when null, whereas yypbid holds its value as a
	 * String.
	 */
	private Long pbid;
	private String yypbid;
	private String ksid;// 科室ID
	private String ksmc;// 科室名称
	/**
	 * A primitive int defaults to 0 and is never null. Every int field is therefore written under
	 * NON_NULL, as 0 if it was never set. A missing JSON key also leaves 0 in place rather than a
	 * distinguishable absence.
	 */
	private int swhy;//上午预约人数
	private int xwhy;//下午预约人数
	private int swsyhy;//上午剩余预约人数
	private int xwsyhy;//下午剩余预约人数
	private int wspbzt;
	private int xwpbzt;//下午排班状态
	private int wssyhy;
	private String ysxm;//医生姓名
	private String yszc;//医生职称
	/**
	 * Kept as text; nothing in this class parses or checks the date format.
	 */
	private String hyrq;//预约日期 
	private int swpbzt;
	private String yymc;
	private String yyid;
	private String ysxb;
	/**
	 * score and count are Strings, so any numeric handling is left to the code that reads them.
	 */
	private String score;
	private String count;
	private String qhdz;
	private int swdsfs;
	private int xwdsfs;
	private int ghf;
	/**
	 * Defaults to 0 like the other int fields, so a stored 0 cannot be told apart from a value
	 * that was never set.
	 */
	private int xqxh ;



	public Long getPbid() {
		return pbid;
	}



	public void setPbid(Long pbid) {
		this.pbid = pbid;
	}



	public String getYypbid() {
		return yypbid;
	}



	public void setYypbid(String yypbid) {
		this.yypbid = yypbid;
	}



	public String getYsxm() {
		return ysxm;
	}



	public void setYsxm(String ysxm) {
		this.ysxm = ysxm;
	}



	public String getYszc() {
		return yszc;
	}



	public void setYszc(String yszc) {
		this.yszc = yszc;
	}



	public String getHyrq() {
		return hyrq;
	}



	public void setHyrq(String hyrq) {
		this.hyrq = hyrq;
	}



	public int getXqxh() {
		return xqxh;
	}



	public void setXqxh(int xqxh) {
		this.xqxh = xqxh;
	}



	public int getSwhy() {
		return swhy;
	}



	public void setSwhy(int swhy) {
		this.swhy = swhy;
	}



	public int getXwhy() {
		return xwhy;
	}



	public void setXwhy(int xwhy) {
		this.xwhy = xwhy;
	}



	public int getSwsyhy() {
		return swsyhy;
	}



	public void setSwsyhy(int swsyhy) {
		this.swsyhy = swsyhy;
	}



	public int getXwsyhy() {
		return xwsyhy;
	}



	public void setXwsyhy(int xwsyhy) {
		this.xwsyhy = xwsyhy;
	}



	public int getGhf() {
		return ghf;
	}



	public void setGhf(int ghf) {
		this.ghf = ghf;
	}



	public int getSwpbzt() {
		return swpbzt;
	}



	public void setSwpbzt(int swpbzt) {
		this.swpbzt = swpbzt;
	}



	public int getXwpbzt() {
		return xwpbzt;
	}



	public void setXwpbzt(int xwpbzt) {
		this.xwpbzt = xwpbzt;
	}



	public String getYsid() {
		return ysid;
	}



	public void setYsid(String ysid) {
		this.ysid = ysid;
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



	public int getSwdsfs() {
		return swdsfs;
	}



	public void setSwdsfs(int swdsfs) {
		this.swdsfs = swdsfs;
	}



	public int getXwdsfs() {
		return xwdsfs;
	}



	public void setXwdsfs(int xwdsfs) {
		this.xwdsfs = xwdsfs;
	}



	public String getQhdz() {
		return qhdz;
	}



	public void setQhdz(String qhdz) {
		this.qhdz = qhdz;
	}



	public String getYsxb() {
		return ysxb;
	}



	public void setYsxb(String ysxb) {
		this.ysxb = ysxb;
	}



	public String getYymc() {
		return yymc;
	}



	public void setYymc(String yymc) {
		this.yymc = yymc;
	}



	public String getYyid() {
		return yyid;
	}



	public void setYyid(String yyid) {
		this.yyid = yyid;
	}



	public String getScore() {
		return score;
	}



	public void setScore(String score) {
		this.score = score;
	}



	public String getCount() {
		return count;
	}



	public void setCount(String count) {
		this.count = count;
	}



	public int getWssyhy() {
		return wssyhy;
	}



	public void setWssyhy(int wssyhy) {
		this.wssyhy = wssyhy;
	}



	public int getWspbzt() {
		return wspbzt;
	}



	public void setWspbzt(int wspbzt) {
		this.wspbzt = wspbzt;
	}



	/**
	 * Static, so Jackson does not treat it as a bean property and it never appears in JSON.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


}
