/*
 * POST request carrying one AppdzpartBean as its body, sent to Constants.SEARVICE; DzPartsNetsouce
 * writes into bean directly from the same package.
 */
package com.pellevo.appNet.source.smartdiag;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AppdzpartBean;

/**
 * 智能导诊 请求参数
 */
public class DzPartsReq extends HttpPostRequest<AppdzpartBean>{

    AppdzpartBean bean = new AppdzpartBean();
    
    @Override
    public AppdzpartBean getData() {
        
        return bean;
    }

    @Override
    protected String getUrl() {
        
        return Constants.SEARVICE;
    }
}
