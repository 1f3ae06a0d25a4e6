/*
 * Describes one body part entry, with its id, name, age, sex and a showOrder value. It is a
 * Jackson-bound Serializable bean that ignores unknown keys and omits null properties.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DzParts implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private Long partId;

    private String partName;
    
    /**
     * age and sex are free Strings; no range or set of values is enforced here.
     */
    private String age ;
    private String sex ;

    /**
     * A Long, so it may be null and is then left out of serialized output.
     */
    private Long showOrder;

    public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public Long getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Long showOrder) {
        this.showOrder = showOrder;
    }

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

}
