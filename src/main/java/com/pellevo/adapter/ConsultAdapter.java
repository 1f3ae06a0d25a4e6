/*
 * Lists consultations (UserConsultForm) with the patient's name and face image, reply count,
 * friendly time, a department line and the consult text. The text gets a picture icon appended
 * when the consult has an image. getExView inflates each row once and keeps its views in a
 * ViewHolder on the tag. changeBean and deleteBean find items by comparing consult ids as strings
 * and notify the list after changing it. OnClick opens an image screen for a given URL.
 */
package com.pellevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;

import java.text.ParseException;

public class ConsultAdapter extends AdapterBase<UserConsultForm>
{

	private Context context;
	public ConsultAdapter(Context context)
	{
		this.context = context;

	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder=null;
		if (convertView==null)
		{
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.consult_listview_item, null);
			holder.sicker_img = (ImageView) convertView.findViewById(R.id.sicker_img);
			holder.consult_listview_img = (ImageView) convertView.findViewById(R.id.consult_listview_img);
			holder.sicker_name_tv = (TextView) convertView.findViewById(R.id.sicker_name_tv);
			holder.sicker_dept_tv = (TextView) convertView.findViewById(R.id.sicker_dept_tv);
			holder.message_num_tv = (TextView) convertView.findViewById(R.id.message_num_tv);
			holder.consult_time_tv = (TextView) convertView.findViewById(R.id.consult_time_tv);
			holder.suggest = (TextView) convertView.findViewById(R.id.suggest);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
		}

        UserConsultForm bean = mList.get(position);
        
        //-----------------名字------------------------
        holder.sicker_name_tv.setText(bean.getPatName());
        //-----------------回复消息------------------------
        holder.message_num_tv.setText(bean.getReplyCount()+"");
        //-----------------时间------------------------
		try {
			holder.consult_time_tv.setText(DateUtil.friendlyFormat(bean.getConsultTime()));
        } catch (ParseException e) {
            // A time that fails to parse clears the text, so a recycled row does not show the
            // previous consult's time.
            holder.consult_time_tv.setText("");
            e.printStackTrace();
        }
		
		//-----------------科室------------------------
		if(bean.getDeptName()!=null){
			// With both names the text is "gb-dept", so A and B give "A-B". With only one non-null
			// name, that one is shown alone. With neither, the consultdept and hos_pj_score_text
			// strings are joined.
			if(bean.getGbDeptName()!=null){
				holder.sicker_dept_tv.setText(bean.getGbDeptName()+"-"+bean.getDeptName());
			}else{holder.sicker_dept_tv.setText(bean.getDeptName());}
		}else{
			if(bean.getGbDeptName()!=null){holder.sicker_dept_tv.setText(bean.getGbDeptName());}
			else{holder.sicker_dept_tv.setText(context.getResources().getString(R.string.consultdept)+context.getResources().getString(R.string.hos_pj_score_text));}
		}
		
		//-----------------咨询内容------------------------
		String  content=bean.getConsultContent();
		// The extra "0" is a placeholder character that the ImageSpan draws as the consul_picture
		// icon. For example, "abc" becomes "abc0", length 4, and the span runs from 3 to 4.
		if (!TextUtils.isEmpty(bean.getConsultImg())) {//如果有图片
			content = content + "0";
			int lengtht = content.length();
			SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
			ImageSpan consult = new ImageSpan(context, R.drawable.consul_picture);
			spanBuilder.setSpan(consult, lengtht - 1, lengtht, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.suggest.setText(spanBuilder);
		}else{//没有图片
			holder.suggest.setText(content);
		}
		
		
        // Any value other than "男", including null, uses the women default head image.
        if(bean.getPatSex() != null&&bean.getPatSex().equals("男")){
        	BitmapMgr.loadSmallBitmap(holder.sicker_img, bean.getPatFaceUrl(), R.drawable.default_head_pat);
        }else{
        	BitmapMgr.loadSmallBitmap(holder.sicker_img, bean.getPatFaceUrl(), R.drawable.default_head_pat_women);
        }

		return convertView;
	}

	/**
	 * Opens the image screen for urlImage only when the clicked view's id is consult_listview_img.
	 * context is cast to Activity, so the adapter must have been built with one.
	 */
	class OnClick implements View.OnClickListener{
		 
		private String urlImage="";
		
		public OnClick(String url){
			this.urlImage=url;
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.consult_listview_img:
				ActivityUtile.imageActivity((Activity)context,urlImage, "");//显示大图片
				break;
			}
		}
		
	}
	class ViewHolder{
		ImageView sicker_img, consult_listview_img;
		TextView  sicker_name_tv, sicker_dept_tv, message_num_tv, consult_time_tv,suggest;
	}

	/**
	 * Nothing is loaded when the list reaches its end.
	 */
	@Override
	protected void onReachBottom() {}
	
		/**
		 * Ids are compared after string conversion, so two null ids match. A match only takes the
		 * new reply count, and an unmatched form is inserted at the top of the list.
		 */
		public void changeBean(UserConsultForm userConsultForm){
			boolean ischange = false;
			for(int i=0;i<mList.size();i++){
				UserConsultForm item = mList.get(i);
				if((item.getConsultId()+"").equals(userConsultForm.getConsultId()+"")){
					item.setReplyCount(userConsultForm.getReplyCount());
	        		ischange = true;
	        		break;
	        	}
				
			}
			if(!ischange){
				mList.add(0, userConsultForm);
			}
			ConsultAdapter.this.notifyDataSetChanged();
		}
		
		/**
		 * Removes only the first item whose id matches; an empty list returns without a redraw.
		 */
		public void deleteBean(UserConsultForm userConsultForm){

			if (mList.size()!=0) {

				for (int i=0;i<mList.size();i++) {

					UserConsultForm userConsultForm2=mList.get(i);
					if((userConsultForm2.getConsultId()+"").equals(userConsultForm.getConsultId()+"")){
						mList.remove(i);break;
					}
				}
				ConsultAdapter.this.notifyDataSetChanged();
			}
		}
}
