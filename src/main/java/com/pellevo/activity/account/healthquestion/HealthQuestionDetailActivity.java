/*
 * Runs a health questionnaire one question at a time. onCreate reads the test id from the "str"
 * extra and asks the manager for the questions; onBack with code 100 stores the list and shows
 * question 1 through addSubView. Each option tap saves the option position and score in selectedCb
 * under the current 1-based index, increments index and rebuilds the page. The back button
 * decrements index and redraws that page with its saved answer. Once index passes the list size,
 * count sums the scores per question group and hands the totals and test id to
 * HealthQuestionAnswerActivity.
 */
package com.pellevo.activity.account.healthquestion;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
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

/**
 * 健康调查报告问题详情
 *
 */
public class HealthQuestionDetailActivity extends ActionBarTile implements View.OnClickListener {
    
    private LinearLayout container;
    private PatTestQuestVoListDataManager manager;
    private Dialog dialog; //进度弹出框
    private List<PatTestQuestVo> list;
    private TextView title_num_tv;
    private Button question_back_tv;
    private TextView question_title_tv;
    private String testId;
    private int curPosition;
    private Handler handler = new Handler();
    /**
     * The 1-based number of the question on screen. The answer listener increments it, the back
     * button decrements it, and addSubView steps it back once it runs past the last question.
     */
    private int index = 1; //从第一题开始
    
