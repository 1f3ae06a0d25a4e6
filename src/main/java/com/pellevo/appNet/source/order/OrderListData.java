/*
 * Holds the YyghDdxx list from the booking-list reply, with the inherited code and msg.
 */
package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.YyghDdxx;
import java.util.List;

/**
 * 我的预约列表返回数据
 */
public class OrderListData extends AbstractNetData {

	public List<YyghDdxx> list;

}
