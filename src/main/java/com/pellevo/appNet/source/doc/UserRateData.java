package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserRateVo;

import java.util.List;

/**
 * 评价列表 and the averages (userRateVo); paging comes in paginator.
 */
public class UserRateData extends AbstractNetData {

	public List<UserRateVo> list;

	public UserRateVo userRateVo;
}
