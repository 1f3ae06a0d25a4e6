/*
 * Lists doctors for one department, or a recommended list when no department is passed, and lets a
 * user favourite the department. The intent supplies a required "str" value and an optional Depart
 * "bean". initData sets up HosDataManager for one of two services to match, and sets isSpecialist.
 * onItemClick takes the doctor's first schedule record and routes by mainApplication.isAddDoc and
 * isSpecialist. The title-bar button toggles the favourite through CollectAddDataManager or
 * CollectDeleteDataManager and shows a waiting dialog, which onBack dismisses on every callback.
 */
package com.pellevo.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.account.mydoc.MydoctorActivity;
import com.pellevo.activity.doc.DiseaseAfterActivity;
import com.pellevo.adapter.DocSelectAdapter;
import com.pellevo.appNet.manage.CollectAddDataManager;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.HosDataManager;
import com.pellevo.appNet.parameters.in.DocInfo;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.hosptial.HosListData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

/**
 * 选择医生页面
 *
 */
public class DocSelectActivity extends ActionBarCommonrTitle implements
        AdapterView.OnItemClickListener {
    private LoadMoreList listLv;
    private DocSelectAdapter adapter;
    private HosDataManager manager;

    private SearchDepartResult.Depart bean;

    private CollectAddDataManager addManager;
    private CollectDeleteDataManager deleteManager;

    /**
     * Value of the intent's "str" extra. It is required, and it is passed unchanged to the list
     * request and the favourite-add request.
     */
    private String str;
    private Dialog dialog;
    private LoingUserBean user;
    /**
     * True only when no department bean was supplied. It makes a tap open docWZ after a login
     * check instead of docScheme.
     */
    private boolean isSpecialist;
    /**
     * Id of the department's favourite record, or empty when the department is not a favourite;
     * OnItemClick uses emptiness to choose between add and delete.
     */
    private String favoriteId;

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
            // A missing or empty "str" closes the screen. The bean may be null, which selects the
            // recommended-list mode.
            if (TextUtils.isEmpty(str)) {
                finish();
            } else {
                bean = (SearchDepartResult.Depart) it
                        .getSerializableExtra("bean");
                showBack();
                listLv = (LoadMoreList) findViewById(R.id.list_lv);
                adapter = new DocSelectAdapter(this);
                listLv.setAdapter(adapter);
                // initData must run before setReload because it creates manager and the dialog
                // that onBack dismisses.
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
        // The user cached here is read again in OnItemClick before the add request, so a login
        // made later is picked up.
        user = mainApplication.getUser_2();
        manager = new HosDataManager(this);
        listLv.setOnItemClickListener(this);

        addManager = new CollectAddDataManager(this);
        deleteManager = new CollectDeleteDataManager(this);
        dialog = DialogUtils.createWaitingDialog(this);
        listLv.setStart(null,
                (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
                false);
        if (bean == null) {
            isSpecialist = true;
            manager.setData("apprecommendinfolist", str, "3");
            setActionTtitle(R.string.main_11);
        } else {

            manager.setDataDep("appdoclistv2", str, bean.getKsid(), "3");
            // Outside add-doctor mode the request also sets the need-scheme option to "Y"; in
            // add-doctor mode it is left unset.
            if (!mainApplication.isAddDoc) {
                manager.setDataNeedScheme("Y");
            }

            setActionTtitle(R.string.register_select_doctor);
            // A non-empty stored favourite id shows the checked icon and seeds favoriteId; a null
            // or empty one shows the plain icon and sets favoriteId to "".
            if (bean.getDeptFavId() != null
                    && !TextUtils.isEmpty(bean.getDeptFavId())) {
                showRightvView(R.drawable.collect_dep_check);
                favoriteId = bean.getDeptFavId();
            } else {
                showRightvView(R.drawable.collect_dep);
                favoriteId = "";
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions past the last message are ignored. For example, with 5 messages, positions 5
        // and above do nothing.
        if (position <= adapter.messages.size() - 1) {
            DoctorVo doctorVo = adapter.messages.get(position);
            DocInfo docInfo = doctorVo.getDocInfo();
            // In add-doctor mode a doctor without DocInfo cannot be added and only gets a toast.
            if (mainApplication.isAddDoc && docInfo == null) {
                ToastUtils.showToast(R.string.toast_add_doc_error);
            } else {
                // Only the doctor's first schedule record is used, and it receives the DocInfo's
                // did when there is one.
                YyghYyysVoV2 doc = doctorVo.getYyysList().get(0);
                if (docInfo != null) {
                    doc.setDid(docInfo.getDid());
                }
                if (mainApplication.isAddDoc) {
                    // The doctor-patient status decides the outcome: "1" opens MydoctorActivity,
                    // "0" shows the relation toast, and any other value starts
                    // DiseaseAfterActivity with the whole DoctorVo.
                    if (doc.getDocPatStatus().equals("1")) {
                        ActivityUtile.startActivityCommon(MydoctorActivity.class);
                    } else if (doc.getDocPatStatus().equals("0")) {
                        ToastUtils.showToast(R.string.doc_yswz_relation);
                    } else {
                        ActivityUtile.startAddDoc(DiseaseAfterActivity.class,
                                doctorVo);

                    }
                } else {
                    if (isSpecialist) {
                        if (mainApplication.getUser_2() == null) {
                            ToastUtils.showToast(R.string.toast_login_error);
                            ActivityUtile
                                    .startActivityCommon(LoginActivity.class);
                        } else {
                            ActivityUtile.docWZ(doc, this);
                        }
                    } else {
                        ActivityUtile.docScheme(doc, this);
                    }
                }
            }

        }
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // The dialog is dismissed first on every callback, list results included, since it is
        // shown before each favourite request.
        dialog.dismiss();
        switch (what) {
            case 100:
                HosListData data = (HosListData) obj;
                adapter.setData(data.list);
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
            case 23:
                // After a successful add, the icon, favoriteId and the bean's favourite id are
                // updated together; the new id is the returned numeric id turned into text. The
                // bean is then stored in mainApplication.depart and isCollectChange is set.
                showRightvView(R.drawable.collect_dep_check);
                CollectAddData adddata = (CollectAddData) obj;
                favoriteId = adddata.obj.getId() + "";
                ToastUtils.showToast(R.string.collect_success);
                bean.setDeptFavId(favoriteId);
                mainApplication.depart = bean;
                mainApplication.isCollectChange = true;
                break;
            case 24:
                // A null result is reported as a network error; otherwise the message carried in
                // the CollectAddData is shown.
                if (obj == null) {
                    ToastUtils.showToast(R.string.toast_network_error);
                } else {
                    CollectAddData failuerAdd = (CollectAddData) obj;
                    ToastUtils.showToast(failuerAdd.msg);
                }
                break;
            case 21:
                // Removal sets favoriteId to "", so the next button press sends an add request
                // again.
                favoriteId = "";
                showRightvView(R.drawable.collect_dep);
                ToastUtils.showToast(R.string.collect_cancel_success);
                bean.setDeptFavId(favoriteId);
                mainApplication.depart = bean;
                mainApplication.isCollectChange = true;
                break;
            case 22:
                if (obj == null) {
                    ToastUtils.showToast(R.string.toast_network_error);
                } else {
                    CollectDeleteData failureDelete = (CollectDeleteData) obj;
                    ToastUtils.showToast(failureDelete.msg);
                }
                break;
        }
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.bar_btn_iv:
                if (mainApplication.getUser_2() == null) {
                    ToastUtils.showToast(R.string.toast_login_error);
                    ActivityUtile.startActivityCommon(LoginActivity.class);
                } else {
                    // An empty favoriteId sends an add request with the user id, the department id
                    // and str; otherwise the stored favourite id is deleted.
                    if (TextUtils.isEmpty(favoriteId)) {
                        dialog.show();
                        user = mainApplication.getUser_2();
                        addManager.setData(user.getYhid(), "4", bean.getKsid()
                                        + "", str,
                                bean.getKsid());
                        addManager.doRequest();
                    } else {
                        dialog.show();
                        deleteManager.setData(favoriteId);
                        deleteManager.doRequest();
                    }
                }
                break;
        }
    }

}
