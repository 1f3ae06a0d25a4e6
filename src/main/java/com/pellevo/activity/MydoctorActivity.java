/*
 * Lists the signed-in user's doctors in a pull-to-refresh list with load-more turned off. The list
 * request is set up with the user id and an empty second value, and a reply with code 100 passes
 * the doctors to the adapter. Tapping a row opens that doctor's page. The header row opens
 * CaseActivity, and the bar icon starts the add-doctor flow by setting the application's isAddDoc
 * flag and opening a department or hospital picker. A doctor sent back through onNewIntent is
 * appended to the list, and leaving the screen clears isAddDoc.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.MyDocAdapter;
import com.pellevo.appNet.manage.MyDocDataManager;
import com.pellevo.appNet.parameters.in.DocInfo;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.doc.MyDocListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.List;

/**
 *我的医生
 */
public class MydoctorActivity extends ActionBarCommonrTitle implements LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {

    private LoadMoreList list_lv = null;
    private RelativeLayout my_doc_rl = null;
    private MyDocDataManager mydocDataManager;
    private MyDocAdapter mydocAdapater = null;

    /**
     * The signed-in user; its getYhid keys the list request.
     */
    private LoingUserBean user;

    /**
     * The application's current hospital; if it is null, adding a doctor starts from hospital
     * selection.
     */
    private HospitalListResult hosbean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydoctor);
        setActionTtitle(R.string.mydoctor);
        showBack();
        showRightvView(R.drawable.mydoc_adddoc);
        initData();
        findView();
    }

    private void initData() {
        user = mainApplication.getUser_2();
        hosbean = mainApplication.getHos();
        mydocDataManager = new MyDocDataManager(this);
        mydocAdapater = new MyDocAdapter(this);
    }

    private void findView() {
        list_lv = (LoadMoreList) findViewById(R.id.list_lv);
        my_doc_rl = (RelativeLayout) findViewById(R.id.my_doc_rl);

        my_doc_rl.setOnClickListener(this);
        list_lv.setAdapter(mydocAdapater);
        // This activity receives the refresh and load callbacks, and the swipe layout drives the
        // pull gesture.
        list_lv.setStart(this,
                (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
                true);
        // Load-more is off, so the list changes only through a refresh.
        list_lv.setisLoadMore(false);
        list_lv.setOnItemClickListener(this);

        requstData();
    }

    private void requstData() {
        // The query is set once; later reloads and page calls reuse it.
        mydocDataManager.setData(user.getYhid(), "");
        setReload();
    }

    @Override
    protected void setReload() {
        mydocDataManager.doRequest();
    }

    @Override
    public void onBack(int what, int extra1, int extra2, Object obj) {
        switch (what) {
            case 100:
                List<DoctorVo> list = ((MyDocListData) obj).list;
                mydocAdapater.setData(list);
                showWait();
                break;
            case 102:
                ToastUtils.showToast(((MyDocListData) obj).msg);
                // Both failure paths call nextPageBack, the counterpart of nextPage in
                // OnRenovationStart.
                mydocDataManager.nextPageBack();
                failuer();
                break;
            case 110: // 网络错误
                ToastUtils.showToast(R.string.toast_network_error);
                mydocDataManager.nextPageBack();
                failuer();
                break;
            default:
                break;
        }
        // Completion is signalled after every reply code, including ones the switch ignores, so
        // the refresh indicator always ends.
        list_lv.OnRenovationComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions outside the adapter's list are ignored.
        if (position >= 0 && position < mydocAdapater.mList.size()) {
            DocInfo docInfo = mydocAdapater.mList.get(position).getDocInfo();
            // The first entry of the doctor's getYyysList is opened, after copying the did from
            // DocInfo into it.
            YyghYyysVoV2 doc = (YyghYyysVoV2) mydocAdapater.mList.get(position).getYyysList().get(0);
            doc.setDid(docInfo.getDid());
            ActivityUtile.docWZ(doc, this);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh only resets the manager's page.
        mydocDataManager.resetPage();
    }

    @Override
    public void OnRenovationStart() {
        mydocDataManager.nextPage();
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.my_doc_rl://与我相关
                ActivityUtile.startActivityCommon(CaseActivity.class);
                break;
            case R.id.bar_btn_iv://添加我的医生
                // isAddDoc is set before leaving and is cleared again in back().
                mainApplication.isAddDoc = true;
                if (hosbean != null)
                    ActivityUtile
                            .departList(hosbean, this,
                                    SelectDepartmentActivity.class);
                else
                    ActivityUtile
                            .startActivityCommon(SelectHospitalActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without a "bean" DoctorVo leaves the list unchanged.
        DoctorVo doctorVo = (DoctorVo) intent.getSerializableExtra("bean");
        if (doctorVo != null)
            mydocAdapater.appentToList(doctorVo);
    }

    @Override
    protected void back() {
        // Clearing the flag here ends the add-doctor flow when this screen is left.
        super.back();
        mainApplication.isAddDoc = false;
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through back() so isAddDoc is cleared on that path too.
        back();
    }
}
