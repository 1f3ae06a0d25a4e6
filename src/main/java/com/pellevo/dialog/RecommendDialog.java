/*
 * Dialog showing a name and an image loaded from a URL, with one tappable layout that closes the
 * dialog and notifies the listener. setData supplies the listener, name and URL, and it must run
 * before the first show because onCreate reads them only then.
 */
package com.pellevo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;

public class RecommendDialog extends Dialog implements View.OnClickListener{
	TextView doc_name_tv;
	ImageView doc_erweima_iv;
	LinearLayout commend_lin;
	private DialogInterface dialogInterface;
	private String name,url;
	
	public RecommendDialog(Context context) {
		super(context, R.style.RecommendDialog);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_dialog);
		doc_name_tv = (TextView) findViewById(R.id.doc_name_tv);
		doc_erweima_iv = (ImageView) findViewById(R.id.doc_erweima_iv);
		commend_lin = (LinearLayout) findViewById(R.id.commend_lin);
		commend_lin.setOnClickListener(this);
		doc_name_tv.setText(name);
		BitmapMgr.loadSmallBitmap(doc_erweima_iv, url, 0);
	}
	public void setData(DialogInterface dialogInterface,String name,String url) {
		this.dialogInterface = dialogInterface;
		this.name= name;
		this.url = url;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Only commend_lin is wired to this listener; the dialog is dismissed before
		// onConfirm(null) is called.
		case R.id.commend_lin:
			dismiss();
			dialogInterface.onConfirm(null);
			break;
		}
	}

}
