/*
 * Button that runs a 60 second countdown after a code request. init must be called first: it
 * creates the timer and a click handler that shows a network error toast when networkType is 0,
 * and otherwise starts counting only if OnCode.getCode returns true. While counting, clicks are
 * ignored and the label shows the seconds left.
 */
package com.pellevo.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import cn.mellezo.ddyshz.R;

import com.common.constants.ClientInfo;
import com.common.utile.ToastUtils;

public class TimeButton extends Button {
	private CountDown countDown;
	private boolean isRun;
	private OnCode onCode; 

	public TimeButton(Context context) {
		super(context);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void init(OnCode onCode) {
		this.onCode=onCode;
		countDown = new CountDown(60000, 1000);
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!isRun){
					if(ClientInfo.getInstance().networkType == 0){
						ToastUtils.showToast(R.string.toast_network_error); 
					} else if(TimeButton.this.onCode.getCode()){
						startTime();
					}
				}
			}
		});
	}
	
	/**
	 * 一切条件ok，开始倒计时校验
	 */
	private void startTime() {
		if(!isRun){
			isRun=true;
			countDown.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling stops ticks from setting text on a detached button, and resetting isRun and
		// the label lets a reattached button count again.
		if(countDown!=null){
			countDown.cancel();
		}
		if(isRun){
			isRun=false;
			setText(getContext().getString(R.string.register_get_code));
		}
		super.onDetachedFromWindow();
	}

	class CountDown extends CountDownTimer {

		public CountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// millisInFuture 总时长 ; countDownInterval 间隔时间
		}

		@Override
		public void onFinish() {
			isRun=false;
			setText(getContext().getString(R.string.register_get_code));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			String str="";
			// Whole seconds left, zero-padded below 10: 9500 ms shows "09".
			long timeInte=millisUntilFinished/1000;
			if(timeInte<10){//少于10s 前加0
				str="0";
			}
			str=str+timeInte;
			setText(str);
		}  
	}
	
	/**
	 * 获取验证码 
	 *
	 */
	public interface OnCode{
		
		boolean getCode();
		
	} 
}
