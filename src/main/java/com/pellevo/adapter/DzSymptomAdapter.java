/*
 * Binds each DzSymptom item's symName to a single text view from the dz_symptom_item layout,
 * reusing a ViewHolder stored as the tag of a recycled row.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.DzSymptom;

public class DzSymptomAdapter extends AdapterBase<DzSymptom>{
	private Context context;
	public DzSymptomAdapter(Context context){
		this.context=context;
	}

	@Override
	protected View getExView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The lookup runs only on first inflate. Recycled rows read the holder back from their
		// tag.
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView= LayoutInflater.from(context).inflate(R.layout.dz_symptom_item, null);
			viewHolder.dz_symptom=(TextView) convertView.findViewById(R.id.dz_symptom);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// Reads the inherited mList directly, so the position must lie within its size.
		DzSymptom bean=mList.get(position);
		// A null item or an empty symName clears the view's text.
		if (bean != null && !TextUtils.isEmpty(bean.getSymName())) {
			viewHolder.dz_symptom.setText(bean.getSymName());
		} else {
			viewHolder.dz_symptom.setText("");
		}
		return convertView;
	}
	
	/**
	 * Holds the dz_symptom text view, which getExView fills with symName.
	 */
	class ViewHolder{
		TextView dz_symptom;
	}

	@Override
	protected void onReachBottom() {

	}

}
