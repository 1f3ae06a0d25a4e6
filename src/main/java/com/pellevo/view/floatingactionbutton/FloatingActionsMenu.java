/*
 * A vertical, right-aligned layout whose inflated children are the menu items. onFinishInflate
 * hides them and appends a square main button whose clicks switch between expand and collapse.
 * Both methods show or hide every child except the main button, change its glyph and tell the
 * listener. Each does nothing when the menu is already in that state.
 */
package com.pellevo.view.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

/**
 * 展开式浮动按钮菜单：布局里的子视图为菜单项 (收起时隐藏)，
 * 末尾自动加一个主按钮，点击展开 / 收起。
 */
public class FloatingActionsMenu extends LinearLayout {

	private boolean expanded;
	private TextView mainButton;
	private OnFloatingActionsMenuUpdateListener listener;

	public FloatingActionsMenu(Context context) {
		this(context, null);
	}

	public FloatingActionsMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.RIGHT);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// This runs before mainButton is added, so only the items from the layout are hidden.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(View.GONE);
		}
		mainButton = new TextView(getContext());
		mainButton.setText("+");
		mainButton.setTextSize(28);
		mainButton.setTextColor(0xffffffff);
		mainButton.setGravity(Gravity.CENTER);
		mainButton.setBackgroundResource(R.drawable.fab_bg);
		// 56 dp in pixels, for example 112 px at density 2, used for both sides.
		int size = (int) (56 * getResources().getDisplayMetrics().density);
		// Added last, so the button sits below the items in this vertical layout.
		addView(mainButton, new LayoutParams(size, size));
		mainButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (expanded) {
					collapse();
				} else {
					expand();
				}
			}
		});
	}

	public void expand() {
		if (!expanded) {
			expanded = true;
			// expand and collapse need onFinishInflate to have run, since mainButton is null
			// before it.
			setItemsVisibility(View.VISIBLE);
			mainButton.setText("×");
			if (listener != null) {
				listener.onMenuExpanded();
			}
		}
	}

	public void collapse() {
		if (expanded) {
			expanded = false;
			setItemsVisibility(View.GONE);
			mainButton.setText("+");
			if (listener != null) {
				listener.onMenuCollapsed();
			}
		}
	}

	private void setItemsVisibility(int visibility) {
		for (int i = 0; i < getChildCount(); i++) {
			// Compared by identity, so the main button stays visible in both states while every
			// other child, including any added later, follows the menu.
			if (getChildAt(i) != mainButton) {
				getChildAt(i).setVisibility(visibility);
			}
		}
	}

	public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
		this.listener = listener;
	}

	public interface OnFloatingActionsMenuUpdateListener {
		void onMenuExpanded();

		void onMenuCollapsed();
	}
}
