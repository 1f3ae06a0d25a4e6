package com.pellevo.appNet.source.community;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;

/**
 * 帖子详情 (the post with its replies)
 */
public class CommunityPostDetailsData extends AbstractNetData {

	public HosBbsPostVo data;
}
