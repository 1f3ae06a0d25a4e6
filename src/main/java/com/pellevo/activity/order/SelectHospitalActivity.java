/*
 * Lists hospitals for one city, lets the user narrow them by name, and opens the chosen hospital's
 * departments. At startup LocationUtile reports the device location. locationComplete turns the
 * city into a "name=code" string, and setLoction shows the name on the right bar button and hands
 * the code to SearchHospitalListDataManager. The response arrives in onBack, which fills the
 * adapter and keeps the full list in listData. TextChange filters listData locally without a new
 * request. The bar button opens SelectCityNewActivity for a result, and picking a different city
 * runs the setLoction path again.
 */
package com.pellevo.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import cn.mellezo.ddyshz.R;

import com.baidu.location.BDLocation;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.SearchHospitalAdapter;
import com.pellevo.appNet.manage.SearchHospitalListDataManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.source.hosptial.SearchHospitalListData;
import com.pellevo.db.sddb.table.geography.ChinaBean;
import com.pellevo.db.sddb.table.geography.ChinaDao;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.LocationUtile;
import com.pellevo.view.LoadMoreList;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择医院
 */
public class SelectHospitalActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener,
		LocationUtile.OnLocation {

	private LoadMoreList listLv;
	private SearchHospitalAdapter adapter;
	private SearchHospitalListDataManager searchHospitalListDataManager;
	private Dialog dialog;


	private EditText tagEt; // 查找医院标签
	private String searchKey;
	/**
	 * Full list from the latest successful response; the search filter always works on this copy,
	 * so the adapter can be narrowed and restored without refetching.
	 */
	private List<HospitalListResult> listData;   //保存上一次的list

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.select_hospital);
		setActionTtitle(R.string.actionbar_selectHospital);
		showBack();
		showRightvView();
		setLine(false);
		findView();
		searchHospitalListDataManager = new SearchHospitalListDataManager(this);
		dialog = DialogUtils.createWaitingDialog(this);


		// No request is sent here; the first hospital list is requested from locationComplete
		// through setLoction once the location callback arrives.
		LocationUtile.getInstance().initLocation(this, this);
	}

	private void setLoction(String location) {
		// The input must have the form "name=code", e.g. "CityA=123" shows "CityA" on the bar
		// button and requests with code "123"; without "=" there is no str[1].
		String[] str = location.split("=");
		rightTv.setText(str[0]);
		Drawable drawable = this.getResources().getDrawable(R.drawable.city_change);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		rightTv.setCompoundDrawables(drawable, null, null, null);
		searchHospitalListDataManager.setData(str[1], "");
		setReload();
	}

	private void findView() {
		listLv = (LoadMoreList) findViewById(R.id.list_lv);
		rightTv.setOnClickListener(this);
		//查找医院标签
		tagEt = (EditText) findViewById(R.id.hospital_name_et);
		adapter = new SearchHospitalAdapter(this);
		listLv.setAdapter(adapter);
		listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
		listLv.setOnItemClickListener(this);
		tagEt.addTextChangedListener(new TextChange());
	}

	@Override
	protected void setReload() {
		searchHospitalListDataManager.doRequest();
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.bar_btn_tv:
			// Request code 105 is matched in onActivityResult together with result code 100.
			activityForResult(null, SelectCityNewActivity.class, 105);
			break;
		}
	}

	// 网络返回
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// The waiting dialog is dismissed for every callback code, including ones the switch
		// ignores, because it is shown before a city-change reload.
		dialog.dismiss();
		switch (what) {
		case 100:
			SearchHospitalListData data = (SearchHospitalListData) obj;
			List<HospitalListResult> list = data.list;
			// A filter typed before this arrives is not re-applied: the full list replaces
			// whatever the adapter showed, while the search text stays.
			listData=list;

			adapter.setList(list);
			showWait();
			break;
		case 102:
			ToastUtils.showToast(((SearchHospitalListData) obj).msg);
			failuer();
			break;
		case 110:

			ToastUtils.showToast(R.string.toast_network_error);
			failuer();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// mList holds the rows currently shown, which may be filtered, so the position maps into
		// that list; positions past its end are ignored.
		if (position <= adapter.mList.size() - 1) {
			HospitalListResult bean = adapter.mList.get(position);
			// The chosen hospital is stored on the application object before the department screen
			// opens.
			mainApplication.setHos(bean);
			ActivityUtile.departList(bean, this, SelectDepartmentActivity.class);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 105 && resultCode == 100) {
			if (data != null) {
				String location = data.getStringExtra("city");
				String str[] = location.split("=");
				// 如果更改和之前的城市不同。则更新list
				if (!str[0].equals(rightTv.getText().toString())) {
					// Clearing the text runs TextChange, which may put the old listData back into
					// the adapter; clear() comes afterwards so the old city's hospitals are gone
					// before the new request.
					tagEt.setText("");
					adapter.clear();
					dialog.show();
					setLoction(location);
				}
			}
		}

	}

	@Override
	public void locationComplete(boolean isOk, BDLocation arg0) {
		ChinaDao chinaDao = new ChinaDao(this);
		List<ChinaBean> chinaBeanList = null;
		// Without a city name, or with no database match, the fixed "name=code" pair in the else
		// branch is used; otherwise the first row from getCityByName supplies both parts.
		String city = arg0.getCity();
		if (!TextUtils.isEmpty(city)) {
			chinaBeanList = null;
			if (chinaBeanList == null || chinaBeanList.size() == 0) {
				chinaBeanList = chinaDao.getCityByName(city);
			}
		}
		if (chinaBeanList != null && chinaBeanList.size() != 0) {
			ChinaBean chinaBean = chinaBeanList.get(0);
			setLoction(chinaBean.getName() + "=" + chinaBean.getCode());
		} else {
			setLoction("杭州市=330100");
		}

	}

	/**
	 * 查找医院内容监听
	 */
	class TextChange implements TextWatcher {


		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			searchKey = s.toString().trim();

			// Before the first response there is nothing to filter, so typing leaves the adapter
			// as it is.
			if (listData == null || listData.size() == 0) {
			    return;
			}
			if ("".equals(searchKey)) {
				//空,无关键字
				adapter.setList(listData);

			} else {
				//有关键字, 按关键字查询
				List<HospitalListResult> hosList = new ArrayList<>();
				for (HospitalListResult hos : listData) {
					// Case-sensitive substring match on getYymc(); e.g. key "ab" keeps "xaby" but
					// not "xAb".
					if (hos.getYymc().contains(searchKey.trim())) {
						hosList.add(hos);
					}
				}

				//医院没有查找到
				if (hosList.size() == 0) {
					// An empty result still replaces the adapter list, so the list goes blank
					// alongside the toast.
					ToastUtils.showToast(R.string.toast_no_hos_error);
				}
				adapter.setList(hosList);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	}


}
