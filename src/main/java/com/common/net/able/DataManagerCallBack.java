package com.common.net.able;

/**
 * Receives a manager's result on the main thread.
 */
public interface DataManagerCallBack {

	void onBackBase(int what, int arg1, int arg2, Object obj);
}
