/*
 * Lists doctors. Each row shows the first YyghYyysVoV2 entry from a DoctorVo's getYyysList: name
 * fields, hospital, department, an optional specialty text and an avatar, plus an order button
 * whose background shows whether that entry has schedule data. setData drops items whose list is
 * null or empty before storing them, which is what lets getView read entry 0 without checking. The
 * class extends BaseAdapter directly. Because getItem returns null and getItemId returns 0, row
 * data has to be read from messages.
 */
package com.pellevo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;

import java.util.ArrayList;
import java.util.List;

public class DocSelectAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Public and replaced as a whole by setData. It starts empty, so getCount is 0 until data
	 * arrives.
	 */
	public List<DoctorVo> messages = new ArrayList<DoctorVo>();

	public DocSelectAdapter(Activity activity) {
		this.activity = activity;
	}

	public DocSelectAdapter(Activity activity, boolean isHotShow) {
		this.activity = activity;
	}

	public void setData(List<DoctorVo> list) {
		// A null or empty list keeps the current data and skips notifying, so an empty result does
		// not clear rows already shown.
		if (list == null) {
			return;
		}
		if (list.size() == 0) {
			return;
		}
		// 去掉没有医生信息的项
		for (int i = list.size() - 1; i >= 0; i--) {
			List<YyghYyysVoV2> doc = list.get(i).getYyysList();
			if (doc == null || doc.size() == 0) {
				list.remove(i);
			}
		}
		this.messages = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater inflater = LayoutInflater.from(activity);
			convertView = inflater.inflate(R.layout.select_doctor_item, null);

			holder.image = (ImageView) convertView.findViewById(R.id.doc_iv);// 医生头像

			holder.name = (TextView) convertView.findViewById(R.id.doctor_name_tv);// 医生姓名
			holder.doctor_job_tv = (TextView) convertView.findViewById(R.id.doctor_job_tv);// 医生职位
			holder.doctor_carrer_tv = (TextView) convertView.findViewById(R.id.doctor_carrer_tv);// 医生资历
			holder.good = (TextView) convertView.findViewById(R.id.doc_select_item_good_tv);// 擅长
			holder.adr = (TextView) convertView.findViewById(R.id.doc_select_item_adr_tv);// 医院
			holder.depart_belong_tv = (TextView) convertView.findViewById(R.id.depart_belong_tv);// 科室
			holder.order_btn = (TextView) convertView.findViewById(R.id.order_btn); // 预约按钮
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Index 0 exists because setData filtered out empty lists. messages is public, though, so
		// a list set another way gets no such check.
		YyghYyysVoV2 doc = messages.get(position).getYyysList().get(0);

		holder.name.setText(doc.getYsxm());
		holder.doctor_job_tv.setText(doc.getYszc());
		holder.doctor_carrer_tv.setText(doc.getYsxl());
		holder.adr.setText(doc.getYymc());
		holder.depart_belong_tv.setText(doc.getKsmc());

		// An empty specialty text sets "" so a recycled row does not keep the previous doctor's
		// text.
		if (!TextUtils.isEmpty(doc.getGoodat())) {
			holder.good.setText(doc.getGoodat());
		} else {
			holder.good.setText("");
		}
		// A null or empty getPbxxList picks no_order_btn_small, and anything else picks
		// green_btn_small. The background is set on every bind, so recycled rows are always
		// updated.
		if (doc.getPbxxList() == null || doc.getPbxxList().size() == 0) {
			// 没有排班信息
			holder.order_btn.setBackgroundResource(R.drawable.no_order_btn_small);
		} else {
			// 如果有排班
			holder.order_btn.setBackgroundResource(R.drawable.green_btn_small);
		}

		BitmapMgr.loadSmallBitmap(holder.image, doc.getYstp(),R.drawable.default_head_pat);
		return convertView;

	}

	class Holder {
		public ImageView image;// 医生头像
		public TextView name;// 医生姓名
		public TextView doctor_job_tv;// 医生职位
		public TextView doctor_carrer_tv;// 医生资历
		public TextView good;// 擅长
		public TextView adr;// 医院
		public TextView depart_belong_tv;// 科室

		public TextView order_btn; // 预约按钮

	}

}
