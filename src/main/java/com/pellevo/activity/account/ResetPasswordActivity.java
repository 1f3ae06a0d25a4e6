/*
 * Resets the password for the phone number passed in the launching intent under "str". The user
 * first asks for an SMS code through the TimeButton callback getCode, then enters the code and the
 * new password twice and confirms. Both the captcha request and the reset request report to the
 * one onBack method, told apart by the what code and by the type each case casts to. Confirmation
 * is refused until onBack has seen what 1, which sets codeSent.
 */
package com.pellevo.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.manage.CaptchaDataManager;
import com.pellevo.appNet.manage.ResetPasswordDataManager;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.appNet.source.account.ResetPasswordData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.view.TimeButton;

public class ResetPasswordActivity extends
        ActionBarCommonrTitle implements TimeButton.OnCode {
    private String phone;

    private EditText msgEt, passwordOneEt, passwordTwoEt;

    /**
     * Set to true only in onBack case 1 and never cleared, so a later failed code request does not
     * lock the confirm button again.
     */
    private boolean codeSent;

    private ResetPasswordDataManager resetPasswordDataManager;

    private Dialog dialog;

    /**
     * Created lazily on the first getCode call. resetPasswordDataManager, by contrast, is built in
     * onCreate.
     */
    private CaptchaDataManager captchaDataManager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        Intent it = getIntent();
        if (it == null) {
            finish();
            return;
        }
        // The phone number is required: a missing intent or an empty extra closes the screen
        // before any view is bound, so the later code never sees a null phone.
        phone = it.getStringExtra("str");
        if (android.text.TextUtils.isEmpty(phone)) {
            finish();
            return;
        }

        msgEt = (EditText) findViewById(R.id.phone_msg_et);
        passwordOneEt = (EditText) findViewById(R.id.phone_password_one_et);
        passwordTwoEt = (EditText) findViewById(R.id.phone_password_two_et);
        TimeButton timeBtn = (TimeButton) findViewById(R.id.phone_code_btn);
        // Registers this activity as the button's OnCode listener, which is where getCode is
        // defined.
        timeBtn.init(this);

        findViewById(R.id.phone_confirm_btn).setOnClickListener(this);

        setActionTtitle(R.string.phone_title);

        showBack();

        dialog = DialogUtils.createWaitingDialog(this);

        resetPasswordDataManager = new ResetPasswordDataManager(this);
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.phone_confirm_btn:
                String pwdOne = passwordOneEt.getText().toString();
                String pwdTwo = passwordTwoEt.getText().toString();
                String code = msgEt.getText().toString();
                // Checks run in order and only the first failure is shown. For example, a code was
                // sent and filled in but the password is "12345": its length of 5 is below 6, so
                // the password error toast appears and the mismatch check is never reached.
                if (!codeSent) {
                    ToastUtils.showToast(R.string.toast_phone_code_error);
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(R.string.toast_code_error);
                } else if (TextUtils.isEmpty(pwdOne) || pwdOne.length() < 6) {
                    ToastUtils.showToast(R.string.toast_passwprd_error);
                } else if (!pwdOne.equals(pwdTwo)) {
                    ToastUtils.showToast(R.string.toast_password_difference);
                } else {
                    // Shown only here. onBack dismisses it on every callback.
                    dialog.show();
                    resetPasswordDataManager.setData(phone, pwdOne, code);
                    resetPasswordDataManager.doRequest();
                }
                break;
        }
    }

    @Override
    public boolean getCode() {
        if (captchaDataManager == null) {
            captchaDataManager = new CaptchaDataManager(this);
        }
        // Sends the phone with fixed arguments. The method returns true at once, and the request's
        // outcome arrives later in onBack as what 1 or 2.
        captchaDataManager.setData(phone, "4", "3", "", "");
        captchaDataManager.doRequest();
        return true;
    }


    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // Runs for every what code, including the captcha results, for which no dialog was shown.
        dialog.dismiss();
        switch (what) {
            case 1: {
                codeSent = true;
                break;
            }
            case 2: {
                // A null obj means there was no parsed reply, so a generic network message is
                // shown instead of the server's msg.
                ToastUtils.showToast(obj == null ? getString(R.string.toast_network_error) : ((CaptchaData) obj).msg);
                break;
            }
            case 5: {
                ToastUtils.showToast(R.string.toast_reset_password_complete);
                finish();
                break;
            }
            case 6: {
                if (obj == null) {
                    ToastUtils.showToast(R.string.toast_network_error);
                    // Returning here has the same effect as the break, since nothing follows the
                    // switch.
                    return;
                }
                ResetPasswordData data = (ResetPasswordData) obj;
                ToastUtils.showToast(data.msg);
                break;

            }
        }
    }

}
