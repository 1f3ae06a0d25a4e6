/*
 * Lets the user pick a city from the local CityDao, filtered by the text in the name box and
 * loaded page by page. The pick is returned as "name=id" in the "city" extra with result code 100.
 * Typing or pull-to-refresh restarts the query from "-1", while reaching the end continues from
 * the index of the last loaded city.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import cn.mellezo.ddyshz.R;

import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.CityAdapter;
import com.pellevo.db.sddb.table.city.CityBean;
import com.pellevo.db.sddb.table.city.CityDao;
import com.pellevo.view.LoadMoreList;

public class SelectCityActivity extends ActionBarCommonrTitle implements
		LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {
	private EditText nameEt;
	private LoadMoreList lisLv;
	private CityAdapter adapter;
	private CityDao dao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);
		setActionTtitle(R.string.city_title);
		showBack();
		nameEt = (EditText) findViewById(R.id.city_name_et);
		lisLv = (LoadMoreList) findViewById(R.id.list_lv);
		lisLv.setStart(this,
				(SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
				true);
		lisLv.setisLoadMore(true);
		dao = new CityDao();
		// "-1" loads from the start. Later pages pass the index of the last loaded city.
		adapter = new CityAdapter(this, dao.queryTab("-1"));
		lisLv.setAdapter(adapter);
		lisLv.setOnItemClickListener(this);
		nameEt.addTextChangedListener(new TextChange());
	}

	@Override
	public void finish() {
		// Closes the DAO on every finish, including right after a city is picked.
		dao.close();
		super.finish();
	}

	@Override
	public void OnRenovationStart() {
		// Continues after the last loaded city's index using the current filter text, or from "-1"
		// when the list is empty.
		String tag = adapter.citys.isEmpty() ? "-1" : adapter.citys.get(adapter.citys.size() - 1).index;
		int count = adapter.citys.size();
		adapter.addList(dao.queryTab(tag, nameEt.getText().toString()));
		boolean isLoadMore=true;
		// Loading more stops once a page comes back short of the 30 rows a query gives.
		if(adapter.citys.size()-count<30){
			isLoadMore=false;
		}
		lisLv.setisLoadMore(isLoadMore);
		lisLv.OnRenovationComplete();
	}

	@Override
	public void onRefresh() {
		// Clears the filter and reloads from the start with an empty name.
		nameEt.setText("");
		adapter.changeList(dao.queryTab("-1",""));
		lisLv.setisLoadMore(true);
		lisLv.OnRenovationComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CityBean city=adapter.citys.get(position);
		Intent it=new Intent();
		// Builds cityName, "=", cityId; e.g. a city named X with id 5 gives "X=5".
		it.putExtra("city", new StringBuilder(String.valueOf(city.cityName)).append("=").append(city.cityId).toString());
		setResult(100, it);
		finish();
	}

	class TextChange implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Each text change restarts from "-1" with the new text and turns load-more back on.
			adapter.changeList(dao.queryTab("-1",s.toString()));
			lisLv.setisLoadMore(true);
		}

	}

}
