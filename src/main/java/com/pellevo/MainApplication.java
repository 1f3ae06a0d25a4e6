/*
 * Holds app-wide state for the running process and starts its services: onCreate records the
 * application Context, registers a network-state receiver, seeds default settings and configures
 * the image loader. Screens share data through its public fields. The logged-in user and the
 * chosen hospital go through setters that also persist them with DataSave, so the lazy getters can
 * restore them once the in-memory copy is gone. Push registration turns on the private isPush
 * flag: startPush and uploadingPushId act only while it is false, a reply code of 100 sets it, and
 * clearToken resets it together with the caches.
 */
package com.pellevo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.common.constants.ClientInfo;
import com.common.constants.Constants;
import com.common.net.NetSourceListener;
import com.common.utile.DLog;
import com.common.utile.DataSave;
import com.common.utile.FileUtil;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pellevo.appNet.parameters.in.DocPatPostVo;
import com.pellevo.appNet.parameters.in.DocSchedule;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.PatTestTable;
import com.pellevo.appNet.parameters.in.SearchDepartResult;
import com.pellevo.appNet.parameters.in.UserConsultForm;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.push.PushData;
import com.pellevo.appNet.source.push.PushNetsouce;
import com.pellevo.db.ScheduleCalendarDao;
import com.pellevo.receive.NetStateReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application {

	/**
	 * Last single entry passed to setScheduleChange; isDocScheduleChange is set to true alongside
	 * it and nothing in this class clears it, while docScheduleLit holds the last whole list
	 * passed in.
	 */
	public DocSchedule docSchedule;
	public boolean isDocScheduleChange;
	public List<DocSchedule> docScheduleLit;
	public SearchDepartResult.Depart depart;
	public HosBbsPostVo hosbbs;
	public boolean isAddConsu = false;
	public boolean isSeeConsu =false;
	public boolean isAddDoc= false;
	public boolean isCollectChange =false;
	//用来保存该社区文章是否无法收藏
	public boolean isCollect =false;
	public PatTestTable testTable;
	public DocPatPostVo docPatPostVo;
	/**
	 * 记住最新查看的申请单*/
	public OrderDetailBean orderDetailBean;
	public boolean patientFriendListIsChange=false;
	//主界面
	public boolean isMain;
	//分享需要的activity
	public Activity activity;

	public UserConsultForm userConsultForm;
	public UserMedicalInfoVo userMedicalInfoVo;
	
	/**
	 * Assigned in onCreate, so it stays null until the Application has been created; it lets code
	 * without its own Context reach the application Context.
	 */
	public static Context mainContext;

	@Override
	public void onCreate() {
		super.onCreate();
		mainContext = getApplicationContext();
		ClientInfo.getInstance();
		SDKInitializer.initialize(this);
		// Since Android 7 CONNECTIVITY_CHANGE reaches only receivers registered at run time.
		registerReceiver(new NetStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		initData();
		initImageLoader(this);
	}
	
	private void initData(){
		// Defaults are written only when the key reads back empty, as on a first launch: the three
		// notification flags become "true", and values already saved are left alone.
		if(DataSave.readData(DataSave.GET_NEWMESSAGE).equals("")){
			DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
			DataSave.saveData(DataSave.GET_VIOCE, "true");
			DataSave.saveData(DataSave.GET_ZD, "true");
		}

		// The quiet-hours window is checked on its own start key and seeded separately, from 21:00
		// to 07:00.
		if(DataSave.readData(DataSave.TIME_FREE_START).equals("")){
			DataSave.saveData(DataSave.TIME_FREE_START, "21:00");
			DataSave.saveData(DataSave.TIME_FREE_END, "07:00");
		}
	}
	
	private LoingUserBean user;
	public void setUser(LoingUserBean user) {
		this.user = user;
		// Keeps the field and the copy stored under key "user" in step; getUser_2 reads storage
		// only while the field is null, for example after the process restarts.
		DataSave.saveObjToData(user, "user");
	}

	public LoingUserBean getUser_2() { 
		if(user==null){
			user = (LoingUserBean) DataSave.getObjectFromData("user");
		}
		return user;
	}
	
	
	private HospitalListResult hos;
	public void setHos(HospitalListResult hos) {
		this.hos = hos;
		// Same pattern as the user, under key "hos", restored lazily by getHos.
		DataSave.saveObjToData(hos, "hos");
	}

	public HospitalListResult getHos() {
		if(hos==null){
			hos = (HospitalListResult) DataSave.getObjectFromData("hos");
		}
		return hos;
	}
	
	private boolean isPush;
	
	//缓存社区帖子列表
	public void setCommunity(List<HosBbsPostVo> messages){
		// Overwrites the whole list stored under "com_hot", the same key changeCommunity reads
		// from and writes back to.
		DataSave.saveObjToData(messages, "com_hot");
	}
	
	//缓存社区帖子列表
	public void changeCommunity(HosBbsPostVo bean){
		// Replaces the cached post that has the same postId in place, keeping list order; when no
		// post matches the list is written back unchanged, and when nothing is stored an empty
		// list is saved.
		List<HosBbsPostVo> adList =  (List<HosBbsPostVo>) DataSave.getObjectFromData("com_hot");
		if(adList==null){
			adList = new ArrayList<HosBbsPostVo>();
		}
		for (int i = 0; i < adList.size(); i++) {
			if(bean.getPostId().equals(adList.get(i).getPostId())){
				adList.remove(i);
				adList.add(i, bean);
				break;
			}
		}
		setCommunity(adList);
	}
	
	
	public void setScheduleChange(DocSchedule bean,List<DocSchedule> docScheduleLit){
		// A non-null list takes precedence: it is kept and added to the database while bean is
		// ignored. Otherwise bean becomes docSchedule and, for the database, isDelete wins over
		// isChange; with neither flag set only the in-memory fields change.
		if(docScheduleLit!=null){
			this.docScheduleLit = docScheduleLit;
			/**存入数据库*/
			ScheduleCalendarDao.addDocSchedule(docScheduleLit);
		}else{
			/**存入数据库*/
			this.docSchedule = bean;
			this.isDocScheduleChange = true;
			if(bean.isDelete){
				ScheduleCalendarDao.delteSchedule(bean.getScheduleId());
			}else if(bean.isChange){
				ScheduleCalendarDao.changeDocSchedule(bean);
			}
		}
	}	
	
	public boolean isPatientFriendListIsChange() {
		return patientFriendListIsChange;
	}

	public void setPatientFriendListIsChange(boolean patientFriendListIsChange) {
		this.patientFriendListIsChange = patientFriendListIsChange;
	}


	/**
	 * @desc 初始化ImageLoader
	 * @param context
	 * @return void
	 */
	public static void initImageLoader(Context context) {
		// Must run before ImageLoader.getInstance() displays anything; LIFO serves the newest
		// request first, disc cache files are named by the MD5 of the image URI, and the thread
		// priority is NORM_PRIORITY - 2, that is 3.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * @desc 清除缓存
	 * @return void
	 */
	public void clearCache() {
		// Empties the app cache directory through deleteAll, then removes the two WebView cache
		// databases by name.
		File filesDir = getApplicationContext().getCacheDir();

		if (filesDir != null && filesDir.exists() && filesDir.isDirectory()) {
			deleteAll(filesDir);
		}

		this.deleteDatabase("webview.db");
		this.deleteDatabase("webviewCache.db");
	}
	
	public void deleteFile() {
		//清除私有目录文件
		File filesDir = new File(FileUtil.getImageCachePathPrivate());
		// Each of the three cache directories is emptied only when it exists as a directory; a
		// missing one is skipped.
		if (filesDir != null && filesDir.exists() && filesDir.isDirectory()) {
			deleteAll(filesDir);
		}
		//清除公共目录文件
		filesDir = new File(FileUtil.getImageCachePathPublic());
		if (filesDir != null && filesDir.exists() && filesDir.isDirectory()) {
			deleteAll(filesDir);
		}
		//清除胶片音频文件
		filesDir = new File(FileUtil.getVoiceCacheFilePath());
		if (filesDir != null && filesDir.exists() && filesDir.isDirectory()) {
			deleteAll(filesDir);
		}

	}

	/**
	 * 清除文件目录下所有文件
	 * 
	 * @param directory
	 */
	public static void deleteAll(File directory) {
		// The image loader may remove a file of the cache meanwhile: list() then gives null.
		if (directory.isFile() || directory.list() == null || directory.list().length == 0) {
			directory.delete();
		} else {
			// A non-empty directory keeps itself: each child is cleared recursively and then
			// deleted by this loop. For cache/a/x.png, x.png is deleted inside deleteAll(a), a is
			// deleted here once empty, and cache remains; a directory that starts out empty is
			// deleted.
			File[] files = directory.listFiles();
			for (File file : files) {
				deleteAll(file);
				file.delete();
			}
		}
	}
	
	public void uploadingPushId(String cid){
		// Skips empty ids and runs only until an upload succeeds; isPush turns true only when the
		// reply code is 100, so calls made before that reply can each start a request, and none is
		// sent while Constants.getToken() is empty.
		if (!TextUtils.isEmpty(cid) && !isPush) {
			DLog.e("推送id获取："+cid, "-----");
			PushNetsouce pushNetsouce = new PushNetsouce();
			pushNetsouce.setListener(new NetSourceListener<PushData>() {
				@Override
				public void sendMessage(int what, PushData data) {
					DLog.e("推送id上传成功："+what, "-----");
					if (what == 100) {
						isPush= true;
					}
				}
			});
			pushNetsouce.token = Constants.getToken();
			pushNetsouce.pushId = cid;
			if(!TextUtils.isEmpty(pushNetsouce.token)){
				pushNetsouce.doRequest();
			}
		}
	}
	
	public void startPush(){
		// Starts the push SDK only while isPush is false; the flag is a plain field, so it starts
		// false again in each new process.
		if(!isPush){
			PushManager.getInstance().turnOnPush(getApplicationContext());
	        PushManager.getInstance().initialize(getApplicationContext());
		}
	}
	
	public void clearToken(){
		// The token is cleared before push is turned off, so uploadingPushId sends nothing until a
		// new token is set; the cache is emptied as well.
		DataSave.saveData(DataSave.TOKEN_TIME, "");
		Constants.setToken("");
		// The next login uploads the push id again, for its own user.
		isPush = false;
		clearCache();
		PushManager.getInstance().turnOffPush(getApplicationContext());
	}
	
	
}
