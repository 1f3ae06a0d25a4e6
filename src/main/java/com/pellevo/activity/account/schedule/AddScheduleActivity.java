/*
 * Collects a new schedule entry (title, date, time, an optional repeat cycle and count, and a
 * reminder flag) and sends it through ScheduleAddDataManager. The date and time text views start
 * from DateUtil values and change only through the picker dialogs, which refuse a moment earlier
 * than now. CheckData repeats that check on the field text before it fills the shared request bean
 * and shows the waiting dialog. initDate refreshes the shared now-fields and the picker start
 * values, so it runs before each comparison. onBack receives the network result, dismisses the
 * dialog and, on success, passes the returned list to the application and closes.
 */
package com.pellevo.activity.account.schedule;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.mellezo.ddyshz.R;

import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.appNet.manage.ScheduleAddDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.out.RequestScheduleAddBean;
import com.pellevo.appNet.source.schedule.ScheduleAddData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class AddScheduleActivity extends ActionBarTile implements View.OnClickListener{
	/**
	 * Count written into the repeat-times field whenever a cycle other than the first one is
	 * selected.
	 */
	private static final String DEFAULT_REPEAT_TIME = "1";
	private TextView add_schedule_time_tv, add_schedule_date_tv;
	private RelativeLayout add_schedule_date_lin,add_schedule_time_lin,times_sch_layout;
	private EditText schedule_add_title_et, repeat_times_et;
	private ImageView add_schedule_remind_me_switch_iv;
	private boolean remindDoc = true;
	private Dialog dialog;
	private LoingUserBean user;
	private RequestScheduleAddBean addBean;
	private ScheduleAddDataManager scheduleAddDataManager;
	/**
	 * Current date and time, captured by initDate; basisMoth is 1-based (Calendar month + 1), so
	 * January is 1.
	 */
	private int basisYear, basisMoth, day,hour,minuteC;
	private Spinner repeat_cycle_spinner;
	/**
	 * mItems and repeats are parallel arrays: the label at index i maps to the code at the same
	 * index, so "每周" at index 4 gives "1W". Index 0 means no repeat and maps to "".
	 */
	private String[] mItems = { "否", "每天", "二天", "三天", "每周", "每月"};
	private String[] repeats = { "", "1D", "2D", "3D", "1W", "1M"};
	private String repeat = mItems[0];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_schedule);
		initData();
		findView();
		initTitleView();
		initListener();
		dialog = DialogUtils.createWaitingDialog(this);
		scheduleAddDataManager = new ScheduleAddDataManager(this);
		// One bean is built here and reused for every submit. Push flag "0" matches remindDoc
		// being true at start.
		addBean = new RequestScheduleAddBean();
		addBean.setPushPat("0");
	}
	
	private void initData(){
		user=mainApplication.getUser_2();
	}

	private void findView() {
		schedule_add_title_et = (EditText) findViewById(R.id.schedule_add_title_et);
		repeat_times_et = (EditText) findViewById(R.id.repeat_times_et);
		add_schedule_date_tv = (TextView) findViewById(R.id.add_schedule_date_tv);
		add_schedule_time_tv = (TextView) findViewById(R.id.add_schedule_time_tv);
		add_schedule_date_lin = (RelativeLayout) findViewById(R.id.add_schedule_date_lin);
		add_schedule_time_lin = (RelativeLayout) findViewById(R.id.add_schedule_time_lin);
		times_sch_layout = (RelativeLayout) findViewById(R.id.times_sch_layout);
		add_schedule_remind_me_switch_iv = (ImageView) findViewById(R.id.add_schedule_remind_me_switch_iv);
		repeat_cycle_spinner = (Spinner) findViewById(R.id.repeat_cycle_spinner);
		add_schedule_date_tv.setText(DateUtil.getDate());
		add_schedule_time_tv.setText(DateUtil.getNewTime());
	}

	private void initListener() {
		add_schedule_date_lin.setOnClickListener(this);
		add_schedule_time_lin.setOnClickListener(this);
		add_schedule_remind_me_switch_iv.setOnClickListener(this);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mItems);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		repeat_cycle_spinner.setAdapter(adapter);

		repeat_cycle_spinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Selecting any cycle resets the count field to DEFAULT_REPEAT_TIME and
						// overwrites a count typed earlier. The no-repeat label hides the count
						// row.
						AddScheduleActivity.this.repeat = mItems[position];
						if (AddScheduleActivity.this.repeat.equals("否")) {
							times_sch_layout.setVisibility(View.GONE);
						} else {
							times_sch_layout.setVisibility(View.VISIBLE);
							repeat_times_et.setText(DEFAULT_REPEAT_TIME);
						}
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}

	private void initTitleView() {
		setCommonTitle(0, 0, 8, 0);
		setBtnRightTitle(R.string.schedule_add_case_complete);
		setTitleText(R.string.schedule_add);
		getButtonLeft().setOnClickListener(this);
		getButtonRight().setOnClickListener(this);
	}

	/**
	 * Validates the form and sends the request. An empty title only shows a toast, and any failed
	 * check returns before the request is sent or the dialog is shown.
	 */
	private void CheckData() {
		String title = schedule_add_title_et.getText().toString();
		String repeat_num = repeat_times_et.getText().toString();
		if(TextUtils.isEmpty(title)){
			ToastUtils.showToast(R.string.toast_add_title);
		}
		else {
			addBean.setSchContent(title);
			addBean.setPatId(user.getYhid());
			String datyTime = add_schedule_date_tv.getText().toString();
			String time = add_schedule_time_tv.getText().toString();
			String datyStr = DateUtil.getTimeYMD(new Date());
			// When the chosen date equals today's date string, only hour and minute are compared
			// with now. At 14:30, a field of "14:20" passes the hour test but fails the minute
			// test, because hours match and 30 > 20.
			if(datyStr.equals(datyTime)){
				// Refreshes hour and minuteC, which may be stale from an earlier picker.
				initDate();
				String[] times = time.split(":");
				if(hour > NumberUtils.getIntDefault(times[0], 0)){
				    ToastUtils.showToast(R.string.schedule_add_time_error);
				    return;
                }
                if(hour == NumberUtils.getIntDefault(times[0], 0) & minuteC > NumberUtils.getIntDefault(times[1], 0)){
                    ToastUtils.showToast(R.string.schedule_add_time_error);
                    return;
                }
			}else {
				// The date text is split on "-" into year, month and day and compared in that
				// order with the values from the latest initDate call. Parts that do not parse
				// count as 0.
				String[] daty  = datyTime.split("-");
				if(basisYear > NumberUtils.getIntDefault(daty[0], 0)){
					ToastUtils.showToast(R.string.schedule_add_time_error);
					return;
				}
				if(basisYear == NumberUtils.getIntDefault(daty[0], 0)  && basisMoth > NumberUtils.getIntDefault(daty[1], 0)){
					ToastUtils.showToast(R.string.schedule_add_time_error);
					return;
				}
				if(basisYear == NumberUtils.getIntDefault(daty[0], 0)  && basisMoth == NumberUtils.getIntDefault(daty[1], 0) && day > NumberUtils.getIntDefault(daty[2], 0)  ){
					ToastUtils.showToast(R.string.schedule_add_time_error);
                    return;
				}
			}

			// The repeat code and count are sent only when a repeat cycle is chosen. Otherwise the
			// repeat is cleared, so an earlier choice is not sent.
			if (!repeat.equals(mItems[0])) {
				// An empty count is refused, and so is a count that parses to 0 or less.
				if (TextUtils.isEmpty(repeat_num)) {
					ToastUtils.showToast("请填写重复次数");
					return;
				} else if (NumberUtils.getIntDefault(repeat_num, 1) <= 0) {
					ToastUtils.showToast("重复次数需大于0");
					return;
				}
				// Choosing "每天" with count "3" sets repeat "1D" and repeatCount 3. A count of 100
				// or more is then refused before anything is sent.
				addBean.setRepeat(getRepeat());
				addBean.setRepeatCount(NumberUtils.getIntDefault(repeat_num, 1));
				if (NumberUtils.getIntDefault(repeat_num, 1) >= 100) {
                    ToastUtils.showToast("重复次数需在100以内");
                    return;
				}
			} else {
				addBean.setRepeat("");
			}
			// Joins the date text and the HH:mm text with a space, then fixes seconds at ":00".
			String date = datyTime + " " + time;
			addBean.setScheduleTime(date + ":00");
			scheduleAddDataManager.setData(addBean);
			scheduleAddDataManager.doRequest();
			dialog.show();
		}

	}
	
	/**
	 * Linear search of the labels. Returns the code at the same index, or "" if the current label
	 * is not in mItems.
	 */
	private String getRepeat(){
		for(int i=0;i<mItems.length;i++){
			if(repeat.equals(mItems[i])){
				return repeats[i];
			}
		}
		return "";
	}
	

	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.title_btn_left:
			finish();
			break;
		case R.id.title_btn_right:
			CheckData();
			break;
		// initDate runs first so the pickers compare against the current moment, and so the time
		// picker opens on the time already in the field.
		case R.id.add_schedule_date_lin:
			initDate();
			showdia_date();
			break;
		case R.id.add_schedule_time_lin:
			initDate();
			showdia_time();
			break;
		case R.id.add_schedule_remind_me_switch_iv:
			// remindDoc true shows the open image with push flag "0". Each tap flips both, so flag
			// "1" goes with the off image.
			if (remindDoc) {
				remindDoc = false;
				add_schedule_remind_me_switch_iv
						.setImageResource(R.drawable.collect_off);
				addBean.setPushPat("1");
			} else {
				remindDoc = true;
				add_schedule_remind_me_switch_iv
						.setImageResource(R.drawable.collect_open);
				addBean.setPushPat("0");
			}

			break;

		}

	}
    /**
     * Besides capturing now, this parses the time field into the time picker's start values.
     * Integer.parseInt throws unless both parts around the ":" are numbers.
     */
    private void initDate(){
        Calendar c = Calendar.getInstance();
        basisYear = c.get(Calendar.YEAR);
        basisMoth = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DATE);
		hour = c.get(Calendar.HOUR_OF_DAY);
		minuteC = c.get(Calendar.MINUTE);
		String[] times = add_schedule_time_tv.getText().toString().split(":");
		hour_text = Integer.parseInt(times[0]);
		minute_text = Integer.parseInt(times[1]);
	}
	// 时间选择框的初始时分
    private int hour_text, minute_text;
	/**
	 * The picker opens on today. A date is refused with a toast if its day is earlier within the
	 * current month or before, its month is earlier within the current year or before, or its year
	 * is earlier. With today as day 15, picking day 10 of the same month and year meets the first
	 * test. Accepted dates are written as year-MM-dd with zero padding.
	 */
	void showdia_date() {
		Calendar c = Calendar.getInstance();
		Dialog dialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker dp, int year, int month,
							int dayOfMonth) {
						initDate();
						// DatePicker months are 0-based. Adding 1 puts mon on the same scale as
						// basisMoth.
						int mon = month + 1;
						if (dayOfMonth < day  && mon <= basisMoth && year <= basisYear) {
							ToastUtils.showToast(R.string.schedule_add_time_error);
						} else if (mon < basisMoth && year <=  basisYear) {
							ToastUtils.showToast(R.string.schedule_add_time_error);
						} else if (year < basisYear ) {
							ToastUtils.showToast(R.string.schedule_add_time_error);
						} else {
							add_schedule_date_tv.setText(""
									+ year
									+ "-"
									+ (mon < 10 ? "0" + mon : mon)
									+ "-"
									+ (dayOfMonth < 10 ? "0" + dayOfMonth
											: dayOfMonth));
						}

					}

				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
						.get(Calendar.DAY_OF_MONTH));

		dialog.show();
	}



	// 创建时间初始点
	void showdia_time() {
		
		Dialog dialog=new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener(){

			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // A time is checked against now only when the date field holds today's string. For
                // any other date, any time is accepted.
                String dayStr= DateUtil.getTimeYMD(new Date());
				initDate();
                if(hourOfDay < hour && dayStr.equals(add_schedule_date_tv.getText().toString())){
                    ToastUtils.showToast(R.string.schedule_add_time_error);
                }
                else if(hourOfDay == hour & minute < minuteC && dayStr.equals(add_schedule_date_tv.getText().toString())){
                        ToastUtils.showToast(R.string.schedule_add_time_error);
                }
                else {
                    // Written as zero-padded HH:mm, so hour 9 and minute 5 become "09:05", the
                    // form that CheckData and initDate split on ":".
                    add_schedule_time_tv.setText(""
                        + (hourOfDay < 10 ? "0" + hourOfDay : hourOfDay)+":"
                        + (minute < 10 ? "0" + minute : minute));
                }
            
			}
			
		},  hour_text, minute_text, true);
		
		dialog.show();
		
	}




	/**
	 * The waiting dialog is dismissed first, for every code. 100 stores the returned list through
	 * setScheduleChange and closes the screen. 102 shows the message carried in the response. 110
	 * shows the network error toast.
	 */
	@Override
	public void onBack(int what, int value1, int value2, Object obj) {
		dialog.dismiss();
		switch (what) {
		case 100:
			ScheduleAddData scheduleAddData = (ScheduleAddData) obj;
			mainApplication.setScheduleChange(null,scheduleAddData.list);
			ToastUtils.showToast(R.string.schedule_add_complete);
			finish();
			break;
		case 102:
			scheduleAddData = (ScheduleAddData) obj;
			ToastUtils.showToast(scheduleAddData.msg);
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			break;
			}
	}

}
