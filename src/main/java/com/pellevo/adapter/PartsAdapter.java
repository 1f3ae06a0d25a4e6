package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellevo.appNet.parameters.in.PartsInfo;

/**
 * 身体部位列表 (SmartDiagnosisActivity 的列表页)，每行一个部位
 */
public class PartsAdapter extends AdapterBase<PartsInfo> {

	private Context context;

	public PartsAdapter(Context context) {
		this.context = context;
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		tv.setText(mList.get(position).getPartName());
		return tv;
	}

	@Override
	protected void onReachBottom() {
	}
}
