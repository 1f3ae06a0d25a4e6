/*
 * Shows one patient-circle post with its replies and lets the signed-in user add a reply. onCreate
 * gets the post from the DocPatPostVo extra. When that extra is missing and "str" is "isPush", it
 * builds the post from the push's fid and postId params instead, then requests the detail through
 * setReload. onBack fills the adapter with the post followed by its replies, and appends a
 * successful reply locally instead of reloading. docPatPostVo is the shared state: reply requests
 * and push matching both read its postId and fid.
 */
package com.pellevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.PatientFriendsDetailAdapter;
import com.pellevo.appNet.manage.MsgReplyDataManager;
import com.pellevo.appNet.manage.PatientFriendsListDetailDataManager;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.DocPatPostVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.consult.MsgDetailsData;
import com.pellevo.appNet.source.consult.MsgReplyData;
import com.pellevo.appNet.source.patfriend.PatientFriendsListDetailData;
import com.pellevo.dialog.DialogUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 患者圈评论详情列表
 */
public class PatientFriendsDetailActivity extends ActionBarCommonrTitle {

	/**
	 * The post on screen; replaced by the server copy when the detail arrives, and its reply count
	 * is raised locally after each successful reply.
	 */
	private DocPatPostVo docPatPostVo;
	
	private ListView listLv;
	private PatientFriendsDetailAdapter adapter;
	private PatientFriendsListDetailDataManager manager;
	
	private Dialog dialog;
	private MsgReplyDataManager msgReplyDataManager;
	/**
	 * Holds the text sent with the latest reply request; the success case builds the new reply row
	 * from it.
	 */
	private String replyMsg;			//编辑框的内容
	private LoingUserBean user;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patientfriends_detail);
		setActionTtitle(R.string.patfriend_title_detail_title);
		showBack();
		Intent it = getIntent();
		if(it == null){
			finish();
			return;
		}
		String str = it.getStringExtra("str");
		docPatPostVo = (DocPatPostVo) it.getSerializableExtra("DocPatPostVo");
		BasePushResult bean = (BasePushResult) it.getSerializableExtra("bean");
		// Push route, used only when no post object was passed in; postId is parsed to a long with
		// 0 given as the fallback.
		if(docPatPostVo == null && "isPush".equals(str) && bean != null){
			Map<String, String>  params = bean.getParams();
			if(params != null){
				docPatPostVo = new DocPatPostVo();
				String fid = params.get("fid");
				String postId = params.get("postId");
				docPatPostVo.setFid(fid);
				docPatPostVo.setPostId(NumberUtils.getStringToLong(postId,0l));
			}
		}
		// Neither route produced a post, so there is nothing to load and the screen closes before
		// any view is wired up.
		if(docPatPostVo == null){
			finish();
			return;
		}
		listLv = (ListView) findViewById(R.id.message_detail);
		adapter = new PatientFriendsDetailAdapter(this);
		listLv.setAdapter(adapter);
		findViewById(R.id.reply_button).setOnClickListener(this);
		txtEd = (EditText)findViewById(R.id.reply_edittext);
		user = mainApplication.getUser_2();
		manager = new PatientFriendsListDetailDataManager(this);
		setReload();
		txtEd.setOnFocusChangeListener(this);
		setEtImage(true);

			
	}

	@Override
	public void OnItemClick(int id) {
		switch (id) {
		case R.id.reply_button:
			String msg = txtEd.getText().toString();
			if(TextUtils.isEmpty(msg)){
				ToastUtils.showToast(R.string.toast_check_all_message);
				return;
			}
			// The manager and waiting dialog are created on the first send and reused afterwards,
			// so dialog stays null until then; onBack checks for that.
			if(msgReplyDataManager == null){
				msgReplyDataManager = new MsgReplyDataManager(this);
				dialog = DialogUtils.createWaitingDialog(this);
			}
			replyMsg = msg;
			// Sends postId, fid, the user's yhid and the text; the edit box is cleared only in the
			// success case, so a failed send keeps the typed text.
			msgReplyDataManager.setData("appaddDocPatPostReply",docPatPostVo.getPostId(),docPatPostVo.getFid(),user.getYhid(),msg);
			msgReplyDataManager.doRequest();
			dialog.show();
			break;
		}
	}

	@Override
	protected void setReload() {
		manager.setData(docPatPostVo.getPostId());
		manager.doRequest();
	}

	@Override
	public void onBack(int what, int extra1, int extra2, Object obj) {
		// Runs for every result, including the first detail load, when no reply dialog may exist
		// yet.
		if(dialog != null){
			dialog.dismiss();
		}
		switch (what) {
		case 17://帖子的详情信息
			// The post itself is inserted at index 0 of the reply list, so adapter row 0 is the
			// post and replies start at row 1.
			PatientFriendsListDetailData data = (PatientFriendsListDetailData) obj;
			docPatPostVo = data.info;
			List<DocPatPostVo> list = data.list;
			list.add(0, docPatPostVo);
			adapter.setList(list);

			showWait();
			break;
		case 18:
			// Loading failed: shows the server message when a response object came back, otherwise
			// a network error, then switches to the failure view.
			if(obj != null){
				ToastUtils.showToast(((MsgDetailsData) obj).msg);
			}else{
				ToastUtils.showToast(R.string.toast_network_error);
			}
			failuer();
			break;
		case 19:
			
			// Reply succeeded: a row is built from the current user and the sent text and appended
			// at the end rather than reloading the thread.
			DocPatPostVo reply = new DocPatPostVo();
			reply.setReplyUserName(user.getYhxm());
			reply.setReplyTime(new Date());
			reply.setReplyContent(replyMsg);
			reply.setReplyUserFaceUrl(user.getYhtp());
			adapter.mList.add(reply);
			// The count is raised on docPatPostVo and copied to row 0, e.g. 4 becomes 5 in both;
			// the updated post is then stored on mainApplication.docPatPostVo.
			docPatPostVo.setReplyCount(docPatPostVo.getReplyCount()+1);
			adapter.mList.get(0).setReplyCount(docPatPostVo.getReplyCount());
			adapter.notifyDataSetChanged();
			txtEd.setText("");
			mainApplication.docPatPostVo = docPatPostVo;
			break;
		case 20:
			// Reply failed: only a toast is shown and the typed text stays in the edit box.
			if(obj != null){
				ToastUtils.showToast(((MsgReplyData) obj).msg);
			}else{
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		}
	}


	@Override
	public boolean pushData(BasePushResult result,boolean isClick) {
		boolean b = false;
		if(BasePushResult.newReply2.equals(result.getPushType())){			//新的回复信息
			Map<String, String> params = result.getParams(); 
			if(params != null){
				String fid = params.get("fid");
				String postId = params.get("postId");
				// Ids are compared as strings after appending "", so a missing param becomes
				// "null" instead of throwing; e.g. param "42" matches a postId of 42. Returns true
				// only when this post was reloaded.
				if((postId+"").equals(docPatPostVo.getPostId()+"") && (fid+"").equals(docPatPostVo.getFid()+"")){		//是当前帖子的信息
					setReload();
					b = true;
				}
			}
		}
		return b;
	}	
}
