/*
 * Looks up departments and mapped entries for one symptom id at one hospital: getRequest sets
 * symId and hosId through the bean's setters, and parseResp builds a DzSymMapData from the reply.
 */
package com.pellevo.appNet.source.smartdiag;

import com.common.net.AbstractNetSource;
import com.common.utile.JSONUtile;
import com.pellevo.appNet.parameters.in.ComplicationBean;

/**
 * 智能导诊  对应的疾病
 * Description:智能导诊  对应的疾病
 */
public class DzSymMapNetsouce  extends AbstractNetSource<DzSymMapData, DzSymMapReq> {

    public Long symId;
    public String hosId;
    
    @Override
    protected DzSymMapReq getRequest() {
        
        DzSymMapReq request = new DzSymMapReq();
        request.bean.setSymId(symId);
        request.bean.setHosId(hosId);
        return request;
        
    }

    @Override
    protected DzSymMapData parseResp(byte[] resp) {
        
        DzSymMapData data = null;
        String str = new String(resp);
        // Unlike the other sources here, the reply is parsed into one ComplicationBean whose
        // department and symptom-map lists fill deptList and dzSymList; a null parse result makes
        // the method return null.
        ComplicationBean result = (ComplicationBean) JSONUtile.json2Obj(str,ComplicationBean.class);
        if (result != null) {
        	data = new DzSymMapData();
            data.msg = result.getMsg();
            data.code = result.getCode();
            data.deptList = result.getDeptList();
            data.dzSymList = result.getDzSymList();
        }
        
        return data;
        
    }

}
