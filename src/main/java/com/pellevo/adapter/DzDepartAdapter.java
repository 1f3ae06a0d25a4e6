/*
 * Binds department items to rows that show ksmc and yymc in two text views, with the views cached
 * in a ViewHolder stored as the row's tag.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.YyghYyks;

public class DzDepartAdapter extends AdapterBase<YyghYyks>{
	private Context context;
	public DzDepartAdapter(Context context){
		this.context=context;
	}

	@Override
	protected View getExView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The two text views are looked up only on first inflate, then read back from the tag when
		// the row is recycled.
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView= LayoutInflater.from(context).inflate(R.layout.dz_depart_item, null);
			viewHolder.dz_depart=(TextView) convertView.findViewById(R.id.dz_depart);
			viewHolder.dz_hos=(TextView) convertView.findViewById(R.id.dz_hos);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		YyghYyks bean=mList.get(position);
		// A null item skips setText, so both views keep whatever text they already held; an empty
		// name clears its view.
		if (bean != null){
			if (!TextUtils.isEmpty(bean.getKsmc())){
				viewHolder.dz_depart.setText(bean.getKsmc());
			}else{
				viewHolder.dz_depart.setText("");
			}
			if (!TextUtils.isEmpty(bean.getYymc())){
				viewHolder.dz_hos.setText(bean.getYymc());
			}else{
				viewHolder.dz_hos.setText("");
			}
		}
		return convertView;
	}
	
	/**
	 * Holds the two views that getExView fills, dz_depart with ksmc and dz_hos with yymc.
	 */
	class ViewHolder{
		TextView dz_depart, dz_hos;
	}

	@Override
	protected void onReachBottom() {

	}

}
