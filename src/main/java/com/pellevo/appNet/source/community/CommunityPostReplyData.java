/*
 * Result of replying to a post: code and message plus the stored reply as a HosBbsPostReplyVo.
 */
package com.pellevo.appNet.source.community;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HosBbsPostReplyVo;

/**
 * 回帖 (the stored reply)
 */
public class CommunityPostReplyData extends AbstractNetData {

	public HosBbsPostReplyVo data;
}
