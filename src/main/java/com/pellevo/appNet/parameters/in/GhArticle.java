/*
 * Holds one article record tied to a doctor info id and a hospital id, plus an artFavId value, as
 * a Jackson-bound Serializable bean. Unknown JSON keys are ignored on read and null properties are
 * omitted on write. The article time and count are carried as Strings, so no parsing or arithmetic
 * happens here.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class GhArticle implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private Long ghArticleId;
	private Long ghDocinfoId;
	private String ghArticleTime;
	private String ghArticleTitle;
	private String ghArticleContent;
	private String ghHosId;
	private String ghArticleCount ;
	private String ghArticleUrl ;
	
	//是否收藏
	private String artFavId ;
	

	// Constructors

	/** default constructor */
	public GhArticle() {
	}

	// Property accessors

	public Long getGhArticleId() {
		return this.ghArticleId;
	}

	public void setGhArticleId(Long ghArticleId) {
		this.ghArticleId = ghArticleId;
	}

	public Long getGhDocinfoId() {
		return this.ghDocinfoId;
	}

	public void setGhDocinfoId(Long ghDocinfoId) {
		this.ghDocinfoId = ghDocinfoId;
	}

	public String getGhArticleTime() {
		return this.ghArticleTime;
	}

	public void setGhArticleTime(String ghArticleTime) {
		this.ghArticleTime = ghArticleTime;
	}

	public String getGhArticleTitle() {
		return this.ghArticleTitle;
	}

	public void setGhArticleTitle(String ghArticleTitle) {
		this.ghArticleTitle = ghArticleTitle;
	}

	public String getGhArticleContent() {
		return this.ghArticleContent;
	}

	public void setGhArticleContent(String ghArticleContent) {
		this.ghArticleContent = ghArticleContent;
	}

	public String getGhHosId() {
		return this.ghHosId;
	}

	public void setGhHosId(String ghHosId) {
		this.ghHosId = ghHosId;
	}

	public String getGhArticleCount() {
		return ghArticleCount;
	}

	public void setGhArticleCount(String ghArticleCount) {
		this.ghArticleCount = ghArticleCount;
	}

	/**
	 * Static, so Jackson skips it and the id never appears in JSON.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getGhArticleUrl() {
		return ghArticleUrl;
	}

	public void setGhArticleUrl(String ghArticleUrl) {
		this.ghArticleUrl = ghArticleUrl;
	}

	public String getArtFavId() {
		return artFavId;
	}

	public void setArtFavId(String artFavId) {
		this.artFavId = artFavId;
	}



}
