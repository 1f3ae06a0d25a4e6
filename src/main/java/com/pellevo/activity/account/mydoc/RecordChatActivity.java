/*
 * Hosts three tabs for one doctor in a ViewPager: a case list, a chat with that doctor and a
 * schedule page, each a BasePager held in the adapter's listPager. The doctor arrives as the
 * "bean" extra, and without it the activity finishes at once. Tab buttons and page swipes both end
 * in setBtn, which disables the selected tab's button. An incoming push for the same doctor either
 * reloads the visible page, switches to its page when the user tapped the notice, or sets a flag
 * that the page consumes when it is next selected. The chat page at index 1 also owns the soft
 * keyboard handling.
 */
package com.pellevo.activity.account.mydoc;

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
 * 就诊记录和聊天界面<br>
 * 聊天记录<br>
 * 聊天窗口
 */
public class RecordChatActivity extends ChatMsgBase {

    private Button[] btns = new Button[3];
    private ViewPager viewPager;
    private ListingCalendarViewPagerAdapter adapter;
    private LoingUserBean user;
    private YyghYyysVoV2 bean;
    private boolean isRenovation;
    /** Same as isRenovation, for schedule pushes and page 2. */
    private boolean isScheduleRenovation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_chat);
        Intent it = getIntent();
        if (it == null) {
            this.finish();
        } else {
            bean = (YyghYyysVoV2) it.getSerializableExtra("bean");

            if (bean == null) {
                this.finish();
            } else {
                user = mainApplication.getUser_2();
                // The start tab defaults to chat. The value indexes btns, so it has to be 0, 1 or
                // 2.
                int index = it.getIntExtra("index", 1);
                findView();
                initViewPager();
                setActionTtitle(bean.getYsxm());
                showBack();
                setLine(false);
                // Clicking the button starts the tab the same way a user tap does, moving the
                // pager and setting the button states.
                btns[index].performClick();
                // 初始化软键盘
                init(findViewById(R.id.layout_root), adapter.listPager.get(1));
            }
        }

    }

    /**
     * 初始化标签按钮和ViewPager
     */
    private void findView() {
        btns[0] = (Button) findViewById(R.id.constact_record);
        btns[1] = (Button) findViewById(R.id.constact_chat);
        btns[2] = (Button) findViewById(R.id.constact_schedule);
        btns[0].setOnClickListener(this);
        btns[1].setOnClickListener(this);
        btns[2].setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.record_chat_pager);
    }

    private void initViewPager() {
        // user and bean must already be set here, because getView builds the pagers from them.
        adapter = new ListingCalendarViewPagerAdapter(getView());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                setBtn(index);
                // 切换页面时隐藏聊天页的软键盘
                adapter.listPager.get(1).hideInput();
                // A push that arrived while another tab was showing is applied once its page
                // is opened, then cleared.
                if (index == 1) {
                    // The chat page loads every time it is selected and receives the pending flag,
                    // which is then reset.
                    adapter.listPager.get(index).lodingData(isRenovation);
                    isRenovation = false;
                } else if (index == 2 && isScheduleRenovation) {
                    adapter.listPager.get(index).setReload();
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
        // Reloads whichever tab is current each time the activity comes back to the foreground.
        adapter.listPager.get(viewPager.getCurrentItem()).lodingData();
    }

    private ArrayList<BasePager> getView() {
        // The order fixes the tab indexes: 0 is case, 1 is chat and 2 is schedule, matching btns
        // and every listPager.get(1) call.
        ArrayList<BasePager> listPager = new ArrayList<BasePager>();
        // 初始化病例
        listPager.add(new MessagePagerCase(this, user.getYhid(), new ChatHandler()));
        // 初始化聊天
        listPager.add(new MessagePagerChat(this, bean, new ChatHandler()));
        listPager.add(new MessagePagerSchedule(this));
        return listPager;
    }

    @Override
    public void OnItemClick(int resId) {
        int index = 0;
        switch (resId) {
            case R.id.constact_record:
                // 不需要删除软键盘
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
            default:
                break;
        }
        // setBtn is also called here because selecting the tab that is already current fires no
        // page-change callback.
        setBtn(index);
    }

    private void setBtn(int tag) {
        for (int i = 0; i < btns.length; i++) {
            // 如果是选中的，不可点击
            if (i == tag)
                btns[i].setEnabled(false);
            else
                btns[i].setEnabled(true);
        }
    }

    @Override
    public boolean pushData(BasePushResult result, boolean isClick) {
        // Returns true only when the push was applied to a page. Other push types, and pushes for
        // other doctors, return false.
        boolean isFinish = false;
        if (null != result) {
            String type = result.getPushType();
            if (BasePushResult.newMsg.equals(type)) {
                // 聊天消息
                isFinish = pushTypeChat(result, isClick, 1);
            } else if (BasePushResult.newSchedule.equals(type)) {
                isFinish = pushTypeChat(result, isClick, 2);
            }
        }
        return isFinish;
    }

    private boolean pushTypeChat(BasePushResult result, boolean isClick, int index) {
        boolean isFinish = false;
        int i = viewPager.getCurrentItem();
        // The did values are compared as strings, so values of different types match by their
        // text. A push for a different doctor does nothing.
        if (("" + result.getDid()).equals("" + bean.getDid())) {
            // A passive notice for a tab not in view only sets its tab's flag, which that tab
            // consumes when it is opened.
            if (!isClick && i!=index) {
                // 不是点击的同科室同医生的通知
                if (index == 2)
                    isScheduleRenovation = true;
                else
                    isRenovation = true;
            } else {
                // For example, a tapped chat notice while the case tab shows moves the pager to 1,
                // reloads the chat page and returns true. An untapped notice for the tab already
                // in view just reloads that tab.
                if (isClick && i!=index){
                    viewPager.setCurrentItem(index);
                    i = index;
                }
                adapter.listPager.get(i).setReload();
                isFinish = true;
            }
        }
        return isFinish;
    }

}
