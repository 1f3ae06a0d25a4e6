/*
 * Collects the logged-in patient's name, sex, birthday and area to add the doctor passed in the
 * "docbean" extra, using the first hospital entry of that doctor. Three spinners form a province,
 * city and county cascade read from ChinaDao, and each selection in onItemSelected reloads the
 * lists below it. A location result from LocationUtile preselects the spinners, and interceptCount
 * keeps those code-made selections from re-running the cascade. Submitting fills DocAddBean and
 * sends it through DocAddDataManager; on code 3 the doctor is opened in MydoctorActivity and this
 * screen finishes.
 */
package com.pellevo.activity.doc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.baidu.location.BDLocation;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.mydoc.MydoctorActivity;
import com.pellevo.adapter.PcodeAdapter;
import com.pellevo.appNet.manage.DocAddDataManager;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.parameters.out.DocAddBean;
import com.pellevo.appNet.source.hosptial.DocAddData;
import com.pellevo.db.sddb.table.geography.ChinaBean;
import com.pellevo.db.sddb.table.geography.ChinaDao;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;
import com.pellevo.utile.LocationUtile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiseaseAfterActivity extends ActionBarCommonrTitle implements
		AdapterView.OnItemSelectedListener , LocationUtile.OnLocation{
	private TextView date_tv;
	private YyghYyysVoV2 bean;
	private DocAddDataManager dataManager;
	private EditText et_name;
	private Dialog dialog;
	private TextView doc_intro_tv;
	private DoctorVo dcotor;
	private Spinner provinceS=null;// 省
	private Spinner cityS=null;// 市
	private Spinner districtS=null;// 县
	private RadioGroup dlg_rg;
	private RadioButton manRb;
	private RadioButton womanRb;
	private LoingUserBean user;
	/**
	 * Filled in stages: sex from the radio listener, hospital and doctor ids in initData, and the
	 * rest on submit.
	 */
	private DocAddBean docAddBean = new DocAddBean();
	private ChinaDao chinaDao;
	/**
	 * The area id sent on submit. It is set from p_c_a_c of the chosen county or of the first
	 * location match, and stays null until one of those happens.
	 */
	private String cityCode;
	private List<ChinaBean> listProvince;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disease_after);
		Intent it=getIntent();
		if(it==null){
			finish();
		}else{
			dcotor=(DoctorVo) it.getSerializableExtra("docbean");
			if(dcotor==null){
				finish();
			}else{
				// Only the first hospital entry is used; onBack later makes it the list's only
				// entry.
				bean=dcotor.getYyysList().get(0);
				if(bean==null){
					finish();
				}else{
					showBack();
					setActionTtitle(R.string.doc_zhbd);
					findView();
					initData();
					// Location starts last because locationComplete reads listProvince and
					// chinaDao, which initData sets up.
					LocationUtile.getInstance().initLocation(this, this);
				}
			}
		}
	}

	private void findView() {
		findViewById(R.id.complete_tv).setOnClickListener(this);
		et_name = (EditText) findViewById(R.id.et_name);
		date_tv = (TextView) findViewById(R.id.date_tv);
		doc_intro_tv = (TextView) findViewById(R.id.doc_intro_tv);
		date_tv.setOnClickListener(this);
		provinceS = (Spinner) findViewById(R.id.spprovince);
		cityS = (Spinner) findViewById(R.id.spcity);
		districtS = (Spinner) findViewById(R.id.sparea);
		
		dlg_rg=(RadioGroup) findViewById(R.id.dlg_rg);
		manRb=(RadioButton) findViewById(R.id.dlg_man_rb);
		womanRb=(RadioButton) findViewById(R.id.dlg_woman_rb);
		dlg_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int radioButtonId = group.getCheckedRadioButtonId();
				RadioButton rb = (RadioButton) findViewById(radioButtonId);
				// The checked button's label text is what gets stored as the sex.
				docAddBean.setYhxb(rb.getText().toString());
			}
		});
	}

	private void initData() {
		dialog = DialogUtils.createWaitingDialog(this,R.string.dlg_waiting_order_tv);
		dataManager = new DocAddDataManager(this);
		user = mainApplication.getUser_2();
		chinaDao = new ChinaDao(this);
		et_name.setText(user.getYhxm());
		// Any value other than "男" checks the woman button. The listener is already attached, so
		// checking a button also stores its label.
		if(user.getYhxb().equals("男")){
			manRb.setChecked(true);
		}else{
			womanRb.setChecked(true);
		}
		docAddBean.setYhxb(user.getYhxb());
		if (user.getBirthday() != null) {
			date_tv.setText(DateUtil.getTimeYMD(user.getBirthday()));
		} else {
			// Without a stored birthday, the field starts at today's date.
			date_tv.setText(DateUtil.getTimeYMD(new Date()));
		}
		
		if (bean != null) {
			// The status is set on the same object that onBack puts back into the doctor's list.
			bean.setDocPatStatus("0");
			docAddBean.setHosId(bean.getYyid());
			docAddBean.setDid(bean.getDid());
			docAddBean.setDocId(bean.getYsid().intValue());
			String doc_intro = getResources().getString(
					R.string.tv_doc);
			// 替换模板中的医生姓名
			doc_intro = doc_intro.replace("王某某", bean.getYsxm());
			doc_intro_tv.setText(doc_intro);
		}
		initProvince();
	}
	/*省*/
	public void initProvince(){

		// Once laid out, the spinner reports its first item, and that callback loads the city and
		// county lists.
		listProvince= chinaDao.getProvince();
		PcodeAdapter myAdapter = new PcodeAdapter(this, listProvince);
		provinceS.setAdapter(myAdapter);
		provinceS.setOnItemSelectedListener(this);
	}
	/*市*/
	public List<ChinaBean> initCity(String pcode){
		List<ChinaBean> list=chinaDao.getCity(pcode);
	
		PcodeAdapter myAdapter = new PcodeAdapter(this,list);
		cityS.setAdapter(myAdapter);
		cityS.setOnItemSelectedListener(this);
		return list;
	}
	/*区*/
	public List<ChinaBean>  initCounty(String pcode){
			List<ChinaBean> list= chinaDao.getCounty(pcode);

			PcodeAdapter myAdapter = new PcodeAdapter(this, list);
			districtS.setAdapter(myAdapter);
			districtS.setOnItemSelectedListener(this);
			return list;
	}
	/**
	 * Counts spinner selections made from code whose onItemSelected callbacks must be ignored.
	 * Each setSelection that will be reported adds one, and each callback consumes one. This
	 * assumes each counted selection delivers exactly one callback.
	 */
	private int interceptCount=0;
	private String province;
	private String city;
	private String district;
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		// A selection counted in setSelection is consumed here, so it does not reload the lists
		// below and undo the choice made in locationComplete.
		if(interceptCount>0){
			interceptCount--;
			return;
		}
		int viewId=parent.getId();
		ChinaBean chinaBean = (ChinaBean) parent.getItemAtPosition(position);

		switch (viewId) {
			case R.id.spprovince:
				province = chinaBean.p_n;
				// Counties are first loaded with the province code. The new city adapter then
				// reports its first city, and that callback reloads the counties with the city
				// code.
				initCity(chinaBean.p_a_c);
				initCounty(chinaBean.p_a_c);
				break;
			case R.id.spcity:
				city = chinaBean.p_c_n;
				initCounty(chinaBean.p_c_a_c);
				break;
			case R.id.sparea:
				district=chinaBean.p_c_d_n;
				// The county's p_c_a_c, not its p_c_d_a_c, becomes the area id.
				cityCode = chinaBean.p_c_a_c;
				break;

		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}
	@Override
	public void OnItemClick(int id) {
		switch (id) {
			case R.id.date_tv:
				DateUtil.getTime(this, date_tv, null);
				break;

			case R.id.complete_tv:
				String name = et_name.getText().toString();
				String date = date_tv.getText().toString();
				// Only name and date are checked; cityCode is sent as it stands, possibly null.
				if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(date)) {
					docAddBean.setPatId(user.getYhid()+"");
					docAddBean.setYhxm(name);
					docAddBean.setFaceUrl(user.getYhtp());
					docAddBean.setBirthday(date);
					docAddBean.setCityAreaId(cityCode);
					docAddBean.setRegInfo("不知道");
					dialog.show();
					dataManager.setData(docAddBean);
					dataManager.doRequest();
				} else {
					ToastUtils.showToast(R.string.toast_check_all_message);
				}
				break;
		}
	}
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		dialog.dismiss();
		switch (what) {
			case 3:
				// The doctor handed on carries only this entry, with its status set to "0" in
				// initData.
				dcotor.getYyysList().clear();
				dcotor.getYyysList().add(bean);
				Bundle bundle = new Bundle();
				bundle.putSerializable("bean", dcotor);
				this.mainApplication.isAddDoc = false;
				ActivityUtile.startAcctivity(MydoctorActivity.class, bundle, null);
				finish();
				break;
			case 4:
				if(obj==null){
					ToastUtils.showToast(R.string.toast_network_error);
				}else{
					ToastUtils.showToast(((DocAddData)obj).msg);
				}	
				
				break ;
		}
	}
	@Override
	public void finish(){
		// The DAO is closed here rather than in onDestroy. It is still null if onCreate finished
		// early, before initData ran.
		if(chinaDao!=null){
			chinaDao.close();
		}
		super.finish();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();			 
	}
	@Override
	public void locationComplete(boolean isOk, BDLocation location) {
			List<ChinaBean> list = null;
			int type=0;
			// Lookups go from most to least precise: district, then city, then province, each
			// tried only if the previous found nothing. type records which level matched: 3, 2 or
			// 1.
			String locationD = location.getDistrict();
			if (!TextUtils.isEmpty(locationD)) {
				list=chinaDao.getCountyByName(locationD);
				type=3;
			}
			String locationC = location.getCity();
			if (!TextUtils.isEmpty(locationC)&&(list==null||list.size()==0)) {
				list=chinaDao.getCityByName(locationC);
				type=2;
			}
			String locationP = location.getProvince();
			if (!TextUtils.isEmpty(locationP)&&(list==null||list.size()==0)) {
				// At province level the loaded province matching the located name is used.
				list=new ArrayList<ChinaBean>();
				for(ChinaBean provinceBean:listProvince){
					if(locationP.equals(provinceBean.p_n)){
						list.add(provinceBean);
					}
				}
				type=1;
			}
			if(list==null||list.size()==0){
				return;
			}
			ChinaBean chinBean = list.get(0);
			cityCode=chinBean.p_c_a_c;
			// Each case loads lists and selects from the matched level upward, with the province
			// last. A changed province selection is counted and consumed, so it cannot reload the
			// cities and wipe the city just chosen.
			switch (type) {
				case 1:
					setSelection(listProvince, chinBean.p_a_c, provinceS, 1);
					List<ChinaBean> listD1 = initCity(chinBean.p_a_c);
					// At province level, the first city of that province supplies the counties.
					ChinaBean cityBean1 = listD1.get(0);
					initCounty(cityBean1.p_c_a_c);
					break;
				case 2:
					List<ChinaBean> listC2 = initCity(chinBean.p_a_c);
					setSelection(listC2, chinBean.p_c_a_c, cityS, 2);
					initCounty(chinBean.p_c_a_c);
					setSelection(listProvince, chinBean.p_a_c, provinceS, 1);
					break;
				case 3:
					List<ChinaBean> listd3 = initCounty(chinBean.p_c_a_c);
					setSelection(listd3, chinBean.p_c_d_a_c, districtS, 3);
					// The city is looked up by the county's city code to get the province code
					// p_a_c, which loads the city list.
					List<ChinaBean> listC3 = chinaDao.getCityByAC(chinBean.p_c_a_c);
					ChinaBean cityBean3 = listC3.get(0);
					List<ChinaBean> listCity3 = initCity(cityBean3.p_a_c);
					setSelection(listCity3, chinBean.p_c_a_c, cityS, 2);
					setSelection(listProvince, cityBean3.p_a_c, provinceS, 1);
					break;

			}
	}
	private void setSelection(List<ChinaBean> list,String code,Spinner spinner,int type){
		// The index stays -1 when no entry matches; then the spinner is left alone and nothing is
		// counted.
		int index=-1;
		for(int i=0;i<list.size();i++){
			ChinaBean tempBean = list.get(i);
			// type chooses which code field is compared: 3 is the county code p_c_d_a_c, 2 the
			// city code p_c_a_c, 1 the province code p_a_c.
			if(type==3&&tempBean.p_c_d_a_c.equals(code)){
				index=i;
				break ;
			}
			if(type==2&&tempBean.p_c_a_c.equals(code)){
				index=i;
				break ;
			}
			if(type==1&&tempBean.p_a_c.equals(code)){
				index=i;
				break ;
			}
		}
		if(index>-1){
			// A spinner not laid out since its adapter was set reports even its current position.
			if(spinner.getChildCount()==0||spinner.getSelectedItemPosition()!=index){
				interceptCount++;
			}
			// For example, a laid-out spinner already at index 4 gets no count, because selecting
			// its current position reports nothing. One at index 1 gets a count, and
			// onItemSelected consumes the callback it triggers.
			spinner.setSelection(index, true);
		}
	}
}
