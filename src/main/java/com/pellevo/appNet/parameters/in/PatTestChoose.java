/*
 * Carries one chosen option of a test as a score and a location, both nullable Integers, in a
 * Jackson-bound Serializable bean.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatTestChoose implements Serializable {
	/**           用户做测试时选择的选项
	 */             
	private static final long serialVersionUID = 1L;

	/**
	 * Shares its name and Integer type with PatTestOption.optionScore; a null value is left out of
	 * output.
	 */
	private Integer optionScore;

	private Integer optionLocation;

	public Integer getOptionScore() {
		return optionScore;
	}

	public void setOptionScore(Integer optionScore) {
		this.optionScore = optionScore;
	}

	public Integer getOptionLocation() {
		return optionLocation;
	}

	public void setOptionLocation(Integer optionLocation) {
		this.optionLocation = optionLocation;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
