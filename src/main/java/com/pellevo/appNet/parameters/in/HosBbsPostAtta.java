/*
 * Maps one attachment of a post, holding just its URL; HosBbsPostVo holds a list of these in
 * attaList.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 帖子附件 (an image of a post).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HosBbsPostAtta implements Serializable {

	private static final long serialVersionUID = 1L;

	private String attaUrl;

	public String getAttaUrl() {
		return attaUrl;
	}

	public void setAttaUrl(String attaUrl) {
		this.attaUrl = attaUrl;
	}
}
