/*
 * Result holder for a blood pressure history reply, filled by
 * BloodPressureListNetSource.parseResp.
 */
package com.pellevo.appNet.source.indexdetection.pressure;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.PatBloodPressure;

import java.util.List;

public class BloodPressureListData extends AbstractNetData {
	/**
	 * Read back from the reply's clientStr.
	 */
	public String type;
	public List<PatBloodPressure> list;
}
