/*
 * Shows GhArticle items as rows with a title, a time and a view count, using the list and row
 * hooks of AdapterBase. Rows are recycled through a ViewHolder stored in each view's tag, and
 * onReachBottom does nothing here.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.GhArticle;

/**
 * Describe: 文章列表
 */
public class EssayAdapter extends AdapterBase<GhArticle> {
    private Context context;

    public EssayAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View getExView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing the parent with false gives the row the parent's layout params without
            // attaching it.
            convertView = LayoutInflater.from(context).inflate(R.layout.essay_listview_item, viewGroup, false);
            viewHolder.essay_name_tv = (TextView) convertView.findViewById(R.id.essay_name_tv);
            viewHolder.essay_date_tv = (TextView) convertView.findViewById(R.id.essay_date_tv);
            viewHolder.look_times_tv = (TextView) convertView.findViewById(R.id.look_times_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.essay_name_tv.setText(mList.get(i).getGhArticleTitle());
        viewHolder.essay_date_tv.setText(mList.get(i).getGhArticleTime());
        // The count is joined to the doc_essay_times string with no space, so a count of 12 gives
        // "12" followed by that string.
        viewHolder.look_times_tv.setText(mList.get(i).getGhArticleCount() + context.getResources().getString(R.string.doc_essay_times));
        return convertView;
    }

    @Override
    protected void onReachBottom() {

    }

    class ViewHolder {
        TextView essay_name_tv;
        TextView essay_date_tv;
        TextView look_times_tv;
    }
}
