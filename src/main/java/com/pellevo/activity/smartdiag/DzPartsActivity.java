/*
 * Lists body parts from DzPartsListDataManager and passes the tapped part to
 * ActivityUtile.symptom. onCreate wires the list and sends the request at once. onBack puts the
 * DzParts list into DzPartsAdapter on success, or shows the response message or a network-error
 * toast and calls failuer().
 */
package com.pellevo.activity.smartdiag;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.DzPartsAdapter;
import com.pellevo.appNet.manage.DzPartsListDataManager;
import com.pellevo.appNet.parameters.in.DzParts;
import com.pellevo.appNet.source.smartdiag.DzPartsData;
import com.pellevo.utile.ActivityUtile;

import java.util.List;

/**
 * 智能导诊：身体部位
 * 
 */
public class DzPartsActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {
	private ListView dz_parts;
	private DzPartsAdapter dzpartsAdapter;
	private DzPartsListDataManager dzparts;
	private DzParts bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dz_parts_list);
		// 设置标题
		setActionTtitle(R.string.smart_buwei_title);
		showBack();

		// 查找ListView
		dz_parts = (ListView) findViewById(R.id.list);

		// 实例Adapter
		dzpartsAdapter = new DzPartsAdapter(this);

		// 分配adapter
		dz_parts.setAdapter(dzpartsAdapter);
		//添加监听
		dz_parts.setOnItemClickListener(this);

		dzparts = new DzPartsListDataManager(this);
		// The fixed argument "1" is set once here; setReload only calls doRequest, so every reload
		// repeats the request with this same argument.
		dzparts.setData("1");

		// 发送网络
		setReload();
	}

	@Override
	protected void setReload() {
		// 发送网络
		dzparts.doRequest();
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			DzPartsData data = (DzPartsData) obj;
			List<DzParts> list = data.list;
			dzpartsAdapter.setList(list);
			showWait();
			break;
		case 102:
			ToastUtils.showToast(((DzPartsData) obj).msg);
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
		if (position <= dzpartsAdapter.mList.size() - 1) {
			DzParts bean = dzpartsAdapter.mList.get(position);
			// Hands the tapped DzParts on; DzSymptomActivity reads a DzParts from its "bean"
			// extra.
			ActivityUtile.symptom(bean,this);
		}
	}

}
