/*
 * Result of creating a post: code and message plus the stored post as a HosBbsPostVo.
 */
package com.pellevo.appNet.source.community;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;

/**
 * 发帖 (the stored post)
 */
public class CommunityAddPostData extends AbstractNetData {

	public HosBbsPostVo data;
}
