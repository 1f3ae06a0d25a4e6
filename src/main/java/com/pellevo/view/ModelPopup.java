/*
 * Inflates the photo menu layout into a full-width popup and wires its three entries to this
 * class. Any click closes the popup first, then calls the matching method of the OnDialogListener
 * passed to the constructor.
 */
package com.pellevo.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.mellezo.ddyshz.R;

/**
 * 底部弹出的选择框：拍照 / 从相册选择 / 取消。每项调用监听的一个方法后关闭。
 */
public class ModelPopup extends PopupWindow implements View.OnClickListener {

	private OnDialogListener listener;

	/**
	 * @param isShowMd unused (the same flag as RecordPopup's)
	 */
	public ModelPopup(Context context, OnDialogListener dialogListener, boolean isShowMd) {
		super(context);
		this.listener = dialogListener;
		View popView = LayoutInflater.from(context).inflate(R.layout.dialog_model_popup, null);
		setContentView(popView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popView.findViewById(R.id.model_take_photo_tv).setOnClickListener(this);
		popView.findViewById(R.id.model_choose_photo_tv).setOnClickListener(this);
		popView.findViewById(R.id.model_cancel_tv).setOnClickListener(this);
		// The popup is focusable and outside-touchable with a background set, so a touch outside
		// it or the back key closes it without calling the listener.
		setFocusable(true);
		setOutsideTouchable(true);
		// A translucent dark fill behind the entries.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

	@Override
	public void onClick(View v) {
		// Dismissed before the callback runs, so the popup is already closed whatever the listener
		// then does.
		dismiss();
		switch (v.getId()) {
		case R.id.model_take_photo_tv:
			// listener is used with no null check, so the constructor's dialogListener must not be
			// null.
			listener.onTakePhoto();
			break;
		case R.id.model_choose_photo_tv:
			listener.onChoosePhoto();
			break;
		case R.id.model_cancel_tv:
			listener.onCancel();
			break;
		}
	}

	public interface OnDialogListener {
		void onChoosePhoto();

		void onTakePhoto();

		void onCancel();
	}
}
