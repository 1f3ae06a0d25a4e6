/*
 * Base activity for the app's screens. It keeps the MainApplication, stores itself in
 * mainApplication.activity on resume, and receives network callbacks through DataManagerCallBack.
 * getLodingView builds a loading view whose spinner is animated by a Handler loop. sendMag starts
 * that loop and deleteMag stops it, showWait hides the view, and failuer swaps it for a reload
 * view. onBackBase handles the shared -1 result before passing every callback to the onBack hook,
 * and activityForResult packs a typed bean into an Intent chosen by request code.
 */
package com.pellevo.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.mellezo.ddyshz.R;

import com.common.net.able.DataManagerCallBack;
import com.common.piicmgr.ImageUtils;
import com.common.utile.ToastUtils;
import com.pellevo.MainApplication;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.HosBbsForum;
import com.pellevo.appNet.parameters.in.HosBbsPostReplyVo;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.LocationUtile;

public class BaseActivity extends Activity implements DataManagerCallBack{
	/**
	 * Spinner image inside waitingView, redrawn by the handler loop, so getLodingView must run
	 * before sendMag.
	 */
	private ImageView imgProgress;
	/**
	 * Frame counter for the spinner: it runs 1 to 100, then 101 wraps to 0, giving a 101-frame
	 * cycle.
	 */
	private int num = 0;
	private Bitmap bmp;
	protected View waitingView;
	protected MainApplication mainApplication;
	private View reloadView;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainApplication=(MainApplication) this.getApplication();
	}
	@Override
	protected void onResume() {
		super.onResume();
		mainApplication.activity = this;
	}
	/**
	 * Pending frame messages are removed first, so the loop stops redrawing once the activity goes
	 * away.
	 */
	@Override
	protected void onDestroy() {
		deleteMag();
		super.onDestroy();
	}
	
	
	public boolean pushData(BasePushResult base,boolean isFront){
		return false;
	}
	
	/**
	 * 设置hint提示符的大小
	 * @param str
	 * @param et
	 */
	protected void setHintEt(String str,EditText et) {
		SpannableString ss = new SpannableString(str);
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
		ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		SpannedString sp = new SpannedString(ss);
		et.setHint(sp);
	}
	/**
	 * 默认的转圈界面
	 * @return
	 */
	public View getLodingView(){
		// Inflates a new view on each call and replaces waitingView, so showWait and failuer act
		// on the latest one.
		waitingView = LayoutInflater.from(this).inflate(R.layout.common_inner_waiting, null);
		imgProgress = (ImageView)waitingView.findViewById(R.id.img_progress);
		bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.waiting_progress_true);
		reloadView=waitingView.findViewById(R.id.inner_reload);
		ImageView imageview= (ImageView) reloadView.findViewById(R.id.failure_iv);
		imageview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			// Retry hides the reload view, lets the subclass reload through setReload, and
			// restarts the spinner from frame 0.
			reloadView.setVisibility(View.GONE);
			setReload();
			num=0;
			handler.sendEmptyMessageDelayed(1, 0);
			}
		});
		return waitingView;
	}

	/**
	 * 隐藏转圈
	 */
	protected void showWait(){
		// Hides the spinner and stops its loop, and does nothing when the view was never built or
		// is already gone.
		if(waitingView!=null&&waitingView.getVisibility()!=View.GONE){
			waitingView.setVisibility(View.GONE);
			deleteMag();
		}
	}
	
	/**
	 * 显示网络错误
	 */
	protected void failuer(){
		// Shows the reload view and stops the spinner, but only while the loading view is visible.
		if(reloadView!=null&&waitingView.getVisibility()==View.VISIBLE){
			reloadView.setVisibility(View.VISIBLE);
			deleteMag();
		}
	}
	
	protected void setReload(){
		
	}

	

	/**
	 * 返回回来的
	 */
	@Override
	public void onBackBase(int methed,int interfaceId, int state, Object childData) {
		// -1 means the login is invalid: the toast depends on whether a user is stored, then the
		// login screen opens and this screen backs out.
		switch (methed) {
		case -1:
			if(mainApplication.getUser_2()==null)
				ToastUtils.showToast(R.string.toast_login_error);
			else
				ToastUtils.showToast(R.string.toast_token_error);
			ActivityUtile.startActivityCommon(LoginActivity.class);
			onBackPressed();
			break;
		default:
			break;
		}
		// Runs for every result, which is then forwarded unchanged to the onBack hook.
		LocationUtile.getInstance().initLocation(this, null);
		onBack( methed,interfaceId,  state, childData);
	}

	public void onBack(int methed,int interfaceId, int state, Object childData) {
		
	}
	
	private Handler handler=new  Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				num++;
				if (num > 100) {
					num = 0;
				}
				// Redraws from bmp with num as the second argument, then re-posts itself every 5
				// ms until deleteMag removes message 1.
				imgProgress.setImageBitmap(ImageUtils.getRoundedCornerBitmap(bmp, num));
				handler.sendEmptyMessageDelayed(1, 5);
				break;
			default:
				break;
			}
		};
	};
	
	public void sendMag(){
		handler.sendEmptyMessageDelayed(1, 0);
	}
	
	public void deleteMag(){
		handler.removeMessages(1);
	}
	
	
	/**
	 * request code
	 */
	protected final int CODE_COMMUNITY_POST=100;
	/**
	 * Request codes for activityForResult; 100 to 104 share values with GET_PHOTO to
	 * GET_CAMERA_CROP_OK in GetImageBaseActivity.
	 */
	protected final int CODE_COMMUNITY_REPLY=101;
	protected final int CODE_COMMUNITY_ADD=102;
	protected final int CODE_CONXULT_ADD=103;
	protected final int CODE_CONXULT_CHANGE=104;
	protected final int CODE_SELECT_CITY=105;
	protected final int CODE_DETECTION=106;
	/**
	 * data must match the type cast for code, e.g. CODE_CONXULT_ADD takes a HospitalListResult
	 * stored as "hosbean"; CODE_SELECT_CITY and unknown codes send an empty bundle.
	 */
	public void activityForResult(Object data,Class<?> c,int code){
		Intent it=new Intent();
		it.setClass(this, c);
		Bundle bundle=new Bundle();
		if(code==CODE_COMMUNITY_POST){
			HosBbsPostVo bean=(HosBbsPostVo) data;
			bundle.putSerializable("bean", bean);
		}
		if(code==CODE_COMMUNITY_REPLY){
			HosBbsPostReplyVo replyBean=(HosBbsPostReplyVo) data;
			bundle.putSerializable("bean", replyBean);
		}
		if(code==CODE_COMMUNITY_ADD){
			HosBbsForum ommunityBean=(HosBbsForum) data;
			bundle.putSerializable("bean", ommunityBean);
		}
		if(code==CODE_CONXULT_ADD){
			HospitalListResult consultBean=(HospitalListResult) data;
			bundle.putSerializable("hosbean", consultBean);
		}
		if(code==CODE_CONXULT_CHANGE){
			UserConsultForm consultBean=(UserConsultForm) data;
			bundle.putSerializable("bean", consultBean);
		}
		if(code==CODE_DETECTION){
			// Unboxed, so data must be a non-null Integer, and it goes in as an int extra rather
			// than in the bundle.
			int str=(Integer) data;
			it.putExtra("str", str);
		}
		it.putExtras(bundle);
		this.startActivityForResult(it, code);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	
}
