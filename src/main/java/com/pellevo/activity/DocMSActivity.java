/*
 * Shows one doctor's profile from a YyghYyysVoV2 passed in the intent as "bean".
 * YyghYsxxDataManager fetches the doctor's details, and onBack fills the header from the reply:
 * photo, sex icon, name, and a hospital/department/title line. Section clicks arrive in
 * OnItemClick by view id, and most of them hand the current bean to an ActivityUtile helper. The
 * collect icon toggles a favourite through the add or delete manager, with favoriteId as the
 * shared state that onBack sets or clears. The share button builds one RecommendDialog, and its
 * confirm callback shares the bean's QR code URL.
 */
package com.pellevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.manage.CollectAddDataManager;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.YyghYsxxDataManager;
import com.pellevo.appNet.parameters.in.DocInfo;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.doc.YyghYsxxData;
import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.dialog.RecommendDialog;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.RoundImageView;

/**
 * 医生未来门诊
 */
public class DocMSActivity extends ActionBarCommonrTitle implements  DialogInterface{

	private RoundImageView doc_pic_iv;
	private ImageView item_sex_iv;
	private TextView doc_name_tv, hos_dept_tv;

	// 用来传数据的容器
	private YyghYyysVoV2 bean;

	/** 患者信息 */
	private LoingUserBean user;
	/**
	 * Waiting dialog shown before each favourite add or delete request and dismissed at the top of
	 * every onBack call.
	 */
	private Dialog dialog;

	// 医生信息管理器
	private YyghYsxxDataManager manager;

	/**
	 * An empty string means the doctor isn't collected; otherwise it holds the id that a delete
	 * request sends. It starts as "" because DocIntroduce receives it even before any reply has
	 * arrived.
	 */
	private String favoriteId = "";

	// 收藏管理器
	private CollectAddDataManager addManager;
	private CollectDeleteDataManager deleteManager;

	private RelativeLayout ysjs_layout, yspj_layout, yswz_layout, yszx_layout;
	private LinearLayout doc_pat_friends_lin,doc_order_lin,doc_zhbd_lin;
	private ImageView doc_collect_iv;

	// 分享二维码
	private RecommendDialog rDialog;
	/**
	 * Full record from the latest successful fetch, null until then; the combined-records item
	 * hands it to DiseaseAfterActivity.
	 */
	private DoctorVo doctorVo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		// 需要加载的布局文件xml
		setContentView(R.layout.activity_doc_wz);

