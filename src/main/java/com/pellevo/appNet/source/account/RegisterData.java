package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;

/**
 * 注册返回数据
 */
public class RegisterData extends AbstractNetData {

}
