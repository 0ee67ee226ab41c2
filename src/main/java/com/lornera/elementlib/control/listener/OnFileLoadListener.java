package com.lornera.elementlib.control.listener;

/**
 * 文件（图片）加载的监听
 */
public interface OnFileLoadListener {
	/**
	 * 加载完成，result 为加载结果（如 Bitmap）
	 */
	void onFileLoad(int index, Object result);

	/**
	 * 加载失败
	 */
	void onError(int index);
}
