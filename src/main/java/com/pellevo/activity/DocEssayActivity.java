/*
 * Shows a doctor's header (photo, sex icon, name, hospital and department, title) from the
 * YyghYyysVoV2 passed under the "bean" extra, with a paged list of that doctor's essays below it.
 * onCreate must call findView before initData, because initData attaches the adapter to the list
 * view that findView looks up. EssayDataManager is bound to the doctor's did, and pull-to-refresh
 * and reload both restart it at the first page. Reaching the list end asks for the next page, and
 * results return through onBack, which fills the adapter and updates the load-more and empty-view
 * state. Tapping an essay opens its details.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.adapter.EssayAdapter;
import com.pellevo.appNet.manage.EssayDataManager;
import com.pellevo.appNet.parameters.in.GhArticle;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.doc.EssayListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;
import com.pellevo.view.RoundImageView;

public class DocEssayActivity extends ActionBarTile implements
		LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {
	private LoadMoreList essay_listview;
	private YyghYyysVoV2 bean;
	private LinearLayout null_lin;
	private EssayAdapter adapter;
	private EssayDataManager manager;
	private RoundImageView doc_pic_iv;
	private ImageView item_sex_iv, doc_collect_iv;
	private TextView doc_name_tv, hos_dept_tv, zc_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the flag is already in place while the base class's
		// onCreate runs.
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_essay);
		Intent it = getIntent();
		if (null == it) {
			finish();
		} else {
			bean = (YyghYyysVoV2) it.getSerializableExtra("bean");
			// Without the doctor bean the screen has nothing to show and closes at once.
			if (null == bean) {
				finish();
			} else {
				initTitleView();
				findView();
				initData();
				// The doctor id must be set before setReload, which starts paging from the first
				// page.
				manager.setData(bean.getDid());
				setReload();
			}
		}
	}

	@Override
	protected void setReload() {
		manager.resetPage();
	}

	private void initData() {
		manager = new EssayDataManager(this);
		adapter = new EssayAdapter(this);
		essay_listview.setAdapter(adapter);
	}

	private void initTitleView() {
		setCommonTitle(0, 0, 8, 8);
		setTitleText(R.string.doc_essay_text);
		setBtnLeftOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void findView() {
		essay_listview = (LoadMoreList) findViewById(R.id.list_lv);
		null_lin = (LinearLayout) findViewById(R.id.null_lin);
		doc_pic_iv = (RoundImageView) findViewById(R.id.doc_pic_iv);
		item_sex_iv = (ImageView) findViewById(R.id.item_sex_iv);
		doc_collect_iv = (ImageView) findViewById(R.id.doc_collect_iv);
		doc_name_tv = (TextView) findViewById(R.id.doc_name_tv);
		hos_dept_tv = (TextView) findViewById(R.id.hos_dept_tv);
		zc_tv = (TextView) findViewById(R.id.zc_tv);
		// The photo is loaded only for a non-empty URL; otherwise the view keeps whatever image
		// the layout gives it.
		if (!TextUtils.isEmpty(bean.getYstp()))
			BitmapMgr.loadSmallBitmap(doc_pic_iv, bean.getYstp(),
					R.drawable.default_head_pat);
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
		// Passing this registers the activity as the list's callback for load-more starts.
		essay_listview.setStart(this,
				(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				true);
		essay_listview.setOnItemClickListener(this);
		doc_collect_iv.setVisibility(View.INVISIBLE);
	}

	/**
	 * Handles paging results by code: 100 carries an EssayListData page, 102 a server message, and
	 * 110 a network error.
	 */
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			EssayListData data = (EssayListData) obj;
			// A later page is added after the current items, while the first page replaces them,
			// so a refresh drops old rows.
			if (!manager.isFirstPage())
				adapter.appendToList(data.data);
			else
				adapter.setList(data.data);
			if (data.data.size() == 0) {
				essay_listview.setisLoadMore(false);
			} else {
				essay_listview.setisLoadMore(true);
			}
			// Load more stays on only while the manager reports a further page.
			if (!manager.isNextPage())
				essay_listview.setisLoadMore(false);
			else
				essay_listview.setisLoadMore(true);
			// Tested on the adapter's whole list, so the empty view shows only when nothing has
			// loaded at all, for example a first page of 0 items.
			if (adapter.mList.size() == 0) {
				null_lin.setVisibility(View.VISIBLE);
			} else {
				null_lin.setVisibility(View.GONE);
			}
			showWait();
			break;
		case 102:
			ToastUtils.showToast(((EssayListData) obj).msg);
			// Both failure codes call nextPageBack before failuer, which pairs with the nextPage
			// call made when loading more.
			manager.nextPageBack();
			failuer();
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			manager.nextPageBack();
			failuer();
			break;
		}
		// Runs for every code, including unhandled ones, so the list always leaves its refresh or
		// load-more state.
		essay_listview.OnRenovationComplete();
	}

	@Override
	public void onRefresh() {
		manager.resetPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions outside the adapter's list are ignored; with 5 items, position 5 opens
		// nothing.
		if (position >= 0 && position < adapter.mList.size()) {
			GhArticle bean = adapter.mList.get(position);
			ActivityUtile.essayDetails(bean, this);
		}
	}

	@Override
	public void OnRenovationStart() {
		manager.nextPage();
	}

}
