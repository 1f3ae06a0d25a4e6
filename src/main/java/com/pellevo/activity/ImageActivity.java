/*
 * Shows one full image in a zoomable view. A non-empty sdPath extra is decoded from local storage;
 * otherwise the url extra is loaded through BitmapMgr with a default placeholder drawable.
 */
package com.pellevo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.piicmgr.ImageUtils;
import com.pellevo.view.ZoomBitmapView;

public class ImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        
        Intent it=getIntent();
        if(it==null){
        	finish();
        }else{
        	ZoomBitmapView iv=(ZoomBitmapView) findViewById(R.id.image_iv);
        	String url=it.getStringExtra("url");
        	String sdPath=it.getStringExtra("sdPath");
        	if(!TextUtils.isEmpty(sdPath)){
        		iv.setImageBitmap(ImageUtils.getBitBitmap(sdPath));
        	}else{
        		// Only the remote path attaches the extra test ImageView to the zoom view before
        		// loading.
        		ImageView testIv=(ImageView) findViewById(R.id.test);
        		iv.setTestView(testIv);
        		BitmapMgr.loadBigBitmap(iv, url,R.drawable.default_show_image);
        	}
        	
        }
    }
}
