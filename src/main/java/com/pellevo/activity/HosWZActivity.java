/*
 * Shows the detail page for one hospital and lets the user open its sub-pages, share its picture
 * and add or remove it as a favourite. The hospital arrives as the "bean" extra. findView binds
 * the views, creates three request managers and loads the hospital by its getYyid. Replies come to
 * onBack as numeric what codes: 100 replaces the bean with the loaded copy, fills the header and
 * sets favoriteId, and 21 to 24 report the outcome of the favourite delete and add requests. Each
 * favourite tap chooses add or delete from favoriteId, so that field links the click handler to
 * the reply handler.
 */
package com.pellevo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.online.ConsultOnlineActivity;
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
 * 医院
 *
 */
public class HosWZActivity extends ActionBarCommonrTitle implements
        DialogInterface {

    /**
     * Every clickable row below uses this activity as its listener, so taps arrive in OnItemClick
     * keyed by view id.
     */
    private RelativeLayout collect_layout, // 收藏
            zxzx_layout, // 咨询在线 
            yygh_layout, // 预约挂号，
            yyjs_layout, // 医院简介
            zdks_layout, // 重点科室
            zjjs_layout, yydh_layout, // 院内导航
            yypj_layout, // 院内评价
            yjjy_layout;
    private TextView hos_name_tv, // 医院名称
            hos_add_tv, // 医院地址
            hos_level_tv;
    private ImageView hos_headview_iv, // 医院图片
            doc_collect_iv;
    /**
     * The waiting dialog is shown before each favourite request and dismissed at the top of onBack
     * for every reply code.
     */
    private Dialog dialog;

    /**
     * Built on the first share tap and reused after that, so it keeps the name and picture the
     * bean had at that moment.
     */
    private RecommendDialog rDialog;

    private HosDescManager manager;
    /**
     * Starts as the intent extra and is replaced wholesale by the loaded copy on code 100, so
     * later clicks use whichever is current.
     */
    private HospitalListResult bean;

    private LoingUserBean user;

    /**
     * An empty string means the hospital is not a favourite; a non-empty value is the id the
     * delete request needs.
     */
    private String favoriteId = "";
    private CollectAddDataManager addManager;
    private CollectDeleteDataManager deleteManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The loading flag is set before super.onCreate so it is already in place while the base
        // class is created.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_wz);

        Intent it = getIntent();
        // A missing intent or a missing "bean" extra ends the screen before any view is bound, so
        // the rest of the class can rely on bean being set.
        if (it == null) {
            finish();
        } else {
            bean = (HospitalListResult) it.getSerializableExtra("bean");
            if (bean == null) {
                finish();
            } else {
                showBack();
                setActionTtitle(R.string.hos_wz_text);
                showRightvView(R.drawable.erweima_doc);
                findView();
            }
        }
    }

    private void findView() {
        // The user is read once here; its getYhid is sent with each add-favourite request.
        user = mainApplication.getUser_2();
        dialog = DialogUtils.createWaitingDialog(this);

        hos_name_tv = (TextView) findViewById(R.id.hos_name_tv);
        hos_level_tv = (TextView) findViewById(R.id.hos_level_tv);
        hos_add_tv = (TextView) findViewById(R.id.hos_add_tv);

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
        collect_layout = (RelativeLayout) findViewById(R.id.collect_lin);

        zxzx_layout.setOnClickListener(this);
        yygh_layout.setOnClickListener(this);
        yyjs_layout.setOnClickListener(this);
        zdks_layout.setOnClickListener(this);
        zjjs_layout.setOnClickListener(this);
        yydh_layout.setOnClickListener(this);
        yypj_layout.setOnClickListener(this);
        yjjy_layout.setOnClickListener(this);
        collect_layout.setOnClickListener(this);
        collect_layout.setVisibility(View.VISIBLE);

        // Each manager is handed this activity, and the replies are handled in onBack by their
        // what codes.
        manager = new HosDescManager(this);
        addManager = new CollectAddDataManager(this);
        deleteManager = new CollectDeleteDataManager(this);
        // 设置参数
        manager.setData(bean.getYyid());

        // The first load goes through setReload, the same method used when the page is reloaded.
        setReload();
    }

    @Override
    protected void setReload() {
        // The query set once in findView is reused, so a reload asks for the same hospital again.
        manager.doRequest();
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            // This is the share icon in the action bar; the dialog confirms through onConfirm
            // below.
            case R.id.bar_btn_iv: // 分享
                if (rDialog == null)
                    rDialog = DialogUtils.recommendDialog(this, bean.getYymc(), bean.getYytp(), this);
                rDialog.show();

                break;
            case R.id.zxzx_layout: // 咨询在线
                // The sub-pages receive either the whole bean or only its getYyid, depending on
                // the helper used.
                ActivityUtile.startOnlineConsullt(ConsultOnlineActivity.class, bean, getResources().getString(R.string.consul_title));
                break;
            case R.id.yygh_layout: // 预约挂号
                ActivityUtile.departList(bean, this, SelectDepartmentActivity.class);
                break;
            case R.id.yyjs_layout: // 医院介绍
                ActivityUtile.startActivityHosBean(HosIntroduceActivity.class, bean);

                break;
            case R.id.zdks_layout: // 重点科室
                ActivityUtile.startActivityString(EmphasisOfficeActivity.class, bean.getYyid());

                break;
            case R.id.zjjs_layout: // 专家介绍
                ActivityUtile.startActivityString(DocSelectActivity.class, bean.getYyid());

                break;
            case R.id.yydh_layout: // 院内导航
                ActivityUtile.startActivityHosBean(HosGuideActivity.class, bean);

                break;
            case R.id.yypj_layout: // 院内评价
                ActivityUtile.startActivityHosBean(HosAccessActivity.class, bean);

                break;
            case R.id.yjjy_layout: // 就诊意见
                ActivityUtile.startActivityString(HosYJJYActivity.class, bean.getYyid());

                break;
            case R.id.collect_lin: // 收藏
                // Toggle: with an empty favoriteId an add request is sent with the user id, "1",
                // the hospital id and two empty strings; otherwise the stored id is deleted.
                if (TextUtils.isEmpty(favoriteId)) {
                    dialog.show();
                    addManager.setData(user.getYhid(), "1", bean.getYyid(), "", "");
                    addManager.doRequest();
                } else {
                    dialog.show();
                    deleteManager.setData(favoriteId);
                    deleteManager.doRequest();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBack(int what, int extra1, int extra2, Object obj) {
        // The dialog is dismissed for every reply, including page-load codes where it was never
        // shown.
        dialog.dismiss();
        switch (what) {
            // Code 21 clears favoriteId so the next tap adds again, and it raises the
            // application's isCollectChange flag.
            case 21: // 删除收藏成功
                favoriteId = "";
                doc_collect_iv.setImageResource(R.drawable.collect_doc);
                ToastUtils.showToast(R.string.collect_cancel_success);
                mainApplication.isCollectChange = true;
                break;
            // Code 22 shows the server message when a reply object exists and the network error
            // text otherwise; favoriteId is left as it was.
            case 22:
                if (obj != null) {
                    CollectDeleteData delete = (CollectDeleteData) obj;
                    ToastUtils.showToast(delete.msg);
                } else {
                    ToastUtils.showToast(R.string.toast_network_error);
                }
                break;
            // Code 23 stores the new favourite id as a string (for example 57 becomes "57"), so
            // the next tap sends a delete.
            case 23: // 添加收藏成功
                doc_collect_iv.setImageResource(R.drawable.docweb_collected);
                CollectAddData adddata = (CollectAddData) obj;
                favoriteId = "" + adddata.obj.getId();
                ToastUtils.showToast(R.string.collect_success);
                mainApplication.isCollectChange = true;
                break;
            case 24:
                if (obj != null) {
                    CollectAddData add = (CollectAddData) obj;
                    ToastUtils.showToast(add.msg);
                } else {
                    ToastUtils.showToast(R.string.toast_network_error);
                }
                break;
            // Code 100: the loaded data replaces bean, and the picture, name, address and level
            // are filled from it.
            case 100:
                HosDescData it = (HosDescData) obj;
                bean = it.obj;
                BitmapMgr.loadSmallBitmap(hos_headview_iv, bean.getYytp(),
                        R.drawable.hospital_banner__null);
                hos_name_tv.setText(bean.getYymc());
                hos_add_tv.setText(bean.getYydz());
                hos_level_tv.setText(bean.getYydjmc());
                // A non-null id whose string form is not empty marks the hospital as a favourite
                // (for example 12 gives "12" and the filled icon); otherwise both the id and the
                // icon are reset.
                if (bean.getFavHosId() != null
                        && !TextUtils.isEmpty("" + bean.getFavHosId())) {
                    favoriteId = "" + bean.getFavHosId();
                    doc_collect_iv.setImageResource(R.drawable.docweb_collected);
                } else {
                    favoriteId = "";
                    doc_collect_iv.setImageResource(R.drawable.collect_doc);
                }
                // showWait is called only after the views are filled.
                showWait();
                break;
            // Codes 102 and 110 both end in failuer, with either the server message or the network
            // error text.
            case 102:// 失败
                HosDescData it2 = (HosDescData) obj;
                ToastUtils.showToast(it2.msg);
                failuer();
                break;
            case 110:// 网络错误
                ToastUtils.showToast(R.string.toast_network_error);
                failuer();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfirm(Object obj) {
        // 分享
        ActivityUtile.startShare("医院图片", bean.getYytp());
    }

    @Override
    public void onCancel(Object obj) {

    }
}
