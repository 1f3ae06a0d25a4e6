package com.common.net;

/**
 * what: 100 success, -1 token refused, 102 error reply (data carries msg), 110 network or parse failure (data null).
 */
public interface NetSourceListener<T> {

	void sendMessage(int what, T data);
}
