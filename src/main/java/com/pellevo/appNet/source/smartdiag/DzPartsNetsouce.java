/*
 * Requests guided-diagnosis parts for one sex: getRequest builds a new DzPartsReq carrying sex,
 * and parseResp maps the reply into a DzPartsData.
 */
package com.pellevo.appNet.source.smartdiag;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DzParts;
import com.pellevo.utile.JsonUtile;

/**
 * 智能导诊 请求体
 * Description:智能导诊
 */
public class DzPartsNetsouce extends AbstractNetSource<DzPartsData, DzPartsReq> {

    public String sex;

    @Override
    protected DzPartsReq getRequest() {
        
        DzPartsReq request = new DzPartsReq();

        request.bean.sex = sex;
        return request;
        
    }

    @Override
    protected DzPartsData parseResp(byte[] resp) {
        
        DzPartsData data = null;
        String str = new String(resp);
        // The reply is decoded with the default charset and parsed as an ObjectListResult of
        // DzParts; msg, code and list are copied only when parsing gives a non-null result,
        // otherwise null is returned.
        ObjectListResult<DzParts> result = (ObjectListResult<DzParts>) JsonUtile.json2Obj(str, ObjectListResult.class,DzParts.class);
        if (result != null) {
            data = new DzPartsData();
            data.msg = result.getMsg();
            data.code = result.getCode();
            data.list = result.getList();
        }
        
        return data;
        
    }

}
