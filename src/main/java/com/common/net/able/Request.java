package com.common.net.able;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * A request that can be sent: gives the HTTP request to execute.
 */
public interface Request<T> {

	HttpUriRequest getRequest();
}
