/*
 * Shows a user's blood-pressure readings as two line series (systolic and diastolic) plus a detail
 * list, over a range of one week, one month or three months. Building the view sends the first
 * one-week request through bloodPressureManager. The callback in onBack with code 100 draws the
 * chart and then calls getListData, which asks allDataManager for the detail list over the same
 * range. The spinner changes curChoose and requests again. lodingData adds a reading through
 * addManager, and its success replaces the chart's last point. curChoose is shared state: it picks
 * both the request range and the X-axis labels, and the code-100 result overwrites it.
 */
package com.pellevo.pager.chart;

import android.app.Dialog;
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
import com.pellevo.adapter.BloodPressureAdapter;
import com.pellevo.appNet.manage.BloodPressureDataManager;
import com.pellevo.appNet.manage.BloodPressureListAllDataManager;
import com.pellevo.appNet.manage.BloodPressureListDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.PatBloodPressure;
import com.pellevo.appNet.source.indexdetection.pressure.BloodPressureData;
import com.pellevo.appNet.source.indexdetection.pressure.BloodPressureListData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.DateUtil;
import com.pellevo.view.nicespinner.NiceSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BloodPressurePager extends ChartBase implements View.OnClickListener {
    /**
     * These strings are both the request type sent to the server and the values compared against
     * curChoose and the type returned in code 100.
     */
    static final String RECENT_WEEK = "week";
    static final String RECENT_MONTH = "month";
    static final String RECENT_THREE_MONTH = "threemonths";
    private String curChoose = RECENT_WEEK;
    private Dialog dialog;
    private NiceSpinner spinner;
    private BloodPressureDataManager addManager = new BloodPressureDataManager(this);
    private BloodPressureListAllDataManager allDataManager = new BloodPressureListAllDataManager(this);
    private BloodPressureListDataManager bloodPressureManager = new BloodPressureListDataManager(this);
    /**
     * The field initializer runs after the BasePager constructor, so mainApplication is already
     * set when the user is read here.
     */
    private LoingUserBean user = mainApplication.getUser_2();
    private BloodPressureAdapter adapter;
    private ListView item_detail;
    private List<PatBloodPressure> patBloodPressures;

    public BloodPressurePager(BaseActivity activity) {
        super(activity);
        dialog = DialogUtils.createWaitingDialog(activity);
        // Loading display is switched on before the first getView, so the waiting overlay is built
        // together with the content.
        setShowLoading(true);
        adapter = new BloodPressureAdapter(activity);
    }

    @Override
    public View onCreateView() {
        View v = LayoutInflater.from(activity).inflate(R.layout.bloodpressure_pager_content, null);
        adapter = new BloodPressureAdapter(activity);
        initView(v);
        return v;
    }

    private void getListData() {
        Date date = new Date();
        Long endDate;
        // If curChoose matches none of the three constants, startDate stays at the current time.
        endDate = DateUtil.maxValue(date).getTime();
        long startDate = date.getTime();
        if (curChoose.equals(RECENT_WEEK)) {
            // One week covers today plus the six previous days: the date is passed through
            // clearZero and then moved back six days.
            startDate = DateUtil.addDays(DateUtil.clearZero(date), -6).getTime();
        }
        if (curChoose.equals(RECENT_MONTH)) {
            startDate = DateUtil.addMonths(DateUtil.clearZero(date), -1).getTime();
        }
        if (curChoose.equals(RECENT_THREE_MONTH)) {
            startDate = DateUtil.addMonths(DateUtil.clearZero(date), -3).getTime();
        }
        // The list request uses the same user id and range as the chart, and passes the literal
        // "1" as its last argument.
        allDataManager.setData(user.getYhid(), startDate, endDate, "1");
        allDataManager.doRequest();
    }

    private void initView(View v) {
        LineChart graph = (LineChart) v.findViewById(R.id.graph);
        // Passing 0 (not -1) makes ChartBase set 0 as the left axis minimum.
        initLineChart(graph, 0);
        item_detail = (ListView) v.findViewById(R.id.item_detail);
        spinner = (NiceSpinner) v.findViewById(R.id.nice_spinner);
        item_detail = (ListView) v.findViewById(R.id.item_detail);
        item_detail.setAdapter(adapter);
        v.findViewById(R.id.fab_btn).setOnClickListener(this);
        setSpinnerData(spinner);

        Date mDate = new Date();
        // The first request is always one week long, and setReload sends it at once. So the
        // network call starts when getView first builds the view.
        bloodPressureManager.setDataType(user.getYhid(), DateUtil.addDays(DateUtil.clearZero(mDate), -6).getTime(), new Date().getTime(), RECENT_WEEK);
        setReload();
    }

    private void resetGraph(List<PatBloodPressure> glucoses, String type) {
        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        ArrayList<String> mMonthList = new ArrayList<String>();
        ArrayList<String> mDayList = new ArrayList<String>();
        ArrayList<String> mWeekList = new ArrayList<String>();

        // Each reading becomes point i on both series, so the X index follows list order. All
        // three label lists are built, and parseData picks one of them.
        for (int i = 0; i < glucoses.size(); i++) {
            yVals.add(new Entry(glucoses.get(i).getSbp().floatValue(), i));
            yVals2.add(new Entry(glucoses.get(i).getDbp().floatValue(), i));
            mWeekList.add(DateUtil.getWeekOfDay(glucoses.get(i).getBpTime()));
            // Date.getMonth is zero-based and the additions are evaluated from left to right. For
            // example, March gives 2 + 1 = 3 and then "3月".
            mMonthList.add(glucoses.get(i).getBpTime().getMonth() + 1 + "月");
            mDayList.add(DateUtil.getDay(glucoses.get(i).getBpTime()) + "号");
        }
        LineDataSet mLineDataSet = getLineDataSet(yVals, "收缩压", R.color.after_meal_line_color, R.color.after_meal_line_color);
        LineDataSet mLineDataSet2 = getLineDataSet(yVals2, "舒张压", R.color.no_eat_line_color, R.color.no_eat_line_color);
        mLineDataSet2.setColor(ContextCompat.getColor(activity, R.color.no_eat_line_color));
        mLineDataSet2.setCircleColor(ContextCompat.getColor(activity, R.color.no_eat_line_color));

        //add the datasets
        ArrayList<LineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(mLineDataSet);
        lineDataSets.add(mLineDataSet2);
        //create a data object with the datasets
        LineData data = new LineData(parseData(mWeekList, mDayList, mMonthList), lineDataSets);


        //set data
        draw(data);
    }

    private List<String> parseData(List<String> mWeekList, List<String> mDayList, List<String> mMonthList) {
        List<String> value;
        if (curChoose.equals(RECENT_WEEK)) {
            value = mWeekList;
        } else if (curChoose.equals(RECENT_MONTH)) {
            value = mDayList;
        } else if (curChoose.equals(RECENT_THREE_MONTH)) {
            value = mMonthList;
        } else {
            value = null;
        }

        return value;
    }

    private void setSpinnerData(NiceSpinner spinner) {
        // The spinner holds only the one-week label, but the listener still maps positions 1 and 2
        // to the longer ranges.
        ArrayList<String> dataset = new ArrayList<>(Arrays.asList("最近一周"));
        spinner.attachDataSource(dataset);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                long startDate = 0;
                Date date = new Date();
                Long endDate;
                endDate = DateUtil.maxValue(date).getTime();
                switch (position) {
                    case 0:
                        curChoose = RECENT_WEEK;
                        startDate = DateUtil.addDays(DateUtil.clearZero(date), -6).getTime();
                        break;
                    case 1:
                        curChoose = RECENT_MONTH;
                        startDate = DateUtil.addMonths(DateUtil.clearZero(date), -1).getTime();
                        break;
                    case 2:
                        curChoose = RECENT_THREE_MONTH;
                        // This range is computed as four months back from the cleared current
                        // date.
                        startDate = DateUtil.addMonths(DateUtil.clearZero(date), -4).getTime();
                        break;
                }
                bloodPressureManager.setDataType(user.getYhid(), startDate, endDate, curChoose);
                // The waiting dialog stays up until onBack dismisses it, which happens first for
                // every callback code.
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
        bloodPressureManager.doRequest();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_btn:
                ((IndexDetectionActivity) activity).addDetection(1);
                break;
        }
    }

    @Override
    public void lodingData(String clickStr) {
        if (TextUtils.isEmpty(clickStr)) {
            ToastUtils.showToast(R.string.value_null);
        } else {
            // The input is expected as three '='-separated fields: time, diastolic, systolic. For
            // "…=80=120", dbp is 80.0 and sbp is 120.0. Any other field count shows the
            // empty-value toast.
            String[] data = clickStr.split("=");
            if (data.length != 3) {
                ToastUtils.showToast(R.string.value_null);
            } else {
                // The characters 点 and 分 are removed from the time field, which is then appended
                // to DateUtil.getDate() to form the date-time string.
                String time = data[0].replace("点", "").replace("分", "");
                String dateTime = DateUtil.getDate() + " " + time;
                Double dbp = NumberUtils.getDouble(data[1], 0.0);
                Double sbp = NumberUtils.getDouble(data[2], 0.0);
                // setData takes sbp before dbp, which is the reverse of the order in the input
                // string.
                addManager.setData(user.getYhid(), sbp, dbp, DateUtil.stringToDate(dateTime));
                addManager.doRequest();
                dialog.show();
            }
        }
    }

    private void changeData(PatBloodPressure obj) {
        // Nothing happens until a code-100 result has stored a list. After that, the last point is
        // replaced by the new reading; if the list is empty, the reading is simply appended.
        if (patBloodPressures != null) {
            int index = patBloodPressures.size() - 1;
            if (index >= 0) {
                patBloodPressures.remove(index);
            }
            patBloodPressures.add(obj);
            resetGraph(patBloodPressures, curChoose);
        }

    }


    @Override
    public void onBack(int requestCode, int type, int id, Object obj) {
        dialog.dismiss();
        switch (requestCode) {
            case 100:
                BloodPressureListData dataBean = (BloodPressureListData) obj;
                // The returned type overwrites curChoose, so the range and labels follow the
                // server response. getListData must run after this assignment so the detail list
                // uses the same range.
                patBloodPressures = dataBean.list;
                curChoose = dataBean.type;
                resetGraph(patBloodPressures, curChoose);
                getListData();
                setShowLoading(false);
                break;
            case 102:
                if (obj != null) {
                    ToastUtils.showToast(((BloodPressureListData) obj).msg);
                }
                // Both list failures and the network failure (code 110) show the reload panel
                // through failuer, and the panel's tap calls setReload again.
                failuer();
                break;
            case 23:
                BloodPressureListData listData = (BloodPressureListData) obj;
                List<PatBloodPressure> list = listData.list;
                // This result fills only the detail list; the chart is left as it is.
                adapter.setList(list);
                break;
            case 24:
                if (obj != null) {
                    ToastUtils.showToast(((BloodPressureListData) obj).msg);
                } else {
                    ToastUtils.showToast(R.string.toast_network_error);
                }
                failuer();
                break;
            case 21:
                BloodPressureData data = (BloodPressureData) obj;
                // A successful add updates the list adapter and the chart's last point together.
                adapter.changeBean(data.obj);
                changeData(data.obj);
                ToastUtils.showToast("添加成功");
                break;
            case 22:
                if (obj != null) {
                    BloodPressureData obj1 = (BloodPressureData) obj;
                    ToastUtils.showToast(obj1.msg);
                } else {
                    ToastUtils.showToast(R.string.toast_network_error);
                }
                // A failed add shows a toast only; the reload panel is not shown.
                break;
            case 110:
                failuer();
                ToastUtils.showToast(R.string.toast_network_error);
                break;
        }
    }
}
