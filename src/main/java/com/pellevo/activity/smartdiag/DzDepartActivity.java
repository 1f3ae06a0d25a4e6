/*
 * Shows the departments returned for a symptom string and opens a department's doctor list when
 * tapped. onCreate reads the "str" extra and passes it with the host id from ClientInfo to
 * DzDepartListDataManager, then sends the request. onBack fills DzDepartAdapter on success, or
 * shows a toast and calls failuer().
 */
package com.pellevo.activity.smartdiag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.common.constants.ClientInfo;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.DzDepartAdapter;
import com.pellevo.appNet.manage.DzDepartListDataManager;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.in.YyghYyks;
import com.pellevo.appNet.source.smartdiag.DzDepartData;
import com.pellevo.utile.ActivityUtile;

import java.util.List;

/**
 * 智能导诊：根据症状列表 获取科室列表
 * 
 */
public class DzDepartActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {
	private ListView dz_depart;
	private DzDepartAdapter dzDepartAdapter;
	private DzDepartListDataManager dzDepart;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dz_depart_list);
		// 设置标题
		setActionTtitle(R.string.smart_depart_title);
		showBack();
		//拿到传递的值
		Intent it = this.getIntent();
		if (it == null) {
			finish();
			return;
		}

		String str = it.getStringExtra("str");
		// A missing or empty "str" closes the screen before the list or the data manager is set
		// up.
		if(TextUtils.isEmpty(str)){
			finish();
			return ;
		}
		// 查找ListView
		dz_depart = (ListView) findViewById(R.id.list);
		// 实例Adapter
		dzDepartAdapter = new DzDepartAdapter(this);
		// 分配adapter
		dz_depart.setAdapter(dzDepartAdapter);
		//添加监听
		dz_depart.setOnItemClickListener(this);

		dzDepart = new DzDepartListDataManager(this);
		dzDepart.setData(str, ClientInfo.getInstance().getHostId(this));
		// 发送网络
		setReload();
	}

	@Override
	protected void setReload() {
		// 发送网络
		 dzDepart.doRequest();
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Code 100 carries DzDepartData, whose list replaces the adapter's; 102 carries the same
		// type and its msg is shown; 110 shows the generic network-error toast.
		switch (what) {
		case 100:
			DzDepartData data = (DzDepartData) obj;
			List<YyghYyks> list = data.list;
			dzDepartAdapter.setList(list);
			showWait();
			break;
		case 102:
			ToastUtils.showToast(((DzDepartData) obj).msg);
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
		// The YyghYyks row is copied into a SearchDepartResult.Depart, the form
		// ActivityUtile.doctorList takes; ksid is converted to its String form by concatenation.
		YyghYyks yyks = dzDepartAdapter.mList.get(position);
		SearchDepartResult.Depart bean = new SearchDepartResult.Depart();
		bean.setBzksid(yyks.getBzksid());
		bean.setKsid(yyks.getKsid()+"");
		bean.setKsmc(yyks.getKsmc());
		bean.setDeptFavId(yyks.getDeptFavId());
		bean.setYyid(yyks.getYyid());
		ActivityUtile.doctorList(bean, yyks.getYyid(), this);
	}
}
