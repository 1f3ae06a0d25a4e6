/*
 * Two-button confirmation dialog showing a title. setData must be called before the first show,
 * because onCreate reads the stored title only once.
 */
package com.pellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

public class NormalDialog extends Dialog implements View.OnClickListener {
	private DialogInterface dialogInterface;
	TextView titleTv;
	TextView confirmTv;
	TextView cancelTv;
	private String titile;

	public NormalDialog(Context context) {
		super(context, R.style.CommonDialog);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_normal);
		titleTv = (TextView) findViewById(R.id.normal_title);
		confirmTv = (TextView) findViewById(R.id.grouping_dialog_confirm_tv);
		cancelTv = (TextView) findViewById(R.id.grouping_dialog_cancel_tv);
		cancelTv.setOnClickListener(this);
		confirmTv.setOnClickListener(this);
		titleTv.setText(titile);
	}
	
	/**
	 * Stores the listener and the title; a title passed after the view is created does not reach
	 * the shown text.
	 */
	public void setData(String title, DialogInterface dialogInterface){
		this.dialogInterface = dialogInterface;
		titile = title;
	}

	@Override
	public void onClick(View view) {
		// The dialog is dismissed before either callback runs, so the listener finds it already
		// closed; both callbacks receive null.
		dismiss();
		switch (view.getId()) {
			case R.id.grouping_dialog_confirm_tv:
				dialogInterface.onConfirm(null);
				break;
			case R.id.grouping_dialog_cancel_tv:
				dialogInterface.onCancel(null);
				break;
		}
	}
}