		Intent it = getIntent();
		// Without an intent or a "bean" extra there is nothing to load, so the activity closes
		// before any view or manager is created.
		if (it == null) {
			finish();
		} else {
			bean = (YyghYyysVoV2) it.getSerializableExtra("bean");
			if (bean == null) {
				finish();
			} else {
				// 显示返回按钮
				showBack();
				// 标题名称
				setActionTtitle(R.string.doc_wz_title);

				// 显示分享按钮
				showRightvView(R.drawable.erweima_doc);

				// 初始化视图
				findView();
				// 初始化数据
				initData();
				// 要求数据
				setReload();
			}
		}
	}

	/**
	 * Binds the header views and registers this activity as the click listener on the seven
	 * section views and the collect icon; OnItemClick then tells them apart by view id.
	 */
	private void findView() {
		doc_pic_iv = (RoundImageView) findViewById(R.id.doc_pic_iv);
		item_sex_iv = (ImageView) findViewById(R.id.item_sex_iv);
		// 收藏按钮
		doc_collect_iv = (ImageView) findViewById(R.id.doc_collect_iv);

		doc_name_tv = (TextView) findViewById(R.id.doc_name_tv);
		hos_dept_tv = (TextView) findViewById(R.id.hos_dept_tv);
		
		doc_pat_friends_lin = (LinearLayout) findViewById(R.id.doc_pat_friends_lin);
		
		doc_order_lin = (LinearLayout) findViewById(R.id.doc_order_lin);
		doc_zhbd_lin =  (LinearLayout) findViewById(R.id.doc_zhbd_lin);

		// 有四个点击事件，医生介绍，用户评价，医生文章，医生咨询
		ysjs_layout = (RelativeLayout) findViewById(R.id.ysjs_layout);
		yspj_layout = (RelativeLayout) findViewById(R.id.yspj_layout);
		yszx_layout = (RelativeLayout) findViewById(R.id.yszx_layout);
		yswz_layout = (RelativeLayout) findViewById(R.id.yswz_layout);

		// 四个点击事件
		doc_pat_friends_lin.setOnClickListener(this);
		ysjs_layout.setOnClickListener(this);
		yspj_layout.setOnClickListener(this);
		yswz_layout.setOnClickListener(this);
		yszx_layout.setOnClickListener(this);
		//门诊预约
		doc_order_lin.setOnClickListener(this);
		//综合病例
		doc_zhbd_lin.setOnClickListener(this);
		
		// 收藏点击事件
		doc_collect_iv.setOnClickListener(this);
	}

	/**
	 * Must run after findView and before setReload, because setReload calls manager.doRequest and
	 * the manager is created and given its query here.
	 */
	private void initData() {
		// 等待框
		dialog = DialogUtils.createWaitingDialog(this);
		// 取到本地用户
		user = mainApplication.getUser_2();

		addManager = new CollectAddDataManager(this);
		deleteManager = new CollectDeleteDataManager(this);

		manager = new YyghYsxxDataManager(this);
		// A comma in the department id selects the query that sends only the doctor id; otherwise
		// the doctor id and department id are both sent. For example, ksid "12,15" takes the first
		// branch and "12" takes the second.
		if (bean.getKsid().contains(",")) {
			// 查询店里医生
			manager.setData(Long.valueOf(bean.getYsid().intValue()));
		} else {
			// 查询预约医生
			manager.setData(Long.valueOf(bean.getYsid().intValue()), bean.getKsid());
		}
	}

	/**
	 * Sends the request configured in initData; the reply comes back through onBack as code 100,
	 * 102 or 110.
	 */
	@Override
	protected void setReload() {
		// 请求数据
		manager.doRequest();
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
			case R.id.bar_btn_iv:
				// Built once and reused afterwards, so its title and URL come from the bean as it
				// was at the first click. This activity is its callback, so a confirm lands in
				// onConfirm.
				if (rDialog == null) {
					rDialog = DialogUtils.recommendDialog(DocMSActivity.this, bean.getYsxm() + getResources().getString(R.string.hos_doc), bean.getQrcodeUrl(), this);
				}
				rDialog.show();
				break;
			case R.id.yspj_layout:
				// 评价
				ActivityUtile.DocAccess(bean, this);
				break;
			case R.id.ysjs_layout:
				// 介绍
				ActivityUtile.DocIntroduce(bean, favoriteId, this);
				break;
			case R.id.doc_collect_iv:
				// 收藏
				if (TextUtils.isEmpty(favoriteId)) {
					dialog.show();
					addManager.setData(user.getYhid(), "2", "" + bean.getYsid(), bean.getYyid());
					// 请求
					addManager.doRequest();
				} else {
					dialog.show();
					deleteManager.setData(favoriteId);
					deleteManager.doRequest();
				}
				break;
			case R.id.doc_pat_friends_lin:
				//病友圈
				ActivityUtile.patientFriends(bean,this);
				break;
			case R.id.doc_order_lin:
				//门诊预约
				ActivityUtile.docScheme(bean, this);
				break;
			case R.id.doc_zhbd_lin:
				// Doctor-patient status "1" shows a toast and opens MydoctorActivity, and "0" only
				// shows a toast. Any other value, including null or empty, opens
				// DiseaseAfterActivity with doctorVo from the last fetch.
				if (!TextUtils.isEmpty(bean.getDocPatStatus()) && bean.getDocPatStatus().equals("1")) {
					ToastUtils.showToast(R.string.doc_yswz_relation_sure);
					ActivityUtile.startActivityCommon(MydoctorActivity.class);
				} else if (!TextUtils.isEmpty(bean.getDocPatStatus()) && bean.getDocPatStatus().equals("0")) {
					ToastUtils.showToast(R.string.doc_yswz_relation);
				} else {
					ActivityUtile.startAddDoc(DiseaseAfterActivity.class, doctorVo);
				}
				break;

			case R.id.yszx_layout:
				//咨询
				ActivityUtile.DocConsult(bean,this);
				break;
			case R.id.yswz_layout:
				// 文章
				ActivityUtile.DocEssay(bean, this);
				break;
		default:
			break;
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Dismissed for every reply, including the doctor fetch, for which it was never shown;
		// dismissing a dialog that isn't showing has no effect.
		dialog.dismiss();
		switch (what) {
			case 100:
				// The first entry of the returned schedule list replaces the intent's bean, so
				// every later click and share works from server data. The did from the doc info is
				// copied onto it when that info is present.
				doctorVo = ((YyghYsxxData) obj).info;
				DocInfo docinfo = doctorVo.getDocInfo();
				YyghYyysVoV2 beanV2 = (YyghYyysVoV2) doctorVo.getYyysList().get(0);
				bean = beanV2;
				if (docinfo != null) {
					bean.setDid(docinfo.getDid());
				}

				// A non-null, non-empty favourite id marks the doctor as collected. The code sets
				// favoriteId and the icon together so the toggle starts in step with the server.
				if (bean.getDocFavId() != null && !TextUtils.isEmpty("" + bean.getDocFavId())) {
					favoriteId = "" + bean.getDocFavId();
					doc_collect_iv.setImageResource(R.drawable.docweb_collected);
				} else {
					favoriteId = "";
					doc_collect_iv.setImageResource(R.drawable.collect_doc);
				}

				if (!TextUtils.isEmpty(bean.getYstp())) {
					BitmapMgr.loadSmallBitmap(doc_pic_iv, bean.getYstp(), R.drawable.default_head_pat);
				}
				// An empty sex value hides the icon. The one value matched here shows the male
				// icon, and any other non-empty value shows the female icon.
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
				hos_dept_tv.setText(bean.getYymc() + getResources().getString(R.string.test_sp) + bean.getKsmc() + getResources().getString(R.string.test_sp) + bean.getYszc());
				// Only a successful fetch calls showWait; codes 102 and 110 call failuer instead.
				showWait();
				break;
			case 102:
				ToastUtils.showToast(((YyghYsxxData) obj).msg);
				failuer();
				break;
			case 110:
				ToastUtils.showToast(R.string.toast_network_error);
				failuer();
				break;
			// Add succeeded: the reply's new id becomes favoriteId, so the next click deletes, and
			// isCollectChange is raised on the application object.
			case 23:
				doc_collect_iv.setImageResource(R.drawable.docweb_collected);
				CollectAddData adddata = (CollectAddData) obj;
				favoriteId = "" + adddata.obj.getId();
				ToastUtils.showToast(R.string.collect_success);
				mainApplication.isCollectChange = true;
				break;
			case 24:
				// A null reply carries no server message, so the generic network toast is used
				// instead.
				if (obj != null) {
					ToastUtils.showToast(((CollectAddData) obj).msg);
				} else {
					ToastUtils.showToast(R.string.toast_network_error);
				}
				break;
			// Delete succeeded: clearing favoriteId makes the next click add again.
			case 21:
				favoriteId = "";
				doc_collect_iv.setImageResource(R.drawable.collect_doc);
				ToastUtils.showToast(R.string.collect_cancel_success);
				mainApplication.isCollectChange = true;
				break;
			case 22:
				if (obj != null) {
					ToastUtils.showToast(((CollectDeleteData) obj).msg);
				} else {
					ToastUtils.showToast(R.string.toast_network_error);
				}
				break;
		}
	}

	/**
	 * Confirm from the share dialog: shares the current bean's QR code URL under a fixed title.
	 */
	@Override
	public void onConfirm(Object obj) {
		ActivityUtile.startShare("医生二维码", bean.getQrcodeUrl());
	}

	@Override
	public void onCancel(Object obj) {
	}
}
