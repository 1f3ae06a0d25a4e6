/*
 * Holds one department record read from or written to JSON. It includes the record's ids, hospital
 * ids and names, description, status, level, modification time, picture, favourite id, and a
 * special-department flag with its name. Jackson builds it through the setters, ignores keys that
 * match no setter, and writes it through the getters without null values. The accessors only store
 * and return fields; nothing validates a value or derives one from another.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 科室信息表(YyghYyks)实体类
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class YyghYyks implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * 科室图片
     */
    private String kstp;
    /**
     * 关注的科室id
     */
    private String deptFavId;
    /**
     * 医院名称
     */
    private String yymc;
    /**
     * 医院简称
     */
    private String yyjc;

    /**
     * 科室ID
     */
    private Integer ksid;
    /**
     * 医院ID
     */
    private String yyid;
    /**
     * HIS科室ID
     */
    private String hisksid;
    /**
     * 标准科室ID
     */
    private String bzksid;
    /**
     * 科室名称
     */
    private String ksmc;
    /**
     * 科室描述
     */
    private String ksms;
    /**
     * 适合人群
     */
    private String nlxz;
    /**
     * 科室状态
     */
    private Short kszt;
    /**
     * 修改时间
     */
    private Date xgsj;
    
    /**
     * 科室级别
     */
    private BigDecimal ksjb;
    
    /**
     * tsks is a free String with no set of allowed values enforced here, and tsksmc is not filled
     * from it; the two are set independently.
     */
    private String tsks; //特殊科室标识
    private String tsksmc; //特殊科室名称
    
    

    public String getTsks() {
		return tsks;
	}

	public void setTsks(String tsks) {
		this.tsks = tsks;
	}


	public String getTsksmc() {
		return tsksmc;
	}

	public void setTsksmc(String tsksmc) {
		this.tsksmc = tsksmc;
	}

	/**
	 * ksid is an Integer here, while Depart in SearchDepartResult keeps ksid as a String, so
	 * copying between the two needs a conversion.
	 */
	public Integer getKsid() {
        return ksid;
    }

    public void setKsid(Integer ksid) {
        this.ksid = ksid;
    }

    public String getYyid() {
        return yyid;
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

    /**
     * kszt is a boxed Short, so an unset status stays null and is omitted from the JSON rather
     * than written as 0.
     */
    public Short getKszt() {
        return kszt;
    }

    public void setKszt(Short kszt) {
        this.kszt = kszt;
    }

    public Date getXgsj() {
        return xgsj;
    }

    public void setXgsj(Date xgsj) {
        this.xgsj = xgsj;
    }

    /**
     * ksjb is a BigDecimal, which Jackson writes as a JSON number that keeps the exact decimal
     * value.
     */
    public BigDecimal getKsjb() {
        return ksjb;
    }

    public void setKsjb(BigDecimal ksjb) {
        this.ksjb = ksjb;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * deptFavId is set independently of the other department fields; a null value is left out of
     * the output.
     */
    public String getDeptFavId() {
        return deptFavId;
    }

    public void setDeptFavId(String deptFavId) {
        this.deptFavId = deptFavId;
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

    public String getKstp() {
        return kstp;
    }

    public void setKstp(String kstp) {
        this.kstp = kstp;
    }
}
