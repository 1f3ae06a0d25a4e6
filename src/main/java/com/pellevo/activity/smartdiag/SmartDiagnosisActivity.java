/*
 * Shows a tappable body diagram and a parts list as two ViewPager pages, with two tab labels that
 * switch between them. The diagram is a HotClickView filled from a pair of asset files, an image
 * and an xml file. The pair is chosen by the stored sex code ("2" gives female, otherwise male)
 * and by the front/back flag, which the turn button toggles. On creation and whenever an unset age
 * blocks a diagram tap, a custom dialog asks for age and sex. A valid confirm saves both values
 * and reloads the front view. Taps on the diagram come back through mHandler as message 1, the
 * code registered in initDatas.
 */
package com.pellevo.activity.smartdiag;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.DataSave;
import com.common.utile.FileUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.PartsAdapter;
import com.pellevo.appNet.parameters.in.HotArea;
import com.pellevo.appNet.parameters.in.PartsInfo;
import com.pellevo.view.HotClickView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SmartDiagnosisActivity extends ActionBarCommonrTitle {



    private static final int CLICK_TYPE = 1;
    private	 LinearLayout ll_tabview;
    private ViewPager vp_viewpager = null;
    private ArrayList<View> pageViews = null;
    private FrameLayout lay_body_picture = null;
    private LinearLayout lay_body_list = null;
    private TextView tv_body_pic = null;
    private TextView tv_body_list = null;

    /**
     * Diagram view created in code and added to the picture page; initDatas replaces its image and
     * hot areas.
     */
    private HotClickView mHotView;

    // 当前是否显示正面视图
    private boolean flag = true;

    private int GET_PARTS = 1;
    private int GET_SYMPTOM = 2;

    private ArrayList<PartsInfo> partsInfoList = new ArrayList<PartsInfo>();

    private PartsAdapter partsAdapter = null;

    private ListView lv_recommend_list = null;

    private String SYMPTOM_LIST ="symptomList.dat";

    /**
     * Title of the last tapped hot area that has a code; it is only set after an age has been
     * stored.
     */
    private String partNameString = null;

    /**
     * Handles hot-area taps from mHotView. The isFinishing check stops a dialog from being shown
     * over an activity that is closing.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(isFinishing()) {
            	return;
            }
            if (msg.what == 1) {
                // With no stored age the tap is refused and the age/sex dialog opens again
                // instead.
                if(TextUtils.isEmpty(DataSave.readData(DataSave.SMART_DIAGNOSIS_AGE))){
                    // 请先输入年龄
                    showToast("请先输入年龄");
                    showCusDialog(SmartDiagnosisActivity.this);
                }else{
                    HotArea hotArea = (HotArea) msg.obj;
                    // A null area, or one without a code, leaves partNameString unchanged.
                    if (hotArea != null && hotArea.getCode() != null) {
                        partNameString = hotArea.getTitle();
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_diagnosis);
        setActionTtitle(getString(R.string.smart_diagnosis_title));
        showBack();

        partsAdapter = new PartsAdapter(this);
        // 动态加载动画
        final Animation slideFontIn = AnimationUtils.loadAnimation(this, R.anim.font_in);
        final Animation slideBackOut = AnimationUtils.loadAnimation(this, R.anim.back_out);
        // 实例化图像
        mHotView = new HotClickView(this);
        pageViews = new ArrayList<View>();
        vp_viewpager = (ViewPager) findViewById(R.id.vp_viewpager);
        tv_body_pic = (TextView) findViewById(R.id.tv_body_pic);
        tv_body_list = (TextView) findViewById(R.id.tv_body_list);
        LayoutInflater inflater = getLayoutInflater();
        // Page layouts are inflated without a parent because GuidePageAdapter adds and removes
        // them from the pager itself.
        lay_body_picture = (FrameLayout) inflater.inflate(R.layout.body_picture,null);
        lay_body_list = (LinearLayout) inflater.inflate(R.layout.body_list, null);
        RelativeLayout turnLayout = (RelativeLayout) inflater.inflate(R.layout.turn_layout, null);

        ImageView tv_turn = (ImageView) turnLayout.findViewById(R.id.tv_turn);
        lv_recommend_list = (ListView) lay_body_list.findViewById(R.id.lv_recommend_list);
        lv_recommend_list.setAdapter(partsAdapter);
        // The order of insertion fixes the page indices: 0 is the picture, 1 is the list. The tab
        // clicks and onPageSelected rely on these indices.
        pageViews.add(lay_body_picture);
        pageViews.add(lay_body_list);
        // turnLayout is added after the diagram, so the FrameLayout draws the turn button on top
        // of it.
        lay_body_picture.addView(mHotView);
        lay_body_picture.addView(turnLayout);
        mHotView.setmViewPager(vp_viewpager);
        // 绑定回调
        vp_viewpager.setOnPageChangeListener(new GuidePageChangeListener());
        vp_viewpager.setAdapter(new GuidePageAdapter());
        tv_body_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            	// The tab bar is looked up again on every click; the picture tab gets one
            	// background and the list tab the other.
            	ll_tabview = (LinearLayout) findViewById(R.id.ll_tabview);
           	    Drawable drawable = getResources().getDrawable(R.drawable.bkcolorwhite);
            	ll_tabview.setBackgroundDrawable(drawable);
                vp_viewpager.setCurrentItem(0);

            }

        });
        tv_body_list.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            	ll_tabview = (LinearLayout) findViewById(R.id.ll_tabview);
           	    Drawable drawable = getResources().getDrawable(R.drawable.bkcolor);
            	ll_tabview.setBackgroundDrawable(drawable);
                vp_viewpager.setCurrentItem(1);

            }
        });

        // Any tap on an existing row shows the age prompt and the dialog; the row's data is not
        // used further.
        lv_recommend_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (partsInfoList != null && !partsInfoList.isEmpty()) {
                    PartsInfo partsInfo = partsInfoList.get(position);
                    if (partsInfo != null) {
                        showToast("请先输入年龄");
                        showCusDialog(SmartDiagnosisActivity.this);
                    }
                }
            }
        });

        slideBackOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                mHotView.startAnimation(slideBackOut);
            }
        });

        // Flips between front and back for the stored sex. An empty code is first saved as "1".
        // For example, with sex "2" and flag true, the women_rear pair loads and flag becomes
        // false. A code other than "1" or "2" loads nothing, but the animation still runs.
        tv_turn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String sex = DataSave.readData(DataSave.SMART_DIAGNOSIS_SEX);
                if (TextUtils.isEmpty(sex)) {
                    sex = "1";
                    DataSave.saveData(DataSave.SMART_DIAGNOSIS_SEX, sex);
                }
                if ("1".equals(sex)) {
                    if (flag) {
                        initDatas("male_rear.png", "male_rear.xml");
                        flag = false;
                    } else {
                        initDatas("male_fore.png", "male_fore.xml");
                        flag = true;
                    }
                } else if ("2".equals(sex)) {
                    if (flag) {
                        initDatas("women_rear.png", "women_rear.xml");
                        flag = false;
                    } else {
                        initDatas("women_fore.png", "women_fore.xml");
                        flag = true;
                    }
                }
                mHotView.startAnimation(slideFontIn);
            }
        });

        String sex = DataSave.readData(DataSave.SMART_DIAGNOSIS_SEX);
        String age = DataSave.readData(DataSave.SMART_DIAGNOSIS_AGE);
        // Any code other than "2", including an empty one, starts on the male front view, to match
        // the flag's initial true.
        if ("2".equals(sex)) {
            initDatas("women_fore.png", "women_fore.xml");
        } else {
            initDatas("male_fore.png", "male_fore.xml");
        }
        // The dialog always opens on creation, so age and sex are asked for each time the screen
        // starts.
        showCusDialog(SmartDiagnosisActivity.this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showCusDialog(Context ct) {
        //创建diglog
        final Dialog newDialog = new Dialog(SmartDiagnosisActivity.this,R.style.pauseDialog);
        // 加载布局文件
        ScrollView layout = (ScrollView) LayoutInflater.from(SmartDiagnosisActivity.this).inflate(R.layout.diagnosis_select_sex,null);
        newDialog.setContentView(layout);
        final EditText et_age = (EditText) layout.findViewById(R.id.et_age);
        final RadioButton rb_man = (RadioButton) layout.findViewById(R.id.rb_man);
        final RadioButton rb_woma = (RadioButton) layout.findViewById(R.id.rb_woman);
        final RadioGroup rg_select = (RadioGroup) layout.findViewById(R.id.rg_select);
        TextView tv_true = (TextView) layout.findViewById(R.id.tv_true);
        TextView tv_false = (TextView) layout.findViewById(R.id.tv_false);
        // 清空上次选择的值
        String age = "";
        // Both stored values are overwritten with empty strings before the dialog is filled.
        // Because the local sex is empty, the checks below leave both radio buttons unchecked.
        DataSave.saveData(DataSave.SMART_DIAGNOSIS_AGE, age);
        String sex = "";
        DataSave.readData(DataSave.SMART_DIAGNOSIS_SEX);
        DataSave.saveData(DataSave.SMART_DIAGNOSIS_SEX, sex);
        if ("2".equals(sex)) {
            rb_woma.setChecked(true);
        } else if ("1".equals(sex)) {
            rb_man.setChecked(true);
        }
        et_age.setText(DataSave.readData(DataSave.SMART_DIAGNOSIS_AGE));
        tv_true.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String age = et_age.getText().toString();
                if (!TextUtils.isEmpty(age)) {
                    // The accepted range is 18 to 100 inclusive: "17" only shows a toast, while
                    // "45" is saved and the dialog closes.
                    if (Integer.parseInt(age) >= 18 && Integer.parseInt(age) <= 100) {
                        // 保存年龄
                        DataSave.saveData(DataSave.SMART_DIAGNOSIS_AGE, age);
                        // The sex that is saved, and the front diagram loaded, follow the checked
                        // button. If neither is checked, only the age is saved and the diagram
                        // stays as it was, yet the dialog still closes.
                        if (rb_man.getId() == rg_select.getCheckedRadioButtonId()) {
                            DataSave.saveData(DataSave.SMART_DIAGNOSIS_SEX, "1");
                            initDatas("male_fore.png", "male_fore.xml");
                        } else if (rb_woma.getId() == rg_select.getCheckedRadioButtonId()) {
                            DataSave.saveData(DataSave.SMART_DIAGNOSIS_SEX, "2");
                            initDatas("women_fore.png", "women_fore.xml");
                        }
                        // Reset because a front view was just loaded, so the next turn shows the
                        // back.
                        flag = true;
                        newDialog.dismiss();
                    } else {
                        showToast("年龄输入不正确！");
                    }
                } else {
                    showToast("年龄不能为空！");
                }
            }
        });

        tv_false.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                newDialog.dismiss();
            }
        });
        Window dialogWindow = newDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dialog is 95% of the display width; for example, a display 1080 pixels wide gives
        // 1026.
        params.width = (int) (display.getWidth() * 0.95);
        dialogWindow.setAttributes(params);
        newDialog.show();
        // Called after show() so that the keyboard opens for a field that is already on screen.
        showInput(et_age);
    }

    /**
     * Focus is requested first so the soft keyboard targets this field once it is shown.
     */
    private void showInput(final EditText view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // 为了设置输入法的延时弹出
        final Timer timer = new Timer();
        // The task runs once, 500 ms later, on the Timer's own thread. Cancelling the timer inside
        // the task ends that thread after the single run.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(view, 0);
                }
                timer.cancel();
            }
        }, 500);
    }

    // 初始化加载数据
    private void initDatas(String sexPath, String xmlPath) {
        AssetManager assetManager = getResources().getAssets();
        InputStream imgInputStream = null;
        InputStream fileInputStream = null;
        try {
            // The image is opened before the xml file. If either open fails, the error is printed
            // and the current diagram stays, while the finally block still closes the streams.
            imgInputStream = assetManager.open(sexPath);
            fileInputStream = assetManager.open(xmlPath);
            mHotView.setImageBitmap(fileInputStream, imgInputStream, (short) 3);
            // The handler is registered again on every load with message code 1, the code mHandler
            // checks.
            mHotView.setHandler(mHandler, 1);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            FileUtils.closeInputStream(imgInputStream);
            FileUtils.closeInputStream(fileInputStream);
        }
    }

    /**
     * Serves the two prebuilt views from pageViews instead of creating pages.
     */
    class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity works here because instantiateItem returns the page view itself as the key.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Ignores positions outside pageViews, so an out-of-range index removes nothing.
            if (pageViews == null || pageViews.size() <= 0 || pageViews.size() <= position) {
                return;
            }
            ((ViewPager) container).removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(View contain, int position) {
            ((ViewPager) contain).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager saves no adapter state.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

        @Override
        public void finishUpdate(View arg0) {

        }
    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Gives the selected tab the white text and the "touch" background, and the other tab the
         * title bar color and the plain background. Other positions change nothing.
         */
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                tv_body_pic.setTextColor(getResources().getColor(R.color.whites));
                tv_body_pic.setBackgroundResource(R.drawable.tow_left_touch);
                tv_body_list.setTextColor(getResources().getColor(R.color.titlebar_bg));
                tv_body_list.setBackgroundResource(R.drawable.tow_right);
            } else if (position == 1) {
                if (partsInfoList != null && partsInfoList.isEmpty()) {
                }
                tv_body_pic.setTextColor(getResources().getColor(R.color.titlebar_bg));
                tv_body_list.setTextColor(getResources().getColor(R.color.whites));
                tv_body_pic.setBackgroundResource(R.drawable.tow_left);
                tv_body_list.setBackgroundResource(R.drawable.tow_right_touch);
            }
        }
    }

}
