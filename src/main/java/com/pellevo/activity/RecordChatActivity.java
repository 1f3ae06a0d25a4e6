/*
 * Hosts three ViewPager pages for one doctor: record info, chat and schedule. Three buttons switch
 * between them, and the button for the current page is disabled. The doctor comes from the "bean"
 * extra and the starting page from "index", which defaults to 1. Pushes for the same doctor id
 * either reload the matching page at once or, when that page is off screen and the push was not
 * tapped, set a flag that the page-change listener consumes on the next visit. The chat page is
 * passed to init with the root layout and has its input hidden on every page change.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import cn.mellezo.ddyshz.R;

import com.pellevo.activity.base.ChatMsgBase;
import com.pellevo.adapter.ListingCalendarViewPagerAdapter;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.pager.MessagePagerCase;
import com.pellevo.pager.MessagePagerChat;
import com.pellevo.pager.MessagePagerSchedule;
import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;

/**
 * 功能
 * 1、查看报告、
 * 2、聊天
 * 3、医生排班
 * 接收推送消息，
 */
public class RecordChatActivity extends ChatMsgBase {

	/**
	 * Indexed to match the pager pages: 0 record, 1 chat, 2 schedule.
	 */
	private Button[] btns = new Button[3];
	
	/**
	 * Set when a chat push arrives while the chat page is not shown. It is consumed and cleared the
	 * next time page 1 is selected.
	 */
	private boolean isRenovation;		//是不是需要加载数据
	
	/** Same as isRenovation, for schedule pushes and page 2. */
	private boolean isScheduleRenovation;
	
	private ViewPager viewPager;
	
	private LoingUserBean user;
	private YyghYyysVoV2 bean;
	private ListingCalendarViewPagerAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_chat);
		Intent it = getIntent();
		if(it == null){
			finish();
			return;
		}
		bean = (YyghYyysVoV2) it.getSerializableExtra("bean");
		if(bean == null){
			finish();
			return;
		}
		user = mainApplication.getUser_2();
		// index is used directly as a btns index, so it must be 0 to 2; performClick selects the
		// starting page as a user click would.
		int index = it.getIntExtra("index", 1);
		findView();
		initViewPager();
		setActionTtitle(bean.getYsxm());
		showBack();
		btns[index].performClick();
		// Must come after initViewPager, since adapter.listPager is only filled there.
		init(findViewById(R.id.layout_root), adapter.listPager.get(1));
	}
	
	
	private void findView() {
		btns[0] = (Button) findViewById(R.id.constact_record);
		btns[1] = (Button) findViewById(R.id.constact_chat);
		btns[2] = (Button) findViewById(R.id.constact_schedule);
		btns[0].setOnClickListener(this);
		btns[1].setOnClickListener(this);
		btns[2].setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.record_chat_pager);
	}

	private void initViewPager(){
		adapter = new ListingCalendarViewPagerAdapter(getView());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// The chat page always gets lodingData with the pending flag, while the schedule
				// page reloads only when a push was deferred; each flag is cleared once used.
				setBtn(arg0);	
				adapter.listPager.get(1).hideInput();
				if(arg0==1){
					adapter.listPager.get(arg0).lodingData(isRenovation);
					isRenovation = false;
				}else if(arg0==2 && isScheduleRenovation){
					adapter.listPager.get(arg0).setReload();
					isScheduleRenovation = false;
				}			
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Coming back to the screen reloads whichever page is current through the no-argument
		// lodingData.
		adapter.listPager.get(viewPager.getCurrentItem()).lodingData();
	}
	
	private ArrayList<BasePager> getView() {
		// List order defines the page indices used everywhere else in this class.
		ArrayList<BasePager> listPager = new ArrayList<BasePager>();
		listPager.add(new MessagePagerCase(this, user.getYhid(),new ChatHandler())); // 就诊信息
		listPager.add(new MessagePagerChat(this,bean,new ChatHandler())); // 聊天
		listPager.add(new MessagePagerSchedule(this));// 医生排班

		return listPager;
	}
	
	@Override
	public void OnItemClick(int id) {
		// Stays 0 for an unmatched id, so setBtn then disables the first button.
		int index = 0;
		switch (id) {
		case R.id.constact_record:
			index = 0;
			viewPager.setCurrentItem(0);
			break;
		case R.id.constact_chat:
			index = 1;
			viewPager.setCurrentItem(1);
			break;
		case R.id.constact_schedule:
			index = 2;
			viewPager.setCurrentItem(2);
			break;
		}
		setBtn(index);
	}
	/** 设置按钮状态 */
	private void setBtn(int index) {
		// Exactly the button at index is disabled as the current tab, and all others are enabled.
		for (int i = 0; i < btns.length; i++) {
			if (i == index) {
				btns[i].setEnabled(false);
			} else {
				btns[i].setEnabled(true);
			}
		}
	}

	@Override
	public boolean pushData(BasePushResult result,boolean isClick) {
		boolean b = false;
		if(result != null){
			String type = result.getPushType();
			// newMsg targets the chat page and newSchedule the schedule page; other types return
			// false.
			if(BasePushResult.newMsg.equals(type)){
				b = pushTypeChat(result, isClick, 1);
			}else if(BasePushResult.newSchedule.equals(type)){
				b = pushTypeChat(result, isClick, 2);
			}
		}
		return b;
	}
	/** 聊天新消息 */
	private boolean pushTypeChat(BasePushResult result, boolean isClick, int tagIndex) {
		boolean b = false;
		int index = viewPager.getCurrentItem();
		// Ids are compared as strings so a null does not throw. Example with tagIndex 2 while page
		// 0 is shown: not tapped sets the schedule flag and returns false; tapped moves the pager
		// to 2, reloads it and returns true. If the target page is already shown, it reloads
		// directly.
		if((result.getDid()+"").equals(bean.getDid()+"")){
			if(!isClick && index != tagIndex){
				if(tagIndex == 2){
					isScheduleRenovation = true;
				}else{
					isRenovation = true;
				}
			}else{
				if(isClick && index != tagIndex){
					index = tagIndex;
					viewPager.setCurrentItem(index);
				}
				adapter.listPager.get(index).setReload();
				b = true;
			}
		}
		return b;
	}
}
