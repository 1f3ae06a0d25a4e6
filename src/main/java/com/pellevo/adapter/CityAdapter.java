/*
 * Backs a list view of cities. It holds a list of CityBean rows, reports the list size as the item
 * count, and inflates or reuses a row layout whose single TextView shows each city's name. addList
 * and changeList modify that list and then call notifyDataSetChanged so the view redraws.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.db.sddb.table.city.CityBean;

import java.util.ArrayList;

/**
 * 罗列所有城市adapter
 *
 */
public class CityAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Holds the very list passed to the constructor or to changeList, so addList appends into that
	 * same list object.
	 */
	public ArrayList<CityBean> citys = new ArrayList<CityBean>();

	public CityAdapter(Context context, ArrayList<CityBean> citys) {
		this.context = context;
		this.citys = citys;
	}

	/**
	 * 添加数据
	 */
	public void addList(ArrayList<CityBean> list) {
		this.citys.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 修改数据
	 */
	public void changeList(ArrayList<CityBean> list) {
		this.citys = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return citys.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler hodler = null;
		// A recycled row already carries its Hodler in its tag, so findViewById runs only once for
		// each inflated row.
		if (convertView == null) {
			hodler = new Hodler();
			convertView = LayoutInflater.from(context).inflate(R.layout.city_item, null);
			hodler.cityName = (TextView) convertView.findViewById(R.id.item_city_tv);
			convertView.setTag(hodler);
		} else {
			hodler = (Hodler) convertView.getTag();
		}
		CityBean city = citys.get(position);
		hodler.cityName.setText(city.cityName);
		return convertView;
	}

	class Hodler {
		public TextView cityName;
	}

}
