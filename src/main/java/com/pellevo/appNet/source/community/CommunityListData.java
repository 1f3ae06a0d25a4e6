/*
 * Result of listing community forums: code and message plus the forums as HosBbsForum items.
 */
package com.pellevo.appNet.source.community;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.HosBbsForum;

import java.util.List;

/**
 * 社区版块列表
 */
public class CommunityListData extends AbstractNetData {

	public List<HosBbsForum> list;
}
