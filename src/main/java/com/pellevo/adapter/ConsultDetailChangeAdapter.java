/*
 * Shows a consult thread as a list in which position 0 is the opening question and every later
 * position is a reply. Each row inflates one layout that holds both a header block and a reply
 * block, caches their views in a ViewHolder stored as the view tag, and shows only the block that
 * fits the position, so a recycled row can serve either kind. Both branches pick the avatar view
 * into one local, which is loaded once at the end with a placeholder chosen from the item's sex.
 * Tapping the header image goes through OnClick, which casts the context to Activity.
 */
package com.pellevo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.UserConsultReplyForm;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;

import java.text.ParseException;

public class ConsultDetailChangeAdapter extends AdapterBase<UserConsultReplyForm> {

    /**
     * Inflates rows and reads the hint string. OnClick casts it to Activity, so it must be an
     * Activity whenever a header image can be tapped.
     */
    private Context context;

    public ConsultDetailChangeAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
	@Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up only when a row is first inflated, then reused through the tag.
        // Views for both blocks are cached because a recycled row may later be bound at position 0
        // or at a reply position.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.consult_detail_listview_item_change, null);
            viewHolder.viewHead = convertView.findViewById(R.id.consult_detail_headview_il);
            viewHolder.sourceHead = (ImageView) convertView.findViewById(R.id.source_head_iv);
            viewHolder.sourceName = (TextView) convertView.findViewById(R.id.source_name_tv);
            viewHolder.sourceNumber = (TextView) convertView.findViewById(R.id.source_number_tv);
            viewHolder.sourceHint = (TextView) convertView.findViewById(R.id.source_hint_tv);
            viewHolder.sourceTime = (TextView) convertView.findViewById(R.id.source_time_iv);
            viewHolder.sourceMsg = (TextView) convertView.findViewById(R.id.source_msg_tv);
            viewHolder.sourceImage = (ImageView) convertView.findViewById(R.id.source_image_iv);

            viewHolder.viewCount = convertView.findViewById(R.id.consult_detail_countview_il);
            convertView.setTag(viewHolder);

