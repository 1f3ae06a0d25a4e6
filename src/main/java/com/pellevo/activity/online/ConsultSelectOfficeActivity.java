/*
 * Lists departments fetched from the "appgbdeptList" service and routes a tap to one of two
 * consult screens. The mode comes from the flags mainApplication.isAddConsu and isSeeConsu, shared
 * across the app. onBack reads isSeeConsu to decide whether to append an extra entry, onItemClick
 * reads both flags to choose the target, and back() clears both. onCreate must create adapterList
 * and dataManager before setReload sends the first request, because the response arrives in onBack
 * and is written into adapterList.
 */
package com.pellevo.activity.online;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.SelectDepartAdapter;
import com.pellevo.appNet.manage.SearchDepartDataManager;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.out.AddConsultBean;
import com.pellevo.appNet.source.hosptial.SearchDepartListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.List;

public class ConsultSelectOfficeActivity extends ActionBarCommonrTitle
        implements AdapterView.OnItemClickListener {

    private SelectDepartAdapter adapterList;
    private SearchDepartDataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view_renovation);
        setActionTtitle(R.string.register_select_depart);
        showBack();

        LoadMoreList listLv = (LoadMoreList) findViewById(R.id.list_lv);
        listLv.setStart(null,
                (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
                false);
        listLv.setOnItemClickListener(this);

        adapterList = new SelectDepartAdapter(this);
        listLv.setAdapter(adapterList);
        dataManager = new SearchDepartDataManager(this);
        dataManager.setService("appgbdeptList");

        // The first load goes through setReload, which only sends again the request already set up
        // on dataManager.
        setReload();
    }

    @Override
    public void setReload() {
        dataManager.doRequest();
    }

    @Override
    protected void back() {
        super.back();
        // Both mode flags are cleared on leaving, so a later entry to this screen has neither mode
        // unless the caller sets one again.
        mainApplication.isAddConsu = false;
        mainApplication.isSeeConsu = false;
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 100:
                SearchDepartListData data = (SearchDepartListData) obj;
                List<SearchDepartResult> list = data.list;
                // In see-consult mode an entry with only a department name, and no code from this
                // class, is added to the response list itself, so it appears as the last row.
                if (mainApplication.isSeeConsu) {
                    SearchDepartResult addbean = new SearchDepartResult();
                    addbean.setDeptName("所有科室");
                    list.add(addbean);
                }
                adapterList.setList(list);
                showWait();
                break;
            case 102:
                SearchDepartListData faildata = (SearchDepartListData) obj;
                ToastUtils.showToast(faildata.msg);
                failuer();
                break;
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);
                failuer();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row position indexes straight into the adapter's list, which includes the appended
        // entry when there is one.
        SearchDepartResult office = adapterList.mList
                .get(position);
        // The two flags are checked separately, and each branch builds its own Bundle and finishes
        // this screen after starting the next one.
        if (mainApplication.isAddConsu) {
            AddConsultBean addBean = new AddConsultBean();
            addBean.setDeptCode(office.getDeptCode());
            addBean.name = office.getDeptName();

            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", addBean);
            ActivityUtile.startAcctivity(AddConsultActivity.class, bundle, null);
            finish();
        }
        if (mainApplication.isSeeConsu) {
            Bundle bundle = new Bundle();
            // The whole SearchDepartResult is passed on, so a tap on the appended entry sends an
            // object with only its name set here.
            bundle.putSerializable("seebean", office);
            ActivityUtile.startAcctivity(ConsultOnlineActivity.class, bundle,
                    null);
            finish();
        }
    }

}
