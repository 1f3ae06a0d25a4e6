/*
 * Shows a patient's blood glucose readings as a two-series line chart (after meal and fasting)
 * with a detail list below it, and posts new readings. onBack handles request results by code:
 * code 100 stores the list and draws the chart, then getListData requests the detail list, which
 * arrives as code 24. curChoose is shared state: the spinner listener sets it, and getListData and
 * parseData read it to choose the time window and the x-axis labels. A reading entered through
 * lodingData is posted by addManager, and on success (code 21) it updates both the list and the
 * chart.
 */
package com.pellevo.pager.chart;

import android.app.Dialog;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.index.IndexDetectionActivity;
import com.pellevo.adapter.BloodGlycemicAdapter;
import com.pellevo.appNet.manage.BloodGlucoseDataManager;
import com.pellevo.appNet.manage.BloodGlucoseListDataAllManager;
import com.pellevo.appNet.manage.BloodGlucoseListDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.PatBloodGlucose;
import com.pellevo.appNet.source.indexdetection.sugar.BloodGlucoseData;
import com.pellevo.appNet.source.indexdetection.sugar.BloodGlucoseListData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.DateUtil;
import com.pellevo.view.floatingactionbutton.FloatingActionsMenu;
import com.pellevo.view.nicespinner.NiceSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 血糖
 */
public class GlycemicPager extends ChartBase implements View.OnClickListener {
    /**
     * getListData and parseData compare curChoose to these three values with equals; any other
     * string leaves the window unchanged and makes parseData return null labels.
     */
    final static String RECENT_WEEK = "week";
    final static String RECENT_MONTH = "month";
    final static String RECENT_THREE_MONTH = "threemonths";
    /**
     * Defaults to the week range, which matches the seven-day request that initView sends.
     */
    private String curChoose = RECENT_WEEK;
    private ListView item_detail;
    private BloodGlycemicAdapter adapter;
    /**
     * Chart data from the last code-100 result; it stays null until then, and changeData does
     * nothing while it is null.
     */
    private List<PatBloodGlucose> patBloodGlucoses;

    /**
     * Delay before addDetection runs, so the menu collapse can play first.
     */
    private final int SPLASH_DELAY_TIME = 200;     //动画时间
    private FloatingActionsMenu menu;

    private BloodGlucoseDataManager addManager;
    private BloodGlucoseListDataManager bloodSugarManager;
    private BloodGlucoseListDataAllManager allDataManager;

    private Dialog dialog;
    private NiceSpinner spinner;

    private LoingUserBean user;
    /**
     * setShowLoading(true) keeps the page in its loading state until a code-100 result calls
     * setShowLoading(false).
     */
    public GlycemicPager(BaseActivity activity) {
        super(activity);
        addManager = new BloodGlucoseDataManager(this);
        bloodSugarManager = new BloodGlucoseListDataManager(this);
        allDataManager = new BloodGlucoseListDataAllManager(this);
        dialog = DialogUtils.createWaitingDialog(activity);

        // user.getYhid() is sent with every request, so user must be non-null before any request
        // is made.
        user = mainApplication.getUser_2();

        setShowLoading(true);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.glycemic_pager_content, null);
        adapter = new BloodGlycemicAdapter(activity);

        initView(view);

