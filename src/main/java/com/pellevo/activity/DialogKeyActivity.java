/*
 * Shows a full-width dialog-style activity, anchored to the bottom of the screen, whose ViewPager
 * steps through numeric entry pages and then a time page, and returns the collected values to the
 * caller. The "str" extra picks the page set built in getView. next validates and stores one value
 * and moves forward, up moves back one page, and complete packs the time and the stored values
 * into a "data" extra under a type-specific result code. Back, cancel and dismiss all set
 * RESULT_CANCELED.
 */
package com.pellevo.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.mellezo.ddyshz.R;

import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.adapter.DialogPagerAdapter;
import com.pellevo.pager.DialogPageKey;
import com.pellevo.pager.DialogPageTime;

import java.util.ArrayList;

/**
 * 弹出框的
 * 
 * */
public class DialogKeyActivity extends BaseActivity implements
		DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

	/**
	 * Pager holding the pages from getView; next and up change its current item.
	 */
	private ViewPager vp;
	// 弹出框类型
	private int dilogType;
	//参数
	private String bloodSmall;
	/**
	 * Raw strings stored by next and read by complete; bloodSmall is also read when the high value
	 * is checked.
	 */
	private String bloodBig;
	private String glucoseLimosis;
	private String glucoseEat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display display = getWindowManager().getDefaultDisplay();
		// Used as the content width so the dialog spans the whole screen.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		View dialog = LayoutInflater.from(this).inflate(
				R.layout.activity_dialog, null);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Bottom gravity with a y offset equal to the negated display height.
		windowDeploy(0, display.getHeight());
		setContentView(dialog, params);
		Intent it = getIntent();
		if (it != null) {
			// 1 selects the blood-pressure pages; any other value, including the default 0, goes
			// to getView's default branch.
			dilogType = it.getIntExtra("str", 0);
			
			vp = (ViewPager) findViewById(R.id.vp);

			DialogPagerAdapter dialogPagerAdapter = new DialogPagerAdapter();
			dialogPagerAdapter.setViews(getView());
			vp.setAdapter(dialogPagerAdapter);
		}
	}

	/**
	 * 设置弹框位置（底部）
	 * 
	 * @param x
	 * @param y
	 * */
	public void windowDeploy(int x, int y) {
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = x;
		wl.y = -y;
		wl.gravity = Gravity.BOTTOM;
		window.setAttributes(wl);
	}

	/**
	 * 监听返回键
	 * */
	@Override
	public void onBackPressed() {
		// The result must be set before super.onBackPressed finishes the activity.
		DialogKeyActivity.this.setResult(Activity.RESULT_CANCELED);
		super.onBackPressed();
	}

	/**
	 * 获取页面集合
	 * */
	private ArrayList<View> getView() {
		ArrayList<View> views = new ArrayList<View>();
		// Case 1 builds key pages of types 0 and 1 (low, then high), then the time page. Any other
		// type gives one key page of that type, then the time page; for example, 2 gives the
		// fasting page that next checks in case 2.
		switch (dilogType) {
		//血压
		case 1:
			View viewKey = new DialogPageKey(this, 0).getView();
			View viewKeyTall = new DialogPageKey(this, 1).getView();
			View viewTime = new DialogPageTime(this).getView();
			views.add(viewKey);
			views.add(viewKeyTall);
			views.add(viewTime);
			break;
		default:
			viewKey = new DialogPageKey(this, dilogType).getView();
			viewTime = new DialogPageTime(this).getView();
			views.add(viewKey);
			views.add(viewTime);
			break;
		}
		return views;
	}
	/**
	 * 设置关闭
	 * */
	@Override
	public void onDismiss(DialogInterface dialog) {
		setResult(Activity.RESULT_CANCELED);
	}
	
	/**
	 * 设置关闭
	 * */
	@Override
	public void onCancel(DialogInterface dialog) {
		setResult(Activity.RESULT_CANCELED);
	}
	
	/**
	 * 下一页
	 * @param number 数字参数
	 * @param type 页面
	 * */
	public void next(String number,int type){
		double temp;
		// Each case stores the string, parses it with 0.0 as the fallback, and returns without
		// paging if the value is out of range. For example, type 0 with "15" fails because 15 <
		// 20. Unknown types always advance.
		switch (type) {
		case 0://低压
			bloodSmall = number;
			temp = NumberUtils.getDouble(bloodSmall, 0.0);
			if(temp > 160.0||temp < 20.0){
				ToastUtils.showToast(R.string.toast_blood_small_error);
				return;
			}
			break;
		case 1://高压
			bloodBig = number;
			double tempSmall = NumberUtils.getDouble(bloodSmall, 0.0);
			double tempBig = NumberUtils.getDouble(bloodBig, 0.0);
			if(tempBig > 260.0||tempBig < 70.0){
				ToastUtils.showToast(R.string.toast_blood_big_error);
				return;
			}else if(tempSmall >= tempBig ){
				ToastUtils.showToast(R.string.toast_blood_compare_error);
				return;
			}
			break;
		case 2://空腹
			glucoseLimosis = number;
			temp = NumberUtils.getDouble(glucoseLimosis, 0.0);
			if(temp < 1.0||temp > 30.0){
				ToastUtils.showToast(R.string.toast_glucose_small_error);
				return;
			}
			break;
		case 3://正餐后 
			glucoseEat = number;
			temp = NumberUtils.getDouble(glucoseEat, 0.0);
			if(temp < 1.0||temp > 30.0){
				ToastUtils.showToast(R.string.toast_glucose_small_error);
				return;
			}
			break;

		default:

			break;
		}
		int item = vp.getCurrentItem()+1;
		vp.setCurrentItem(item, true);
	}

	/**
	 * 上一页
	 * */
	public void up(){
		// Stays on the first page instead of going below index 0.
		int item = vp.getCurrentItem();
		if(item > 0){
			item -= 1;
			vp.setCurrentItem(item, true);
		}
	}
	
	/**
	 * 完成
	 * */
	public void complete(String time){
		// Values are joined with "=". For example, type 1 with time T, low 80 and high 120 gives
		// "T=80=120" with code 100; types 2 and 3 give codes 101 and 102. Other types return empty
		// data with code 0, which equals RESULT_CANCELED.
		String data = "";
		int code = 0;
		switch (dilogType) {
		case 1:
			data = time+"="+bloodSmall+"="+bloodBig;
			code = 100;
			break;
		case 2:
			data = time+"="+glucoseLimosis;
			code = 101;
			break;
		case 3:
			data = time+"="+glucoseEat;
			code = 102;
			break;

		default:
			break;
		}
		Intent it = new Intent();
		it.putExtra("data", data);
		setResult(code, it);
		finish();
	}
	

}
