/*
 * Shows one community post and its replies in a single list of DocPatPostVo: the item at position
 * 0 is read as the post itself and every later item as a reply. getExView turns the header, title
 * and sex views on or off for these two row kinds, so each branch resets a view recycled from the
 * other kind. Any row with a postImg shows that image, and tapping it opens
 * ActivityUtile.imageActivity with the URL. The avatar is the poster's face for row 0 and the
 * replier's face for the other rows.
 */
package com.pellevo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.DocPatPostVo;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;

@SuppressWarnings("deprecation")
public class PatientFriendsDetailAdapter extends AdapterBase<DocPatPostVo> {
	
	/**
	 * Inflates rows. OnClick casts it to Activity to open the image screen, so it must be an
	 * Activity for the image tap to work.
	 */
	private Context context;
	
	public PatientFriendsDetailAdapter(Context context) {
		this.context = context;
	}
	
	@SuppressLint("ResourceAsColor")
	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if(convertView==null){
			vh = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.consult_detail_listview_item, null);
			vh.head=(ImageView)convertView.findViewById(R.id.item_icon_iv);
			vh.sex = (ImageView)convertView.findViewById(R.id.item_sex_iv);
			vh.image = (ImageView)convertView.findViewById(R.id.item_image_iv);
			vh.titleName = (TextView)convertView.findViewById(R.id.item_title_name_tv);
			vh.titleTime = (TextView)convertView.findViewById(R.id.item_title_time_tv);
			vh.titleCount = (TextView)convertView.findViewById(R.id.item_title_count_tv);
			vh.time = (TextView)convertView.findViewById(R.id.item_time_tv);
			vh.msg = (TextView)convertView.findViewById(R.id.item_msg_tv);
			vh.viewTitle = convertView.findViewById(R.id.title_rl);
			vh.viewCount = convertView.findViewById(R.id.count_rl);
			vh.divider = convertView.findViewById(R.id.divide_line);
			vh.item_msg_tv_title_lin=(LinearLayout)convertView.findViewById(R.id.item_msg_tv_title_lin);
			vh.item_msg_tv_title=(TextView)convertView.findViewById(R.id.item_msg_tv_title);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder)convertView.getTag();
		}
		DocPatPostVo bean = mList.get(position);
		String icon;
		// Row 0 uses the post getters (userName, postTime, postContent, postTitle), and its header
		// shows the reply count and the full date-time.
		if (position == 0) {
			vh.sex.setVisibility(View.VISIBLE);
			vh.viewTitle.setVisibility(View.VISIBLE);
			vh.time.setVisibility(View.GONE);
			vh.item_msg_tv_title_lin.setVisibility(View.VISIBLE);
			vh.titleName.setText(bean.getUserName());
			vh.titleCount.setText(bean.getReplyCount()+"");
			vh.titleTime.setText(DateUtil.getTimeYMDHMS(bean.getPostTime()));
			vh.msg.setText(bean.getPostContent());
			vh.item_msg_tv_title.setText(bean.getPostTitle());
			vh.viewCount.setBackgroundColor(Color.WHITE);
			vh.divider.setBackgroundColor(0xfff0f0f0);
			// An empty sex value hides the icon, "男" shows the male icon, and any other value
			// shows the female icon.
			if(TextUtils.isEmpty(bean.getUserSex())){
				vh.sex.setVisibility(View.GONE);
			}else  if (bean.getUserSex().equals("男")) {
				vh.sex.setImageResource(R.drawable.sex_man);
				vh.sex.setVisibility(View.VISIBLE);
			}else {
				vh.sex.setImageResource(R.drawable.sex_woman);
				vh.sex.setVisibility(View.VISIBLE);
			}
			icon = bean.getUserFaceUrl();
		}else {
			vh.sex.setVisibility(View.GONE);
			vh.viewTitle.setVisibility(View.GONE);
			vh.time.setVisibility(View.VISIBLE);
			vh.item_msg_tv_title_lin.setVisibility(View.GONE);
			// isMaohao decides whether a colon follows the replier's name. It is true only when
			// the reply starts with "回复" and contains a full-width or ASCII colon, because such
			// text already has its own colon. For example, content "hi" by Name renders as a blue
			// "Name:" followed by hi, while content starting with "回复" that contains "：" gets no
			// added colon.
			boolean isMaohao=false;
			if(!TextUtils.isEmpty(bean.getReplyContent())){
				if(bean.getReplyContent().startsWith("回复")&&(bean.getReplyContent().contains("：")||bean.getReplyContent().contains(":"))){
					isMaohao=true;
				}else{
					isMaohao=false;
				}
			}
			// The name is wrapped in a blue font tag and parsed by Html.fromHtml, so it appears
			// coloured in front of the plain reply text.
			Spanned msg  = Html.fromHtml("<font color='#2393E9'>"+bean.getReplyUserName()+(isMaohao?"":":")+"</FONT>"+bean.getReplyContent());
			vh.msg.setText(msg);
			// With a null reply time, the time view is cleared.
			if(bean.getReplyTime()!=null){
				vh.time.setText(DateUtil.getTimeYMDHMS(bean.getReplyTime()));
			}else{
				vh.time.setText("");
			}
			// Reply rows use a light grey count-bar background, while row 0 uses white.
			vh.viewCount.setBackgroundColor(0xfff1f1f1);
			icon = bean.getReplyUserFaceUrl();
		}
		// This check runs for every row, so a reply item that has a postImg shows an image too; an
		// empty value hides the view.
		if (!TextUtils.isEmpty(bean.getPostImg())) {
			vh.image.setVisibility(View.VISIBLE);
			// 0 is passed as the drawable argument here, while the avatar load below passes
			// default_head_pat.
			BitmapMgr.loadSmallBitmap(vh.image, bean.getPostImg(), 0);
			vh.image.setOnClickListener(new OnClick(bean.getPostImg()));
		}else {
			vh.image.setVisibility(View.GONE);
		}
		BitmapMgr.loadSmallBitmap(vh.head, icon, R.drawable.default_head_pat);
		return convertView;
	}

	@Override
	protected void onReachBottom() {
	}
	
	class OnClick implements View.OnClickListener{

		/** 帖子图片 */
		private String urlImage;
		
		public OnClick(String urlImage) {
			this.urlImage = urlImage;
		}
		
		@Override
		public void onClick(View view) {
			// Only item_image_iv gets this listener, so the case matches for its taps; the empty
			// third argument is passed to imageActivity as given.
			switch (view.getId()) {
			case R.id.item_image_iv:
			    ActivityUtile.imageActivity((Activity)context, urlImage, "");
				break;

			default:
				break;
			}
		}
		
	}
	
	class ViewHolder{
		public ImageView head;
		public ImageView sex;
		public ImageView image;
		public TextView titleName;
		public TextView titleTime;
		public TextView titleCount;
		public View viewTitle;
		public View viewCount;
		public View divider;
		public TextView time;
		public TextView msg;
		public LinearLayout item_msg_tv_title_lin;
		public TextView item_msg_tv_title;
	}
}
