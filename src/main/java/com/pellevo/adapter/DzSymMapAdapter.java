/*
 * Binds each DzSymMap item's mapSymName to a single text view. It uses the same dz_symptom_item
 * layout and dz_symptom id as the symptom adapter, so both lists look alike.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.DzSymMap;

public class DzSymMapAdapter extends AdapterBase<DzSymMap> {
	private Context context;
	public DzSymMapAdapter(Context context){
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
			viewHolder.dz_symmap=(TextView) convertView.findViewById(R.id.dz_symptom);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// Reads the inherited mList directly, so the position must lie within its size.
		DzSymMap bean=mList.get(position);
		// A null item or an empty mapSymName clears the view's text.
		if (bean != null && !TextUtils.isEmpty(bean.getMapSymName())) {
			viewHolder.dz_symmap.setText(bean.getMapSymName());
		} else {
			viewHolder.dz_symmap.setText("");
		}
		return convertView;
	}
	
	/**
	 * Holds the dz_symptom text view, which getExView fills with mapSymName.
	 */
	class ViewHolder{
		TextView dz_symmap;
	}

	@Override
	protected void onReachBottom() {

	}
}
