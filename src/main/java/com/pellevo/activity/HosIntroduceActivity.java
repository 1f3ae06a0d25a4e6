/*
 * Displays one hospital's details taken from the "bean" extra: picture, name, address, level and
 * an HTML description. It makes no network request, because everything comes from the passed
 * HospitalListResult. The screen closes at once when the intent or the bean is missing. findView
 * must run after bean is set, because it reads the bean directly.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.parameters.in.HospitalListResult;

/**
 * 医院介绍
 */
public class HosIntroduceActivity extends ActionBarCommonrTitle {
	private HospitalListResult bean;
	private TextView hos_introduce_tv;
	private TextView hos_name_tv, hos_level_tv, hos_add_tv;
	private ImageView hos_headview_iv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hos_introduce);
		Intent it = getIntent();
		if (it == null) {
			finish();
			return;
		}
		bean = (HospitalListResult) it
				.getSerializableExtra("bean");
		if (bean == null) {
			finish();
			return;
		}
		showBack();
		setActionTtitle(R.string.hos_introduce_text);
		findView();

	}

	private void findView() {
		hos_name_tv = (TextView) findViewById(R.id.hos_name_tv);
		hos_level_tv = (TextView) findViewById(R.id.hos_level_tv);
		hos_add_tv = (TextView) findViewById(R.id.hos_add_tv);
		hos_introduce_tv = (TextView) findViewById(R.id.hos_introduce_tv);
		hos_headview_iv = (ImageView) findViewById(R.id.hos_headview_iv);
		BitmapMgr.loadSmallBitmap(hos_headview_iv, bean.getYytp(),
				R.drawable.setting_pic_backgroud);
		hos_name_tv.setText(bean.getYymc());
		hos_add_tv.setText(bean.getYydz());
		hos_level_tv.setText(bean.getYydjmc());
		// Html.fromHtml turns the description's markup into styled text, so the tags themselves
		// are not shown.
		Spanned yyms = Html.fromHtml(bean.getYyms());
		hos_introduce_tv.setText(yyms);
	}
}
