/*
 * Lets the user send a written opinion about one hospital, whose id arrives as the "str" extra;
 * without it the screen closes. The bar text button checks that the detail field has text, shows
 * the waiting dialog and sends the hospital id, the user id and the text through
 * HosAdviceAddManager. onBack dismisses the dialog for every reply, closes the screen on success
 * and shows a message on failure.
 */
package com.pellevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.manage.HosAdviceAddManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.hosptial.HosAdviceAddData;
import com.pellevo.dialog.DialogUtils;

/**
 * 就诊意见
 */
public class HosYJJYActivity extends ActionBarCommonrTitle {
    private EditText add_title_name_et,
            add_title_detail_et;

    private HosAdviceAddManager manager;
    /**
     * The hospital id from the intent; it is sent with every submit.
     */
    private String hosId;
    private LoingUserBean user;

    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjjy_add);

        Intent it = getIntent();
        if (it == null) {
            finish();
        } else {
            hosId = it.getStringExtra("str");
            // A null or empty id closes the screen before any setup runs, so submit never sends an
            // empty hospital id.
            if (TextUtils.isEmpty(hosId)) {
                finish();
            } else {
                initdata();
                findView();
                initTitleView();
            }
        }
    }

    private void initdata() {
        user = mainApplication.getUser_2();
        // The waiting dialog is created with its own message resource and is shown only while a
        // submit is in flight.
        dialog = DialogUtils.createWaitingDialog(this, R.string.dlg_waiting_order_tv);
        manager = new HosAdviceAddManager(this);
    }

    private void findView() {
        add_title_name_et = (EditText) findViewById(R.id.add_title_name_et);
        add_title_detail_et = (EditText) findViewById(R.id.add_title_detail_et);
    }

    private void initTitleView() {
        setActionTtitle(R.string.hos_yjjy);
        showBack();
        showRightvBtn(R.string.hos_yjjy_comit);
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.bar_btn_tv:
                String detail = add_title_detail_et.getText().toString();
                // Only the detail field is checked: if it is empty a toast asks for the full
                // message and no request is sent.
                if (TextUtils.isEmpty(detail))
                    ToastUtils.showToast(R.string.toast_check_all_message);
                else {
                    dialog.show();
                    // Appending "" turns the user id into the string form the manager takes.
                    manager.setData(hosId, user.getYhid() + "", detail);
                    manager.doRequest();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBack(int what, int extra1, int extra2, Object obj) {
        // The dialog is dismissed first so it never stays open, whatever the reply code.
        dialog.dismiss();
        switch (what) {
            case 100:
                ToastUtils.showToast(R.string.patfriend_add_title_success);
                // On success the screen closes; on the failure codes it stays open so the text can
                // be sent again.
                finish();
                break;
            case 102:
                // A failure reply without an object shows nothing.
                if (obj != null) {
                    HosAdviceAddData data = (HosAdviceAddData) obj;
                    ToastUtils.showToast(data.msg);
                }
                break;
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);
                break;

            default:
                break;
        }
    }
}
