/*
 * Fills in the title bar built by ActionBar: init looks up its views, shows the title row and
 * routes clicks from the back text, right text and right icon to onClick. Back goes to back(); the
 * other two reach OnItemClick with their view id, which subclasses override. It also offers a
 * reused Toast and a reply box whose hint and icon follow its focus.
 */
package com.pellevo.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mellezo.ddyshz.R;

/**
 * 可显示 标题和 前进和后 退按钮的 ActionBar ，默认显示 标识行，需要时调用 setAction()
 */
public class ActionBarCommonrTitle extends ActionBar implements
		View.OnClickListener, View.OnFocusChangeListener {

	private View view;
	protected TextView rightTv;
	private ImageView rightIv;
	private TextView backTv;
	private TextView titleTv;
	protected Toast mToast;
	private View action_bar_view;
	private Drawable drawable;
	protected EditText txtEd;
	@Override
	protected void init() {
		// Runs from ActionBar.setContentView, so every view field here is null until a layout has
		// been set; the setters below depend on that order.
		view = findViewById(R.id.title_one_rl);
		view.setVisibility(View.VISIBLE);
		backTv = (TextView) findViewById(R.id.bar_back_tv);
		rightTv = (TextView) findViewById(R.id.bar_btn_tv);
		rightIv = (ImageView) findViewById(R.id.bar_btn_iv);
		titleTv = (TextView) findViewById(R.id.bar_title_tv);
		action_bar_view = findViewById(R.id.action_bar_view);
		rightTv.setOnClickListener(this);
		rightIv.setOnClickListener(this);
		backTv.setOnClickListener(this);
	}
	/**
	 * 设置actionBar有是否显示
	 * @param Visibilty
	 */
	protected void setAction(int Visibilty){
		view.setVisibility(Visibilty);
	}
	
	/**
	 * 设置actionBar隐藏
	 */
	protected void showViewGone(){
		view.setVisibility(View.GONE);
	}
	protected void showBack(){
		backTv.setVisibility(View.VISIBLE);
	}
	/***
	 * 设置右边文字能否显示
	 */
	protected void showRightvView(){
		rightTv.setVisibility(View.VISIBLE);
	}
	protected void showRightvBtn(int str){
		rightTv.setText(str);
		rightTv.setVisibility(View.VISIBLE);
	}
	protected int visibilty(){
		return rightTv.getVisibility();
	}
	/***
	 * 设置右边图标能否显示
	 */
	protected void showRightvView(int icon){
		rightIv.setImageResource(icon);
		rightIv.setVisibility(View.VISIBLE);
	}
	/**
	 * 设置actionBar title显示
	 * @param title
	 */
	protected void setActionTtitle(int title){
		titleTv.setText(title);
	}
	/**
	 * 设置actionBar title显示
	 * @param title
	 */
	protected void setActionTtitle(String title){
		titleTv.setText(title);
	}
	/**
	 * 设置actionBar底下的横线显示
	 * @param isShow
	 */
	protected void setLine(boolean isShow){
		if(isShow){
			action_bar_view.setVisibility(View.VISIBLE);
		}else{
			action_bar_view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// The right text and right icon share the default branch; subclasses tell them apart by
		// R.id.bar_btn_tv or R.id.bar_btn_iv.
		int id = v.getId();
		switch (id) {
		case R.id.bar_back_tv:
			back();
			break;

		default:
			OnItemClick(id);
			break;
		}
	}

	/**
	 * 返回方法
	 */
	protected void back() {
		super.onBackPressed();
	}

	protected void OnItemClick(int id) {

	}

	/**
	 * 
	 * toast提示
	 * 
	 */
	protected void showToast(String text) {
		// One Toast is reused, so a new message replaces the one showing instead of queuing behind
		// it.
		if (mToast == null) {
			mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(text);
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.show();
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Hint and icon show while the box is unfocused and vanish when it gains focus; txtEd must
		// be assigned by a subclass before this listener fires.
		setEtImage(!hasFocus);
		changeLogin();
	}
	
	public void changeLogin(){
		
	}
	
	protected void setEtImage(boolean isShow){
		if(!isShow){
			txtEd.setCompoundDrawables(null, null, null, null);
			txtEd.setHint("");
		}else{
			if(drawable==null){
				// Bounds are set once, on first use, because setCompoundDrawables draws the
				// drawable at its own bounds rather than its intrinsic size; the padding below is
				// 10 pixels.
				drawable= getResources().getDrawable(R.drawable.write_reply); 
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); 
			}
			txtEd.setHint(R.string.community_post_reply_et_hint);
			txtEd.setCompoundDrawables(drawable, null, null, null); 
			txtEd.setCompoundDrawablePadding(10);
		}
	}

}
