/*
 * Shows HosNewsVo news items as rows with a cover image, a title, a hot marker, and content text
 * passed through HtmlRegexpUtil.filterHtml. setData replaces the list, and appendData adds to
 * whatever list object setData last stored. The type given to the constructor controls the hot
 * marker: when type is 0 the marker is never shown.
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
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.utile.HtmlRegexpUtil;
import com.pellevo.view.HalfTextView;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends BaseAdapter {
    public List<HosNewsVo> messages = new ArrayList<HosNewsVo>();
    private Activity activity;
    private int type;

    public InformationAdapter(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void setData(List<HosNewsVo> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void appendData(List<HosNewsVo> messages) {
        // Adds into the stored list object, so a list that a caller passed to setData grows as
        // well. The field starts as a new ArrayList, so appending before any setData also works.
        this.messages.addAll(messages);
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_news_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.message_item_iv);
            holder.hot = (ImageView) convertView.findViewById(R.id.message_hot_iv);
            holder.title = (TextView) convertView.findViewById(R.id.message_title_tv);
            holder.content = (HalfTextView) convertView.findViewById(R.id.message_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        HosNewsVo bean = messages.get(position);
        // The marker appears only when isHot is exactly "Y" and type is not 0; for example, "Y"
        // with type 0 gives GONE. getIsHot must not return null, since equals is called on it.
        if (bean.getIsHot().equals("Y") && type != 0) {
            holder.hot.setVisibility(View.VISIBLE);
        } else {
            holder.hot.setVisibility(View.GONE);
        }
        holder.title.setText(bean.getNewsTitle());
        holder.content.setText(HtmlRegexpUtil.filterHtml(bean.getNewsContent()));
        BitmapMgr.loadSmallBitmap(holder.image, bean.getNewsCoverImg(), 0);
        return convertView;
    }

    class Holder {
        public ImageView image;
        public ImageView hot;
        public TextView title;
        public HalfTextView content;
    }
}
