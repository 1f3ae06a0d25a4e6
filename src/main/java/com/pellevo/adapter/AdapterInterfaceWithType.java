package com.pellevo.adapter;

/**
 * 列表行内点击回调，type 区分行内的哪个按钮
 */
public interface AdapterInterfaceWithType {

	void OnClick(int index, int type);
}
