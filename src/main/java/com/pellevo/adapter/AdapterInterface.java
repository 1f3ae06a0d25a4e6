package com.pellevo.adapter;

/**
 * 列表行内点击回调
 */
public interface AdapterInterface {

	void OnClick(int index);
}
