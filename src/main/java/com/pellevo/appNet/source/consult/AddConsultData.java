/*
 * Result of adding a consultation: code and message plus the saved UserConsultForm.
 */
package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserConsultForm;

/**
 * 新增咨询: the saved consult
 */
public class AddConsultData extends AbstractNetData {

	public UserConsultForm data;
}
