/*
 * Shows the outcome of a health questionnaire. onCreate reads a question id (extra "str") and an
 * optional per-group score map (extra "map"), and closes at once when the id is missing. With a
 * map it sets the manager up to submit the scores; without one it sets it up to fetch the stored
 * result. setReload then sends the request, and the reply comes back through onBack, where a
 * success fills the three result views. initData must run before setData, because the manager is
 * created there.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.appNet.manage.PatTestAnswerVoListDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.PatTestAnswerVo;
import com.pellevo.appNet.parameters.in.PatTestTable;
import com.pellevo.appNet.parameters.in.SerializableMap;
import com.pellevo.appNet.source.question.PatTestAnswerVoListData;

import java.util.Date;

public class HealthQuestionAnswerActivity extends ActionBarTile {

	private String questionid;
	private LoingUserBean user;
	private SerializableMap serializableMap;
	private TextView health_result_tv, health_result_detail_tv, health_result_advice_tv;
	private PatTestAnswerVoListDataManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_question_answer);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
			return;
		}
		questionid = intent.getStringExtra("str");
		if (TextUtils.isEmpty(questionid)) {
			finish();
			return;
		}
		serializableMap = (SerializableMap) intent.getSerializableExtra("map");
		user = mainApplication.getUser_2();
		initTitleView();
		findView();
		initData();
		// 有答题分数时提交答案；否则直接请求末次结果
		if (serializableMap == null) {
			// Both request forms send the user's yhid as a string and the question id; only the
			// submit form adds the score map.
			manager.setData("apppattestanswerinfo", user.getYhid() + "", questionid);
		} else {
			manager.setData("appaddpattestanswer", user.getYhid() + "",
					questionid, serializableMap.getMap());
		}
		// setReload is the overridden request hook, so calling it here also sends the first
		// request.
		setReload();
	}

	@Override
	protected void setReload() {
		manager.doRequest();
	}
	
	private void initData() {
		manager = new PatTestAnswerVoListDataManager(this);
	}

	private void initTitleView() {
		setCommonTitle(0, 0, 8, 8);
		setTitleText(R.string.health_question_title);
		setBtnLeftOnclickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void findView() {
		health_result_tv = (TextView) findViewById(R.id.health_result_tv);
		health_result_detail_tv = (TextView) findViewById(R.id.health_result_detail_tv);
		health_result_advice_tv = (TextView) findViewById(R.id.health_result_advice_tv);
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			// Only the first entry of the returned list is shown.
			PatTestAnswerVo answer = ((PatTestAnswerVoListData) obj).list.get(0);
			health_result_tv.setText(answer.getResultText());
			health_result_detail_tv.setText(answer.getResultContent());
			health_result_advice_tv.setText(answer.getResultAdvice());
			// 测试成功后，存储一个最近一次测试的时间戳
			if (serializableMap != null) {
				PatTestTable table = new PatTestTable();
				table.setLastAnswerTime(new Date());
				table.setTestId(questionid);
				// This replaces any table already held on the application object, so only the
				// latest submitted test is kept there.
				mainApplication.testTable = table;
			}
			showWait();
			break;
		case 102:
			ToastUtils.showToast(((PatTestAnswerVoListData) obj).msg
					);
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
