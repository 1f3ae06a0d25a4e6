/*
 * Jackson 1.x bean with three nullable fields and four int fields; unknown keys are skipped when
 * reading and nulls are left out when writing. The ints cannot be null, so a missing key reads as
 * 0, and they are always written, even when 0.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DocPatFriendVo implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String fid;
	private Long did;
	/**
	 * A primitive int, while did beside it is a nullable Long.
	 */
	private int docId;
	private String hosId;
	private int memCount;
	private int postCount;
	private int essPostCount;//加精数
	
	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public Long getDid() {
		return did;
	}
	public void setDid(Long did) {
		this.did = did;
	}
	public int getDocId() {
		return docId;
	}
	public void setDocId(int docId) {
		this.docId = docId;
	}
	public String getHosId() {
		return hosId;
	}
	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	public int getMemCount() {
		return memCount;
	}
	public void setMemCount(int memCount) {
		this.memCount = memCount;
	}
	public int getPostCount() {
		return postCount;
	}
	public void setPostCount(int postCount) {
		this.postCount = postCount;
	}
	public int getEssPostCount() {
		return essPostCount;
	}
	public void setEssPostCount(int essPostCount) {
		this.essPostCount = essPostCount;
	}
	
	
	
}
