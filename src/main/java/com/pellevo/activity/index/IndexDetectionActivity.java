/*
 * Shows blood pressure and glucose charts as two tabbed pages and adds new readings to them.
 * addDetection opens DialogKeyActivity for a result, and a guard flag keeps a second copy from
 * opening before the first returns. onActivityResult routes the returned "="-joined string to the
 * matching page by result code.
 */
package com.pellevo.activity.index;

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
     * True while the input screen is open. It is cleared on any result, including a cancel with
     * code 0.
     */
    private boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_pager);
        // 标题
        setActionTtitle(R.string.main_9);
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
     * 分类
     */
    private ArrayList<BasePager> getTab() {
        ArrayList<BasePager> listPager = new ArrayList<BasePager>();
        // The order matters: onActivityResult addresses index 0 as blood pressure and index 1 as
        // glucose, and getTitles must list its tabs in the same order.
        listPager.add(new BloodPressurePager(this));
        listPager.add(new GlycemicPager(this));
        return listPager;
    }

    private ArrayList<String> getTitles() {
        ArrayList<String> listTags = new ArrayList<String>();
        listTags.add("血压");
        listTags.add("血糖");

        return listTags;
    }




    /**
     * 添加数据
     */

    public void addDetection(int type) {
        if (!isShow) {
            isShow = true;
            // Request code 106 is passed here, but onActivityResult does not check it.
            activityForResult(type, DialogKeyActivity.class, 106);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isShow = false;
        // A cancel returns no Intent, so only the flag reset applies.
        if (data != null) {
            String string = data.getStringExtra("data");
            if (resultCode == 100) {
                adapter.listPager.get(0).lodingData(string);
            }
            if (resultCode == 101) {
                // Codes 101 and 102 both go to the glucose page and differ only in the flag, "0"
                // for 101 and "1" for 102.
                adapter.listPager.get(1).lodingData(string, "0");
            }
            if (resultCode == 102) {
                adapter.listPager.get(1).lodingData(string, "1");
            }
        }

    }
}
