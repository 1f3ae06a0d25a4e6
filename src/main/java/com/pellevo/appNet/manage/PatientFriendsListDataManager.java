/*
 * Pages through a list from a PatientFriendsListNetsouce keyed by did and hosId. The page counter
 * on the source is moved by nextPage, resetPage and nextPageBack. The first two also request, and
 * the last only adjusts the counter.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.patfriend.PatientFriendsListData;
import com.pellevo.appNet.source.patfriend.PatientFriendsListNetsouce;

/**
 * 病友圈列表
 */
public class PatientFriendsListDataManager extends AbstractDataManager<PatientFriendsListData> {

    private PatientFriendsListNetsouce netSource = null;

    public PatientFriendsListDataManager(DataManagerCallBack callBack) {
        super(callBack);

        netSource = new PatientFriendsListNetsouce();
        netSource.setListener(listener);
    }

    private DataManagerListener listener = new DataManagerListener();

    /**
     * Does not reset the page. Call resetPage after changing these values to start again from page
     * 1.
     */
    public void setData(long did, String hosId) {
        this.netSource.did = did;
        this.netSource.hosId = hosId;
    }

    @Override
    public void doRequest() {
        netSource.doRequest();
    }

    /**
     * 判断下一页是否有数据
     */
    public boolean isNextPage() {
        return this.netSource.isNexPage;
    }

    /**
     * 判断第一页是否有数据
     */
    public boolean isFirstPage() {
        return this.netSource.firstPage;
    }

    /**
     * 下一页
     */
    public void nextPage() {
        // Page 1 becomes 2 before the request, so page 2 is fetched.
        this.netSource.page++;
        doRequest();
    }

    /**
     * 重置第一页
     */
    public void resetPage() {
        this.netSource.page = 1;
        doRequest();
    }

    public void nextPageBack() {
        // Decrements only above 1, so the page never drops below 1. It sends no request.
        if (this.netSource.page > 1) {
            this.netSource.page--;
        }
    }

}
