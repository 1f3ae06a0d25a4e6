package com.pellevo.appNet.source.account;

import com.common.net.AbstractNetData;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 验证码返回数据: data.captcha is an image code's base64 PNG; a text code's reply carries no data.
 */
public class CaptchaData extends AbstractNetData {

	public Captcha data;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Captcha implements Serializable {
		private static final long serialVersionUID = 1L;
		public String captcha;
	}
}
