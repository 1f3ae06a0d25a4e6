package com.pellevo.utile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.mellezo.ddyshz.R;

import com.common.utile.DLog;
import com.common.utile.DataSave;
import com.pellevo.MainApplication;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.base.PushActiivty;
import com.pellevo.appNet.parameters.in.BasePushResult;

/**
 *  android api notification的封装类 
 */
@SuppressWarnings("deprecation")
public class NotificationManage {
	/**
	 * 推送通知
	 * @param context context
	 * @param pendingInteng 跳转界面
	 * @param title 标题
	 * @param txt
	 * @param tag
	 * @param id
	 */
	public static void createNotification(Context context,PendingIntent pendingInteng,String title,String txt,String tag,int id) {
		// Every setting below is on one fresh Notification, so nothing carries over from an
		// earlier call.
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.icon = R.drawable.icon_launcher;
		notification.tickerText = context.getResources().getString(R.string.app_name)+"提醒";
		notification.when = System.currentTimeMillis();
		// Assigned rather than OR'd, so auto-cancel is the only flag; tapping the notification
		// removes it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		
		//自定义声音
		String getvoice = DataSave.readData(DataSave.GET_VIOCE);
		String getzd = DataSave.readData(DataSave.GET_ZD);
		// Only the exact stored string "true" turns sound on; any other value leaves sound off.
		// Inside the quiet hours ("HH:mm" start to end, possibly over midnight) there is neither
		// sound nor vibration.
		String now = new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
		String start = DataSave.readData(DataSave.TIME_FREE_START), end = DataSave.readData(DataSave.TIME_FREE_END);
		boolean quiet = start.compareTo(end) < 0 ? now.compareTo(start) >= 0 && now.compareTo(end) < 0 : now.compareTo(start) >= 0 || now.compareTo(end) < 0;
		if(getvoice.equals("true") && !quiet){
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.sound = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "2"); 
		}
		if(getzd.equals("true") && !quiet){
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			// Android vibration pattern: wait 0 ms, vibrate 100 ms, pause 200 ms, vibrate 300 ms.
			notification.vibrate = new long[] { 0, 100, 200, 300 };
		} 
		long time = System.currentTimeMillis();  
		long inTriggerTime = time+1000;  
		Notification.Builder builder = new Notification.Builder(context);
		if (Build.VERSION.SDK_INT >= 26) {
			notificationManager.createNotificationChannel(new NotificationChannel("push", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("push");
		}
		notification = builder.setSmallIcon(notification.icon).setTicker(notification.tickerText).setWhen(notification.when)
				.setAutoCancel(true).setDefaults(notification.defaults).setSound(notification.sound).setVibrate(notification.vibrate)
				.setContentTitle(title).setContentText(txt).setContentIntent(pendingInteng).build();
		// The id alone names the notification (the tag is not used), so posting the same id
		// replaces the shown one and cancel(id) removes it.
		notificationManager.notify(id, notification);
	}
	/**
	 * 清楚所有通知
	 * @param context
	 */
	public static void cancleNofication(Context context) {
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
	}
	/**
	 * 清除指定通知
	 * @param context
	 * @param tag
	 * @param id
	 */
	public static void cancleNofication(Context context,String tag,int id) {
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(id);
	}
	/**
	 * 处理推送消息,当前界面未处理时按消息类型发出通知
	 * @param mBasePushResult
	 *            推送消息
	 */
	public static void disposeData(BasePushResult mBasePushResult){
		// Null messages and messages whose agent is not "U" are dropped without a notification.
		if(mBasePushResult == null || !"U".equals(mBasePushResult.getAgent())){
			return ; 
		}
		Context mContext = MainApplication.mainContext;
		MainApplication mMainApplication = ((MainApplication)MainApplication.mainContext.getApplicationContext());
		String msgTitle = "";
		String pushType = mBasePushResult.getPushType();
		BaseActivity ac = ((BaseActivity)mMainApplication.activity);
		// If the current activity handles the push (pushData returns true), nothing is posted. A
		// null activity always falls through to a notification.
		if(ac != null && ac.pushData(mBasePushResult,false)){
			
		}else{
			// nofityId picks the notification slot, one for each type.
			if(BasePushResult.newMsg.equals(pushType)){//新的消息
				msgTitle += "会话";
				mBasePushResult.nofityId=BasePushResult.newMsgId;
			}
			if(BasePushResult.newSchedule.equals(pushType)){//新的日程
				msgTitle += "日程";
				mBasePushResult.nofityId=BasePushResult.newScheduleId;
			}
			if(BasePushResult.newReply2.equals(pushType)){//患友会
				msgTitle += "患友会";
				mBasePushResult.nofityId=BasePushResult.newReply2Id;
			}
			if(BasePushResult.newReply3.equals(pushType)){//在线咨询
				msgTitle += "咨询";
				mBasePushResult.nofityId=BasePushResult.newReply3Id;
			}
			if(BasePushResult.newReply4.equals(pushType)){//咨询
				msgTitle += "咨询";
				mBasePushResult.nofityId=BasePushResult.newReply4Id;
			}
			// A type matching none of the five keeps its incoming nofityId and an empty title.
			// Only a nonzero id is posted, and only while new-message notices are switched on.
			if(mBasePushResult.nofityId!=0 && "true".equals(DataSave.readData(DataSave.GET_NEWMESSAGE))){
				String msgText=mBasePushResult.getAlert();
				DLog.e("推送", msgText+"---");
				setIntent(mContext,mBasePushResult,msgTitle,msgText);
			}
		}
	}

	public static void setIntent(Context context,BasePushResult bean,String title,String txt){
		Intent intent = new Intent();
		// NEW_TASK lets the activity start from a non-activity context. SINGLE_TOP reuses
		// PushActiivty if it is already on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(context, PushActiivty.class);
		intent.putExtra("isPush", true);
		Bundle b=new Bundle();
		b.putSerializable("bean", bean);
		intent.putExtras(b);
		// nofityId is the request code, so each slot has one PendingIntent. FLAG_UPDATE_CURRENT
		// swaps in the newest bean, so an older notification in the same slot opens the latest
		// message.
		PendingIntent pendingInteng = PendingIntent.getActivity(context,bean.nofityId, intent,PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
		NotificationManage.createNotification(context, pendingInteng, title, txt, bean.getPushType(), bean.nofityId);
	}
}
