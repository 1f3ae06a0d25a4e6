/*
 * POST request whose body is one AppdzsymdeptBean, filled in by DzDepartNetsouce through the
 * package-visible bean field and sent to Constants.SEARVICE.
 */
package com.pellevo.appNet.source.smartdiag;

import com.common.constants.Constants;
import com.common.net.impl.HttpPostRequest;
import com.pellevo.appNet.parameters.out.AppdzsymdeptBean;

/**
 * 推荐科室 请求参数
 */
public class DzDepartReq extends HttpPostRequest<AppdzsymdeptBean>{

    AppdzsymdeptBean bean = new AppdzsymdeptBean();
    
    @Override
    public AppdzsymdeptBean getData() {
        
        return bean;
    }

    @Override
    protected String getUrl() {
        
        return Constants.SEARVICE;
    }
}
