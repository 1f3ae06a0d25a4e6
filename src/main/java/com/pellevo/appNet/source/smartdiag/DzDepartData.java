/*
 * Response holder: the recommended department list plus the msg and code fields inherited from
 * AbstractNetData.
 */
package com.pellevo.appNet.source.smartdiag;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.YyghYyks;

import java.util.List;

/**
 * 推荐科室  响应数据
 */
public class DzDepartData extends AbstractNetData {

    public List<YyghYyks> list;
    
}
