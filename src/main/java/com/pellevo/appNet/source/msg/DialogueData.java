package com.pellevo.appNet.source.msg;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserMessageVo;

import java.util.List;

/**
 * 私信: a page of messages (oldest first), or the answer to a sent one (clientStr echoed).
 */
public class DialogueData extends AbstractNetData {

	public List<UserMessageVo> list;

	public String clientStr;
}
