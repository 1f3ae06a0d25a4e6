/*
 * Builds a spinner dialog with the common dialog style that a tap outside cannot dismiss. The
 * second constructor also fills in and shows a message from a string resource.
 */
package com.pellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

/**
 * 等待框：转圈，可带一行提示文字
 */
public class CustomWaitingDialog extends Dialog {

	public CustomWaitingDialog(Context context) {
		super(context, R.style.CommonDialog);
		setContentView(R.layout.dialog_waiting);
		setCanceledOnTouchOutside(false);
	}

	/**
	 * @param msgRes 提示文字
	 */
	public CustomWaitingDialog(Context context, int msgRes) {
		this(context);
		// this(context) has already set the layout, so the text view can be found here.
		TextView msgTv = (TextView) findViewById(R.id.dlg_waiting_tv);
		msgTv.setText(msgRes);
		msgTv.setVisibility(View.VISIBLE);
	}
}
