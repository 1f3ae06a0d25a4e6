/*
 * Shows followed doctors, each a DoctorVo whose first YyghYyysVoV2 entry supplies the name, title,
 * hospital, department, photo and status. setData drops doctors that have no such entries and puts
 * status "1" doctors ahead of the rest before calling setList. In getExView, a status "1" row
 * shows the chat and order bar and gets OnClick handlers. OnClick routes each click by view id to
 * an ActivityUtile call; rows with any other status show a not-added label instead.
 */
package com.pellevo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.appNet.parameters.in.DocInfo;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.utile.ActivityUtile;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:我关注的医生
 */
public class MyDocAdapter extends AdapterBase<DoctorVo> {
    private Activity activity;

    public MyDocAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null or empty list returns without calling setList, so the rows already shown stay as they
     * were.
     */
    public void setData(List<DoctorVo> messages) {
        if (messages == null || messages.size() == 0) {
            return;
        }

        // Walks backward so that removing index i does not shift entries still to be checked; this
        // edits the caller's list. For example, A with two entries, B with an empty list and C
        // with null leave only A.
        for (int i = messages.size() - 1; i >= 0; i--) {
            List<YyghYyysVoV2> list = messages.get(i).getYyysList();
            if (list == null || list.size() == 0) {
                messages.remove(i);
            }
        }

        // Two buckets keep each group's original order; for example, statuses 0, 1, 0, 1 for A, B,
        // C, D give B, D, A, C. A null status goes to the second group.
        List<DoctorVo> consentList = new ArrayList<>();
        List<DoctorVo> considerList = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            DoctorVo doctorVo = messages.get(i);
            if ("1".equals(doctorVo.getYyysList().get(0).getDocPatStatus())) {
                consentList.add(doctorVo);
            } else {
                considerList.add(doctorVo);
            }
        }
        consentList.addAll(considerList);
        setList(consentList);
        notifyDataSetChanged();
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.mydoctor_item_change, null);
            holder.image = (ImageView) convertView.findViewById(R.id.doctor_photo);
            /**医生姓名*/
            holder.name = (TextView) convertView.findViewById(R.id.doctorname_te_tv);
            /**医生标签*/
            holder.tag = (TextView) convertView.findViewById(R.id.mlzy_tv);
            /**职位名*/
            holder.msg = (TextView) convertView.findViewById(R.id.professional_tv);
            holder.professional1_tv = (TextView) convertView.findViewById(R.id.professional1_tv);
            holder.notAdd = (TextView) convertView.findViewById(R.id.doc_item_not_add_tv);
            holder.view = convertView.findViewById(R.id.add_chat_lin);
            holder.hospital_name_tv = (TextView) convertView.findViewById(R.id.hospital_name_tv);
            holder.deptname_name_tv = (TextView) convertView.findViewById(R.id.deptname_name_tv);
            holder.send_msg_tv = (TextView) convertView.findViewById(R.id.send_msg_tv);
            holder.order_tv = (TextView) convertView.findViewById(R.id.order_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Relies on each doctor having at least one entry and a non-null DocInfo. The entry is
        // given the DocInfo's did on every bind, so the object handed to OnClick carries it.
        YyghYyysVoV2 bean = mList.get(position).getYyysList().get(0);
        DocInfo doc = mList.get(position).getDocInfo();
        bean.setDid(doc.getDid());
        holder.name.setText(bean.getYsxm());
        holder.msg.setText(bean.getYszc());
        holder.professional1_tv.setText(bean.getYsxl());
        holder.hospital_name_tv.setText(bean.getYymc());
        holder.deptname_name_tv.setText(bean.getKsmc());
        BitmapMgr.loadSmallBitmap(holder.image, bean.getYstp(), 0);
        // A status other than "1" shows the not-added label and hides the chat and order bar.
        // Status "1" shows the bar and attaches handlers to its buttons.
        if (!"1".equals(bean.getDocPatStatus())) {
            holder.notAdd.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.GONE);
        } else {
            holder.notAdd.setVisibility(View.GONE);
            holder.view.setVisibility(View.VISIBLE);

            // New listeners are bound to this row's entry on each bind, replacing those of a
            // recycled row. pf_lin is looked up on every bind because Holder does not hold it.
            holder.send_msg_tv.setOnClickListener(new OnClick(bean));
            holder.order_tv.setOnClickListener(new OnClick(bean));
            convertView.findViewById(R.id.pf_lin).setOnClickListener(new OnClick(bean));
        }
        return convertView;
    }

    @Override
    protected void onReachBottom() {
    }

    class Holder {
        public ImageView image;
        public TextView name;
        public TextView msg;
        public TextView professional1_tv;
        public TextView tag;
        public TextView notAdd;
        public LinearLayout add_chat_lin;
        public View view;
        public TextView hospital_name_tv;
        public TextView deptname_name_tv;
        public TextView send_msg_tv;
        public TextView order_tv;
    }

    class OnClick implements View.OnClickListener {
        private YyghYyysVoV2 doc;

        public OnClick(YyghYyysVoV2 doc) {
            this.doc = doc;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pf_lin:
                    ActivityUtile.patientFriends(doc, activity);
                    break;
                case R.id.send_msg_tv:
                    ActivityUtile.DocChat(doc, activity);
                    break;
                case R.id.order_tv:
                    ActivityUtile.docScheme(doc, activity);
                    break;
            }
        }
    }

}
