/*
 * Renders user ratings as rows with a star rating, patient name, rating date and comment text. The
 * star value is the average of the three rate scores, and a missing name or date gets a fallback.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.UserRateVo;
import com.pellevo.utile.DateUtil;

public class UserAccessAdapter extends AdapterBase<UserRateVo> {
	class ViewHolder {
		RatingBar	pl_score_rating;
		TextView	access_date_tv;
		TextView	people_access_tv;
		TextView	sicker_name_tv;
	}

	private Context	context;

	public UserAccessAdapter(Context context) {
		this.context = context;
	}

	@Override
	protected View getExView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if (null == view) {
			viewHolder = new ViewHolder();
			// Inflated against the parent without attaching, so the row gets layout parameters
			// suited to the list.
			view = LayoutInflater.from(context).inflate(R.layout.useraccess_listview_item,
					parent, false);

			viewHolder.pl_score_rating = (RatingBar) view.findViewById(R.id.pl_score_rating);
			viewHolder.sicker_name_tv = (TextView) view.findViewById(R.id.sicker_name_tv);
			viewHolder.access_date_tv = (TextView) view.findViewById(R.id.access_date_tv);
			viewHolder.people_access_tv = (TextView) view.findViewById(R.id.people_access_tv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// Integer division truncates the average: scores 5, 4 and 4 sum to 13, and 13 / 3 gives 4
		// stars.
		int temp = mList.get(position).getRateManner() + mList.get(position).getRateEffect();
		int num = (temp + mList.get(position).getRateCost()) / 3;
		viewHolder.pl_score_rating.setRating(num);

		// A null or empty patient name shows the doc_pj_nm string resource instead.
		if (mList.get(position).getHzxm() != null && !mList.get(position).getHzxm().equals("")) {
			viewHolder.sicker_name_tv.setText(mList.get(position).getHzxm());
		} else {
			viewHolder.sicker_name_tv.setText(R.string.doc_pj_nm);
		}
		// A null rate time clears the date text.
		if (mList.get(position).getRateTime() != null) {
			viewHolder.access_date_tv.setText(DateUtil.getTimeYMD(mList.get(position).getRateTime()));
		} else {
			viewHolder.access_date_tv.setText("");
		}
		// The comment text is set as given, with no empty check.
		viewHolder.people_access_tv.setText(mList.get(position).getRateContent());
		return view;
	}

	@Override
	protected void onReachBottom() {

	}

}
