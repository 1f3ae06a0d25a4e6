/*
 * Builds an HTTP POST for AbstractHttpRequest subclasses: URL and headers come from the base
 * class, and the getData object, when present, is sent as a UTF-8 JSON body.
 */
package com.common.net.impl;

import com.common.net.AbstractHttpRequest;
import com.common.utile.DLog;
import com.common.utile.JSONUtile;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;

public abstract class HttpPostRequest<T> extends AbstractHttpRequest<T> {

	@Override
	public HttpUriRequest getRequest() {
		try {
			HttpPost post = new HttpPost(getUrl());
			setHeader(post);
			T t = getData();
			if (t != null) {
				String d=JSONUtile.obj2Json(t);
				DLog.e("请求："+d, "----------");
				StringEntity s = new StringEntity(d, "UTF-8");
				post.setEntity(s);
			}
			return post;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
