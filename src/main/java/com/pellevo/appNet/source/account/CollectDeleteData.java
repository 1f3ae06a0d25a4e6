package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;

/**
 * 删除收藏返回数据
 */
public class CollectDeleteData extends AbstractNetData {

}
