/*
 * Lists the hospitals of a city, lets the user filter them by name and opens the department picker
 * for the tapped one. The city comes from LocationUtile or from SelectCityActivity as a string
 * split on '=': the first part is shown and the second is passed to SearchHospitalListDataManager
 * before a request is fired. onBack keeps the full result in listData, and TextChange filters that
 * copy locally without another request.
 */
package com.pellevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.SearchHospitalAdapter;
import com.pellevo.appNet.manage.SearchHospitalListDataManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.source.hosptial.SearchHospitalListData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.LocationUtile;
import com.pellevo.view.LoadMoreList;

import java.util.ArrayList;
import java.util.List;

public class SelectHospitalActivity extends ActionBarCommonrTitle implements OnItemClickListener {

	private LoadMoreList listLv;
	private SearchHospitalAdapter adapter;
	private SearchHospitalListDataManager searchHospitalListDataManager;
	private EditText tagEt;
	private TextView locationTv;
	private List<HospitalListResult> listData;
	private String searchKey;
	private Dialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_hospital);
		setActionTtitle(R.string.actionbar_selectHospital);
		showBack();
		
		findView();
		
		searchHospitalListDataManager = new SearchHospitalListDataManager(this);
		// A null location falls back to the current location from LocationUtile.
		setLoction(null);
		dialog=DialogUtils.createWaitingDialog(SelectHospitalActivity.this);
	}
	private void setLoction(String location){
		if(TextUtils.isEmpty(location)){
			location= LocationUtile.getInstance().getLocation();
		}
		// A value of the form "X=Y" shows X and requests hospitals with Y; a string without '='
		// would throw ArrayIndexOutOfBoundsException on the second element.
		String[]loctionStrings =location.split("=");
		locationTv.setText(loctionStrings[0]);
		searchHospitalListDataManager.setData(loctionStrings[1], "");
		setReload();
	
	}
	
	
	
	private void findView(){
		listLv = (LoadMoreList)findViewById(R.id.list_lv);
		locationTv=(TextView)findViewById(R.id.location_city_tv);
		findViewById(R.id.location_lin).setOnClickListener(this);
		tagEt=(EditText)findViewById(R.id.hospital_name_et);
		
		adapter = new SearchHospitalAdapter(this);
		listLv.setAdapter(adapter);
		listLv.setStart(null,(SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout), false);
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
		case R.id.location_lin:
			// Request code 105 is the one onActivityResult matches.
			activityForResult(null,SelectCityActivity.class, 105);
			break;
		}
	}
	
	@Override
	public void onBack(final int what, int arg1, int arg2, final Object obj) {
		// The waiting dialog is dismissed on every callback, success or error.
		dialog.dismiss();
		switch (what) {
			case 100://医院查询
				SearchHospitalListData data = (SearchHospitalListData)obj;
				List<HospitalListResult> list=data.list;
				// The unfiltered result is kept so each filter pass starts from the full list.
				listData=list;
				adapter.setList(list);
				showWait();
				break;
			case 102://服务器应答错误 
				ToastUtils.showToast( ((SearchHospitalListData)obj).msg);
				failuer();
				break;
			case 110://网络链接错误
				ToastUtils.showToast(R.string.toast_network_error);
				failuer();
				break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the data, such as the load-more row, are ignored.
		if(position <= adapter.mList.size() - 1){//其点击的不是最后一项：加载更多 的 条目
			HospitalListResult bean = adapter.mList.get(position);
			ActivityUtile.departList(bean, this, SelectDepartmentActivity.class);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result code of 100 from the city picker switches cities.
		if(105==requestCode&&100==resultCode){
			if(data!=null){
				// Clearing the text fires onTextChanged, which restores the old list;
				// adapter.clear runs after it so the list stays empty until the new city's result
				// arrives.
				tagEt.setText("");
				adapter.clear();
				dialog.show();
				String location=data.getStringExtra("city");
				setLoction(location);
			}
		}
		
	}
	class TextChange implements TextWatcher {

		@Override
		public void afterTextChanged(Editable editable) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence text, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence text, int start, int before,
				int count) {
			searchKey = text.toString().trim();

			// Nothing is filtered before the first result has arrived.
			if (listData == null || listData.size() == 0) {
				return;
			}
			// An empty or all-blank search restores the full list.
			if ("".equals(searchKey)) {
				adapter.setList(listData);
				return;
			}
			ArrayList<HospitalListResult> hosList = new ArrayList<HospitalListResult>();
			for (HospitalListResult hos : listData) {
				// Matching is a case-sensitive substring test on the hospital name, so "Central"
				// matches "North Central Hospital" but not "central clinic".
				if(hos.getYymc().contains(searchKey.trim())){
					hosList.add(hos);
				}
			}
			adapter.setList(hosList);
		}

	}
}
