/*
 * Maps one news category, holding its id and name.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 资讯栏目 (a news category); forumId 0 is kept for the "all" tab.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HosNewsForum implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Integer, so an id missing from the JSON reads as null. Compare it with equals, or
	 * unbox it after a null check, because == on two Integer objects compares references.
	 */
	private Integer forumId;
	private String forumName;

	public Integer getForumId() {
		return forumId;
	}

	public void setForumId(Integer forumId) {
		this.forumId = forumId;
	}

	public String getForumName() {
		return forumName;
	}

	public void setForumName(String forumName) {
		this.forumName = forumName;
	}
}
