/*
 * Shows one essay's title, date, read count and HTML body, fetched by id for the GhArticle passed
 * under the "bean" extra, and lets the user add it to or remove it from their favorites.
 * favoriteId is the state shared by every path: the detail result sets it, tapping the collect
 * area adds when it is empty and deletes it when it is set, and each add or delete success updates
 * it and the icon. All responses arrive in onBack, which first dismisses the waiting dialog.
 * initView and initData must run before setReload, since they create the managers and dialog it
 * uses.
 */
package com.pellevo.activity;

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
import com.pellevo.appNet.manage.CollectAddDataManager;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.EssayDetailDataManager;
import com.pellevo.appNet.parameters.in.GhArticle;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.doc.EssayDetailData;
import com.pellevo.dialog.DialogUtils;

public class DocEssayDetailActivity extends ActionBarTile implements
		View.OnClickListener {
	private WebView essay_webview;
	private TextView doc_essay_name_tv, essay_date_tv, essay_read_times_tv;
	private ImageView essay_doc_collect_iv;
	private LinearLayout collect_essay_lin;
	private GhArticle bean;
	private EssayDetailDataManager manager;
	private CollectAddDataManager addManager;
	private CollectDeleteDataManager deleteManager;
	/**
	 * Empty means the essay is not a favorite; otherwise it holds the favorite record id used to
	 * delete it.
	 */
	private String favoriteId = "";
	private LoingUserBean user;
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_essay_detail);
		Intent it = getIntent();
		if (null == it) {
			finish();
		} else {
			bean = (GhArticle) it.getSerializableExtra("bean");

			if (null == bean) {
				finish();
			} else {
				initTitleView();
				initView();
				initData();
				setReload();
			}
		}
	}

	private void initTitleView() {
		setCommonTitle(0, 0, 8, 8);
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
		// The numeric article id becomes text by concatenation, for example 42 becomes "42".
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
			// Either branch shows the waiting dialog, which onBack dismisses when the reply
			// arrives.
			if (TextUtils.isEmpty(favoriteId)) {
				dialog.show();
				// Sends the user id, the fixed type "3" and the article id as text.
				addManager
						.setData(user.getYhid(), "3", bean.getGhArticleId()
								+ "");
				addManager.doRequest();
			} else {
				dialog.show();
				deleteManager.setData(favoriteId);
				deleteManager.doRequest();
			}
			break;

		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Dismissed on every callback, whichever of the three managers it answers.
		dialog.dismiss();
		switch (what) {
		case 100:
			// The loaded info replaces bean, so later add requests use the returned article's id.
			bean = ((EssayDetailData) obj).info;
			// A non-null id whose text is not empty marks the essay as a favorite; its text
			// becomes favoriteId and the icon offers cancel.
			if (bean.getArtFavId() != null
					&& !TextUtils.isEmpty(bean.getArtFavId() + ""))
			{
				favoriteId = bean.getArtFavId() + "";
				essay_doc_collect_iv.setImageResource(R.drawable.cancel_collect);
			}
			else
			{
				favoriteId = "";
				essay_doc_collect_iv.setImageResource(R.drawable.get_collect);
			}
			essay_date_tv.setText(bean.getGhArticleTime());
			essay_read_times_tv.setText(getResources().getString(
					R.string.doc_essay_readtime_text)
					+ bean.getGhArticleCount());
			doc_essay_name_tv.setText(bean.getGhArticleTitle());
			// The article body is rendered as UTF-8 HTML with about:blank as the base URL.
			essay_webview.loadDataWithBaseURL("about:blank",
					bean.getGhArticleContent(), "text/html", "utf-8", null);
			showWait();
			break;
		case 102:
			ToastUtils.showToast(((EssayDetailData) obj).msg);
			failuer();
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			failuer();
			break;
		// Add succeeded: the new record id is stored so the next tap deletes it, and the
		// application's isCollectChange flag is set.
		case 23:
			CollectAddData adddata = (CollectAddData) obj;
			favoriteId = adddata.obj.getId() + "";
			essay_doc_collect_iv.setImageResource(R.drawable.cancel_collect);
			ToastUtils.showToast(R.string.collect_success);
			mainApplication.isCollectChange = true;
			break;
		// Add failed: favoriteId stays empty, so the next tap tries adding again; a null obj shows
		// the network-error toast.
		case 24:
			if (obj != null)
				ToastUtils.showToast(((CollectAddData) obj).msg);
			else
				ToastUtils.showToast(R.string.toast_network_error);
			break;
		// Delete succeeded: clearing favoriteId makes the next tap add again.
		case 21:
			favoriteId = "";
			essay_doc_collect_iv.setImageResource(R.drawable.get_collect);
			ToastUtils.showToast(R.string.collect_cancel_success);
			mainApplication.isCollectChange = true;
			break;
		// Delete failed: favoriteId is kept, so the next tap retries the delete.
		case 22:
			if (obj != null)
				ToastUtils.showToast(((CollectDeleteData) obj).msg);
			else
				ToastUtils.showToast(R.string.toast_network_error);
			break;
		}
	}
}
