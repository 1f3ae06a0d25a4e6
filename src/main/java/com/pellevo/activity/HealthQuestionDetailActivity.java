/*
 * Walks the user through a multiple-choice questionnaire one question at a time. onCreate reads
 * the test id and setReload fetches the questions; a successful onBack stores them and draws the
 * question at index. Each accepted option click records its location and score in selectedCb under
 * the current number, advances index and draws the next question. The back button steps index down
 * and redraws. When index passes the last question, count totals the scores by question group and
 * opens HealthQuestionAnswerActivity with them.
 */
package com.pellevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.FastChickUtil;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.appNet.manage.PatTestQuestVoListDataManager;
import com.pellevo.appNet.parameters.in.PatTestChoose;
import com.pellevo.appNet.parameters.in.PatTestOption;
import com.pellevo.appNet.parameters.in.PatTestQuestVo;
import com.pellevo.appNet.parameters.in.SerializableMap;
import com.pellevo.appNet.source.question.PatTestQuestVoListData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthQuestionDetailActivity extends ActionBarTile implements
		View.OnClickListener {

	private String testId;
	private LinearLayout container;
	private TextView title_num_tv, question_title_tv;
	private Button question_back_tv;
	private PatTestQuestVoListDataManager manager;
	private List<PatTestQuestVo> list;
	/**
	 * Option index of the last accepted click; a fast repeat click on that same option is ignored
	 * without being unchecked.
	 */
	private int curPosition;
	private Handler handler = new Handler();
	private Dialog dialog;
	/**
	 * 1-based number of the question on screen. It also keys selectedCb, and both option clicks
	 * and the back button move it.
	 */
	private int index = 1;
	/**
	 * Chosen option per question, keyed by the question number as a string, e.g. "3" for the third
	 * question.
	 */
	private Map<String, PatTestChoose> selectedCb = new HashMap<String, PatTestChoose>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_question_detail);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
			return;
		}
		testId = intent.getStringExtra("str");
		if (TextUtils.isEmpty(testId)) {
			finish();
			return;
		}
		initTitleView();
		findView();
		initData();
		manager.setData(testId);
		setReload();
	}

	@Override
	protected void setReload() {
		manager.doRequest();
	}
	
	private void initData() {
		manager = new PatTestQuestVoListDataManager(this);
		dialog = DialogUtils.createWaitingDialog(this);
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
		container = (LinearLayout) findViewById(R.id.health_question_answer_container);
		title_num_tv = (TextView) findViewById(R.id.title_num_tv);
		question_title_tv = (TextView) findViewById(R.id.question_title_tv);
		question_back_tv = (Button) findViewById(R.id.question_back_tv);
		question_back_tv.setOnClickListener(this);
	}

	private void addSubView(int questionno) {
		if (questionno == 1) {
			question_back_tv.setVisibility(View.GONE);
		} else {
			question_back_tv.setVisibility(View.VISIBLE);
		}
		// Once the number passes the last question, e.g. 6 with five questions, index is stepped
		// back to 5 and the scores are totalled instead of drawing a view.
		if (questionno > list.size()) {
			//提交计算成绩
			index--;
			count();
		} else {
			final int quesno = questionno;
			View view = createView(quesno);
			final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			// The new question replaces the old one after a one-second delay, so the tapped option
			// stays on screen briefly before the slide-in animation.
			handler.postDelayed(new Runnable() {
				public void run() {
					title_num_tv.setText(quesno + "/" + list.size());
					question_title_tv.setText(quesno + "."
							+ list.get(quesno - 1).getQuestContent());
					container.removeAllViews();
					container.setAnimation(AnimationUtils.loadAnimation(HealthQuestionDetailActivity.this, R.anim.push_up_in));
					container.addView(view, lp);
				}
			}, 1000);
		}

	}

	private View createView(final int questtionno) {
		View psy_item = getLayoutInflater().inflate(
				R.layout.question_detail_item, null, false);
		final RadioGroup answercontainer = (RadioGroup) psy_item
				.findViewById(R.id.answercontainer);
		// -1 means there is no stored choice for this question, so no option starts checked.
		int loc = -1;
		if (selectedCb.get(String.valueOf(questtionno)) != null) {
			loc = selectedCb.get(String.valueOf(questtionno)).getOptionLocation();
		}
		final List<PatTestOption> optList = list.get(questtionno - 1).getOptList();
		for (int i = 0; i < optList.size(); i++) {
			RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT);
			View rad_view = getLayoutInflater().inflate(
					R.layout.rad_answer_item, null, false);
			final RadioButton rad = (RadioButton) rad_view
					.findViewById(R.id.radio_button);
			if (loc == i) {
				rad.setChecked(true);
			}
			final PatTestOption answer = optList.get(i);
			final int location = i;
			final int hislocation = loc;
			rad.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// A click within the fast-click window is dropped. The button is unchecked
					// again unless it is the option already accepted, and index does not move.
					if (FastChickUtil.isFastClick()) {
						if (curPosition == location) {
							return;
						} else {
							((RadioButton) v).setChecked(false);
						}
						return;
					}
					
					// Unchecks the option restored from an earlier visit, so only the new pick
					// stays checked; with hislocation -1 nothing changes.
					changeStatus(answercontainer, hislocation);
					curPosition = location;
					// The choice is recorded under the current index before it is incremented, so
					// it belongs to the question just answered.
					record_location(location, answer.getOptionScore());
					//跳转到下一题
					index++;
					addSubView(index);
				}
			});
			// Option labels run from the letter A: i = 0 gives "A. " and i = 2 gives "C. ".
			char cap = (char) ('A' + i);
			rad.setText(cap + ". " + answer.getOptionVal());
			// Inserting at position i keeps child order equal to option index, which changeStatus
			// relies on through getChildAt.
			answercontainer.addView(rad_view, i, lp);
		}
		return psy_item;
	}

	private void changeStatus(RadioGroup group, int i){
		if(i>=0){
			RadioButton rad = (RadioButton) group.getChildAt(i).findViewById(R.id.radio_button);
			rad.setChecked(false);
		}
	}
	
	private void record_location(int location, int score) {
		String key = index + "";
		PatTestChoose choose = new PatTestChoose();
		choose.setOptionLocation(location);
		choose.setOptionScore(score);
		// Any earlier choice for this number is replaced, so re-answering after going back
		// overwrites the score.
		if (selectedCb.get(key) != null) {
			selectedCb.remove(key);
		}
		selectedCb.put(index + "", choose);
	}

	private void count() {
		Map<String, Integer> allcount = new HashMap<String, Integer>();
		dialog.show();
		// Reads a stored choice for every number from 1 to list.size() and sums the scores per
		// question group. For example, groups a, b, a with scores 2, 3, 1 give a=3 and b=3.
		for (int i = 0; i < list.size(); i++) {
			int lc = i + 1;
			String groupName = list.get(i).getQuestGroup();
			int score = selectedCb.get(String.valueOf(lc)).getOptionScore();
			if (allcount.containsKey(groupName)) {
				int oldscore = allcount.get(groupName);
				int newscore = oldscore + score;
				allcount.remove(groupName);
				allcount.put(groupName, newscore);
			} else {
				allcount.put(groupName, score);
			}
		}
		Bundle bundle = new Bundle();
		SerializableMap myMap = new SerializableMap();
		myMap.setMap(allcount);//将map数据添加到封装的myMap中
		bundle.putSerializable("map", myMap);
		// The keys "map" and "str" are the extras HealthQuestionAnswerActivity reads to submit the
		// totals.
		bundle.putString("str", testId);
		ActivityUtile.startActivityCommon(HealthQuestionAnswerActivity.class, bundle);
		dialog.dismiss();
		// Finishing removes the questionnaire, so Back from the results screen does not return to
		// it.
		finish();
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			list = ((PatTestQuestVoListData) obj).list;
			// A null or empty list shows the empty view and starts no question.
			if (null != list && list.size() > 0) {
				findViewById(R.id.have_layout).setVisibility(View.VISIBLE);
				findViewById(R.id.null_tv).setVisibility(View.GONE);
				addSubView(index);
			} else {
				findViewById(R.id.have_layout).setVisibility(View.GONE);
				findViewById(R.id.null_tv).setVisibility(View.VISIBLE);
			}
			showWait();
			break;
		case 102:
			ToastUtils.showToast(((PatTestQuestVoListData) obj).msg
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.question_back_tv:
			// 返回上一题，不记录分类数据
			if (index > 1 && !FastChickUtil.isFastClick()) {
				index--;
				// The earlier answer is still in selectedCb, so createView shows it pre-checked.
				addSubView(index);// 添加这道题目
			}
			break;
		}
	}
}
