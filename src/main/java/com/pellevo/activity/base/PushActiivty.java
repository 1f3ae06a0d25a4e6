/*
 * Routes a push result to its screen. It expects a BasePushResult serialized under "bean" and
 * finishes at once when the intent or bean is missing. Otherwise it dispatches on the push type
 * through ActivityUtile and then finishes itself.
 */
package com.pellevo.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.mellezo.ddyshz.R;

import com.pellevo.activity.account.mydoc.RecordChatActivity;
import com.pellevo.activity.account.schedule.ScheduleActivity;
import com.pellevo.activity.doc.patitentfriend.PatientFriendsDetailActivity;
import com.pellevo.activity.online.ConsultDetailActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.utile.ActivityUtile;

public class PushActiivty extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		Intent it = getIntent();
		if (it == null) {
			finish();
		} else {
			BasePushResult result = (BasePushResult) it.getSerializableExtra("bean");
			if (result == null)
				finish();
			else
				startActivity(result);

		}
	}
	/**
	 * Each type is tested by a separate if, so a type matching none of them just finishes.
	 */
	private void startActivity(BasePushResult str){

		
		/** 跳转到相应页面 ***/
		String type = str.getPushType();
		// 新消息
		if (BasePushResult.newMsg.equals(type)) {
			// A new chat message becomes a YyghYyysVoV2 built from the push's did, docId and
			// hosId.
			YyghYyysVoV2 bean = new YyghYyysVoV2();
			bean.setDid(str.getDid());
			bean.setYsid(str.getDocId());
			bean.setYyid(str.getHosId());
			Bundle bundle = new Bundle();
			bundle.putSerializable("bean", bean);
			ActivityUtile.startAcctivity(RecordChatActivity.class, bundle, "isPush");
		}

		// 新日程
		if (BasePushResult.newSchedule.equals(type)) {
			ActivityUtile.startAcctivity(ScheduleActivity.class, null, "isPush");
		}

		// 新回复
		if (BasePushResult.newReply2.equals(type)) {
			// Replies forward the whole push result, under "bean" here and under "pushBean" for
			// newReply4.
			Bundle bundle = new Bundle();
			bundle.putSerializable("bean", str);
			ActivityUtile.startAcctivity(PatientFriendsDetailActivity.class, bundle, "isPush");
		}
		// 疾病回复
		if (BasePushResult.newReply4.equals(str.getPushType())) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("pushBean", str);
			ActivityUtile.startAcctivity(ConsultDetailActivity.class, bundle, "isPush");

		}

		// 在线咨询
		if (BasePushResult.newReply3.equals(type)) {
			// Online consult passes a string resource as the third argument instead of "isPush".
			ActivityUtile.startAcctivity(ConsultOnlineActivity.class, null, getString(R.string.setting_my_cosult));

		}
		
		finish();
	}

}
