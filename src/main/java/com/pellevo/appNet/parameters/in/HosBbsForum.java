/*
 * Maps one community forum: its id, owning hosId, name, picture and post count. Each field is
 * boxed or a string, so any key missing from the JSON leaves that field null.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 社区版块. Serializable: cached in "home_forum" and passed as the "bean" extra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HosBbsForum implements Serializable {

	/**
	 * Java serialization checks this value when a stored copy is read back, so changing it makes
	 * copies written before the change fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private Long forumId;
	private String hosId;
	private String forumName;
	private String forumPic;
	/** 帖子数 */
	private Integer postCount;

	public Long getForumId() {
		return forumId;
	}

	public void setForumId(Long forumId) {
		this.forumId = forumId;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getForumName() {
		return forumName;
	}

	public void setForumName(String forumName) {
		this.forumName = forumName;
	}

	public String getForumPic() {
		return forumPic;
	}

	public void setForumPic(String forumPic) {
		this.forumPic = forumPic;
	}

	public Integer getPostCount() {
		return postCount;
	}

	public void setPostCount(Integer postCount) {
		this.postCount = postCount;
	}
}
