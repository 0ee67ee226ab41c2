/*
 * Contract for showing a progress indicator with a message text, then dismissing it.
 */
package com.lornera.elementlib.control.listener;

/**
 * 进度对话框的显示与关闭
 */
public interface ProgressDialogListener {
	void show(String message);

	void dismiss();
}
