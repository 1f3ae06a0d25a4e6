package com.pellevo.appNet.source.consult;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.parameters.in.UserConsultReplyForm;

import java.util.List;

/**
 * 咨询详情: the consult and one page of replies (paging in the inherited paginator)
 */
public class MsgDetailsData extends AbstractNetData {

	public UserConsultForm userConsultForm;

	public List<UserConsultReplyForm> list;
}