    // 纪录选择的答案 ，存放形式为 （如 第一题 A，分值0）<"1", "A", scores> 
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
        } else {
            // A missing intent or an empty test id finishes the activity before any view or
            // request is set up.
            testId = intent.getStringExtra("str");
            if (TextUtils.isEmpty(testId)) {
                finish();
                return;
            }
        }
        initTitleView();
        findView();
        initData();
        // The manager must hold the test id before setReload sends the request; the result comes
        // back through onBack.
        manager.setData(testId);
        setReload();
    }

    @Override
    protected void setReload() {
        // Sends the request again with the test id that onCreate passed to setData.
        manager.doRequest();
    };

    // 初始化数据
    private void initData() {
        manager = new PatTestQuestVoListDataManager(this);
        dialog = DialogUtils.createWaitingDialog(this);
    }

    // 初始化标题栏
    private void initTitleView() {
        setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        setTitleText(R.string.health_question_title);
        setBtnLeftOnclickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 找控件
    private void findView() {
        container = (LinearLayout) findViewById(R.id.health_question_answer_container);
        title_num_tv = (TextView) findViewById(R.id.title_num_tv);
        question_title_tv = (TextView) findViewById(R.id.question_title_tv);
        question_back_tv = (Button) findViewById(R.id.question_back_tv);
        question_back_tv.setOnClickListener(this);

    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        switch (what) {
        // Code 100 carries the question list. A null or empty list shows null_tv instead of the
        // question layout.
        case 100:
            list = ((PatTestQuestVoListData) obj).list;
            if (list != null && list.size() > 0) {
                findViewById(R.id.have_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.null_tv).setVisibility(View.GONE);
                // index is still 1 here on the first load, so the first question is shown.
                addSubView(index);
            } else {
                findViewById(R.id.have_layout).setVisibility(View.GONE);
                findViewById(R.id.null_tv).setVisibility(View.VISIBLE);

            }
            showWait();
            break;
        case 102:
            ToastUtils.showToast(((PatTestQuestVoListData) obj).msg);
            failuer();
            break;

        case 110:
            ToastUtils.showToast(R.string.toast_network_error);
            failuer();
            break;
        }
    }
    
    /**
     * 题目的做完结束后添加页面
     * 
     * @param questionno 题号
     */
    private void addSubView(int questionno) {
        // The back button is hidden on question 1; onClick also refuses to go below 1.
        if(questionno == 1){
            question_back_tv.setVisibility(View.GONE);
        }else {
            question_back_tv.setVisibility(View.VISIBLE);
        }
        // With 5 questions, answering the 5th raises index to 6. It is stepped back to 5 before
        // the totals are counted.
        if (questionno > list.size()) {
            // 题目做完结束，跳转到答案页面
            index--;
            count();
        } else {
            // The page is built now, from the current selectedCb, but is swapped in only after the
            // 1000 ms delay.
            final View view = createView(questionno);
            // 生成layout参数
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The question number is captured so the delayed runnable uses this call's value even
            // if index changes meanwhile.
            final int quesno=questionno;
            // 更新页面要延迟执行，否则无动画
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    title_num_tv.setText(quesno + "/" + list.size());
                    question_title_tv.setText(quesno + "." + list.get(quesno - 1).getQuestContent());
                    // Clears the previous question's page before adding the new one, so the
                    // container holds a single question.
                    container.removeAllViews();
                    container.setAnimation(AnimationUtils.loadAnimation(
                            HealthQuestionDetailActivity.this, R.anim.push_up_in));
                    container.addView(view, lp);
                }
            }, 1000);
        }
    }

    /**
     * 根据题号动态创建试图
     * 
     * @param questtionno 题号
     * @return
     */
    private View createView(int questtionno) {
        // 生成问卷item
        View psy_item = getLayoutInflater().inflate(R.layout.question_detail_item, null, false);
        final RadioGroup answercontainer = (RadioGroup) psy_item.findViewById(R.id.answercontainer);
        // loc is the option saved earlier for this question, or -1 if it has not been answered. It
        // pre-checks that radio and becomes hislocation for the listeners.
        int loc = -1;
        if (selectedCb.get(questtionno + "") != null) {
            loc = selectedCb.get(questtionno + "").getOptionLocation();
        }
        List<PatTestOption> optList = list.get(questtionno - 1).getOptList();
        // Each RadioButton sits inside its own inflated row rather than directly in the
        // RadioGroup, so unchecking the earlier choice is done by hand in changeStatus.
        for (int i = 0; i < optList.size(); i++) {
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            View rad_view = getLayoutInflater().inflate(R.layout.rad_answer_item, null, false);
            final RadioButton rad = (RadioButton) rad_view.findViewById(R.id.radio_button);

            if (loc == i) {
                // The radio is checked before its listener is attached, so restoring a saved
                // answer does not trigger a move to the next question.
                rad.setChecked(true);
            }
            final PatTestOption answer = optList.get(i);
            final int location = i;
            final int hislocation = loc;
            rad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // During a fast click, a tap on any option other than curPosition is unchecked
                    // and ignored. The isChecked flag is not consulted in either branch.
                    if (FastChickUtil.isFastClick()) {
                        if (curPosition != location) {
                            ((RadioButton) buttonView).setChecked(false);
                            return;
                        }
                    } else {
                        // Unchecks the option that was saved when this page was built. The answer
                        // is then recorded under the current index before index is incremented.
                        changeStatus(answercontainer, hislocation);
                        curPosition = location;
                        record_location(location, answer.getOptionScore());
                        //1秒后跳到下一题
                        index++;
                        // Moves to the next question, or, past the last one, to count.
                        addSubView(index);
                        
                    }
                }
            });

            // 选项前加上A,B,C......
            char cap = (char) (i + 65);
            // The letter comes from the option's position: i = 0 gives "A", i = 2 gives "C".
            rad.setText(cap + ". " + answer.getOptionVal());
            // Inserting at position i keeps getChildAt(i) in changeStatus matched to option i.
            answercontainer.addView(rad_view, i, lp);
        }
        return psy_item;
    }

    /**
     * 改变选中按钮状态
     *
     * @param group  group view
     * @param i index RadioButton
     */
    private void changeStatus(RadioGroup group, int i) {
        // A negative position means the question had no earlier answer, so there is nothing to
        // uncheck.
        if (i < 0) {
            return;
        } else {
            ((RadioButton) group.getChildAt(i).findViewById(R.id.radio_button)).setChecked(false);
        }

    }

    /**
     * 记录选项的位置和用户选中的分值
     *
     * @param location 选项的位置 A，B，C，D..
     * @param score    选项的分值
     */
    private void record_location(int location, int score) {
        // 根据题号来找选择的位置
        String key = "" + index;
        // The key is the current index, so a new answer replaces any earlier one for the same
        // question.
        PatTestChoose choose = new PatTestChoose();
        choose.setOptionLocation(location);
        choose.setOptionScore(score);
        if (selectedCb.get(key) != null) {
            selectedCb.remove(key);
        }
        selectedCb.put("" + index, choose);
    }

    /**
     * 统计总体的分值
     */
    private void count() {
        // 先新建map，统计每一个组的分值总和(key,value)-->(组名，分值)
        Map<String, Integer> allcount = new HashMap<String, Integer>();
        // The waiting dialog is shown and dismissed within this one synchronous call.
        dialog.show();
        // 将题目对应的分值放在对应问题的组别中去
        for (int i = 0; i < list.size(); i++) {
            // 对应的问题编号
            int lc = i + 1;
            // 获取组名
            String groupName = list.get(i).getQuestGroup();
            // 获取对应问题的分值
            int score = selectedCb.get(lc + "").getOptionScore();
            // 如果map中包含了所计算的组别直接将它的成绩和分值加在一块再装进去
            if (allcount.containsKey(groupName)) {
                // 分值累加
                int oldscore = allcount.get(groupName);
                // count reads selectedCb for every question from 1 to the list size. This works
                // because count is reached only after answering forward through the last question.
                // Example: groups A, B, A with scores 2, 1, 3 give {A=5, B=1}.
                int newscore = oldscore + score;
                // 移除原来的值，重新赋予它的值进去
                allcount.remove(groupName);
                allcount.put(groupName, newscore);
            } else {
                // map不包含键值对直接添加
                allcount.put(groupName, score);
            }
        }

        Bundle bundle = new Bundle();
        SerializableMap myMap = new SerializableMap();
        myMap.setMap(allcount);
        // The group totals go under the key "map" and the test id under "str".
        bundle.putSerializable("map", myMap);
        bundle.putString("str", testId);
        ActivityUtile.startActivityCommon(HealthQuestionAnswerActivity.class, bundle);
        dialog.dismiss();
        // The questionnaire closes once the answer page has been started.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.question_back_tv:
            // Steps back only from question 2 onward, and ignores fast clicks. addSubView then
            // redraws the earlier question with its saved option checked.
            if(index>1){
            	if(!FastChickUtil.isFastClick()){
            		index--;
            		addSubView(index);
            	}
            }
            break;

        default:
            break;
        }

    }
}
