/*
 * Lists PatTestTable questionnaires, each row showing a title, an edit icon and a line telling
 * when it was last answered. Clicks go to the AdapterInterfaceWithType passed in, together with
 * the row position and a type code: 1 for the edit icon and 2 for the last-answer text. changeBean
 * copies a new answer time onto the matching row and redraws. A row that gains a time that way
 * also gets a clickable last-answer text.
 */
package com.pellevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.pellevo.appNet.parameters.in.PatTestTable;
import com.pellevo.utile.DateUtil;

/**
 * Describe: 填写问卷
 */

public class HealthQuestionAdapter extends AdapterBase<PatTestTable> {
    private Context context;
    private AdapterInterfaceWithType adapterInterface;

    public HealthQuestionAdapter(Context context, AdapterInterfaceWithType adapterInterface) {
        this.context = context;
        this.adapterInterface = adapterInterface;
    }

    /**
     * Compares test ids as strings, so two null ids match because both become "null". Only the
     * first match is updated, and the list is redrawn even when nothing matched.
     */
    public void changeBean(PatTestTable patTestTable){
        for(int i=0;i<mList.size();i++){
            PatTestTable bean = mList.get(i);
            if((""+bean.getTestId()).equals(""+patTestTable.getTestId())){
                bean.setLastAnswerTime(patTestTable.getLastAnswerTime());
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected View getExView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder ;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.question_listview_item,null);
            viewHolder.question_title_tv = (TextView) convertView.findViewById(R.id.question_title_tv);
            viewHolder.question_see_last_tv = (TextView) convertView.findViewById(R.id.question_see_last_tv);
            viewHolder.question_edit_iv = (ImageView) convertView.findViewById(R.id.question_edit_iv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PatTestTable bean = mList.get(i);
        viewHolder.question_title_tv.setText(bean.getTestTitle());
        // A null time means the questionnaire was never answered, so the row shows the no-answer
        // string and its listener is cleared. Clearing it stops a recycled row from keeping the
        // type-2 click of an answered one.
        if(bean.getLastAnswerTime()!=null){
            viewHolder.question_see_last_tv.setText(context.getResources().getString(R.string.health_question_see_last_have_answer)+ DateUtil.getTimeYMD(bean.getLastAnswerTime()));
            viewHolder.question_see_last_tv.setTextColor(context.getResources().getColor(R.color.green_commend));
            viewHolder.question_see_last_tv.setOnClickListener(new OnClick(i,2));
        }else{
            viewHolder.question_see_last_tv.setText(R.string.health_question_see_last_no_answer);
            viewHolder.question_see_last_tv.setTextColor(context.getResources().getColor(R.color.back_9));
            viewHolder.question_see_last_tv.setOnClickListener(null);
        }
        // The edit icon reports type 1 whether or not the questionnaire was answered.
        viewHolder.question_edit_iv.setOnClickListener(new OnClick(i,1));
        return convertView;
    }

    @Override
    protected void onReachBottom() {

    }
    /**
     * Holds the position and type fixed at bind time; a new instance is created on every bind, so
     * a recycled row reports its current position.
     */
    class OnClick implements View.OnClickListener{
        private int index;
        private int type;

        public OnClick(int index,int type) {
            this.index = index;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            adapterInterface.OnClick(index,type);
        }
    }
    class ViewHolder{
        TextView question_title_tv;
        ImageView question_edit_iv;
        TextView question_see_last_tv;
    }
}
