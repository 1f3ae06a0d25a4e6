/*
 * Displays diagnostic parameters as multi-line text under a title with a back button: the service
 * URL and API constants, the app package name and the host id from ClientInfo, one per line.
 */
package com.pellevo.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.constants.ClientInfo;
import com.common.constants.Constants;
import com.pellevo.action.ActionBarCommonrTitle;

/***
 *  参数界面
 *
 */
public class ParameterActivity extends ActionBarCommonrTitle {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parameter);
		showBack();
		setActionTtitle(R.string.cut_parameter);
		 TextView tv = (TextView) findViewById(R.id.tv);
		 String str = "请求url:" + Constants.SEARVICE;
		 str = str  + "\n请求api:" + Constants.SEARVICE_API;
		 str = str  + "\n包名:" +  ClientInfo.getInstance().packageName;
		 // The host id is looked up with this activity as its context.
		 str = str  + "\n" + "hostId:" + ClientInfo.getInstance().getHostId(this);
		 tv.setText(str);
	}
}
