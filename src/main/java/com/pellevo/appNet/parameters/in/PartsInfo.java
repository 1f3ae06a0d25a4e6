/*
 * Holds one body part's name and returns it from toString.
 */
package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

/**
 * 身体部位 (SmartDiagnosisActivity 的部位列表一行)；列表显示 partName
 */
public class PartsInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String partName;

	public String getPartName() {
		return partName;
	}

	public void setPartName(String partName) {
		this.partName = partName;
	}

	/**
	 * Any view or list that shows items through toString() displays partName, which is null when
	 * no name was set.
	 */
	@Override
	public String toString() {
		return partName;
	}
}
