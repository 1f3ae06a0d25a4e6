/*
 * Lists number slots (Hyxx) for a pick and keeps a single selection as a row position in upIndex.
 * getView formats each slot's qhsj time and marks the row whose position equals upIndex. For free
 * slots only, it also shows the choose area and makes the row tappable. OnClick toggles upIndex
 * and redraws every row. Because upIndex is a position and not a slot, it keeps pointing at the
 * same index after setData swaps in another list.
 */
package com.pellevo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.Hyxx;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageAdapter extends BaseAdapter{
	private Activity activity;
	public List<Hyxx> messages = new ArrayList<Hyxx>();
	/**
	 * -1 means no slot is chosen; otherwise it holds the chosen row position.
	 */
	public int upIndex = -1;
	
	public OrderMessageAdapter(Activity activity){
		this.activity = activity;
	}
	
	/**
	 * A null list is ignored; otherwise the caller's list object itself is kept and the rows are
	 * redrawn.
	 */
	public void setData(List<Hyxx> message){
		if(message != null){
			this.messages = message;
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so row data is reached only through the public messages
		// list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView == null){
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.register_choose_item, null);
			holder.ll_choose = (LinearLayout) convertView.findViewById(R.id.ll_choose);
			holder.image = (ImageView) convertView.findViewById(R.id.depart_change);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.number = (TextView) convertView.findViewById(R.id.register_able);
			convertView.setTag(holder);
		}else{
			holder = (Holder)convertView.getTag();
		}
		
		Hyxx doc = messages.get(position);
		String time = doc.getQhsj();
		// qhsj is read as HHmm, with at least four characters, e.g. "0830" is shown as "08:30". A
		// shorter or empty value shows no time.
		if(!TextUtils.isEmpty(time) && time.length()>=4){
			String timeT=time.substring(0, 2)+":"+time.substring(2, 4);
			holder.time.setText(timeT);
		}else{
			holder.time.setText("");
		}
		
		String state = doc.getHyzt(); // 号源状态
		if ("0".equals(state)) {// 状态为"0"时显示选择区域
			holder.ll_choose.setVisibility(View.VISIBLE);
		} else {
			holder.ll_choose.setVisibility(View.GONE);
		}
		
		String number=doc.getHyxh()+"";
		// The shown number is the 1-based row position, not the slot's hyxh; for example, position
		// 0 shows "1".
		holder.number.setText((position +1) + "");
		
		// Rows are recycled, so the image is set in both branches; only the upIndex row shows the
		// chosen drawable.
		if(position == upIndex){
			holder.image.setImageResource(R.drawable.register_choose);
		}else{
			holder.image.setImageResource(R.drawable.register_unchoose);
		}
		
		// Only free slots ("0") can be picked.
		convertView.setOnClickListener("0".equals(state) ? new OnClick(position) : null);
		return convertView;
	}
	
	class Holder{
		public LinearLayout ll_choose;
		/**有无票*/
		public TextView state;
		/**时间*/
		public TextView time;
		/**序号*/
		public TextView number;
		/**选中标记*/
		public ImageView image;
	}
	
	class OnClick implements View.OnClickListener{

		private int index;
		
		public OnClick(int index){
			this.index = index;
		}
		@Override
		public void onClick(View view) {
			// Tapping the chosen row again clears the pick to -1, and tapping another free row
			// moves the pick there. The full redraw updates the images of both the old and the new
			// row.
			if(upIndex == index){
				upIndex = -1;
			}else{
				upIndex = index;
			}
			notifyDataSetChanged();
		}
		
	}

}
