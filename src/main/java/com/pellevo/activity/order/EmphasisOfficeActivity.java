/*
 * Lists recommended departments from the "apprecommendinfolist" service for the intent's "str"
 * value and opens a department's doctor list on tap. onCreate closes the screen when "str" is
 * missing. Otherwise initData sets up the HosDataManager and setReload sends the request, and
 * onBack fills the adapter from the response's deplist. A tapped YyghYyks row is copied into a
 * SearchDepartResult.Depart, the department type that ActivityUtile.doctorList receives.
 */
package com.pellevo.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.EmphasisOfficeAdapter;
import com.pellevo.appNet.manage.HosDataManager;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.in.YyghYyks;
import com.pellevo.appNet.source.hosptial.HosListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

/**
 * 专家推荐科室页面
 *
 */

public class EmphasisOfficeActivity extends ActionBarCommonrTitle implements
        AdapterView.OnItemClickListener, LoadMoreList.OnRenovationBack {

    private LoadMoreList listLv;
    private EmphasisOfficeAdapter adapter;
    private HosDataManager manager;
    private String str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view);
        Intent it = getIntent();
        if (it == null) {
            finish();
        } else {
            str = it.getStringExtra("str");
            if (TextUtils.isEmpty(str)) {
                finish();
            } else {
                showBack();
                setActionTtitle(R.string.emphasis_title);
                listLv = (LoadMoreList) findViewById(R.id.list_lv);
                adapter = new EmphasisOfficeAdapter(this);
                listLv.setAdapter(adapter);
                initData();
                setReload();
            }

        }
    }

    @Override
    protected void setReload() {
        manager.doRequest();
    }

    private void initData() {
        manager = new HosDataManager(this);
        listLv.setOnItemClickListener(this);
        // The activity registers itself as the list's refresh callback, and load-more is switched
        // off for this list right after.
        listLv.setStart(this,
                (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
                false);
        listLv.setisLoadMore(false);
        // This is the service DocSelectActivity uses for its recommended doctors, here with "2" as
        // the last argument, and the result is read from deplist instead of list.
        manager.setData("apprecommendinfolist", str, "2");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The department id is stored as text by concatenating the ksid onto an empty string. The
        // favourite id is copied too, and DocSelectActivity reads it to choose its favourite icon.
        YyghYyks yyks = adapter.messages.get(position);
        SearchDepartResult.Depart bean = new SearchDepartResult.Depart();
        bean.setBzksid(yyks.getBzksid());
        bean.setKsid("" + yyks.getKsid());
        bean.setKsmc(yyks.getKsmc());
        bean.setDeptFavId(yyks.getDeptFavId());
        bean.setYyid(yyks.getYyid());

        ActivityUtile.doctorList(bean, yyks.getYyid(), this);
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 100:
                HosListData data = (HosListData) obj;
                adapter.setData(data.deplist);
                showWait();
                break;
            case 102:
                HosListData failuerData = (HosListData) obj;
                ToastUtils.showToast(failuerData.msg);
                failuer();
                break;
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);
                failuer();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void OnRenovationStart() {

    }
}
