/*
 * Shows a hospital's micro-site: a header filled from a HosDescManager request for the intent
 * hospital's id, plus eight entry rows that open other screens with the hospital bean or its id. A
 * favorite toggle sends CollectAddDataManager or CollectDeleteDataManager depending on favoriteId,
 * which cases 100, 21 and 23 in onBack keep in step with the icon. All three managers report to
 * onBack, which first dismisses the one shared waiting dialog. The right bar button opens a
 * RecommendDialog whose confirm shares a link built from the hospital id.
 */
package com.pellevo.activity.hos;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.activity.order.DocSelectActivity;
import com.pellevo.activity.order.EmphasisOfficeActivity;
import com.pellevo.activity.order.HosIntroduceActivity;
import com.pellevo.activity.order.SelectDepartmentActivity;
import com.pellevo.appNet.manage.CollectAddDataManager;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.HosDescManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.hosptial.HosDescData;
import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.dialog.RecommendDialog;
import com.pellevo.utile.ActivityUtile;

/**
 * 类说明 ： 医院微站界面
 */
public class HosWZActivity extends ActionBarCommonrTitle implements
        DialogInterface {

    private HosDescManager manager;
    /**
     * Starts as the intent's hospital and is replaced by the loaded details in case 100, so later
     * clicks and sharing use the server copy.
     */
    private HospitalListResult bean;
    private RelativeLayout yjjy_layout, zxzx_layout, yygh_layout, yyjs_layout,
            zdks_layout, zjjs_layout, yydh_layout, yypj_layout;
    private TextView hos_name_tv, hos_level_tv, hos_add_tv, hos_phone_tv;
    private ImageView hos_headview_iv, doc_collect_iv;
    /**
     * Empty means not a favorite; otherwise it holds the favorite record id that a delete request
     * needs.
     */
    private String favoriteId = "";
    /**
     * One waiting dialog shared by the detail, add and delete requests.
     */
    private Dialog dialog;
    private CollectAddDataManager addManager;
    private CollectDeleteDataManager deleteManager;
    /**
     * Set only in onResume and only when logged in; the favorite add reads it.
     */
    private LoingUserBean user;
    /**
     * Built on first use and reused afterwards.
     */
    private RecommendDialog rDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_wz);

        Intent it = getIntent();
        if (it == null) {
            finish();
            return;
        }
        bean = (HospitalListResult) it.getSerializableExtra("bean");

        if (bean == null) {
            finish();
            return;
        }

        showBack();
        setActionTtitle(R.string.hos_wz_text);

        showRightvView(R.drawable.erweima_doc);

        // findView also starts the first detail request.
        findView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again when returning from the login screen, so a fresh
        // login reaches user before the next favorite tap.
        if (mainApplication.getUser_2() != null) {
            user = mainApplication.getUser_2();

        }
    }

    // 找到所有的UI控件，并且进行监听。初始化数据
    private void findView() {

        // Created before any request is sent, because onBack dismisses it without a null check.
        dialog = DialogUtils.createWaitingDialog(this);

        hos_name_tv = (TextView) findViewById(R.id.hos_name_tv);
        hos_level_tv = (TextView) findViewById(R.id.hos_level_tv);
        hos_add_tv = (TextView) findViewById(R.id.hos_add_tv);
        hos_phone_tv = (TextView) findViewById(R.id.hos_phone_tv);

        zxzx_layout = (RelativeLayout) findViewById(R.id.zxzx_layout);
        yygh_layout = (RelativeLayout) findViewById(R.id.yygh_layout);
        yyjs_layout = (RelativeLayout) findViewById(R.id.yyjs_layout);
        zdks_layout = (RelativeLayout) findViewById(R.id.zdks_layout);
        zjjs_layout = (RelativeLayout) findViewById(R.id.zjjs_layout);
        yydh_layout = (RelativeLayout) findViewById(R.id.yydh_layout);
        yypj_layout = (RelativeLayout) findViewById(R.id.yypj_layout);
        yjjy_layout = (RelativeLayout) findViewById(R.id.yjjy_layout);

        hos_headview_iv = (ImageView) findViewById(R.id.hos_headview_iv);
        doc_collect_iv = (ImageView) findViewById(R.id.doc_collect_iv);

        // Each entry row reports its id to OnItemClick through this activity.
        zxzx_layout.setOnClickListener(this);
        yygh_layout.setOnClickListener(this);
        yyjs_layout.setOnClickListener(this);
        zdks_layout.setOnClickListener(this);
        zjjs_layout.setOnClickListener(this);
        yydh_layout.setOnClickListener(this);
        yypj_layout.setOnClickListener(this);
        yjjy_layout.setOnClickListener(this);

        // This is the same view as doc_collect_iv; its clicks arrive as R.id.doc_collect_iv.
        findViewById(R.id.doc_collect_iv).setOnClickListener(this);

        manager = new HosDescManager(this);

        addManager = new CollectAddDataManager(this);
        deleteManager = new CollectDeleteDataManager(this);

        // The hospital id is set once, so each setReload repeats the same request.
        manager.setData(bean.getYyid());
        setReload();

    }

    @Override
    protected void setReload() {
        manager.doRequest();

    }

    @Override
    protected void OnItemClick(int id) {

        switch (id) {
            case R.id.bar_btn_iv:
                if (rDialog == null) {
                    // This activity is passed as the DialogInterface, the type that declares
                    // onConfirm and onCancel.
                    rDialog = DialogUtils.recommendDialog(this, bean.getYymc(),
                            bean.getYytp(), this);

                }
                rDialog.show();
                break;
            case R.id.doc_collect_iv:
                // The login check reads the application, but the request below uses the user field
                // set in onResume.
                if (mainApplication.getUser_2() == null) {
                    ToastUtils.showToast(R.string.toast_login_error);
                    ActivityUtile.startActivityCommon(LoginActivity.class);
                    return;
                }
                // favoriteId picks the action: empty adds the hospital, anything else deletes that
                // record.
                if (TextUtils.isEmpty(favoriteId)) {

                    dialog.show();
                    // Sends the user id, "1", the hospital id and two empty strings.
                    addManager.setData(user.getYhid(), 1 + "", bean.getYyid(),
                            "", "");
                    addManager.doRequest();
                } else {
                    dialog.show();
                    deleteManager.setData(favoriteId);
                    deleteManager.doRequest();

                }
                break;

            // 在线咨询咨询
            case R.id.zxzx_layout:
                // Consultation, booking, introduction and guide pass the whole bean; departments
                // and experts pass only its id.
                ActivityUtile.startOnlineConsullt(ConsultOnlineActivity.class,
                        bean, getResources().getString(R.string.consul_title));
                break;
            // 预约挂号
            case R.id.yygh_layout:
                ActivityUtile.departList(bean, this,
                        SelectDepartmentActivity.class);
                break;
            // 医院介绍
            case R.id.yyjs_layout:
                ActivityUtile.startActivityHosBean(HosIntroduceActivity.class,
                        bean);
                break;

            // 重点科室
            case R.id.zdks_layout:

                ActivityUtile.startActivityString(
                        EmphasisOfficeActivity.class, bean.getYyid());
                break;
            // 专家介绍
            case R.id.zjjs_layout:
                ActivityUtile.startActivityString(DocSelectActivity.class,
                        bean.getYyid());

                break;
            // 医院导航
            case R.id.yydh_layout:

                ActivityUtile
                        .startActivityHosBean(HosGuideActivity.class, bean);

                break;
            // 医院评价
            case R.id.yypj_layout:
                // Only the ratings entry and the yjjy entry require login; the others open
                // directly.
                if (mainApplication.getUser_2() == null) {
                    ToastUtils.showToast(R.string.toast_login_error);
                    ActivityUtile.startActivityCommon(LoginActivity.class);
                    return;
                }
                ActivityUtile.startActivityHosBean(HosAccessActivity.class,
                        bean);
                break;
            case R.id.yjjy_layout:
                if (mainApplication.getUser_2() == null) {
                    ToastUtils.showToast(R.string.toast_login_error);
                    ActivityUtile.startActivityCommon(LoginActivity.class);
                    return;
                }

                ActivityUtile.startActivityString(HosYJJYActivity.class,
                        bean.getYyid());

                break;
        }
    }

    @Override
    public void onBack(int what, int value1, int value2, Object obj) {
        // Dismissed for every callback, detail loads included, before the result is handled.
        dialog.dismiss();
        switch (what) {

            // 医院描述

            case 100:
                // The header is filled only here, from the loaded hospital, which also replaces
                // bean.
                bean = ((HosDescData) obj).obj;
                BitmapMgr.loadSmallBitmap(hos_headview_iv, bean.getYytp(),
                        R.drawable.hospital_banner__null);
                hos_name_tv.setText(bean.getYymc());
                hos_add_tv.setText(bean.getYydz());
                hos_phone_tv.setText(bean.getGkdh());
                hos_level_tv.setText(bean.getYydjmc());

                // A favorite exists when getFavHosId is non-null and its text is non-empty, e.g.
                // 42 becomes favoriteId "42" with the collected icon.
                if (bean.getFavHosId() != null
                        && !TextUtils.isEmpty(bean.getFavHosId() + "")) {
                    favoriteId = bean.getFavHosId() + "";
                    doc_collect_iv.setImageResource(R.drawable.collected);
                } else {
                    favoriteId = "";
                    doc_collect_iv
                            .setImageResource(R.drawable.uncollected);
                }

                showWait();
                break;

            case 102:
                ToastUtils.showToast(((HosDescData) obj).msg);
                failuer();
                break;
            // Both detail failure codes end in failuer().
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);
                failuer();
                break;
            // Delete succeeded: favoriteId is cleared so the next tap adds again.
            case 21:
                favoriteId = "";
                doc_collect_iv.setImageResource(R.drawable.uncollected);
                ToastUtils.showToast(R.string.collect_cancel_success);
                // The isCollectChange flag on the application is raised after both add and delete
                // succeed.
                mainApplication.isCollectChange = true;
                break;
            case 22:
                if (obj != null) {
                    CollectDeleteData dedata = (CollectDeleteData) obj;
                    ToastUtils.showToast(dedata.msg);
                } else {
                    ToastUtils.showToast(R.string.toast_network_error);
                }

                break;
            case 23:
                doc_collect_iv.setImageResource(R.drawable.collected);
                CollectAddData adddata = (CollectAddData) obj;
                // The new record's id becomes favoriteId, so the next tap deletes exactly that
                // record.
                favoriteId = adddata.obj.getId() + "";
                ToastUtils.showToast(R.string.collect_success);
                mainApplication.isCollectChange = true;
                break;

            case 24:
                if (obj != null) {
                    CollectAddData adata = (CollectAddData) obj;
                    ToastUtils.showToast(adata.msg);
                } else {
                    ToastUtils.showToast(R.string.toast_network_error);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onConfirm(Object object) {
		// The shared link is a fixed address with the current hospital id appended.
		String url = "http://share.example/HTML/#/hospital/"+bean.getYyid();
		ActivityUtile.startShare("医院微站", url);
    }

    @Override
    public void onCancel(Object object) {

    }

}
