/*
 * Time picker page with an hour wheel from 0点 to 23点 and a minute wheel in ten-minute steps,
 * preset to the current time. Confirm passes the chosen labels, joined by a colon, to
 * DialogKeyActivity, and the back button asks it to go up.
 */
package com.pellevo.pager;

import android.view.LayoutInflater;
import android.view.View;

import cn.mellezo.ddyshz.R;

import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.index.DialogKeyActivity;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.DateUtil;
import com.pellevo.view.pickview.TimePickerView;

import java.util.ArrayList;
import java.util.Date;

public class DialogPageTime extends BasePager implements View.OnClickListener{
	
	private TimePickerView pickerView;
	private ArrayList<String> hourItems = new ArrayList<>();
	private ArrayList<String> minItems = new ArrayList<>();
	
	public DialogPageTime(BaseActivity activity) {
		super(activity);
	}

	@Override
	public View onCreateView() {
		View rootView = LayoutInflater.from(activity).inflate(R.layout.time_picker_dialog, null);
		rootView.findViewById(R.id.confirm_btn).setOnClickListener(this);
		rootView.findViewById(R.id.rollback_btn).setOnClickListener(this);
		
		pickerView = (TimePickerView) rootView.findViewById(R.id.time_picker);
		
		setDefaultData();
		
		return rootView;
	}
	
	public void setDefaultData(){
		int i;
		for (i = 0; i < 24; i++) {
			hourItems.add(i + "点");
		}
		// Minute entries step by ten from 0分 to 50分, so the list index is min/10.
		for (i = 0; i < 60; i += 10) {
			minItems.add(i + "分");
		}
		pickerView.setPicker(hourItems, minItems);
		
		Date date = new Date();
		int hour = DateUtil.getHour(date);
		int min = DateUtil.getMin(date);
		// Minutes round down to the earlier ten, e.g. 14:37 selects 14点 and 30分.
		pickerView.setSelectOptions(hour,min/10);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.rollback_btn:
			((DialogKeyActivity)activity).up();
			break;
		case R.id.confirm_btn:
			// The picker returns wheel indexes, which map straight back to labels because each
			// list is in the same order as its wheel.
			int[] times = pickerView.getCurrentItems();
			String hour = hourItems.get(times[0]);
			String mint = minItems.get(times[1]);
			((DialogKeyActivity)activity).complete(hour+":"+mint);
			break;
		}
	}
}
