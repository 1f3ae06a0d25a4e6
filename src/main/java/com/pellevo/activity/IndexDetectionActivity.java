/*
 * Shows two chart pages in a tabbed pager, blood pressure first and blood glucose second, with tab
 * titles in the same order. addDetection opens DialogKeyActivity for a result with request code
 * 106, and the isShow flag stops a second launch until a result comes back. onActivityResult sends
 * the entered text to one page, choosing the page and an extra flag from the result code.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.mellezo.ddyshz.R;

import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.ViewPagerListStringAdapter;
import com.pellevo.pager.base.BasePager;
import com.pellevo.pager.chart.BloodPressurePager;
import com.pellevo.pager.chart.GlycemicPager;
import com.viewpagerindicator.TextTabPageIndicator;

import java.util.ArrayList;

public class IndexDetectionActivity extends ActionBarCommonrTitle {

    private ViewPager viewPager;
    private TextTabPageIndicator indicator;


    private ViewPagerListStringAdapter adapter;

    /**
     * True while DialogKeyActivity is open; it blocks repeated launches.
     */
    private boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The loading flag is turned off before super.onCreate, and this screen has no request of
        // its own.
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_pager);
        showBack();
        initView();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.pager_view);
        indicator = (TextTabPageIndicator) findViewById(R.id.pager_indicator);

        adapter = new ViewPagerListStringAdapter(getTab(), getTitles(), this);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);

        indicator.setVisibility(View.VISIBLE);
    }

    /**
     * The order matters: index 0 is the pressure page and index 1 the glucose page, and
     * onActivityResult reaches them by these indexes.
     */
    private ArrayList<BasePager> getTab() {
        ArrayList<BasePager> listPager = new ArrayList<BasePager>();
        listPager.add(new BloodPressurePager(this));
        listPager.add(new GlycemicPager(this));
        return listPager;
    }

    /**
     * The titles must follow the same order as getTab so each tab label matches its page.
     */
    private ArrayList<String> getTitles() {
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("血压");
        titles.add("血糖");
        return titles;
    }

    /**
     * Calls made while the entry screen is already open are ignored; the type is passed on to the
     * launched screen.
     */
    public void addDetection(int type) {
        if (!isShow) {
            isShow = true;
            activityForResult(type, DialogKeyActivity.class, 106);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is cleared for every result, even a cancel with no data, so a new entry can be
        // opened.
        isShow = false;
        if (data != null) {
            String resultData = data.getStringExtra("data");

            // Result 100 goes to the pressure page; 101 and 102 both go to the glucose page with
            // "0" or "1" as the second argument. Any other code is ignored.
            if (resultCode == 100)
                adapter.listPager.get(0).lodingData(resultData);
            if (resultCode == 101)
                adapter.listPager.get(1).lodingData(resultData, "0");
            if (resultCode == 102)
                adapter.listPager.get(1).lodingData(resultData, "1");
        }
    }

}
