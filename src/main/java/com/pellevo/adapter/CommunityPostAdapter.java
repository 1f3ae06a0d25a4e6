/*
 * Lists replies to a forum post (HosBbsPostReplyVo). Each row shows an HTML line of replier name
 * and content, a friendly time, the number of child replies, a head image and a background colour.
 * setData(List) shows a flat list of replies, while setData(HosBbsPostReplyVo) shows one reply
 * followed by its child replies and switches the adapter into reply mode. In reply mode the row at
 * position 0 holds that parent reply and gets a white background, while all others get the app
 * background. addData and addDataReply append to whatever list is current.
 */
package com.pellevo.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.HosBbsPostReplyVo;
import com.pellevo.utile.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CommunityPostAdapter extends BaseAdapter {

    private Activity activity;

    public List<HosBbsPostReplyVo> messages = new ArrayList<>();

    public CommunityPostAdapter(Activity activity) {
        this.activity = activity;
    }

	/**
	 * A null list is ignored and the current rows stay; otherwise the caller's list itself is
	 * kept, not a copy.
	 */
	public void setData(List<HosBbsPostReplyVo> messages) {
        if(messages!=null){
            this.messages = messages;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Set to true by the single-reply setData and never reset in this class, so position 0 stays
     * white for the adapter's lifetime.
     */
    private boolean isReply;

    public void setData(HosBbsPostReplyVo messages) {
        isReply = true;
        List<HosBbsPostReplyVo> childList = messages.getReplyList();
        // Only name, content, time and face URL are copied. vo has no reply list, so its row hides
        // the child count.
        HosBbsPostReplyVo vo = new HosBbsPostReplyVo();
        vo.setReplyUserName(messages.getReplyUserName());
        vo.setReplyContent(messages.getReplyContent());
        vo.setReplyTime(messages.getReplyTime());
        vo.setReplyUserFaceUrl(messages.getReplyUserFaceUrl());
        if (childList != null) {
            // The copy is inserted at the head of the parent's own reply list, which changes that
            // list, and that list then becomes the adapter's list.
            childList.add(0, vo);
            setData(childList);
        } else {
            // With no child list, the copy is appended to the rows already held rather than
            // replacing them.
            this.messages.add(vo);
            notifyDataSetChanged();
        }
    }

    public void addData(List<HosBbsPostReplyVo> messages) {
        this.messages.addAll(messages);
        this.notifyDataSetChanged();
    }

    public void addDataReply(HosBbsPostReplyVo hosBbsPostReplyVo ){
		messages.add(hosBbsPostReplyVo);
		this.notifyDataSetChanged();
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_community_post_item, null);
            holder.view = convertView.findViewById(R.id.community_post_item_rl);
            holder.image = (ImageView) convertView.findViewById(R.id.community_post_item_head_iv);
            holder.content = (TextView) convertView.findViewById(R.id.community_post_item_content_tv);
            holder.time = (TextView) convertView.findViewById(R.id.community_post_item_time_tv);
            holder.count = (TextView) convertView.findViewById(R.id.community_post_item_more_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        HosBbsPostReplyVo bbsPostReplyVo = messages.get(position);

		// Name and content are inserted into the HTML as they are, so any markup they contain is
		// interpreted; the content part is wrapped in a #333333 font tag.
		Spanned spanned = Html.fromHtml(bbsPostReplyVo.getReplyUserName()
                + ":&nbsp;&nbsp<font color=#333333>" + bbsPostReplyVo.getReplyContent()+"</font>");
		holder.content.setText(spanned);

        try {
            holder.time.setText(DateUtil.friendlyFormat(bbsPostReplyVo.getReplyTime()));
        }catch (ParseException e) {
            holder.time.setText("");
            e.printStackTrace();
        }
        // cont is the size of the reply's child list. Three children show "3", while a null or
        // empty list hides the count view.
        int cont = 0;
        if(bbsPostReplyVo.getReplyList()!=null){
            cont = bbsPostReplyVo.getReplyList().size();
        }
        if (cont == 0) {
            holder.count.setVisibility(View.GONE);
		} else {
			holder.count.setText(cont + "");
			holder.count.setVisibility(View.VISIBLE);
		}
		// Both branches set a background, so a recycled row never keeps the white parent colour.
		if (isReply && position == 0) {
			holder.view.setBackgroundResource(R.color.whites);
		} else {
			holder.view.setBackgroundColor(activity.getResources().getColor(R.color.app_background_f9));
		}

        BitmapMgr.loadSmallBitmap(holder.image,bbsPostReplyVo.getReplyUserFaceUrl(),0);

        return convertView;
    }

	class Holder {
		public TextView time;
		public TextView count;
		public TextView content;
		public ImageView image;
		public View view;

    }
}
