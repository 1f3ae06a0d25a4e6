/*
 * Builds the home tab: a news list under a header that holds an auto-rotating ad carousel and a
 * grid of up to eight feature buttons. Header and list are first filled from lists cached through
 * DataSave, then refreshed by a chain of three requests (ads, then home modules, then news), each
 * started from onBack after the previous one succeeds. Each success redraws its part and rewrites
 * its cache, and pull-to-refresh restarts the chain. Button view ids are set to module ids so
 * onClick can route taps. One Handler message, shared by the carousel, touch and page listeners,
 * drives the rotation.
 */
package com.pellevo.pager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.pellevo.activity.account.CollectActivity;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.account.OrderActivity;
import com.pellevo.activity.account.healthquestion.HealthQuestionActivity;
import com.pellevo.activity.account.mydoc.MydoctorActivity;
import com.pellevo.activity.account.schedule.ScheduleActivity;
import com.pellevo.activity.account.usercase.CaseActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.hos.HosGuideActivity;
import com.pellevo.activity.index.IndexDetectionActivity;
import com.pellevo.activity.online.ConsultOnlineActivity;
import com.pellevo.activity.order.DocSelectActivity;
import com.pellevo.activity.order.EmphasisOfficeActivity;
import com.pellevo.activity.order.HosIntroduceActivity;
import com.pellevo.activity.order.SelectDepartmentActivity;
import com.pellevo.activity.order.SelectHospitalActivity;
import com.pellevo.activity.smartdiag.HospitalGuideActivity;
import com.pellevo.adapter.InformationAdapter;
import com.pellevo.adapter.ViewPagesAdapter;
import com.pellevo.appNet.manage.HomeAdDataManager;
import com.pellevo.appNet.manage.HomeModuleDataManager;
import com.pellevo.appNet.manage.InforTypeListDataManager;
import com.pellevo.appNet.parameters.in.AppAdSetting;
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.PatAppDiyModel;
import com.pellevo.appNet.parameters.in.PatAppHosDiyModel;
import com.pellevo.appNet.source.home.HomeAdData;
import com.pellevo.appNet.source.home.HomeModuleData;
import com.pellevo.appNet.source.information.InforTypeListData;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainPagerHome extends BasePager implements View.OnClickListener, View.OnTouchListener, ViewPager.OnPageChangeListener, LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {

    /**
     * News adapter for the list body; onItemClick indexes its messages list after subtracting the
     * header row.
     */
    private InformationAdapter adapterList;

    private ViewPager pager;
    private ViewPagesAdapter adapter;
    private ArrayList<ImageView> images;

    /**
     * Container of the carousel and its dots; it is hidden when there are no ads to show.
     */
    private View hendvpRl;

    private LoadMoreList listLv;
    private LinearLayout circleLl;
    private View headView;

    private final int HANDLER_START = 1;
    /**
     * Delay in milliseconds between automatic carousel steps, also used to resume after a touch
     * ends.
     */
    private final int TIME = 3000;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds this pager; message what 1 means advance one page.
     */
    private ImageHandler imageHandler = new ImageHandler();

    /**
     * Current hospital. Its yyid scopes the news request and several buttons need it, so PCOnClick
     * re-reads it from the application if it is still null.
     */
    private HospitalListResult hosbean;

    private HomeAdDataManager adDataManager;
    private HomeModuleDataManager moduleDataManager;
    private InforTypeListDataManager inforTypeListDataManager;

    public MainPagerHome(BaseActivity activity) {
        super(activity);
        // Loading stays on until one of the cache getters finds stored data or the ad response
        // arrives.
        setShowLoading(true);
    }

    @Override
    public View onCreateView() {

        View view = LayoutInflater.from(activity).inflate(R.layout.list_view_renovation, null);

        hosbean = mainApplication.getHos();

        headView = LayoutInflater.from(activity).inflate(R.layout.main_page_home_head, null);

        // Fills the carousel from cached ads before any request is made, so the page has content
        // while the network is pending.
        initImage(headView);

        listLv = (LoadMoreList) view.findViewById(R.id.list_lv);
        // Registers this pager as the refresh callback, so a swipe reaches onRefresh and onBack
        // can end the refresh.
        listLv.setStart(this, (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout), true);

        // Adding the header makes it list position 0, which onItemClick skips.
        listLv.addHeaderView(headView);

        initButton();

        adapterList = new InformationAdapter(activity, 0);
        listLv.setAdapter(adapterList);
        listLv.setOnItemClickListener(this);

        // Shows cached news first; the network list replaces it in onBack tag 5.
        setHot(getHomeHot());

        adDataManager = new HomeAdDataManager(this);
        // Starts the request chain. moduleDataManager is first used in onBack after the ad
        // response, which relies on that response arriving after this method has assigned it
        // below.
        setReload();

        moduleDataManager = new HomeModuleDataManager(this);
        inforTypeListDataManager = new InforTypeListDataManager(this);

        if (hosbean != null) {
            inforTypeListDataManager.setData(hosbean.getYyid());

        }
        return view;
    }

    /**
     * Ids of the eleven button slots in the header, in display order; buttons holds the matching
     * views at the same indexes.
     */
    private int[] viewId = new int[]{
            R.id.home_one_il, R.id.home_two_il, R.id.home_three_il, R.id.home_four_il, R.id.home_five_il, R.id.home_six_il, R.id.home_seven_il, R.id.home_eight_il, R.id.home_nine_il
            , R.id.home_ten_il, R.id.home_eleven_il};

    /**
     * Row containers, one per four buttons; resetButton reveals them as it fills slots.
     */
    private int[] layoutId = new int[]{R.id.home_one_ll, R.id.home_two_ll, R.id.home_three_ll};

    private ArrayList<View> buttons = new ArrayList<View>();

    private void initButton() {

        // Cached module list, empty when nothing is stored, so a first start shows no buttons
        // until the module response arrives.
        List<PatAppHosDiyModel> modelList = getHomeMosule();

        for (int amount = 0; amount < viewId.length; amount++) {
            buttons.add(headView.findViewById(viewId[amount]));
        }

        resetButton(modelList);

    }

    /**
     * Fills button slots in order from the module list, skipping id 3 and any id without an icon
     * and name, and stops after eight. A row is revealed each time the slot index is divisible by
     * four, so only the first two rows can be shown, and rows are never hidden here. Leftover
     * slots become invisible, keeping their space. Example: ids 1, 3, 2, 99, 4, 5 fill slots 0 to
     * 3 with 1, 2, 4, 5, reveal row 0 only, and hide slots 4 to 10.
     */
    private void resetButton(List<PatAppHosDiyModel> modelList) {

        int layoutIdIndex = 0;
        int count = modelList.size();
        int amount = 0;

        for (int i = 0; i < count; i++) {

            PatAppHosDiyModel patAppHosDiyModel = modelList.get(i);
            PatAppDiyModel obj = patAppHosDiyModel.getObj();
            Integer id = obj.getModelId();
            // Module 3 is never placed as a button, even though getImageAndName has an entry for
            // it.
            if (id == 3) {
                continue;
            }
            int[] ints = getImageAndName(id);

            if (ints == null) {
                continue;
            }

            if (amount % 4 == 0) {
                headView.findViewById(layoutId[layoutIdIndex]).setVisibility(View.VISIBLE);
                layoutIdIndex++;
            }

            View button = buttons.get(amount);
            button.setVisibility(View.VISIBLE);
            ImageView imageIv = (ImageView) button.findViewById(R.id.homepage_item_img);
            TextView nameTv = (TextView) button.findViewById(R.id.homepage_item_text);
            imageIv.setImageResource(ints[0]);
            nameTv.setText(ints[1]);
            // The view id becomes the module id, which is what onClick switches on.
            button.setId(id);
            button.setOnClickListener(this);

            amount++;
            // Caps the grid at eight buttons, so slots 8 to 10 are always hidden.
            if (amount == 8) {
                break;
            }

        }

        for (int i = amount; i < viewId.length; i++) {
            View button = buttons.get(i);
            button.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Maps a module id to a pair of drawable id and string id for ids 1 to 15; any other id
     * returns null so resetButton skips it.
     */
    private int[] getImageAndName(int id) {

        int[] ints = new int[2];
        switch (id) {
            case 1:
                ints[0] = R.drawable.home_1_btn;
                ints[1] = R.string.main_1;
                break;
            case 2:
                ints[0] = R.drawable.home_2_btn;
                ints[1] = R.string.main_2;
                break;
            case 3:
                ints[0] = R.drawable.home_3_btn;
                ints[1] = R.string.main_3;
                break;
            case 4:
                ints[0] = R.drawable.home_4_btn;
                ints[1] = R.string.main_4;
                break;
            case 5:
                ints[0] = R.drawable.home_5_btn;
                ints[1] = R.string.main_5;
                break;
            case 6:
                ints[0] = R.drawable.home_6_btn;
                ints[1] = R.string.main_6;
                break;
            case 7:
                ints[0] = R.drawable.home_7_btn;
                ints[1] = R.string.main_7;
                break;
            case 8:
                ints[0] = R.drawable.home_8_btn;
                ints[1] = R.string.main_8;
                break;
            case 9:
                ints[0] = R.drawable.home_9_btn;
                ints[1] = R.string.main_9;
                break;
            case 10:
                ints[0] = R.drawable.home_10_btn;
                ints[1] = R.string.main_10;
                break;
            case 11:
                ints[0] = R.drawable.home_11_btn;
                ints[1] = R.string.main_11;
                break;
            case 12:
                ints[0] = R.drawable.home_12_btn;
                ints[1] = R.string.main_12;
                break;
            case 13:
                ints[0] = R.drawable.home_13_btn;
                ints[1] = R.string.main_13;
                break;
            case 14:
                ints[0] = R.drawable.home_14_btn;
                ints[1] = R.string.main_14;
                break;
            case 15:
                ints[0] = R.drawable.home_15_btn;
                ints[1] = R.string.main_15;
                break;
            default:
                ints = null;
                break;
        }

        return ints;
    }

    /**
     * Builds the carousel from cached ads during view creation. getHomeAd never returns null, so
     * an empty cache hides the carousel, and otherwise at most the first four ads become pages.
     * Rotation, touch pausing and dot syncing are wired only when there are at least two pages.
     */
    private void initImage(View mBaseView) {

        List<AppAdSetting> list = getHomeAd();

        hendvpRl = mBaseView.findViewById(R.id.hend_vp_rl);
        circleLl = (LinearLayout) mBaseView.findViewById(R.id.home_circle_ll);
        pager = (ViewPager) mBaseView.findViewById(R.id.hend_vp);

        if (list != null && list.size() == 0) {
            hendvpRl.setVisibility(View.GONE);
        } else {
            ArrayList<BasePager> basePagers = getImageView(list != null && list.size() > 4 ? list.subList(0, 4) : list);
            adapter = new ViewPagesAdapter(basePagers);
            pager.setAdapter(adapter);

            initCircle(basePagers.size(), circleLl);

            if (basePagers.size() >= 2) {
                // First automatic step after TIME ms; ImageHandler then keeps rescheduling itself.
                imageHandler.sendEmptyMessageDelayed(1, TIME);
                pager.setOnTouchListener(this);
                pager.setOnPageChangeListener(this);
            }
        }

    }

    /**
     * Redraws the carousel from a fresh ad list, reusing the adapter if initImage already made
     * one.
     */
    private void resetImage(List<AppAdSetting> adList) {

        // Drops any pending step first; otherwise the self-rescheduling loop from the earlier run
        // would continue alongside the new one and rotate twice as often.
        imageHandler.removeMessages(1);

        if (adList == null || adList.size() == 0) {
            hendvpRl.setVisibility(View.GONE);
        } else {
            ArrayList<AppAdSetting> list = new ArrayList<AppAdSetting>();
            // Copies at most four ads: the loop breaks right after adding index 3.
            for (int i = 0; i < adList.size(); i++) {
                list.add(adList.get(i));
                if (i == 3) {
                    break;
                }
            }

            ArrayList<BasePager> basePagers = getImageView(list);

            if (adapter == null) {
                adapter = new ViewPagesAdapter(basePagers);
                pager.setAdapter(adapter);
            } else {
                adapter.setData(basePagers);
            }

            // Old dots are removed before rebuilding, since initCircle only appends views and
            // replaces the images list.
            circleLl.removeAllViews();
            initCircle(list.size(), circleLl);

            if (list.size() >= 2) {
                imageHandler.sendEmptyMessageDelayed(1, TIME);
                pager.setOnTouchListener(this);
                pager.setOnPageChangeListener(this);
            }

            // list is never empty here, so this always makes the carousel visible, including when
            // initImage had hidden it for an empty cache.
            if (list.size() > 0) {
                hendvpRl.setVisibility(View.VISIBLE);
            } else {
                hendvpRl.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Adds one 24 by 24 pixel dot per page with the first one selected, and replaces images, the
     * list that onPageSelected recolors.
     */
    private void initCircle(int size, LinearLayout circleLl) {
        images = new ArrayList<ImageView>();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setId(i);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(24, 24);
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(5, 5, 5, 5);
            if (i == 0) {
                imageView.setImageResource(R.drawable.circle_select_true);
            } else {
                imageView.setImageResource(R.drawable.circle_select_false);
            }
            images.add(imageView);
            circleLl.addView(imageView);
        }
    }

    /**
     * Makes one ImagePager per ad from its click value; a null list yields a single pager with an
     * empty string, so the carousel still has one page.
     */
    private ArrayList<BasePager> getImageView(List<AppAdSetting> adList) {
        ArrayList<BasePager> views = new ArrayList<BasePager>();

        if (adList == null) {
            ImagePager basePager = new ImagePager(activity, "");
            views.add(basePager);
        } else {
            for (int i = 0; i < adList.size(); i++) {

                String url = adList.get(i).getClickVal();
                ImagePager basePager = new ImagePager(activity, url);
                views.add(basePager);
            }
        }

        return views;
    }

    /**
     * 最新资讯
     *
     * @param postList
     */

    public void setHot(List<HosNewsVo> postList) {

        // A null list falls back to the cached news, so a response without a list keeps the cached
        // items instead of clearing the list.
        if (postList == null) {
            postList = getHomeHot();

        }

        adapterList.setData(postList);

    }


    /**
     * Ids 1, 2 and 4 open their screens directly; every other id goes to PCOnClick, which first
     * requires a logged-in user.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1:
                ActivityUtile.startOnlineConsullt(ConsultOnlineActivity.class, hosbean, activity.getResources().getString(R.string.consul_title));
                break;
            case 2:
                // 网上预约
                if (hosbean != null)
                    ActivityUtile.departList(hosbean, activity, SelectDepartmentActivity.class);
                else
                    ActivityUtile.startActivityCommon(SelectHospitalActivity.class);
                break;
            case 4:
                ActivityUtile.startActivityCommon(HospitalGuideActivity.class);
                break;
            default:
                PCOnClick(v.getId());
                break;
        }
    }


    /**
     * Without a user from getUser_2 it shows a login toast and opens the login screen. The
     * hospital is re-read from the application in case one was chosen after the view was built;
     * cases 5, 11 and 12 then do nothing if it is still null. Ids with no case are ignored.
     */
    private void PCOnClick(int viewId) {

        if (mainApplication.getUser_2() == null) {
            ToastUtils.showToast(R.string.toast_login_error);
            ActivityUtile.startActivityCommon(LoginActivity.class);
            return;
        }

        if (hosbean == null) {
            hosbean = mainApplication.getHos();
        }

        switch (viewId) {
            case 5: // 特色科室预约
                if (hosbean != null)
                    ActivityUtile.startActivityString(EmphasisOfficeActivity.class, hosbean.getYyid());
                break;
            case 6: // 院内导航
                ActivityUtile.startActivityHosBean(HosGuideActivity.class, hosbean);
                break;
            case 7://  我的医生
                ActivityUtile.startActivityCommon(MydoctorActivity.class);
                break;
            case 8: // 我的病例
                ActivityUtile.startActivityCommon(CaseActivity.class);
                break;
            case 9: // 常用检测指标
                ActivityUtile.startActivityCommon(IndexDetectionActivity.class);
                break;
            case 10: // 日程
                ActivityUtile.startActivityCommon(ScheduleActivity.class);
                break;
            case 11: //  专家预约
                if (hosbean != null)
                    ActivityUtile.startActivityString(DocSelectActivity.class, hosbean.getYyid());
                break;
            case 12: // 医院简介
                if (hosbean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", hosbean);
                    ActivityUtile.startActivityCommon(HosIntroduceActivity.class, bundle);
                }
                break;
            case 13:   // 我的预约
                ActivityUtile.startActivityCommon(OrderActivity.class);
                break;
            case 14:   // 我的收藏
                ActivityUtile.startActivityCommon(CollectActivity.class);
                break;
            case 15:
                ActivityUtile.startActivityCommon(HealthQuestionActivity.class);
                break;
        }


    }

    /**
     * Advances the carousel one page per message and reschedules itself, so one pending message
     * keeps rotation going until removeMessages(1) is called. Past the last page it jumps back to
     * page 0 without animation. Example: with 3 pages count is 2; from page 2 the index becomes 3,
     * which exceeds 2, so it snaps to 0.
     */
    class ImageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // adapter exists whenever a message is handled, because messages are sent only after
            // the pager has been given an adapter.
            int count = adapter.basePagers.size() - 1;
            int index = pager.getCurrentItem();
            index++;
            if (index > count) {
                index = 0;
                pager.setCurrentItem(index, false);
            } else {
                pager.setCurrentItem(index, true);
            }
            sendEmptyMessageDelayed(1, TIME);
        }
    }

    /**
     * Pauses rotation while a finger is down and restarts the delay on release or cancel;
     * returning false leaves the swipe itself to the pager.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageHandler.removeMessages(1);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                imageHandler.sendEmptyMessageDelayed(1, TIME);
                break;
        }
        return false;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Keeps the dot of the selected page highlighted and all the others plain.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < images.size(); i++) {
            if (i == position) {
                images.get(i).setImageResource(R.drawable.circle_select_true);
            } else {
                images.get(i).setImageResource(R.drawable.circle_select_false);
            }
        }
    }

    /**
     * Handles results of the chained requests by tag: 1 and 2 are ad success and failure, 3 and 4
     * the module results, 5 the news. Ad success starts the module request and module success
     * starts the news request, so a failure stops the chain at that step. After any tag, a null
     * result shows a network error toast, and the refresh indicator is then stopped.
     */
    @Override
    public void onBack(int tag, int backTag, int attach, Object obj) {

        switch (tag) {
            case 1: {
                HomeAdData postData = (HomeAdData) obj;
                List<AppAdSetting> adList = postData.list;

                // Redraw first, then cache, so the next start shows these ads right away.
                resetImage(adList);
                // 设置缓存
                setHomeAd(adList);
                // 开启下一个请求
                moduleDataManager.doRequest();
                // 隐藏等待界面
                setShowLoading(false);
                break;
            }


            case 2: {
                //  广告 失败

                if (obj != null) {
                    HomeAdData postData = (HomeAdData) obj;
                    ToastUtils.showToast(postData.msg);
                }
                // The failure state appears only when there are no cached ads to fall back on.
                List<AppAdSetting> homeAd = getHomeAd();
                if (homeAd == null || homeAd.size() == 0)
                    failuer();
                break;
            }

            case 3: {
                // 请求成功
                HomeModuleData postData = (HomeModuleData) obj;
                List<PatAppHosDiyModel> list = postData.list;

                // Buttons are rebuilt from the fresh module list, which is also cached for the
                // next start.
                resetButton(list);
                setHomeMosule(list);
                inforTypeListDataManager.doRequest();

                break;
            }
            case 4: {
                // 请求失败

                if (obj != null) {
                    HomeModuleData postData = (HomeModuleData) obj;
                    ToastUtils.showToast(postData.msg);
                }
                break;
            }


            case 5: {
                // 请求成功
                InforTypeListData postData = (InforTypeListData) obj;
                List<HosNewsVo> postList = postData.list;

                // New news replaces the list and is cached under the key getHomeHot reads.
                setHot(postList);
                setHomeHot(postList);
                break;
            }


            default:
                break;
        }

        if (obj == null) {
            ToastUtils.showToast(R.string.toast_network_error);
        }

        listLv.OnRenovationComplete();
    }

    @Override
    public void OnRenovationStart() {


    }

    /**
     * A pull to refresh restarts the whole chain from the ad request.
     */
    @Override
    public void onRefresh() {
        setReload();
    }

    @Override
    public void setReload() {
        adDataManager.doRequest();
    }

    /**
     * Position 0 is the header view, so news item i sits at position i + 1; position 3 opens
     * messages.get(2). Positions past the end of the news list are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapterList.messages.size() == 0 || position == 0) {
            return;
        }

        int index = position - 1;

        if (index <= adapterList.messages.size() - 1) {
            HosNewsVo postBean = adapterList.messages.get(index);
            ActivityUtile.informationDetails(postBean, activity);
        }

    }

    @Override
    public void lodingData() {

    }

    /**
     * Persists the list under the key that getHomeAd reads.
     */
    public void setHomeAd(List<AppAdSetting> adList) {
        DataSave.saveObjToData(adList, "home_ad");
    }

    /**
     * Reads ads cached under home_ad, returning an empty list instead of null. Finding any cached
     * item turns the loading screen off, since there is already content to show.
     */
    public List<AppAdSetting> getHomeAd() {

        @SuppressWarnings("unchecked")
        List<AppAdSetting> adList = (List<AppAdSetting>) DataSave.getObjectFromData("home_ad");
        if (adList == null) {
            adList = new ArrayList<AppAdSetting>();
        }

        if (adList.size() > 0) {
            setShowLoading(false);
        }

        return adList;
    }

    public void setHomeMosule(List<PatAppHosDiyModel> adList) {
        DataSave.saveObjToData(adList, "home_module");
    }

    /**
     * Same pattern as getHomeAd for the module list under home_module; an empty result leaves
     * every button hidden.
     */
    public List<PatAppHosDiyModel> getHomeMosule() {

        @SuppressWarnings("unchecked")
        List<PatAppHosDiyModel> adList = (List<PatAppHosDiyModel>) DataSave.getObjectFromData("home_module");
        if (adList == null) {
            adList = new ArrayList<PatAppHosDiyModel>();
        }

        if (adList.size() > 0) {
            setShowLoading(false);
        }
        return adList;
    }

    public void setHomeHot(List<HosNewsVo> adList) {
        DataSave.saveObjToData(adList, "home_message_hot");
    }

    /**
     * Same pattern as getHomeAd for the news list under home_message_hot.
     */
    public List<HosNewsVo> getHomeHot() {

        @SuppressWarnings("unchecked")
        List<HosNewsVo> adList = (List<HosNewsVo>) DataSave.getObjectFromData("home_message_hot");
        if (adList == null) {
            adList = new ArrayList<HosNewsVo>();
        }

        if (adList.size() > 0) {
            setShowLoading(false);
        }

        return adList;
    }

}
