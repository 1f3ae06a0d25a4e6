package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BasePager;

/**
 * 私信：一个患者与一个医生的消息。One bean serves both the history pages and sending
 * (DialogueListDataManager sets service before each call).
 */
public class ResetDialogueListBean extends BasePager {
	private static final long serialVersionUID = 1L;
	public String service;
	public long did;
	public Integer docId;
	public String hosId;
	public Long patId;
	/** T text, P picture, A audio */
	public String msgType;
	/** The text, or the uploaded file's URL */
	public String msgContent;
	/** Seconds of audio */
	public int msgLength;

	public void setDid(long did) {
		this.did = did;
	}

	public void setDocId(Integer docId) {
		this.docId = docId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public void setPatId(Long patId) {
		this.patId = patId;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public void setMsgLength(int msgLength) {
		this.msgLength = msgLength;
	}
}
