/*
 * Lists schedule entries. Each row shows hyrq as a dashed date, a weekday followed by a
 * time-of-day label, and ghf followed by "元", and the row's button gets an OnOrder listener. On
 * click, OnOrder checks MainApplication for a logged-in user. Without one it shows a toast and
 * opens LoginActivity; with one it packs the entry's fields into an "="-joined string for
 * OrderMessageActivity. The constructor casts the context to Activity, so it must be one.
 */
package com.pellevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.MainApplication;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.order.OrderMessageActivity;
import com.pellevo.appNet.parameters.in.DocSchemeResult;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;

public class DocSchemeAdapter extends AdapterBase<DocSchemeResult>{

	private Context context;
	/**
	 * Lets OnOrder reach the Application object for the login check.
	 */
	private Activity activity;
	public DocSchemeAdapter(Context context){
		this.context=context;
		activity=(Activity)context;
	}

	@Override
	protected View getExView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.doctor_register_item, null);
			viewHolder.departLevelTv=(TextView) convertView.findViewById(R.id.depart_level_tv);
			viewHolder.dateWeekTv=(TextView) convertView.findViewById(R.id.date_time_tv);
			viewHolder.dateDataTv=(TextView) convertView.findViewById(R.id.date_tv);
			viewHolder.priceTv=(TextView) convertView.findViewById(R.id.price_tv);
			viewHolder.btn=(Button) convertView.findViewById(R.id.depart_btn);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		DocSchemeResult bean=mList.get(position);
		String time=bean.getHyrq();
		// Splits an 8-char hyrq into dash-separated parts, e.g. "12345678" becomes "1234-56-78".
		// Null or shorter values clear the date view.
		if(!TextUtils.isEmpty(time) && time.length()>=8){
			time=time.substring(0,4) + "-" +time.substring(4,6) + "-" +time.substring(6,8);
			viewHolder.dateDataTv.setText(time);
		}else{
			viewHolder.dateDataTv.setText("");
		}

		// The label defaults to "上午". A positive xwhy gives "下午" and takes precedence over wssyhy;
		// a positive wssyhy alone gives "晚上". OnOrder's tag uses the same precedence, so label and
		// tag agree: xwhy 0 and wssyhy 3 give "晚上" and tag 3.
		String t="上午";
		if(bean.getXwhy()>0){
			t="下午";
		}else if(bean.getWssyhy()>0){
			t="晚上";
		}
		viewHolder.dateWeekTv.setText("星期"+DateUtil.getTextWeek(bean.getXqxh())+t);
		viewHolder.priceTv.setText(bean.getGhf()+ "元");
		// A new listener is set on each bind with the current position, so a recycled button
		// orders the row it now shows.
		viewHolder.btn.setOnClickListener(new OnOrder(position));
		return convertView;
	}
	
	class OnOrder implements View.OnClickListener{
		private int index;
		
		public OnOrder(int index){
			this.index=index;
		}

		@Override
		public void onClick(View v) {
			// getUser_2 returning null is treated as not logged in. The order screen is not
			// started in that case.
			if(((MainApplication)activity.getApplication()).getUser_2()==null){
				ToastUtils.showToast(R.string.toast_login_error);
				ActivityUtile.startActivityCommon(LoginActivity.class);
			}else{
				// The item is read from mList at click time through the index captured at bind
				// time.
				DocSchemeResult bean=mList.get(index);
				int tag = 1;// 1上午 2下午 3晚上
				if(bean.getXwhy()>0){
					tag=2;
				}else if(bean.getWssyhy()>0){
					tag=3;
				}
				// Fields are joined with "=" in a fixed order, using the raw hyrq. For example,
				// yypbid 7, hyrq "12345678", tag 2, ghf 5, ksid 3 and ksmc "K" give
				// "7=12345678=2=5=3=K".
				ActivityUtile.startActivityString(OrderMessageActivity.class, bean.getYypbid()+"="+bean.getHyrq()+"="+tag +"="+bean.getGhf()+"="+bean.getKsid()+"="+bean.getKsmc());
			}
		}
	}

	class ViewHolder{
		TextView departLevelTv,dateDataTv,dateWeekTv,priceTv;
		Button btn;
	}

	@Override
	protected void onReachBottom() {

	}

}
