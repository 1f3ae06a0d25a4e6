/*
 * Carries the reply of both the post list and add-post calls: the advert block, the
 * frequent-contact list and the posts, beside the inherited code and msg.
 */
package com.pellevo.appNet.source.patfriend;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DocPatFriendVo;
import com.pellevo.appNet.parameters.in.DocPatPostVo;
import com.pellevo.appNet.parameters.in.DocPatientVo;

import java.util.List;

/**
 * 
 * @描述:患者交流
 * 
 */
public class PatientFriendsListData extends AbstractNetData {

	public DocPatFriendVo docPatFriend;// 病友圈广告

	public List<DocPatientVo> docPatient;// 常联系人

	public List<DocPatPostVo> list;// 帖子
}
