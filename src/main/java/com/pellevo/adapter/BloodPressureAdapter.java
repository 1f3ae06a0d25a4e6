/*
 * Binds blood pressure readings to list rows, each showing systolic/diastolic and a
 * month-day-hour-minute time. It extends AdapterBase and works on its mList. changeBean puts the
 * new reading first and deleteBean removes the first reading whose id matches; both then refresh
 * the view. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.PatBloodPressure;
import com.pellevo.utile.DateUtil;

public class BloodPressureAdapter extends AdapterBase<PatBloodPressure> {
	private Context context;

	public BloodPressureAdapter(Context cont) {
		this.context = cont;
	}

	/**
	 * Adds bp at index 0 rather than replacing a matching entry, so the newest reading is shown
	 * first.
	 */
	public void changeBean(PatBloodPressure bp) {
		mList.add(0,bp);
		notifyDataSetChanged();
	}

	public void deleteBean(PatBloodPressure bp) {
		// On an empty list nothing is searched and no refresh happens.
		if (mList.size() != 0) {
			for (int i = 0; i < mList.size(); i++) {
				PatBloodPressure bean = mList.get(i);
				// Both ids are turned into strings before comparing, so equal boxed values match,
				// and so do two null ids.
				if (("" + bean.getBpId()).equals("" + bp.getBpId())) {
					// Breaking right after remove deletes at most one reading and keeps the loop
					// index valid.
					mList.remove(i);
					break;
				}
			}
			notifyDataSetChanged();
		}
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The layout is inflated and its views are looked up only for a new row. Recycled rows
		// take the holder from their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.pressure_listview_item, null);
			holder.pressure_value_tv = (TextView) convertView
					.findViewById(R.id.pressure_value_tv);
			holder.pressure_time_tv = (TextView) convertView
					.findViewById(R.id.pressure_time_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PatBloodPressure bean = mList.get(position);
		// Shows getSbp, then a slash, then getDbp. For example, 120 and 80 give "120/80".
		holder.pressure_value_tv.setText(bean.getSbp() + "/" + bean.getDbp());
		holder.pressure_time_tv.setText(DateUtil.getTimeMDHM(bean.getBpTime()));

		return convertView;
	}

	class ViewHolder {
		TextView pressure_value_tv;
		TextView pressure_time_tv;
	}

	@Override
	protected void onReachBottom() {
	}

}
