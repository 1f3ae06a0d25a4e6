package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellevo.db.sddb.table.geography.ChinaBean;

import java.util.List;

/**
 * 省 / 市 / 区 下拉框适配器，显示 ChinaBean.getName()，getItem 返回 ChinaBean
 */
public class PcodeAdapter extends BaseAdapter {

	private Context context;
	private List<ChinaBean> list;

	public PcodeAdapter(Context context, List<ChinaBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getTextView(android.R.layout.simple_spinner_item, position, convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getTextView(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
	}

	private View getTextView(int layout, int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = (TextView) LayoutInflater.from(context).inflate(layout, parent, false);
		}
		tv.setText(list.get(position).getName());
		return tv;
	}
}
