/*
 * Binds YyghYyks records to rows of the list_emphasis_office_item layout, with one row per record.
 * setData swaps in the caller's list and redraws, and getCount and getView then read that same
 * list. Rows are recycled: a new row gets a Holder stored in its tag, and a reused row takes that
 * Holder back. Because of this, each bind has to set every text again, along with the label's
 * visibility.
 */
package com.pellevo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.YyghYyks;

import java.util.ArrayList;
import java.util.List;

public class EmphasisOfficeAdapter extends BaseAdapter {
    /**
     * Starts as an empty list, so getCount is 0 until setData runs.
     */
    public List<YyghYyks> messages = new ArrayList<YyghYyks>();
    private Activity activity;

    public EmphasisOfficeAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the list by reference rather than copying it; passing null would make getCount throw.
     */
    public void setData(List<YyghYyks> messages) {
        this.messages = messages;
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_emphasis_office_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.emphasis_item_iv);
            holder.name = (TextView) convertView.findViewById(R.id.emphasis_name_tv);
            holder.tag = (TextView) convertView.findViewById(R.id.emphasis_tag_btn);
            holder.tle = (TextView) convertView.findViewById(R.id.emphasis_tle_tv);
            holder.content = (TextView) convertView.findViewById(R.id.emphasis_content_tv);
            // The else branch casts this tag back, so any recycled view given to getView must have
            // been built here.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        YyghYyks bean = messages.get(position);
        String tag = bean.getTsksmc();
        // A null or empty label is hidden with INVISIBLE, so it keeps its space in the row.
        // Visibility is set in both branches so a recycled row does not keep an earlier record's
        // label.
        if (TextUtils.isEmpty(tag)) {
            holder.tag.setVisibility(View.INVISIBLE);
        } else {
            holder.tag.setText(tag);
            holder.tag.setVisibility(View.VISIBLE);
        }
        holder.tle.setText(bean.getYymc());
        holder.content.setText(bean.getKsms());
        holder.name.setText(bean.getKsmc());
        BitmapMgr.loadSmallBitmap(holder.image, bean.getKstp(), R.drawable.default_show_image);
        return convertView;
    }

    class Holder {
        public ImageView image;
        public TextView tag;
        public TextView tle;
        public TextView name;
        public TextView content;
    }
}
