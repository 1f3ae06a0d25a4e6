/*
 * Lets the user rate a booked doctor visit, passed in the "bean" extra, on four rating bars plus a
 * short text, then sends the rating through AccessDataManager. A TextWatcher caps the text using
 * calculateLength, where ASCII characters weigh half, and a counter shows the units left. A
 * submission needs non-empty text of at least ten characters and four non-zero ratings. onBack
 * then handles code 100 by opening OrderActivity with "1" and closing, 102 by showing the server
 * message, and 110 by a network error toast.
 */
package com.pellevo.activity.doc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.OrderActivity;
import com.pellevo.appNet.manage.AccessDataManager;
import com.pellevo.appNet.parameters.in.YyghDdxx;
import com.pellevo.appNet.source.order.AccessData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;

public class AccessDocActivity extends ActionBarCommonrTitle{
	private YyghDdxx bean;
	private RatingBar access_zlxg_ratingbar;
	private RatingBar access_ystd_ratingbar;
	private RatingBar access_yyhj_ratingbar;
	private RatingBar access_dyfw_ratingbar;
	private TextView access_hospital;
	private TextView access_doc;
	private TextView access_dept;
	private TextView count_tv = null;
	private AccessDataManager manager;
	private Dialog dialog;
	private EditText contentEt;
	/**
	 * The limit is in calculateLength units, so it allows up to 100 ASCII characters or 50 others.
	 * afterTextChanged uses the literal 50, which has to stay equal to this.
	 */
	private static final int MAX_COUNT = 50;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_access_doc);
		setActionTtitle(R.string.access_doc);
		showBack();
		Intent it=getIntent();
		if(it==null){
			finish();
			return;	
		}else{
			bean=(YyghDdxx) it.getSerializableExtra("bean");
			if(bean==null){
				finish();
				return;
			}
		}
		manager=new AccessDataManager(this);
		dialog=DialogUtils.createWaitingDialog(this);
		findView();
	}
	private void findView(){
		access_zlxg_ratingbar=(RatingBar) findViewById(R.id.access_zlxg_ratingbar);
		access_ystd_ratingbar=(RatingBar) findViewById(R.id.access_ystd_ratingbar);
		access_yyhj_ratingbar=(RatingBar) findViewById(R.id.access_yyhj_ratingbar);
		access_dyfw_ratingbar=(RatingBar) findViewById(R.id.access_dyfw_ratingbar);
		contentEt=(EditText) findViewById(R.id.access_content_tv);
		count_tv = (TextView) findViewById(R.id.count_tv);
		findViewById(R.id.sumit_btn).setOnClickListener(this);
		access_hospital=(TextView) findViewById(R.id.access_hospital);
		access_dept=(TextView) findViewById(R.id.access_dept);
		access_doc=(TextView) findViewById(R.id.access_doc);
		
		access_hospital.setText(bean.getYymc());
		access_dept.setText(bean.getKsmc());
		access_doc.setText(bean.getYsxm());	
		contentEt.addTextChangedListener(mTextWatcher);
		setLeftCount();
	}
	@Override
	protected void OnItemClick(int id) {
		switch (id) {
			case R.id.sumit_btn:
				// getRating returns a float and the cast truncates it. So 2.5 stars becomes 2, and
				// a lone half star becomes 0 and fails the check below.
				int zlxg=(int) access_zlxg_ratingbar.getRating();
				int ystd=(int) access_ystd_ratingbar.getRating();
				int yyhj=(int) access_yyhj_ratingbar.getRating();
				int dyfw=(int) access_dyfw_ratingbar.getRating();
				String content=contentEt.getText().toString();
				if(TextUtils.isEmpty(content)){
					ToastUtils.showToast(R.string.toast_check_all_message);
					break ;
				}
				// This minimum counts raw chars, not calculateLength units, so ten ASCII letters
				// pass although they weigh only 5.
				if(content.length()<10){
					ToastUtils.showToast(R.string.toast_check_access_message);
					break ;
				}
				if(zlxg==0||ystd==0||yyhj==0||dyfw==0){
					ToastUtils.showToast(R.string.toast_check_all_message);
					break ;
				}
				dialog.show();
				// The ratings go in the order dyfw, zlxg, ystd, yyhj, not the order they were
				// read. The appointment date string is converted to a Date first.
				manager.setData(bean.getYsid(), bean.getYyid(), bean.getKsid(),
				dyfw, zlxg, ystd, yyhj, bean.getHzid(),content
				,bean.getDdid(),DateUtil.stringDayToDate4(bean.getYyrq()));
				manager.doRequest();
				break ;
		}
	}
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		if(dialog!=null){
			dialog.dismiss();		
		}
		switch (what) {
			
			case 100:
				ToastUtils.showToast(R.string.toast_pj_success);
				ActivityUtile.startActivityString(OrderActivity.class, "1");
				finish();
				break;
			case 102:
				ToastUtils.showToast(((AccessData)obj).msg);
				break ;
			case 110:
				ToastUtils.showToast(R.string.toast_network_error);
				break ;
		}
	}
	private TextWatcher mTextWatcher = new TextWatcher() {
		private int editStart;
		private int editEnd;
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}
		@Override
		public void afterTextChanged(Editable s) {
			editStart = contentEt.getSelectionStart();
			editEnd = contentEt.getSelectionEnd();
			// The watcher is detached so that the deletions and setText below do not call this
			// method again while it runs.
			contentEt.removeTextChangedListener(mTextWatcher);
			// Each pass deletes the character just before the cursor, so overflow is cut where the
			// user typed. For example, 100 ASCII letters plus one more weigh 50.5, which rounds to
			// 51, and one deletion brings it back to 50.
			while (calculateLength(s.toString()) > 50) { 
				s.delete(editStart - 1, editEnd);
				editStart--;
				editEnd--;
			}
			contentEt.setText(s);
			// setText moves the cursor, so it is put back at the position left after trimming.
			contentEt.setSelection(editStart);
			contentEt.addTextChangedListener(mTextWatcher);
			setLeftCount();
		}
	};
	private void setLeftCount() {
		// For example, 20 ASCII characters weigh 10, so the counter shows 40.
		count_tv.setText(String.valueOf((MAX_COUNT - getInputCount())));
	}

	private long getInputCount() {
		return calculateLength(contentEt.getText().toString());
	}

	/**
	 * Codes 1 to 126 add 0.5, and every other char, including 0, 127 and Chinese characters, adds
	 * 1. Math.round rounds a half up, so three ASCII letters give 1.5 and then 2.
	 */
	private long calculateLength(CharSequence c) {
		double len = 0;
		for (int i = 0; i < c.length(); i++) {
			int tmp = (int) c.charAt(i); 
			if (tmp > 0 && tmp < 127) {
				len += 0.5;
			} else {
				len++;
			}
		}
		return Math.round(len);
	}
}
