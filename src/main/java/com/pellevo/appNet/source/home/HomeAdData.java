/*
 * Result holder: a list of AppAdSetting, plus the inherited code and msg.
 */
package com.pellevo.appNet.source.home;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.AppAdSetting;

import java.util.List;

public class HomeAdData extends AbstractNetData {

	public List<AppAdSetting> list;
}
