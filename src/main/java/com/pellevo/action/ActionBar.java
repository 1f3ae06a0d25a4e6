/*
 * Base Activity that puts a shared title bar above each screen: setContentView inflates the given
 * layout, wraps it under R.layout.action_bar in a vertical LinearLayout, then calls init so
 * subclasses can look up the bar's views.
 */
package com.pellevo.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.mellezo.ddyshz.R;

import com.pellevo.activity.base.BaseActivity;

/**
 * 自定义 标头 ActionBar， 主要提供 统一的标头样式，
 * 默认使用 布局 R.layout.action_bar
 */
public class ActionBar extends BaseActivity {
	
	private boolean isShow;
	
	@Override
	public void setContentView(int layoutResID) {
		// setShowLoading must be called before this, since getView reads isShow while building the
		// tree; the content sits in a RelativeLayout so that the loading view, when added,
		// overlays it at full size.
		super.setContentView(getView(LayoutInflater.from(this).inflate(
				layoutResID, null)));
		
		init();
	}

	private View getView(View view) {
		LinearLayout linearView = new LinearLayout(this);
		linearView.setOrientation(LinearLayout.VERTICAL);
		View barView = LayoutInflater.from(this).inflate(
				R.layout.action_bar, null);
		linearView.addView(barView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		RelativeLayout relativeView = new RelativeLayout(this);
		relativeView.addView(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		if(isShow){
			relativeView.addView(getLodingView(), LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			sendMag();
		}
		linearView.addView(relativeView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		return linearView;
	}

	/**
	 * 设置是否 显示加载框体
	 * @param isShow
	 */
	protected void setShowLoading(boolean isShow) {
		
		this.isShow = isShow;
	}
	
	/**
	 * 该方法在 setContentView 设置布局之后调用
	 */
	protected void init() {
		
	}
	/**
	 * 加载完成后 调用 ，加载数据
	 */
	public void lodingData() {
	}

}
