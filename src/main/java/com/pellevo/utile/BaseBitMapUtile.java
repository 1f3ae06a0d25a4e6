package com.pellevo.utile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

public class BaseBitMapUtile {

	/**
	 * A picture sent as Base64 text (a "data:image/...;base64," prefix is allowed); null when the
	 * text is no picture.
	 */
	public static Bitmap stringtoBitmap(String base64) {
		if (TextUtils.isEmpty(base64)) {
			return null;
		}
		int comma = base64.indexOf(',');
		if (base64.startsWith("data:") && comma > 0) {
			base64 = base64.substring(comma + 1);
		}
		try {
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
