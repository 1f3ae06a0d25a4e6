/*
 * Hosts a two-page guide with two tab buttons above a ViewPager: page 0 is a GuidePersonPager and
 * page 1 a GuidePartPager, each built with this activity. Tapping a tab or swiping selects a page,
 * and changeBtn restyles both tabs to match; a swipe also calls that page's lodingData. The stored
 * sex code seeds the sex field and a selection dialog. Confirming the dialog with an "age-sex"
 * string sets the age and, when the sex changes, reloads the current page and saves the new code.
 */
package com.pellevo.activity.smartdiag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.DataSave;
import com.common.utile.NumberUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.ViewPagesAdapter;
import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogSelectSex;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.pager.GuidePartPager;
import com.pellevo.pager.GuidePersonPager;
import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;

/********************
 * 医院导诊
 ********************/
public class HospitalGuideActivity extends ActionBarCommonrTitle implements
	DialogInterface {

    private TextView bodyTv;

    private TextView partTv;

    private ViewPager vp;

    private DialogSelectSex dlgSex;

    private ViewPagesAdapter adapter;

    /**
     * Sex code kept as a string; it becomes "1" when nothing is stored, and it is saved only when
     * onConfirm changes it.
     */
    private String sex;

    /**
     * Set only in onConfirm, so it stays null until the dialog is first confirmed; it is never
     * saved here.
     */
    private String age;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_hospital_guide);
	setActionTtitle(R.string.hospital_guide_title);
	showBack();

	bodyTv = (TextView) findViewById(R.id.hospital_guide_body_tv);
	partTv = (TextView) findViewById(R.id.hospital_guide_part_tv);
	vp = (ViewPager) findViewById(R.id.pager);
	adapter = new ViewPagesAdapter(getView());
	vp.setAdapter(adapter);

	bodyTv.setOnClickListener(this);
	partTv.setOnClickListener(this);
	// A swipe restyles the tabs and makes the newly selected pager load its data; a tab click does
	// only the restyling itself.
	vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

	    @Override
	    public void onPageSelected(int arg0) {
		changeBtn(arg0);
		adapter.basePagers.get(arg0).lodingData();
	    }

	    @Override
	    public void onPageScrolled(int arg0, float arg1, int arg2) {
	    }

	    @Override
	    public void onPageScrollStateChanged(int state) {
	    }
	});

	sex = DataSave.readData(DataSave.SMART_DIAGNOSIS_SEX);
	if (TextUtils.isEmpty(sex)) {
	    sex = "1";
	}
	// The dialog is built once, with the current sex preselected and 1 passed as the fallback;
	// dlgShow reuses it.
	dlgSex = DialogUtils.dialogSelect(this, this,
		NumberUtils.getIntDefault(sex, 1));
    }

    @Override
    protected void OnItemClick(int id) {
	switch (id) {
	case R.id.hospital_guide_body_tv:
	    vp.setCurrentItem(0, true);
	    changeBtn(0);
	    break;
	case R.id.hospital_guide_part_tv:
	    vp.setCurrentItem(1, true);
	    changeBtn(1);
	    break;

	default:
	    break;
	}
    }

    private void changeBtn(int index) {
	if (index == 0) {
	    bodyTv.setBackgroundResource(R.drawable.guide_select_left_true_bg);
	    bodyTv.setTextColor(0xffffffff);
	    partTv.setBackgroundResource(R.drawable.guide_select_right_false_bg);
	    partTv.setTextColor(0xff3eaf40);
	} else {
	    bodyTv.setBackgroundResource(R.drawable.guide_select_left_false_bg);
	    bodyTv.setTextColor(0xff3eaf40);
	    partTv.setBackgroundResource(R.drawable.guide_select_right_true_bg);
	    partTv.setTextColor(0xffffffff);
	}
    }

    /**
     * List order fixes the page indices that OnItemClick and changeBtn use: person is 0, part is
     * 1.
     */
    private ArrayList<BasePager> getView() {
	ArrayList<BasePager> listPager = new ArrayList<BasePager>();
	listPager.add(new GuidePersonPager(this));
	listPager.add(new GuidePartPager(this));
	return listPager;
    }

    public String getSex() {
	return sex;
    }

    public String getAge() {
	return age;
    }

    public void dlgShow() {
	dlgSex.show(NumberUtils.getIntDefault(sex, 1));
    }

    @Override
    public void onConfirm(Object obj) {
	// The payload splits on "-", e.g. "35-2" gives age "35" and sex "2".
	String[] tags = ((String) obj).split("-");
	age = tags[0];
	String temp = tags[1];
	// Reloading and saving happen only on a real change, so confirming the same sex again only
	// updates the age.
	if (!sex.equals(temp)) {
	    sex = temp;
	    // 性别发生改变
	    adapter.basePagers.get(vp.getCurrentItem()).lodingData();
	    // 保存sex
	    DataSave.saveData(DataSave.SMART_DIAGNOSIS_SEX, sex);
	}

    }

    @Override
    public void onCancel(Object obj) {
    }
}
