/*
 * Loads images into views through Universal Image Loader, sharing one loader and one options
 * builder across calls. All three public loaders delegate to imageLoading, which picks the
 * placeholder, creates the shared state on first use and starts the display.
 */
package com.common.piicmgr;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.mellezo.ddyshz.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class BitmapMgr {

	private static ImageLoader imageLoader;
	private static DisplayImageOptions.Builder options;

	public static void loadBitmap(ImageView il, String url, int defResid) {
		imageLoading(il, url, defResid);
	}

	public static void loadBigBitmap(ImageView adBigImg, String bigUrlString, int defResid) {
		imageLoading(adBigImg, bigUrlString, defResid);
	}

	public static void loadSmallBitmap(ImageView adBigImg, String smallUrlString, int defResid) {
		imageLoading(adBigImg, smallUrlString, defResid);
	}

	public static void imageLoading(ImageView il, String url, int defResid) {
		// A resource id of 0 falls back to the default head drawable.
		if (defResid == 0) {
			defResid = R.drawable.default_head_pat;
		}
		if (il == null) {
			return;
		}
		if (imageLoader == null) {
			imageLoader = ImageLoader.getInstance();
			options = new DisplayImageOptions.Builder();
			options.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565);
		}
		// The stub is set on the shared builder on every call, so each build uses the placeholder
		// of the latest call.
		options.showStubImage(defResid);
		if (TextUtils.isEmpty(url)) {
			// An empty URL becomes the resource id's decimal text, for example 7 gives "7", and is
			// passed to the loader as is.
			url = defResid + "";
		}
		imageLoader.displayImage(url, il, options.build());
	}

}
