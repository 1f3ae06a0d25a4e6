/*
 * Maps one questionnaire row: a string id, its title and the last answer time.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 健康问卷 (apppattestlist 的一行)：lastAnswerTime 为该用户最近一次答卷时间，没答过为 null
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatTestTable implements Serializable {
	private static final long serialVersionUID = 1L;
	private String testId;
	private String testTitle;
	/**
	 * NON_NULL leaves a null Date here out of any JSON written from this bean, and Jackson's
	 * default settings write a non-null one as a millisecond timestamp.
	 */
	private Date lastAnswerTime;

	public String getTestId() {
		return testId;
	}

	public void setTestId(String testId) {
		this.testId = testId;
	}

	public String getTestTitle() {
		return testTitle;
	}

	public void setTestTitle(String testTitle) {
		this.testTitle = testTitle;
	}

	public Date getLastAnswerTime() {
		return lastAnswerTime;
	}

	public void setLastAnswerTime(Date lastAnswerTime) {
		this.lastAnswerTime = lastAnswerTime;
	}
}
