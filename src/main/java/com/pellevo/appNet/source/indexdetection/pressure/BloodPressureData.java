/*
 * Result holder for one blood pressure record, filled by BloodPressureNetsouce.parseResp.
 */
package com.pellevo.appNet.source.indexdetection.pressure;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.PatBloodPressure;

public class BloodPressureData extends AbstractNetData {
	public PatBloodPressure obj;
}
