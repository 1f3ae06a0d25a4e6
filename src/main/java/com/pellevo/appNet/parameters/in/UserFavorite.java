/*
 * Maps one favourite entry: its Long id, a collectType string, three name strings and a nested
 * FavObj with the target's fields. FavObj is a static nested class, which Jackson needs in order
 * to create it without an outer UserFavorite instance. FavObj has fields for every kind of target
 * at once; for a given entry only those the server sends are set, and the rest stay null.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * One favourite: collectType "1" hospital, "2" doctor, "3" article, "4" department; obj holds the target's fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserFavorite implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed, so it is null when the JSON has no id; code that unboxes it must check first.
	 */
	private Long id;
	private String collectType;
	/**
	 * These names sit at the top level. yymc also appears inside FavObj, and each copy is read
	 * only from its own JSON level, so the two can differ.
	 */
	private String ysxm;
	private String yymc;
	private String ksmc;
	/**
	 * Null when the entry has no obj key; read through it only after a null check.
	 */
	private FavObj obj;


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCollectType() {
		return collectType;
	}

	public void setCollectType(String collectType) {
		this.collectType = collectType;
	}

	public String getYsxm() {
		return ysxm;
	}

	public void setYsxm(String ysxm) {
		this.ysxm = ysxm;
	}

	public String getYymc() {
		return yymc;
	}

	public void setYymc(String yymc) {
		this.yymc = yymc;
	}

	public String getKsmc() {
		return ksmc;
	}

	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}

	public FavObj getObj() {
		return obj;
	}

	public void setObj(FavObj obj) {
		this.obj = obj;
	}

	/** The favourite's target: hospital, doctor, article or department fields. */
	@JsonIgnoreProperties(ignoreUnknown = true)
	@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
	public static class FavObj implements Serializable {

		private static final long serialVersionUID = 1L;
		/**
		 * The ids use mixed types: ysid is an Integer, ksid and yyid are Strings, and ghArticleId
		 * is a Long. All are boxed or strings, so any one that is missing reads as null.
		 */
		private Integer ysid;
		private String ksid;
		private String yyid;
		private Long ghArticleId;
		private String yymc;
		private String yydjmc;
		/**
		 * The only numeric value besides the ids. It is a boxed Double, so it is null when not
		 * sent.
		 */
		private Double hosRate;
		private String yytp;
		private String ystp;
		private String ghArticleTitle;
		/**
		 * An article's time and count arrive as strings and are kept as sent; nothing here parses
		 * them into a date or a number.
		 */
		private String ghArticleTime;
		private String ghArticleCount;
		private String ksms;
		private String kstp;


		public Integer getYsid() {
			return ysid;
		}

		public void setYsid(Integer ysid) {
			this.ysid = ysid;
		}

		public String getKsid() {
			return ksid;
		}

		public void setKsid(String ksid) {
			this.ksid = ksid;
		}

		public String getYyid() {
			return yyid;
		}

		public void setYyid(String yyid) {
			this.yyid = yyid;
		}

		public Long getGhArticleId() {
			return ghArticleId;
		}

		public void setGhArticleId(Long ghArticleId) {
			this.ghArticleId = ghArticleId;
		}

		public String getYymc() {
			return yymc;
		}

		public void setYymc(String yymc) {
			this.yymc = yymc;
		}

		public String getYydjmc() {
			return yydjmc;
		}

		public void setYydjmc(String yydjmc) {
			this.yydjmc = yydjmc;
		}

		public Double getHosRate() {
			return hosRate;
		}

		public void setHosRate(Double hosRate) {
			this.hosRate = hosRate;
		}

		public String getYytp() {
			return yytp;
		}

		public void setYytp(String yytp) {
			this.yytp = yytp;
		}

		public String getYstp() {
			return ystp;
		}

		public void setYstp(String ystp) {
			this.ystp = ystp;
		}

		public String getGhArticleTitle() {
			return ghArticleTitle;
		}

		public void setGhArticleTitle(String ghArticleTitle) {
			this.ghArticleTitle = ghArticleTitle;
		}

		public String getGhArticleTime() {
			return ghArticleTime;
		}

		public void setGhArticleTime(String ghArticleTime) {
			this.ghArticleTime = ghArticleTime;
		}

		public String getGhArticleCount() {
			return ghArticleCount;
		}

		public void setGhArticleCount(String ghArticleCount) {
			this.ghArticleCount = ghArticleCount;
		}

		public String getKsms() {
			return ksms;
		}

		public void setKsms(String ksms) {
			this.ksms = ksms;
		}

		public String getKstp() {
			return kstp;
		}

		public void setKstp(String kstp) {
			this.kstp = kstp;
		}
	}
}
