/*
 * Binds patient-community posts (DocPatPostVo) from the inherited mList into list rows. Each row
 * shows the author's avatar, an essence label, a pinned label, the author name, the reply count,
 * the post date from DateUtil.getTimeYMD and the title. A row view is inflated once with its views
 * cached in a ViewHolder tag, then rebound on every call, so each view is set for every position.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.DocPatPostVo;
import com.pellevo.utile.DateUtil;
import com.pellevo.view.RoundImageView;

public class PatientFriendsAdapter extends AdapterBase<DocPatPostVo>{

	/**
	 * Used to inflate rows and to read the essence label colour.
	 */
	private Context context;
	
	public PatientFriendsAdapter(Context context) {
		this.context = context;
	}
	
	class ViewHolder{
		RoundImageView title_img;
		TextView title_type,title_patient_name,title_zhiding,title_name,title_time,message_num;
	}
	
	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {

		ViewHolder mHolder;
		if (convertView == null) {
			mHolder = new ViewHolder();
			// Passing parent with false gives the row the parent's layout params without adding it
			// to the parent; the list adds the row itself.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.patient_friends_listview_item, parent, false);
			mHolder.title_img=(RoundImageView)convertView.findViewById(R.id.title_img);
			mHolder.title_type=(TextView)convertView.findViewById(R.id.title_type);
			mHolder.title_name=(TextView)convertView.findViewById(R.id.title_name);
			mHolder.title_zhiding=(TextView)convertView.findViewById(R.id.title_zhiding);
			mHolder.title_patient_name=(TextView)convertView.findViewById(R.id.title_patient_name);
			mHolder.title_time=(TextView)convertView.findViewById(R.id.title_time);
			mHolder.message_num=(TextView)convertView.findViewById(R.id.message_num);
			convertView.setTag(mHolder);
		}else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		
		// Loads the author's face from its URL into the round image, with default_head_pat as the
		// drawable argument.
		BitmapMgr.loadSmallBitmap(mHolder.title_img, mList.get(position).getUserFaceUrl(),
				R.drawable.default_head_pat);
				//头像
				
				if(mList.get(position).getIsEss().equals("Y")){
					// The essence label is shown only when isEss is exactly "Y". Any other value
					// hides it with GONE, which also clears a label left over on a recycled row.
					mHolder.title_type.setVisibility(View.VISIBLE);
					mHolder.title_type.setText(R.string.patfriend_jing);
					mHolder.title_type.setTextColor(context.getResources().getColor(R.color.green_txt));
				}else {
					mHolder.title_type.setVisibility(View.GONE);
				}
				//加精
				
				if (mList.get(position).getIsTop().equals("Y")) {
					// The pinned label follows the same rule with isTop "Y".
					mHolder.title_zhiding.setVisibility(View.VISIBLE);
				}else {
					mHolder.title_zhiding.setVisibility(View.GONE);
				}
				//置顶
				
				mHolder.title_patient_name.setText(mList.get(position).getUserName());
				//评论人
				
				mHolder.message_num.setText(""+mList.get(position).getReplyCount());
				//评论数量
				
				mHolder.title_time.setText(DateUtil.getTimeYMD(mList.get(position).getPostTime()));
				//时间
				
				mHolder.title_name.setText(mList.get(position).getPostTitle());
				//标题
				

		return convertView;
	}

	@Override
	protected void onReachBottom() {
		
	}

}
