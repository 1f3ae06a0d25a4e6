/*
 * Owns one YyghYsxxNetsouce, registers the listener on it, and fills its docId and deptId fields
 * before doRequest sends it.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.doc.YyghYsxxData;
import com.pellevo.appNet.source.doc.YyghYsxxNetsouce;

/**
 * 类描述：挂号医生详细信息请求<br>
 */
public class YyghYsxxDataManager extends AbstractDataManager<YyghYsxxData> {

	private YyghYsxxNetsouce netSource = null;
	
	private DataManagerListener listener = new DataManagerListener();

	public YyghYsxxDataManager(DataManagerCallBack context) {
		super(context);
		netSource = new YyghYsxxNetsouce();
		netSource.setListener(listener);
	}
	
	public void setData(Long docId, String deptId) {
		netSource.docId = docId;
		netSource.deptId = deptId;
	}
	/**
	 * Sets docId alone, so deptId keeps whatever an earlier two-argument call wrote, or its
	 * initial value.
	 */
	public void setData(Long docId) {
		netSource.docId = docId;
	}
	
	public void doRequest() {
		netSource.doRequest();
	}

}
