/*
 * Result holder for one blood glucose record, filled by BloodGlucoseNetsouce.parseResp.
 */
package com.pellevo.appNet.source.indexdetection.sugar;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.PatBloodGlucose;

public class BloodGlucoseData extends AbstractNetData {
	public PatBloodGlucose obj;
}
