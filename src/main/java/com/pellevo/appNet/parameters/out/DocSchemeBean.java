/*
 * Schedule request; both ids are Strings, so an Integer ysid from YyghDdxx must be turned into
 * text first.
 */
package com.pellevo.appNet.parameters.out;

import com.pellevo.appNet.parameters.base.BaseRequest;

/**
 * 医生排班: orgid 医院id, docid 医生id (ysid)
 */
public class DocSchemeBean extends BaseRequest {
	private static final long serialVersionUID = 1L;
	public String service = "appdocschemelist";
	public String orgid;
	public String docid;
}
