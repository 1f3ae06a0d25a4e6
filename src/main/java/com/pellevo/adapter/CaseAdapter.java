/*
 * Lists medical record entries as rows with a date, an optional message, an optional thumbnail and
 * a "created by" line. A delete control is shown only on entries whose patient name matches the
 * logged-in user. The list is swapped out or added to through the two setData overloads. Clicks go
 * to one inner listener class. It either passes the row position to adapterInterface for deletion
 * or opens the full image through ActivityUtile.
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
import com.pellevo.MainApplication;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CaseAdapter extends BaseAdapter {
	public List<UserMedicalInfoVo> list = new ArrayList<UserMedicalInfoVo>();
	private Activity activity;
	private AdapterInterface adapterInterface;
	private String userName;
	// 类型图标与颜色：MZ JY CF FY JC
	private int[] typeIcon = {R.drawable.show_doctor, R.drawable.show_test,
			R.drawable.show_recipe, R.drawable.show_treat, R.drawable.show_state };
	private int[] typeColor = {0xffee8416, 0xffda4b3b, 0xffcd9073, 0xff88529d,0xff2ba339 };

	public CaseAdapter(Activity activity, AdapterInterface adapterInterface) {
		this.activity = activity;
		this.adapterInterface = adapterInterface;
		MainApplication mainApplication = (MainApplication) this.activity.getApplicationContext();
		// Read once at construction. getView compares this name with each entry's getPatName to
		// decide whether the delete control is shown, so a user change after construction is not
		// picked up.
		this.userName = mainApplication.getUser_2().getYhxm();
	}

	/**
	 * Keeps the caller's list object rather than a copy. A null argument is ignored and the
	 * current list stays in place.
	 */
	public void setData(List<UserMedicalInfoVo> s) {
		if (s != null) {
			list = s;
			notifyDataSetChanged();
		}
	}

	/**
	 * Appends one entry to the end. A null bean is ignored and causes no refresh.
	 */
	public void setData(UserMedicalInfoVo bean) {
		if (bean != null) {
			list.add(bean);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * getItem always returns null and getItemId always returns 0, so code that needs the entry
	 * must read list directly.
	 */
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
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.case_item, null);
			holder.timeTv = (TextView) convertView
					.findViewById(R.id.case_item_time_tv);
			holder.deleteTv = (TextView) convertView
					.findViewById(R.id.case_create_item_delete_tv);
			holder.creatTimeTv = (TextView) convertView
					.findViewById(R.id.case_create_item_msg_tv);
			holder.msgTv = (TextView) convertView
					.findViewById(R.id.case_item_msg_tv);
			holder.typeIv = (ImageView) convertView
					.findViewById(R.id.case_item_type_iv);
			holder.iamgeIv = (ImageView) convertView
					.findViewById(R.id.case_item_image_iv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		UserMedicalInfoVo bean = list.get(position);
		String type = bean.getmType();
		if (type.equals("MZ")) {
		}
		if (type.equals("JY")) {
		}
		if (type.equals("CF")) {
		}
		if (type.equals("FY")) {
		}
		if (type.equals("JC")) {
		}
		
		// The date is formatted as year-month-day by DateUtil.getTimeYMD.
		holder.timeTv.setText(DateUtil.getTimeYMD(bean.getmDate()));// 时间
		// Null or empty info hides the message view. Otherwise the view is shown again, which
		// matters for recycled rows that had hidden it.
		if (TextUtils.isEmpty(bean.getmInfo())) {// 信息
			holder.msgTv.setVisibility(View.GONE);
		} else {
			holder.msgTv.setVisibility(View.VISIBLE);
			holder.msgTv.setText(bean.getmInfo());
		}
		// The thumbnail is loaded through BitmapMgr, and a click opens the full image using that
		// same URL.
		if (TextUtils.isEmpty(bean.getmImg())) {
			holder.iamgeIv.setVisibility(View.GONE); // 图片
		} else {
			holder.iamgeIv.setVisibility(View.VISIBLE);
			BitmapMgr.loadSmallBitmap(holder.iamgeIv, bean.getmImg(), 0);
			holder.iamgeIv.setOnClickListener(new OnClick(bean.getmImg()));
		}
		// The "created" line is filled through R.string.show_create_time with the registration
		// time and a name. The doctor's name is used when there is one; otherwise the patient's
		// name is used.
		if (TextUtils.isEmpty(bean.getDocName())) {
			holder.creatTimeTv.setText(activity.getString(
					R.string.show_create_time,
					DateUtil.getTimeYMDHMS(bean.getRegTime()),
					bean.getPatName()));
		} else {
			holder.creatTimeTv.setText(activity.getString(
					R.string.show_create_time,
					DateUtil.getTimeYMDHMS(bean.getRegTime()),
					bean.getDocName()));
		}
		// When the names match, the delete control is shown and wired with this row's position.
		// When they differ it is hidden.
		if (userName.equals(bean.getPatName())) {
			holder.deleteTv.setVisibility(View.VISIBLE);
			holder.deleteTv.setOnClickListener(new OnClick(position));
		} else {
			holder.deleteTv.setVisibility(View.GONE);
		}
		return convertView;
	}

	class Holder {
		public TextView timeTv;
		public TextView msgTv;
		public ImageView typeIv;
		public ImageView iamgeIv;
		public TextView deleteTv;
		public TextView creatTimeTv;
	}

	/**
	 * One listener type serves two views. The constructor used sets either index or urlImage.
	 * onClick picks the action from the clicked view's id, so index matters only for the delete
	 * view and urlImage only for the image view.
	 */
	class OnClick implements View.OnClickListener {
		private int index;
		private String urlImage;

		public OnClick(int index) {
			this.index = index;
		}

		public OnClick(String urlImage) {
			this.urlImage = urlImage;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.case_create_item_delete_tv:
				// Deletion itself is left to adapterInterface, which gets the row position that
				// was bound in getView.
				adapterInterface.OnClick(index);
				break;
			case R.id.case_item_image_iv:
				ActivityUtile.imageActivity(activity, urlImage, "");
				break;
			}
		}
	}
}
