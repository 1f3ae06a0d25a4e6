/*
 * Lists region names (ChinaBean) for a picker made of two lists. Type 0 is the left list, with a
 * divider line on each row and one highlighted row at selectIndex. Type 1 is the right list, with
 * every row on the plain background. Rows are redrawn only when setSelectIndex gets a new index or
 * changData gets a non-null list.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.db.sddb.table.geography.ChinaBean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceListAdapter extends BaseAdapter {

	private Context contex;
	private List<ChinaBean> list = new ArrayList<ChinaBean>();
    /**
     * Starts at 0, so the first row is highlighted until setSelectIndex moves the selection.
     */
    private int selectIndex = 0;
    private int type ;
	public ProvinceListAdapter(Context contex,List<ChinaBean> list){
		this.contex = contex;
		this.list = list;
	}
	
	public void changData(List<ChinaBean> list){
		if(list != null){
			this.list = list;
			notifyDataSetChanged();
		}
	}
	/**
	 * 
	* @Title: setType
	* @Description:0为左边背景设置,1为右边背景设置
	* @param type 列表类型
	 */
	public void setType(int type){
		// type is read when a row is inflated to decide whether to show the divider, so it needs
		// to be set before the list first draws rows.
		this.type = type;
	}
	
	public ChinaBean getBean(int index){
		// List.get throws IndexOutOfBoundsException for an index outside the list.
		ChinaBean  bean = list.get(index);
		return bean;
	}
	
	public void setSelectIndex(int selectIndex){
		if(this.selectIndex != selectIndex)
		{
			this.selectIndex = selectIndex;
			notifyDataSetChanged();
		}
	}
	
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler hodler;
		if(convertView == null){
			hodler = new Hodler();
			convertView = LayoutInflater.from(contex).inflate(R.layout.province_list_item, null);
			hodler.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			if(type == 0)
			convertView.findViewById(R.id.line_v).setVisibility(View.VISIBLE);
			convertView.setTag(hodler);
		}else{
			hodler = (Hodler) convertView.getTag();
		}
		
		ChinaBean bean = list.get(position);
		hodler.nameTv.setText(bean.getName());
		
		// For example, with type 0 and selectIndex 2, row 2 gets app_background and rows 0, 1 and
		// 3 get app_background_f1. With type 1, every row gets app_background.
		if(selectIndex == position || type == 1){
			hodler.nameTv.setBackgroundResource(R.color.app_background);
		}
		if(type == 0 && selectIndex != position){
			 hodler.nameTv.setBackgroundResource(R.color.app_background_f1);
		}
		return convertView;
	}
	
	  class Hodler{
		public  TextView nameTv;
	}

}
