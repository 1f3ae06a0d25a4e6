/*
 * Shows a doctor's profile from the YyghYyysVoV2 passed under the "bean" extra: photo, sex icon,
 * name, hospital and department, title, specialty, introduction, rating count and two star
 * ratings. The "str" extra only chooses which collect icon is shown. Rating fields that are null
 * are set to 0 on the bean before display. The activity is the rating row's click listener, and
 * its OnItemClick opens the doctor's ratings screen with the same bean.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.RoundImageView;

/**
 * 医生介绍
 * */
public class DocJSActivity extends ActionBarCommonrTitle {
	private RoundImageView doc_pic_iv;
	private ImageView item_sex_iv, doc_collect_iv;
	private TextView doc_name_tv, hos_dept_tv, zc_tv, yspj_num_tv,
			fwtd_num_tv, zlxg_num_tv, yssc_tv, ysjs_tv;
	private RelativeLayout yspj_layout;// 评价
	private RatingBar doc_fwtd_ratingbar, doc_zlxg_ratingbar;
	private YyghYyysVoV2 bean;
	private String favoriteId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_js);
		Intent it = getIntent();
		if (null == it) {
			finish();
		} else {
			bean = (YyghYyysVoV2) it.getSerializableExtra("bean");
			if (null == bean) {
				finish();
			} else {
				// May be null; TextUtils.isEmpty treats null as empty, so the not-collected icon
				// is shown.
				favoriteId = it.getStringExtra("str");
				showBack();
				setActionTtitle(R.string.doc_js_text);
				findView();
			}
		}
	}

	private void findView() {
		doc_pic_iv = (RoundImageView) findViewById(R.id.doc_pic_iv);
		item_sex_iv = (ImageView) findViewById(R.id.item_sex_iv);
		doc_collect_iv = (ImageView) findViewById(R.id.doc_collect_iv);
		doc_name_tv = (TextView) findViewById(R.id.doc_name_tv);
		hos_dept_tv = (TextView) findViewById(R.id.hos_dept_tv);
		zc_tv = (TextView) findViewById(R.id.zc_tv);
		yspj_num_tv = (TextView) findViewById(R.id.yspj_num_tv);
		fwtd_num_tv = (TextView) findViewById(R.id.fwtd_num_tv);
		zlxg_num_tv = (TextView) findViewById(R.id.zlxg_num_tv);
		yssc_tv = (TextView) findViewById(R.id.yssc_tv);
		ysjs_tv = (TextView) findViewById(R.id.ysjs_tv);
		doc_fwtd_ratingbar = (RatingBar) findViewById(R.id.doc_fwtd_ratingbar);
		doc_zlxg_ratingbar = (RatingBar) findViewById(R.id.doc_zlxg_ratingbar);

		yspj_layout = (RelativeLayout) findViewById(R.id.yspj_layout);
		if (!TextUtils.isEmpty(bean.getYstp()))
			BitmapMgr.loadSmallBitmap(doc_pic_iv, bean.getYstp(),
					R.drawable.default_head_pat);
		if (!TextUtils.isEmpty(favoriteId)) {
			doc_collect_iv.setImageResource(R.drawable.docweb_collected);
		} else {
			doc_collect_iv.setImageResource(R.drawable.collect_doc);
		}
		if (TextUtils.isEmpty(bean.getYsxb())) {
			item_sex_iv.setVisibility(View.GONE);
		} else {
			// Only the exact fixed value gets the man icon; any other non-empty value gets the
			// woman icon.
			if (bean.getYsxb().equals("男")) {
				item_sex_iv.setImageResource(R.drawable.sex_man);
				item_sex_iv.setVisibility(View.VISIBLE);
			} else {
				item_sex_iv.setImageResource(R.drawable.sex_woman);
				item_sex_iv.setVisibility(View.VISIBLE);
			}
		}
		doc_name_tv.setText(bean.getYsxm());
		hos_dept_tv.setText(bean.getYymc()
				+ getResources().getString(R.string.test_sp) + bean.getKsmc());
		zc_tv.setText(bean.getYszc());
		yssc_tv.setText(bean.getGoodat());
		ysjs_tv.setText(bean.getYsjs());
		// Nulls become 0 so the texts show "0" rather than "null" and the setRating calls do not
		// unbox a null, which would throw.
		if (bean.getRateCount() == null) {
			bean.setRateCount(0);
		}
		if (bean.getRateEffect() == null) {
			bean.setRateEffect(0);
		}
		if (bean.getRateManner() == null) {
			bean.setRateManner(0);
		}
		// The count sits between two string resources; a count of 12 gives the first text, then
		// "12", then the last text.
		yspj_num_tv.setText(getResources().getString(
				R.string.doc_js_allpj_first_text)
				+ bean.getRateCount()
				+ getResources().getString(R.string.doc_js_allpj_last_text));
		// Concatenating with "" makes a String; a bare number would select TextView.setText(int),
		// which treats it as a string resource id.
		fwtd_num_tv.setText("" + bean.getRateManner());
		zlxg_num_tv.setText("" + bean.getRateEffect());
		doc_fwtd_ratingbar.setRating(bean.getRateManner());
		doc_zlxg_ratingbar.setRating(bean.getRateEffect());
		// The listener is the activity itself; the click reaches OnItemClick below with the row's
		// view id.
		yspj_layout.setOnClickListener(this);
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.yspj_layout:
			ActivityUtile.DocAccess(bean, this);
			break;
		}
	}

}
