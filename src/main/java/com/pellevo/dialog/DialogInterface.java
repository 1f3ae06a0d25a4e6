/*
 * Callbacks a custom dialog uses to report confirm or cancel, with an object.
 */
package com.pellevo.dialog;

/**
 * 自定义对话框的确认 / 取消回调
 */
public interface DialogInterface {

	void onConfirm(Object obj);

	void onCancel(Object obj);
}
