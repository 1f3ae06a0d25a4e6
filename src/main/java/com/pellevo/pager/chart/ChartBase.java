/*
 * Holds one line chart per page and supplies the setup, series styling and redraw steps that chart
 * pages share. initLineChart stores the chart and sets it up as a fixed, non-interactive display
 * with a bottom X axis and a left Y axis only. getLineDataSet styles each series, and draw
 * replaces the chart's data and animates it. initLineChart must run before draw, because draw uses
 * the stored chart.
 */
package com.pellevo.pager.chart;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import cn.mellezo.ddyshz.R;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.pager.base.BasePager;

import java.util.ArrayList;

public abstract class ChartBase extends  BasePager {
    private LineChart lineChart;
    private Typeface mTf;

    public ChartBase(BaseActivity activity) {
        super(activity);
    }
    protected  void initLineChart(LineChart lineChart,int Ymax){
        this.lineChart = lineChart;
        // The font is loaded from the assets again on every call and applied to both axes in
        // initXYInfo.
        mTf = Typeface.createFromAsset(activity.getAssets(), "OpenSans-Regular.ttf");
        lineChart.setDrawGridBackground(false);
        lineChart.setDescription("");
        lineChart.setNoDataTextDescription("图表暂时没有数据");

        // Touch, drag and scale are all turned off, so the chart only displays data.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);


        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(true);

        // 和图例相关的设置
        lineChart.getAxisRight().setEnabled(false);
        Legend l = lineChart.getLegend();
        // The legend is hidden, so the series names given to getLineDataSet are not shown on
        // screen.
        l.setEnabled(false);
        initXYInfo(lineChart.getXAxis(),lineChart.getAxisLeft(),Ymax);
    }
    private void initXYInfo(XAxis xAxis,YAxis leftAxis,int Ymax){
        // X轴的相关设置，显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);

        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(ContextCompat.getColor(activity,R.color.back_9));
        xAxis.setYOffset(8);
        // Y 轴相关设置
        leftAxis.setTypeface(mTf);
        leftAxis.setLabelCount(5, false);
        leftAxis.removeAllLimitLines();
        // -1 leaves the axis minimum unset. Any other value, including the 0 that
        // BloodPressurePager passes, becomes the minimum.
        if (Ymax!=-1){
            leftAxis.setAxisMinValue(Ymax);
        }
        leftAxis.setStartAtZero(true);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setGridColor(ContextCompat.getColor(activity,R.color.back_9));
        leftAxis.setTextSize(14);
        leftAxis.setXOffset(10);
    }
    protected LineDataSet getLineDataSet(ArrayList<Entry> data, String name,int lineColour,int fillColour) {
        LineDataSet lineDataSet = new LineDataSet(data, name);
        lineDataSet.setLineWidth(1.5f);//折线的厚度
        lineDataSet.setCircleSize(2.5f);

        // A colour id of 0 means no colour was given, and the library default stays in place. The
        // line colour is used for both the line and its highlight.
        if (lineColour!=0){
            lineDataSet.setColor(ContextCompat.getColor(activity,lineColour));
            lineDataSet.setHighLightColor(ContextCompat.getColor(activity,lineColour));
        }
        if (fillColour!=0){
            lineDataSet.setFillColor(ContextCompat.getColor(activity,fillColour));
        }

        lineDataSet.setDrawFilled(true);
        // The fill alpha is on a 0–255 scale, so 30 gives a faint fill under each line.
        lineDataSet.setFillAlpha(30);//透明度
        lineDataSet.setDrawValues(false);
        return lineDataSet;
    }
    protected void draw(LineData cd ){
        // The chart is cleared before new data is set, so earlier data does not remain. Each
        // redraw replays a 1500 ms X-axis animation.
        lineChart.clear();
        lineChart.setData(cd);

        lineChart.animateX(1500, Easing.EasingOption.EaseInOutQuart);
        // dont forget to refresh the drawing
        lineChart.invalidate();
    }

}
