/*
 * Shows one post: a header with author, time, reply count, text and first image, followed by the
 * list of replies fetched by CommunityPostDetailsManager. Replies are sent through
 * CommunityPostReplyManager from the text box at the bottom. Both managers report back through
 * onBack, and a waiting dialog is dismissed on every callback. Tapping a reply opens its own
 * screen, and the result replaces that reply in place. After a reply, the updated post is left in
 * mainApplication.hosbbs so the board list can pick it up on resume.
 */
package com.pellevo.activity.community;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.adapter.CommunityPostAdapter;
import com.pellevo.appNet.manage.CommunityPostDetailsManager;
import com.pellevo.appNet.manage.CommunityPostReplyManager;
import com.pellevo.appNet.parameters.in.HosBbsPostAtta;
import com.pellevo.appNet.parameters.in.HosBbsPostReplyVo;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.community.CommunityPostDetailsData;
import com.pellevo.appNet.source.community.CommunityPostReplyData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * 帖子详情
 * 
 */
public class CommunityPostActiivty extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {
	// 帖子
	private HosBbsPostVo bean;
	private ImageView imageIv;
	// 用户
	private LoingUserBean user;
	/** 帖子详情Adapter */
	private CommunityPostAdapter adapter;
	// 评论数量
	private TextView countTv;
	// 帖子详情管理类
	private CommunityPostDetailsManager postDetailsManager;
	// 发表回复管理类
	private CommunityPostReplyManager postReplyManager;
	// 加载框
	private Dialog dialog;
	// 帖子图片地址
	private String url;
	// 帖子回复列表选中的条目位置
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setShowLoading(true);
		setContentView(R.layout.list_view_ed);
		Intent it = getIntent();
		if (it == null)
			finish();
		else {
			bean = (HosBbsPostVo) it.getSerializableExtra("bean");
			if (bean == null)
				finish();
			else {
				// The user is captured once here; later reply handling reads
				// mainApplication.getUser_2() again instead.
				user = mainApplication.getUser_2();
				showBack();
				setActionTtitle(R.string.community_post_title);
				txtEd = (EditText) findViewById(R.id.reply_edittext);
				findViewById(R.id.reply_button).setOnClickListener(this);
				ListView listLv = (ListView) findViewById(R.id.list_lv);
				// The header sits at list position 0, so onItemClick subtracts one to get a reply
				// index.
				listLv.addHeaderView(initHead());
				adapter = new CommunityPostAdapter(this);
				listLv.setAdapter(adapter);
				listLv.setOnItemClickListener(this);
				postDetailsManager = new CommunityPostDetailsManager(this);
				postReplyManager = new CommunityPostReplyManager(this);
				postDetailsManager.setData(bean.getHosId(), bean.getPostId());
				// The reply manager is bound to this post here; only the text is supplied later
				// with setData(txt).
				postReplyManager.setData(bean.getHosId(), bean.getPostId(), null);
				dialog = DialogUtils.createWaitingDialog(this);
				setReload();
				txtEd.setOnFocusChangeListener(this);
				setEtImage(true);
			}
		}

	}

	/**
	 * listView 添加头部视图
	 * 
	 */
	private View initHead() {
		View headView = LayoutInflater.from(this).inflate(R.layout.community_post_head, null);
		ImageView headIv = (ImageView) headView.findViewById(R.id.post_head_iv);
		imageIv = (ImageView) headView.findViewById(R.id.post_image_iv);
		TextView nameTv = (TextView) headView.findViewById(R.id.post_name_tv);
		TextView timeTv = (TextView) headView.findViewById(R.id.post_time_tv);
		countTv = (TextView) headView.findViewById(R.id.post_count_tv);
		TextView titleTv = (TextView) headView.findViewById(R.id.post_title_tv);
		TextView contentTv = (TextView) headView.findViewById(R.id.post_content_tv);
		nameTv.setText(bean.getUserName());
		// If the time cannot be parsed, the stack trace is printed and the time view keeps its
		// layout text.
		try {
			timeTv.setText(DateUtil.friendlyFormat(bean.getPostTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		countTv.setText(NumberUtils.getIntegerDefault(bean.getReplyCount(), 0));
		titleTv.setText(bean.getPostTitle());
		String content = bean.getPostContent();
		if (TextUtils.isEmpty(content))
			contentTv.setVisibility(View.GONE);
		else
			contentTv.setText(bean.getPostContent());
		// Only the first attachment is used, and url stays null when the post has no attachments.
		List<HosBbsPostAtta> atta = bean.getAttaList();
		if (atta != null && atta.size() > 0)
			url = atta.get(0).getAttaUrl();
		if (!TextUtils.isEmpty(url))
			BitmapMgr.loadSmallBitmap(imageIv, url, 0);
		else
			imageIv.setVisibility(View.GONE);
		imageIv.setOnClickListener(this);
		BitmapMgr.loadSmallBitmap(headIv, bean.getUserFaceUrl(), 0);
		return headView;
	}

	@Override
	protected void setReload() {
		postDetailsManager.doRequest();
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.post_image_iv:
			// The full image opens only once a URL is known, either from the post passed in or
			// from the detail response.
			if (!TextUtils.isEmpty(url))
				ActivityUtile.imageActivity(this, url, "");
			break;
		case R.id.reply_button:// 回复
            String txt = txtEd.getText().toString();
			if (TextUtils.isEmpty(txt))
				ToastUtils.showToast(R.string.toast_txt_error);
			else {
				postReplyManager.setData(txt);
				postReplyManager.doRequest();
				dialog.show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		dialog.dismiss();
		switch (what) {
		case 1:// 拿到详细数据
			// The reply list replaces the adapter's data. The image from the detail response is
			// used only when the header had no URL from the passed-in post.
			CommunityPostDetailsData data = (CommunityPostDetailsData) obj;
			HosBbsPostVo dataBean = data.data;
			List<HosBbsPostReplyVo> list = dataBean.getReplyList();
			adapter.setData(list);
			showWait();
			List<HosBbsPostAtta> attaList = dataBean.getAttaList();
			if (TextUtils.isEmpty(url) && attaList != null && attaList.size() > 0) {
				url = attaList.get(0).getAttaUrl();
				imageIv.setVisibility(View.VISIBLE);
				BitmapMgr.loadSmallBitmap(imageIv, url, 0);
			}

			break;
		// failuer() switches the screen to its failure state; the server message is shown only
		// when a result object came back.
		case 2:// 数据失败
			failuer();
			if (obj != null)
				ToastUtils.showToast(((CommunityPostDetailsData) obj).msg);
			break;
		case 3:// 回复成功
			CommunityPostReplyData replyData = (CommunityPostReplyData) obj;
            HosBbsPostReplyVo replyBean = replyData.data;
			// The reply time and face URL are filled in on the client from the current time and
			// the logged-in user.
			replyBean.setReplyTime(new Date());
			replyBean.setReplyUserFaceUrl(mainApplication.getUser_2().getYhtp());
			adapter.addDataReply(replyBean);
			txtEd.setText("");
			// The reply count goes up by one, both on the header and on the shared post object.
			int count = bean.getReplyCount() + 1;
			bean.setReplyCount(count);
			countTv.setText(count + "");
			// The board list reads and clears mainApplication.hosbbs in its onResume to refresh
			// this post's row.
			mainApplication.hosbbs = bean;
			mainApplication.changeCommunity(bean);
			break;
		case 4:// 回复失败
			if (obj != null)
				ToastUtils.showToast(((CommunityPostReplyData) obj).msg);
			break;
		default:
			break;
		}
		// A null result object means no response, so the network-error toast is shown whatever the
		// what value is.
		if (obj == null)
			ToastUtils.showToast(R.string.toast_network_error);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The reply index is kept in a field because onActivityResult needs it to replace the same
		// row when the reply screen returns.
		index = arg2 - 1;
		if (adapter.messages.size() == 0)
			return;
		if (index < 0)
			return;
        HosBbsPostReplyVo hosBbsPostReplyVo = adapter.messages.get(index);
		// Request code 101 is the code onActivityResult handles.
		activityForResult(hosBbsPostReplyVo, CommunityPostReplyActiivty.class, 101);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 101) {
			if (data != null) {
                HosBbsPostReplyVo hosBbsPostReplyVo = (HosBbsPostReplyVo) data.getSerializableExtra("bean");
				// The returned reply replaces the one at the stored index, so the row keeps its
				// position in the list.
				adapter.messages.remove(index);
				adapter.messages.add(index, hosBbsPostReplyVo);
				adapter.notifyDataSetChanged();
				// resultCode is added to the reply count; for example, a count of 5 with
				// resultCode 2 gives 7.
				int count = bean.getReplyCount() + resultCode;
				bean.setReplyCount(count);
				countTv.setText(count + "");
				mainApplication.hosbbs = bean;
				mainApplication.changeCommunity(bean);
			}
		}
	}

	@Override
	public void changeLogin() {
		// Only the logged-out case reacts: the screen shows the login toast and opens
		// LoginActivity.
		if (mainApplication.getUser_2() == null) {
			ToastUtils.showToast(R.string.toast_login_error);
			ActivityUtile.startActivityCommon(LoginActivity.class);
		}
	}

}
