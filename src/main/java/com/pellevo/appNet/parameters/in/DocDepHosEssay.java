/*
 * Flat Jackson 1.x bean with seventy properties, each reached only through a plain getter and
 * setter pair with no logic. Reading JSON fills only the keys that are present and skips unknown
 * ones, so fields missing from a given response stay null, or 0 for ysid, the one primitive.
 * Writing leaves out every null property. Boxed numeric types keep a missing value apart from
 * zero. Every field type is Serializable, so the object can also go through Java serialization.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DocDepHosEssay implements Serializable{
	
	/**
	 * Declared explicitly as 1, so Java serialization uses this value rather than one computed
	 * from the class's members and signatures.
	 */
	private static final long serialVersionUID = 1L;
	private String apiType;
	private String cityAreaId;
	private String provinceAreaId;
	private String regionAreaId;
	private String yytp;
	
	/**
	 * The Date properties gxsj, xgsj and jrsj bind in whatever date form the Jackson mapper is set
	 * up for, and their getters hand out the stored mutable instance itself.
	 */
	private Date gxsj;
	/**
	 * Short holds only -32768 to 32767, and the same applies to kszt below.
	 */
	private Short yyzt;
	private Date xgsj;
	
	private Date jrsj;
	private String hisksid;
	private String bzksid;
	private String yyms;
	private String yymc;
	private String yydz;
	private String yydj;
	private String yyxz;
	private String yylb;
	private String gkdh;
	private Integer xsxh;
	private String srm;
	/**
	 * This is a String, unlike the Integer counts further down, so any numeric use needs parsing
	 * by the caller; a value such as "12" comes back unchanged as text.
	 */
	private String bookCount;
	
	/**
	 * did is a Long while docId is an Integer; both are boxed and start as null, so a response may
	 * carry either one alone.
	 */
	private Long did;
	private Integer docId;
	private String hosId;
	private String hosName;
	/**
	 * This is an Integer, whereas ksid below is a String; they are separate properties, and
	 * nothing here keeps them in step.
	 */
	private Integer deptId;
	private String deptName;
	private String dName;
	private String dSex;
	private String dFaceUrl;
	private String dQrcodeUrl;
	private String ysjs;
	private String yszc;
	private String ysxl;
	private String ysjl;
	private String goodat;
	private Integer patientCount;//接诊患者数
	private Integer applyCount;//申请
	private Integer articleCount;
	private Integer messageCount;
	private Integer consultCount;
	
	private Integer orderCount;//预约数
	
	private String ksid;//科室id
	private String yyid;//医院id
	private String ksmc;//科室名称
	private String ksms;//科室描述
	private String nlxz;//能力限制
	private Short kszt;//科室状态
	/**
	 * BigDecimal keeps decimal digits exactly, so 0.1 stays exactly 0.1 rather than the nearest
	 * double.
	 */
	private BigDecimal ksjb;//科室级别
	
	private String yyjc;
	/**
	 * A Double, so fractional values are binary approximations; it stays null when the key is
	 * absent.
	 */
	private Double hosRate;
	
	/*解析数据中的字段*/
	private String spHosId;
	private String spId;
	private String treeBearId;
	private String isCmcc;
	
	/**
	 * 医院微信图文分享链接实体
	 */
	private Long ghArticleId;
	private Long ghDocinfoId;
	private String ghArticleTime;
	private String ghArticleTitle;
	private String ghArticleContent;
	private String ghHosId;
	/**
	 * Held as text, like bookCount above.
	 */
	private String ghArticleCount;
	private String ghArticleUrl;
	
	private String yydjmc;
	/**
	 * The only primitive field: when it is absent from JSON it reads as 0, and because NON_NULL
	 * drops only nulls, 0 is still written out as "ysid":0.
	 */
	private int ysid;
	private String ystp;
	private String yszpwjm;
	private String kstp;
	
	public String getKsid() {
		return ksid;
	}
	public String getYyid() {
		return yyid;
	}
	public void setKsid(String ksid) {
		this.ksid = ksid;
	}
	public void setYyid(String yyid) {
		this.yyid = yyid;
	}
	public String getHisksid() {
		return hisksid;
	}
	public void setHisksid(String hisksid) {
		this.hisksid = hisksid;
	}
	public String getBzksid() {
		return bzksid;
	}
	public void setBzksid(String bzksid) {
		this.bzksid = bzksid;
	}
	public String getKsmc() {
		return ksmc;
	}
	public void setKsmc(String ksmc) {
		this.ksmc = ksmc;
	}
	public String getKsms() {
		return ksms;
	}
	public void setKsms(String ksms) {
		this.ksms = ksms;
	}
	public String getNlxz() {
		return nlxz;
	}
	public void setNlxz(String nlxz) {
		this.nlxz = nlxz;
	}
	public Short getKszt() {
		return kszt;
	}
	public void setKszt(Short kszt) {
		this.kszt = kszt;
	}
	/**
	 * Returns the stored Date itself, so calling setTime on the result also changes this bean.
	 */
	public Date getXgsj() {
		return xgsj;
	}
	public void setXgsj(Date xgsj) {
		this.xgsj = xgsj;
	}
	public BigDecimal getKsjb() {
		return ksjb;
	}
	public void setKsjb(BigDecimal ksjb) {
		this.ksjb = ksjb;
	}
	/**
	 * Static, so Jackson does not treat it as a bean property, and it never appears in JSON.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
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
	public String getHosName() {
		return hosName;
	}
	public void setHosName(String hosName) {
		this.hosName = hosName;
	}
	public Integer getDeptId() {
		return deptId;
	}
	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	/**
	 * Jackson strips "get" and, because the next letter is already lower case, keeps "dName" as
	 * the property name, which setdName matches; the same holds for the other d-prefixed pairs.
	 */
	public String getdName() {
		return dName;
	}
	public void setdName(String dName) {
		this.dName = dName;
	}
	public String getdSex() {
		return dSex;
	}
	public void setdSex(String dSex) {
		this.dSex = dSex;
	}
	public String getdFaceUrl() {
		return dFaceUrl;
	}
	public void setdFaceUrl(String dFaceUrl) {
		this.dFaceUrl = dFaceUrl;
	}
	public String getdQrcodeUrl() {
		return dQrcodeUrl;
	}
	public void setdQrcodeUrl(String dQrcodeUrl) {
		this.dQrcodeUrl = dQrcodeUrl;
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
	public String getGoodat() {
		return goodat;
	}
	public void setGoodat(String goodat) {
		this.goodat = goodat;
	}
	/**
	 * Boxed, so a response without this key leaves null rather than 0, and any caller unboxing it
	 * into an int must check for null first to avoid a NullPointerException.
	 */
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
	
	public String getYymc() {
		return yymc;
	}
	public void setYymc(String yymc) {
		this.yymc = yymc;
	}
	public String getYyjc() {
		return yyjc;
	}
	public void setYyjc(String yyjc) {
		this.yyjc = yyjc;
	}
	public String getYyms() {
		return yyms;
	}
	public void setYyms(String yyms) {
		this.yyms = yyms;
	}
	public String getYydz() {
		return yydz;
	}
	public void setYydz(String yydz) {
		this.yydz = yydz;
	}
	public String getYydj() {
		return yydj;
	}
	public void setYydj(String yydj) {
		this.yydj = yydj;
	}
	public String getYyxz() {
		return yyxz;
	}
	public void setYyxz(String yyxz) {
		this.yyxz = yyxz;
	}
	public String getYylb() {
		return yylb;
	}
	public void setYylb(String yylb) {
		this.yylb = yylb;
	}
	public String getGkdh() {
		return gkdh;
	}
	public void setGkdh(String gkdh) {
		this.gkdh = gkdh;
	}
	public String getGwdz() {
		return gwdz;
	}
	public void setGwdz(String gwdz) {
		this.gwdz = gwdz;
	}
	/**
	 * Declared among the accessors; Java does not care where a field sits, and Jackson reaches it
	 * through getGwdz and setGwdz.
	 */
	private String gwdz;
	public Date getGxsj() {
		return gxsj;
	}
	public void setGxsj(Date gxsj) {
		this.gxsj = gxsj;
	}
	public Short getYyzt() {
		return yyzt;
	}
	public void setYyzt(Short yyzt) {
		this.yyzt = yyzt;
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
	public String getYybm() {
		return yybm;
	}
	public void setYybm(String yybm) {
		this.yybm = yybm;
	}
	/**
	 * Like gwdz, this field is placed after its own accessors, which Java allows.
	 */
	private String yybm;
	
	/**
	 * The getter is named getIsCmcc, so Jackson uses "isCmcc" as the property name, and the value
	 * is a String, not a boolean.
	 */
	public String getIsCmcc() {
		return isCmcc;
	}
	public void setIsCmcc(String isCmcc) {
		this.isCmcc = isCmcc;
	}
	public Date getJrsj() {
		return jrsj;
	}
	public void setJrsj(Date jrsj) {
		this.jrsj = jrsj;
	}
	
	public String getSpHosId() {
		return spHosId;
	}
	public void setSpHosId(String spHosId) {
		this.spHosId = spHosId;
	}
	public String getSpId() {
		return spId;
	}
	public void setSpId(String spId) {
		this.spId = spId;
	}
	
	public String getApiType() {
		return apiType;
	}
	public void setApiType(String apiType) {
		this.apiType = apiType;
	}
	public String getCityAreaId() {
		return cityAreaId;
	}
	public void setCityAreaId(String cityAreaId) {
		this.cityAreaId = cityAreaId;
	}
	public String getProvinceAreaId() {
		return provinceAreaId;
	}
	public void setProvinceAreaId(String provinceAreaId) {
		this.provinceAreaId = provinceAreaId;
	}
	public String getRegionAreaId() {
		return regionAreaId;
	}
	public void setRegionAreaId(String regionAreaId) {
		this.regionAreaId = regionAreaId;
	}
	
	public String getYytp() {
		return yytp;
	}
	public void setYytp(String yytp) {
		this.yytp = yytp;
	}
	public String getBookCount() {
		return bookCount;
	}
	public void setBookCount(String bookCount) {
		this.bookCount = bookCount;
	}
	public String getTreeBearId() {
		return treeBearId;
	}
	public void setTreeBearId(String treeBearId) {
		this.treeBearId = treeBearId;
	}
	public Long getGhArticleId() {
		return ghArticleId;
	}
	public void setGhArticleId(Long ghArticleId) {
		this.ghArticleId = ghArticleId;
	}
	public Long getGhDocinfoId() {
		return ghDocinfoId;
	}
	public void setGhDocinfoId(Long ghDocinfoId) {
		this.ghDocinfoId = ghDocinfoId;
	}
	public String getGhArticleTime() {
		return ghArticleTime;
	}
	public void setGhArticleTime(String ghArticleTime) {
		this.ghArticleTime = ghArticleTime;
	}
	public String getGhArticleTitle() {
		return ghArticleTitle;
	}
	public void setGhArticleTitle(String ghArticleTitle) {
		this.ghArticleTitle = ghArticleTitle;
	}
	public String getGhArticleContent() {
		return ghArticleContent;
	}
	public void setGhArticleContent(String ghArticleContent) {
		this.ghArticleContent = ghArticleContent;
	}
	public String getGhHosId() {
		return ghHosId;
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
	public String getGhArticleUrl() {
		return ghArticleUrl;
	}
	public void setGhArticleUrl(String ghArticleUrl) {
		this.ghArticleUrl = ghArticleUrl;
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
	public int getYsid() {
		return ysid;
	}
	public void setYsid(int ysid) {
		this.ysid = ysid;
	}
	public String getYstp() {
		return ystp;
	}
	public void setYstp(String ystp) {
		this.ystp = ystp;
	}
	public String getYszpwjm() {
		return yszpwjm;
	}
	public void setYszpwjm(String yszpwjm) {
		this.yszpwjm = yszpwjm;
	}
	public String getKstp() {
		return kstp;
	}
	public void setKstp(String kstp) {
		this.kstp = kstp;
	}
	
}
