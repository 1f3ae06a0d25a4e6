/*
 * Lists the user's orders and lets the user cancel one. findView builds the list and sends the
 * first request through OrderListDataManager, using the user id read by initData. Refresh and
 * load-more call resetPage and nextPage on the same manager. onBack receives the codes for both
 * the list request and the cancel request. A cancel goes from OnClick, which records listIndex,
 * through the confirm dialog to onConfirm, which sends the order id and keeps it in id so that
 * code 21 can mark the matching row. onResume applies an order left in mainApplication.ddxx by
 * another screen.
 */
package com.pellevo.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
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

import java.util.List;

public class OrderActivity extends ActionBarTile implements View.OnClickListener,
		LoadMoreList.OnRenovationBack, AdapterInterfaceWithType, DialogInterface {

	private OrderAdapter adapter;
	private LoingUserBean user;
	private LoadMoreList listLv;
	private OrderListDataManager orderListDataManager;
	private Dialog loadDialog;
	private NormalDialog normalDialog;
	private int listIndex;
	private OrderDeleteDataManager collectDeleteManager;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		// initData must run before findView, because findView's first request reads user.
		initData();
		findView();
		initTitleView();
	}

	private void initData() {
		user = mainApplication.getUser_2();
	}

	private void findView() {
		listLv = (LoadMoreList) findViewById(R.id.list_lv);
		adapter = new OrderAdapter(this, this);
		listLv.setAdapter(adapter);
		listLv.setStart(this,
				(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				true);
		// Load-more is switched off here; case 100 replaces the whole list and never switches it
		// back on.
		listLv.setisLoadMore(false);
		orderListDataManager = new OrderListDataManager(this);
		requestData();
	}

	private void initTitleView() {
		setCommonTitle(0, 0, View.GONE, View.GONE);
		setTitleText(R.string.order_my);
		getButtonLeft().setOnClickListener(this);
	}

	@Override
	protected void setReload() {
		orderListDataManager.resetPage();
	}

	private void requestData() {
		orderListDataManager.setData(user.getYhid());
		orderListDataManager.doRequest();
	}

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		case R.id.title_btn_left:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		orderListDataManager.resetPage();
	}

	@Override
	public void OnRenovationStart() {
		orderListDataManager.nextPage();
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// The waiting dialog is only created on the first cancel, so it is null for list replies
		// that arrive before then.
		if (loadDialog != null)
			loadDialog.dismiss();
		switch (what) {
		// Code 100: the adapter's list is replaced with the received list, not appended to.
		case 100:
			OrderListData data = (OrderListData) obj;
			List<YyghDdxx> list = data.list;
			adapter.setList(list);
			showWait();
			break;
		// Codes 102 and 110 both call nextPageBack and then failuer; 102 shows the server's msg
		// and 110 a generic network message.
		case 102:
			ToastUtils.showToast(((OrderListData) obj).msg);
			orderListDataManager.nextPageBack();
			failuer();
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);// 错误处理
			orderListDataManager.nextPageBack();
			failuer();
			break;
		// Code 21 (cancel succeeded): the row matching the stored id is updated in place, without
		// fetching the list again.
		case 21:
			renovationList();
			break;
		// Code 22 (cancel failed): a null obj falls back to the network-error toast.
		case 22:
			if (obj != null) {
				ToastUtils.showToast(((OrderDeleteData) obj).msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		}
		// Runs after every code, including the cancel codes 21 and 22.
		listLv.OnRenovationComplete();
	}

	@Override
	public void onConfirm(Object obj) {
		// listIndex was set by OnClick before the dialog opened; the waiting dialog and the delete
		// manager are created on the first cancel and reused after that.
		YyghDdxx bean = adapter.mList.get(listIndex);
		if (loadDialog == null)
			loadDialog = DialogUtils.createWaitingDialog(this);
		if (collectDeleteManager == null)
			collectDeleteManager = new OrderDeleteDataManager(this);
		loadDialog.show();

		// The id is kept as a string so that renovationList() can compare it with each row's
		// getDdid() + "".
		this.id = (bean.getDdid()) + "";
		collectDeleteManager.setData((bean.getDdid()) + "");
		collectDeleteManager.doRequest();
	}

	@Override
	public void onCancel(Object obj) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The value is cleared after use, so the same order is not applied again on the next
		// resume.
		if (mainApplication.ddxx != null) {
			renovationList(mainApplication.ddxx);
			mainApplication.ddxx = null;
		}
	}

	private void renovationList(YyghDdxx ddxx) {
		// Compares ids as strings and stops at the first match; for example, a ddxx with Ddid 42
		// matches the row whose getDdid()+"" is "42", and that row's Pjzt becomes 1.
		if (adapter.mList.size() > 0) {
			for (int i = 0; i < adapter.mList.size(); i++) {
				YyghDdxx bean = adapter.mList.get(i);
				if ((ddxx.getDdid() + "").equals(bean.getDdid() + "")) {
					adapter.mList.get(i).setPjzt((short) 1);
					break;
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * The same lookup, keyed by the stored cancel id, sets Ddzt to 3 on the first matching row;
	 * the adapter is refreshed even when no row matches.
	 */
	private void renovationList() {
		if (adapter.mList.size() > 0) {
			for (int i = 0; i < adapter.mList.size(); i++) {
				YyghDdxx bean = adapter.mList.get(i);
				if (id.equals(bean.getDdid() + "")) {
					adapter.mList.get(i).setDdzt((short) 3);
					break;
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void OnClick(int index, int type) {
		this.listIndex = index;
		if (type == 1) {// 取消订单
			if (normalDialog == null)
				normalDialog = DialogUtils.normalDialog(this,
						R.string.dlg_cancel_dd, this);
			normalDialog.show();
		} else if (type == 2) {// 订单详情
			YyghDdxx bean = adapter.mList.get(listIndex);
			ActivityUtile.AccessDetails(bean, this);
		}
	}

}
