/*
 * Dialog that collects an age from a text field and a sex from two radio buttons, then hands both
 * to a DialogInterface as one string. Callers seed the sex through setData or show(int) before
 * display; onCreate checks the matching button, and onCheckedChanged keeps the sex field in step
 * with later taps. The confirm button validates the age and reports the combined value, while
 * show, dismiss and cancel also open or close the soft keyboard on the age field.
 */
package com.pellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;

/**
 * 输入年龄和选择性别
 */
public class DialogSelectSex extends Dialog implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
	private DialogInterface dialogInterface;
	private InputMethodManager imm;
	TextView titleTv;
	RadioGroup rg;
	RadioButton manRb, womanRb;
	TextView confirmTv;
	TextView cancelTv;
	EditText et;
	/**
	 * 1 for the man button and 2 for the woman button; any other value is shown as woman.
	 */
	int sex;

	public DialogSelectSex(Context context) {
		super(context, R.style.CommonDialog);
	}

	public void setData(DialogInterface dialogInterface, int sex) {
		this.dialogInterface = dialogInterface;
		this.sex = sex;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_sex);
		titleTv = (TextView) findViewById(R.id.dlg_title_tv);
		et = (EditText) findViewById(R.id.dlg_et);
		rg = (RadioGroup) findViewById(R.id.dlg_rg);
		manRb = (RadioButton) findViewById(R.id.dlg_man_rb);
		womanRb = (RadioButton) findViewById(R.id.dlg_woman_rb);
		confirmTv = (TextView) findViewById(R.id.dlg_confirm_tv);
		cancelTv = (TextView) findViewById(R.id.dlg_cancel_tv);
		confirmTv.setOnClickListener(this);
		cancelTv.setOnClickListener(this);
		rg.setOnCheckedChangeListener(this);
		
		if(sex == 1){
			manRb.setChecked(true);
		}else{
			womanRb.setChecked(true);
		}

		// Focus is requested here so that the keyboard opened by show() targets the age field.
		et.setFocusable(true);
		et.setFocusableInTouchMode(true);
		et.requestFocus();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.dlg_confirm_tv:
			String msg = et.getText().toString();
			if(et.getVisibility() == View.VISIBLE && TextUtils.isEmpty(msg)){
				ToastUtils.showToast(R.string.toast_age_et_empty);
				return;
			}
			// If the default -1 is returned, it counts as under 18 in the range check below.
			int number = NumberUtils.getIntDefault(msg, -1);
			// Accepted ages run from 18 to 120 inclusive, so 17 shows the second toast and 121
			// shows the first.
			if(et.getVisibility() == View.VISIBLE && (number < 18 || number > 120)){
				if(number < 18){
					ToastUtils.showToast(R.string.toast_age_et_error_two);
				}else{
					ToastUtils.showToast(R.string.toast_age_et_error);
				}
				return;
			}
			// The result is the age, a dash, then the sex code, e.g. "35-1" for age 35 with the
			// man button checked.
			msg = msg + "-" + sex;
			dialogInterface.onConfirm(msg);
			this.dismiss();
			break;
		case R.id.dlg_cancel_tv:
			this.dismiss();
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.dlg_man_rb:
			sex = 1;
			break;
		case R.id.dlg_woman_rb:
			sex = 2;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Seeds the sex before showing. On later shows the views already exist and onCreate does not
	 * run again, so the buttons are rechecked here.
	 */
	public void show(int sex){
		this.sex = sex;
		show();
		if(manRb != null && manRb != null){
			if(sex == 1){
				manRb.setChecked(true);
			}else{
				womanRb.setChecked(true);
			}
		}
	}
	
	public void show(){
		super.show();
		showInput(et);
	}
	
	public void dismiss(){
		super.dismiss();
		hideInput(et);
	}
	
	public void cancel(){
		super.cancel();
		hideInput(et);
	}
	
	public void hideInput(View view){
		if(view != null){
			if(imm == null){
				imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			}
			imm.hideSoftInputFromWindow(view.getWindowToken(),0);
		}
	}
	
	protected void showInput(EditText view){
		if(view != null){
			if(imm == null){
				imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			}
			imm.showSoftInput(view, 0);
		}
	}
}
