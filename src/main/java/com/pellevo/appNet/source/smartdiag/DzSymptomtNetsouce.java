/*
 * Requests the symptoms for one parts id, filtered by sex and age: getRequest copies partsId, age
 * and sex into a new DzSymptomReq, and parseResp maps the reply into a DzSymptomData.
 */
package com.pellevo.appNet.source.smartdiag;

import com.common.net.AbstractNetSource;
import com.pellevo.appNet.parameters.base.ObjectListResult;
import com.pellevo.appNet.parameters.in.DzSymptom;
import com.pellevo.utile.JsonUtile;

/**
 * 智能导诊 对应部位
 * Description:智能导诊 对应部位
 */
public class DzSymptomtNetsouce  extends AbstractNetSource<DzSymptomData, DzSymptomReq> {

    public String sex;
    public String age;
    public Long partsId;
    
    @Override
    protected DzSymptomReq getRequest() {
        
        DzSymptomReq request = new DzSymptomReq();
        request.bean.partsId = partsId;
        request.bean.age = age;
        request.bean.sex = sex;
        return request;
        
    }

    @Override
    protected DzSymptomData parseResp(byte[] resp) {
        
        DzSymptomData data = null;
        String str = new String(resp);
        // Default-charset decoding, then parsing as an ObjectListResult of DzSymptom; a null parse
        // result leaves data null, which is what the method returns.
        ObjectListResult<DzSymptom> result = (ObjectListResult<DzSymptom>) JsonUtile.json2Obj(str, ObjectListResult.class,DzSymptom.class);
        if (result != null) {
        	data = new DzSymptomData();
            data.msg = result.getMsg();
            data.code = result.getCode();
            data.list = result.getList();
        }
        
        return data;
        
    }

}
