/*
 * Request body for adding one patient's schedule entry under the service "appuserscheduleadd".
 * Content, time, push flag, repeat rule and repeat count are plain fields behind getters and
 * setters.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 添加日程: scheduleTime "yyyy-MM-dd HH:mm:ss"; pushPat "0" remind, "1" not; repeat "", 1D, 2D, 3D, 1W or 1M with repeatCount entries in all.
 */
public class RequestScheduleAddBean extends BaseRequest {

	private static final long serialVersionUID = 1L;
	public String service = "appuserscheduleadd";

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	private Long patId;
	private String schContent;
	/**
	 * Kept as text; nothing here parses it or checks it against the format in the class comment.
	 */
	private String scheduleTime;
	private String pushPat;
	private String repeat;
	/**
	 * Boxed Integer, so it stays null until setRepeatCount is called; the setter takes a primitive
	 * int, so it can never set the field back to null.
	 */
	private Integer repeatCount;

	public Long getPatId() {
		return patId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public String getSchContent() {
		return schContent;
	}

	public void setSchContent(String schContent) {
		this.schContent = schContent;
	}

	public String getScheduleTime() {
		return scheduleTime;
	}

	public void setScheduleTime(String scheduleTime) {
		this.scheduleTime = scheduleTime;
	}

	public String getPushPat() {
		return pushPat;
	}

	public void setPushPat(String pushPat) {
		this.pushPat = pushPat;
	}

	public String getRepeat() {
		return repeat;
	}

	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}

	public Integer getRepeatCount() {
		return repeatCount;
	}

	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}
}
