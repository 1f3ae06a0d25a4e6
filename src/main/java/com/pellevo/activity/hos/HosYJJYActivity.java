/*
 * Lets the user submit free-text content for the item whose id arrives in the "str" extra, and
 * closes the screen at once when that id is missing or empty. onCreate prepares the waiting dialog
 * and the request manager before any click can use them. OnItemClick checks the detail text and
 * the login state, then shows the dialog and starts the request. onBack hides the dialog and
 * handles the result code.
 */
package com.pellevo.activity.hos;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.appNet.manage.HosAdviceAddManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.hosptial.HosAdviceAddData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;

public class HosYJJYActivity extends ActionBarCommonrTitle{

    /**
     * Required: non-empty for the screen to stay open, and sent with every submission.
     */
    private String adviceId;

    private EditText add_title_name_et,add_title_detail_et;

    private HosAdviceAddManager manager;
    private LoingUserBean user;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjjy_add);
        Intent intent = this.getIntent();
        if (intent == null) {
            finish();
        } else {
            adviceId = intent.getStringExtra("str");
            if (TextUtils.isEmpty(adviceId)){
                finish();
            } else {
                // Must run before any submit, because OnItemClick and onBack use the dialog and
                // manager it creates.
                initdata();
                findView();
                initTitleView();
            }
        }

    }


    private void initdata() {
        user = mainApplication.getUser_2();
        dialog = DialogUtils.createWaitingDialog(this, R.string.dlg_waiting_order_tv);
        manager = new HosAdviceAddManager(this);
    }

    private void findView() {
        add_title_name_et = (EditText) findViewById(R.id.add_title_name_et);
        add_title_detail_et = (EditText) findViewById(R.id.add_title_detail_et);

    }

    private void initTitleView() {
        super.setActionTtitle(R.string.hos_yjjy);
        super.showBack();
        super.showRightvBtn(R.string.hos_yjjy_comit);
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id){
            case R.id.bar_btn_tv:
                // 提交
                String content = add_title_detail_et.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(R.string.toast_check_all_message);
                } else {
                    // Login is checked again at submit time rather than trusting the user read in
                    // initdata, since the session may have changed while the screen was open.
                    if (mainApplication.getUser_2()==null){
                        ToastUtils.showToast(R.string.toast_login_error);
                        ActivityUtile.startActivityCommon(LoginActivity.class);
                    } else {
                        user = mainApplication.getUser_2();
                        dialog.show();
                        // The user id is turned into a string by appending "".
                        manager.setData(adviceId,user.getYhid()+"",content);
                        manager.doRequest();
                    }
                }
                break;
        }
    }



    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // Dismissed before the switch, so every code, including ones not listed, hides the waiting
        // dialog.
        dialog.dismiss();
        switch (what) {
            case 100:
                // ok
                ToastUtils.showToast(R.string.patfriend_add_title_success);
                // Only success closes the screen; on 102 or 110 the typed text stays so the user
                // can submit again.
                finish();
                break;
            case 102:
                // Code 102 may come without a payload, in which case no message is shown.
                if (obj != null) {
                    HosAdviceAddData resultData = (HosAdviceAddData) obj;
                    ToastUtils.showToast(resultData.msg);
                }
                break;
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);
                break;
        }
    }
}
