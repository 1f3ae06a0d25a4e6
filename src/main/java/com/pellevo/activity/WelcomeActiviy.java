/*
 * Shows a splash layout, then routes by stored state after 3000 ms. A saved user with a usable
 * token time and a non-empty token leads to MainActivity, as does a non-empty first-run key. An
 * empty first-run key leads to GuideActivity. The delayed messages go through mHandler, which
 * finishes this screen after starting the next one.
 */
package com.pellevo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.mellezo.ddyshz.R;

import com.common.constants.Constants;
import com.common.utile.DataSave;
import com.common.utile.NumberUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.utile.ActivityUtile;

/**
 * 欢迎页面
 */
public class WelcomeActiviy extends BaseActivity {

	/**切换到主Activity*/
	private static final int SWITCH_LOGIN_ACCOUNT = 0x00;
	private static final int SWITCH_GUIDACTIVITY = 0x01;
	/**自动登陆*/
	private static final int SWITCH_LOGIN_AUTOMATE = 0x03;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_welcome);
		long numberTime = NumberUtils.getStringToLong(DataSave.readData(DataSave.TOKEN_TIME), 0L);
		long nowTime = System.currentTimeMillis()+10080000L;
		LoingUserBean user = mainApplication.getUser_2();
		// Auto-login needs four things: a saved user, a stored token time above 100, that time
		// below the current time plus the fixed offset, and a non-empty token. Failing any one of
		// them falls through to the first-run check.
		if (user!=null&&numberTime>100&&numberTime<nowTime&&!TextUtils.isEmpty(Constants.getToken())) {
			mHandler.sendEmptyMessageDelayed(SWITCH_LOGIN_AUTOMATE, 3000);
		}else {
			 /**读取保存的数据，判断是不是第一次进入*/
			String resultString = DataSave.readData(DataSave.SHAREDPREFERENCES_NAME);
			if(TextUtils.isEmpty(resultString)){
				mHandler.sendEmptyMessageDelayed(SWITCH_GUIDACTIVITY, 3000);
			} else {
				mHandler.sendEmptyMessageDelayed(SWITCH_LOGIN_ACCOUNT, 3000);
			}
		}
	}
	@Override
	protected void onDestroy() {
		// Clears pending delayed messages so the handler does not start a screen after this one is
		// gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	//点击返回键屏蔽
	@Override
	public void onBackPressed() {
		
	}
	/**切换Activity*/
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case SWITCH_LOGIN_ACCOUNT:
				ActivityUtile.startActivityCommon(MainActivity.class);
				finish();
				break;
			case SWITCH_LOGIN_AUTOMATE:
				ActivityUtile.startActivityCommon(MainActivity.class);
				finish();
				break;
			case SWITCH_GUIDACTIVITY:
				ActivityUtile.startActivityCommon(GuideActivity.class);
				finish();
				break;
			}
		};
	};
}