        return view;
    }

    /**
     * Builds the detail-list window from curChoose, ending at maxValue(today). For a week, minTime
     * is clearZero(today) moved back 6 days, giving seven days including today; for a month or
     * three months, it moves back 1 or 3 months.
     */
    private void getListData() {
        Date date = new Date();
        long maxTime = DateUtil.maxValue(date).getTime();
        // minTime starts at the current time, so if curChoose matches none of the ranges, the
        // window runs from now to maxValue(today).
        long minTime = date.getTime();
        if(curChoose.equals(RECENT_WEEK)) {
            minTime = DateUtil.addDays(DateUtil.clearZero(date), -6).getTime();
        }
        if(curChoose.equals(RECENT_MONTH)) {
            minTime = DateUtil.addMonths(DateUtil.clearZero(date), -1).getTime();
        }
        if(curChoose.equals(RECENT_THREE_MONTH)) {
            minTime = DateUtil.addMonths(DateUtil.clearZero(date), -3).getTime();
        }

        // The final "1" is passed as is; no dialog is shown here, and the result arrives in
        // onBack.
        allDataManager.setData(user.getYhid(),minTime,maxTime,"1");
        allDataManager.doRequest();
    }

    private void initView(View view) {
        LineChart chart = (LineChart) view.findViewById(R.id.graph);
        initLineChart(chart, 30);

        spinner = (NiceSpinner) view.findViewById(R.id.nice_spinner);
        item_detail = (ListView) view.findViewById(R.id.item_detail);
        menu = (FloatingActionsMenu) view.findViewById(R.id.multiple_fabs_menu);
        // Tints show_item_rl while the menu is open and clears that background when the menu
        // closes.
        menu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                view.findViewById(R.id.show_item_rl).setBackgroundColor(ContextCompat.getColor(activity, R.color.white_transparent));
            }

            @Override
            public void onMenuCollapsed() {
                view.findViewById(R.id.show_item_rl).setBackground(null);
            }
        });

        view.findViewById(R.id.no_eat_btn).setOnClickListener(this);
        view.findViewById(R.id.after_meal_btn).setOnClickListener(this);

        item_detail.setAdapter(adapter);

        setSpinnerData(spinner);

        Date date = new Date();
        // The first request uses the same seven-day window as RECENT_WEEK, matching the default
        // curChoose.
        bloodSugarManager.setData(user.getYhid(), DateUtil.addDays(DateUtil.clearZero(date), -6).getTime(), DateUtil.maxValue(date).getTime());
        bloodSugarManager.doRequest();
    }

    @Override
    public void onClick(View v) {
        // Both buttons collapse the menu, then post addDetection with 2 for no_eat_btn or 3 for
        // after_meal_btn. The cast requires activity to be an IndexDetectionActivity when the
        // runnable runs.
        switch (v.getId()) {
            case R.id.no_eat_btn:
                menu.collapse();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((IndexDetectionActivity) activity).addDetection(2);
                    }
                }, SPLASH_DELAY_TIME);
                break;
            case R.id.after_meal_btn:
                menu.collapse();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((IndexDetectionActivity) activity).addDetection(3);
                    }
                }, SPLASH_DELAY_TIME);
                break;
        }
    }

    private void resetGraph(List<PatBloodGlucose> list) {
        ArrayList<Entry> eseries1 = new ArrayList<>();// 餐后
        ArrayList<Entry> eseries2 = new ArrayList<>();// 空腹

        // Each series keeps its own x index, so each series' points sit at 0, 1, 2 in the order
        // they appear.
        int index = 0, index2 = 0;

        ArrayList<String> monthList = new ArrayList<>();// x轴的数据
        ArrayList<String> dayList = new ArrayList<>();// x轴的数据
        ArrayList<String> weekList = new ArrayList<>();// x轴的数据
        // Reads exactly the first 14 entries and skips entries whose bgType is null or is neither
        // "1" nor "0". Labels are added only for "1" entries, so label k belongs to the k-th
        // after-meal point; e.g. types 1,0,1 give after-meal x 0 and 1 and fasting x 0.
        for (int i = 0; i < 14; i++) {
            if (list.get(i).getBgType() != null) {
                if (list.get(i).getBgType().equals("1")) {
                    eseries1.add(new Entry(list.get(i).getBg().floatValue(), index));
                    weekList.add(DateUtil.getWeekOfDay(list.get(i).getBgTime()));
                    // getMonth() is zero-based, so a March reading gives 2 + 1 = "3月".
                    monthList.add(list.get(i).getBgTime().getMonth() + 1 + "月");
                    dayList.add(DateUtil.getDay(list.get(i).getBgTime()) + "号");
                    index++;
                }
                if (list.get(i).getBgType().equals("0")) {
                    eseries2.add(new Entry(list.get(i).getBg().floatValue(), index2));
                    index2++;
                }
            }
        }

        LineDataSet liner = getLineDataSet(eseries1, "餐后", R.color.after_meal_line_color, R.color.after_meal_line_color);

        LineDataSet liner2 = getLineDataSet(eseries2, "空腹", R.color.no_eat_line_color, R.color.no_eat_line_color);
        // The fasting line and circle colours are set again explicitly after getLineDataSet.
        liner2.setColor(ContextCompat.getColor(activity, R.color.no_eat_line_color));
        liner2.setCircleColor(ContextCompat.getColor(activity, R.color.no_eat_line_color));

        ArrayList<LineDataSet> linerlist = new ArrayList<>();
        linerlist.add(liner);
        linerlist.add(liner2);

        // parseData picks which label list matches curChoose.
        LineData data = new LineData(parseData(weekList, dayList, monthList), linerlist);

        draw(data);
    }

    /**
     * Returns weekList for RECENT_WEEK, dayList for RECENT_MONTH, monthList for
     * RECENT_THREE_MONTH, and null otherwise.
     */
    private List<String> parseData(List<String> weekList, List<String> dayList, List<String> monthList) {
        List<String> xlist = weekList;
        if(!curChoose.equals(RECENT_WEEK)) {
            if(curChoose.equals(RECENT_MONTH)) {
                xlist = dayList;
            } else {
                if(curChoose.equals(RECENT_THREE_MONTH)) {
                    xlist = monthList;
                } else {
                    xlist = null;
                }
            }
        }
        return xlist;
    }

    /**
     * 初始化下拉框
     */
    private void setSpinnerData(NiceSpinner niceSpinner) {
        // Only one option is attached, so the listener is only ever given position 0.
        List<String> dataset = new ArrayList<String>(Arrays.asList("最近一周"));
        niceSpinner.attachDataSource(dataset);
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Date date = new Date();
                long maxTime = DateUtil.maxValue(date).getTime();
                // minTime stays 0 for any position outside 0–2.
                long minTime = 0;

                switch (position) {
                    case 0:
                        curChoose = RECENT_WEEK;
                        minTime = DateUtil.addDays(DateUtil.clearZero(date), -6).getTime();
                        break;
                    case 1:
                        curChoose = RECENT_MONTH;
                        minTime = DateUtil.addMonths(DateUtil.clearZero(date), -1).getTime();
                        break;
                    case 2:
                        curChoose = RECENT_THREE_MONTH;
                        minTime = DateUtil.addMonths(DateUtil.clearZero(date), -3).getTime();
                        break;
                }
                // curChoose goes as the fourth argument; the dialog is shown before the request so
                // that onBack can dismiss it.
                bloodSugarManager.setData(user.getYhid(), minTime, maxTime, curChoose);

                dialog.show();
                setReload();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void setReload() {
        // Reruns bloodSugarManager with the parameters from its last setData, either the initial
        // week window or the spinner's choice.
        bloodSugarManager.doRequest();
    }

    /**
     * Swaps a newly added reading into the chart data in place of the existing entry for the same
     * day and type, then redraws.
     */
    private void changeData(PatBloodGlucose obj) {
        if (patBloodGlucoses != null) {
            PatBloodGlucose bean = null;
            for (int i = 0; i < patBloodGlucoses.size(); i++) {
                bean = patBloodGlucoses.get(i);
                // Comparing getTimeYMD strings ignores the time of day; TextUtils.equals treats
                // two null types as equal.
                if (DateUtil.getTimeYMD(bean.getBgTime()).equals(DateUtil.getTimeYMD(obj.getBgTime()))
                        && TextUtils.equals(bean.getBgType(), obj.getBgType())) {
                    // Remove and then add at i keeps the entry's position, so the chart order is
                    // unchanged. If no entry matches, the list is left as it was but is still
                    // redrawn.
                    patBloodGlucoses.remove(i);
                    patBloodGlucoses.add(i, obj);
                    break;
                }
            }
            resetGraph(patBloodGlucoses);
        }
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // The dialog is dismissed first for every result code.
        dialog.dismiss();
        switch (what) {
            case 21:
                BloodGlucoseData gdata = (BloodGlucoseData) obj;
                // Code 21: the added reading updates the adapter and the chart.
                adapter.changeBean(gdata.obj);
                changeData(gdata.obj);

                ToastUtils.showToast("添加成功");
                break;
            // Shows the server message when obj is present, otherwise the network error.
            case 22:
                if (obj != null)
                    ToastUtils.showToast(((BloodGlucoseData) obj).msg);
                else
                    ToastUtils.showToast(R.string.toast_network_error);
                break;
            case 24:
                // Code 24 fills only the detail list; the chart is left as it is.
                BloodGlucoseListData bloodGlucose1 = (BloodGlucoseListData) obj;
                List<PatBloodGlucose> list1 = bloodGlucose1.list;
                adapter.setList(list1);
                break;
            case 25:
                if (obj != null)
                    ToastUtils.showToast(((BloodGlucoseListData) obj).msg);
                else
                    ToastUtils.showToast(R.string.toast_network_error);

                // Every list failure path (25, 102, 110) ends in failuer().
                failuer();
                break;
            case 100:
                // Code 100 sets the chart data.
                BloodGlucoseListData bloodGlucose = (BloodGlucoseListData) obj;
                List<PatBloodGlucose> list = bloodGlucose.list;
                patBloodGlucoses = list;

                resetGraph(list);
                // The detail-list request is sent only after the chart data arrives.
                getListData();

                setShowLoading(false);
                break;
            case 102:
                // Code 102 shows a toast only when obj is present.
                if (obj != null)
                    ToastUtils.showToast(((BloodGlucoseListData) obj).msg);

                failuer();
                break;
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);

                failuer();
                break;
        }
    }

    @Override
    public void lodingData(String value, String type) {
        if(TextUtils.isEmpty(value)) {
            ToastUtils.showToast(R.string.value_null);
        } else {
            String[] values = value.split("=");
            // "7.2" splits into one part and "a=b=c" into three; both show the value_null toast.
            if(values.length!=2) {
                ToastUtils.showToast(R.string.value_null);
            } else {
                // Removes 点 and 分, then prefixes DateUtil.getDate(), so the reading is dated
                // today.
                String time = values[0].replace("点","").replace("分","");
                value = DateUtil.getDate() + " " + time;
                // A reading that cannot be parsed falls back to the 0 passed to getDouble.
                Double bg = NumberUtils.getDouble(values[1], 0d);

                addManager.setData(user.getYhid(), bg, type, DateUtil.stringToDate(value));
                addManager.doRequest();

                // The dialog stays up until onBack dismisses it.
                dialog.show();
            }
        }
    }
}
