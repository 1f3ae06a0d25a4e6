/*
 * POST request whose body is an AppdzsymptommapBean, created with the request and filled by
 * DzSymMapNetsouce, sent to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.smartdiag;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AppdzsymptommapBean;

/**
 * 智能导诊 对应疾病 参数
 */
public class DzSymMapReq extends HttpPostRequest<AppdzsymptommapBean>{

    AppdzsymptommapBean bean = new AppdzsymptommapBean();
    
    @Override
    public AppdzsymptommapBean getData() {
        
        return bean;
    }

    @Override
    protected String getUrl() {
        
        return Constants.SEARVICE;
    }
}