            viewHolder.replyDoce = (ImageView) convertView.findViewById(R.id.reply_doc_tab_iv);
            viewHolder.replyHead = (ImageView) convertView.findViewById(R.id.reply_head_iv);
            viewHolder.replyName = (TextView) convertView.findViewById(R.id.reply_name_tv);
            viewHolder.replyProfession = (TextView) convertView.findViewById(R.id.reply_profession_tv);
            viewHolder.replyTime = (TextView) convertView.findViewById(R.id.reply_time_tv);
            viewHolder.replyMsg = (TextView) convertView.findViewById(R.id.reply_msg_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reads the inherited mList directly, so position must be within its size.
        UserConsultReplyForm bean = mList.get(position);

        ImageView headIv;
        // Position 0 is the consult's opening post: the header block is shown and the reply block
        // is hidden, and every other position does the reverse.
        if (position == 0) {
            viewHolder.viewHead.setVisibility(View.VISIBLE);
            viewHolder.viewCount.setVisibility(View.GONE);
            // headIv points at the avatar of the block being shown, so the single image load after
            // both branches targets the visible view.
            headIv = viewHolder.sourceHead;
            viewHolder.sourceName.setText(bean.getReplyName());

            viewHolder.sourceNumber.setText(bean.getCount());
            // friendlyFormat can throw ParseException. In that case the error is logged, the time
            // is cleared and the row is still returned.
            try {
                viewHolder.sourceTime.setText(DateUtil.friendlyFormat(bean.getReplyTime()));
            } catch (ParseException e) {
                viewHolder.sourceTime.setText("");
                e.printStackTrace();
            }
            String msg = bean.getReplyContent();
            // Visibility is set in both branches because a recycled row may still carry the state
            // of the previous item.
            if (TextUtils.isEmpty(msg)) {
                viewHolder.sourceMsg.setVisibility(View.GONE);
            } else {
                viewHolder.sourceMsg.setVisibility(View.VISIBLE);
            }
            viewHolder.sourceMsg.setText(msg);

            String hint = context.getString(R.string.consult_detail_hit);
            // Html.fromHtml renders any markup held in the hint string resource, instead of
            // showing it as raw text.
            viewHolder.sourceHint.setText(Html.fromHtml(hint));
            // The image, with its click listener carrying this item's URI, is shown only when the
            // URI is non-empty. Otherwise the view is hidden, which also stops taps on it.
            if (!TextUtils.isEmpty(bean.getImageUri())) {
                viewHolder.sourceImage.setVisibility(View.VISIBLE);
                BitmapMgr.loadSmallBitmap(viewHolder.sourceImage, bean.getImageUri(), R.drawable.default_show_image);
                viewHolder.sourceImage.setOnClickListener(new OnClick(bean.getImageUri()));
            }else{
                viewHolder.sourceImage.setVisibility(View.GONE);
            }
        } else {
            viewHolder.viewHead.setVisibility(View.GONE);
            viewHolder.viewCount.setVisibility(View.VISIBLE);
            headIv = viewHolder.replyHead;
            viewHolder.replyName.setText(bean.getReplyName());
            viewHolder.replyMsg.setText(bean.getReplyContent());
            // Unlike the header time, the reply time goes through DateUtil.getTimeYMDHMS, which is
            // not wrapped in a ParseException catch.
            viewHolder.replyTime.setText(DateUtil.getTimeYMDHMS(bean.getReplyTime(), "null"));
            // 回复类型为"1"时显示医生标识及职称、科室
            String type = bean.getReplyType();
            // Badge, profession and name color are reset before the type check, so a row last used
            // for a type "1" reply does not keep them for another type.
            viewHolder.replyDoce.setVisibility(View.GONE);
            viewHolder.replyProfession.setVisibility(View.GONE);
            viewHolder.replyName.setTextColor(0xff818181);
            if ("1".equals(type)) {
                viewHolder.replyDoce.setVisibility(View.VISIBLE);
                viewHolder.replyName.setTextColor(0xff3496e1);
                // Joins the two fields with a bar: a title "A" and a department "B" give "A | B".
                String tag = bean.getDocTitle() + " | " + bean.getDocDeptName();
                viewHolder.replyProfession.setText(tag);
                viewHolder.replyProfession.setVisibility(View.VISIBLE);
            }
        }
        // Only a sex of exactly "男" gets default_head_pat as placeholder. Any other value, null
        // included, gets default_head_pat_women. The face URL is the same in every case.
        if(bean.getSex()!=null){
            if(bean.getSex().equals("男")){
                BitmapMgr.loadSmallBitmap(headIv, bean.getReplyFaceUrl(), R.drawable.default_head_pat);
            }else{
                BitmapMgr.loadSmallBitmap(headIv, bean.getReplyFaceUrl(), R.drawable.default_head_pat_women);

            }
        }else{
            BitmapMgr.loadSmallBitmap(headIv, bean.getReplyFaceUrl(), R.drawable.default_head_pat_women);

        }

        return convertView;
    }

    /**
     * The source-prefixed fields belong to the header block and the reply-prefixed fields belong
     * to the reply block. Both sets are filled on every inflate.
     */
    class ViewHolder {
        public View viewHead;
        public ImageView sourceHead;
        public TextView sourceName;
        public TextView sourceNumber;
        public TextView sourceHint;
        public TextView sourceTime;
        public TextView sourceMsg;
        public ImageView sourceImage;

        public View viewCount;
        public ImageView replyDoce;
        public ImageView replyHead;
        public TextView replyName;
        public TextView replyProfession;
        public TextView replyTime;
        public TextView replyMsg;
    }

    /**
     * Each instance carries one image URL. It acts only when the clicked view's id is
     * source_image_iv, and it opens the image screen with that URL and an empty second string.
     */
    class OnClick implements View.OnClickListener {
        private String urlImage;

        public OnClick(String urlImage) {
            this.urlImage = urlImage;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.source_image_iv:
                    ActivityUtile.imageActivity((Activity) context, urlImage, "");
                    break;
            }
        }
    }

    @Override
    protected void onReachBottom() {

    }
}
