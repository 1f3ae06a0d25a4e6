/*
 * Lists the logged-in user's schedules in a load-more list backed by ScheduleListDataManager, 100
 * per page. Page results come back through onBack: a first page replaces the adapter's list and
 * later pages are appended, while failures roll the page back. lodingData merges a new or changed
 * schedule that another screen left on mainApplication. An empty view is shown whenever the
 * adapter's list has no items.
 */
package com.pellevo.pager;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.account.schedule.AddScheduleActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.adapter.MessageScheduleAdapter;
import com.pellevo.appNet.manage.ScheduleListDataManager;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.source.schedule.ScheduleListData;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.NotificationManage;
import com.pellevo.view.LoadMoreList;

import java.util.List;

public class MessagePagerSchedule extends BasePager implements View.OnClickListener,
        LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {
    private LoadMoreList message;
    private MessageScheduleAdapter adapter;
    private ScheduleListDataManager scheduleListDataManager;
    private LoingUserBean bean;
    private LinearLayout emptyView;

    public MessagePagerSchedule(BaseActivity activity) {
        super(activity);
        // The user is read when the pager is built; its id becomes the request key once
        // onCreateView sets up the manager.
        bean = mainApplication.getUser_2();
        setShowLoading(true);
    }

    @Override
    public View onCreateView() {
        View mBaseView = LayoutInflater.from(activity).inflate(
                R.layout.message_pager_schedule, null);
        message = (LoadMoreList) mBaseView.findViewById(R.id.list_lv);
        emptyView=(LinearLayout)mBaseView.findViewById(R.id.null_lin);
        adapter = new MessageScheduleAdapter(activity);
        message.setOnItemClickListener(this);
        mBaseView.findViewById(R.id.add_btn).setOnClickListener(this);
        mBaseView.findViewById(R.id.btn_add).setOnClickListener(this);
        message.setStart(MessagePagerSchedule.this,
                (SwipeRefreshLayout) mBaseView
                        .findViewById(R.id.swipe_refresh_layout), false);
        // The manager must be set up with the user id and limit before setReload, which issues the
        // request.
        scheduleListDataManager = new ScheduleListDataManager(this);
        scheduleListDataManager.setData(bean.getYhid());
        scheduleListDataManager.setLimit("100");
        message.setAdapter(adapter);
        setReload();
        NotificationManage.cancleNofication(activity, "",
                BasePushResult.newScheduleId);
        return mBaseView;
    }

    @Override
    public void setReload() {
        scheduleListDataManager.doRequest();
    }

    @Override
    public void onClick(View arg0) {
        int id = arg0.getId();
        switch (id) {
            case R.id.add_btn:
            // Both add buttons open AddScheduleActivity.
            case R.id.btn_add:
                ActivityUtile.startActivityCommon(AddScheduleActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void OnRenovationStart() {
        // The list's load-more callback asks the manager for the next page.
        scheduleListDataManager.nextPage();

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 100:
                ScheduleListData data = (ScheduleListData) obj;
                List<DocSchedule> list = data.list;
                Paginator paginator = data.paginator;
                // The paginator decides between replacing and appending, and it also turns
                // load-more on or off.
                if (paginator.isFirstPage()) {
                    adapter.setList(list);
                } else {
                    adapter.appendToList(list);
                }
                message.setisLoadMore(paginator.isHasNextPage());
                setShowLoading(false);
                empty();
                break;

            case 102:/* 请求数据失败 */
                ToastUtils.showToast(((ScheduleListData) obj).msg);
                // Rolls the manager back to the page before, so the next load-more asks for the
                // same page again.
                scheduleListDataManager.nextPageBack();
                failuer();
                break;
            case 110:/* 网络错误 */
                ToastUtils.showToast(R.string.toast_network_error);
                scheduleListDataManager.nextPageBack();
                failuer();
                break;

            default:
                break;
        }
        // Called after every case, so the load-more or refresh state always ends.
        message.OnRenovationComplete();
    }

    @Override
    public void lodingData() {
        // Does nothing until onCreateView has made the adapter, so values left on mainApplication
        // wait until then. Each value is cleared once applied, so it is merged only once.
        List<DocSchedule> docScheduleLit = mainApplication.docScheduleLit;
        if (adapter != null) {
            if (docScheduleLit != null) {
                adapter.mList.addAll(docScheduleLit);
                adapter.addList(adapter.mList);
                mainApplication.docScheduleLit = null;
                empty();
            }
            if (mainApplication.docSchedule != null) {
                adapter.changeBean(mainApplication.docSchedule);
                mainApplication.docSchedule = null;
                empty();
            }
        }
    }

    private void empty(){
        // Decides on the adapter's mList alone: zero items shows emptyView, otherwise it is
        // hidden.
        if(adapter.mList.size()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }
}
