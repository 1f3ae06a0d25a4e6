/*
 * Shows a four-page swipe guide built from inflated layouts. A button on the last page records
 * that the guide was seen and opens MainActivity. onCreate inflates the pages into mPageViews, and
 * GuideAdapter hands those same View objects to the ViewPager, adding and removing them as pages
 * come and go.
 */
package com.pellevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import cn.mellezo.ddyshz.R;

import com.common.utile.DataSave;

import java.util.ArrayList;

/***
 * 引导界面
 * 
 */
public class GuideActivity extends Activity {

	private ViewPager mGuidePager;
	private ArrayList<View> mPageViews;
	private ViewGroup mViewPicture;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LayoutInflater inflater = getLayoutInflater(); 
		mPageViews = new ArrayList<View>();
		// Pages are inflated without a parent so the pager can attach them itself in
		// instantiateItem, and their order here is the swipe order.
		mPageViews.add(inflater.inflate(R.layout.guide_view_item_1, null));
		mPageViews.add(inflater.inflate(R.layout.guide_view_item_2, null));
		mPageViews.add(inflater.inflate(R.layout.guide_view_item_3, null));
		mPageViews.add(inflater.inflate(R.layout.guide_view_item_4, null));
		
		mViewPicture = (ViewGroup) inflater.inflate(R.layout.activity_guide, null);
		
		setContentView(mViewPicture);
		
		mGuidePager = (ViewPager)mViewPicture.findViewById(R.id.guide_page);
		mGuidePager.setAdapter(new GuideAdapter(mPageViews));
	}
	
	/**标记已经运行过*/
	private void setGuided() {
		// WelcomeActiviy opens this guide only while this key reads empty, so storing any
		// non-empty string, here "false", keeps the guide from showing again.
		DataSave.saveData(DataSave.SHAREDPREFERENCES_NAME, "false");
	}
	
	/**
	 * ViewPager适配器
	 * 
	 */
	private class GuideAdapter extends PagerAdapter {

		private ArrayList<View> mViews;
		
		public GuideAdapter(ArrayList<View> views) {
			this.mViews = views;
		}
		
		public int getCount() {
			return mViews.size();
		}

		public boolean isViewFromObject(View view, Object object) {
			// A page's key is the View itself, because instantiateItem returns the page view as
			// its key.
			return view == ((View)object);
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			
			((ViewPager)container).addView(mViews.get(position));
			// Only the last layout holds the start button. That page was added to the container
			// just above, so the lookup through the container finds it.
			if(position == mViews.size()-1)
			{
				ImageButton btn = (ImageButton)container.findViewById(R.id.startMainActivity_btn);
				btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						/**进入首页*/ 
						setGuided();
						Intent i = new Intent(GuideActivity.this,MainActivity.class);
						startActivity(i);
						finish();
					}
				});
			}
			
			return mViews.get(position);
		}
		
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}
		
	}
}
