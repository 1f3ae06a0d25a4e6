package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 回复：帖子回复 (appaddDocPatPostReply: postId, fid, patId) 或咨询回复
 * (appconsultreplysave: hosId, did, docId, consultId); content for both.
 */
public class MsgReplyBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service;
	public Long postId;
	public String fid;
	public Long patId;
	public String hosId;
	public Long did;
	public Integer docId;
	public Long consultId;
	public String content;
}
