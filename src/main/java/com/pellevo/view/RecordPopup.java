/*
 * Full-width popup built from dialog_add_record, whose six rows each call one
 * OnRecordDialogListener method; the popup then closes itself.
 */
package com.pellevo.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.mellezo.ddyshz.R;

public class RecordPopup extends PopupWindow implements View.OnClickListener{
	private View mPopView;
	/**
	 * Every row click calls this without a null check, so it must be non-null.
	 */
	private OnRecordDialogListener listener;
	public RecordPopup(Context context,OnRecordDialogListener recordDialogListener,boolean isShowMd){	
		super(context);
	
		this.listener = recordDialogListener;
		
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		mPopView = inflater.inflate(R.layout.dialog_add_record, null);
		setContentView(mPopView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		mPopView.findViewById(R.id.record_visit_image_ll).setOnClickListener(this);
		mPopView.findViewById(R.id.record_test_image_ll).setOnClickListener(this);
		mPopView.findViewById(R.id.record_recipe_image_ll).setOnClickListener(this);
		mPopView.findViewById(R.id.record_treat_image_ll).setOnClickListener(this);
		mPopView.findViewById(R.id.record_state_image_ll).setOnClickListener(this);
		mPopView.findViewById(R.id.record_back_image_ll).setOnClickListener(this);
		
		// With focus, outside touches enabled and a background drawable set, a touch outside the
		// window or the back key dismisses the popup.
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.PopupAnimation);
		// Semi-transparent black fill behind the popup content.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.record_visit_image_ll:
			listener.onVisit();
			break;
		case R.id.record_test_image_ll:
			listener.onTest();
			break;
		case R.id.record_recipe_image_ll:
			listener.onRecipe();
			break;
		case R.id.record_treat_image_ll:
			listener.onTreat();
			break;
		case R.id.record_state_image_ll:
			listener.onState();
			break;
		case R.id.record_back_image_ll:
			listener.onRecordBack();
			break;
		}
		// Runs after every click, including an id not listed, so each choice closes the popup once
		// its callback returns.
		dismiss();
	}

	public interface OnRecordDialogListener {
		void onVisit();

		void onTest();

		void onRecipe();

		void onTreat();

		void onState();

		void onRecordBack();
	}
}
