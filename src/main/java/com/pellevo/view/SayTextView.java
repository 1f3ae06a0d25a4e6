/*
 * Press-and-hold voice recording button. A press starts a SoundMeter recording named from the MD5
 * of the press time and shows the popup given to setView. Dragging posts the touch height to
 * RecordHandler, which updates the volume icon and fades the record panel into the cancel panel,
 * and releasing posts the rounded length in seconds. Recording ends on release (message 3, file
 * sent on), a 20 second timeout (4) or a 300 pixel drag up (5), each setting isCancel so later
 * moves and the release are ignored. setView and setHandler must both run before the first touch.
 */
package com.pellevo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.DLog;
import com.common.utile.Md5Util;
import com.common.utile.ToastUtils;
import com.pellevo.sound.SoundMeter;

public class SayTextView extends TextView {
	private View chatPopup;
	private View recordLl;
	private View cancelLl;
	private ImageView volume;
	private RecordHandler handler;
	/**
	 * 录音工具
	 */
	private SoundMeter soundMeter; 
	public boolean isCancel;
	private Handler upLoadHandler;
	private long downTime;
	public SayTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SayTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SayTextView(Context context) {
		super(context);
	}
	public void setView(View view) {
		this.chatPopup=view;
		recordLl=view.findViewById(R.id.popup_record_ll);
        cancelLl=view.findViewById(R.id.popup_cancel_ll);
        volume=(ImageView) view.findViewById(R.id.volume);
        // Built with no Looper argument, so it binds to the calling thread's Looper; call setView
        // on the UI thread.
        handler=new RecordHandler();
	}
	public void setHandler(Handler handle) {
		// Receives what 2 messages whose obj is the file name and arg1 the length in seconds.
		this.upLoadHandler=handle;
		soundMeter = new SoundMeter(); 
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret =false;
		  
          // Without external storage only a toast is shown and false is returned, so no recording
          // starts.
          if(!Environment.getExternalStorageDirectory().exists())
          {
              ToastUtils.showToast("No SDCard");
          }else {  
              int action = event.getAction(); 
              switch (action)
              {
                  case MotionEvent.ACTION_DOWN :
                	  isCancel=false;
                	  downTime=System.currentTimeMillis();
                	  soundMeter.start(Md5Util.encode(""+downTime));
                	  handler.sendEmptyMessage(1);
                	  handler.sendEmptyMessageDelayed(4, 20*1000);
                  break;
                   
                  case MotionEvent.ACTION_MOVE :
                	  if(!isCancel){//如果已经取消那么不再处理滑动
                		  float y = event.getY();
	                	  Message msg = handler.obtainMessage();
	                	  msg.what=2;
	                	  msg.obj=y;
	                	  handler.sendMessage(msg);
                	  }
                  break;
                   
                  case MotionEvent.ACTION_UP :
                	  handler.removeMessages(4);//移除录音超时的消息
                	  if(!isCancel){//如果没有进入取消状态则结束录音并发送
                		long upTime=System.currentTimeMillis();
                		// Rounds to the nearest second: 2400 ms gives 2.9 and 2, 2600 ms gives 3.1
                		// and 3, and 300 ms gives 0, raised to 1.
                		int time = (int) ((upTime-downTime) / 1000.0 + 0.5);
                		if(time<1)time=1;
                		Message msg = handler.obtainMessage();
                		msg.what=3;
                		msg.arg1 = time;
                		handler.sendMessage(msg);//这个消息会自动取消录音，并发送
                		DLog.e("录音时间="+time, "----------");
                	  }
                  break;
                   
                  default :
                  break;
              }
              // MOVE and UP reach this view only if this returns true for DOWN, so recording
              // depends on TextView's own result, such as when the view is clickable.
              ret = super.onTouchEvent(event);               
          }  
          return ret;
	}
	
	public class RecordHandler extends Handler {
		  @Override
		  @SuppressLint("NewApi")
		  public void handleMessage(android.os.Message msg) {
		   super.handleMessage(msg);
		   switch (msg.what) {
		   case 1:
			   chatPopup.setVisibility(View.VISIBLE);
			   recordLl.setAlpha(1);//重置透明度
			   cancelLl.setAlpha(0);
		    break;
		   case 2:
			   double amp = soundMeter.getAmplitude();
			   updateDisplay(amp);
			   // y is relative to this view's top, so it turns negative once the finger is above
			   // the button.
			   float y = (Float) msg.obj;//获取取消条件的点击位置
			   if(y<0){
				   y=-y;//上拉是负值
				   if(y>300)y=300;//限制最大偏移
				   // Example: y of -150 gives both panels alpha 0.5; -400 is clamped to 300,
				   // reaches 1.0 and posts the cancel message.
				   float lucency=y/300f;
				   cancelLl.setAlpha(lucency);//上拉取消时透明度降低,进度条也慢慢消失
				   recordLl.setAlpha(1f-lucency);
				   if(lucency==1.0f){//一切都透明时就取消吧
					   sendEmptyMessage(5);
				   }
			   }
		    break;
		   case 3:
			   chatPopup.setVisibility(View.GONE);
			   isCancel=true;
			   soundMeter.stop();
			   // An empty name counts as a failed recording and nothing is passed on.
			   String fileName=soundMeter.fileName;
			   if(!TextUtils.isEmpty(fileName)){
				   Message meassage = upLoadHandler.obtainMessage();
				   meassage.obj=soundMeter.fileName;
				   meassage.what = 2;
				   meassage.arg1=msg.arg1;
		    	   upLoadHandler.sendMessage(meassage);
		    	   ToastUtils.showToast("录音完成");
			   }else{
				   ToastUtils.showToast("录音失败");
			   }
		    break;
		   case 4:
			   isCancel=true;
			   soundMeter.stop();
			   ToastUtils.showToast("录音超时");
			   chatPopup.setVisibility(View.GONE);
		    break;
		   case 5:
			   isCancel=true;
			   soundMeter.stop();
			   this.removeMessages(4);
			   ToastUtils.showToast("录音取消");
			   chatPopup.setVisibility(View.GONE);
		    break;
		   default:
		    break;
		   }
		  }
		 }
	/**
	 * 根据音量大小更新音量图标
	 * @param signalEMA
	 */
	private void updateDisplay(double signalEMA) {

		// The amplitude is truncated and mapped in pairs, 0 and 1 to amp1 up to 10 and 11 to amp6;
		// any other value shows amp7.
		switch ((int) signalEMA) {
		case 0:
		case 1:
			volume.setImageResource(R.drawable.amp1);
			break;
		case 2:
		case 3:
			volume.setImageResource(R.drawable.amp2);

			break;
		case 4:
		case 5:
			volume.setImageResource(R.drawable.amp3);

			break;
		case 6:
		case 7:
			volume.setImageResource(R.drawable.amp4);
			break;
		case 8:
		case 9:
			volume.setImageResource(R.drawable.amp5);
			break;
		case 10:
		case 11:
			volume.setImageResource(R.drawable.amp6);
			break;
		default:
			volume.setImageResource(R.drawable.amp7);
			break;
		}
	}
}
