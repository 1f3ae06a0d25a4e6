/*
 * Holds one news item with its forum, author user id, hospital and hot-list data, as a
 * Jackson-bound Serializable bean. Unknown JSON keys are ignored when reading and null properties
 * are dropped when writing. The identifiers mix types: newsId and hosId are Strings, while forumId
 * and userId are Integers. Their values therefore cannot be passed between them without
 * conversion.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HosNewsVo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String newsId;

	private Integer forumId;

	private String newsTitle;//资讯标题
	private String newsCoverImg;//资讯封面图片
	private String newsContent;

	/**
	 * newsTime and hotTime are java.util.Date values. Their JSON form follows the mapper's date
	 * settings, not a format fixed in this class.
	 */
	private Date newsTime;

	/**
	 * The JSON key comes from the getNewsStauts/setNewsStauts pair and is spelled newsStauts.
	 * Renaming either accessor changes or splits the property.
	 */
	private String newsStauts;

	private Integer newsCount;
	private Integer userId;
	private String hosId ;//所属医院ID
	private String hosName ;
	/**
	 * isHot is a String exposed through getIsHot, so the JSON key is isHot and its values are not
	 * limited to true or false.
	 */
	private String isHot ;//是否热门
	private Date hotTime ;//热门时间
	private String forumName ;

	
	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public Integer getForumId() {
		return forumId;
	}

	public void setForumId(Integer forumId) {
		this.forumId = forumId;
	}

	public String getNewsCoverImg() {
		return newsCoverImg;
	}

	public void setNewsCoverImg(String newsCoverImg) {
		this.newsCoverImg = newsCoverImg;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getNewsContent() {
		return newsContent;
	}

	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}

	public Date getNewsTime() {
		return newsTime;
	}

	public void setNewsTime(Date newsTime) {
		this.newsTime = newsTime;
	}

	public String getNewsStauts() {
		return newsStauts;
	}

	public void setNewsStauts(String newsStauts) {
		this.newsStauts = newsStauts;
	}

	public Integer getNewsCount() {
		return newsCount;
	}

	public void setNewsCount(Integer newsCount) {
		this.newsCount = newsCount;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getIsHot() {
		return isHot;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public Date getHotTime() {
		return hotTime;
	}

	public void setHotTime(Date hotTime) {
		this.hotTime = hotTime;
	}

	public String getForumName() {
		return forumName;
	}

	public void setForumName(String forumName) {
		this.forumName = forumName;
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	


}
