/*
 * Image button that slides below its parent's bottom edge and back with a 200 ms animation.
 */
package com.pellevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;

/**
 * 浮动按钮：列表向上滑动时移出屏幕底部，向下滑动时移回
 */
public class FloatingActionButton extends ImageButton {

	private boolean hidden;

	public FloatingActionButton(Context context) {
		super(context);
	}

	public FloatingActionButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * true moves the button below the bottom edge, false brings it back.
	 */
	public void hide(boolean hide) {
		// Repeated calls with the same value do nothing, so a scroll listener can call this on
		// every event.
		if (hidden == hide) {
			return;
		}
		hidden = hide;
		int margin = 0;
		if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			margin = ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
		}
		// For example, a height of 56 plus a bottom margin of 16 moves it down 72 pixels.
		animate().translationY(hide ? getHeight() + margin : 0).setDuration(200);
	}
}
