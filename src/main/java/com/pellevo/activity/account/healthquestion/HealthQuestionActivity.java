/*
 * Lists the user's health questionnaires in a pull-to-refresh list without load-more paging. The
 * list is fetched through PatTestTableListDataManager on create, on reload and on swipe refresh.
 * onBack fills the adapter or shows an error, then ends the refresh indicator. Row taps arrive in
 * OnClick with a type that opens either the questionnaire or its result, passing the test id under
 * "str". On resume, a PatTestTable left in the application by the result screen is merged into the
 * adapter and then cleared.
 */
package com.pellevo.activity.account.healthquestion;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.AdapterInterfaceWithType;
import com.pellevo.adapter.HealthQuestionAdapter;
import com.pellevo.appNet.manage.PatTestTableListDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.PatTestTable;
import com.pellevo.appNet.source.question.PatTestTableListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

/**
 * 健康问卷
 */
public class HealthQuestionActivity extends ActionBarCommonrTitle implements LoadMoreList.OnRenovationBack, AdapterInterfaceWithType {

    private LoadMoreList listview;

    private HealthQuestionAdapter adapter;

    private PatTestTableListDataManager manager;

    private LoingUserBean user;

    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_question);

        setActionTtitle(R.string.health_question_title);
        showBack();
        user = mainApplication.getUser_2();
        findView();
        initData();
        // With no user, setData is skipped, but setReload still sends the request.
        if (user != null) {
            manager.setData(user.getYhid() + "");
        }
        setReload();
    }

    @Override
    protected void setReload() {
        manager.doRequest();
    }

    private void initData() {
        manager = new PatTestTableListDataManager(this);
        adapter = new HealthQuestionAdapter(this, this);
        listview.setAdapter(adapter);
    }

    private void findView() {
        listview = (LoadMoreList) findViewById(R.id.list_lv);
        // Registers this activity as the list's OnRenovationBack callback, which supplies
        // onRefresh and OnRenovationStart.
        listview.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), true);
        //健康问卷没有加载更多
        listview.setisLoadMore(false);
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {

        switch (what) {
            case 100: {
                PatTestTableListData data = (PatTestTableListData) obj;
                adapter.setList(data.list);
                showWait();
                break;
            }
            case 102: {
                PatTestTableListData data = (PatTestTableListData) obj;
                ToastUtils.showToast(data.msg);
                failuer();
                break;
            }
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);
                failuer();
                break;
        }
        // Runs after every what code, including ones not handled above, so the refresh indicator
        // always stops.
        listview.OnRenovationComplete();
    }

    @Override
    public void onRefresh() {
        manager.doRequest();
    }

    @Override
    public void OnRenovationStart() {

    }

    @Override
    public void OnClick(int index, int type) {
        // The index is taken as a direct position in the adapter's list.
        PatTestTable bean = adapter.mList.get(index);
        if (type == 1) {
            // 1是做问卷
            Bundle bundle = new Bundle();
            bundle.putString("str", bean.getTestId());
            ActivityUtile.startActivityCommon(HealthQuestionDetailChangeActivity.class, bundle);
        } else if (type == 2) {
            // 2是查看结果
            Bundle bundle = new Bundle();
            bundle.putString("str", bean.getTestId());
            ActivityUtile.startActivityCommon(HealthQuestionAnswerActivity.class, bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 问卷做完了,我接收设置上时间
        if (mainApplication.testTable != null) {
            adapter.changeBean(mainApplication.testTable);
            mainApplication.testTable = null;
        }
    }
}
