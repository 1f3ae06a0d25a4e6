/*
 * Binds each DzParts item's part name to a single text view in a row, reusing a ViewHolder stored
 * as the tag of a recycled row.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.DzParts;

public class DzPartsAdapter extends AdapterBase<DzParts>{
	private Context context;
	public DzPartsAdapter(Context context){
		this.context=context;
	}

	@Override
	protected View getExView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The lookup runs only when a row is first inflated. Recycled rows read the holder back
		// from their tag.
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView= LayoutInflater.from(context).inflate(R.layout.dz_parts_item, null);
			viewHolder.dz_part=(TextView) convertView.findViewById(R.id.dz_part);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// Reads the inherited mList directly, so the position must lie within its size.
		DzParts bean=mList.get(position);
		// A null item or an empty part name clears the view's current text.
		if (bean != null && !TextUtils.isEmpty(bean.getPartName())) {
			viewHolder.dz_part.setText(bean.getPartName());
		} else {
			viewHolder.dz_part.setText("");
		}
		return convertView;
	}
	
	/**
	 * Holds the one text view that getExView fills with the part name.
	 */
	class ViewHolder{
		TextView dz_part;
	}

	@Override
	protected void onReachBottom() {

	}

}
