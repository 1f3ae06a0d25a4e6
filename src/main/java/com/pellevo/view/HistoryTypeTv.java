/*
 * Inflates case_type_item into this LinearLayout and shows a label from a string resource with a
 * count beside it. selectTrue turns both texts green and shows the underline, or turns them grey
 * and hides it.
 */
package com.pellevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

public class HistoryTypeTv extends LinearLayout {

    private TextView nameTv;

    private TextView numberTv;

    private View type_name_line;

    public HistoryTypeTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HistoryTypeTv(Context context) {
        super(context);
        init(context);
    }

    public void setData(int name,String number){
        // name is a string resource id, and each call leaves the item unselected.
        nameTv.setText(name);
        numberTv.setText(number);
        selectTrue(false);
    }

    public void selectTrue(boolean isSelect){
        if(isSelect){
            nameTv.setTextColor(0xFF3EAF40);
            numberTv.setTextColor(0xFF3EAF40);
            type_name_line.setVisibility(View.VISIBLE);
        }else{
            nameTv.setTextColor(0xFF333333);
            numberTv.setTextColor(0xFF333333);
            // INVISIBLE rather than GONE keeps the underline's space, so toggling selection does
            // not change the item's height.
            type_name_line.setVisibility(View.INVISIBLE);
        }

    }
    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.case_type_item, this);
        nameTv = (TextView) findViewById(R.id.type_name_tv);
        numberTv = (TextView) findViewById(R.id.type_number_tv);
        type_name_line=findViewById(R.id.type_name_line);
    }
}
