/*
 * Drives a MsgListNetsouce with two ways to set it up: setDataMe fills patient and doctor fields,
 * and setDataDoc fills doctor fields and derives type from deptId. Both reset the page to 1.
 * Paging then uses doNetRequest to move forward, onRestPage to step back without a request, and
 * onResetPage to go back to page 1 and request again.
 */
package com.pellevo.appNet.manage;

import android.text.TextUtils;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.consult.MsgListData;
import com.pellevo.appNet.source.consult.MsgListNetsouce;

public class MsgNewDataManager extends AbstractDataManager<MsgListData> {

	private MsgListNetsouce netSource = null;

	public MsgNewDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new MsgListNetsouce();
		netSource.setListener(listener);
	}

	private DataManagerListener listener = new DataManagerListener();

	/**
	 * Private; reached only through setDataMe. It overwrites all nine source fields.
	 */
	private void setData(String patId, String hosId, String did, String docId, String deptCode, String patName, String patMobile, String type, String deptId) {
		this.netSource.patId = patId;
		this.netSource.did = did;
		this.netSource.docId = docId;
		this.netSource.deptCode = deptCode;
		this.netSource.patId = patId;
		this.netSource.patName = patName;
		this.netSource.patMobile = patMobile;
		this.netSource.hosId = hosId;
		this.netSource.type = type;
		this.netSource.deptId = deptId;

	}

	public void setDataMe(String patId, String hosId, String did, String docId, String deptCode, String patName, String patMobile, String type, String deptId) {
		setData(patId, hosId, did, docId, deptCode, patName, patMobile, type, deptId);
        // Resets the page after the fields change, so the next request starts at page 1 rather
        // than at an old page.
        netSource.page=1;
	}

	/***
	 * 设置数据
	 * 
	 * @param did
	 * @param docId
	 * @param hosId
	 */
	private void setData(String did, String docId, String hosId) {
		// Leaves the patient fields and type as they were. setDataDoc sets deptId and type right
		// after this call.
		this.netSource.hosId = hosId;
		this.netSource.did = did;
		this.netSource.docId = docId;
	}

	/***
	 * 设置打开私信访问的数据
	 * @param did
	 *            平台的诊别ID
	 * @param docId
	 *            医院的医生ID
	 * @param hosId
	 * @param deptId
	 *            科室ID，为空时类型为PD，否则为DD
	 */
	public void setDataDoc(String did, String docId, String hosId, String deptId) {
		setData(did, docId, hosId);
		this.netSource.deptId = deptId;
        netSource.page=1;
        // TextUtils.isEmpty is true for null and for "", so a deptId of null or "" gives type
        // "PD", and a deptId such as "12" gives "DD".
        if (TextUtils.isEmpty(deptId)) {
            this.netSource.type = "PD";
        } else {
            this.netSource.type = "DD";
        }


	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}
    /**
     * Increments first and then calls the source directly: page 2 becomes 3 and page 3 is fetched.
     */
    public void doNetRequest() {
        this.netSource.page++;
        netSource.doRequest();
    }
    public void onRestPage() {
        // Undoes one doNetRequest step with a floor of 1, and sends no request.
        if (this.netSource.page > 1) {
            this.netSource.page--;
        }
    }

    /**
     * 重置第一页
     */
    public void onResetPage() {
        // Unlike setDataMe and setDataDoc, which only reset the page, this also fetches page 1
        // immediately.
        this.netSource.page = 1;
        netSource.doRequest();
    }

}
