package com.pellevo.appNet.source.community;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;

import java.util.List;

/**
 * 帖子列表 (one page; paginator from the reply)
 */
public class CommunityPostData extends AbstractNetData {

	public List<HosBbsPostVo> list;
}
