/*
 * Binds hospital search results, held in the base class's mList, to rows of the
 * select_hospital_item layout. Each row shows three text fields of the result and a small picture.
 * A recycled view passed in is reused together with its tagged holder.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.HospitalListResult;

public class SearchHospitalAdapter extends AdapterBase<HospitalListResult> {

    class ViewHolder {
	TextView hospital_name_tv;
	TextView hospital_level_tv;
	TextView comment_score_tv;
	ImageView hos_iv;

    }

    private Context context;

    public SearchHospitalAdapter(Context context) {
	this.context = context;
    }

    @Override
    protected View getExView(int position, View view, ViewGroup parent) {

	ViewHolder viewHolder;
	if (null == view) {
	    viewHolder = new ViewHolder();
	    // Inflated with no parent; the holder stored as the tag lets later binds of this view skip
	    // the findViewById lookups.
	    view = LayoutInflater.from(context).inflate(R.layout.select_hospital_item, null);

	    viewHolder.hos_iv = (ImageView) view.findViewById(R.id.hos_iv);
	    viewHolder.hospital_name_tv = (TextView) view.findViewById(R.id.hospital_name_tv);
	    viewHolder.hospital_level_tv = (TextView) view.findViewById(R.id.hospital_level_tv);
	    viewHolder.comment_score_tv = (TextView) view.findViewById(R.id.comment_score_tv);
	    view.setTag(viewHolder);
	} else {
	    viewHolder = (ViewHolder) view.getTag();

	}
	HospitalListResult bean = mList.get(position);

	// Each text is set only when non-empty. Otherwise the field is cleared, so a recycled row
	// shows no text from an earlier item.
	if (!TextUtils.isEmpty(bean.getYymc())) {
	    viewHolder.hospital_name_tv.setText(bean.getYymc());
	} else {
	    viewHolder.hospital_name_tv.setText("");
	}
	if (!TextUtils.isEmpty(bean.getYydjmc())) {
	    viewHolder.hospital_level_tv.setText(bean.getYydjmc());
	} else {
	    viewHolder.hospital_level_tv.setText("");
	}
	if (!TextUtils.isEmpty(bean.getYydz())) {
	    viewHolder.comment_score_tv.setText(bean.getYydz());
	} else {
	    viewHolder.comment_score_tv.setText("");
	}

	// The picture value goes to BitmapMgr with the hospital_null drawable as the fallback image,
	// and this call runs on every bind, recycled row or not.
	BitmapMgr.loadSmallBitmap(viewHolder.hos_iv, bean.getYytp(), R.drawable.hospital_null);

	return view;
    }

    /**
     * Empty: reaching the end of the list triggers nothing for this adapter.
     */
    @Override
    protected void onReachBottom() {

    }

}
