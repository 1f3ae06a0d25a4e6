/*
 * Holds the message, code, success flag and paginator shared by parsed network responses.
 */
package com.common.net;

import com.pellevo.appNet.parameters.in.Paginator;

public class AbstractNetData {

	public String msg;
	// 请求返回码
	public String code;

	public boolean succ;

	public Paginator paginator;

}
