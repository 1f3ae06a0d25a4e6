/*
 * POST request with a single AppdzsymptomBean body, filled by DzSymptomtNetsouce through the
 * package-visible bean field and sent to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.smartdiag;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AppdzsymptomBean;

/**
 * 智能导诊 对应症状 参数
 */
public class DzSymptomReq extends HttpPostRequest<AppdzsymptomBean>{

    AppdzsymptomBean bean = new AppdzsymptomBean();
    
    @Override
    public AppdzsymptomBean getData() {
        
        return bean;
    }

    @Override
    protected String getUrl() {
        
        return Constants.SEARVICE;
    }
}
