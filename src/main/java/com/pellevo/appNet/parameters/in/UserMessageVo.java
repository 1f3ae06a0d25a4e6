package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 私信消息 between a patient and a doctor; msgSource "U" = sent by the patient, "D" = by the doctor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserMessageVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date sentTime;
	private Date recTime;
	private String msgContent; // 文字或文件地址
	private String msgType; // T/P/A
	private Integer msgLength; // 语音秒数
	private Long did;
	private String msgSource;
	private String patName;
	private String patFaceUrl;
	private String docName;
	private String docFaceUrl;

	/** Local only: 0 sent, 1 sending, 2 failed. */
	@JsonIgnore
	public int sendType;
	/** Local only: the recorded or picked file. */
	@JsonIgnore
	public String localityPath;
	/** Local only: the clientStr of a message sent from here. */
	@JsonIgnore
	public String sendId;
	/** Local only: the upload of the file failed. */
	@JsonIgnore
	public boolean is7NError;

	@JsonIgnore
	public boolean isDoc() {
		return "D".equals(msgSource);
	}

	public Date getSentTime() {
		return sentTime;
	}

	public void setSentTime(Date sentTime) {
		this.sentTime = sentTime;
	}

	public Date getRecTime() {
		return recTime;
	}

	public void setRecTime(Date recTime) {
		this.recTime = recTime;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public Integer getMsgLength() {
		return msgLength;
	}

	public void setMsgLength(Integer msgLength) {
		this.msgLength = msgLength;
	}

	public void setDid(long did) {
		this.did = did;
	}

	public void setMsgSource(String msgSource) {
		this.msgSource = msgSource;
	}

	public String getPatName() {
		return patName;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}

	public String getPatFaceUrl() {
		return patFaceUrl;
	}

	public void setPatFaceUrl(String patFaceUrl) {
		this.patFaceUrl = patFaceUrl;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getDocFaceUrl() {
		return docFaceUrl;
	}

	public void setDocFaceUrl(String docFaceUrl) {
		this.docFaceUrl = docFaceUrl;
	}
}
