/*
 * Serializable holder for one uploaded attachment: its URL, file name, extension and an info text.
 * Each is a plain string behind a getter and a setter.
 */
package com.pellevo.appNet.parameters.out;

import java.io.Serializable;

/**
 * 用户上传的附件 (sent with a new post).
 */
public class UserAtta implements Serializable {

	/**
	 * A fixed serial version keeps serialized forms compatible as long as the fields keep their
	 * names and types.
	 */
	private static final long serialVersionUID = 1L;

	private String attaUrl;
	private String attaFilename;
	private String attaExtname;
	private String attaInfo;

	public String getAttaUrl() {
		return attaUrl;
	}

	public void setAttaUrl(String attaUrl) {
		this.attaUrl = attaUrl;
	}

	public String getAttaFilename() {
		return attaFilename;
	}

	public void setAttaFilename(String attaFilename) {
		this.attaFilename = attaFilename;
	}

	public String getAttaExtname() {
		return attaExtname;
	}

	public void setAttaExtname(String attaExtname) {
		this.attaExtname = attaExtname;
	}

	public String getAttaInfo() {
		return attaInfo;
	}

	public void setAttaInfo(String attaInfo) {
		this.attaInfo = attaInfo;
	}
}
