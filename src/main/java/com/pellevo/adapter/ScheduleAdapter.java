/*
 * Holds schedule entries sorted by ascending schedule time and renders each one as a row with its
 * content, hour-minute time and a date header. Loaders either replace the data or merge a fetched
 * batch into it. The merge drops entries older than a fixed cutoff, entries later than the current
 * last entry, and entries already present by id. Rows depend on this order, because a date header
 * shows only where the date changes from the previous row.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.utile.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleAdapter extends BaseAdapter {

	public List<DocSchedule>	list	= new ArrayList<DocSchedule>();
	private Date				date	= new Date();
	/**
	 * Cutoff set one minute before construction and never recomputed; setDataChange and
	 * setDataLocality drop entries scheduled before it.
	 */
	private long				time	= date.getTime() - (1000 * 60);

	/**
	 * 设置数据源
	 */
	public void setData(List<DocSchedule> list) {
		// listOrder sorts in place and returns its argument, so the adapter keeps the caller's
		// list object itself.
		this.list = listOrder(list);
		notifyDataSetChanged();
	}

	public void addData(List<DocSchedule> list) {
		this.list.addAll(list);
		this.list = listOrder(this.list);
		notifyDataSetChanged();
	}

	/**
	 * 接口请求成功的回调
	 */
	public void setDataChange(List<DocSchedule> list) {
		if (this.list.size() == 0) {// 如果当前list为空
			this.list = listOrder(list);
			notifyDataSetChanged();
		} else {
			// The current list is sorted, so its last entry is the latest. Example: with a local
			// latest of 10:00, an incoming 11:00 entry is removed, while a 09:30 entry stays
			// unless it is before the cutoff. These removals change the caller's list.
			DocSchedule bean = this.list.get(this.list.size() - 1);
			for (int i = list.size() - 1; i >= 0; i--) {// 如果接口数据比本地数据晚，在接口数据中删除
				DocSchedule benTemp = list.get(i);
				if (benTemp.getScheduleTime().getTime() > bean.getScheduleTime().getTime()) {
					list.remove(i);
				} else if (benTemp.getScheduleTime().getTime() < time) {
					list.remove(i);
				}
			}
			// Iterating from the end keeps the remaining indexes valid after each removal.
			for (int i = list.size() - 1; i >= 0; i--) {// 如果接口数据中有和本地相同的数据，在接口删除
				DocSchedule dateBean = list.get(i);
				for (int j = 0; j < this.list.size(); j++) {
					DocSchedule listBean = this.list.get(j);
					if (dateBean.getScheduleId().equals(listBean.getScheduleId())) {
						list.remove(i);
						break;
					}
				}
			}
			if (list.size() > 0) {
				this.list.addAll(list);
				listOrder(this.list);
				notifyDataSetChanged();
			}
		}

	}

	/*
	 * 本地刷新数据
	 */
	public void setDataLocality(List<DocSchedule> list) {
		for (int i = list.size() - 1; i >= 0; i--) {
			DocSchedule bean = list.get(i);
			if (bean.getScheduleTime().getTime() < time) {
				list.remove(i);
			}
		}
		// If every entry was before the cutoff, the shown list and the view stay unchanged.
		if (list.size() != 0) {
			this.list = listOrder(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * In-place bubble sort by ascending schedule time that returns the same list. Only strictly
	 * later times swap, so entries with equal times keep their order. Example: times 3, 1, 2
	 * become 1, 3, 2 and then 1, 2, 3 in the first pass.
	 */
	public List<DocSchedule> listOrder(List<DocSchedule> listTemp) {
		if (listTemp.size() != 0) {
			for (int i = 0; i < listTemp.size() - 1; i++) {
				for (int j = 0; j < listTemp.size() - 1 - i; j++) {
					if (listTemp.get(j).getScheduleTime().getTime() > listTemp.get(j + 1).getScheduleTime()
							.getTime()) {
						DocSchedule temp1 = listTemp.get(j);
						DocSchedule temp2 = listTemp.get(j + 1);
						listTemp.remove(j);
						listTemp.add(j, temp2);
						listTemp.remove(j + 1);
						listTemp.add(j + 1, temp1);
					}
				}
			}
		}
		return listTemp;
	}

	/**
	 * 新建适配器
	 */
	public ScheduleAdapter(Context context) {
		this.context = context;
	}

	class Holder {
		public View			title;
		public TextView		titleTime;
		public ImageView	item_remind_tv;
		public TextView		msg;
		public TextView		time;
		public View			content;
	};

	private Context	context;

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.schedule_item, null);
			holder.title = convertView.findViewById(R.id.item_title_ll);
			holder.titleTime = (TextView) convertView.findViewById(R.id.item_title_time_tv);
			holder.item_remind_tv = (ImageView) convertView.findViewById(R.id.item_remind_iv);
			holder.msg = (TextView) convertView.findViewById(R.id.item_msg_tv);
			holder.time = (TextView) convertView.findViewById(R.id.item_time_tv);
			holder.content = convertView.findViewById(R.id.alert_content_rl);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		DocSchedule bean = list.get(position);
		holder.msg.setText(bean.getSchContent());
		Date time = bean.getScheduleTime();
		holder.time.setText(DateUtil.getTimeHM(time));
		String titleTime = DateUtil.getTimeYMDStr(time);
		holder.titleTime.setText(titleTime);
		// A push flag of "0" shows the reminder icon; any other value hides it but keeps its
		// space, because INVISIBLE rather than GONE is used.
		if (bean.getPushPat().equals("0")) {
			holder.item_remind_tv.setVisibility(View.VISIBLE);
		} else {
			holder.item_remind_tv.setVisibility(View.INVISIBLE);
		}
		String upTime = "";
		// The first row compares against an empty string, so it gets a header whenever its date
		// text is non-empty.
		if (position > 0) {
			upTime = DateUtil.getTimeYMDStr(list.get(position - 1).getScheduleTime());
		}

		convertView.measure(0, 0);
		holder.content.measure(0, 0);

		if (titleTime.equals(upTime)) {
			holder.title.setVisibility(View.GONE);
		} else {
			holder.title.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
