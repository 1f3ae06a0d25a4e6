/*
 * Presents the same health questionnaire as ViewPager pages, one HealthPager per question.
 * onCreate reads the test id from "str" and requests the questions; onBack with code 100 builds
 * the pages and a scores array of the same length. nextProblem stores the given score for the
 * current page and advances. On the last page it calls countScore, which sums the scores per
 * question group and starts HealthQuestionAnswerActivity, and then finishes. The title's back
 * button moves one page back, and the system back key is ignored.
 */
package com.pellevo.activity.account.healthquestion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.ViewPagesAdapter;
import com.pellevo.appNet.manage.PatTestQuestVoListDataManager;
import com.pellevo.appNet.parameters.in.PatTestQuestVo;
import com.pellevo.appNet.parameters.in.SerializableMap;
import com.pellevo.appNet.source.question.PatTestQuestVoListData;
import com.pellevo.pager.HealthPager;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.ViewPagerScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康调查报告问题详情
 *
 */
public class HealthQuestionDetailChangeActivity extends ActionBarCommonrTitle implements View.OnClickListener{

    private ViewPager viewPager;
    private PatTestQuestVoListDataManager manager;
    private List<PatTestQuestVo> list;
    private TextView title_num_tv;
    private Button question_back_tv;
    private String testId;
      // 每道题选中答案的分值
    private int scores[];
    private ViewPagesAdapter adapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_question_detail_change);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }else {
            testId = intent.getStringExtra("str");
            if (TextUtils.isEmpty(testId)) {
                finish();
                return;
            }
        }
        showBack();
        setActionTtitle(R.string.health_question_title);
        findView();
        initData();
        // The manager must receive the test id before setReload sends the request; the result
        // arrives in onBack.
        manager.setData(testId);
        setReload();

    }
    @Override
    protected void setReload(){
        manager.doRequest();
    };
    // 初始化数据
    private void initData() {
        manager = new PatTestQuestVoListDataManager(this);
    }

    // 找控件
    private void findView() {
        
        viewPager = (ViewPager) findViewById(R.id.pager);
        ViewPagerScroller viewPagerScroller=new ViewPagerScroller(this);
        viewPagerScroller.setScrollDuration(2000);
        viewPagerScroller.initViewPagerScroll(viewPager);
        title_num_tv = (TextView) findViewById(R.id.title_num_tv);
        question_back_tv = (Button) findViewById(R.id.question_back_tv);
        question_back_tv.setOnClickListener(this);
    }

    @Override
    protected void OnItemClick(int id){
        switch (id) {
        case R.id.question_back_tv:
            // From page 2 (item 1), index becomes 0: the title shows "1/N", the pager moves back
            // and the back button is hidden. From page 1, index becomes -1 and no page change is
            // made.
            int index=viewPager.getCurrentItem();
            index--;
            if (index >= 0) {
                title_num_tv.setText(index + 1 + "/" + list.size());
                viewPager.setCurrentItem(index);
            }
            if(index==0){
                question_back_tv.setVisibility(View.GONE);
            }else {
                question_back_tv.setVisibility(View.VISIBLE);
            }
            break;
        default:
            break;
        }
    }
    
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        switch (what) {
        case 100:
            list = ((PatTestQuestVoListData) obj).list;
            if (list != null && list.size() > 0) {
                // One score slot per question, in list order. Each slot stays 0 until its page is
                // answered.
                scores = new  int[list.size()];
                findViewById(R.id.have_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.null_tv).setVisibility(View.GONE);
                // Pages are created once per successful load and replace any earlier adapter.
                adapter=new ViewPagesAdapter(getTab(list));
                viewPager.setAdapter(adapter);
                title_num_tv.setText("1/" + list.size());
                // The first page has nothing to go back to, so the back button starts hidden.
                question_back_tv.setVisibility(View.GONE);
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
     * Example with 3 questions: on item 0 the score is stored and the pager moves to item 1,
     * showing "2/3". On item 2 the score is stored, then countScore runs and the activity
     * finishes.
     */
    public void nextProblem(int score) {
        int index=viewPager.getCurrentItem();
        // Answering a page again after going back overwrites that page's earlier score.
        scores[index]=score;
        if (index < list.size() - 1) {
            viewPager.setCurrentItem(index+1, true);
            title_num_tv.setText(index+2+"/"+list.size());
            question_back_tv.setVisibility(View.VISIBLE);
        } else {
            // 题目做完结束，跳转到答案页面
            countScore();
            finish();
        }

    }

    /**
     * 统计总体的分值
     */
    public void countScore() {
        // 先新建map，统计每一个组的分值总和(key,value)-->(组名，分值)
        Map<String, Integer> allcount = new HashMap<String, Integer>();

        // scores位问题的数目，分值，将题目对应的分值放在对应问题的组别中去
        for (int i = 0; i < scores.length; i++) {
            // 对应的问题
            PatTestQuestVo bean=list.get(i);
            // 获取组名
            String groupName = bean.getQuestGroup();
            // 获取对应问题的分值
            int score = scores[i];
            // 如果map中包含了所计算的组别直接将它的成绩和分值加在一块再装进去
            if (allcount.containsKey(groupName)) {
                // 分值累加
                int oldscore = allcount.get(groupName);
                // Scores add up per group name. Groups X, Y, X with scores 1, 4, 2 give {X=3,
                // Y=4}. An unanswered slot adds 0.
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
        bundle.putSerializable("map", myMap);
        bundle.putString("str", testId);
        // The answer page receives the group totals under "map" and the test id under "str";
        // nextProblem finishes this activity right after.
        ActivityUtile.startActivityCommon(HealthQuestionAnswerActivity.class, bundle);

    }
    /**
     * Pages follow the list order, so a pager position is also the index into list and scores.
     */
    private ArrayList<BasePager> getTab(List<PatTestQuestVo> list){
        ArrayList<BasePager> listPager = new ArrayList<BasePager>();
        for (int i = 0; i < list.size(); i++) {
            listPager.add(new HealthPager(this, list.get(i)));
        }
        return listPager;
    }
    
}
