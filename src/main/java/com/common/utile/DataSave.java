/*
 * Persists app data through the application context in two ways: string values in the private
 * "data" SharedPreferences file, and serialized objects in private files named by the caller. The
 * key constants name preference entries; saveData and readData share one lazily fetched
 * preferences handle under the class lock, while the object methods open a stream per call.
 */
package com.common.utile;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellevo.MainApplication;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 功能：存取一些基础信息
 */
public class DataSave {
	private static final String NAME = "data";
	public static String LOGIN_NAME = "login_name";
	public static String LOGIN_PASSWORD = "login_password";
	public static String GET_NEWMESSAGE = "getnewmessage";
	public static String GET_VIOCE = "getvoice";
	public static String GET_ZD = "getzd";
	public static String TIME_FREE_START = "freetimestart";
	public static String TIME_FREE_END = "freetimeend";
	public static String TOKEN_TIME = "token_time";
	public static String DOCTOR_ID = "doctor_id";// 医生ID
	public static String HOS_ID = "hos_id";// 医院ID
	public static String SMART_DIAGNOSIS_SEX = "smartDiagnosisSex";//智能导诊
	public static String SMART_DIAGNOSIS_AGE = "smartDiagnosisAge";//智能导诊
	public static String SHAREDPREFERENCES_NAME = "guide_sign";// 首次登陆的标记，仅是一次。
	public static String L_CITY = "l_city"; // 重新定位后，城市
	public static String L_CITY_ID = "l_city_id"; // 重新定位后,城市编码
	
	public static final String HOME_MODULE = "home_module"; // 首页更多重模块
	public static final String HOME_HOT = "home_message_hot"; // 热点医院信息
	public static final String HOME_FORUM = "home_forum"; // 首页论坛
	public static final String HOS = "hos"; // 城市的所有医院
	
	public static final String HOME_AD = "home_ad"; // 首页广告缓存
	
	public static final String TOKEN = "token";
	public static final String USER = "user";
	public static final String GROUP_LIST = "group_list";

	public static final String USER_LIST = "userList";
	public static final String USER_TYPE = "userType";

	private static SharedPreferences shared;

	public static final String COM_HOT = "com_hot";


	/*
	 * 保存数据
	 */
	public static synchronized void saveData(String key, Object s) {
		// The handle is fetched here when null; saveData clears it afterwards, so the next save or
		// read fetches it again.
		if (shared == null) {
			shared = MainApplication.mainContext
					.getSharedPreferences(NAME, 0);
		}
		// Values are stored as String.valueOf text, so null becomes "null" and numbers are read
		// back as strings; commit writes synchronously.
		shared.edit().putString(key, String.valueOf(s)).commit();
		shared = null;
	}
	
	/*
	 * 读取数据
	 */
	public static synchronized String readData(String key) {
		if (shared == null) {
			shared = MainApplication.mainContext
					.getSharedPreferences(NAME, 0);
		}
		// Missing keys read as an empty string.
		return shared.getString(key, "");
	}


	public static void  saveObjToData( Object obj ,String name ){

		ObjectOutputStream oos = null;
		try{
			// Creates or overwrites a private file; a non-Serializable obj makes writeObject throw
			// an IOException, which is logged.
			FileOutputStream fis = MainApplication.mainContext.openFileOutput(name, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fis);
			oos.writeObject(obj);
		}catch (IOException e) {
			e.printStackTrace();
		} finally{
			try {
				oos.close();
			} catch (Exception ignored) {
			}
		}

	}

	public static Object getObjectFromData(String name){
		Object obj = null;
		FileInputStream fis = null;
		try {
			fis = MainApplication.mainContext.openFileInput(name);
			ObjectInputStream ois = new ObjectInputStream(fis);
			obj = ois.readObject();
		} catch (Exception e) {
			// A missing file, bad stream or unknown class is logged and the method returns null.
			e.printStackTrace();
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (Exception ignored) {
			}
		}
		return obj;
	}

}
