package com.common.piicmgr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;

public class ImageUtils {

	/** Longest side of a picture loaded with getSmallBitmap (chat thumbnails, uploads). */
	private static final int SMALL_SIDE = 800;
	/** Longest side of a picture loaded with getBitBitmap (full-screen viewing). */
	private static final int BIG_SIDE = 2048;

	/**
	 * One frame of the loading spinner: the picture seen through a sector of step percent of a
	 * full turn (0..100), from 12 o'clock clockwise, with rounded (circular) outline; the rest is
	 * transparent. null without a picture.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int step) {
		if (bitmap == null) {
			return null;
		}
		step = Math.max(0, Math.min(100, step));
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		if (step == 0) {
			return out;
		}
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The sector's circle covers the whole picture, corners included.
		float r = (float) Math.hypot(w, h) / 2f;
		RectF oval = new RectF(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r);
		canvas.drawArc(oval, -90, step * 3.6f, true, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return out;
	}

	/** The picture at path, scaled down by powers of two to about 800 px a side; null if none. */
	public static Bitmap getSmallBitmap(String path) {
		return decode(path, SMALL_SIDE);
	}

	/** The picture at path for full-screen viewing (at most 2048 px a side); null if none. */
	public static Bitmap getBitBitmap(String path) {
		return decode(path, BIG_SIDE);
	}

	private static Bitmap decode(String path, int maxSide) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
