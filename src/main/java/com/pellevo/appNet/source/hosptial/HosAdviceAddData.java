package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;

/**
 * 医院意见建议 result: only code and msg.
 */
public class HosAdviceAddData extends AbstractNetData {
}
