/*
 * Shows the result of one health questionnaire whose test id arrives under "str". With no "map"
 * extra it fetches the saved answer; with a SerializableMap of answers it submits them and shows
 * the returned result. After a successful submission it leaves a PatTestTable, stamped with the
 * current time, in the application. HealthQuestionActivity reads that table in onResume to update
 * the matching row.
 */
package com.pellevo.activity.account.healthquestion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.manage.PatTestAnswerVoListDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.PatTestAnswerVo;
import com.pellevo.appNet.parameters.in.PatTestTable;
import com.pellevo.appNet.parameters.in.SerializableMap;
import com.pellevo.appNet.source.question.PatTestAnswerVoListData;

import java.util.Date;

/**
 * 健康问卷 结果
 */
public class HealthQuestionAnswerActivity extends ActionBarCommonrTitle {

    private TextView health_result_tv, health_result_detail_tv, health_result_advice_tv;

    private String questionid;
    private LoingUserBean user;

    private PatTestAnswerVoListDataManager manager;

    /**
     * Null means view-only mode; non-null holds the answers to submit.
     */
    private SerializableMap serializableMap;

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

        // user is not null-checked and is dereferenced when the request is set up below.
        user = mainApplication.getUser_2();

        setActionTtitle(R.string.health_question_title);
        showBack();
        findView();
        initData();

        // The first argument selects the request: "apppattestanswerinfo" reads a stored result,
        // and "appaddpattestanswer" posts the answer map.
        if (serializableMap == null) {
            manager.setData("apppattestanswerinfo", user.getYhid() + "", questionid);
        } else {
            manager.setData("appaddpattestanswer", user.getYhid() + "", questionid, serializableMap.getMap());
        }
        setReload();
    }


    private void findView() {
        health_result_tv = (TextView) findViewById(R.id.health_result_tv);
        health_result_detail_tv = (TextView) findViewById(R.id.health_result_detail_tv);
        health_result_advice_tv = (TextView) findViewById(R.id.health_result_advice_tv);
    }

    private void initData() {
        manager = new PatTestAnswerVoListDataManager(this);
    }


    /**
     * 进入页面重现 布局
     */
    @Override
    protected void setReload() {
        manager.doRequest();
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 100: {
                // getList returns a single PatTestAnswerVo here, whose three texts fill the three
                // result views.
                PatTestAnswerVo answer = ((PatTestAnswerVoListData) obj).getList();
                health_result_tv.setText(answer.getResultText());
                health_result_detail_tv.setText(answer.getResultContent());
                health_result_advice_tv.setText(answer.getResultAdvice());
                // 需要设置时间
                if (serializableMap != null) {
                    PatTestTable table = new PatTestTable();
                    // The time is taken from the device clock at the moment the reply arrives, not
                    // from the server.
                    table.setLastAnswerTime(new Date());
                    table.setTestId(questionid);
                    mainApplication.testTable = table;
                }
                showWait();
                break;
            }
            case 102: {
                PatTestAnswerVoListData data = (PatTestAnswerVoListData) obj;
                ToastUtils.showToast(data.msg);
                failuer();
                break;
            }
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);
                failuer();
                break;
        }
    }
}
