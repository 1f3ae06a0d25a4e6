/*
 * Shows forum posts (HosBbsPostVo) in a list with author, friendly post time, two counts, title,
 * content, a head image and two flags. The list can be replaced, extended at the end, given one
 * new post at the top, or have a single post's reply count refreshed by id, and each of these
 * calls notifyDataSetChanged so the ListView redraws. getView inflates a row once, keeps its views
 * in a Holder on the row's tag, and rebinds every field on each call so recycled rows carry
 * nothing over.
 */
package com.pellevo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.NumberUtils;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;
import com.pellevo.utile.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends BaseAdapter {

    private Activity activity;

    /**
     * Public and mutable, so callers may read or change it directly; getCount and getView read
     * whatever list is held here at the time.
     */
    public List<HosBbsPostVo> messages = new ArrayList<>();

    public CommunityAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later addData and addDataBean calls
     * add into that same list. A null list would make getCount fail on size().
     */
    public void setData(List<HosBbsPostVo> messages) {
        this.messages = messages;
        this.notifyDataSetChanged();
    }

    public void addData(List<HosBbsPostVo> messages) {
        this.messages.addAll(messages);
        this.notifyDataSetChanged();
    }

    /**
     * Post ids are compared as strings, so two null ids count as equal. Only the reply count of a
     * matching post is updated. A post not found is left out.
     */
    public void changeBean(HosBbsPostVo bbsPostVo) {
        boolean ischange = false;
        for (int i = 0; i < messages.size(); i++) {
            HosBbsPostVo item = messages.get(i);
            if (("" + item.getPostId()).equals("" + bbsPostVo.getPostId())) {
                item.setReplyCount(bbsPostVo.getReplyCount());
                ischange = true;
                break;
            }

        }
        // The list is redrawn whether or not a matching post was found.
        this.notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 so the newest post shows first; a null post is ignored and no redraw
     * happens.
     */
    public void addDataBean(HosBbsPostVo messages) {
        if (messages != null) {
            this.messages.add(0, messages);
            this.notifyDataSetChanged();
        }
	}

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_community_item, null);

            holder.head = (ImageView) convertView.findViewById(R.id.community_head_iv);
            holder.name = (TextView) convertView.findViewById(R.id.community_name_tv);
            holder.time = (TextView) convertView.findViewById(R.id.community_time_tv);
			holder.read = (TextView) convertView.findViewById(R.id.community_read_tv);
			holder.count = (TextView) convertView.findViewById(R.id.community_count_tv);

			holder.stick = (TextView) convertView.findViewById(R.id.community_stick_tv);
			holder.elite = (TextView) convertView.findViewById(R.id.community_elite_tv);

			holder.title = (TextView) convertView.findViewById(R.id.community_title_tv);
            holder.content = (TextView) convertView.findViewById(R.id.community_content_tv);

			convertView.setTag(holder);
		} else {
			holder=(Holder)convertView.getTag();
		}
		HosBbsPostVo post = messages.get(position);
		holder.name.setText(post.getUserName());
		// If the time fails to parse, the text is cleared, so a recycled row does not keep the
		// previous row's time.
		try {
			holder.time.setText(DateUtil.friendlyFormat(post.getPostTime()));
        }catch (ParseException e) {
            holder.time.setText("");
            e.printStackTrace();
        }

        // count shows the reply count, which is the value changeBean refreshes, and read shows
        // getPostCount; both go through getIntegerDefault with a default of 0.
        holder.count.setText(NumberUtils.getIntegerDefault(post.getReplyCount(),0));
        holder.read.setText(NumberUtils.getIntegerDefault(post.getPostCount(),0));
        holder.title.setText(post.getPostTitle());
        holder.content.setText(post.getPostContent());

		// The literal comes first so a null flag counts as not set. Both branches set visibility,
		// so a recycled row never keeps another post's badge.
		if("Y".equals(post.getIsTop())){
			holder.stick.setVisibility(View.VISIBLE);
		}else{
			holder.stick.setVisibility(View.GONE);
		}
		if("Y".equals(post.getIsEss())){
			holder.elite.setVisibility(View.VISIBLE);
		}else{
			holder.elite.setVisibility(View.GONE);
		}

		// Loaded last, with default_head_pat passed as the default drawable for the head view.
		BitmapMgr.loadSmallBitmap(holder.head,post.getUserFaceUrl(),R.drawable.default_head_pat);

        return convertView;
    }

    /**
     * stick and elite are held as plain View because only their visibility is changed.
     */
    class Holder{
        public ImageView head;
		public TextView name;
		public TextView time;
		public TextView read;
        public TextView count;
        public TextView title;
		public TextView content;
		public View stick;
		public View elite;
    }
}
