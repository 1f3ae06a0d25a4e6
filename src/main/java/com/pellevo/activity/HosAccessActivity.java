/*
 * Lists users' ratings of one hospital page by page, below a header filled from the
 * HospitalListResult passed as the "bean" extra. The manager is given the hospital's yyid.
 * setReload and onRefresh restart from the first page, and OnRenovationStart asks for the next
 * one. Every reply arrives in onBack. There the first page also sets two rating bars, the rating
 * count and an averaged score, while failures show a toast and call nextPageBack.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.adapter.UserAccessAdapter;
import com.pellevo.appNet.manage.UserRateDataManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.source.doc.UserRateData;
import com.pellevo.view.LoadMoreList;

/**
 * 医院评价列表
 */
public class HosAccessActivity extends ActionBarTile implements
		LoadMoreList.OnRenovationBack {
	private HospitalListResult bean;
	private UserRateDataManager manager;
	private LoadMoreList access_listview;// 医院评论列表
	private UserAccessAdapter userAccessAdapter = null;
	private RatingBar service_score_rating, zl_score_rating;// 该医院和医生的综合评分
	private TextView doc_score, doc_access_num;// 综合评分，评分条数
	private LinearLayout null_lin;
	private TextView hos_name_tv, hos_level_tv, hos_add_tv;
	private ImageView hos_headview_iv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hos_assess);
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
		initTitleView();
		findView();
		initData();
		// setData must come before setReload, so that the page request has the hospital's yyid.
		manager.setData(bean.getYyid());
		setReload();
	}

	@Override
	protected void setReload() {
		// Both the first load and any reload start again from the first page.
		manager.resetPage();
	}
	
	private void initData() {
		manager = new UserRateDataManager(this);
		userAccessAdapter = new UserAccessAdapter(this);
		access_listview.setAdapter(userAccessAdapter);
	}

	private void initTitleView() {
		setCommonTitle(0, 0, 8, 8);
		setTitleText(R.string.hos_yypj);
		setBtnLeftOnclickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void findView() {
		access_listview = (LoadMoreList) findViewById(R.id.list_lv);
		service_score_rating = (RatingBar) findViewById(R.id.service_score_rating);
		zl_score_rating = (RatingBar) findViewById(R.id.zl_score_rating);
		doc_score = (TextView) findViewById(R.id.doc_score);
		doc_access_num = (TextView) findViewById(R.id.doc_access_num);
		null_lin = (LinearLayout) findViewById(R.id.null_lin);
		// Hands this activity, as the OnRenovationBack callback, and the swipe layout to the list.
		access_listview.setStart(this,
				(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				true);
		hos_name_tv = (TextView) findViewById(R.id.hos_name_tv);
		hos_level_tv = (TextView) findViewById(R.id.hos_level_tv);
		hos_add_tv = (TextView) findViewById(R.id.hos_add_tv);
		hos_headview_iv = (ImageView) findViewById(R.id.hos_headview_iv);
		BitmapMgr.loadSmallBitmap(hos_headview_iv, bean.getYytp(),
				R.drawable.setting_pic_backgroud);
		hos_name_tv.setText(bean.getYymc());
		hos_add_tv.setText(bean.getYydz());
		hos_level_tv.setText(bean.getYydjmc());
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			UserRateData data = (UserRateData) obj;
			Paginator paginator = data.paginator;
			// Later pages are appended. Only the first page replaces the list and recomputes the
			// rating summary.
			if (!paginator.isFirstPage()) {
				userAccessAdapter.appendToList(data.list);
			} else {
				userAccessAdapter.setList(data.list);
				// Each rating stays 0 when the summary object or that field is null.
				int manner = 0, effect = 0, cost = 0, count = 0;
				if (null != data.userRateVo) {
					if (null != data.userRateVo.getRateManner()) {
						manner = data.userRateVo.getRateManner();
					}
					if (null != data.userRateVo.getRateEffect()) {
						effect = data.userRateVo.getRateEffect();
					}
					if (null != data.userRateVo.getRateCost()) {
						cost = data.userRateVo.getRateCost();
					}
					if (null != data.userRateVo.getRateCount()) {
						count = data.userRateVo.getRateCount();
					}
				}
				service_score_rating.setRating(manner);
				zl_score_rating.setRating(effect);
				doc_access_num.setText(count + "条");
				// The sum is divided as a double before being doubled. For example, 4+5+5=14 gives
				// 14/3.0, then about 9.33, shown as "9.3".
				double num = (manner + effect + cost) / 3.0 * 2;
				doc_score.setText(String.format("%.1f", num));
			}
			if (data.list.size() == 0) {

				access_listview.setisLoadMore(false);
			} else {
				access_listview.setisLoadMore(true);
			}
			// This call comes last, so the paginator's next-page flag decides whether more can be
			// loaded.
			access_listview.setisLoadMore(paginator.isHasNextPage());
			// The empty panel shows when nothing is listed or when no summary came back with this
			// reply.
			if (userAccessAdapter.mList.size() == 0 || data.userRateVo == null) {
				null_lin.setVisibility(View.VISIBLE);
			} else {
				null_lin.setVisibility(View.GONE);
			}
			showWait();
			break;
		case 102:
			ToastUtils.showToast(((UserRateData) obj).msg
					);
			// Both failure branches call nextPageBack, the counterpart of the nextPage call in
			// OnRenovationStart.
			manager.nextPageBack();
			failuer();
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			manager.nextPageBack();
			failuer();
			break;
		default:
			break;
		}
		// This runs after every branch, including unknown codes, so the list's loading state is
		// closed after each reply.
		access_listview.OnRenovationComplete();
	}

	@Override
	public void onRefresh() {
		manager.resetPage();
	}

	@Override
	public void OnRenovationStart() {
		manager.nextPage();
	}
}
