package com.pellevo.appNet.source.order;

import com.common.net.AbstractNetData;

/**
 * 就诊评价的结果 (code and msg only)
 */
public class AccessData extends AbstractNetData {
}
