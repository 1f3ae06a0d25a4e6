/*
 * Renders department entries as rows with a name and a marker image, and highlights the one row
 * chosen by position through setCurrentPos. The setter only stores the position, so callers must
 * refresh the list themselves after changing it.
 */
package com.pellevo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.SearchDepartResult;

public class SelectDepartAdapter extends AdapterBase<SearchDepartResult> {

	class ViewHolder {
		ImageView	depart_logo;
		TextView	depart_name;
	}

	/**
	 * Position of the highlighted row; null means no row gets either style applied.
	 */
	private Integer	currentPos;

	public void setCurrentPos(Integer currentPos) {
		this.currentPos = currentPos;
	}
	public Integer getCurrentPos() {
		return currentPos;
	}

	private Context	context;

	public SelectDepartAdapter(Context context) {
		this.context = context;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected View getExView(int position, View view, ViewGroup parent) {

		ViewHolder viewHolder;
		if (null == view) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.select_depart_left_item, null);

			viewHolder.depart_logo = (ImageView) view.findViewById(R.id.depart_change);
			viewHolder.depart_name = (TextView) view.findViewById(R.id.depart_name);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();

		}
		SearchDepartResult bean = mList.get(position);

		if (bean != null && !TextUtils.isEmpty(bean.getDeptName())) {
			viewHolder.depart_name.setText(bean.getDeptName());

		} else {
			viewHolder.depart_name.setText("");
		}
		// This view is looked up on every bind rather than cached in the holder.
		RelativeLayout select_depart_left = (RelativeLayout) view.findViewById(R.id.select_depart_left);

		// With a null position, background, marker and text colour are left untouched, so a
		// recycled row keeps its earlier styling. Otherwise the Integer is unboxed and compared
		// with the position. The match gets the app background, a visible marker and green text.
		// Every other row gets the list-item selector, a hidden marker and black text.
		if (currentPos != null) {
			if (currentPos == position) {
				select_depart_left.setBackgroundResource(R.color.app_background);
				viewHolder.depart_logo.setVisibility(View.VISIBLE);
				viewHolder.depart_name.setTextColor(context.getResources().getColor(R.color.green_txt));
			} else {
				select_depart_left.setBackgroundResource(R.drawable.selector_depart_list_item1);
				viewHolder.depart_logo.setVisibility(View.INVISIBLE);
				viewHolder.depart_name.setTextColor(context.getResources().getColor(R.color.black));
			}
		}
		return view;
	}

	@Override
	protected void onReachBottom() {

	}

}
