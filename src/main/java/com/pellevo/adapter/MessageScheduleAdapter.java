/*
 * Lists DocSchedule entries in order of schedule time, each with a date label and its content.
 * addList sorts the incoming list and uses it as the adapter's list, and changeBean replaces or
 * drops one entry by schedule id. getTime builds each label from today and tomorrow strings that
 * it caches and refreshes when the day changes.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.utile.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 医生排班
 *
 */
public class MessageScheduleAdapter extends AdapterBase<DocSchedule> {
    private Context context;
    /**
     * Date strings compared against each row. They are filled on the first getTime call and
     * refilled when the current day changes.
     */
    private String today, tomorrow;

    public MessageScheduleAdapter(Context context) {
        this.context = context;
    }

    /**
     * The sort works in place and the same object is stored, so the caller's list is reordered
     * too.
     */
    public void addList(List<DocSchedule> list) {
        mList = listOrder(list);
        notifyDataSetChanged();
    }

    /**
     * The first entry with the same schedule id is removed. The passed bean is put back at that
     * index only when isChange is true, so false drops the entry. The passed bean's id must not be
     * null.
     */
    public void changeBean(DocSchedule bean) {
        int index = -1;
        for (int i = 0; i < mList.size(); i++) {
            DocSchedule tempbean = mList.get(i);
            if (bean.getScheduleId().equals(tempbean.getScheduleId())) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            mList.remove(index);
            if (bean.isChange) {
                mList.add(index, bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 排序列表
     */
    public List<DocSchedule> listOrder(List<DocSchedule> listTemp) {
        if (listTemp.size() != 0) {
            for (int i = 0; i < listTemp.size() - 1; i++) {
                // 内层循环控制每一轮比较的次数
                for (int j = 0; j < listTemp.size() - 1 - i; j++)
                    // 如果前面的数比后面的数大，则交换
                    if (listTemp.get(j).getScheduleTime().getTime() > listTemp.get(j + 1).getScheduleTime().getTime()) {
                        DocSchedule temp1 = listTemp.get(j);
                        DocSchedule temp2 = listTemp.get(j + 1);
                        // The swap traces as follows for A at j and B at j+1. Removing A leaves B
                        // at j, and inserting B at j puts B at both j and j+1. Removing j+1 and
                        // then inserting A there gives B, A.
                        listTemp.remove(j);
                        listTemp.add(j, temp2);
                        listTemp.remove(j + 1);
                        listTemp.add(j + 1, temp1);
                    }
            }
        }
        return listTemp;
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.message_schedule_listview_item, null);
            viewHolder.time = (TextView) convertView.findViewById(R.id.message_sehedule_item_date_tv);
            viewHolder.msg = (TextView) convertView.findViewById(R.id.message_sehedule_item_num_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DocSchedule bean = mList.get(position);
        viewHolder.time.setText(getTime(bean.getScheduleTime()));
        viewHolder.msg.setText(bean.getSchContent());
        return convertView;
    }

    @Override
    protected void onReachBottom() {

    }

    private String getTime(Date date) {
        // The cache is rebuilt when tomorrow is unset or when the current date no longer equals
        // the cached today, for example after midnight.
        if (TextUtils.isEmpty(tomorrow) || !DateUtil.getTimeYMD(new Date()).equals(today)) {
            Calendar lastDate = Calendar.getInstance();
            lastDate.add(Calendar.DATE, 1);
            int year = lastDate.get(Calendar.YEAR);
            int moth = lastDate.get(Calendar.MONTH) + 1;
            int data = lastDate.get(Calendar.DAY_OF_MONTH);
            // Builds year-MM-dd with zero padding, so month 3 and day 7 give "-03-07". The equals
            // check against tomorrow matches only if DateUtil.getTimeYMD produces this same form.
            tomorrow = year + "";
            if (moth < 10) {
                tomorrow += "-0" + moth;
            } else {
                tomorrow += "-" + moth;
            }
            if (data < 10) {
                tomorrow += "-0" + data;
            } else {
                tomorrow += "-" + data;
            }
            today = DateUtil.getTimeYMD(new Date());
        }


        String t1 = DateUtil.getTimeYMD(date);
        String time = DateUtil.getTimeHM(date);
        String s;
        if (t1.equals(today)) {
            s = "今天   " + time;
        } else if (t1.equals(tomorrow)) {
            s = "明天   " + time;
        } else {
            // Parts 1 and 2 of the dashed date give the month and day, so "05" and "09" become
            // "05月09日" followed by the time.
            String[] ts = t1.split("-");
            s = ts[1] + "月"
                    + ts[2] + "日   "
                    + time;
        }
        return s;
    }

    class ViewHolder {
        public TextView time;
        public TextView msg;
    }
}
