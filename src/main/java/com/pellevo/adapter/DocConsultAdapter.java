/*
 * Shows a list of consults, each with patient name, reply count, a friendly-formatted consult
 * time, content, an optional image and the patient avatar. changeBean and deleteBean patch the
 * inherited mList in place by matching consultId as text, then refresh through
 * notifyDataSetChanged. changeBean updates the reply count of a matching item or inserts the item
 * at the top when nothing matches. Rows reuse a ViewHolder kept in the view tag.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.utile.DateUtil;

import java.text.ParseException;

public class DocConsultAdapter extends AdapterBase<UserConsultForm> {

    private Context context;

    public DocConsultAdapter(Context context) {
        this.context = context;
    }

    /**
     * 更改消息列表中的某一项
     */
    public void changeBean(UserConsultForm bean) {
        // isChange records whether any stored item matched. Because of the break, only the first
        // match is updated.
        boolean isChange = false;
        for (int index = 0; index < mList.size(); index++) {
            UserConsultForm _bean = mList.get(index);
            // Ids are compared after prefixing "", so they compare by their text: an id 42 matches
            // "42", and two null ids both become "null" and match.
            if (("" + _bean.getConsultId()).equals(("" + bean.getConsultId()))) {
                // 更改消息
                _bean.setReplyCount(bean.getReplyCount());
                isChange = true;
                break;
            }
        }

        // 如果 没有更改 表示 是新增加的消息
        if (!isChange) {
            // Index 0 puts the unmatched item at the top of the list.
            mList.add(0, bean);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除消息列表中的某一项
     */
    public void deleteBean(UserConsultForm bean) {
        // An empty list returns at once, without notifying the view.
        if (mList.size() == 0) {
            return;
        }
        for (int index = 0; index < mList.size(); index++) {
            UserConsultForm _bean = mList.get(index);
            // Removes only the first match. When nothing matches, the list is left as it was but
            // the view is still notified.
            if (("" + _bean.getConsultId()).equals(("" + bean.getConsultId()))) {
                // 删除消息
                mList.remove(index);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.docconsult_listview_item, null);
            viewHolder.sicker_img = (ImageView) convertView.findViewById(R.id.sicker_img);
            viewHolder.sicker_sex_iv = (ImageView) convertView.findViewById(R.id.sicker_sex_iv);
            viewHolder.consult_listview_img = (ImageView) convertView.findViewById(R.id.consult_listview_img);
            viewHolder.sicker_name = (TextView) convertView.findViewById(R.id.sicker_name);
            viewHolder.sicker_old = (TextView) convertView.findViewById(R.id.sicker_old);
            viewHolder.message_num = (TextView) convertView.findViewById(R.id.message_num);
            viewHolder.message_date = (TextView) convertView.findViewById(R.id.message_date);
            viewHolder.suggest = (TextView) convertView.findViewById(R.id.suggest);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UserConsultForm bean = mList.get(position);
        String imagePath = bean.getConsultImg();
        // Visibility is set in both branches so a recycled row does not keep the image state of an
        // earlier item.
        if (!TextUtils.isEmpty(imagePath)) {
            BitmapMgr.loadSmallBitmap(viewHolder.consult_listview_img, imagePath, R.drawable.pictures_no);
            viewHolder.consult_listview_img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.consult_listview_img.setVisibility(View.GONE);

        }
        viewHolder.sicker_name.setText(bean.getPatName());

        // Prefixing "" makes the argument a String, so setText shows the count as text whatever
        // type it has.
        viewHolder.message_num.setText("" + bean.getReplyCount());
        try {
            // A consult time that fails to parse is logged and the date is left blank.
            viewHolder.message_date.setText(DateUtil.friendlyFormat(bean.getConsultTime()));
        } catch (ParseException e) {
            viewHolder.message_date.setText("");
            e.printStackTrace();
        }
        viewHolder.suggest.setText(bean.getConsultContent());
        // 病人头像
        BitmapMgr.loadSmallBitmap(viewHolder.sicker_img, bean.getPatFaceUrl(), 0);

        return convertView;
    }

    class ViewHolder {
        ImageView sicker_img;
        ImageView sicker_sex_iv;
        ImageView consult_listview_img;
        TextView sicker_name;
        TextView sicker_old;
        TextView message_num;
        TextView message_date;
        TextView suggest;
    }

    @Override
    protected void onReachBottom() {

    }
}
