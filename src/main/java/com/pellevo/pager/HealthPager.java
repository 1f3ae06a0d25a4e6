/*
 * Shows one questionnaire question: its id and text as title, and one radio button per option in
 * the bean's option list. Each button carries its option's score as a string tag. Checking a
 * button sends that score to the HealthQuestionDetailChangeActivity host through nextProblem.
 */
package com.pellevo.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.NumberUtils;
import com.pellevo.activity.account.healthquestion.HealthQuestionDetailChangeActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.appNet.parameters.in.PatTestOption;
import com.pellevo.appNet.parameters.in.PatTestQuestVo;
import com.pellevo.pager.base.BasePager;

import java.util.List;

public class HealthPager  extends BasePager{
	
	private PatTestQuestVo bean;
	
	private TextView    question_title_tv;
	
	private RadioGroup  answercontainer;
	

	/**
	 * onCreateView reads bean, so only this constructor gives a pager that can build its view.
	 */
	public HealthPager(BaseActivity activity,PatTestQuestVo bean) {
		super(activity);
		this.bean=bean;
	}
	public HealthPager(BaseActivity activity) {
		super(activity);
	}

	@Override
	public View onCreateView() {
		View view=LayoutInflater.from(activity).inflate(R.layout.health_question_detail_pager, null);
		findView(view);
		return view;
	}
	private void findView(View view){
		question_title_tv=(TextView) view.findViewById(R.id.question_title_tv);
		answercontainer=(RadioGroup) view.findViewById(R.id.answercontainer);
		createView();
	}
	private void createView(){
		question_title_tv.setText(bean.getQuestId()+"."+bean.getQuestContent());
		List<PatTestOption> optList = bean.getOptList();
		for (int i = 0; i< optList.size(); i++) {
			final RadioButton rad = (RadioButton)activity.getLayoutInflater().inflate(R.layout.rad_answer_item, answercontainer).findViewById(R.id.radio_button);
			final PatTestOption answer = optList.get(i);
			// answer letters A, B, C, ...
			char cap = (char)(i + 65);
			rad.setText(cap+ ". "+ answer.getOptionVal());
			// Stored as a string and converted back to an int inside the listener.
			rad.setTag(""+answer.getOptionScore());
			// Ids 0 to n-1 are distinct within the group, so the RadioGroup can track which button
			// is checked.
			rad.setId(i);
			rad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
					// The listener also fires when a button is unchecked, so only a change to
					// checked reports a score.
					if(arg1){
						int score =NumberUtils.getIntDefault((String)arg0.getTag(),0);
						((HealthQuestionDetailChangeActivity)activity).nextProblem(score);
					}
				}
			});
		}
	}

}
