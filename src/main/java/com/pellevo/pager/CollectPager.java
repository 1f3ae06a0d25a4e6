/*
 * Pager listing a user's saved favorites of one kind, where the kind index is passed to the
 * adapter and picks the screen opened on tap. The adapter's OnClick callback records the row
 * position and asks for confirmation. Confirming sends a delete request for that favorite, and the
 * request callback either removes the row locally or shows a toast. The list passed in goes to the
 * adapter, and every later lookup goes through the adapter's mList.
 */
package com.pellevo.pager;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.hos.HosWZActivity;
import com.pellevo.adapter.AdapterInterface;
import com.pellevo.adapter.CollectAdapter;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.parameters.in.GhArticle;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.in.UserFavorite;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.dialog.NormalDialog;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;

import java.util.List;

public class CollectPager extends BasePager implements AdapterInterface, DialogInterface,AdapterView.OnItemClickListener{
	/**
	 * Chooses the target in onItemClick: 1 opens HosWZActivity, 2 the doctor screen, 3 the article
	 * details and 4 the doctor list; any other value makes taps do nothing.
	 */
	private int index;
	private ListView dataLv;
	private CollectAdapter adapter;
	private List<UserFavorite> list;

	public CollectPager(BaseActivity activity,int index,List<UserFavorite> list) {
		super(activity);
		this.index = index;
		this.list = list;
	}
	public CollectPager(BaseActivity activity) {
		super(activity);
	}
	@Override
	public View onCreateView() {
		View view = LayoutInflater.from(activity).inflate(R.layout.activity_collect, null);
		findView(view);
		return view;
	}

	private void findView(View view){
		dataLv = (ListView) view.findViewById(R.id.data_lv);
		initHeaderView();
		adapter = new CollectAdapter(activity,this,index);
		dataLv.setAdapter(adapter);
		adapter.setList(list);
		
		dataLv.setOnItemClickListener(this);
	}



	/**
	 * Called from findView before setAdapter, which older ListView versions require for header
	 * views.
	 */
	public void initHeaderView()
	{
		View headerView = LayoutInflater.from(activity).inflate(R.layout.message_listview_headview, null);
		dataLv.addHeaderView(headerView);
	}

	private CollectDeleteDataManager collectDeleteManager;
	private Dialog loadDialog;
	private NormalDialog normalDialog;
	/**
	 * Row position of the pending delete and the favorite id sent with it. onConfirm sets both,
	 * and renovationList matches on the id.
	 */
	private int listIndex;
	private String id;
	@Override
	public void onBack(int what, int data1, int data2, Object obj) {
		if(loadDialog != null){
			loadDialog.dismiss();
		}
		// Code 21 removes the deleted row from the list. Code 22 shows the message from the
		// returned CollectDeleteData, or a network-error toast when obj is null. The waiting
		// dialog is closed first for every code.
		switch (what) {
		case 21:

			renovationList();
			break;
		case 22:

			if(obj != null){
				ToastUtils.showToast(((CollectDeleteData) obj).msg);
				break;
			}
			ToastUtils.showToast(R.string.toast_network_error);
			break;
		}
	}

	@Override
	public void OnClick(int index) {
		listIndex = index;
		// The confirmation dialog is built once and reused for every later delete.
		if(normalDialog == null){
			normalDialog = DialogUtils.normalDialog(activity, R.string.collect_cancel, this);
		}
		normalDialog.show();
	}

	@Override
	public void onConfirm(Object obj) {
		// Reads the row chosen in OnClick, so the list must not have shrunk in between.
		UserFavorite bean = adapter.mList.get(listIndex);

		if(loadDialog == null){
			loadDialog = DialogUtils.createWaitingDialog(activity);
		}
		if(collectDeleteManager == null){
			collectDeleteManager = new CollectDeleteDataManager(this);
		}
		loadDialog.show();
		// id is kept so that renovationList can find this favorite when the success callback
		// arrives.
		id = bean.getId()+"";
		collectDeleteManager.setData(bean.getId()+"");
		collectDeleteManager.doRequest();
	}

	@Override
	public void onCancel(Object obj) {
		
	}
	

	/**
	 * Removes the first row whose id string equals the saved id, refreshes the adapter and stops
	 * at once; nothing changes if no row matches.
	 */
	private void renovationList() {
		if (adapter.mList.size() > 0) {
			for (int i = 0; i < adapter.mList.size(); i++) {
				UserFavorite bean = adapter.mList.get(i);
				if (id.equals(bean.getId() + "")) {
					adapter.mList.remove(i);
					adapter.notifyDataSetChanged();
					return;
				}
			}
		}
	}
	private YyghYyysVoV2 getDoctor(UserFavorite favor){
		YyghYyysVoV2 bean = new YyghYyysVoV2();
		bean.setYsid(favor.getObj().getYsid());
		bean.setKsid(favor.getObj().getKsid()+"");
		return bean;
	}

	private HospitalListResult getHos(UserFavorite favor){
		HospitalListResult bean = new HospitalListResult();
		bean.setYyid(favor.getObj().getYyid());
		return bean;
	}
	private GhArticle getArticle(UserFavorite favor){
		GhArticle bean = new GhArticle();
		bean.setGhArticleId(favor.getObj().getGhArticleId());
		return bean;
	}
private SearchDepartResult.Depart getDepart(UserFavorite favor) {
	SearchDepartResult.Depart bean = new SearchDepartResult.Depart();
	bean.setKsid(""+favor.getObj().getKsid());
	bean.setDeptFavId(""+favor.getId());
	return bean;
}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has one header view, so tap position 1 is list item 0; a tap on the header
		// gives -1 and is ignored.
		position--;
		if(position >= 0 && position < adapter.mList.size()){
			UserFavorite bean = adapter.mList.get(position);
			if(index == 1){
				ActivityUtile.startActivityHosBean(HosWZActivity.class, getHos(bean));
			}else if(index == 2){
				ActivityUtile.docWZ(getDoctor(bean), activity);
			}else if(index == 3){
				ActivityUtile.essayDetails(getArticle(bean), activity);
			} else if (index ==4){
				ActivityUtile.doctorList(getDepart(bean),bean.getObj().getYyid(),activity);
			}
		}
	}
}
