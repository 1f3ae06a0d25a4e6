/*
 * Dialog-style screen that collects a blood pressure pair or a single glucose value, one page at a
 * time, in a ViewPager anchored to the bottom of the window. The int "str" extra picks the pages:
 * type 1 gets two value pages and a time page, and any other type gets one value page and a time
 * page. The pages drive the flow through next, which checks a value and moves forward, through up,
 * which moves back, and through complete, which joins the values into an "="-separated string and
 * returns it with a per-type result code. Back, dismiss and cancel all set result code 0.
 */
package com.pellevo.activity.index;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.mellezo.ddyshz.R;

import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.adapter.DialogPagerAdapter;
import com.pellevo.pager.DialogPageKey;
import com.pellevo.pager.DialogPageTime;

import java.util.ArrayList;

/**
 * 血压/血糖输入
 */
public class DialogKeyActivity extends BaseActivity implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    private ViewPager vp;
    /**
     * Read from the "str" extra; a missing extra gives 0, which takes the default branch in
     * getView.
     */
    private int dilogType;
    /**
     * Values held between pages so complete can join them after the last page.
     */
    private String bloodSmall;
    private String bloodBig;
    private String glucoseLimosis;
    private String glucoseEat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Display pm = getWindowManager().getDefaultDisplay();
        @SuppressWarnings("deprecation")
        int dw = getWindowManager().getDefaultDisplay().getWidth();


        View view = LayoutInflater.from(this).inflate(R.layout.activity_dialog, null);
        // The content is as wide as the display and only as tall as the pages need.
        ViewGroup.LayoutParams pp = new ViewGroup.LayoutParams(dw, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Passes the full display height, which windowDeploy negates into the window's y offset.
        windowDeploy(0, pm.getHeight());
        setContentView(view, pp);

        Intent intent = getIntent();
        if (intent != null) {
            dilogType = intent.getIntExtra("str", 0);
            vp = (ViewPager) findViewById(R.id.vp);
            DialogPagerAdapter adapter = new DialogPagerAdapter();
            adapter.setViews(getView());
            vp.setAdapter(adapter);
        }

    }


    /**
     * 设置窗口显示的位置
     *
     * @param x
     * @param y
     */
    public void windowDeploy(int x, int y) {
        Window window = getWindow(); // 得到窗口
        WindowManager.LayoutParams wl = window.getAttributes();
        //根据x，y坐标设置窗口需要显示的位置
        wl.x = x; //x小于0左移，大于0右移
        wl.y = -y; //y小于0上移，大于0下移
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }


    @Override
    public void onBackPressed() {
        this.setResult(0);
        super.onBackPressed();
    }


    // 获取viewpager预定义的页面
    private ArrayList<View> getView() {
        ArrayList<View> pagers = new ArrayList<View>();

        // Type 1 gets three pages, small value then large value then time. Other types get one
        // value page, keyed by the type itself, then time.
        switch (dilogType) {
            case 1:
                DialogPageKey blooadSmall = new DialogPageKey(this, 0);
                DialogPageKey blooadBig = new DialogPageKey(this, 1);
                DialogPageTime time = new DialogPageTime(this);

                View pageView1 = blooadSmall.getView();
                View pageView2 = blooadBig.getView();
                View pageView3 = time.getView();

                pagers.add(pageView1);
                pagers.add(pageView2);
                pagers.add(pageView3);
                break;
            default:
                DialogPageKey glycemic = new DialogPageKey(this, dilogType);
                DialogPageTime time2 = new DialogPageTime(this);

                View pageView4 = glycemic.getView();
                View pageView5 = time2.getView();

                pagers.add(pageView4);
                pagers.add(pageView5);

                break;
        }

        return pagers;
    }

    // 下一步
    public void next(String value, int position) {
        // The position argument picks the check: 0 and 1 are the blood pressure pair, 2 and 3 are
        // the glucose values that complete reads for types 2 and 3. Any other position advances
        // with no check.
        switch (position) {
            case 0:
                bloodSmall = value;
                double tempSmall = NumberUtils.getDouble(bloodSmall, 0);
                //小于20&大于160错误
                if (tempSmall > 160 || tempSmall < 20) {
                    ToastUtils.showToast(R.string.toast_blood_small_error);
                    return;
                }
                break;
            case 1:
                bloodBig = value;
                // The small value comes from the field saved at position 0, so the pair is checked
                // across pages.
                double tempSmall1 = NumberUtils.getDouble(bloodSmall, 0);
                double tempBig = NumberUtils.getDouble(bloodBig, 0);
                //小于70&大于260错误
                if (tempBig > 260 || tempBig < 70) {
                    ToastUtils.showToast(R.string.toast_blood_big_error);
                    return;
                }
                // Rejects a pair where the first value is not strictly lower. For example, 90 then
                // 85 fails, and so does 90 then 90.
                if(tempSmall1 >= tempBig){
                    ToastUtils.showToast(R.string.toast_blood_compare_error);
                    return;
                }

                break;
            case 2:
                glucoseLimosis = value;
                //大于30或者小于1.0错误
                double temp = NumberUtils.getDouble(glucoseLimosis, 0);
                if (temp < 1.0 || temp > 30) {
                    ToastUtils.showToast(R.string.toast_glucose_small_error);
                    return;
                }
                break;
            case 3:
                glucoseEat = value;
                double glucoseEatValue = NumberUtils.getDouble(glucoseEat, 0);
                // Uses the same 1.0 to 30 inclusive range and the same message as position 2.
                if (glucoseEatValue < 1.0 || glucoseEatValue > 30) {
                    ToastUtils.showToast(R.string.toast_glucose_small_error);
                    return;
                }
                break;
        }

        // Reached only after the check for this position passed.
        int i = vp.getCurrentItem() + 1;
        vp.setCurrentItem(i, true);
    }

    // 上一步返回
    public void up() {
        int i = vp.getCurrentItem();
        // Going back from the first page does nothing.
        if (i > 0) {
            vp.setCurrentItem((i - 1), true);
        }
    }

    // 完成并关闭
    public void complete(String value) {
        // A type other than 1, 2 or 3 leaves data empty and code 0, which is the same result as
        // cancelling.
        String data = "";
        int code = 0;
        switch (dilogType) {
            case 1:
                // The value passed in comes first. For example, value "t" with 80 and 120 gives
                // "t=80=120" under code 100.
                data = value + "=" + bloodSmall + "=" + bloodBig;
                code = 100;
                break;
            case 2:
                data = value + "=" + glucoseLimosis;
                code = 101;
                break;
            case 3:
                data = value + "=" + glucoseEat;
                code = 102;
                break;
        }
        Intent i = new Intent();
        i.putExtra("data", data);
        setResult(code, i);
        finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Result 0 is a code the caller ignores, so closing the dialog this way returns no
        // reading.
        this.setResult(0);
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        this.setResult(0);
    }
}
