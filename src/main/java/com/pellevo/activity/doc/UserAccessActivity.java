/*
 * Shows a doctor's header card and a paged list of user ratings for the doctor passed in the
 * "bean" extra. onCreate reads the extras, builds the views and a UserRateDataManager, gives the
 * manager the bean's three ids, then asks for the first page. Results return through onBack: code
 * 25 carries a UserRateData page, and code 26 a failure. The first page replaces the list and
 * fills the rating summary, while later pages are appended. Pull-to-refresh calls resetPage and
 * the list's load-more callback calls nextPage, so both paths share the manager's paging state.
 */
package com.pellevo.activity.doc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.doc.UserRateData;
import com.pellevo.view.LoadMoreList;
import com.pellevo.view.RoundImageView;

public class UserAccessActivity extends ActionBarTile implements
		LoadMoreList.OnRenovationBack {
	private LoadMoreList access_listview;
	private RatingBar service_score_rating;
	private RatingBar zl_score_rating;
	private TextView doc_score;
	private TextView doc_access_num;
	private LinearLayout null_lin;

	private RoundImageView doc_pic_iv;
	private ImageView item_sex_iv;
	private ImageView doc_collect_iv;
	private TextView doc_name_tv;
	private TextView hos_dept_tv;
	private TextView zc_tv;

	/**
	 * Must be non-null before findView runs, because findView reads the doctor's picture, sex,
	 * name, hospital, department and title from it.
	 */
	private YyghYyysVoV2 bean;
	/**
	 * Read from the "str" extra and used only to pick the collected or uncollected icon; any
	 * non-empty value counts as collected.
	 */
	private String favoriteId;
	private UserRateDataManager manager;
	private UserAccessAdapter userAccessAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		} else {
			bean = (YyghYyysVoV2) intent.getSerializableExtra("bean");
			if (bean == null) {
				finish();
			} else {
				favoriteId = intent.getStringExtra("str");
				// The order matters: findView must come before initData, which sets the adapter on
				// access_listview. initData creates the manager, which must exist before setData
				// and setReload.
				setContentView(R.layout.activity_user_assess);
				initTitleView();
				findView();
				initData();
				// The doctor's ids are set before setReload so that the first page request is for
				// this doctor.
				manager.setData(bean.getYyid(), bean.getDid(), bean.getYsid());
				setReload();
			}
		}
	}

	@Override
	protected void setReload() {
		// Paging restarts from the first page, so onBack will take the replace-and-summarise
		// branch.
		manager.resetPage();
	}

	private void initData() {
		manager = new UserRateDataManager(this);
		userAccessAdapter = new UserAccessAdapter(this);
		access_listview.setAdapter(userAccessAdapter);
	}

	private void initTitleView() {
		setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
		setTitleText(R.string.doc_yspj);
		setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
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

		doc_pic_iv = (RoundImageView) findViewById(R.id.doc_pic_iv);
		item_sex_iv = (ImageView) findViewById(R.id.item_sex_iv);
		doc_collect_iv = (ImageView) findViewById(R.id.doc_collect_iv);
		doc_name_tv = (TextView) findViewById(R.id.doc_name_tv);
		hos_dept_tv = (TextView) findViewById(R.id.hos_dept_tv);
		zc_tv = (TextView) findViewById(R.id.zc_tv);

		// The picture is loaded only for a non-empty URL; otherwise the view keeps whatever image
		// the layout gives it.
		if (!TextUtils.isEmpty(bean.getYstp())) {
			BitmapMgr.loadSmallBitmap(doc_pic_iv, bean.getYstp(),
					R.drawable.default_head_pat);
		}
		if (!TextUtils.isEmpty(favoriteId)) {
			doc_collect_iv.setImageResource(R.drawable.collected);
		} else {
			doc_collect_iv.setImageResource(R.drawable.uncollected);
		}
		// With an empty sex value the icon is hidden. The literal match shows sex_man, and any
		// other non-empty value shows sex_woman.
		if (TextUtils.isEmpty(bean.getYsxb())) {
			item_sex_iv.setVisibility(View.GONE);
		} else if (bean.getYsxb().equals("男")) {
			item_sex_iv.setImageResource(R.drawable.sex_man);
			item_sex_iv.setVisibility(View.VISIBLE);
		} else {
			item_sex_iv.setImageResource(R.drawable.sex_woman);
			item_sex_iv.setVisibility(View.VISIBLE);
		}
		doc_name_tv.setText(bean.getYsxm());
		// The hospital name and the department name are joined by the test_sp string resource.
		hos_dept_tv.setText(bean.getYymc()
				+ getResources().getString(R.string.test_sp) + bean.getKsmc());
		zc_tv.setText(bean.getYszc());
		// Registers this activity as the refresh and load-more callback (onRefresh,
		// OnRenovationStart) and attaches the swipe layout.
		access_listview.setStart(this,
				(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				true);
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 25:
			UserRateData data = (UserRateData) obj;
			Paginator paginator = data.paginator;
			// Whether this is the first page is decided by the paginator in the response, not by
			// the manager.
			if (!paginator.isFirstPage()) {
				userAccessAdapter.appendToList(data.list);
			} else {
				userAccessAdapter.setList(data.list);
				// Each score stays 0 when userRateVo or that field is null, so a missing summary
				// shows empty ratings instead of throwing on unboxing.
				int manner = 0;
				int effect = 0;
				int cost = 0;
				int count = 0;
				if (data.userRateVo != null) {
					if (data.userRateVo.getRateManner() != null) {
						manner = data.userRateVo.getRateManner();
					}
					if (data.userRateVo.getRateEffect() != null) {
						effect = data.userRateVo.getRateEffect();
					}
					if (data.userRateVo.getRateCost() != null) {
						cost = data.userRateVo.getRateCost();
					}
					if (data.userRateVo.getRateCount() != null) {
						count = data.userRateVo.getRateCount();
					}
				}
				service_score_rating.setRating(manner);
				zl_score_rating.setRating(effect);
				// The rating count is shown with a fixed unit suffix.
				doc_access_num.setText(count + "条");
				// The int sum is widened and divided by 3.0, so the fraction is kept. For example,
				// 4+5+5=14 gives about 4.67, which doubles to about 9.33, shown as "9.3".
				double num = (manner + effect + cost) / 3.0 * 2;
				doc_score.setText(String.format("%.1f", num));
			}
			if (data.list.size()==0) {
				access_listview.setisLoadMore(false);
			}else {
				access_listview.setisLoadMore(true);
			}
			// The final load-more state follows the paginator's hasNextPage flag.
			access_listview.setisLoadMore(paginator.isHasNextPage());
			// The empty placeholder is hidden only when the adapter holds items and this response
			// carries a userRateVo. Otherwise it is shown, even on a later page.
			if (userAccessAdapter.mList.size() != 0 && data.userRateVo != null) {
				null_lin.setVisibility(View.GONE);
			} else {
				null_lin.setVisibility(View.VISIBLE);
			}
			showWait();
			break;
		case 26:
			if (obj != null) {
				// A server failure shows the response message, and a null obj shows the network
				// error. Both branches call nextPageBack before failuer, pairing with the nextPage
				// issued in OnRenovationStart.
				data = (UserRateData) obj;
				ToastUtils.showToast(data.msg);
				manager.nextPageBack();
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
				manager.nextPageBack();
			}
			failuer();
			break;
		}
		// Runs after every callback, including unhandled codes, so the list always leaves its
		// refresh or load state.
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
