/*
 * Result of a profile update: the inherited code and message plus the updated user.
 */
package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.LoingUserBean;

/**
 * 修改个人信息返回数据: the updated user.
 */
public class ModperinfoData extends AbstractNetData {

	public LoingUserBean data;

}
