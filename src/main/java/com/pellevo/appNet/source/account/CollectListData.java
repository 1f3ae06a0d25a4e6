/*
 * Holds the favorites list parsed from a reply, next to the code and msg the list parser sets.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserFavorite;

import java.util.List;

/**
 * 收藏列表返回数据
 */
public class CollectListData extends AbstractNetData {

	public List<UserFavorite>  list;

}
