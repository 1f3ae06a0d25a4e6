package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;

/**
 * 预约挂号 result: only code and msg.
 */
public class OrderDetailData extends AbstractNetData {
}
