/*
 * Shows and edits three on/off notification switches and a start/end time pair, all kept in
 * DataSave. onCreate looks up the views, sets up the title bar and wires the clicks before
 * initData loads the stored values, so the views exist before anything is written into them. Each
 * switch has a boolean field that matches its icon and is stored as the string "true" or "false".
 * The time labels hold two-digit hour, colon, minute strings, which are parsed back to seed the
 * picker whenever one is tapped.
 */
package com.pellevo.activity.account;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.mellezo.ddyshz.R;

import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;

/**
 * <p>
 * Title: 消息设置
 * </p>
 */
public class InformSettingActivity extends ActionBarTile implements View.OnClickListener {

	/**
	 * Current state of each switch; onClick flips these, and the new value decides which icon is
	 * shown and which string is saved.
	 */
	private boolean isOpen_getnewmessage, isOpen_voice, isOpen_zd;

	private ImageView getnewmessage_agreen_switch_iv, voice_agreen_switch_iv, zd_agreen_switch_iv;

	private TextView start_time_tv, end_time_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inform_setting);

		// findView must run before initData, which writes into the views it looks up.
		findView();
		initTitleView();
		init();
		initData();

	}

	/**
	 * Restores switch states from DataSave. A stored value other than "true" or "false" leaves the
	 * flag at its default false and the icon as the layout set it, so the first click on that
	 * switch turns it on.
	 */
	private void initData() {
		String getnewmessage = DataSave.readData(DataSave.GET_NEWMESSAGE);
		String getvoice = DataSave.readData(DataSave.GET_VIOCE);
		String getzd = DataSave.readData(DataSave.GET_ZD);

		if (getnewmessage.equals("true")) {
			isOpen_getnewmessage = true;
			getnewmessage_agreen_switch_iv.setImageResource(R.drawable.collect_open);
		} else if (getnewmessage.equals("false")) {
			isOpen_getnewmessage = false;
			getnewmessage_agreen_switch_iv.setImageResource(R.drawable.collect_off);
		}

		if (getvoice.equals("true")) {
			isOpen_voice = true;
			voice_agreen_switch_iv.setImageResource(R.drawable.collect_open);
		} else if (getvoice.equals("false")) {
			isOpen_voice = false;
			voice_agreen_switch_iv.setImageResource(R.drawable.collect_off);
		}

		if (getzd.equals("true")) {
			isOpen_zd = true;
			zd_agreen_switch_iv.setImageResource(R.drawable.collect_open);
		} else if (getzd.equals("false")) {
			isOpen_zd = false;
			zd_agreen_switch_iv.setImageResource(R.drawable.collect_off);
		}

		// Labels show the stored text as is; later clicks parse it by position, so it has to keep
		// the two-digit hour, colon, minutes shape.
		start_time_tv.setText(DataSave.readData(DataSave.TIME_FREE_START));
		end_time_tv.setText(DataSave.readData(DataSave.TIME_FREE_END));
	}

	private void findView() {
		setActionVisibility(View.GONE);
		setActionVisibilityTwo(View.VISIBLE);
		
		getnewmessage_agreen_switch_iv = (ImageView) findViewById(R.id.getnewmessage_agreen_switch_iv);
		voice_agreen_switch_iv = (ImageView) findViewById(R.id.voice_agreen_switch_iv);
		zd_agreen_switch_iv = (ImageView) findViewById(R.id.zd_agreen_switch_iv);

		start_time_tv = (TextView) findViewById(R.id.start_time_tv);
		end_time_tv = (TextView) findViewById(R.id.end_time_tv);

		getnewmessage_agreen_switch_iv.setOnClickListener(this);
		voice_agreen_switch_iv.setOnClickListener(this);
		zd_agreen_switch_iv.setOnClickListener(this);

		start_time_tv.setOnClickListener(this);
		end_time_tv.setOnClickListener(this);
	}

	/**
	 * 初始化标题控件
	 */
	private void initTitleView() {
		setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
		setTitleText(R.string.inform_setting);
		// 左上角返回按钮事件
		setBtnLeftOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Each switch case flips its flag, swaps the icon and saves the new string right away, so
		// storage always matches what is on screen.
		switch (v.getId()) {
		case R.id.getnewmessage_agreen_switch_iv:
			if (isOpen_getnewmessage) {
				isOpen_getnewmessage = false;
				getnewmessage_agreen_switch_iv.setImageResource(R.drawable.collect_off);
				DataSave.saveData(DataSave.GET_NEWMESSAGE, "false");
			} else {
				isOpen_getnewmessage = true;
				getnewmessage_agreen_switch_iv.setImageResource(R.drawable.collect_open);
				DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
			}
			break;
		case R.id.voice_agreen_switch_iv:
			if (isOpen_voice) {
				isOpen_voice = false;
				voice_agreen_switch_iv.setImageResource(R.drawable.collect_off);
				DataSave.saveData(DataSave.GET_VIOCE, "false");
			} else {
				isOpen_voice = true;
				voice_agreen_switch_iv.setImageResource(R.drawable.collect_open);
				DataSave.saveData(DataSave.GET_VIOCE, "true");
			}
			break;
		case R.id.zd_agreen_switch_iv:
			if (isOpen_zd) {
				isOpen_zd = false;
				zd_agreen_switch_iv.setImageResource(R.drawable.collect_off);
				DataSave.saveData(DataSave.GET_ZD, "false");
			} else {
				isOpen_zd = true;
				zd_agreen_switch_iv.setImageResource(R.drawable.collect_open);
				DataSave.saveData(DataSave.GET_ZD, "true");
			}
			break;
		case R.id.start_time_tv:
			// Seeds the picker from the label: for "08:30", substring(0, 2) gives 8 (held in day)
			// and substring(3) gives 30.
			String time = start_time_tv.getText().toString();
			int day = Integer.parseInt(time.substring(0, 2));
			int min = Integer.parseInt(time.substring(3));
			showdia_time(start_time_tv, day, min);
			break;
		case R.id.end_time_tv:
			String endtime = end_time_tv.getText().toString();
			int endday = Integer.parseInt(endtime.substring(0, 2));
			int endmin = Integer.parseInt(endtime.substring(3));
			showdia_time(end_time_tv, endday, endmin);
			break;
		default:
			break;
		}
	}

	/**
	 * Opens a 24-hour TimePickerDialog at the given hour and minute; t is the label being edited,
	 * and it decides both the comparison target and the DataSave key the chosen time goes to.
	 */
	void showdia_time(final TextView t, int day, int min) {
		TimePickerDialog dialog = new TimePickerDialog(InformSettingActivity.this,
				new TimePickerDialog.OnTimeSetListener() {

					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						// 比较时间
						String time = "";
						// Compares against the opposite end of the range.
						if (t.getId() == start_time_tv.getId()) {
							time = end_time_tv.getText().toString();
						} else {
							time = start_time_tv.getText().toString();
						}
						int oldday = Integer.parseInt(time.substring(0, 2));
						int oldmin = Integer.parseInt(time.substring(3));
						// Picking the same time as the other end only shows a toast; neither the
						// label nor storage changes.
						if (oldday == hourOfDay && oldmin == minute) {
							ToastUtils.showToast(R.string.toast_time);
						} else {
							// Zero-pads both parts, so hour 7 and minute 5 become "07:05", which
							// keeps the position-based parsing valid on the next click.
							t.setText((hourOfDay < 10 ? "0" + hourOfDay : hourOfDay) + ":" + (minute < 10 ? "0" + minute : minute));
							if (t.getId() == R.id.start_time_tv) {
								DataSave.saveData(DataSave.TIME_FREE_START, t.getText().toString());
							} else {
								DataSave.saveData(DataSave.TIME_FREE_END, t.getText().toString());
							}
						}
					}
				}, day, min, true);
		dialog.show();
	}
}
