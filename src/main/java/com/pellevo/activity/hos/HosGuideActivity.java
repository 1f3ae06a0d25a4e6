package com.pellevo.activity.hos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.utile.ActivityUtile;

/**
 * 医院导航: how to find the hospital of the "bean" extra (or the user's hospital): its name,
 * address (tap: a map app searching it) and phone (tap: the dialer).
 */
public class HosGuideActivity extends ActionBarCommonrTitle {

	private HospitalListResult bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hos_guide);
		bean = (HospitalListResult) getIntent().getSerializableExtra("bean");
		if (bean == null) {
			bean = mainApplication.getHos();
		}
		if (bean == null) {
			ToastUtils.showToast(R.string.hos_guide_null);
			finish();
			return;
		}
		showBack();
		setActionTtitle(R.string.main_6);
		BitmapMgr.loadSmallBitmap((ImageView) findViewById(R.id.hos_headview_iv), bean.getYytp(),
				R.drawable.hospital_banner__null);
		((TextView) findViewById(R.id.hos_name_tv)).setText(bean.getYymc());
		((TextView) findViewById(R.id.hos_add_tv)).setText(bean.getYydz());
		((TextView) findViewById(R.id.hos_phone_tv)).setText(bean.getGkdh());
		findViewById(R.id.hos_add_tv).setOnClickListener(this);
		findViewById(R.id.hos_phone_tv).setOnClickListener(this);
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.hos_add_tv:
			if (!TextUtils.isEmpty(bean.getYydz())) {
				Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(bean.getYydz())));
				if (it.resolveActivity(getPackageManager()) != null) {
					startActivity(it);
				}
			}
			break;
		case R.id.hos_phone_tv:
			if (!TextUtils.isEmpty(bean.getGkdh())) {
				ActivityUtile.callPhone(bean.getGkdh());
			}
			break;
		}
	}
}
