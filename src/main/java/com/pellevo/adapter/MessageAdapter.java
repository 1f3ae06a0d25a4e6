/*
 * Shows TestMessageBean items as rows of an image, a title and content, read directly from the
 * bean's fields. The hot marker depends only on the position and the isHotShow flag, never on the
 * item. It can appear on the first row alone, and only when isHotShow is false, which is the value
 * the one-argument constructor leaves.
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
import com.pellevo.bean.TestMessageBean;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {
    private ArrayList<TestMessageBean> messages = new ArrayList<TestMessageBean>();
    private Activity activity;
    /**
     * When true, every row hides the hot marker; when false, only row 0 shows it.
     */
    private boolean isHotShow = false;

    public MessageAdapter(Activity activity) {
        this.activity = activity;
    }

    public MessageAdapter(Activity activity, boolean isHotShow) {
        this.activity = activity;
        this.isHotShow = isHotShow;
    }

    public void setData(ArrayList<TestMessageBean> messages) {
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
        Holder2 holder;
        if (convertView == null) {
            holder = new Holder2();
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_massage_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.message_item_iv);
            holder.hot = (ImageView) convertView.findViewById(R.id.message_hot_iv);
            holder.title = (TextView) convertView.findViewById(R.id.message_title_tv);
            holder.content = (TextView) convertView.findViewById(R.id.message_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder2) convertView.getTag();
        }
        TestMessageBean bean = messages.get(position);
        // With isHotShow false, position 0 gives VISIBLE and position 1 gives GONE; with it true,
        // every row gives GONE. The GONE branch also clears the marker from a recycled view that
        // was used for the first row.
        if (position == 0 && !isHotShow) {
            holder.hot.setVisibility(View.VISIBLE);
        } else {
            holder.hot.setVisibility(View.GONE);
        }
        holder.title.setText(bean.title);
        holder.content.setText(bean.content);
        BitmapMgr.loadSmallBitmap(holder.image, bean.image, 0);
        return convertView;
    }

    class Holder2 {
        public ImageView image;
        public ImageView hot;
        public TextView title;
        public TextView content;
    }
}
