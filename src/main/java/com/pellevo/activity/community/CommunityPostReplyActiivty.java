/*
 * Shows one community post reply passed in the "bean" extra and lets the user post replies to it.
 * CommunityPostReplyManager gets the reply's hospital, post and reply ids once in onCreate, and
 * the typed text before each request. Its result comes back through onBack, where code 3 appends
 * the returned reply to the adapter and counts it. When the user leaves, that count decides
 * whether the updated bean is returned to the caller.
 */
package com.pellevo.activity.community;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.adapter.CommunityPostAdapter;
import com.pellevo.appNet.manage.CommunityPostReplyManager;
import com.pellevo.appNet.parameters.in.HosBbsPostReplyVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.community.CommunityPostReplyData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;

import java.util.Date;

/**
 * 帖子回复详细
 */
public class CommunityPostReplyActiivty extends ActionBarCommonrTitle{
	private HosBbsPostReplyVo bean;
	private CommunityPostAdapter adapter;
	private CommunityPostReplyManager postReplyManager;
	private Dialog dialog;
	private LoingUserBean user;
	/**
	 * Replies posted successfully on this screen. It is also the result code handed back, so at
	 * zero no result is set.
	 */
	private int replyCount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_view_ed);
		Intent it=getIntent();
		if(it==null){
			finish();
			return;
		}else{
			bean=(HosBbsPostReplyVo) it.getSerializableExtra("bean");
			if(bean==null){
				finish();
				return;
			}
		}
		user=mainApplication.getUser_2();
		showBack();
		setActionTtitle(R.string.community_post_title);
		txtEd=(EditText) findViewById(R.id.reply_edittext);
		findViewById(R.id.reply_button).setOnClickListener(this);
		ListView listLv=(ListView) findViewById(R.id.list_lv);
		adapter=new CommunityPostAdapter(this);
		listLv.setAdapter(adapter);
		postReplyManager=new CommunityPostReplyManager(this);
		// Only the ids are fixed here; the reply text is supplied per request in OnItemClick.
		postReplyManager.setData(bean.getHosId(),bean.getPostId(), bean.getReplyId());
		dialog=DialogUtils.createWaitingDialog(this);
		adapter.setData(bean);
		txtEd.setOnFocusChangeListener(this);
		setEtImage(true);
	}
	@Override
	protected void back() {
		onBackPressed();
	}
	@Override
	public void onBackPressed() {
		if(replyCount>0){
			Intent it=new Intent();
			Bundle bundle=new Bundle();
			bundle.putSerializable("bean", bean);
			// The adapter's first entry is dropped before the list becomes the bean's reply list,
			// so only the entries after it travel back in the result.
			adapter.messages.remove(0);
			bean.setReplyList(adapter.messages);
			it.putExtras(bundle);
			// The result code is the reply count, for example 2 after two successful replies.
			setResult(replyCount, it);
		}
		super.onBackPressed();
	}
	@Override
	protected void OnItemClick(int id) {
		switch (id) {
			case R.id.reply_button:
				String txt=txtEd.getText().toString();
				// Empty text never reaches the manager, so no request is made and no waiting
				// dialog appears.
				if(TextUtils.isEmpty(txt)){
					ToastUtils.showToast(R.string.toast_txt_error);
					return ;
				}
				postReplyManager.setData(txt);
				postReplyManager.doRequest();
				dialog.show();
				break ;
		}
	}
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		dialog.dismiss();
		switch (what) {
			// The new reply is stamped with the device clock and the face URL of the logged-in user.
			case 3://發送回复
				// The server's reply object is shown as returned, except for the time and face URL
				// set below.
				CommunityPostReplyData replyData=(CommunityPostReplyData) obj;
				HosBbsPostReplyVo replyBean = replyData.data;
				replyBean.setReplyTime(new Date());
				replyBean.setReplyUserFaceUrl(mainApplication.getUser_2().getYhtp());
				adapter.addDataReply(replyBean);
				txtEd.setText("");
				replyCount++;
				break;
			case 4:
				if(obj!=null){
					ToastUtils.showToast(((CommunityPostReplyData)obj).msg);
				}
				break ;
		}
		// This runs after the switch for every code, so a null result object shows the network
		// error toast whatever the value of what.
		if(obj==null){
			ToastUtils.showToast(R.string.toast_network_error);
		}
	}
	@Override
	public void changeLogin() {
		if(mainApplication.getUser_2()==null){
			ToastUtils.showToast(R.string.toast_login_error);
			ActivityUtile.startActivityCommon(LoginActivity.class);
		}
	}
}
