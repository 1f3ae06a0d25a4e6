/*
 * Sets a postId on a PatientFriendsListDetailNetsouce and requests that post. The listener maps
 * success and failure to the fixed codes 17 and 18 before the base handling builds the result
 * Message.
 */
package com.pellevo.appNet.manage;

import android.os.Message;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.patfriend.PatientFriendsListDetailData;
import com.pellevo.appNet.source.patfriend.PatientFriendsListDetailNetsouce;

/**
 * 帖子详情
 */
public class PatientFriendsListDetailDataManager extends AbstractDataManager<PatientFriendsListDetailData> {

    public static final int WHAT_MSG_DETAILS_SUCCESS = 17;
    public static final int WHAT_MSG_DETAILS_FAILED = 18;
    private PatientFriendsListDetailNetsouce netSource = null;

    public PatientFriendsListDetailDataManager(DataManagerCallBack callBack) {
        super(callBack);

        netSource = new PatientFriendsListDetailNetsouce();
        netSource.setListener(listener);
    }

    /**
     * Ignores the source's what value and passes WHAT_MSG_DETAILS_SUCCESS (17) or
     * WHAT_MSG_DETAILS_FAILED (18) with the unchanged data to the base methods.
     */
    private DataManagerListener listener = new DataManagerListener() {
        @Override
        protected Message onSuccess(int what, PatientFriendsListDetailData data) {
            return super.onSuccess(WHAT_MSG_DETAILS_SUCCESS, data);
        }

        @Override
        protected Message onFailed(int what, PatientFriendsListDetailData data) {
            return super.onFailed(WHAT_MSG_DETAILS_FAILED, data);
        }

    };

    public void setData(long postId) {
        // Stored on the source and reused by every later doRequest until replaced.
        this.netSource.postId = postId;
    }

    @Override
    public void doRequest() {
        netSource.doRequest();
    }

}
