package com.pellevo.action;

import android.view.View;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

/**
 * 带左右按钮的标题栏 ActionBar：使用 R.layout.action_bar 的第二行 (title_two_rl)，
 * 左按钮 title_btn_left、标题 title_txt、标题旁图标 title_iv、右按钮 title_btn_right。
 */
public class ActionBarTile extends ActionBar {

	private View titleOneView;
	private View titleTwoView;
	private TextView btnLeft;
	private TextView titleTv;
	private View titleIv;
	private TextView btnRight;

	/**
	 * Runs after setContentView; calling it again (InformSettingActivity) keeps the visibilities
	 * already set.
	 */
	@Override
	protected void init() {
		if (titleTwoView == null) {
			titleOneView = findViewById(R.id.title_one_rl);
			titleTwoView = findViewById(R.id.title_two_rl);
			btnLeft = (TextView) findViewById(R.id.title_btn_left);
			titleTv = (TextView) findViewById(R.id.title_txt);
			titleIv = findViewById(R.id.title_iv);
			btnRight = (TextView) findViewById(R.id.title_btn_right);
			titleTwoView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置标题栏各部分的显示：左按钮、标题、标题旁图标、右按钮
	 */
	protected void setCommonTitle(int leftVisibility, int titleVisibility, int iconVisibility, int rightVisibility) {
		btnLeft.setVisibility(leftVisibility);
		titleTv.setVisibility(titleVisibility);
		titleIv.setVisibility(iconVisibility);
		btnRight.setVisibility(rightVisibility);
	}

	protected void setTitleText(int resId) {
		titleTv.setText(resId);
	}

	protected void setBtnLeftOnclickListener(View.OnClickListener listener) {
		btnLeft.setOnClickListener(listener);
	}

	protected View getButtonLeft() {
		return btnLeft;
	}

	protected View getButtonRight() {
		return btnRight;
	}

	/**
	 * 右按钮：图标在文字左边
	 */
	protected void setBtnRight(int drawableRes, int textRes) {
		btnRight.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
		btnRight.setText(textRes);
	}

	protected void setBtnRightTitle(int textRes) {
		btnRight.setText(textRes);
	}

	/**
	 * 第一行 (ActionBarCommonrTitle 的标题行) 的显示
	 */
	protected void setActionVisibility(int visibility) {
		titleOneView.setVisibility(visibility);
	}

	/**
	 * 第二行 (本类的标题行) 的显示
	 */
	protected void setActionVisibilityTwo(int visibility) {
		titleTwoView.setVisibility(visibility);
	}
}
