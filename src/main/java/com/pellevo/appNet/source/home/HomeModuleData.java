/*
 * Result holder: a list of PatAppHosDiyModel entries alongside the inherited code and msg.
 */
package com.pellevo.appNet.source.home;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.PatAppHosDiyModel;

import java.util.List;

public class HomeModuleData extends AbstractNetData {

	public List<PatAppHosDiyModel> list;
}
