package com.pellevo.appNet.source.cases;

import com.common.net.AbstractNetData;

/**
 * 删除病历返回数据
 */
public class CasDeleteData extends AbstractNetData {

}
