/*
 * Sends a patient-friends post request. It copies the patient id, fid, title, content and an
 * optional image into one AddPatientFriendsListNetsouce and then starts that source. The source is
 * built once in the constructor and wired to a default DataManagerListener, so results reach the
 * callBack given to the superclass. A setData overload should run before doRequest, because the
 * fields stay on the source between requests.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.patfriend.AddPatientFriendsListNetsouce;
import com.pellevo.appNet.source.patfriend.PatientFriendsListData;

/**
 * 
 * 类名称：AddPatientFriendsListDataManager
 * 
 */
public class AddPatientFriendsListDataManager extends AbstractDataManager<PatientFriendsListData> {

	private AddPatientFriendsListNetsouce netSource = null;
	private DataManagerListener listener = new DataManagerListener();

	public AddPatientFriendsListDataManager(DataManagerCallBack callBack) {
		super(callBack);
		netSource = new AddPatientFriendsListNetsouce();
		netSource.setListener(listener);
	}

	/**
	 * Overwrites all five request fields, so nothing from a previous call survives.
	 */
	public void setData(long patId, String fid, String postTitle, String postContent, String postImg) {
		netSource.patId = patId;
		netSource.fid = fid;
		netSource.postContent = postContent;
		netSource.postTitle = postTitle;
		netSource.postImg = postImg;
	}

	/**
	 * Clears postImg, so an image set by an earlier five-argument call is not sent with this post.
	 */
	public void setData(long patId, String fid, String postTitle, String postContent) {
		netSource.patId = patId;
		netSource.fid = fid;
		netSource.postContent = postContent;
		netSource.postTitle = postTitle;
		netSource.postImg = null;
	}

	@Override
	public void doRequest() {
		netSource.doRequest();
	}

}
