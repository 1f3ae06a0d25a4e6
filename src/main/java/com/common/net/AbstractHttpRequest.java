package com.common.net;

import com.common.net.able.Request;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

public abstract class AbstractHttpRequest<T> implements Request<T> {

	@Override
	public abstract HttpUriRequest getRequest();

	protected abstract String getUrl();

	public abstract T getData();

	/**
	 * The body is JSON text in UTF-8.
	 */
	protected void setHeader(HttpPost post) {
		post.setHeader("Content-Type", "application/json; charset=UTF-8");
	}
}
