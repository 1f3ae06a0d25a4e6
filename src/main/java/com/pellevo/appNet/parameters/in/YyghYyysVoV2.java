/*
 * Carries a flat set of properties, grouped under the existing yy_hoslist and yy_yslist markers,
 * plus counters, rating values and a nested list of DocSchemeResult entries, with one
 * getter/setter pair per field and no logic between them. Jackson reads and writes it through
 * those accessor pairs. The class-level annotations make reading tolerant of extra keys and make
 * writing leave out nulls. Because the class is Serializable, an instance can also go through Java
 * serialization as a whole.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * ignoreUnknown makes Jackson skip JSON keys that have no matching property instead of failing.
 * NON_NULL drops every null property when writing. Because did is a primitive long it is never
 * null, so it is always written, as 0 when unset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class YyghYyysVoV2 implements Serializable {

	/**
	 * Declared explicitly so that adding or removing fields does not change the computed
	 * identifier and stop previously serialized instances from being read.
	 */
	private static final long serialVersionUID = 1L;
	// yy_hoslist
	private String yymc;
	private String yyjc;
	private String yyid;
	private String qrcodeUrl;
	/**
	 * Primitive, so a payload without this key leaves it at 0 rather than null, and a missing
	 * value cannot be told apart from an explicit 0.
	 */
	private long did;
	// yy_yslist
	private Integer ysid;
	private String ysxm;
	private String hisysid;
	private String ysxb;
	private String ysjs;
	private String yszc;
	private String ysxl;
	private String ysjl;
	private String docPatStatus;
	private String goodat;

	private String ksid;
	private String ksmc;
	/*
	 * 1：已满 2:余+ 3:停 4:停3
	 */
	private Short yszt;
	/**
	 * A java.util.Date whose JSON form depends on the ObjectMapper configuration in use, which
	 * this class does not set.
	 */
	private Date gxsj;
	private Integer xsxh;
	private String ystp;
	private String srm;
	private String yszpwjm;
	private String isRecommend;
	private String idCard;
	private String idCardType;
	private Long docFavId;
	private Integer patientCount;
	private Integer applyCount;
	private Integer articleCount;
	private Integer messageCount;
	private Integer consultCount;
	private Integer orderCount;
	/**
	 * Jackson fills this element by element as DocSchemeResult, using the generic type of
	 * setPbxxList. It stays null, and is left out on output, when the key is absent.
	 */
	private List<DocSchemeResult> pbxxList;

	// 专家评价
	private Integer rateManner;
	private Integer rateEffect;
	private Integer rateCost;
	private Integer rateCount;

	/**
	 * Kept as text, unlike the Integer counters above, so any arithmetic needs parsing by the
	 * caller, and a non-numeric value is passed through unchanged.
	 */
	private String bookCount;

	public String getDocPatStatus() {
		return docPatStatus;
	}

	public void setDocPatStatus(String docPatStatus) {
		this.docPatStatus = docPatStatus;
	}

	public Integer getYsid() {
		return ysid;
	}

	public void setYsid(Integer ysid) {
		this.ysid = ysid;
	}

	public String getYyid() {
		return yyid;
	}

	public void setYyid(String yyid) {
		this.yyid = yyid;
	}

	public String getHisysid() {
		return hisysid;
	}

	public void setHisysid(String hisysid) {
		this.hisysid = hisysid;
	}

	public String getYsxm() {
		return ysxm;
	}

	public void setYsxm(String ysxm) {
		this.ysxm = ysxm;
	}

	public String getYsxb() {
		return ysxb;
	}

	public void setYsxb(String ysxb) {
		this.ysxb = ysxb;
	}

	public String getYsjs() {
		return ysjs;
	}

	public void setYsjs(String ysjs) {
		this.ysjs = ysjs;
	}

	public String getYszc() {
		return yszc;
	}

	public void setYszc(String yszc) {
		this.yszc = yszc;
	}

	public String getYsxl() {
		return ysxl;
	}

	public void setYsxl(String ysxl) {
		this.ysxl = ysxl;
	}

	public String getYsjl() {
		return ysjl;
	}

	public void setYsjl(String ysjl) {
		this.ysjl = ysjl;
	}

	public Short getYszt() {
		return yszt;
	}

	public void setYszt(Short yszt) {
		this.yszt = yszt;
	}

	public Date getGxsj() {
		return gxsj;
	}

	public void setGxsj(Date gxsj) {
		this.gxsj = gxsj;
	}

	public Integer getXsxh() {
		return xsxh;
	}

	public void setXsxh(Integer xsxh) {
		this.xsxh = xsxh;
	}

	public String getSrm() {
		return srm;
	}

	public void setSrm(String srm) {
		this.srm = srm;
	}

	public String getGoodat() {
		return goodat;
	}

	public void setGoodat(String goodat) {
		this.goodat = goodat;
	}

	public String getBookCount() {
		return bookCount;
	}

	public void setBookCount(String bookCount) {
		this.bookCount = bookCount;
	}

	public String getIdCardType() {
		return idCardType;
	}

	public void setIdCardType(String idCardType) {
		this.idCardType = idCardType;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	/**
	 * Jackson derives the property name isRecommend from this getter by dropping the get prefix,
	 * which matches the field name.
	 */
	public String getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public String getYszpwjm() {
		return yszpwjm;
	}

	public void setYszpwjm(String yszpwjm) {
		this.yszpwjm = yszpwjm;
	}

	public String getYstp() {
		return ystp;
	}

	public void setYstp(String ystp) {
		this.ystp = ystp;
	}

	public String getQrcodeUrl() {
		return qrcodeUrl;
	}

	public void setQrcodeUrl(String qrcodeUrl) {
		this.qrcodeUrl = qrcodeUrl;
	}

	public String getYymc() {
		return yymc;
	}

	public void setYymc(String yymc) {
		this.yymc = yymc;
	}

	public String getKsid() {
		return ksid;
	}

	public void setKsid(String ksid) {
		this.ksid = ksid;
	}

	public String getKsmc() {
		return ksmc;
	}

	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}

	public Long getDocFavId() {
		return docFavId;
	}

	public void setDocFavId(Long docFavId) {
		this.docFavId = docFavId;
	}

	public Integer getPatientCount() {
		return patientCount;
	}

	public void setPatientCount(Integer patientCount) {
		this.patientCount = patientCount;
	}

	public Integer getApplyCount() {
		return applyCount;
	}

	public void setApplyCount(Integer applyCount) {
		this.applyCount = applyCount;
	}

	public Integer getArticleCount() {
		return articleCount;
	}

	public void setArticleCount(Integer articleCount) {
		this.articleCount = articleCount;
	}

	public Integer getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(Integer messageCount) {
		this.messageCount = messageCount;
	}

	public Integer getConsultCount() {
		return consultCount;
	}

	public void setConsultCount(Integer consultCount) {
		this.consultCount = consultCount;
	}

	public Integer getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public long getDid() {
		return did;
	}

	public void setDid(long did) {
		this.did = did;
	}

	public Integer getRateManner() {
		return rateManner;
	}

	public void setRateManner(Integer rateManner) {
		this.rateManner = rateManner;
	}

	public Integer getRateEffect() {
		return rateEffect;
	}

	public void setRateEffect(Integer rateEffect) {
		this.rateEffect = rateEffect;
	}

	public Integer getRateCost() {
		return rateCost;
	}

	public void setRateCost(Integer rateCost) {
		this.rateCost = rateCost;
	}

	public Integer getRateCount() {
		return rateCount;
	}

	public void setRateCount(Integer rateCount) {
		this.rateCount = rateCount;
	}

	/**
	 * Static, so Jackson does not treat it as a property. It returns the literal 1L, which matches
	 * serialVersionUID only because both are written as 1L.
	 */
	public static long getSerialversionuid() {
		return 1L;
	}

	public String getYyjc() {
		return yyjc;
	}

	public void setYyjc(String yyjc) {
		this.yyjc = yyjc;
	}

	public List<DocSchemeResult> getPbxxList() {
		return pbxxList;
	}

	/**
	 * Stores the caller's list reference as is, so later changes made through that reference show
	 * up in this object.
	 */
	public void setPbxxList(List<DocSchemeResult> pbxxList) {
		this.pbxxList = pbxxList;
	}
}
