package com.pellevo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：数据在 mList (不为 null)，行视图由子类的 getExView 生成，
 * 绑定最后一行时调用 onReachBottom。
 */
public abstract class AdapterBase<T> extends BaseAdapter {

	public List<T> mList = new ArrayList<T>();

	/**
	 * Replaces the rows; null gives an empty list.
	 */
	public void setList(List<T> list) {
		mList = list == null ? new ArrayList<T>() : list;
		notifyDataSetChanged();
	}

	/**
	 * Appends the rows of a further page; null adds nothing.
	 */
	public void appendToList(List<T> list) {
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void appentToList(T bean) {
		mList.add(bean);
		notifyDataSetChanged();
	}

	public void appentToList(T bean, int index) {
		mList.add(index, bean);
		notifyDataSetChanged();
	}

	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == getCount() - 1) {
			onReachBottom();
		}
		return getExView(position, convertView, parent);
	}

	protected abstract View getExView(int position, View convertView, ViewGroup parent);

	protected abstract void onReachBottom();
}
