package com.pellevo.appNet.source.smartdiag;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DzSymMap;
import com.pellevo.appNet.parameters.in.YyghYyks;

import java.util.List;

/**
 * 智能导诊 对应疾病  部位  返回的实体
 * Description:智能导诊 对应疾病
 */
public class DzSymMapData extends AbstractNetData {

	/**
	 * Both lists come from one response and are set together in parseResp.
	 */
	public List<YyghYyks> deptList;//科室
	public List<DzSymMap> dzSymList;//部位
    
}
