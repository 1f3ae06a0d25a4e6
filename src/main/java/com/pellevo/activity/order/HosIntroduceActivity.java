/*
 * Shows a hospital's introduction from the HospitalListResult passed as the intent's "bean" extra.
 * onCreate closes the screen when the intent or bean is missing. Otherwise findView loads the
 * picture and fills in the name, address, level, phone and description.
 */
package com.pellevo.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.parameters.in.HospitalListResult;

public class HosIntroduceActivity extends ActionBarCommonrTitle {

    private HospitalListResult bean;

    private TextView hos_name_tv;
    private TextView hos_level_tv;
    private TextView hos_add_tv;
    private TextView hos_phone_tv;
    private TextView hos_introduce_tv;
    private ImageView hos_headview_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_introduce);

        Intent it = getIntent();
        if (it == null) {
            finish();
        } else {
            bean = (HospitalListResult) it.getSerializableExtra("bean");
            if (bean == null) {
                finish();
            } else {
                showBack();
                setActionTtitle(R.string.hos_introduce_text);

                findView();
            }
        }
    }

    private void findView() {
        hos_name_tv = (TextView) findViewById(R.id.hos_name_tv);
        hos_level_tv = (TextView) findViewById(R.id.hos_level_tv);
        hos_add_tv = (TextView) findViewById(R.id.hos_add_tv);
        hos_phone_tv = (TextView) findViewById(R.id.hos_phone_tv);
        hos_introduce_tv = (TextView) findViewById(R.id.hos_introduce_tv);
        hos_headview_iv = (ImageView) findViewById(R.id.hos_headview_iv);

        // The hospital_banner__null drawable is the placeholder given to BitmapMgr for the
        // hospital picture.
        BitmapMgr.loadSmallBitmap(hos_headview_iv, bean.getYytp(),
                R.drawable.hospital_banner__null);

        hos_name_tv.setText(bean.getYymc());
        hos_add_tv.setText(bean.getYydz());
        hos_level_tv.setText(bean.getYydjmc());
        hos_phone_tv.setText(bean.getGkdh());
        // The description is parsed as HTML, so its markup shows as styled text instead of raw
        // tags.
        Spanned yyms = Html.fromHtml(bean.getYyms());
        hos_introduce_tv.setText(yyms);

    }

}
