/*
 * Chat base that sends images and voice clips. Picked images arrive in handleCrop and recorded
 * voice arrives through ChatHandler. Each local path is remembered in imagePath or voicePath,
 * reported to the BasePager and uploaded, and OnSendData later matches the upload key against
 * those lists and tells the pager whether the upload succeeded. init must run first, since it
 * creates the uploader and the popups and reads patId from the stored user. Five popup callbacks
 * open CaseAddActivity with a type label and code.
 */
package com.pellevo.activity.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.common.piicmgr.ImageUtils;
import com.pellevo.activity.account.usercase.CaseAddActivity;
import com.pellevo.appNet.uploading.UploadingImageMneger;
import com.pellevo.appNet.uploading.UploadingTask;
import com.pellevo.pager.base.BasePager;
import com.pellevo.view.RecordPopup;

import java.util.ArrayList;

/**
 * im的基类：语音录制和图片发送
 *
 */
public class ChatMsgBase extends GetImageBaseActivity implements UploadingImageMneger.UploadingBack,
		RecordPopup.OnRecordDialogListener {
	/**
	 * Local paths with an upload in flight; an entry is removed when its result arrives, so a
	 * later result for the same key is ignored.
	 */
	private ArrayList<String> voicePath = new ArrayList<String>();
	private ArrayList<String> imagePath = new ArrayList<String>();;
	private RecordPopup recordPop;
	private BasePager basePager;
	private UploadingImageMneger uploadingImageMneger;

	public void init(View view, BasePager _basePager) {
		uploadingImageMneger = new UploadingImageMneger(this);
		basePager = _basePager;
		initSeteleView(view, false, null, "6", UploadingTask.UPLODING_7N_IMAGE);
		recordPop = new RecordPopup(this, this, false);
		// Needs a logged-in user; this id goes with every CaseAddActivity launch.
		patId = mainApplication.getUser_2().getYhid();
	}

	/**
	 * 接受返回的
	 */
	@Override
	public void OnSendData(String path, boolean isSuccess, String imageUrl) {
		// Called from OnUpLoadingBack. isSuccess is true on success, with the server path in path,
		// and false on failure. imageUrl holds the key that is matched against the pending lists.
		if (isSuccess) {
			if (imagePath.contains(imageUrl)) {
				imagePath.remove(imageUrl);
				basePager.handleMessage(UPLOADING_IMAGE_SERVE, imageUrl, path);
			}

			if (voicePath.contains(imageUrl)) {
				voicePath.remove(imageUrl);
				basePager.handleMessage(UPLOADING_VOIC_SERVE, imageUrl, path);
			}

		} else {
			if (imagePath.contains(imageUrl)) {
				imagePath.remove(imageUrl);
				basePager.handleMessage(UPLOADING_ERROR, imageUrl, "");
			}

			if (voicePath.contains(imageUrl)) {
				voicePath.remove(imageUrl);
				basePager.handleMessage(UPLOADING_ERROR, imageUrl, "");
			}

		}
	}

    /**
     * 这里是拿到相册数据的回调
     * @param path
     * @param bm
     */
	@Override
	public void handleCrop(String path, Bitmap bm) {
		// Overrides the parent so chat images go to the pager instead of an ImageView preview.
		if (bm == null)
			ImageUtils.getSmallBitmap(path);
		// A path is added only once. The pager gets UPLOADING_IMAGE before the upload request starts.
		if (!imagePath.contains(path))
			imagePath.add(path);
		basePager.handleMessage(UPLOADING_IMAGE, path, null);
		// 加入请求上传
		uploadingImageMneger.doRequest(path, "6", UploadingTask.UPLODING_7N_IMAGE);
	}

	@Override
	public void onRecordBack() {
	}


    /**
     * 显示录制音频的框框
     */
	public void showRecord() {
		// view is the one passed to init.
		recordPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onVisit() {
		starActivity("就诊", "MZ");
	}

	@Override
	public void onTest() {
		starActivity("检验", "JY");
	}

	@Override
	public void onRecipe() {
		starActivity("处方", "CF");
	}

	@Override
	public void onTreat() {
		starActivity("服药", "FY");
	}

	@Override
	public void onState() {
		starActivity("病情", "JC");
	}

	private Long patId;

	/**
	 * Example: onTest opens CaseAddActivity with type "检验", mtype "JY" and the current patId.
	 */
	private void starActivity(String type, String mtype) {
		Intent it = new Intent();
		it.putExtra("type", type);
		it.putExtra("mtype", mtype);
		it.putExtra("patId", patId);
		it.setClass(ChatMsgBase.this, CaseAddActivity.class);
		startActivity(it);
	}

	/**
	 * what codes for ChatHandler, also used as the first argument of basePager.handleMessage, so
	 * the pager sees the same codes.
	 */
	public static final int UPLOADING_VOIC = 2;
	public static final int UPLOADING_IMAGE = 1;
	public static final int ADD_RECORD = 5;
	public static final int UPLOADING_IMAGE_RETRY = 3;
	public static final int UPLOADING_VOIC_RETRY = 4;
	public static final int UPLOADING_IMAGE_SERVE = 8;
	public static final int UPLOADING_VOIC_SERVE  = 9;
	public static final int UPLOADING_ERROR = 10;
	public class ChatHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Codes not listed here, including the upload result codes, are ignored.
			switch (msg.what) {
			case ADD_RECORD:
				showRecord();
				break;
			case UPLOADING_IMAGE:
				show();
				break;
			case UPLOADING_VOIC:
				// 获取语音，加入请求上传
				String path = (String) msg.obj;
				// The clip path comes in msg.obj and its length in seconds in arg1; voice uploads
				// use type "11", images use "6".
				int seconds = msg.arg1;
				if (!voicePath.contains(path))
					voicePath.add(path);
				basePager.handleMessage(UPLOADING_VOIC, path, seconds);
				uploadingImageMneger.doRequest(path, "11", UploadingTask.UPLODING_7N_VOIC);
				break;
			case UPLOADING_IMAGE_RETRY:
				// Retries re-add the key and request again without notifying the pager.
				String retryImagePath = (String) msg.obj;
				if (!imagePath.contains(retryImagePath))
					imagePath.add(retryImagePath);
				uploadingImageMneger.doRequest(retryImagePath, "6", UploadingTask.UPLODING_7N_IMAGE);
				break;
			case UPLOADING_VOIC_RETRY:
				String retryPathVoic = (String) msg.obj;
				if (!voicePath.contains(retryPathVoic))
					voicePath.add(retryPathVoic);
				uploadingImageMneger.doRequest(retryPathVoic, "11", UploadingTask.UPLODING_7N_VOIC);
				break;
			
			}
		}
	}

}
