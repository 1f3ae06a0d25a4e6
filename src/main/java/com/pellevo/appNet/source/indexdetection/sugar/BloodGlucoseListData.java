/*
 * Result holder for a blood glucose history list, filled by BloodGlucoseListNetSource.parseResp.
 */
package com.pellevo.appNet.source.indexdetection.sugar;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.PatBloodGlucose;

import java.util.List;

public class BloodGlucoseListData extends AbstractNetData {
	public List<PatBloodGlucose> list;
}
