/*
 * Holds a department search result in two shapes: a list of Depart entries, each with its own ids,
 * name, picture and favourite id, and single department and hospital fields on the outer object.
 * Jackson fills both through the setters and ignores unrecognised keys. On output each null field
 * or list is left out, so a response that carries only the list shows just department. Depart is a
 * static nested class, so Jackson can create entries without an outer instance.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SearchDepartResult implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * The JSON key is department; setDepartment stores the given list by reference, so later
     * changes to that list show through this object.
     */
    public List<Depart> department;//科室列表

    /**
     * Each entry is one department row. Its ksid is a String here, unlike the Integer ksid in
     * YyghYyks, so values moved between the two types need converting.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
    public static class Depart implements Serializable{

        private static final long serialVersionUID = 1L;

        /**
         * 标准科室ID
         */
        private String bzksid;
        /**
         * 科室图片
         */
        private String kstp;
        /**
         * 科室ID
         */
        private String ksid;
        /**
         * 科室名称
         */
        private String ksmc;

        /**
         * 分院ID
         */
        private String yyid;

        /**
         * 关注科室ID
         */
        private String deptFavId;

        public String getBzksid() {
            return bzksid;
        }

        public void setBzksid(String bzksid) {
            this.bzksid = bzksid;
        }

        public String getKstp() {
            return kstp;
        }

        public void setKstp(String kstp) {
            this.kstp = kstp;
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

        public String getYyid() {
            return yyid;
        }

        public void setYyid(String yyid) {
            this.yyid = yyid;
        }

        public String getDeptFavId() {
            return deptFavId;
        }

        public void setDeptFavId(String deptFavId) {
            this.deptFavId = deptFavId;
        }

        public static long getSerialversionuid() {
            return serialVersionUID;
        }

        
    }

    //科室代码
    private String deptCode;
    //科室名称
    private String deptName;
    //科室图片
    private String deptPic;
    //科室描述
    private String deptDesc;
    //医院id
    private String hosid;
    //医院名称
    private String hosName;
    
    

    /**
     * The outer fields sit beside the list, so a single-department answer and a list answer can
     * share one type; nothing here ties them to any Depart entry.
     */
    public List<Depart> getDepartment() {
		return department;
	}

	public void setDepartment(List<Depart> department) {
		this.department = department;
	}

	public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptPic() {
        return deptPic;
    }

    public void setDeptPic(String deptPic) {
        this.deptPic = deptPic;
    }

    public String getDeptDesc() {
        return deptDesc;
    }

    public void setDeptDesc(String deptDesc) {
        this.deptDesc = deptDesc;
    }

    public String getHosid() {
        return hosid;
    }

    public void setHosid(String hosid) {
        this.hosid = hosid;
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
