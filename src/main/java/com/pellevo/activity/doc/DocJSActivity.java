/*
 * Shows a doctor's profile from intent extras only, with no network request. It fills in the
 * photo, collect icon, sex icon, name, hospital and department, title, and the getGoodat and
 * getYsjs text. The doctor comes from "bean", and a string from "str" decides the collect icon. A
 * missing intent or bean closes the screen before findView runs.
 */
package com.pellevo.activity.doc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.view.RoundImageView;

//医生介绍界面
public class DocJSActivity extends ActionBarCommonrTitle{
	
	private TextView doc_name_tv;
	private TextView hos_dept_tv;
	private ImageView doc_collect_iv;
	private RoundImageView doc_pic_iv;
	private ImageView item_sex_iv; //性别图标
	private TextView zc_tv;
	private TextView yssc_tv;
	private TextView ysjs_tv;
	
	private YyghYyysVoV2 bean;//医生信息
	private String favoriteId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_js);
		Intent it = getIntent();
		if (it == null)
			finish();
		else {
			bean = (YyghYyysVoV2) it.getSerializableExtra("bean");//获取医生信息
			favoriteId = it.getStringExtra("str");
			if(bean==null)
				finish();
			else {
				//先初始化标题栏
				showBack();
				setActionTtitle(R.string.doc_js_text);
				findView();
			}
		}
	}

	//初始化相关的控件
	private void findView() {
		doc_pic_iv = (RoundImageView) findViewById(R.id.doc_pic_iv);
		item_sex_iv = (ImageView) findViewById(R.id.item_sex_iv);
		doc_collect_iv = (ImageView) findViewById(R.id.doc_collect_iv);
		doc_name_tv = (TextView) findViewById(R.id.doc_name_tv);
		hos_dept_tv = (TextView) findViewById(R.id.hos_dept_tv);
		zc_tv = (TextView) findViewById(R.id.zc_tv);
		yssc_tv = (TextView) findViewById(R.id.yssc_tv);
		ysjs_tv = (TextView) findViewById(R.id.ysjs_tv);
		
		//设置头像
		if (!TextUtils.isEmpty(bean.getYstp())) {
			BitmapMgr.loadSmallBitmap(doc_pic_iv, bean.getYstp(),R.drawable.default_head_pat);
		}
		//判断是否收藏
		if(!TextUtils.isEmpty(favoriteId)){
			doc_collect_iv.setImageResource(R.drawable.collected);
		}else{
			doc_collect_iv.setImageResource(R.drawable.uncollected);
		}
		//性别检测
		if(TextUtils.isEmpty(bean.getYsxb())){
			item_sex_iv.setVisibility(View.GONE);
		} else if(bean.getYsxb().equals("男")){
			item_sex_iv.setImageResource(R.drawable.sex_man);
			item_sex_iv.setVisibility(View.VISIBLE);
		} else {
			item_sex_iv.setImageResource(R.drawable.sex_woman);
			item_sex_iv.setVisibility(View.VISIBLE);
		}
		
		
		doc_name_tv.setText(bean.getYsxm());
		// The hospital and department names are joined with the test_sp string between them.
		hos_dept_tv.setText(bean.getYymc()+getResources().getString(R.string.test_sp)+bean.getKsmc());
		zc_tv.setText(bean.getYszc());
		yssc_tv.setText(bean.getGoodat());
		ysjs_tv.setText(bean.getYsjs());
		//评分为空时置为0
		if(bean.getRateCount()==null){
			bean.setRateCount(0);
		}
		if(bean.getRateEffect()==null){
			bean.setRateEffect(0);
		}
		if(bean.getRateManner()==null){
			bean.setRateManner(0);
		}
		
   

	}

	/**
	 * No item clicks are handled here.
	 */
	@Override
	protected void OnItemClick(int id) {
		
	}

}
