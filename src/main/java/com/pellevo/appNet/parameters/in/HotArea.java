package com.pellevo.appNet.parameters.in;

import java.io.Serializable;

/**
 * 人体图上的一个可点区域 (HotClickView 从区域 xml 读出)：code 为部位 id (即服务端的 partId)，title 为部位名
 */
public class HotArea implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String title;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
