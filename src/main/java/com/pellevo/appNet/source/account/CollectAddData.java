package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserFavorite;

/**
 * 添加收藏返回数据: obj carries the new favourite's id.
 */
public class CollectAddData extends AbstractNetData {

	public UserFavorite obj;

}
