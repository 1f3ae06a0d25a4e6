/*
 * Shows one consultation thread and lets the user reply to it. The consultation comes from a
 * "bean" extra or, from a push, is rebuilt from its consultId parameter. That id drives
 * MsgDetailsDataManager, whose paged results arrive in onBack; on the first page the original
 * question is added as row 0. A successful reply through MsgReplyDataManager is appended locally
 * and raises the count shown on row 0. The current bean is mirrored to
 * mainApplication.userConsultForm and returned with result code 100 on back.
 */
package com.pellevo.activity.online;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import cn.mellezo.ddyshz.R;

import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.adapter.ConsultDetailChangeAdapter;
import com.pellevo.appNet.manage.MsgDetailsDataManager;
import com.pellevo.appNet.manage.MsgReplyDataManager;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.parameters.in.UserConsultReplyForm;
import com.pellevo.appNet.source.consult.MsgDetailsData;
import com.pellevo.appNet.source.consult.MsgReplyData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 在线咨询详情
 */
public class ConsultDetailActivity extends ActionBarCommonrTitle implements
		LoadMoreList.OnRenovationBack {

	private LoadMoreList listLv;
	private ConsultDetailChangeAdapter adapter;
	private UserConsultForm bean;
	private MsgDetailsDataManager msgDetailsDataManager;
	private LoingUserBean user;
	private Dialog dialog;
	private MsgReplyDataManager msgReplyDataManager;

	private String replyMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult_detail);
		setActionTtitle(R.string.consult_detail_title);
		showBack();
		Intent it = getIntent();
		if (it == null) {
			finish();
		} else {
			bean = (UserConsultForm) it.getSerializableExtra("bean");

//			解析推送数据
			BasePushResult pushBean = (BasePushResult) it.getSerializableExtra("pushBean");
			// Push fallback: only consultId is filled, parsed by NumberUtils with 0L passed as the
			// default.
			if (bean == null && pushBean != null) {
				Map<String, String> params = pushBean.getParams();
				if (params != null) {
					bean = new UserConsultForm();
					String consultId = params.get("consultId");
					bean.setConsultId(NumberUtils.getStringToLong(consultId, 0L));
				}
			}
			
			// If neither extra produced a bean the screen finishes and returns before any view
			// setup.
			if (bean == null) {
				finish();
				return;
			}
			listLv = (LoadMoreList) findViewById(R.id.list_lv);
			adapter = new ConsultDetailChangeAdapter(this);
			listLv.setAdapter(adapter);
			listLv.setStart(ConsultDetailActivity.this,
					(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
					true);
			findViewById(R.id.reply_button).setOnClickListener(this);
			txtEd = (EditText) findViewById(R.id.reply_edittext);

			msgDetailsDataManager = new MsgDetailsDataManager(this);
			user = mainApplication.getUser_2();

			// The id is set once; setReload, onRefresh and OnRenovationStart all reuse it.
			msgDetailsDataManager.setData(bean.getConsultId());
			setReload();
			txtEd.setOnFocusChangeListener(this);
			setEtImage(true);
		}
	}

	@Override
	public void OnItemClick(int id) {
		switch (id) {
		case R.id.reply_button:
			String msg = txtEd.getText().toString();
			if (TextUtils.isEmpty(msg)) {
				// 请检查你输入的信息
				ToastUtils.showToast(R.string.toast_check_edit_message);
				return;
			}
			// The reply manager and dialog are created on the first reply, so dialog is null until
			// then; onBack checks it for null.
			if (msgReplyDataManager == null) {
				msgReplyDataManager = new MsgReplyDataManager(this);
				dialog = DialogUtils.createWaitingDialog(this);
			}

			// Kept because the success case builds the local reply row from this text, not from
			// the edit box.
			replyMsg = msg;
			// 咨询回复保存接口
			msgReplyDataManager.setData("appconsultreplysave", bean.getHosId(),
					bean.getDid(), bean.getDocId(), bean.getConsultId(), msg);
			msgReplyDataManager.doRequest();
			dialog.show();

			break;

		default:
			break;
		}
	}

	@Override
	protected void setReload() {

		msgDetailsDataManager.doRequest();
	}

	@Override
	public void onBack(int what, int value1, int value2, Object obj) {
		if (dialog != null) {
			dialog.dismiss();
		}
		switch (what) {
		case 17:
			// 详情
			MsgDetailsData data = (MsgDetailsData) obj;
			List<UserConsultReplyForm> list = data.list;
			Paginator paginator = data.paginator;
			// A missing paginator is replaced by a default one so the page checks below do not hit
			// null.
			if (paginator == null) {
				paginator = new Paginator();
			}
			// The first page replaces bean with the server's full form and puts a row built from
			// the question before the replies. For example, 3 replies give 4 rows. Later pages are
			// only appended.
			if (paginator.isFirstPage()) {
				bean = data.userConsultForm;
					{
					String imagePath = bean.getConsultImg();
					UserConsultReplyForm item = new UserConsultReplyForm();
					item.setReplyName(bean.getPatName());
					item.setReplyTime(bean.getConsultTime());
					item.setCount(bean.getReplyCount());
					item.setImageUri(imagePath);

					item.setReplyContent(bean.getConsultContent());
					item.setImageUri(bean.getConsultImg());
					item.setReplyFaceUrl(bean.getPatFaceUrl());
					item.setSex(bean.getPatSex());
					list.add(0, item);
					adapter.setList(list);
				}

			} else {
				adapter.appendToList(list);
			}

			// Load-more stays enabled only while the paginator reports a next page.
			listLv.setisLoadMore(paginator.isHasNextPage());
			showWait();

			mainApplication.userConsultForm = bean;

			break;
		case 18:
			// 详情获取失败
			if (obj != null) {
				ToastUtils.showToast(((MsgDetailsData) obj).msg);
				failuer();
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
				failuer();
			}

			break;

		case 19:
			// 保存
			UserConsultReplyForm reply = new UserConsultReplyForm();
			reply.setReplyName(user.getYhxm());
			reply.setReplyTime(new Date());
			reply.setReplyContent(replyMsg);
			
			reply.setReplyFaceUrl(user.getYhtp());
			adapter.mList.add(reply);
			bean.setReplyCount(bean.getReplyCount() + 1);
			adapter.mList.get(0).setCount(bean.getReplyCount());
			adapter.notifyDataSetChanged();

			txtEd.setText("");// 设置text为空
			mainApplication.userConsultForm = bean;

			break;
		case 20:
			// 保存错误
			if (obj != null) {
				ToastUtils.showToast(((MsgReplyData) obj).msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;

		default:
			break;
		}
		// Every result code ends the refresh or load-more indicator.
		listLv.OnRenovationComplete();

	}

	@Override
	public void onRefresh() {
		msgDetailsDataManager.resetPage();
	}

	@Override
	public void OnRenovationStart() {
		msgDetailsDataManager.nextPage();
	}

	@Override
	protected void back() {
		Intent it = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		// Returns the possibly updated bean under "bean" with result code 100 to the screen that
		// opened this one.
		setResult(100, it);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, not auto-repeats, is routed to back() so the result is always
		// set.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean pushData(BasePushResult result, boolean isClick) {
		if (BasePushResult.newReply4.equals(result.getPushType())) {
			Map<String, String> params = result.getParams();
			if (params != null) {
				String consultId = params.get("consultId");
				// The long id is turned into text to compare with the push parameter, for example
				// 42 against "42". A match reloads the thread and returns true to mark the push as
				// handled.
				if ((bean.getConsultId() + "").equals(consultId)) {
					setReload();
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void changeLogin() {
		if (mainApplication.getUser_2() == null) {
			ToastUtils.showToast(R.string.toast_login_error);
			ActivityUtile.startActivityCommon(LoginActivity.class);
		}
	}
}
