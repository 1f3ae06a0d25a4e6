/*
 * Maps one hospital row: seven string fields copied as sent and one Long. Unknown keys are skipped
 * on reading, and null fields are omitted on writing.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * One hospital; favHosId is the token user's favourite id of it, null when not a favourite.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HospitalListResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private String yyid;
	private String yymc;
	private String yydz;
	private String yydjmc;
	private String gkdh;
	private String yytp;
	private String yyms;
	/**
	 * The only non-string field. It is boxed, so it holds null when the key is absent, and a
	 * caller testing it must null-check before unboxing.
	 */
	private Long favHosId;


	public String getYyid() {
		return yyid;
	}

	public void setYyid(String yyid) {
		this.yyid = yyid;
	}

	public String getYymc() {
		return yymc;
	}

	public void setYymc(String yymc) {
		this.yymc = yymc;
	}

	public String getYydz() {
		return yydz;
	}

	public void setYydz(String yydz) {
		this.yydz = yydz;
	}

	public String getYydjmc() {
		return yydjmc;
	}

	public void setYydjmc(String yydjmc) {
		this.yydjmc = yydjmc;
	}

	public String getGkdh() {
		return gkdh;
	}

	public void setGkdh(String gkdh) {
		this.gkdh = gkdh;
	}

	public String getYytp() {
		return yytp;
	}

	public void setYytp(String yytp) {
		this.yytp = yytp;
	}

	public String getYyms() {
		return yyms;
	}

	public void setYyms(String yyms) {
		this.yyms = yyms;
	}

	public Long getFavHosId() {
		return favHosId;
	}

	public void setFavHosId(Long favHosId) {
		this.favHosId = favHosId;
	}
}
