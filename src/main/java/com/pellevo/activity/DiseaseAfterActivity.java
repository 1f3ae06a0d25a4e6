/*
 * Collects details for a follow-up visit with the doctor passed in the "docbean" extra and submits
 * them. Name, gender and birthday are prefilled from the logged-in user. The birthday can be
 * changed with a date picker, and province, city and district come from cascaded spinners filled
 * by DBManager queries. Completing the form fills a DocAddBean and sends it through
 * DocAddDataManager. onBack then either opens MydoctorActivity with the doctor narrowed to one
 * schedule entry, or shows the error.
 */
package com.pellevo.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.adapter.PcodeAdapter;
import com.pellevo.appNet.manage.DocAddDataManager;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.parameters.out.DocAddBean;
import com.pellevo.appNet.source.hosptial.DocAddData;
import com.pellevo.bean.PcodeItem;
import com.pellevo.db.DBManager;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;

import java.util.Calendar;

/**
 * 病后复诊
 * */
public class DiseaseAfterActivity extends ActionBarTile implements
		View.OnClickListener {

	/**
	 * Source of the region lists for the three spinners.
	 */
	private DBManager dbManager;
	private DocAddDataManager dataManager;
	/**
	 * Doctor from the intent. Its first schedule entry becomes bean, whose ids fill the request
	 * and which alone replaces the list on success.
	 */
	private DoctorVo dcotor;
	private YyghYyysVoV2 bean;

	private EditText et_name;
	private TextView date_tv;
	private TextView doc_intro_tv;
	private Dialog dialog;
	private RadioGroup dlg_rg;
	private RadioButton manRb, womanRb;
	private LoingUserBean user;
	
	/**
	 * Request body filled in stages: gender by the radio listener and findView, ids in findView,
	 * the rest in onClick.
	 */
	private DocAddBean docAddBean = new DocAddBean();
	
	// 省
	private Spinner spprovince = null;
	// 市
	private Spinner spcity = null;
	// 县
	private Spinner spdistrict = null;

	
	/**
	 * Names of the selected region items, written by the spinner listeners.
	 */
	private String province = null;
	private String city = null;
	private String district = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_disease_after);
		initData();

		// A missing doctor or a null first entry ends the activity before any view setup.
		if (dcotor == null) {
			finish();
		} else {
			bean = (YyghYyysVoV2) dcotor.getYyysList().get(0);
			if (bean == null) {
				finish();
			} else {
				initTitleView();
				findView();
			}
		}
	}

	/**
	 * 初始化数据
	 * */
	private void initData() {
		// Shown when the request is sent and dismissed at the start of onBack.
		dialog = DialogUtils.createWaitingDialog(this, R.string.dlg_waiting_order_tv);
		dbManager = new DBManager(this);
		dataManager = new DocAddDataManager(this);
		// Logged-in user; findView and onClick read its fields directly.
		user = mainApplication.getUser_2();
		Intent it = getIntent();
		if (it != null) {
			dcotor = (DoctorVo) it.getSerializableExtra("docbean");
		}
	}

	/**
	 * 初始化标题栏
	 * */
	private void initTitleView() {
		setCommonTitle(0, 0, 8,8);
		setTitleText(R.string.doc_zhbd);
		setBtnLeftOnclickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 初始化
	 * */
	private void findView() {
		findViewById(R.id.complete_tv).setOnClickListener(this);
		
		et_name = (EditText) findViewById(R.id.et_name);
		date_tv = (TextView) findViewById(R.id.date_tv);
		doc_intro_tv = (TextView) findViewById(R.id.doc_intro_tv);
		
		date_tv.setOnClickListener(this);
		
		spprovince=(Spinner)findViewById(R.id.spprovince);
		spcity=(Spinner)findViewById(R.id.spcity);
		spdistrict=(Spinner)findViewById(R.id.sparea);
		
		dlg_rg = (RadioGroup) findViewById(R.id.dlg_rg);
        //性别
        manRb = (RadioButton) findViewById(R.id.dlg_man_rb);
        womanRb = (RadioButton) findViewById(R.id.dlg_woman_rb);
        // Registered before the prefill below, so setChecked there also runs this listener and
        // copies the button text into the bean.
        dlg_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                docAddBean.setYhxb(rb.getText().toString());
            }
        });
		
		
		
		
		
		et_name.setText(user.getYhxm());
		// Any value other than "男" checks the female button.
		if (user.getYhxb().equals("男")) {
			manRb.setChecked(true);
		} else {
			womanRb.setChecked(true);
		}
		docAddBean.setYhxb(user.getYhxb());
		date_tv.setText(DateUtil.getTimeYMD(user.getBirthday()));
		if (bean != null) {
			// Marks the entry's status "0" before the entry is reused on success.
			bean.setDocPatStatus("0");
			docAddBean.setHosId(bean.getYyid());
			docAddBean.setDid(bean.getDid());
			docAddBean.setDocId(bean.getYsid().intValue());

			
			// 设置医生介绍
			String doc_intro = getResources().getString(R.string.tv_doc);
			// Swaps the placeholder name in the template for the doctor's name.
			doc_intro = doc_intro.replace("张三", bean.getYsxm());
			doc_intro_tv.setText(doc_intro);
		}
		
		// Only the province list is loaded here; its selection listener fills city and district.
		initSpinner1();

	}
	
	
	/**
	 * Each initSpinner method builds a new PcodeAdapter from a DBManager query and attaches the
	 * listener for the next level.
	 */
	public void initSpinner1(){
		PcodeAdapter myAdapter = new PcodeAdapter(this,dbManager.initSpinner1());  
		spprovince.setAdapter(myAdapter);  
		spprovince.setOnItemSelectedListener(new SpinnerOnSelectedListener1());
	}
	
	public void initSpinner2(String pcode){
		PcodeAdapter myAdapter = new PcodeAdapter(this,dbManager.initSpinner2(pcode));  
		spcity.setAdapter(myAdapter);  
		spcity.setOnItemSelectedListener(new SpinnerOnSelectedListener2());
	}
	
	public  void initSpinner3(String pcode){
		PcodeAdapter myAdapter = new PcodeAdapter(this,dbManager.initSpinner3(pcode));  
		spdistrict.setAdapter(myAdapter);  
		spdistrict.setOnItemSelectedListener(new SpinnerOnSelectedListener3());
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.complete_tv:
			String name = et_name.getText().toString();
			String date = date_tv.getText().toString();
			// Both name and birthday must be non-empty; otherwise a toast is shown and nothing is
			// sent.
			if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(date)) {
				// The user id is sent as a string.
				docAddBean.setPatId(""+user.getYhid());
				docAddBean.setYhxm(name);
				
				docAddBean.setFaceUrl(user.getYhtp());
				docAddBean.setBirthday(date);
				docAddBean.setCityAreaId("330101");
				docAddBean.setRegInfo("不知道");
				
				
				
				dialog.show();
				
				dataManager.setData(docAddBean);
				dataManager.doRequest();
				
			}else{
				ToastUtils.showToast(R.string.toast_check_all_message);
			}
			break;
		case R.id.date_tv:
			showdia_date();
			break;
		}

	}
	
	
    @Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		dialog.dismiss();
		// 3 means success: the doctor's list is reduced to the single entry, the doctor is passed
		// as "bean", isAddDoc is cleared and this screen finishes. 4 means failure: a null obj
		// gives the network toast, otherwise the reply's msg is shown.
		switch (what) {
		case 3://成功
			dcotor.getYyysList().clear();
			dcotor.getYyysList().add(bean);
			Bundle bundle = new Bundle();
			bundle.putSerializable("bean",dcotor);
			mainApplication.isAddDoc = false;
			ActivityUtile.startAcctivity(MydoctorActivity.class, bundle,null);
			finish();
			break;
			
		case 4://失败
			
			if(obj == null){
				ToastUtils.showToast(R.string.toast_network_error);
			}else{
				DocAddData data= (DocAddData) obj;
				ToastUtils.showToast(data.msg);
			}
			
			break;
			
		
			
		}
		
	}

    
    
    
	/**
	 * 显示时间选择框
	 * */
	void showdia_date() {

		// The picker opens on today's date, not on the date currently shown.
		Calendar c = Calendar.getInstance();

		Dialog dialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker dp, int year,
							int month, int dayOfMonth) {
						// The listener receives a zero-based month, so 1 is added and month and
						// day are zero-padded; year 1990, month 2, day 5 becomes "1990-03-05".
						int mon = month + 1;
						date_tv.setText(year 
								+ "-"
								+ ((mon < 10) ? "0" + mon : mon)
								+ "-"
								+ ((dayOfMonth < 10) ? "0" + dayOfMonth
										: dayOfMonth)
								);
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}
	
	
	
	
	
	/**
	 * Province selection reloads both city and district using the province pcode; the district
	 * list is loaded again when a city selection reaches the second listener.
	 */
	class SpinnerOnSelectedListener1 implements AdapterView.OnItemSelectedListener{
		//选中省后刷新市、县
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			province = ((PcodeItem)arg0.getItemAtPosition(arg2)).getName();
			
			String pcode = ((PcodeItem)arg0.getItemAtPosition(arg2)).getPcode();
			initSpinner2(pcode);
			initSpinner3(pcode);
		}
		public void onNothingSelected(AdapterView<?> arg0) {}	
	}
	
	/**
	 * City selection reloads only the district list, using the city's pcode.
	 */
	class SpinnerOnSelectedListener2 implements AdapterView.OnItemSelectedListener{
		//选中市后刷新县
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			city = ((PcodeItem)arg0.getItemAtPosition(arg2)).getName();
			String pcode = ((PcodeItem)arg0.getItemAtPosition(arg2)).getPcode();
			initSpinner3(pcode);
		}
		public void onNothingSelected(AdapterView<?> arg0) {}	
	}
	
	class SpinnerOnSelectedListener3 implements AdapterView.OnItemSelectedListener{
		//记录选中的县
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			district = ((PcodeItem)arg0.getItemAtPosition(arg2)).getName();
		}
		public void onNothingSelected(AdapterView<?> arg0) {}	
	}
	
}
