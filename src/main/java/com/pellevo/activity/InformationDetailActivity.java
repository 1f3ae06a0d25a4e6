/*
 * Shows one news article, which arrives as the "bean" extra. initData creates the detail request
 * with the article's id and the current hospital's getYyid, or an empty string when no hospital is
 * set. setReload sends that request, and onBack fills the title, date, source and HTML body on
 * success or shows a message and calls failuer on failure.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.manage.InformationDetailDataManager;
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.source.information.InformationDetailData;
import com.pellevo.utile.DateUtil;

/**
 * 新闻资讯详情
 */
public class InformationDetailActivity extends ActionBarCommonrTitle {
    /**
     * The article passed in; only its id is used, and the displayed values come from the loaded
     * detail.
     */
    private HosNewsVo bean;
    private TextView information_title_tv, // 标题
            information_date_tv, // 时间
            information_source_tv; // 来源
    private WebView information_webview;

    private InformationDetailDataManager manager;
    /**
     * The application's current hospital, which may be null.
     */
    private HospitalListResult hosbean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        showBack();
        setActionTtitle(R.string.information_detail_text);
        // finish() does not stop onCreate, so findView and setReload still run after an early
        // finish; the null check in setReload covers that case.
        initData();
        findView();
        setReload();
    }

    private void initData() {
        Intent it = getIntent();
        if (it == null) {
            finish();
        } else {
            bean = (HosNewsVo) it.getSerializableExtra("bean");
            // When the screen finishes here, manager stays null.
            if (bean == null)
                finish();
            else {
                hosbean = mainApplication.getHos();
                manager = new InformationDetailDataManager(this);
                // The request is scoped to the current hospital when there is one; otherwise an
                // empty hospital id is sent.
                if (hosbean != null)
                    manager.setData(bean.getNewsId(), hosbean.getYyid());
                else
                    manager.setData(bean.getNewsId(), "");
            }
        }
    }

    @Override
    protected void setReload() {
        // The request is skipped if initData finished the screen before creating the manager.
        if (manager != null)
            manager.doRequest();
    }

    private void findView() {
        information_title_tv = (TextView) findViewById(R.id.information_title_tv);
        information_date_tv = (TextView) findViewById(R.id.information_date_tv);
        information_source_tv = (TextView) findViewById(R.id.information_source_tv);
        information_webview = (WebView) findViewById(R.id.information_webview);
    }

    @Override
    protected void OnItemClick(int id) {

    }

    @Override
    public void onBack(int what, int extra1, int extra2, Object obj) {
        switch (what) {
            case 100:
                InformationDetailData data = (InformationDetailData) obj;
                information_title_tv.setText(data.obj.getNewsTitle());
                // A missing time shows a placeholder string instead of a formatted date.
                if (data.obj.getHotTime() != null)
                    information_date_tv.setText(DateUtil.getTimeYMDHM(data.obj.getHotTime()));
                else
                    information_date_tv.setText(R.string.information_detail_time);
                // The source label is prefixed to the hospital name, or a separate text is shown
                // when there is no name.
                if (data.obj.getHosName() != null)
                    information_source_tv.setText(getResources().getString(R.string.information_detail_source) + data.obj.getHosName());
                else
                    information_source_tv.setText(getResources().getString(R.string.information_detail_source_null));
                // The body is loaded as HTML in UTF-8 with about:blank as the base URL, so
                // relative links have no server to resolve against.
                information_webview.loadDataWithBaseURL("about:blank", data.obj.getNewsContent(),
                        "text/html", "utf-8", null);

                showWait();
                break;

            // Codes 102 and 110 both end in failuer, with either the server message or the network
            // error text.
            case 102:
                InformationDetailData data2 = (InformationDetailData) obj;
                ToastUtils.showToast(data2.msg);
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
