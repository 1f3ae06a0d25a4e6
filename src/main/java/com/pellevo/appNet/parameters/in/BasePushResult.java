/*
 * Holds one push payload as Jackson reads it: the typed fields, a free-form params map of string
 * pairs, and public constants that pair each pushType string with a notification id. The public
 * int nofityId has no getter or setter and defaults to 0 until code assigns it.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Map;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A push payload; agent "U" marks a push meant for a patient.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class BasePushResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private String pushType;
	private String agent;
	private String alert;
	/**
	 * Boxed Long and Integer, so a payload without did or docId leaves them null rather than 0.
	 */
	private Long did;
	private Integer docId;
	private String hosId;
	/**
	 * Holds any extra key/value strings of the push; it is null when the payload has none.
	 */
	private Map<String, String> params;

	/** Push types (the payload's pushType) and the notification id each one uses. */
	public static final String newMsg = "1";
	public static final String newSchedule = "2";
	public static final String newReply2 = "3";
	public static final String newReply3 = "4";
	public static final String newReply4 = "5";
	/**
	 * The ids follow the type strings in order, with type "n" pairing with 1000 + n; for example
	 * newReply3 "4" goes with newReply3Id 1004. Adding a type means adding both a string constant
	 * and an id constant in step.
	 */
	public static final int newMsgId = 1001;
	public static final int newScheduleId = 1002;
	public static final int newReply2Id = 1003;
	public static final int newReply3Id = 1004;
	public static final int newReply4Id = 1005;
	/** The notification id this push was shown under; set by NotificationManage. */
	public int nofityId;

	public String getPushType() {
		return pushType;
	}

	public void setPushType(String pushType) {
		this.pushType = pushType;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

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

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}
}
