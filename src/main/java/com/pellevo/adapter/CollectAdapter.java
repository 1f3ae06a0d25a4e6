/*
 * Binds a list of UserFavorite items to rows of one shared layout that holds four sub-layouts, and
 * shows only the sub-layout picked by index_paper, which is fixed when the adapter is built.
 * getExView inflates a row once, keeps its views in a ViewHolder stored as the row's tag, then
 * fills the chosen sub-layout from the item and its getObj() value. Each sub-layout has its own
 * cancel image. Tapping it passes the row position through an OnClick listener to the
 * AdapterInterface given at construction, which decides what happens next.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.UserFavorite;
import com.pellevo.view.RoundImageView;

public class CollectAdapter extends AdapterBase<UserFavorite> {
    /**
     * Carries the row position to adapterInterface.OnClick. A new listener is set on every bind,
     * so a recycled row reports its current position, not the one it was first created for.
     */
    class OnClick implements View.OnClickListener{

        private int index;

        public OnClick(int index){
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            adapterInterface.OnClick(index);
        }

    }
	private Context context;
 	private int index_paper;  //1表示医院， 2表示医生，3表示文章，4表示科室
    /**
     * Receives the cancel taps and is called with the position of the tapped row in the list.
     */
    private AdapterInterface adapterInterface;

	/**
	 * index_paper is only set here, so each adapter stays in one display mode for its whole life.
	 * A value outside the four listed on the field matches no branch, so rows are inflated but
	 * never filled.
	 */
	public CollectAdapter(Context context,AdapterInterface adapterInterface,int index_paper){
		this.context = context;
        this.adapterInterface = adapterInterface;
        this.index_paper = index_paper;
	}


	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		// A row is inflated and searched only when no recycled view is given; the holder saved as
		// the tag lets later binds skip every findViewById call.
		if (convertView==null) {
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.collect_listview_item, null);
			//___________________医生___________________
			holder.doc_img = (RoundImageView) convertView.findViewById(R.id.doc_iv);
			holder.doc_name_tv = (TextView) convertView.findViewById(R.id.doc_name_tv);
			holder.doc_dept_tv = (TextView) convertView.findViewById(R.id.doc_dept_tv);
			holder.collect_doc_cancel_tv = (ImageView) convertView.findViewById(R.id.collect_doc_cancel_tv);
			holder.doc_layout = (RelativeLayout)convertView.findViewById(R.id.doc_layout);
            //______________________医院___________________
            holder.hos_layout = (RelativeLayout)convertView.findViewById(R.id.hos_layout);
            holder.dep_layout = (RelativeLayout)convertView.findViewById(R.id.dep_layout);
            holder.essay_layout = (RelativeLayout)convertView.findViewById(R.id.essay_layout);
            holder.collect_hos_cancel_tv = (ImageView)convertView.findViewById(R.id.collect_hos_cancel_tv);
            holder.collect_dep_cancel_tv = (ImageView)convertView.findViewById(R.id.collect_dep_cancel_tv);
            holder.collect_essay_cancel_tv = (ImageView)convertView.findViewById(R.id.collect_essay_cancel_tv);
            holder.hos_iv = (ImageView)convertView.findViewById(R.id.hos_iv);
            holder.hospital_name_tv =(TextView)convertView.findViewById(R.id.hospital_name_tv);
            holder.hospital_level_tv = (TextView)convertView.findViewById(R.id.hospital_level_tv);
            holder.comment_score_tv = (TextView) convertView.findViewById(R.id.comment_score_tv);
            holder.essay_name_tv = (TextView)convertView.findViewById(R.id.essay_name_tv);
            holder.essay_date_tv = (TextView)convertView.findViewById(R.id.essay_date_tv);
            holder.look_times_tv = (TextView)convertView.findViewById(R.id.look_times_tv);
            holder.dep_iv = (ImageView)convertView.findViewById(R.id.dep_iv);
            holder.emphasis_name_tv = (TextView)convertView.findViewById(R.id.emphasis_name_tv);
            holder.emphasis_tle_tv = (TextView)convertView.findViewById(R.id.emphasis_tle_tv);
            holder.emphasis_content_tv = (TextView)convertView.findViewById(R.id.emphasis_content_tv);

			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
		}
        // The row's item; every branch reads from it directly or from its getObj() value.
        UserFavorite bean=mList.get(position);
        // Branches only ever set a sub-layout to VISIBLE and never hide one. Because the mode
        // cannot change, a recycled row comes back already showing the same sub-layout.
        if(index_paper==1)
        {
            holder.hos_layout.setVisibility(View.VISIBLE);
            //----------------名字------------------
            holder.hospital_name_tv.setText(bean.getObj().getYymc());
            //----------------等级--------------------
            holder.hospital_level_tv.setText(bean.getObj().getYydjmc());
            //----------------评分----------------------
            if(bean.getObj().getHosRate()!=null)
            {
                // Concatenating with an empty string makes a String, so setText shows the rate as
                // text whatever type the getter returns; a null rate instead shows the
                // hos_pj_score_text resource.
                holder.comment_score_tv.setText(""+bean.getObj().getHosRate());
            }else{
                holder.comment_score_tv.setText(R.string.hos_pj_score_text);
            }
            //--------------图片--------------
            BitmapMgr.loadSmallBitmap(holder.hos_iv, bean.getObj().getYytp(), R.drawable.default_show_image);

            // Each mode wires only its own cancel image; here it is collect_hos_cancel_tv.
            holder.collect_hos_cancel_tv.setOnClickListener(new OnClick(position));
        }else if(index_paper==2)
        {
            holder.doc_layout.setVisibility(View.VISIBLE);
            //------------文字---------------
            holder.doc_name_tv.setText(bean.getYsxm());
            // Joins getYymc and getKsmc with a bar padded by two spaces on each side, so A and B
            // give "A  |  B".
            holder.doc_dept_tv.setText(bean.getYymc()+"  |  "+bean.getKsmc());
            //-----------------图片-----------------------
            BitmapMgr.loadSmallBitmap(holder.doc_img, bean.getObj().getYstp(), R.drawable.default_head_pat);

            holder.collect_doc_cancel_tv.setOnClickListener(new OnClick(position));
        }else if(index_paper==3)
        {
            holder.essay_layout.setVisibility(View.VISIBLE);
            holder.essay_name_tv.setText(bean.getObj().getGhArticleTitle());
            holder.essay_date_tv.setText(bean.getObj().getGhArticleTime());
            // The count is followed by the doc_essay_times string, so a count of 12 shows 12 and
            // then that text.
            holder.look_times_tv.setText(bean.getObj().getGhArticleCount()+context.getResources().getString(R.string.doc_essay_times));

            holder.collect_essay_cancel_tv.setOnClickListener(new OnClick(position));
        }else if(index_paper==4)
        {
            // Department mode reads getKsmc and getYymc from the item itself and only the
            // description and picture from getObj().
            holder.dep_layout.setVisibility(View.VISIBLE);
            holder.emphasis_name_tv.setText(bean.getKsmc());
            holder.emphasis_tle_tv.setText(bean.getYymc());
            holder.emphasis_content_tv.setText(bean.getObj().getKsms());
            BitmapMgr.loadSmallBitmap(holder.dep_iv, bean.getObj().getKstp(), R.drawable.default_show_image);

            holder.collect_dep_cancel_tv.setOnClickListener(new OnClick(position));
        }
		return convertView;
	}


    /**
     * Holds the views of all four sub-layouts, since one inflated row layout carries them all
     * whichever mode is in use.
     */
    class ViewHolder{
		RoundImageView doc_img;
		TextView  doc_name_tv, doc_dept_tv;
        ImageView collect_doc_cancel_tv,collect_hos_cancel_tv,collect_dep_cancel_tv,collect_essay_cancel_tv;
        TextView hospital_name_tv,hospital_level_tv,comment_score_tv;
        TextView essay_name_tv, essay_date_tv, look_times_tv;
        ImageView dep_iv;
        TextView emphasis_name_tv, emphasis_tle_tv, emphasis_content_tv;
        ImageView hos_iv;
		RelativeLayout doc_layout,hos_layout,dep_layout,essay_layout;
	}

	/**
	 * Nothing is loaded when the list is scrolled to its end.
	 */
	@Override
	protected void onReachBottom() {}

}
