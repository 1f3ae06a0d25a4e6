/*
 * Factory methods that build each dialog and hand it its data through setData without showing it.
 * The caller calls show(). The title-resource overload turns the resource into a string and then
 * uses the String version.
 */
package com.pellevo.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 创建各种对话框 (不显示，由调用者 show)
 */
public class DialogUtils {

	public static Dialog createWaitingDialog(Context context) {
		return new CustomWaitingDialog(context);
	}

	public static Dialog createWaitingDialog(Context context, int msgRes) {
		return new CustomWaitingDialog(context, msgRes);
	}

	/**
	 * Resolves titleRes with context.getString, so it must be a valid string resource id.
	 */
	public static NormalDialog normalDialog(Context context, int titleRes, DialogInterface dialogInterface) {
		return normalDialog(context, context.getString(titleRes), dialogInterface);
	}

	public static NormalDialog normalDialog(Context context, String title, DialogInterface dialogInterface) {
		NormalDialog dialog = new NormalDialog(context);
		dialog.setData(title, dialogInterface);
		return dialog;
	}

	public static RecommendDialog recommendDialog(Context context, String name, String url, DialogInterface dialogInterface) {
		RecommendDialog dialog = new RecommendDialog(context);
		dialog.setData(dialogInterface, name, url);
		return dialog;
	}

	/**
	 * sex is passed unchanged to DialogSelectSex.setData together with the callback.
	 */
	public static DialogSelectSex dialogSelect(Context context, DialogInterface dialogInterface, int sex) {
		DialogSelectSex dialog = new DialogSelectSex(context);
		dialog.setData(dialogInterface, sex);
		return dialog;
	}
}
