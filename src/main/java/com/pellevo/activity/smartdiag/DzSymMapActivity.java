/*
 * For one symptom, shows a header of matching departments and a list of related symptoms from
 * which the user selects ids. onCreate reads the DzSymptom "bean" extra, titles the screen with
 * its name and requests with its id and the host id. onBack builds the header from data.deptList
 * and fills SymMapAdapter with data.dzSymList. Clicks reach OnItemClick: the next button joins the
 * selected ids for DzDepartActivity, and a department row opens that department's doctor list.
 */
package com.pellevo.activity.smartdiag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.constants.ClientInfo;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.SymMapAdapter;
import com.pellevo.appNet.manage.DzSymMapListDataManager;
import com.pellevo.appNet.parameters.in.DzSymptom;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.in.YyghYyks;
import com.pellevo.appNet.source.smartdiag.DzSymMapData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能导诊：根据症状列表 获取 症状 con 科室
 * 
 */
public class DzSymMapActivity extends ActionBarCommonrTitle {
	private LoadMoreList listLv;
	private SymMapAdapter adapter;
	private DzSymMapListDataManager manager;
	private DzSymptom bean;
	/**
	 * Set only when a response has at least one department; the ids of the header rows index into
	 * it.
	 */
	private List<YyghYyks> deptList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_symptom);

		showBack();
		// 拿到传递的参数
		Intent it = this.getIntent();
		if (it == null) {
			finish();
			return;
		}
		// 对象
		bean = (DzSymptom) it.getSerializableExtra("bean");
		// 对象为空
		if (bean == null) {
			finish();
			return;
		}
		// 设置标题
		getString(R.string.smart_bingfazheng_title);

		setActionTtitle(bean.getSymName());

		findViewById(R.id.symptom_next_btn).setOnClickListener(this);
		listLv = (LoadMoreList) findViewById(R.id.list_lv);
		listLv.setStart(null, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), false);
		// 适配器
		adapter = new SymMapAdapter(this);
		// 分配适配器
		listLv.setAdapter(adapter);
		manager = new DzSymMapListDataManager(this);
		manager.setData(bean.getSymId(), ClientInfo.getInstance().getHostId(this));

		setReload();

	}

	@Override
	protected void setReload() {
		manager.doRequest();
	}

	/**
	 * Builds one vertical header. With departments it holds a top bar, one row per department and
	 * then a bottom bar; without any it holds only the bottom bar. setBar(false, ...) is what
	 * attaches the header to listLv, so it must come last.
	 */
	private void setListHead(List<YyghYyks> deptList) {
		LinearLayout headView = new LinearLayout(this);
		headView.setOrientation(LinearLayout.VERTICAL);
		if (deptList != null && deptList.size() != 0) {
			setBar(true, headView);
			// 科室列表
			this.deptList = deptList;

			for (int i = 0; i < deptList.size(); i++) {
				View itemView = LayoutInflater.from(this).inflate(R.layout.dz_depart_item, null);
				TextView dz_depart = (TextView) itemView.findViewById(R.id.dz_depart);
				TextView dz_hos = (TextView) itemView.findViewById(R.id.dz_hos);
				YyghYyks bean = deptList.get(i);
				if (!TextUtils.isEmpty(bean.getKsmc())) {
					dz_depart.setText(bean.getKsmc());
					dz_depart.setTextSize(10);
				}
				if (!TextUtils.isEmpty(bean.getYymc())) {
					dz_hos.setText(bean.getYymc());
					dz_hos.setTextSize(13);
				}
				// The row's view id is its index, e.g. the third department gets id 2, and the
				// default branch of OnItemClick maps that id straight back to deptList.get(2).
				itemView.setId(i);
				itemView.setOnClickListener(this);
				headView.addView(itemView);
			}

			setBar(false, headView);

		} else {
			// 没有科室时只加症状栏
			setBar(false, headView);

		}

	}

	private void setBar(boolean isTop, LinearLayout headView) {
		View barView = LayoutInflater.from(this).inflate(R.layout.symptom_bar, null);
		TextView tv = (TextView) barView.findViewById(R.id.symptom_bar_tv);
		if (isTop) {
			tv.setText(R.string.smart_depart_title);
		} else {
			tv.setText(R.string.smart_is_symptom);
		}

		headView.addView(barView);
		// 加完底部栏后再把 headView 加到列表头部
		if (!isTop) {
			// Only the bottom-bar call attaches headView, so the header goes onto the list once
			// per setListHead call with all its rows already inside.
			listLv.addHeaderView(headView);
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			DzSymMapData data = (DzSymMapData) obj;
			// 拿到listView 的头部信息
			setListHead(data.deptList);

			adapter.setList(data.dzSymList);
			showWait();

			break;
		case 102:
			ToastUtils.showToast(((DzSymMapData) obj).msg);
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
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.symptom_next_btn:
			// ids holds the symptom ids selected in SymMapAdapter; when it is empty a toast is
			// shown and nothing is started.
			ArrayList<String> ids = adapter.ids;
			if (ids.size() == 0) {
				ToastUtils.showToast(R.string.toast_select_symptom);
				break;
			}
			String tag = "";
			for (int i = 0; i < ids.size(); i++) {
				String symptomId = ids.get(i);
				// Joins the ids with commas, e.g. ["3","7","9"] gives "3,7,9".
				if (TextUtils.isEmpty(tag)) {
					tag = symptomId;
				} else {
					tag += "," + symptomId;
				}
			}
			// 跳转到 根据症状列表 获取科室列表
			ActivityUtile.startActivityString(DzDepartActivity.class, tag);
			break;

		default:

			// 获取当前 点击item 的 索引值
			if (deptList != null && id <= deptList.size() - 1 && id >= 0) {
				YyghYyks yyks = deptList.get(id);
				// Same conversion to SearchDepartResult.Depart as in DzDepartActivity, so both
				// paths open the doctor list with the same fields.
				SearchDepartResult.Depart bean = new SearchDepartResult.Depart();
				bean.setBzksid(yyks.getBzksid());
				bean.setKsid(yyks.getKsid() + "");
				bean.setKsmc(yyks.getKsmc());
				bean.setDeptFavId(yyks.getDeptFavId());
				bean.setYyid(yyks.getYyid());
				ActivityUtile.doctorList(bean, yyks.getYyid(), this);
			}

			break;
		}
	}
}
