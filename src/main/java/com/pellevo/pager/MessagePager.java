/*
 * Shows a paged list of information items under a fixed header, loaded through
 * InforTypeListDataManager, which reports back through onBack. setReload and pull-to-refresh reset
 * paging, and OnRenovationStart asks for the next page. onBack then replaces or appends the
 * adapter data, depending on whether the result is the first page. The hospital id comes from
 * mainApplication at construction, and index is used both as the adapter mode and as the type sent
 * with requests.
 */
package com.pellevo.pager;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.adapter.InformationAdapter;
import com.pellevo.appNet.manage.InforTypeListDataManager;
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.source.information.InforTypeListData;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

public class MessagePager extends BasePager implements LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {
    private LoadMoreList listLv;
    private InformationAdapter adapter;
    private String hosId;
    /**
     * An index above 0 is sent as the type string, for example 3 becomes "3"; 0 or less sends an
     * empty type.
     */
    private int index;
    private InforTypeListDataManager manager;
    private HospitalListResult hosbean;

    /**
     * Only this constructor reads the hospital from mainApplication. With the other constructor
     * hosbean stays null and index stays 0, so requests carry a null hospital id and an empty
     * type.
     */
    public MessagePager(BaseActivity activity, int index) {
        super(activity);
        setShowLoading(true);
        manager = new InforTypeListDataManager(this);
        this.index = index;
        hosbean = mainApplication.getHos();
    }

    /**
     * This constructor creates the manager that onCreateView and the paging callbacks all use.
     */
    public MessagePager(BaseActivity activity) {
        super(activity);
        manager = new InforTypeListDataManager(this);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_view,
                null);
        listLv = (LoadMoreList) view.findViewById(R.id.list_lv);
        // The header takes list position 0, which shifts every item by one; onItemClick
        // compensates for this.
        initHeaderView();
        adapter = new InformationAdapter(activity, index);
        listLv.setAdapter(adapter);
        listLv.setStart(this, (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout),true);
        listLv.setOnItemClickListener(this);
        // initData sets the request parameters before setReload resets paging, so they are in
        // place when paging starts.
        initData();
        setReload();
        return view;
    }

    /**
     * 初始化headview
     */
    public void initHeaderView() {
        View headerView = LayoutInflater.from(activity).inflate(
                R.layout.message_listview_headview, null);
        listLv.addHeaderView(headerView);

    }

    private void initData() {
        if (hosbean != null) {
            hosId = hosbean.getYyid();

        }
        if (index > 0) {
            manager.setData(hosId, index + "");
        } else {
            manager.setData(hosId, "");
        }
    }


    @Override
    public void setReload() {
        manager.resetPage();

    }

    @Override
    public void onRefresh() {
        manager.resetPage();
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 5:// 消息列表
                InforTypeListData data = (InforTypeListData) obj;
                Paginator paginator = data.paginator;
                // The first page replaces the adapter content and later pages append to it. A
                // refresh that returns page 1 therefore discards everything loaded before.
                if (!paginator.isFirstPage()) {
                    adapter.appendData(data.list);
                } else {
                    adapter.setData(data.list);
                }
                if (data.list.size() == 0) {
                    listLv.setisLoadMore(false);
                } else {
                    listLv.setisLoadMore(true);
                }
                // The load-more flag left in effect is the paginator's hasNextPage, which is
                // written after the empty-list check.
                listLv.setisLoadMore(paginator.isHasNextPage());
                setShowLoading(false);
                break;
            case 6:// 消息列表失败
                if(obj==null){
                    ToastUtils.showToast(R.string.toast_network_error);
                }else{
                    ToastUtils.showToast(((InforTypeListData) obj).msg);
                }
                // Only the failure path calls nextPageBack; failuer() then shows the pager's
                // failure state.
                manager.nextPageBack();
                failuer();
                break;
            default:
                break;
        }
        // This runs for every callback code, so the list always leaves its refreshing or
        // loading-more state.
        listLv.OnRenovationComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header: it becomes -1 and is ignored. Position 1 maps to messages[0],
        // and positions past the last message are ignored too.
        position=position-1;
        if(position>=0&&position<adapter.messages.size()){
            HosNewsVo bean = adapter.messages.get(position);
            ActivityUtile.informationDetails(bean, activity);
        }
    }

    @Override
    public void OnRenovationStart() {
        // Load-more goes through nextPage, while refresh and reload restart paging through
        // resetPage.
        manager.nextPage();
    }
}
