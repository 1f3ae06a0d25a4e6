/*
 * Lists the current user's orders, lets a row be cancelled after confirmation and opens
 * AccessDocActivity for a row. Adapter clicks arrive in OnClick, which stores the row position in
 * index. onConfirm, the delete result in onBack and onNewIntent all act on that stored index, so
 * it must still point at the same row when they run. List and delete requests both report through
 * onBack and are told apart by the what code.
 */
package com.pellevo.activity.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.doc.AccessDocActivity;
import com.pellevo.adapter.AdapterInterfaceWithType;
import com.pellevo.adapter.OrderAdapter;
import com.pellevo.appNet.manage.OrderDeleteDataManager;
import com.pellevo.appNet.manage.OrderListDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.YyghDdxx;
import com.pellevo.appNet.source.order.OrderDeleteData;
import com.pellevo.appNet.source.order.OrderListData;
import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.dialog.NormalDialog;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: 我的订单
 * </p>
 */
public class OrderActivity extends ActionBarCommonrTitle implements View.OnClickListener, AdapterInterfaceWithType, DialogInterface {

	private OrderAdapter adapter;

	private OrderListDataManager orderListDataManager;

	private OrderDeleteDataManager collectDeleteManager;
	
	private LoadMoreList listLv;
	
	private LoingUserBean user;
	
	private NormalDialog normalDialog;
	
	private Dialog loadDialog;
	
	/**
	 * Position of the last row passed to OnClick; shared by the confirm, delete-result and
	 * new-intent paths.
	 */
	private int index;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);

		setActionTtitle(R.string.order_my);
		user=mainApplication.getUser_2();
		showBack();
		findView();
	}

	private void findView() {
		
		listLv = (LoadMoreList) findViewById(R.id.list_lv);
		adapter = new OrderAdapter(this, this);
		listLv.setAdapter(adapter);
		listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
		
		orderListDataManager= new OrderListDataManager(this);
		// The user id is set once here; each later setReload repeats the request with it.
		orderListDataManager.setData(user.getYhid());
		setReload();
	}

	@Override
	protected void setReload() {
		orderListDataManager.doRequest();
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// loadDialog exists only after a delete has been confirmed, hence the null check.
		if (loadDialog != null) {
			loadDialog.dismiss();
		}
		switch (what) {
		case 100:
			OrderListData data=(OrderListData) obj;
			List<YyghDdxx> list = data.list;
			
			// Stable partition: rows whose ddzt reads "0" come first and all others follow, each
			// group keeping server order, so statuses 1,0,2,0 end up as 0,0,1,2.
			ArrayList<YyghDdxx> endList = new ArrayList<YyghDdxx>();
			ArrayList<YyghDdxx> startList = new ArrayList<YyghDdxx>();
			for (int i = 0; i < list.size(); i++) {
				 YyghDdxx beanTemp = list.get(i);
				String ddzt = ""+beanTemp.getDdzt();
				if (!"0".equals(ddzt)) {
					endList.add(beanTemp);
				} else {
					startList.add(beanTemp);
				}
			}
			startList.addAll(endList);
			adapter.setList(startList);
			showWait();
			break;
		case 102:
			ToastUtils.showToast(((OrderListData) obj).msg);
			failuer();
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			failuer();
			break;
		// Removes the row at the stored index once the delete request reports back with 21.
		case 21:
			adapter.deleteOrder(index);
			break;
		case 22:
			if (obj != null) {
				ToastUtils.showToast(((OrderDeleteData) obj).msg);
			}
			break;
		}
	}

	@Override
	public void onConfirm(Object obj) {
		// Looks up the order by the index stored in OnClick; the waiting dialog and delete manager
		// are created on first use and reused afterwards.
		YyghDdxx bean=adapter.mList.get(index);
		if (loadDialog == null) {
			loadDialog = DialogUtils.createWaitingDialog(this);
		}
		if (collectDeleteManager == null) {
			collectDeleteManager = new OrderDeleteDataManager(this);
		}
		loadDialog.show();
		collectDeleteManager.setData(bean.getDdid()+"");
		collectDeleteManager.doRequest();
	}

	@Override
	public void onCancel(Object obj) {
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			String type = intent.getStringExtra("str");
			// An intent carrying str "1" marks the order at the stored index as evaluated in the
			// adapter.
			if ("1".equals(type)) {
				adapter.evaluateOrder(index);
			}
		}
	}
	@Override
	public void OnClick(int index, int type) {
		this.index=index;
		// Type 1 asks for confirmation, reusing a single dialog, before a delete is sent; type 2
		// passes the whole order as the serialized "bean" extra to AccessDocActivity.
		if(type==1){
			if (normalDialog == null) {
				normalDialog = DialogUtils.normalDialog(this, R.string.dlg_cancel_dd, this);
			}
			normalDialog.show();
		}
		if(type==2){
			YyghDdxx bean=adapter.mList.get(index);
			 Bundle bundler = new Bundle();
			 bundler.putSerializable("bean", bean);
			ActivityUtile.startActivityCommon(AccessDocActivity.class, bundler);
		}
	}
}
