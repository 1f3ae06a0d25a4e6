/*
 * Builds a grid of four rows of three buttons in code from KEYS, tags each button with its key
 * string, and sends every click to the listener set by init. The key with the empty string is
 * labelled with the next-step text.
 */
package com.pellevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.mellezo.ddyshz.R;

/**
 * 数字键盘：1-9、"."、0 和 "下一步"。数字和 "." 回调 onPress(key, false)，
 * "下一步" 回调 onPress("", true)。
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {

	/**
	 * Keys fill rows left to right, three per row, so the last row is ".", "0" and the empty key
	 * that stands for next.
	 */
	private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", ""};
	private OnPressListener onPressListener;

	public KeyboardView(Context context) {
		this(context, null);
	}

	public KeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout row = null;
		for (int i = 0; i < KEYS.length; i++) {
			// A new row starts at every third key, so indexes 0, 3, 6 and 9 open the four rows.
			if (i % 3 == 0) {
				row = new LinearLayout(context);
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			Button key = new Button(context);
			key.setGravity(Gravity.CENTER);
			key.setTag(KEYS[i]);
			if (KEYS[i].length() == 0) {
				key.setText(R.string.key_board_next);
			} else {
				key.setText(KEYS[i]);
			}
			key.setOnClickListener(this);
			// Width 0 with weight 1 splits each row evenly among its three buttons.
			row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void init(OnPressListener onPressListener) {
		this.onPressListener = onPressListener;
	}

	@Override
	public void onClick(View v) {
		if (onPressListener != null) {
			// The tag set in the constructor carries the key, and an empty tag is what tells the
			// next key apart.
			String key = (String) v.getTag();
			onPressListener.onPress(key, key.length() == 0);
		}
	}

	public interface OnPressListener {
		/**
		 * @param number 按下的键 ("0"-"9" 或 ".")，"下一步" 为 ""
		 * @param next 是否为 "下一步"
		 */
		void onPress(String number, boolean next);
	}
}
