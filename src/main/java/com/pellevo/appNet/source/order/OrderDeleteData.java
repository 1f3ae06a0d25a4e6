package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetData;

/**
 * 取消预约返回数据
 */
public class OrderDeleteData extends AbstractNetData {

}
