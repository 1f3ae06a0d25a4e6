/*
 * Stand-in for the Bmob SDK's BmobUpdateListener (the SDK can't be had here): the result of an
 * update check (see BmobUpdateAgent for the codes).
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.update.UpdateResponse;

public interface BmobUpdateListener {

	void onUpdateReturned(int resultCode, UpdateResponse updateInfo);
}
