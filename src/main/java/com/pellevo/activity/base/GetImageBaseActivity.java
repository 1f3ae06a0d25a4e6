/*
 * Gets one image from the gallery or camera, optionally crops it, previews it and uploads it.
 * initSeteleView must run first, since it creates the chooser popup, the uploader and, when
 * cropping, the crop output Uri. Results come back through onActivityResultImage, which either
 * sends the Uri to beginCrop or resolves a file path. Both routes end in handleCrop, which shows
 * the bitmap, makes imageTv visible as the in-progress marker and starts the upload.
 * OnUpLoadingBack turns the uploader's result into OnSendData for subclasses and hides imageTv
 * again.
 */
package com.pellevo.activity.base;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.ImageUtils;
import com.common.utile.FileUtil;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.parameters.in.ImageBean;
import com.pellevo.appNet.uploading.UploadingImageMneger;
import com.pellevo.view.ModelPopup;

import java.io.File;

/**
 * 做这个这个类，将来拍照和相册返回的信息集成起来，
 * 
 *
 */
public class GetImageBaseActivity extends ActionBarCommonrTitle implements ModelPopup.OnDialogListener,
		com.pellevo.appNet.uploading.UploadingImageMneger.UploadingBack {

	/**
	 * Empty MediaStore row made by takePhoto for the camera to write into; it is deleted if the
	 * capture is not OK.
	 */
	private Uri photoUri;
	/** 选择图片 */
	public static final int GET_PHOTO = 100;
	/** 裁切 */
	public static final int GET_PHOTO_CROP = 101;
	/** 拍照 */
	public static final int GET_CAMERA = 102;
	/** 拍照裁剪 */
	public static final int GET_CAMERA_CROP = 103;
	/** 拍照裁剪结束 */
	public static final int GET_CAMERA_CROP_OK = 104;
	private ModelPopup mPopup;
	/** 是否裁切 */
	private boolean isCrop;
	/**
	 * Index 0 is width and index 1 is height, used both as crop aspect and as output size, so
	 * {200, 100} gives a 2:1 crop of 200 by 100; required when cropping.
	 */
	private int[] cropXY;
	/**
	 * Set only when cropping, pointing at hend_crop.png in the private image cache;
	 * handleCrop(Bitmap) reads it.
	 */
	public Uri cropPath;
	private ImageView imageIv;
	public TextView imageTv;
	/**
	 * Server path from the last successful upload.
	 */
	protected String imageUrl;
	private UploadingImageMneger uploadingImageMneger;
	protected View view;

	public void initSeteleView(View _v, boolean _isCrop, int[] _cropXY, String type, String service) {
		view = _v;
		isCrop = _isCrop;
		cropXY = _cropXY;
		mPopup = new ModelPopup(this, this, false);
		uploadingImageMneger = new UploadingImageMneger(this);
		// type and service select the upload target, e.g. ChatMsgBase passes "6" with
		// UPLODING_7N_IMAGE.
		uploadingImageMneger.setData(type, service);
		if (isCrop) {
			// 裁切图片存放地址
			String fileCropUri = FileUtil.getImageCachePathPrivate() + File.separator + "hend_crop.png";
			cropPath = Uri.fromFile(new File(fileCropUri));
		}
	}

	public void setView(ImageView img, TextView tv) {
		imageIv = img;
		imageTv = tv;
		imageIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A visible imageTv means an upload is still running, so another pick is refused.
				if (imageTv.getVisibility() == View.VISIBLE) {
					ToastUtils.showToast(R.string.toast_upload_in);
				} else {
					show();
				}
			}
		});
	}

	public void show() {
		mPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onChoosePhoto() {
		photoImages();
	}

	@Override
	public void onTakePhoto() {
		takePhoto(GET_CAMERA);
	}

	@Override
	public void onCancel() {

	}

	/**
	 * Results other than RESULT_OK are ignored, except that a GET_CAMERA result removes the empty
	 * image row made for the capture. GET_PHOTO takes the returned Uri. GET_CAMERA has
	 * none and falls back to photoUri. GET_CAMERA_CROP_OK reads the bitmap from the "data" extra.
	 * Any other code returns without handling.
	 */
	protected void onActivityResultImage(int requestCode, int resultCode, Intent data) {
		Uri uri = null;
		if (resultCode != RESULT_OK && requestCode == GET_CAMERA && photoUri != null) {
			getContentResolver().delete(photoUri, null, null);
			photoUri = null;
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case GET_PHOTO:
				uri = data.getData();
				break;
			case GET_CAMERA:
				break;
			case GET_CAMERA_CROP_OK:
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					Bitmap photo = bundle.getParcelable("data"); // 获取相机返回的数据，并转换为Bitmap图片格式
					handleCrop(photo);
				}
				return;
			default:
				return;
			}
			// 是否裁切图片
			if (uri == null) {
				uri = photoUri;
			}
			if (isCrop) {
				// 开始裁切
				beginCrop(uri);
			} else {
				// 没有裁剪
				String path = "";
				if (("" + uri).endsWith(".png") || ("" + uri).endsWith(".jpg")) {
					path = uri.getPath();
				} else {
					String[] filePathColumns = { MediaStore.Images.Media.DATA };
					Cursor c = getContentResolver().query(uri, filePathColumns, null, null, null);
					if (c != null) {
						try {
							if (c.moveToFirst()) {
								int columnIndex = c.getColumnIndex(filePathColumns[0]);
								if (columnIndex >= 0) {
									path = c.getString(columnIndex);
								}
							}
						} finally {
							c.close();
						}
					}
				}
				// An empty path, from a missing row or column, ends the flow with no upload.
				if (!TextUtils.isEmpty(path)) {
					handleCrop(path, null);
				}
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		onActivityResultImage(requestCode, resultCode, data);
	}

	/**
	 * Takes the bitmap returned by the crop screen. If no file exists at cropPath, the bitmap is
	 * saved under the name "hend" and that path is used, and the bitmap is passed on so it is not
	 * decoded again.
	 */
	public void handleCrop(Bitmap photo) {

		if (photo == null) {
			ToastUtils.showToast(R.string.toast_upload_image_error);
		} else {
			String path = cropPath.getPath();
			File file = new File(path);
			if (!file.exists())
				path = FileUtil.saveBitmap(photo, "hend");
			handleCrop(path, photo);
		}
	}

	/**
	 * 处理裁切后的图片
	 * 
	 * @param path
	 */
	public void handleCrop(String path, Bitmap bm) {
		// With no bitmap, one is decoded from path via getSmallBitmap and saved under a timestamp
		// name, so the upload sends that saved copy; setView must already have set imageIv and
		// imageTv.
		if (bm == null) {
			bm = ImageUtils.getSmallBitmap(path);
			path = FileUtil.saveBitmap(bm, System.currentTimeMillis() + "");
		}
		if (!TextUtils.isEmpty(path)) {
			imageIv.setImageBitmap(bm);
			imageTv.setVisibility(View.VISIBLE);
			uploadingImageMneger.doRequest(path);
		}
	}

	/**
	 * 有些需要裁切
	 * 
	 * @param uri
	 */
	public void beginCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", cropXY[0]);
		intent.putExtra("aspectY", cropXY[1]);
		// 输出的图片保存路径
		intent.putExtra("output", cropPath);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", cropXY[0]);
		intent.putExtra("outputY", cropXY[1]);
		// The crop screen then returns the bitmap in the "data" extra read for GET_CAMERA_CROP_OK,
		// as well as writing to cropPath.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, GET_CAMERA_CROP_OK);
	}

	/**
	 * 获取裁剪的图片
	 */
	public void photoImagesCrop() {
		// Gallery pick that asks for cropping into cropPath; the result comes back under
		// GET_PHOTO_CROP.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropPath);
		intent.putExtra("crop", "true");// 才能出剪辑的小方框，不然没有剪辑功能，只能选取图片
		intent.putExtra("aspectX", cropXY[0]); // 宽高比例
		intent.putExtra("aspectY", cropXY[1]);
		intent.putExtra("outputX", cropXY[0]);// 输出图片的大小
		intent.putExtra("outputY", cropXY[1]);
		startActivityForResult(Intent.createChooser(intent, getString(R.string.photo_change_select_icon)),
				GET_PHOTO_CROP);
	}

	/**
	 * 获取图片
	 */

	public void photoImages() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, getString(R.string.photo_change_select_icon)), GET_PHOTO);
	}

	/**
	 * 拍照
	 */
	private void takePhoto(int requestCode) {
		// Works only with external storage mounted; a failed insert or launch shows a toast and
		// starts nothing.
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			try {
				ContentValues values = new ContentValues();
				photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

				if (photoUri != null) {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
					startActivityForResult(intent, requestCode);
				} else {
					ToastUtils.showToast("发生意外，无法写入相册");
				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.showToast("发生意外，无法写入相册");
			}
		} else {
			ToastUtils.showToast("内存卡不存在");
		}

	}

	/**
	 * Does nothing here; ChatMsgBase overrides it to match results to pending paths.
	 */
	public void OnSendData(String path, boolean isSuccess, String imageUrl) {

	}

	/**
	 * 
	 * 说明：上传回调
	 * 
	 */
	@Override
	public void OnUpLoadingBack(int methed, String sendStr, Object bean) {
		// Only success calls OnSendData with true, and any other code just hides imageTv.
		switch (methed) {
		// 成功
		case UploadingImageMneger.UPLOADING_SUCCEC:
			ImageBean imageBean = (ImageBean) bean;
			// The server path is kept in imageUrl and reported as path, with sendStr as the key.
			imageUrl = imageBean.getFilePath();
			OnSendData(imageUrl, true, sendStr);
			break;
		// 未知错误
		case UploadingImageMneger.UPLOADING_FAILED:
			ToastUtils.showToast(R.string.toast_error);
			OnSendData("", false, sendStr);
			break;
		// 网络错误
		case UploadingImageMneger.UPLOADING_NETWPRK_ERROR:
			ToastUtils.showToast(R.string.toast_network_error);
			OnSendData("", false, sendStr);
			break;
		// 服务端返回错误信息
		case UploadingImageMneger.UPLOADING_DATA_ERROR:
			// Uses the server's message when a bean came back, otherwise a generic error.
			if (bean != null) {
				ToastUtils.showToast(((ImageBean) bean).getMsg());
			} else {
				ToastUtils.showToast(R.string.toast_error);
			}
			OnSendData("", false, sendStr);

			break;

		}
		// imageTv is null when setView was never called, as in ChatMsgBase.
		if (imageTv != null)
			imageTv.setVisibility(View.GONE);
	}

}
