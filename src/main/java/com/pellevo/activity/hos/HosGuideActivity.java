package com.pellevo.activity.hos;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.utile.ActivityUtile;

/**
 * 医院导航: the name, address and phone (tap: the dialer) of the hospital of the "bean" extra.
 */
public class HosGuideActivity extends ActionBarCommonrTitle {

	private HospitalListResult bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hos_guide);
		bean = (HospitalListResult) getIntent().getSerializableExtra("bean");
		if (bean == null) {
			ToastUtils.showToast(R.string.hos_guide_null);
			finish();
			return;
		}
		showBack();
		setActionTtitle(R.string.main_6);
		((TextView) findViewById(R.id.hos_name_tv)).setText(bean.getYymc());
		((TextView) findViewById(R.id.hos_add_tv)).setText(bean.getYydz());
		((TextView) findViewById(R.id.hos_phone_tv)).setText(bean.getGkdh());
		findViewById(R.id.hos_phone_tv).setOnClickListener(this);
	}

	@Override
	protected void OnItemClick(int id) {
		if (id == R.id.hos_phone_tv && !TextUtils.isEmpty(bean.getGkdh())) {
			ActivityUtile.callPhone(bean.getGkdh());
		}
	}
}
