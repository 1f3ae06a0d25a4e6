/*
 * Static helpers that build and fire Intents to open the app's screens, the phone dialer and a
 * share chooser, plus one that assembles a device identity JSON string. Most screen launchers put
 * one Serializable under the key "bean", and some add a String under "str", so a receiving screen
 * must read those same keys. Helpers without a caller Activity start from
 * MainApplication.mainContext, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is added on
 * every launch. Several also add FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the target
 * comes forward and the screens above it finish.
 */
package com.pellevo.utile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.mellezo.ddyshz.R;

import com.pellevo.MainApplication;
import com.pellevo.activity.ImageActivity;
import com.pellevo.activity.account.mydoc.RecordChatActivity;
import com.pellevo.activity.community.CommunityActiivty;
import com.pellevo.activity.community.CommunityPlateActiivty;
import com.pellevo.activity.doc.DocConsultActivity;
import com.pellevo.activity.doc.DocEssayActivity;
import com.pellevo.activity.doc.DocEssayDetailActivity;
import com.pellevo.activity.doc.DocJSActivity;
import com.pellevo.activity.doc.DocMSActivity;
import com.pellevo.activity.doc.UserAccessActivity;
import com.pellevo.activity.doc.patitentfriend.PatientFriendsActivity;
import com.pellevo.activity.information.InformationDetailActivity;
import com.pellevo.activity.online.ConsultDetailActivity;
import com.pellevo.activity.order.DocSchemeActivity;
import com.pellevo.activity.order.DocSelectActivity;
import com.pellevo.activity.smartdiag.DzSymMapActivity;
import com.pellevo.activity.smartdiag.DzSymptomActivity;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.DzParts;
import com.pellevo.appNet.parameters.in.DzSymptom;
import com.pellevo.appNet.parameters.in.GhArticle;
import com.pellevo.appNet.parameters.in.HosBbsForum;
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class ActivityUtile {

	/**
	 * Same as the two-argument form, with no extras.
	 */
	public static void startActivityCommon(Class<?> cls) {
		startActivityCommon(cls, null);
	}

	/**
	 * A null bundle starts the target with no extras; otherwise its entries are copied into the
	 * intent.
	 */
	public static void startActivityCommon(Class<?> cls, Bundle bundle) {
		Intent it = new Intent();
		if (bundle != null) {
			it.putExtras(bundle);
		}
		it.setClass(MainApplication.mainContext, cls);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(it);
	}

	/**
	 * Passes a single String under "str", the same key the bean launchers use for their tag.
	 */
	public static void startActivityString(Class<?> cls, String str) {
		Intent it = new Intent();
		it.putExtra("str", str);
		it.setClass(MainApplication.mainContext, cls);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(it);
	}

	/**
	 * 拨打电话
	 * 
	 * @param number
	 */
	public static void callPhone(String number) {
		// 拔打电话的业务代码
		Intent intent = new Intent();
		// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		// call.
		intent.setAction("android.intent.action.DIAL");
		intent.setData(Uri.parse("tel:" + number));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(intent);
	}

	/**
	 * 查看图片
	 * 
	 * @param context
	 */
	public static void imageActivity(Activity context, String url, String sdPath) {
		// The image address and local path travel as separate extras under "url" and "sdPath".
		Intent it = new Intent();
		it.setClass(context, ImageActivity.class);
		Bundle bundle = new Bundle();
		it.putExtra("url", url);
		it.putExtra("sdPath", sdPath);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}

	/**
	 * 查看会话实体信息
	 * @param bean
	 * @param context
	 */
	public static void consultDetails(UserConsultForm bean, Activity context) {
		// The consultation record goes under "bean" for ConsultDetailActivity.
		Intent it = new Intent();
		it.setClass(context, ConsultDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到资讯详情
	 * @param bean
	 * @param context
	 */
	public static void informationDetails(HosNewsVo bean, Activity context) {
		// The news item goes under "bean" for InformationDetailActivity.
		Intent it = new Intent();
		it.setClass(context, InformationDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 查看所有版块
	 * @param list
	 * @param context
	 */
	public static void startPlate(List<HosBbsForum> list, Activity context) {
		Intent it = new Intent();
		it.setClass(context, CommunityPlateActiivty.class);
		Bundle bundle = new Bundle();
		// The cast needs a List implementation that is Serializable, such as ArrayList; any other
		// kind throws ClassCastException here.
		bundle.putSerializable("bean", (Serializable) list);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到文章详情
	 * @param bean
	 * @param context
	 */
	public static void essayDetails(GhArticle bean, Activity context) {
		// The article goes under "bean" for DocEssayDetailActivity.
		Intent it = new Intent();
		it.setClass(context, DocEssayDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到论坛详情
	 */
	public static void communityDetails(HosBbsForum bean, Activity context) {
		// The single forum goes under "bean", the same key startPlate uses for the whole list, so
		// each screen must expect its own type.
		Intent it = new Intent();
		it.setClass(context, CommunityActiivty.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到选择医生列表
	 * @param bean
	 * @param context
	 */
	public static void doctorList(SearchDepartResult.Depart bean, String str,Activity context) {
		// The department goes under "bean" and the caller's tag under "str", both for
		// DocSelectActivity.
		Intent it = new Intent();
		it.setClass(context, DocSelectActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		bundle.putString("str", str);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到医生排班信息
	 * @param bean
	 * @param context
	 */
	public static void docScheme(YyghYyysVoV2 bean, Activity context) {
		// The doctor record goes under "bean" for the schedule screen.
		Intent it = new Intent();
		it.setClass(context, DocSchemeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}

    /**
     * 跳转到症状列表
     * @param bean
     * @param context
     */
    public static void symptom(DzParts bean, Activity context) {
        // The body part goes under "bean" for the symptom list; symmap then carries the chosen
        // symptom on to the result screen.
        Intent it = new Intent();
        it.setClass(context, DzSymptomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        it.putExtras(bundle);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    /**
     * 跳转到诊断结果
     * @param bean
     * @param context
     */
    public static void symmap(DzSymptom bean, Activity context) {
        Intent it = new Intent();
        it.setClass(context, DzSymMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        it.putExtras(bundle);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }
	
	/**
	 * 跳转到患者友圈
	 * @param bean
	 * @param context
	 */
	public static void patientFriends(YyghYyysVoV2 bean, Activity context) {
		// This and the following doctor launchers pass the same YyghYyysVoV2 record under "bean".
		// They differ only in the target screen and, for DocIntroduce and DocAccess, an extra
		// "str" tag.
		Intent it = new Intent();
		it.setClass(context, PatientFriendsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到医生介绍
	 * @param bean
	 * @param context
	 */
	public static void DocIntroduce(YyghYyysVoV2 bean, String str, Activity context) {
		// Adds the caller's tag under "str" next to the doctor record for DocJSActivity.
		Intent it = new Intent();
		it.setClass(context, DocJSActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		bundle.putString("str", str);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到医生文章
	 * @param bean
	 * @param context
	 */
	public static void DocEssay(YyghYyysVoV2 bean, Activity context) {
		Intent it = new Intent();
		it.setClass(context, DocEssayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到医生问诊
	 * @param bean
	 * @param context
	 */
	public static void DocAccess(YyghYyysVoV2 bean, String str, Activity context) {
		// Adds the caller's tag under "str" next to the doctor record for UserAccessActivity.
		Intent it = new Intent();
		it.setClass(context, UserAccessActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		bundle.putString("str", str);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到医生预约问诊
	 * @param bean
	 * @param context
	 */
	public static void DocConsult(YyghYyysVoV2 bean, Activity context) {
		Intent it = new Intent();
		it.setClass(context, DocConsultActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到医生聊天记录
	 * @param bean
	 * @param context
	 */
	public static void DocChat(YyghYyysVoV2 bean, Activity context) {
		// Opens RecordChatActivity with the doctor record under "bean".
		Intent it = new Intent();
		it.setClass(context, RecordChatActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到科室列表
	 * @param bean
	 * @param context
	 */
	public static void departList(HospitalListResult bean, Activity context,Class<?> cls) {
		// The caller chooses the target class, so any screen expecting a HospitalListResult under
		// "bean" can be opened.
		Intent it = new Intent();
		it.setClass(context, cls);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * 跳转到医生详情页
	 * @param bean
	 * @param context
	 */
	public static void docWZ(YyghYyysVoV2 bean, Activity context) {
		// Opens DocMSActivity with the doctor record under "bean".
		Intent it = new Intent();
		it.setClass(context, DocMSActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(it);
	}
	
	/**
	 * Same payload as departList, but started from the application context, so no Activity is
	 * needed.
	 */
	public static void startActivityHosBean(Class<?> cls, HospitalListResult bean) {
		Intent it = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		it.putExtras(bundle);
		it.setClass(MainApplication.mainContext, cls);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(it);
	}
	
	/**
	 * Uses the key "docbean" rather than "bean", and CLEAR_TOP brings back a target already in the
	 * task with the screens above it closed.
	 */
	public static void startAddDoc(Class<?> cls, DoctorVo docbean) {
		Intent it = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("docbean", docbean);
		it.putExtras(bundle);
		it.setClass(MainApplication.mainContext, cls);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		MainApplication.mainContext.startActivity(it);
	}

	/**
	 * Like startActivityHosBean with an added "str" tag, and CLEAR_TOP so repeated launches reuse
	 * an instance already in the task.
	 */
	public static void startOnlineConsullt(Class<?> cls, HospitalListResult bean, String str) {
		Intent it = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		bundle.putString("str", str);
		it.putExtras(bundle);
		it.setClass(MainApplication.mainContext, cls);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		MainApplication.mainContext.startActivity(it);
	}

	/**
	 * Extras from bean are copied first, so a non-empty tag overwrites any "str" entry already in
	 * the bundle, while an empty or null tag leaves it as it is.
	 */
	public static void startAcctivity(Class<?> cls, Bundle bean, String tag) {
		Intent it = new Intent();
		if (null != bean) {
			it.putExtras(bean);
		}
		if (!TextUtils.isEmpty(tag)) it.putExtra("str", tag);
		it.setClass(MainApplication.mainContext, cls);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		MainApplication.mainContext.startActivity(it);
	}

	public static void startShare(String title, String text) {
		// The chooser intent replaces the send intent. setFlags rather than addFlags leaves
		// NEW_TASK as its only flag, and that flag is required because the start comes from the
		// application context.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain"); // 纯文本
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent = Intent.createChooser(intent, MainApplication.mainContext.getResources().getString(R.string.share_title));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(intent);
	}
	
	/**
	 * 获取设备信息，可用于设备绑定
	 * @param context
	 * @return
     */
	public static String getDeviceInfo(Context context) {
		try {
			JSONObject json = new JSONObject();
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Identifier fallback: the telephony device ID, then the Wi-Fi MAC address, then
			// Settings.Secure.ANDROID_ID. The MAC is also stored on its own under "mac".
			String device_id = tm.getDeviceId();
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);

			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}

			if (TextUtils.isEmpty(device_id)) {
				device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", device_id);

			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
