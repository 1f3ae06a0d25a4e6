/*
 * Keypad page for entering one blood pressure or glucose reading, where type picks the title and
 * unit from two parallel arrays. Key presses append to the shown number, and the delete icon
 * removes its last character. The next key passes the finished text and the type to
 * DialogKeyActivity.
 */
package com.pellevo.pager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.index.DialogKeyActivity;
import com.pellevo.pager.base.BasePager;
import com.pellevo.view.KeyboardView;

public class DialogPageKey extends BasePager implements KeyboardView.OnPressListener,View.OnClickListener{
	private int type;
	private TextView numberTv;
	/**
	 * Indexes 0 and 1 are the two blood pressure values and 2 and 3 the glucose values; type must
	 * lie in 0..3.
	 */
	private int[] titles = new int[]{R.string.blood_small, R.string.blood_big,
			R.string.glucose_limosis, R.string.glucose_eat};
	private int[] units = new int[]{R.string.detection_blood_mmHg, R.string.detection_blood_mmHg,
			R.string.detection_glucose_mmol, R.string.detection_glucose_mmol};
	
	public DialogPageKey(BaseActivity activiy,int type) {
		super(activiy);
		this.type = type;
	}

	@Override
	public View onCreateView() {
		View rootView = LayoutInflater.from(activity).inflate(R.layout.page_key_board, null);
		KeyboardView keyboard = (KeyboardView) rootView.findViewById(R.id.key_board);
		keyboard.init(this);
		numberTv = (TextView) rootView.findViewById(R.id.key_number_tv);
		
		TextView titleTv = (TextView) rootView.findViewById(R.id.key_title_tv);
		titleTv.setText(titles[type]);
		
		TextView hintTv = (TextView) rootView.findViewById(R.id.key_hint_tv);
		hintTv.setText(units[type]);

		View deletvIv = rootView.findViewById(R.id.key_deletv_iv);
		deletvIv.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onPress(String number, boolean next) {
		String tag = numberTv.getText().toString();
		// A dot is refused as the first character or when one is already present, so the text
		// never starts with a dot and holds at most one.
		if((TextUtils.isEmpty(tag) && number.equals(".")) 
				|| (tag.contains(".") && number.equals("."))){
			return;
		}
		if(next){
			// Pressing next with nothing entered only shows a toast, and the page stays as it is.
			if(TextUtils.isEmpty(tag)){
				ToastUtils.showToast(R.string.toast_blood_error);
			}else{
				// A trailing dot is dropped before handing on, e.g. "120." becomes "120".
				boolean end = tag.endsWith(".");
				if(end){
					tag = tag.substring(0, tag.length() - 1);
				}
				((DialogKeyActivity)activity).next(tag, type);
			}
		}else{
			tag += number;
			numberTv.setText(tag);
		}
	}

	@Override
	public void onClick(View v) {
		String tag = numberTv.getText().toString();
		if(!TextUtils.isEmpty(tag)){
			int tagLength = tag.length();
			// Clearing the last character sets the text to empty, so a dot may not be typed until
			// a digit is entered.
			if(tagLength == 1){
				numberTv.setText("");
			}else{
				tag = tag.substring(0, tagLength - 1);
				numberTv.setText(tag);
			}
		}
	}
}
