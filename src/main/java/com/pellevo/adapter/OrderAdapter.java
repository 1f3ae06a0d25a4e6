/*
 * Binds appointment order records (YyghDdxx) from the inherited mList into order list rows. Each
 * row shows the hospital, department, doctor, pickup code and a visit-time line, plus one action
 * button whose look and click type depend on the order state, the appointment date and the rating
 * state. getExView builds the time text with getTime and sets up the button with setButtonShow. It
 * then attaches an OnClick holding the row position and that type, which passes both to the
 * AdapterInterfaceWithType given at construction. deleteOrder and evaluateOrder change a row's
 * state in place and redraw, so the same helpers then produce the cancelled or rated button.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.YyghDdxx;
import com.pellevo.utile.DateUtil;

/**
 * 
* ClassName: OrderAdapter
* @Description: 预约订单列表的适配器
 */
public class OrderAdapter extends AdapterBase<YyghDdxx> {
	
	/**
	 * Used to inflate rows and to read the string resources put in front of each field.
	 */
	private Context context;
	/**
	 * Receives (position, type) from every action-button tap; see OnClick.
	 */
	private AdapterInterfaceWithType adapterInterface;
	
	public OrderAdapter(Context context,AdapterInterfaceWithType adapterInterface) {
		this.context = context;
		this.adapterInterface = adapterInterface;
	}
	
	/**
	 * 
	* @Title: deleteOrder
	* @Description: 将对应下标的订单标记为已取消并刷新
	* @param index 订单下标
	 */
	
	public void deleteOrder(int index){
		// An index at or past the list size is ignored. Setting ddzt to 3 turns its string into
		// "3" rather than "0", so on redraw getTime shows the cancelled text and setButtonShow
		// returns type 0.
		if (index < mList.size()){
			mList.get(index).setDdzt((short)3);
		    notifyDataSetChanged();
		}
	}

	/**
	 * 
	* @Title: evaluateOrder
	* @Description: 将对应下标的订单标记为已评价并刷新
	* @param index 订单下标
	 */
	
