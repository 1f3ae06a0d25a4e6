/*
 * Shows a list of body parts for the hospital guide, loaded as two lists from
 * DzPartsListDataManager. The first request sends "1" and onBack chains a second request with "2",
 * using count to tell the two responses apart. Only after both arrive does the adapter show
 * listMan or listWoman, chosen by the host activity's sex. Tapping a part needs an age on the host
 * activity; otherwise the host's dialog opens. Codes 100, 102 and 110 mean success, failure with a
 * server message, and network error.
 */
package com.pellevo.pager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.smartdiag.HospitalGuideActivity;
import com.pellevo.adapter.DzPartsAdapter;
import com.pellevo.appNet.manage.DzPartsListDataManager;
import com.pellevo.appNet.parameters.in.DzParts;
import com.pellevo.appNet.source.smartdiag.DzPartsData;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;

import java.util.ArrayList;
import java.util.List;

public class GuidePartPager extends BasePager implements AdapterView.OnItemClickListener{
	
	private ListView dz_parts;
	
	private DzPartsListDataManager dzparts;
	
	private HospitalGuideActivity hospitalGuideActivity;
	
	private DzPartsAdapter dzpartsAdapter;
	
	private DzParts bean;
	
	private List<DzParts> listMan=new ArrayList<DzParts>();
	
	private List<DzParts> listWoman=new ArrayList<DzParts>();
	
	/**
	 * Number of success responses handled in the current load cycle: 0 before the first, 1 after
	 * it.
	 */
	private int count;
	
	private String sex;
	

	/**
	 * The cast means this pager can only be built with a HospitalGuideActivity; loading stays
	 * visible until both lists are in.
	 */
	public GuidePartPager(BaseActivity activity) {
		super(activity);	
		setShowLoading(true);
		hospitalGuideActivity=(HospitalGuideActivity) activity;
	}

	@Override
	public View onCreateView() {
		View    view=LayoutInflater.from(activity).inflate(R.layout.dz_parts_list, null);
		dz_parts=(ListView) view.findViewById(R.id.list);
		
		dzpartsAdapter=new DzPartsAdapter(activity);
		dz_parts.setAdapter(dzpartsAdapter);
		dz_parts.setOnItemClickListener(this);
		
		// Created with this pager as callback so every response comes to onBack; it must exist
		// before setReload runs.
		dzparts=new DzPartsListDataManager(this);
		setReload();
		return view;
	}

	@Override
	public void setReload() {
		dzparts.setData("1");
		dzparts.doRequest();
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			DzPartsData data=(DzPartsData) obj;
			
			// first response holds the male parts, then the female parts are requested
			if (count==0) {
				 count++;
				 listMan=data.list;
				 dzparts.setData("2");
				 dzparts.doRequest();
				// Breaking here keeps the adapter untouched until the second response arrives.
				break;
			}else if (count==1) {
				listWoman=data.list;
			}
			sex=hospitalGuideActivity.getSex();
			if ("1".equals(sex)) {
				dzpartsAdapter.setList(listMan);
			}else {
				dzpartsAdapter.setList(listWoman);
			}
			setShowLoading(false);
			break;
		case 102:
			// Resetting count makes the next reload start again from the "1" request.
			count=0;
			data=(DzPartsData) obj;
			ToastUtils.showToast(data.msg);
			failuer();
			break;
		case 110:
			count=0;
			ToastUtils.showToast(R.string.toast_network_error);
			failuer();
			break;
		default:
			break;
		}
	}

	@Override
	public void lodingData() {
		sex=hospitalGuideActivity.getSex();
		if ("1".equals(sex)) {
			dzpartsAdapter.setList(listMan);
		}else {
			dzpartsAdapter.setList(listWoman);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		String age=hospitalGuideActivity.getAge();
		
		if (TextUtils.isEmpty(age)) {
			hospitalGuideActivity.dlgShow();
		}else {
			// arg2 indexes mList directly because this list has no header; the adapter's own bean
			// gets sex and age written into it.
			DzParts bean=dzpartsAdapter.mList.get(arg2);
			bean.setSex(hospitalGuideActivity.getSex());
			bean.setAge(hospitalGuideActivity.getAge());
			ActivityUtile.symptom(bean, activity);
		}
		
		
	}
	
   
}
