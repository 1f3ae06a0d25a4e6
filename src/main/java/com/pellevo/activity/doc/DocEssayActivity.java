/*
 * Shows a doctor's header and a paged list of articles requested with the doctor's getDid value.
 * Loading goes through EssayDataManager, display through EssayAdapter, and paging through a
 * LoadMoreList with pull-to-refresh. onCreate takes the doctor from the "bean" extra, fills the
 * header, hands getDid to the manager and resets paging. LoadMoreList calls OnRenovationStart to
 * request the next page and onRefresh to reset. onBack receives code 27 for a loaded page and 28
 * for a failure, and tapping a row opens the article's details.
 */
package com.pellevo.activity.doc;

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

// 科普文章页面
public class DocEssayActivity extends ActionBarTile implements
		LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {

	private EssayDataManager manager;
	private EssayAdapter adapter;

	// 相关的控件定义
	private LoadMoreList essay_listview;
	private LinearLayout null_lin;// 显示数据为空的控件
	private RoundImageView doc_pic_iv;
	private ImageView item_sex_iv; // 性别图标
	private TextView doc_name_tv;
	private TextView hos_dept_tv; // 医院科室
	private ImageView doc_collect_iv; // 科普文章收藏按钮
	private TextView zc_tv;

	private YyghYyysVoV2 bean;// 医生信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_essay);
		Intent it = getIntent();
		if (it == null)
			finish();
		else {
			bean = (YyghYyysVoV2) it.getSerializableExtra("bean"); // 获取医生信息
			if(bean==null)
				finish();
			else {
				// 先初始化标题栏
				initTitleView();
				findView();
				// initData needs essay_listview from findView, and the manager it creates must
				// exist before setData and setReload.
				initData();
				manager.setData(bean.getDid());
				setReload();
			}
		}
	}

	@Override
	protected void setReload() {
		manager.resetPage();
	}
	
	// 初始化数据
	private void initData() {
		manager = new EssayDataManager(this);
		adapter = new EssayAdapter(this);
		essay_listview.setAdapter(adapter);

	}

	// 初始化标题栏和返回键
	private void initTitleView() {
		setCommonTitle(0, 0, View.GONE, View.GONE);
		setTitleText(R.string.doc_essay_text);
		setBtnLeftOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	// 初始化相关的控件
	private void findView() {
		essay_listview = (LoadMoreList) findViewById(R.id.list_lv);
		null_lin = (LinearLayout) findViewById(R.id.null_lin);
		doc_pic_iv = (RoundImageView) findViewById(R.id.doc_pic_iv);
		item_sex_iv = (ImageView) findViewById(R.id.item_sex_iv);
		doc_collect_iv = (ImageView) findViewById(R.id.doc_collect_iv);
		doc_name_tv = (TextView) findViewById(R.id.doc_name_tv);
		hos_dept_tv = (TextView) findViewById(R.id.hos_dept_tv);
		zc_tv = (TextView) findViewById(R.id.zc_tv);

		// 设置头像
		if (!TextUtils.isEmpty(bean.getYstp())) {
			BitmapMgr.loadSmallBitmap(doc_pic_iv, bean.getYstp(),
					R.drawable.default_head_pat);
		}

		//性别检测
		if(TextUtils.isEmpty(bean.getYsxb())){
			item_sex_iv.setVisibility(View.GONE);
		} else if(bean.getYsxb().equals("男")){
			item_sex_iv.setImageResource(R.drawable.sex_man);
			item_sex_iv.setVisibility(View.VISIBLE);
		} else {
			item_sex_iv.setImageResource(R.drawable.sex_woman);
			item_sex_iv.setVisibility(View.VISIBLE);
		}
		
		doc_name_tv.setText(bean.getYsxm());
		// The hospital and department names are joined with the test_sp string between them.
		hos_dept_tv.setText(bean.getYymc() + getResources().getString(R.string.test_sp) + bean.getKsmc());
		zc_tv.setText(bean.getYszc());
		
		essay_listview.setStart(DocEssayActivity.this,
				(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				true);
		essay_listview.setOnItemClickListener(this);
		
		// INVISIBLE hides the collect icon but keeps its layout space.
		doc_collect_iv.setVisibility(View.INVISIBLE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 27:
			// 获取文章列表成功，更新列表
			EssayListData listData = (EssayListData) obj;
			// First-page state comes from the manager, not from the reply. The first page replaces
			// the list, and later pages append to it.
			if (!manager.isFirstPage()) {
				adapter.appendToList(listData.data);
			} else {
				adapter.setList(listData.data);
			}
			if(listData.data.size()==0){
				essay_listview.setisLoadMore(false);
			}else{
				essay_listview.setisLoadMore(true);
			}
			// 有下一页时，继续调用加载更多
			if (!manager.isNextPage()) {
				essay_listview.setisLoadMore(false);
			}else{
				essay_listview.setisLoadMore(true);
			}

			// 做数据为空的判断,如果集合中数量等于0，显示为空按钮
			if (adapter.mList.size() == 0) {
				null_lin.setVisibility(View.VISIBLE);
			} else {
				null_lin.setVisibility(View.GONE);
			}
			showWait();
			break;
		case 28:
			// A null obj shows a generic network error instead of the reply's msg. In either case
			// nextPageBack is called on the manager before failuer.
			if(obj!=null){
				ToastUtils.showToast(((EssayListData)obj).msg);
				manager.nextPageBack();
			}else{
				ToastUtils.showToast(R.string.toast_network_error);
				manager.nextPageBack();
				
			}
			failuer();
			break;

		default:
			break;
		}
		// Ends the refresh or load-more indicator for every result code.
		essay_listview.OnRenovationComplete();
	}

	@Override
	public void onRefresh() {
		// 下拉刷新时候调用
		manager.resetPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions outside mList are ignored.
		if (position >= 0 && position < adapter.mList.size()) {
			GhArticle bean = adapter.mList.get(position);
			ActivityUtile.essayDetails(bean,this);
		}
	}
	
	@Override
	public void OnRenovationStart() {
		// Load-more asks the manager for the next page, while onRefresh resets to the first one.
		manager.nextPage();
	}
	
}