	public void evaluateOrder(int index) {
		// pjzt 1 becomes the string "1", which setButtonShow treats as rated: when the order is
		// not cancelled and its date has passed, the button becomes the rated label with type 0.
		if (index < mList.size()){
			mList.get(index).setPjzt((short)1);
			notifyDataSetChanged();
		}
	}
	
	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// A new row caches its views in a ViewHolder stored as the tag, and a recycled convertView
		// reuses it. Every field below must therefore be reset for each position.
		if(convertView==null){
			vh = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.order_listview_item, null);
			vh.order_hospital_tv = (TextView) convertView.findViewById(R.id.order_hospital_tv);
			vh.order_money_tv = (TextView) convertView.findViewById(R.id.order_money_tv);
			vh.order_dept_name_tv = (TextView) convertView.findViewById(R.id.order_dept_name_tv);
			vh.order_doc_name_tv = (TextView) convertView.findViewById(R.id.order_doc_name_tv);
			vh.order_do_tv = (TextView) convertView.findViewById(R.id.order_do_tv);
			vh.order_getpsd_tv = (TextView)convertView.findViewById(R.id.order_getpsd_tv);
			vh.order_time_tv=(TextView)convertView.findViewById(R.id.order_time_tv);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder)convertView.getTag();
		}
		YyghDdxx bean  = mList.get(position);
		vh.order_hospital_tv.setText(bean.getYymc());//医院名称
		vh.order_dept_name_tv.setText(context.getResources().getString(R.string.test_dept)+bean.getKsmc());//科室
		vh.order_doc_name_tv.setText(context.getResources().getString(R.string.test_name)+bean.getYsxm());//就诊医生
		vh.order_getpsd_tv.setText(context.getResources().getString(R.string.order_qhmm)+bean.getQhmm());
		
		// ddzt, the date yyrq and the half-day flag sxwbz decide the text. For example, a
		// non-cancelled order with sxwbz "0" shows the date, a space, the DateUtil.dayForWeek2
		// text and the morning string.
		String time = getTime(bean.getDdzt(),bean.getYyrq(),bean.getSxwbz());
		vh.order_time_tv.setText(context.getResources().getString(R.string.order_jzsj)+time);
		
		String isEvaluate = bean.getPjzt()+"";//评价状态
		int type =setButtonShow(bean.getDdzt()+"",isEvaluate,bean.getYyrq(),vh.order_do_tv);//按钮点击类型 0:已取消或已评价；1:取消挂号；2:点评订单
		
		// A new listener is attached on each bind, so a recycled row carries this position's index
		// and type rather than the previous row's.
		vh.order_do_tv.setOnClickListener(new OnClick(position,type));
		return convertView;
	}

	@Override
	protected void onReachBottom() {
	}
	
	/**
	 * Any state whose string is not "0" gives the cancelled text; this includes "null", which
	 * concatenating a null Short produces. An empty date gives the unknown-time text. Otherwise
	 * sxwbz "0" picks the morning string and any other value the afternoon string.
	 */
	private String getTime(Short state, String time, String am) {
		String temp;
		if(!"0".equals(state+"")){
			temp=context.getResources().getString(R.string.order_have_cancel);
		}else{
			if (TextUtils.isEmpty(time)) {
				temp=context.getResources().getString(R.string.order_time_know);
			} else {
				String time2 = DateUtil.dayForWeek2(time);
				//判断是上午还是下午
				if (am.equals("0")) {
					time2 = time2 + context.getResources().getString(R.string.order_morning);
				} else {
					time2 = time2 + context.getResources().getString(R.string.order_afternoon);
				}
				temp=time + " " + time2;
			}
		}
		return temp;
	}
	
	/**
	 * Returns 0 for cancelled orders. Returns 1 while DateUtil.isPass2 reports the date as not yet
	 * passed, which allows cancelling. After that it returns 2 if the rating string is empty, "2"
	 * or "null" (unrated), and 0 otherwise (rated). Each branch also sets the matching background
	 * and text on the button.
	 */
	private int setButtonShow(String state,String isEvaluate, String time,TextView order_do_tv){
		int type;
		if(!"0".equals(state)){
			type=0;
			order_do_tv.setBackgroundResource(R.drawable.havecancel_order_btn);
			order_do_tv.setText(R.string.order_have_cancel);
		}else{
			 if(!DateUtil.isPass2(time)){
				 type=1;
				 order_do_tv.setBackgroundResource(R.drawable.cancel_order_btn);
				 order_do_tv.setText(R.string.order_cancel);
			 }else{
				 if(TextUtils.isEmpty(isEvaluate)||"2".equals(isEvaluate)||"null".equals(isEvaluate)){
					 type=2;
					 order_do_tv.setBackgroundResource(R.drawable.access_order_btn);
					 order_do_tv.setText(R.string.order_access);
				 }else{
					 type=0;
					 order_do_tv.setBackgroundResource(R.drawable.haveaccess_order_btn);
					 order_do_tv.setText(R.string.order_have_access);
				 }
			 }
		}
		return type;
	}
	
	class OnClick implements View.OnClickListener{
		private int index,type;//type=0:已取消或已评价；1:取消挂号；2:点评订单
		public OnClick(int index,int type){
			this.index = index;
			this.type = type;
		}
		
		@Override
		public void onClick(View view) {
			// This listener is only set on order_do_tv, so the id check matches for its taps.
			switch (view.getId()) {
			case R.id.order_do_tv:
				adapterInterface.OnClick(index,type);
				break;
			default:
				break;
			}
		}
	}
	class ViewHolder{
	    TextView order_hospital_tv;
	    TextView order_money_tv;    
	    TextView order_dept_name_tv;
	    TextView order_doc_name_tv;
	    TextView order_do_tv;
	    TextView order_getpsd_tv;
	    TextView order_time_tv;
	}
}
