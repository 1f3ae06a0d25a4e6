/*
 * Holds one doctor schedule entry as a Jackson-bound, Serializable bean: unknown JSON keys are
 * skipped on read, and null properties are left out on write. The schedule moment can arrive in
 * two ways: as a Date through setScheduleTime, or as the public time string. getScheduleTime
 * reconciles the two lazily. The flags isAdd, isDelete and isChange and the time string are public
 * fields, read and written directly rather than through accessors.
 */
package com.pellevo.appNet.parameters.in;

import com.pellevo.utile.DateUtil;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DocSchedule implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Long did;

	private Integer docId;

	private Long patId;

	private String hosId;

	private Date scheduleTime;
	/**
	 * Public, so Jackson binds it as a field. It is only read by getScheduleTime, and only while
	 * scheduleTime is still null.
	 */
	public String time ;
	private String schContent ;
	private String patName ;
	private String sStatus ;//预约类型　线下预约　线上预约判别
	
	private String pushDoc;//给医生的推送消息
	private String pushPat;//给患者的推送消息
	
	/**
	 * Primitive booleans default to false and are never null, so NON_NULL never drops these three
	 * flags from output.
	 */
	public boolean isAdd ;                  //医生是不是添加了排班
	public boolean isDelete ;              //医生是不是删除了排班
	public boolean isChange ;             //该时间段上排班的数量是不是有变化
	private String patFaceUrl ;
	
	
	public String getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(String scheduleId) {
		this.scheduleId = scheduleId;
	}

	private String scheduleId;

	public Long getDid() {
		return did;
	}

	public void setDid(Long did) {
		this.did = did;
	}

	public Integer getDocId() {
		return docId;
	}

	public void setDocId(Integer docId) {
		this.docId = docId;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	// 未设置时按 time 字符串解析并缓存
	public Date getScheduleTime() {
		// Parsing happens only once. After scheduleTime is set, later changes to time are ignored
		// unless setScheduleTime(null) clears the cached value. Jackson calls this getter when
		// writing, so serializing an object also fills the cache.
		if(scheduleTime==null){
			scheduleTime = DateUtil.stringToDate(time);
		}
		return scheduleTime;
	}

	public void setScheduleTime(Date scheduleTime) {
		this.scheduleTime = scheduleTime;
	}

	public String getSchContent() {
		return schContent;
	}

	public void setSchContent(String schContent) {
		this.schContent = schContent;
	}

	public String getPatName() {
		return patName;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}

	public String getsStatus() {
		return sStatus;
	}

	public void setsStatus(String sStatus) {
		this.sStatus = sStatus;
	}

	public String getPushDoc() {
		return pushDoc;
	}

	public void setPushDoc(String pushDoc) {
		this.pushDoc = pushDoc;
	}

	public String getPushPat() {
		return pushPat;
	}

	public void setPushPat(String pushPat) {
		this.pushPat = pushPat;
	}

	public String getPatFaceUrl() {
		return patFaceUrl;
	}

	public void setPatFaceUrl(String patFaceUrl) {
		this.patFaceUrl = patFaceUrl;
	}

}
