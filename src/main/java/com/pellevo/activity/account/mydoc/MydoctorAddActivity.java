/*
 * Collects a doctor and a free-text note from the user and submits them as a DocAddBean through
 * DocAddDataManager. The doctor comes either from the launch intent's "docbean" extra or, when
 * none was given, from a DoctorVo delivered later through onNewIntent after the user picks one via
 * hospital selection. The user's own details are copied into the bean once in onCreate, and the
 * doctor fields are copied whenever a doctor is known. On success the activity reopens
 * MydoctorActivity with the chosen DoctorVo and finishes. On failure it shows a toast and stays
 * open.
 */
package com.pellevo.activity.account.mydoc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.order.SelectHospitalActivity;
import com.pellevo.appNet.manage.DocAddDataManager;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.parameters.out.DocAddBean;
import com.pellevo.appNet.source.hosptial.DocAddData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;

public class MydoctorAddActivity extends ActionBarCommonrTitle {
    private EditText affairEt;
    private DocAddDataManager dataManager;
    private Dialog dialog;
    private DoctorVo doctorVo;
    private DocAddBean docAddBean = new DocAddBean();
    private TextView nameTv;
    private YyghYyysVoV2 bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydoctor_add);
        // initData must run before the check on bean below, because it is what reads the launch
        // extra.
        initData();
        setActionTtitle(R.string.add_doc_title);
        showBack();
        findViewById(R.id.add_doc_select_btn).setOnClickListener(this);
        findViewById(R.id.dco_add_submit_btn).setOnClickListener(this);
        nameTv = (TextView) findViewById(R.id.add_doc_name_tv);
        affairEt = (EditText) findViewById(R.id.add_doc_affair_ed);
        dataManager = new DocAddDataManager(this);
        dialog = DialogUtils.createWaitingDialog(this);
        LoingUserBean user = mainApplication.getUser_2();
        // 基本信息。预留
        docAddBean.setPatId(user.getYhid() + "");
        docAddBean.setYhxm(user.getYhxm());
        docAddBean.setYhxb(user.getYhxb());
        docAddBean.setFaceUrl(user.getYhtp());
        docAddBean.setBirthday(DateUtil.getTimeYMD(user.getBirthday()));
        // Without a launch doctor, these fields stay unset until onNewIntent fills them.
        if (bean != null) {
            bean.setDocPatStatus("0");
            docAddBean.setHosId(bean.getYyid());
            docAddBean.setDid(bean.getDid());
            docAddBean.setDocId(bean.getYsid().intValue());
            nameTv.setText(bean.getYsxm());
        }
    }

    private void initData() {
        Intent it = getIntent();
        if (it != null) {
            bean = (YyghYyysVoV2) it.getSerializableExtra("docbean");
        }
    }

    @Override
    protected void back() {
        super.back();
        mainApplication.isAddDoc = false;
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        doctorVo = (DoctorVo) intent.getSerializableExtra("bean");
        if (null != doctorVo) {
            // This uses the first entry of getYyysList, which must exist. The same fields as in
            // the launch path are copied, so a later pick overwrites an earlier one.
            YyghYyysVoV2 doc = doctorVo.getYyysList().get(0);
            doc.setDocPatStatus("0");
            docAddBean.setHosId(doc.getYyid());
            docAddBean.setDid(doc.getDid());
            docAddBean.setDocId(doc.getYsid().intValue());
            nameTv.setText(doc.getYsxm());
        }

    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.add_doc_select_btn:
                // 选择医生
                if (bean == null) {
                    mainApplication.isAddDoc = true;
                    ActivityUtile.startActivityCommon(SelectHospitalActivity.class);
                }
                break;
            case R.id.dco_add_submit_btn:
                // 提交
                String info = affairEt.getText().toString();
                // doctorVo is only set in onNewIntent; bean is set when a doctor is passed at launch.
                // Submitting with neither stops here, before the text check.
                if (doctorVo == null && bean == null) {
                    ToastUtils.showToast(R.string.toast_add_doc_one);
                } else if (TextUtils.isEmpty(info)) {
                    ToastUtils.showToast(R.string.toast_check_all_message);
                } else {
                    // The area id is a fixed value, not taken from the user or the doctor.
                    docAddBean.setCityAreaId("330101");// -----------地区
                    docAddBean.setRegInfo(info);
                    // 请您耐心等待
                    dialog.show();
                    dataManager.setData(docAddBean);
                    dataManager.doRequest();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // The dialog is dismissed first so that no result code leaves it open.
        dialog.dismiss();
        switch (what) {
            case 3:
                // 返回医生列表
                Bundle bundle = new Bundle();
                // doctorVo is null when the doctor came from the launch intent, and in that case
                // MydoctorActivity appends nothing.
                bundle.putSerializable("bean", doctorVo);
                mainApplication.isAddDoc = false;
                ActivityUtile.startAcctivity(MydoctorActivity.class, bundle, null);
                finish();
                break;
            case 4:
                // A null obj is treated as a network error. Otherwise the server message from
                // DocAddData is shown, and the form stays filled for another try.
                if (obj == null)
                    ToastUtils.showToast(R.string.toast_network_error);
                else
                    ToastUtils.showToast(((DocAddData) obj).msg);
                break;
            default:
                break;
        }
    }

}
