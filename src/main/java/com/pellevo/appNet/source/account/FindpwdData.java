package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;

/**
 * 修改密码返回数据 (succ as the server sent it)
 */
public class FindpwdData extends AbstractNetData {

}
