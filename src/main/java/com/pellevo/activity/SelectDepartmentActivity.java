/*
 * Shows a two-pane department picker for the hospital passed in the launching intent under "bean":
 * the left list holds department groups and the right list holds the departments of the selected
 * group. onCreate wires both adapters and starts a load through SearchDepartDataManager, whose
 * result arrives in onBack and fills both panes. Tapping a right-side department opens an
 * add-consult screen, an online-consult screen or a doctor list, chosen by the mainApplication
 * flags isAddConsu and isSeeConsu, which back clears.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.online.AddConsultActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.adapter.SelectDepartAdapter;
import com.pellevo.adapter.SelectDepartRightAdapter;
import com.pellevo.appNet.manage.SearchDepartDataManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.in.SearchDepartResult.Depart;
import com.pellevo.appNet.parameters.out.AddConsultBean;
import com.pellevo.appNet.source.hosptial.SearchDepartListData;
import com.pellevo.utile.ActivityUtile;

import java.util.List;

public class SelectDepartmentActivity extends ActionBarCommonrTitle implements OnItemClickListener{

	private HospitalListResult bean;
	private ListView leftListLv; // 左边数据
	private SelectDepartAdapter selectLeftAdapter; // 左边控制器
	private ListView rightListLv;//右边数据
	private SelectDepartRightAdapter selectRightAdapter;//右边控制器
	private SearchDepartDataManager searchDepartData; // 科室数据控制器

	private List<SearchDepartResult> list;// 左边数据集合
	private List<Depart> dlist;//右边数据集合
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_department);
		
		Intent it = getIntent();
		// Without an intent or a "bean" extra there is no hospital to query, so the screen closes,
		// and the else branches keep setup from running with a null bean.
		if(it == null){
			finish();
		}else{
			bean = (HospitalListResult)it.getSerializableExtra("bean");
			if(bean == null){
				finish();
			}else{
				setActionTtitle(R.string.register_select_depart);
				showBack();
				leftListLv = (ListView)findViewById(R.id.list1);
				rightListLv = (ListView)findViewById(R.id.list2);
				selectLeftAdapter = new SelectDepartAdapter(this);
				selectRightAdapter = new SelectDepartRightAdapter(this);
				leftListLv.setAdapter(selectLeftAdapter);
				rightListLv.setAdapter(selectRightAdapter);
				leftListLv.setOnItemClickListener(leftItemListener);
				// Left taps switch the group, while right taps go to this activity's own
				// onItemClick.
				rightListLv.setOnItemClickListener(this);
				
				findViewById(R.id.ll_backmain).setOnClickListener(this);
				// When the screen was opened to add or view a consultation, the return-to-main
				// link is hidden.
				if(mainApplication.isAddConsu||mainApplication.isSeeConsu){
					findViewById(R.id.ll_backmain).setVisibility(View.GONE);
				}
				
				((TextView)findViewById(R.id.hostitle)).setText(bean.getYymc());
				
				searchDepartData = new SearchDepartDataManager(this);
				searchDepartData.setData("appdeptlistv2", bean.getYyid());
				
				// setReload resets the manager's paging, which starts the request; the result
				// comes back through onBack.
				setReload();
			}
		}
		
	}
	/**
	 * Highlights the tapped group and swaps the right pane to that group's departments, so both
	 * panes always point at the same group index.
	 */
	private OnItemClickListener leftItemListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectLeftAdapter.setCurrentPos(position);
			selectLeftAdapter.notifyDataSetChanged();
			
			dlist = list.get(position).department;
			selectRightAdapter.setList(dlist);
			selectRightAdapter.notifyDataSetChanged();
		}
	};
	
	@Override
	public void setReload() {
		searchDepartData.resetPage();
	}
	
	@Override
	protected void back(){
		super.back();
		// The flags are cleared after leaving so the next visit runs in plain doctor-list mode.
		mainApplication.isAddConsu=false;
		mainApplication.isSeeConsu=false;
	}

	@Override
	protected void OnItemClick(int id) {
		switch (id) {
			case R.id.ll_backmain://返回主页
				ActivityUtile.startActivityHosBean(HosWZActivity.class,bean);
				break;
			default:
				break;
		}
	}

	@Override
	public void onBack(final int what, int arg1, int arg2, final Object obj) {
		// The what code picks the branch: 100 is a successful result, 102 a server error reply and
		// 110 a network failure.
		switch (what) {
			case 100://科室查询
				list = ((SearchDepartListData)obj).list;
				if(list.size()>0){
					selectLeftAdapter.setCurrentPos(0);
				}
				// dlist is only replaced when the first group has departments; otherwise it keeps
				// its previous value. Example: groups [A with 3 departments, B] highlight A on the
				// left and show A's 3 departments on the right.
				if(list.size()>0&&list.get(0).department!=null){
					dlist = list.get(0).department;
				}
				selectRightAdapter.setList(dlist);
				selectLeftAdapter.setList(list);
				showWait();
				break;
			case 102://服务器应答错误 
				ToastUtils.showToast( ((SearchDepartListData)obj).msg);
				// Both error branches call nextPageBack on the manager before failuer.
				searchDepartData.nextPageBack();
				failuer();
				break;
			case 110://网络链接错误
				ToastUtils.showToast(R.string.toast_network_error);
				searchDepartData.nextPageBack();
				failuer();
				break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the adapter's data are ignored; with 3 departments, position 3 does
		// nothing.
		if(position <= selectRightAdapter.mList.size() - 1){//只处理数据范围内的条目
			Depart dbean = selectRightAdapter.mList.get(position);
			if(mainApplication.isAddConsu){
				AddConsultBean addBean=new AddConsultBean();
				addBean.setDeptCode(dbean.getBzksid());
				// ksid must hold a decimal integer, otherwise parseInt throws
				// NumberFormatException.
				addBean.setDeptId(Integer.parseInt(dbean.getKsid()));
				addBean.setHosId(dbean.getYyid());
				addBean.name=dbean.getKsmc();
				Bundle bundle = new Bundle();
				bundle.putSerializable("bean", addBean);
				ActivityUtile.startAcctivity(AddConsultActivity.class, bundle,null);
				// Closing here means returning from the consult screen skips this picker.
				this.finish();
			}else{
				if(mainApplication.isSeeConsu){
					Bundle bundle = new Bundle();
					bundle.putSerializable("ptbean", dbean);
					ActivityUtile.startAcctivity(ConsultOnlineActivity.class, bundle,null);
					this.finish();
				}else{
					// Default mode opens the doctor list for this department within the current
					// hospital.
					ActivityUtile.doctorList(dbean, bean.getYyid(), this);
				}
			}
		}
	}
}
