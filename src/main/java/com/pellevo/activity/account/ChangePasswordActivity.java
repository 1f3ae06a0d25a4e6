/*
 * Lets a logged-in user change the password. onClick validates the three fields, shows a waiting
 * dialog and sends the user id with the old and new passwords through ResetpwdDataManager, whose
 * result comes back in onBack. onBack always dismisses the dialog first, then toasts the outcome
 * and closes the screen on success.
 */
package com.pellevo.activity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.appNet.manage.ResetpwdDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.account.FindpwdData;
import com.pellevo.dialog.DialogUtils;

/**修改密码*/
public class ChangePasswordActivity extends ActionBarTile implements View.OnClickListener {
	private ResetpwdDataManager manager;
	private Button sure_btn;
	private EditText old_password_et;
	private EditText new_password_et;
	private EditText confirm_new_password_et;
	private Dialog dialog;
    private LoingUserBean user;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		// initData must come before any click, because the request reads user. findView must come
		// before initListener, which sets a listener on sure_btn.
		initData();
		findView();
		initTitleView();
		initListener();
	}

	private void findView() {
		setActionVisibility(8);
		setActionVisibilityTwo(View.VISIBLE);
		sure_btn = (Button) findViewById(R.id.sure_btn);
		old_password_et = (EditText) findViewById(R.id.old_password_et);
		new_password_et = (EditText) findViewById(R.id.new_password_et);
		confirm_new_password_et = (EditText) findViewById(R.id.confirm_new_password_et);
		// The manager is built with this activity, which receives its results through onBack.
		manager = new ResetpwdDataManager(this);
		dialog = DialogUtils.createWaitingDialog(this);
	}
	
	private void initData() {
		 user = mainApplication.getUser_2();
	}

	private void initListener() {
		sure_btn.setOnClickListener(this);
	}

	private void initTitleView() {
		setCommonTitle(View.VISIBLE,View.VISIBLE, View.GONE, View.GONE);
		setTitleText(R.string.change_password);
		setBtnLeftOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure_btn:
			String oldpwd = old_password_et.getText().toString();
			String newpwd = new_password_et.getText().toString();
			String confirmpwd_et = confirm_new_password_et.getText().toString();
			
			// The checks run in this order, so one toast shows per click: any empty field first,
			// then a mismatch between new and confirm, then a new password under 6 characters. For
			// example, "abc12" with a matching confirm fails only the length check.
			if (TextUtils.isEmpty(oldpwd) || TextUtils.isEmpty(newpwd)
					|| TextUtils.isEmpty(confirmpwd_et)) {

				ToastUtils.showToast(R.string.toast_check_all_message);
            } else if(!newpwd.equals(confirmpwd_et)){
            	ToastUtils.showToast(R.string.toast_password_difference);
			}else if (newpwd.length() < 6) {
				ToastUtils.showToast(R.string.toast_passwprd_length_error);
			}else {
			    dialog.show();
				manager.setData(user.getYhid(), oldpwd, newpwd);
				manager.doRequest();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBack(int what, int extra1, int extra2, Object obj) {
		dialog.dismiss();
		switch (what) {
		case 100:
			
			// On 100 the FindpwdData succ flag decides the outcome: success toasts and closes the
			// screen, and failure shows the server's msg.
			boolean succ = ((FindpwdData) obj).succ;
			String msg = ((FindpwdData) obj).msg;
			if(succ){
				ToastUtils.showToast(R.string.change_password_succ);
				finish();
			}else{
				ToastUtils.showToast(msg);
			}

			break;

		case 102:
			FindpwdData data = (FindpwdData) obj;
			ToastUtils.showToast(data.msg);
			break;

		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			break;

		default:
			break;
		}
	}

}
