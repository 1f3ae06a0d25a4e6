/*
 * Shows a doctor from the "bean" extra, with photo, gender icon, name and title, above a
 * pull-to-refresh, paged list of consultations loaded through MsgNewDataManager. A floating button
 * opens AddConsultActivity for the same doctor. LoadMoreList calls onRefresh to reset the
 * manager's page and OnRenovationStart to request data. Replies reach onBack, where a first page
 * replaces the list and later pages append to it. onResume applies a consultation left in
 * mainApplication.userConsultForm, then clears it.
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
import com.pellevo.activity.online.AddConsultActivity;
import com.pellevo.adapter.DocConsultAdapter;
import com.pellevo.appNet.manage.MsgNewDataManager;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.consult.MsgListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.FloatingActionButton;
import com.pellevo.view.LoadMoreList;
import com.pellevo.view.RoundImageView;

public class DocConsultActivity extends ActionBarTile implements
		LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener,View.OnClickListener {

	private MsgNewDataManager manager;
	private LoadMoreList consult_listview;// 列表

	private LinearLayout null_lin;

	/*
	 * 上面医生个人的信息栏目
	 */
	private RoundImageView doc_pic_iv;
	private ImageView item_sex_iv;
	private TextView doc_name_tv;//名字
	private TextView zc_tv;
	private TextView title_num;//咨询总数

	private YyghYyysVoV2 bean;

	private DocConsultAdapter adapter;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the flag is in place while the base class's onCreate runs.
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_consult);

		Intent it = getIntent();
		// A missing intent or bean ends the activity.
		if (it == null) {
			finish();
		} else {
			bean = (YyghYyysVoV2) it.getSerializableExtra("bean");

			if (bean == null) {
				finish();
			} else {
				initTitleView();// 初始化标题栏
				// findView must run first because initData attaches the adapter to the list it
				// finds; initData creates the manager that the next line configures.
				findView();
				initData();
				
				// Query ids are passed as strings: did, ysid, yyid, then an empty fourth value.
				manager.setDataDoc(bean.getDid()+"","" +bean.getYsid(),bean.getYyid(),"");
				setReload();
			}
		}
	}
	
	
	@Override
	protected void setReload() {
		manager.onResetPage();
	}

	private void initData() {
		manager = new MsgNewDataManager(this);

		adapter = new DocConsultAdapter(this);
		consult_listview.setAdapter(adapter);
		consult_listview.setOnItemClickListener(this);
	}

	/**
	 * 初始化标题栏
	 * */
	private void initTitleView() {

		setCommonTitle(0, 0, 8,8);

		setTitleText(R.string.doc_consult_text);
		setBtnLeftOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void findView() {
		consult_listview = (LoadMoreList) findViewById(R.id.list_lv);
		null_lin = (LinearLayout) findViewById(R.id.null_lin);

		doc_pic_iv = (RoundImageView) findViewById(R.id.doc_pic_iv);
		item_sex_iv = (ImageView) findViewById(R.id.item_sex_iv);
		doc_name_tv = (TextView) findViewById(R.id.doc_name_tv);
		zc_tv = (TextView) findViewById(R.id.zc_tv);
		title_num = (TextView) findViewById(R.id.title_num);
		
		FloatingActionButton mFab = (FloatingActionButton)findViewById(R.id.fabbutton);

		// The photo is loaded only when a URL is present; otherwise the view keeps its layout
		// image.
		if (!TextUtils.isEmpty(bean.getYstp())) {
			BitmapMgr.loadSmallBitmap(doc_pic_iv, bean.getYstp(),
					R.drawable.default_head_pat);
		}
		// An empty gender hides the icon, "男" shows the male icon, and anything else shows the
		// female icon.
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
		zc_tv.setText(bean.getYszc());

		// Registers this activity as the list's refresh and load-more callback, with the swipe
		// layout.
		consult_listview.setStart(this,
				(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				true);
		
		consult_listview.setSuspendView(mFab);
		mFab.setOnClickListener(this);

	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		// 100 carries a page of results; 102 and 110 are failures that show a toast, call
		// onRestPage and switch to the failed state.
		case 100:
			MsgListData userConsultForm = (MsgListData) obj;
			Paginator paginator = userConsultForm.paginator;

			if (!paginator.isFirstPage()) {
				adapter.appendToList(userConsultForm.list);
			} else {
				adapter.setList(userConsultForm.list);// 设置适配数据
			}

			if (userConsultForm.list.size() == 0) {
				consult_listview.setisLoadMore(false);
			} else {
				consult_listview.setisLoadMore(true);// 显示加载更多的底部
			}
			
			// Overrides the size-based setting above, so the load-more footer shows exactly when
			// the paginator reports another page.
			consult_listview.setisLoadMore(paginator.isHasNextPage());

			// The empty placeholder depends on the accumulated list, not on the page just
			// received.
			if (adapter.mList.size() == 0) {
				null_lin.setVisibility(View.VISIBLE);
			} else {
				null_lin.setVisibility(View.GONE);
			}
			
			title_num.setText(paginator.getTotalCount()+"");
			
			showWait();// 正常加载数据
			break;

		case 102: // 咨询信息获取失败
			ToastUtils.showToast(((MsgListData) obj).msg);
			manager.onRestPage();
			failuer();// 加载失败
			break;

		case 110: // 数据获取失败
			ToastUtils.showToast(R.string.toast_network_error);
			manager.onRestPage();
			failuer();// 加载失败
			break;
			
		}
		// Runs for every reply code, so the list leaves its loading state even on failure.
		consult_listview.OnRenovationComplete();// 请求完毕了

	}
	
	
	

	@Override
	public void onRefresh() {
		manager.onResetPage();
	}

	@Override
	public void OnRenovationStart() {
		manager.doNetRequest();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Ignores positions outside the adapter's data.
		if (position >= 0 && position < adapter.mList.size()) {
			UserConsultForm bean = adapter.mList.get(position);
			ActivityUtile.consultDetails(bean, this);
		}
	
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// The shared consultation is applied once, then cleared so later resumes skip it.
		if(mainApplication.userConsultForm!=null){
			adapter.changeBean(mainApplication.userConsultForm);
			mainApplication.userConsultForm = null;
		}
	}
	
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fabbutton:
			Bundle bundle =new Bundle();
			// Passed under "docbean" for the new-consultation screen.
			bundle.putSerializable("docbean", bean);
			ActivityUtile.startAcctivity(AddConsultActivity.class, bundle, null);
			break;
		}
		
	}

	

}
