/*
 * Response holder for the guided-diagnosis parts list, plus inherited msg and code.
 */
package com.pellevo.appNet.source.smartdiag;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DzParts;

import java.util.List;

/**
 * 智能导诊  响应数据
 *
 */
public class DzPartsData extends AbstractNetData {

    public List<DzParts> list;
    
}
