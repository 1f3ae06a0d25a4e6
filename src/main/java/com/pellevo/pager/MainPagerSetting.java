/*
 * Builds the account settings page. onCreateView inflates the layout, findView binds the views and
 * sends each clickable row to onClick, and init fills the header from the user held by
 * mainApplication. The cached user field decides which of the login and exit rows is visible. In
 * onClickIsLogin it also decides whether a row opens its own screen or sends the person to
 * LoginActivity. lodingData re-reads that user and refills the header when one is present. Quick
 * taps on the head image are counted to show or hide a panel with network-switch and parameter
 * buttons.
 */
package com.pellevo.pager;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.constants.ClientInfo;
import com.common.constants.Constants;
import com.common.piicmgr.BitmapMgr;
import com.common.utile.FastChickUtil;
import com.common.utile.ToastUtils;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.ParameterActivity;
import com.pellevo.activity.account.ChangePasswordActivity;
import com.pellevo.activity.account.CollectActivity;
import com.pellevo.activity.account.InformSettingActivity;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.account.OrderActivity;
import com.pellevo.activity.account.SettingMyInforActivity;
import com.pellevo.activity.account.mydoc.MydoctorActivity;
import com.pellevo.activity.account.schedule.ScheduleActivity;
import com.pellevo.activity.account.usercase.CaseActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.BmobUtile;

/**
 * @Title: 设置
 */
public class MainPagerSetting extends BasePager implements View.OnClickListener {


    /**
     * isLogin shows viewExit and viewLogin alternately, so only one of the two rows is visible
     * after init.
     */
    private View viewExit, viewLogin;
    /**
     * 个人信息 昵称/头像
     */
    private TextView myNameTv;
    private ImageView myHeadIv;
    private LoingUserBean user;
    private ImageView sexIv;
    /**
     * time is the millisecond timestamp of the last counted head tap, and cutCount is the current
     * run of quick taps. Both start at 0, and currentTimeMillis is far past 2000, so the first tap
     * always starts a new run at 1.
     */
    private long time;
    private int cutCount;
    /**
     * Panel that holds the network-switch and parameter buttons; only ten quick taps on the head
     * image change its visibility.
     */
    private View cutRl;
    Dialog dialog;

    public MainPagerSetting(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        // 加载设置界面
        View mBaseView = LayoutInflater.from(activity).inflate(R.layout.main_pager_setting_change, null);
        // findView must run before init, because init and isLogin write to the views it assigns.
        findView(mBaseView);
        init();
        return mBaseView;
    }

    /**
     * 查找控件
     */
    private void findView(View mBaseView) {


        viewExit = mBaseView.findViewById(R.id.setting_my_exit_layout);
        viewExit.setOnClickListener(this);
        viewLogin = mBaseView.findViewById(R.id.setting_my_login_layout);
        viewLogin.setOnClickListener(this);

        mBaseView.findViewById(R.id.setting_my_infor_layout).setOnClickListener(this);
        mBaseView.findViewById(R.id.setting_my_changepsd_layout).setOnClickListener(this);
        mBaseView.findViewById(R.id.setting_my_healthdiary_layout).setOnClickListener(this);
        mBaseView.findViewById(R.id.setting_my_schedule_layout).setOnClickListener(this);

        mBaseView.findViewById(R.id.setting_my_cosult_lin).setOnClickListener(this);
        mBaseView.findViewById(R.id.setting_my_order_lin).setOnClickListener(this);
        mBaseView.findViewById(R.id.setting_my_collect_lin).setOnClickListener(this);

        mBaseView.findViewById(R.id.setting_my_inform_layout).setOnClickListener(this);
        mBaseView.findViewById(R.id.setting_my_doc_layout).setOnClickListener(this);
        mBaseView.findViewById(R.id.inform_update).setOnClickListener(this);

        cutRl = mBaseView.findViewById(R.id.cut_rl);
        mBaseView.findViewById(R.id.cut_net_btn).setOnClickListener(this);
        mBaseView.findViewById(R.id.cut_show_parameter_btn).setOnClickListener(this);
        ((TextView) mBaseView.findViewById(R.id.inform_update_tv)).setText("v " + ClientInfo.getInstance().apkVerName);

        myNameTv = (TextView) mBaseView.findViewById(R.id.my_name);
        myHeadIv = (ImageView) mBaseView.findViewById(R.id.my_pic_iv);
        // The head image's listener only feeds the tap counter for cutRl; tapping it opens no
        // screen.
        myHeadIv.setOnClickListener(this);

        sexIv = (ImageView) mBaseView.findViewById(R.id.item_sex_iv);
    }

