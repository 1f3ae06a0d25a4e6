/*
 * Shows a booking confirmation built from the shared mainApplication.orderDetailBean and the
 * logged-in user, then submits it with a typed captcha. onCreate fills the screen in findView and
 * then requests a captcha image through CaptchaDataManager. Tapping the image asks for a new one,
 * and the order button sends the bean, the captcha and the current token through
 * OrderDetailManager. Both managers answer through onBack, keyed by what: 1 and 2 are captcha
 * success and failure, and 5 and 6 are order success and failure. A failed order asks for a fresh
 * captcha.
 */
package com.pellevo.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.constants.Constants;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.OrderActivity;
import com.pellevo.appNet.manage.CaptchaDataManager;
import com.pellevo.appNet.manage.OrderDetailManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.appNet.source.hosptial.OrderDetailData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.BaseBitMapUtile;
import com.pellevo.utile.DateUtil;

public class OrderDetailActivity extends ActionBarCommonrTitle {

    /**
     * Holds the last captcha payload, which is the string that is decoded into the image.
     */
    private String captchaget;
    private EditText captcha;
    private ImageView captch_iv;
    private CaptchaDataManager captchaDataManager;

    private OrderDetailBean bean;
    /**
     * Set true while a captcha refresh is pending, so repeated taps do not send overlapping
     * requests.
     */
    private boolean isChick=false;
    private LoingUserBean user;
    private OrderDetailManager dataManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail);
        showBack();
        setActionTtitle(R.string.order_detail_title);
        // getUser_2 must return a user here, because it is read straight away for the patient id
        // and the phone number.
        user=mainApplication.getUser_2();
        bean=mainApplication.orderDetailBean;
        bean.setPatid(""+user.getYhid());
        // findView runs before the first request because onBack writes to captch_iv when the
        // captcha arrives.
        findView();
        // The manager is created once and reused by the image tap and by the order-failure path in
        // onBack.
        if(captchaDataManager==null){
            captchaDataManager=new CaptchaDataManager(this);
        }
        captchaDataManager.setData(user.getSjhm(),"2","1",bean.numid,bean.patid,bean.getHosid());
        captchaDataManager.doRequest();
    }


    private void findView(){
        findViewById(R.id.order_btn).setOnClickListener(this);
        dataManager=new OrderDetailManager(this);
        captcha=(EditText)findViewById(R.id.order_captcha_et);
        captch_iv=(ImageView)findViewById(R.id.captcha_iv);
        captch_iv.setOnClickListener(this);
        ((TextView)findViewById(R.id.order_hos)).setText(bean.hostName);
        ((TextView)findViewById(R.id.order_depart)).setText(bean.ksName);
        ((TextView)findViewById(R.id.order_doc)).setText(bean.docName);

        ((TextView)findViewById(R.id.order_date)).setText(DateUtil.convertString(bean.visitdate));
        // If dayForWeek2 throws, week stays empty and the label shows only the half-day text.
        String week="";
        try {
            week=DateUtil.dayForWeek2(bean.visitdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "1" morning, "3" evening, any other value afternoon. ampm must be non-null.
        if(bean.ampm.equals("1")){
            ((TextView)findViewById(R.id.order_date_ampm)).setText(week+getResources().getString(R.string.order_morning));
        }else if(bean.ampm.equals("3")){
            ((TextView)findViewById(R.id.order_date_ampm)).setText(week+getResources().getString(R.string.order_evening));
        }else{
            ((TextView)findViewById(R.id.order_date_ampm)).setText(week+getResources().getString(R.string.order_afternoon));
        }
        ((TextView)findViewById(R.id.order_type)).setText(R.string.hos_zjmz_text);
        ((TextView)findViewById(R.id.order_price)).setText(bean.money);

        ((TextView)findViewById(R.id.order_patient_person)).setText(user.getYhxm());
        ((TextView)findViewById(R.id.order_patient_sex)).setText(user.getYhxb());
        ((TextView)findViewById(R.id.order_patient_idcard)).setText(user.getZjhm());
        ((TextView)findViewById(R.id.order_patient_phone)).setText(user.getSjhm());
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.captcha_iv:
                // isChick allows one refresh at a time; any captcha response (what 1 or 2) clears it.
                if(isChick){
                    ToastUtils.showToast(R.string.toast_code_contrast_agin_error);
                }else{
                    captchaDataManager.doRequest();
                    isChick=true;
                }
                break;
            case R.id.order_btn:
                // An empty captcha stops here, so the bean and the manager are left untouched.
                String code=captcha.getText().toString();
                if(TextUtils.isEmpty(code)){
                    ToastUtils.showToast(R.string.toast_code_error);
                    break;
                }
                bean.setCaptcha(code);
                // The token is read at the moment of submission, not when the screen opens.
                bean.setToken(Constants.getToken());
                dataManager.setData(bean);
                dataManager.doRequest();
                break;
            case R.id.bar_back_tv:
                back();
                break;
        }
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        switch(what){
            case 1:
                CaptchaData captchaData=(CaptchaData)obj;
                // The payload is kept in captchaget and turned into a bitmap for display. The
                // image view becomes visible only after the first successful captcha.
                captchaget=captchaData.data.captcha;
                captch_iv.setImageBitmap(BaseBitMapUtile.stringtoBitmap(captchaget));
                captch_iv.setVisibility(View.VISIBLE);
                isChick=false;
                break;
            case 2:
                isChick=false;
                if(obj==null){
                    ToastUtils.showToast(R.string.toast_network_error);
                }else{
                    ToastUtils.showToast(((CaptchaData)obj).msg);
                }
                break;
            case 5:
                ToastUtils.showToast(R.string.toast_order_sure);
                ActivityUtile.startActivityCommon(OrderActivity.class);
                // finish removes this screen, so going back from the order list does not return to
                // an already-submitted form.
                finish();
                break;
            case 6:
                if(obj==null){
                    ToastUtils.showToast(R.string.toast_network_error);
                }else{
                    ToastUtils.showToast(((OrderDetailData)obj).msg);
                }
                // A failed order triggers a new captcha so the user can retry. isChick is not set
                // here, and the response clears it anyway.
                captchaDataManager.doRequest();
                break;
        }
    }
}
