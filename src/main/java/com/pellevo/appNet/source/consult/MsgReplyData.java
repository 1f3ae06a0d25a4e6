package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetData;

/**
 * 回复的结果 (code and msg only)
 */
public class MsgReplyData extends AbstractNetData {
}