    /**
     * isShowLogin true means no user: it shows the login row, hides exit and the sex icon, and
     * resets the name and head image to defaults. False only swaps row and icon visibility and
     * leaves the name, image and icon content to init.
     */
    private void isLogin(boolean isShowLogin) {
        if (isShowLogin) {
            viewLogin.setVisibility(View.VISIBLE);
            viewExit.setVisibility(View.GONE);
            sexIv.setVisibility(View.GONE);
            myNameTv.setText("");
            myHeadIv.setImageResource(R.drawable.default_head_pat);
        } else {
            viewLogin.setVisibility(View.GONE);
            viewExit.setVisibility(View.VISIBLE);
            sexIv.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        // The user is cached in the field here, and onClickIsLogin checks this cached value rather
        // than re-reading mainApplication.
        user = mainApplication.getUser_2();
        if (user == null) {
            isLogin(true);
        } else {
            isLogin(false);
            if (myHeadIv != null) {
                myNameTv.setText(user.getYhxm());

                BitmapMgr.loadBigBitmap(myHeadIv, user.getYhtp(), R.drawable.default_head_pat);
                // A null or empty sex value hides the icon, "男" shows the male drawable, and any
                // other non-empty value shows the female drawable.
                if (TextUtils.isEmpty(user.getYhxb())) {
                    sexIv.setVisibility(View.GONE);
                } else if (user.getYhxb().equals("男")) {
                    sexIv.setImageResource(R.drawable.sex_man);
                    sexIv.setVisibility(View.VISIBLE);
                } else {
                    sexIv.setImageResource(R.drawable.sex_woman);
                    sexIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 点击方法
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks that isFastClick reports are dropped entirely, so head taps rejected here never
        // reach the counter.
        if (!FastChickUtil.isFastClick()) {
            switch (id) {
                case R.id.cut_net_btn:

                    // 切换网络
                    Constants.cutNet();

                    break;
                case R.id.cut_show_parameter_btn:
                    ActivityUtile.startActivityCommon(ParameterActivity.class);
                    break;
                // A tap within 2000 ms of the previous one counts up, and a tap after a longer gap
                // starts a new count at 1, so ten taps toggle.
                case R.id.my_pic_iv:
                    // 头像快速点击10次，显示/隐藏网络切换
                    long now = System.currentTimeMillis();
                    if (now - time < 2000) {
                        cutCount++;
                    } else {
                        cutCount = 1;
                    }
                    time = now;
                    if (cutCount >= 10) {
                        if (cutRl.getVisibility() == View.GONE) {
                            cutRl.setVisibility(View.VISIBLE);
                        } else {
                            cutRl.setVisibility(View.GONE);
                        }
                        // Resetting to 0 means another full run of ten quick taps is needed to
                        // toggle the panel back, whatever gap comes before the next tap.
                        cutCount = 0;
                    }
                    break;
                case R.id.inform_update:
                    // 更新版本
                    BmobUtile.apkUpdate(activity, 2);
                    break;
                case R.id.setting_my_exit_layout:// 退出
                    // Logout clears the in-memory user and the token in both places, then switches
                    // the header to its logged-out state before leaving the activity.
                    mainApplication.setUser(null);
                    Constants.setToken("");
                    mainApplication.clearToken();
                    isLogin(true);
                    ((MainActivity) activity).exit();
                    break;
                case R.id.setting_my_login_layout:// 去登录
                    // 重复登录，要清除之前登录的token
                    mainApplication.clearToken();
                    ActivityUtile.startActivityCommon(LoginActivity.class);
                    break;
                default:
                    // Every id not handled above, including all rows that need a logged-in user,
                    // goes through onClickIsLogin.
                    onClickIsLogin(id);// 未登录,先登录操作
                    break;
            }
        }
    }

    /**
     * 未登录,先登录操作
     */
    private void onClickIsLogin(int id) {
        // With no cached user, every protected row shows the login-error toast and opens
        // LoginActivity instead of its own screen.
        if (user == null) {
            ToastUtils.showToast(R.string.toast_login_error);
            ActivityUtile.startActivityCommon(LoginActivity.class);
        } else {
            switch (id) {
                case R.id.setting_my_cosult_lin:// 问诊记录
                    // Consult history is the only row that passes a value to the started screen:
                    // the text of the setting_my_cosult string resource.
                    ActivityUtile.startActivityString(ConsultOnlineActivity.class,
                            activity.getResources().getString(
                                    R.string.setting_my_cosult));
                    break;
                case R.id.setting_my_order_lin:// 预约记录
                    ActivityUtile.startActivityCommon(OrderActivity.class);
                    break;
                case R.id.setting_my_collect_lin:// 我的收藏
                    ActivityUtile.startActivityCommon(CollectActivity.class);
                    break;
                case R.id.setting_my_healthdiary_layout:// 就诊信息
                    ActivityUtile.startActivityCommon(CaseActivity.class);
                    break;
                case R.id.setting_my_schedule_layout:// 常用行程
                    ActivityUtile.startActivityCommon(ScheduleActivity.class);
                    break;
                case R.id.setting_my_doc_layout:// 我的医生
                    ActivityUtile.startActivityCommon(MydoctorActivity.class);
                    break;
                case R.id.setting_my_infor_layout:// 个人信息
                    ActivityUtile.startActivityCommon(SettingMyInforActivity.class);
                    break;
                case R.id.setting_my_inform_layout:// 消息／通知
                    ActivityUtile.startActivityCommon(InformSettingActivity.class);
                    break;
                case R.id.setting_my_changepsd_layout:// 修改密码
                    ActivityUtile.startActivityCommon(ChangePasswordActivity.class);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void lodingData() {
        // init runs only for a non-null user, so a header already showing user data keeps it when
        // getUser_2 returns null.
        user = mainApplication.getUser_2();
        if (user != null) {
            init();
        }
    }
}
