/*
 * Shows one news item's title, date, source and HTML body. The item comes as a serializable "bean"
 * extra, and the screen closes when it is missing. initData configures the request with the news
 * id and the current hospital's id, or an empty id when there is no hospital. setReload starts the
 * request, and onBack either fills the views or shows an error and calls failuer.
 */
package com.pellevo.activity.information;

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

public class InformationDetailActivity extends ActionBarCommonrTitle {


    private TextView information_title_tv, information_date_tv, information_source_tv;
    private WebView information_webview;

    private InformationDetailDataManager manager;
    private HosNewsVo bean;

    /**
     * Optional; null sends an empty hospital id.
     */
    private HospitalListResult hosbean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        showBack();
        setActionTtitle(R.string.information_detail_text);

        initData();
        findView();
        // Runs after findView, so the text views and WebView exist when the response arrives in
        // onBack.
        setReload();
    }

    private void initData() {
        Intent intent = this.getIntent();
        if (intent == null) {
            finish();
        } else {
            bean = (HosNewsVo) intent.getSerializableExtra("bean");
            if (bean == null) {
                finish();
            } else {
                hosbean = mainApplication.getHos();
                manager = new InformationDetailDataManager(this);

                if(hosbean != null){
                    manager.setData(bean.getNewsId(),hosbean.getYyid());
                } else {
                    manager.setData(bean.getNewsId(),"");
                }


            }
        }


    }

    @Override
    protected void setReload() {
        // 没有资讯数据时页面已关闭，不再请求
        if (manager != null) {
            manager.doRequest();
        }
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
    public void onBack(int what, int arg1, int arg2, Object obj) {

        switch (what) {
            case 100:
                // 成功，显示资讯详情
                InformationDetailData data = (InformationDetailData) obj;


                information_title_tv.setText(data.obj.getNewsTitle());


                // A missing time shows a fixed placeholder string instead of a formatted date.
                if (data.obj.getHotTime() != null) {
                    information_date_tv.setText(DateUtil.getTimeYMDHM(data.obj.getHotTime()));
                } else {
                    information_date_tv.setText(R.string.information_detail_time);
                }

                if(data.obj.getHosName() != null){
                    // The source label is the fixed prefix followed by the hospital name. With no
                    // name, a separate full string is used.
                    information_source_tv.setText(getResources().getString(R.string.information_detail_source)+data.obj.getHosName());
                } else {
                    information_source_tv.setText(getResources().getString(R.string.information_detail_source_null));
                }

                // The prepended style makes every image in the body fill the WebView width with no
                // border. The base URL is null, so the body is loaded with no base for relative
                // links.
                information_webview.loadDataWithBaseURL(null, "<style>img{border:0;width:100%;}</style>"+ data.obj.getNewsContent(), "text/html", "utf-8", null);


                showWait();

                break;
            case 102:
                // 加载失败
                InformationDetailData errorData = (InformationDetailData) obj;
                ToastUtils.showToast(errorData.msg);
                failuer();
                break;
            case 110:
                // 网络错误或服务器数据错误
                ToastUtils.showToast(R.string.toast_network_error);
                failuer();
                break;
        }
    }
}
