/*
 * Builds the information tab: it requests the hospital's forum list and, on success, fills a
 * ViewPager with one MessagePager per forum, preceded by a first page created with 0, then binds a
 * text tab indicator to it. The hospital is read once in the constructor, and its yyid scopes the
 * request when present; failures show a toast and the failure state.
 */
package com.pellevo.pager;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.adapter.ViewPagerInformationAdapter;
import com.pellevo.appNet.manage.InformationListManager;
import com.pellevo.appNet.parameters.in.HosNewsForum;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.source.information.InformationListData;
import com.pellevo.pager.base.BasePager;
import com.viewpagerindicator.TextTabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MainPagerMessage extends BasePager {

    private TextTabPageIndicator indicator;
    private ViewPager viewPager;
    private ViewPagerInformationAdapter adapter;

    private InformationListManager manager;

    private HospitalListResult hosbean;

    /**
     * Loading shows until the forum list arrives; the hospital read here is used for every later
     * request.
     */
    public MainPagerMessage(BaseActivity activity) {
        super(activity);
        setShowLoading(true);
        hosbean = mainApplication.getHos();
    }

    @Override
    public View onCreateView() {

        View mBaseView = LayoutInflater.from(activity).inflate(R.layout.message_pager, null);
        // 加载组件
        viewPager = (ViewPager) mBaseView.findViewById(R.id.pager_view);
        indicator = (TextTabPageIndicator) mBaseView.findViewById(R.id.pager_indicator);

        manager = new InformationListManager(this);
        if (hosbean != null) {
            manager.setData(hosbean.getYyid());
        }
        setReload();
        return mBaseView;
    }

    @Override
    public void setReload() {
        manager.doRequest();
    }

    /**
     * Returns one more pager than there are forums: index 0 gets 0, then each forum id follows in
     * list order. Example: forums with ids 4 and 9 give pagers for 0, 4 and 9.
     */
    private ArrayList<BasePager> getTab(List<HosNewsForum> list) {
        ArrayList<BasePager> listPager = new ArrayList<BasePager>();


        listPager.add(new MessagePager(activity, 0));

        for (int i = 0; i < list.size(); i++) {
            listPager.add(new MessagePager(activity, list.get(i).getForumId().intValue()));
        }

        return listPager;
    }

    /**
     * Tag 100 is success, 102 a server failure carrying a message, 110 no network. Each success
     * replaces the adapter, so a reload rebuilds every tab.
     */
    @Override
    public void onBack(int tag, int backTag, int attach, Object obj) {
        switch (tag) {
            case 100: {
                // 请求成功
                InformationListData postData = (InformationListData) obj;
                adapter = new ViewPagerInformationAdapter(getTab(postData.list), postData.list, activity);

                viewPager.setAdapter(adapter);
                indicator.setViewPager(viewPager);

                // The indicator is shown only once tabs exist.
                indicator.setVisibility(View.VISIBLE);

                setShowLoading(false);

                break;
            }
            case 102: {
                // 请求 失败
                InformationListData postData = (InformationListData) obj;
                ToastUtils.showToast(postData.msg);
                failuer();
                break;
            }

            case 110: {
                // 请求无网络
                ToastUtils.showToast(R.string.toast_network_error);
                failuer();
                break;
            }
            default:
                break;
        }

    }

}
