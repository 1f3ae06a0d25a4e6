/*
 * Gives each page a shared shell: getView builds the subclass content once through onCreateView
 * and, if loading display was switched on beforehand, lays a waiting overlay over it whose
 * progress image is redrawn by a Handler loop that re-posts itself. Network results arrive through
 * onBackBase, which sends request code -1 to the login screen and passes every other code to the
 * overridable onBack. Subclasses call failuer to show the reload panel, whose tap calls setReload
 * and restarts the loop. setShowLoading(false) hides the overlay and stops the loop.
 */
package com.pellevo.pager.base;

import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.mellezo.ddyshz.R;

import com.common.net.able.DataManagerCallBack;
import com.common.piicmgr.ImageUtils;
import com.common.utile.ToastUtils;
import com.pellevo.MainApplication;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.LocationUtile;

/**
 * 各页面的抽象基类
 */
public abstract class BasePager implements DataManagerCallBack{

    public static final String TAG = "BasePager";
    protected BaseActivity activity = null;

    private RelativeLayout rootView = null;
    private View contentView = null;
    private ImageView imgProgress;
    private Bitmap bmp;

    protected MainApplication mainApplication;

    private View waitingView;
    private View reloadView;

    //进度条数字
    private int num = 0;

    //显示加载状态
    private boolean isShow;

    public BasePager(BaseActivity activity) {
        this.activity = activity;
        // The cast requires the application to be a MainApplication. The field is set here, before
        // subclass field initializers run, so subclasses may read mainApplication in their own
        // field declarations.
        this.mainApplication = (MainApplication) activity.getApplication();
    }

    public View getView() {
        // The view tree is built only on the first call, and later calls return the same rootView.
        // isShow is read only here, so setShowLoading(true) must come before the first getView or
        // no overlay is ever added.
        if (rootView == null) {
            contentView = onCreateView();
            rootView = new RelativeLayout(activity);
            rootView.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (isShow) {
                waitingView = LayoutInflater.from(activity).inflate(R.layout.common_inner_waiting, null);
                imgProgress = (ImageView) waitingView.findViewById(R.id.img_progress);
                bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.waiting_progress_true);
                reloadView = waitingView.findViewById(R.id.inner_reload);
                ImageView imageView = (ImageView) reloadView.findViewById(R.id.failure_iv);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reloadView.setVisibility(View.GONE);
                        // The subclass repeats its request through setReload. num is reset to 0 so
                        // the progress sweep starts again from empty.
                        setReload();
                        num = 0;
                        handler.sendEmptyMessageDelayed(1, 0);
                    }
                });
                rootView.addView(waitingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The animation loop starts at once, with a delay of 0 ms.
                handler.sendEmptyMessageDelayed(1, 0);
            }
        }
        return rootView;
    }
    public void setShowLoading(boolean isShow){
        this.isShow = isShow;
        // Only hides the overlay. Calling this with true after the view is built does not bring
        // the overlay back.
        if(waitingView != null && !isShow){
            waitingView.setVisibility(View.GONE);
            handler.removeMessages(1);
        }
    }

    protected void failuer(){
        // Does nothing if the overlay was never built or loading display is off. Removing message
        // 1 stops the loop, so the progress image freezes where it was.
        if(reloadView != null && isShow){
            reloadView.setVisibility(View.VISIBLE);
            handler.removeMessages(1);
        }
    }

    @Override
    public void onBackBase(int requestCode, int type, int id, Object obj) {
        switch (requestCode) {
            case -1:
                ToastUtils.showToast(R.string.toast_token_error);
                // An expired token sends the user to the login screen. The subclass onBack is not
                // called for this code.
                ActivityUtile.startActivityCommon(LoginActivity.class);
                break;
            default:
                onBack(requestCode, type, id, obj);
                break;
        }
        // Location is initialised after every callback, including code -1, once dispatch is done.
        LocationUtile.getInstance().initLocation(activity, null);
    }

    public void onBack(int requestCode, int type, int id, Object obj) {

    }

    public void lodingData() {

    }

    public void lodingData(boolean isPush) {

    }

    public void lodingData(String clickStr) {

    }

    public void lodingData(String clickStr, String type) {

    }

    public void lodingData(HosBbsPostVo mHosBbsPostVo) {

    }

    public void setReload() {

    }

    public boolean onPush(int id) {
        return false;
    }

    /**
     * 初始化子页面, 并把返回的View对象, 给rootView
     */
    public abstract View onCreateView();

    public void handleMessage(int id, String badgeNo, Object obj) {

    }


    /**
     * 隐藏键盘
     */
    public void hideInput(View v) {
        if (v != null) {
            // The InputMethodManager is fetched lazily once and shared with showInput.
            if (imm == null) {
                imm = (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
            }
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    public void hideInput() {

    }

    private InputMethodManager imm;

    /**
     * 显示键盘
     */
    protected void showInput(EditText v) {
        if (imm == null) {
            imm = (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
        }
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);// 显示输入法
    }



    //刷新进度条
    private Handler handler = new Handler() {
        // The no-argument Handler constructor binds this handler to the Looper of the thread that
        // constructs the pager. Each message 1 advances num and wraps after 100 (100 becomes 101,
        // then 0). So the rounded-corner frame cycles through 0 to 100 and re-posts itself every 5
        // ms until removeMessages(1) is called.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    num += 1;
                    if (num > 100) {
                        num = 0;
                    }
                    imgProgress.setImageBitmap(ImageUtils.getRoundedCornerBitmap(bmp, num));
                    handler.sendEmptyMessageDelayed(1, 5);
                    break;

                default:
                    break;
            }
        }
    };




}
