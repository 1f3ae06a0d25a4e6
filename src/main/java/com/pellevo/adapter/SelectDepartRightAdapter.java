/*
 * Renders the sub-departments of a department search result as rows that show only the department
 * name, reusing a recycled row through its tagged holder.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.SearchDepartResult;

public class SelectDepartRightAdapter extends AdapterBase<SearchDepartResult.Depart> {

	class ViewHolder {
		TextView	depart_name;
	}

	private Context	context;

	public void setBzksid(String bzksid) {
		this.bzksid = bzksid;
	}

	public void setPosit(int posit) {
		this.posit = posit;
	}

	public SelectDepartRightAdapter(Context context) {
		this.context = context;
	}

	private String	bzksid;
	private int		posit;

	@Override
	protected View getExView(int position, View view, ViewGroup arg2) {
		ViewHolder viewHolder;
		if (null == view) {
			viewHolder = new ViewHolder();
			// Inflated without a parent; the holder saved as the tag avoids repeating findViewById
			// when the row is recycled.
			view = LayoutInflater.from(context).inflate(R.layout.select_depart_right_item, null);

			viewHolder.depart_name = (TextView) view.findViewById(R.id.depart_name);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();

		}
		SearchDepartResult.Depart bean = mList.get(position);
		// Null rows or empty names show an empty name text.
		if (bean != null && !TextUtils.isEmpty(bean.getKsmc())) {
			viewHolder.depart_name.setText(bean.getKsmc());
		} else {
			viewHolder.depart_name.setText("");
		}
		return view;
	}

	/**
	 * No paging: nothing happens when the end of the list is reached.
	 */
	@Override
	protected void onReachBottom() {

	}

}
