/*
 * Shows one article's details in a WebView and lets the user collect or uncollect it. onCreate
 * reads the article from the "bean" extra, sets up views and the three data managers, then
 * requests the details. All replies arrive in onBack, keyed by code: 21/22 for removing a
 * collection, 23/24 for adding one, and 100/102/110 for the detail load. favoriteId carries the
 * state between them: empty means not collected, otherwise it holds the collection id needed to
 * delete it.
 */
package com.pellevo.activity.doc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.appNet.manage.CollectAddDataManager;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.EssayDetailDataManager;
import com.pellevo.appNet.parameters.in.GhArticle;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.doc.EssayDetailData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;

public class DocEssayDetailActivity extends ActionBarTile implements
		View.OnClickListener {

	private WebView essay_webview;
	private TextView essay_date_tv;
	private TextView essay_read_times_tv;
	private TextView doc_essay_name_tv;
	private LinearLayout collect_essay_lin;
	private ImageView essay_doc_collect_iv;
	private CollectAddDataManager addManager;
	private CollectDeleteDataManager deleteManager;
	private Dialog dialog;
	private LoingUserBean user;
	private EssayDetailDataManager manager;

	private GhArticle bean;
	private String favoriteId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_essay_detail);
		Intent it = getIntent();
		if (it == null)
			finish();
		else {
			bean = (GhArticle) it.getSerializableExtra("bean");
			if (bean == null)
				finish();
			else {
				// 先初始化标题栏
				initTitleView();
				initView();
				// initView creates the collect managers, and initData creates the detail manager
				// and the waiting dialog. setReload needs that manager, so this order must hold.
				initData();
				setReload();
			}
		}
	}

	// 初始化标题栏和返回键
	private void initTitleView() {
		setCommonTitle(0, 0, View.GONE, View.GONE);
		setTitleText(R.string.doc_essay_detail_text);
		setBtnLeftOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initView() {
		essay_webview = (WebView) findViewById(R.id.essay_webview);
		essay_date_tv = (TextView) findViewById(R.id.essay_date_tv);
		essay_read_times_tv = (TextView) findViewById(R.id.essay_read_times_tv);
		doc_essay_name_tv = (TextView) findViewById(R.id.doc_essay_name_tv);
		essay_doc_collect_iv = (ImageView) findViewById(R.id.essay_doc_collect_iv);
		collect_essay_lin = (LinearLayout) findViewById(R.id.collect_essay_lin);
		collect_essay_lin.setOnClickListener(this);
		addManager = new CollectAddDataManager(this);
		deleteManager = new CollectDeleteDataManager(this);
	}

	private void initData() {
		user = mainApplication.getUser_2();
		manager = new EssayDetailDataManager(this);
		dialog = DialogUtils.createWaitingDialog(this);
		manager.setData(bean.getGhArticleId() + "");

	}

	@Override
	protected void setReload() {
		manager.doRequest();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collect_essay_lin:
			// With no logged-in user, the login screen opens and nothing is sent.
			if (mainApplication.getUser_2() == null) {
				ToastUtils.showToast(R.string.toast_login_error);
				ActivityUtile.startActivityCommon(LoginActivity.class);
				return;
			}
			user = mainApplication.getUser_2();
			// 判断是否收藏,进行收藏和取消操作
			if (TextUtils.isEmpty(favoriteId)) {
				dialog.show();
				addManager.setData(user.getYhid(), "3", bean.getGhArticleId()
						+ "");
				addManager.doRequest();
			} else {
				dialog.show();
				deleteManager.setData(favoriteId);
				deleteManager.doRequest();
			}
			break;

		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Dismissed for every reply, including the detail load, which never showed it.
		dialog.dismiss();
		switch (what) {
		case 21:
			// After a delete succeeds the id is cleared, so the next tap adds again.
			// isCollectChange on mainApplication is raised here and after an add.
			favoriteId = "";
			essay_doc_collect_iv.setImageResource(R.drawable.get_collect);
			ToastUtils.showToast(R.string.collect_cancel_success);
			mainApplication.isCollectChange = true;
			break;
		case 22:
			if(obj!=null){
				ToastUtils.showToast(((CollectDeleteData)obj).msg);
			}else{
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		case 23:
			CollectAddData adddata = (CollectAddData) obj;
			// The new collection id from the reply is kept so the next tap can delete it.
			favoriteId = adddata.obj.getId()+"";
			essay_doc_collect_iv.setImageResource(R.drawable.cancel_collect);
			ToastUtils.showToast(R.string.collect_success);
			mainApplication.isCollectChange = true;
			break;
		case 24:
			if(obj!=null){
				ToastUtils.showToast(((CollectAddData)obj).msg);
			}else{
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		case 100:
			// The reply's article replaces the one from the intent.
			bean = ((EssayDetailData) obj).info;
			// Both a null id and one whose string is empty count as not collected.
			if (bean.getArtFavId() != null
					&& !TextUtils.isEmpty(bean.getArtFavId() + "")) {
				favoriteId = bean.getArtFavId() + "";
				essay_doc_collect_iv
						.setImageResource(R.drawable.cancel_collect);
			} else {
				favoriteId = "";
				essay_doc_collect_iv.setImageResource(R.drawable.get_collect);
			}
			essay_date_tv.setText(bean.getGhArticleTime());
			essay_read_times_tv.setText(getResources().getString(
					R.string.doc_essay_readtime_text)
					+ bean.getGhArticleCount());
			doc_essay_name_tv.setText(bean.getGhArticleTitle());
			// The HTML content is loaded as a string with an about:blank base URL and utf-8
			// encoding.
			essay_webview.loadDataWithBaseURL("about:blank",
					bean.getGhArticleContent(), "text/html", "utf-8", null);
			showWait();
			break;
		case 102:
			// 102 shows the reply's msg and 110 a network error; both call failuer.
			ToastUtils.showToast(((EssayDetailData) obj).msg);
			failuer();
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			failuer();
			break;

		default:
			break;
		}
	}

}
