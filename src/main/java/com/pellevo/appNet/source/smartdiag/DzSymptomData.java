/*
 * Response holder for the list of DzSymptom entries, alongside the msg and code inherited from
 * AbstractNetData.
 */
package com.pellevo.appNet.source.smartdiag;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DzSymptom;

import java.util.List;

/**
 * 智能导诊 对应症状   响应数据 
 * Description:智能导诊 对应症状
 */
public class DzSymptomData extends AbstractNetData {

    public List<DzSymptom> list;
    
}
