/*
 * Shows a doctor's header (photo, sex icon, name, title) and a paged list of their consultations,
 * using LoadMoreList for pull-to-refresh and load-more and MsgNewDataManager for requests.
 * onCreate reads the doctor from the "bean" extra, builds the views, creates the manager and
 * adapter, gives the manager the doctor's ids and resets paging. LoadMoreList calls
 * OnRenovationStart to fetch a page and onRefresh to reset. Replies come back through onBack,
 * which fills the adapter, updates the empty view and total count, and ends the list's loading
 * state.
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

// 医生咨询列表
public class DocConsultActivity extends ActionBarTile implements LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener, View.OnClickListener {
	private MsgNewDataManager manager;
	private DocConsultAdapter adapter;

	// 相关的控件定义
	private LoadMoreList consult_listview;
	private LinearLayout null_lin;// 显示数据为空的控件
	private RoundImageView doc_pic_iv;
	private ImageView item_sex_iv; // 性别图标
	private TextView doc_name_tv;
	private TextView zc_tv;
	private TextView title_num;
	private YyghYyysVoV2 bean;// 医生信息
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the flag is already in place while the base class's
		// onCreate runs.
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_consult);
		Intent it = getIntent();
		if (it == null)
			finish();
		else {
			// A missing intent or doctor closes the screen at once, and none of the views or
			// managers below are set up.
			bean = (YyghYyysVoV2) it.getSerializableExtra("bean"); // 获取医生信息
			if (bean == null)
				finish();
			else {
				// 先初始化标题栏
				initTitleView();
				// Order matters: findView reads bean and sets consult_listview, and initData needs
				// that list view. The manager that initData creates must exist before setDataDoc
				// and setReload.
				findView();
				initData();
				// getDid and getYsid are concatenated into strings; getYyid is passed as it is.
				manager.setDataDoc(bean.getDid()+"", bean.getYsid()+"", bean.getYyid(), "");
				setReload();
			}
		}
	}

	@Override
	protected void setReload() {
		// Overrides the base class hook; here it restarts paging through the manager.
		manager.onResetPage();
	}

	// 初始化数据
	private void initData() {
		manager = new MsgNewDataManager(this);
		adapter = new DocConsultAdapter(this);
		consult_listview.setAdapter(adapter);
		consult_listview.setOnItemClickListener(this);

	}

	// 初始化标题栏和返回键
	private void initTitleView() {
		setCommonTitle(0, 0, View.GONE, View.GONE);
		setTitleText(R.string.doc_consult_text);
		setBtnLeftOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	// 初始化相关的控件
	private void findView() {
		consult_listview = (LoadMoreList) findViewById(R.id.list_lv);
		null_lin = (LinearLayout) findViewById(R.id.null_lin);
		doc_pic_iv = (RoundImageView) findViewById(R.id.doc_pic_iv);
		item_sex_iv = (ImageView) findViewById(R.id.item_sex_iv);
		doc_name_tv = (TextView) findViewById(R.id.doc_name_tv);
		zc_tv = (TextView) findViewById(R.id.zc_tv);
		title_num = (TextView) findViewById(R.id.title_num);
		FloatingActionButton mFab = (FloatingActionButton) findViewById(R.id.fabbutton);
		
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
		zc_tv.setText(bean.getYszc());
		// Registers this activity as the list's refresh and load-more callback, together with the
		// swipe layout.
		consult_listview.setStart(DocConsultActivity.this,
				(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				true);
		consult_listview.setSuspendView(mFab);
		mFab.setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			// 获取咨询列表成功，更新列表
			MsgListData listData = (MsgListData) obj;
			Paginator paginator = listData.paginator;
			// Pages after the first are appended, while the first page replaces the adapter's
			// list, so a pull-to-refresh drops older rows.
			if (!paginator.isFirstPage()) {
				adapter.appendToList(listData.list);
			} else {
				adapter.setList(listData.list);
			}
			if(listData.list.size()==0){
				consult_listview.setisLoadMore(false);
			}else{
				consult_listview.setisLoadMore(true);
			}
			// 有下一页时，继续调用加载更多
			consult_listview.setisLoadMore(paginator.isHasNextPage());
			// 做数据为空的判断,如果集合中数量等于0，显示为空按钮
			if (adapter.mList.size() == 0) {
				null_lin.setVisibility(View.VISIBLE);
			} else {
				null_lin.setVisibility(View.GONE);
			}
			title_num.setText(paginator.getTotalCount()+"");
			showWait();
			break;
		case 102:
			// On 102 the server message inside MsgListData is shown, and on 110 a generic network
			// error; both call onRestPage on the manager and then failuer.
			ToastUtils.showToast(((MsgListData) obj).msg);
			manager.onRestPage();
			failuer();
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			manager.onRestPage();
			failuer();
			break;

		default:
			break;
		}
		// Runs after every result code, including unknown ones, so the list's refresh or load-more
		// indicator is ended each time.
		consult_listview.OnRenovationComplete();
	}

	@Override
	public void onRefresh() {
		// 下拉刷新时候调用
		manager.onResetPage();
	}

	@Override
	public void OnRenovationStart() {
		// 初始化加载方法
		manager.doNetRequest();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表被点击
		if (position >= 0 && position < adapter.mList.size()) {
			UserConsultForm bean = adapter.mList.get(position);
			ActivityUtile.consultDetails(bean,this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A consultation stored on mainApplication is applied to the adapter once and then
		// cleared, so later resumes do not apply it again.
		if (mainApplication.userConsultForm!=null) {
			adapter.changeBean(mainApplication.userConsultForm);
			mainApplication.userConsultForm = null;
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fabbutton:
			Bundle bundle = new Bundle();
			// The doctor is passed under the key "docbean", not "bean" as this screen receives it.
			bundle.putSerializable("docbean", bean);
			ActivityUtile.startAcctivity(AddConsultActivity.class, bundle, null);
			break;

		default:
			break;
		}
	}

}
