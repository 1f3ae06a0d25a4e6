/*
 * Binds blood glucose readings to list rows, each showing the value, a month-day-hour-minute time
 * and a meal label. It extends AdapterBase and works on that base's mList. changeBean and
 * deleteBean edit the list and then refresh the view. getExView reuses rows through a ViewHolder
 * kept in the view's tag.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.PatBloodGlucose;
import com.pellevo.utile.DateUtil;

public class BloodGlycemicAdapter extends AdapterBase<PatBloodGlucose> {
	private Context context;

	public BloodGlycemicAdapter(Context cont) {
		this.context = cont;
	}

	/**
	 * Inserts and does not replace: bg goes in at index 0, so it becomes the first row and no
	 * existing reading is touched.
	 */
	public void changeBean(PatBloodGlucose bg) {
		mList.add(0,bg);
		this.notifyDataSetChanged();
	}

	public void deleteBean(PatBloodGlucose bg) {
		// An empty list returns early, so no refresh is triggered.
		if (mList.size() != 0) {
			for (int i = 0; i < mList.size(); i++) {
				PatBloodGlucose bean = mList.get(i);
				// Ids are compared as strings built with "" +, so boxed numbers compare by value.
				// Two null ids both become "null" and also match.
				if (("" + bean.getBgId()).equals("" + bg.getBgId())) {
					mList.remove(i);
					// Only the first matching reading is removed. Stopping here also avoids the
					// index shift that remove causes while the loop is still running.
					break;
				}
			}
			notifyDataSetChanged();
		}
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The row is inflated and its three TextViews are looked up only once, when there is no
		// recycled row to reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.glycemic_listview_item, null);
			holder.sugar_value_tv = (TextView) convertView
					.findViewById(R.id.sugar_value_tv);
			holder.sugar_time_tv = (TextView) convertView
					.findViewById(R.id.sugar_time_tv);
			holder.sugar_type_tv = (TextView) convertView
					.findViewById(R.id.sugar_type_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PatBloodGlucose bean = mList.get(position);
		holder.sugar_value_tv.setText("" + bean.getBg());

		holder.sugar_time_tv.setText(DateUtil.getTimeMDHM(bean.getBgTime()));
		// Type "0" shows the before-meal label, and any other non-null value shows after-meal. A
		// null type clears the label.
		if (bean.getBgType() != null) {
			if (bean.getBgType().equals("0")) {
				holder.sugar_type_tv.setText(R.string.no_eat);
			} else {
				holder.sugar_type_tv.setText(R.string.after_meal);
			}
		} else {
			holder.sugar_type_tv.setText("");
		}
		return convertView;
	}

	class ViewHolder {
		TextView sugar_value_tv;
		TextView sugar_time_tv;
		TextView sugar_type_tv;
	}

	@Override
	protected void onReachBottom() {
	}

}
