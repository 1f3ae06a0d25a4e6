/*
 * Holds one post's detail in info and its replies in list, beside the inherited code and msg.
 */
package com.pellevo.appNet.source.patfriend;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DocPatPostVo;

import java.util.List;

/**
 * 
 * @描述:帖子详情信息
 * 
 */
public class PatientFriendsListDetailData extends AbstractNetData {

	public DocPatPostVo info;// 帖子详情

	public List<DocPatPostVo> list;// 回复列表
}
