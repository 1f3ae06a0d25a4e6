/*
 * Lists the symptoms of one body part and passes the tapped symptom on. onCreate reads the DzParts
 * "bean" extra, finishing if it is absent, titles the screen with its part name and gives the
 * whole bean to DzSymptomListDataManager. onBack fills DzSymptomAdapter with data.list on success,
 * or shows the response message or a network-error toast and calls failuer().
 */
package com.pellevo.activity.smartdiag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.DzSymptomAdapter;
import com.pellevo.appNet.manage.DzSymptomListDataManager;
import com.pellevo.appNet.parameters.in.DzParts;
import com.pellevo.appNet.parameters.in.DzSymptom;
import com.pellevo.appNet.source.smartdiag.DzSymptomData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.List;

/**
 * 智能导诊：身体部位症状
 * 
 */
public class DzSymptomActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {
	private LoadMoreList listLv;
	private DzSymptomAdapter adapter;
	private DzSymptomListDataManager manager;
	private DzParts bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_view_renovation);
		// 拿到传递的参数
		Intent it = this.getIntent();
		// Without an intent or a DzParts bean the screen closes before the list or the request is
		// set up.
		if (it == null) {
			finish();
			return;
		}
		// 对象
		bean = (DzParts) it.getSerializableExtra("bean");
		// 对象为空
		if (bean == null) {
			finish();
			return;
		}
		// 设置标题
		setActionTtitle(bean.getPartName());

		showBack();

		listLv = (LoadMoreList) findViewById(R.id.list_lv);
		listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
		// 适配器
		adapter = new DzSymptomAdapter(this);
		// 分配适配器
		listLv.setAdapter(adapter);
		// 添加监听
		listLv.setOnItemClickListener(this);

		manager = new DzSymptomListDataManager(this);
		// The request is built from the whole part bean, not a single id.
		manager.setData(bean);

		setReload();

	}

	@Override
	protected void setReload() {
		manager.doRequest();
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			DzSymptomData data = (DzSymptomData) obj;
			List<DzSymptom> list = data.list;
			adapter.setList(list);
			showWait();
			break;
		case 102:
			ToastUtils.showToast(((DzSymptomData) obj).msg);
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

		// Taps on positions past the end of mList are ignored.
		if (position <= adapter.mList.size() - 1) {
			DzSymptom bean = adapter.mList.get(position);
			// DzSymMapActivity reads this DzSymptom from its "bean" extra and uses its name for
			// the title and its id for the request.
			ActivityUtile.symmap(bean, this);
		}
	}

}
