/*
 * Fetches recommended departments: getRequest builds a fresh DzDepartReq from symMapIds and
 * hostId, and parseResp turns the reply bytes into a DzDepartData.
 */
package com.pellevo.appNet.source.smartdiag;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.YyghYyks;
import com.pellevo.utile.JsonUtile;

/**
 * 推荐科室 请求
 */
public class DzDepartNetsouce extends AbstractNetSource<DzDepartData, DzDepartReq> {

    public String symMapIds;
    public String hostId;
    
    @Override
    protected DzDepartReq getRequest() {
        
        DzDepartReq request = new DzDepartReq();
        request.bean.symMapIds = symMapIds;
        request.bean.hosId = hostId;
        return request;
        
    }

    @Override
    protected DzDepartData parseResp(byte[] resp) {
        
        DzDepartData data = null;
        String str = new String(resp);
        // Decodes with the platform default charset, then parses an ObjectListResult of YyghYyks;
        // if that yields null, the method returns null and no data object is built.
        ObjectListResult<YyghYyks> result = (ObjectListResult<YyghYyks>) JsonUtile.json2Obj(str, ObjectListResult.class,YyghYyks.class);
        if (result != null) {
        	data = new DzDepartData();
            data.msg = result.getMsg();
            data.code = result.getCode();
            data.list = result.getList();
        }
        
        return data;
        
    }

}
