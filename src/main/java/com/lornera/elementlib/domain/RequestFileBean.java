/*
 * Mutable description of one file or image load: source URL, a path parameter, a list index, the
 * Context and Handler to use, the listener for the outcome and the wanted pixel size. Equality and
 * hashing use imgUrl alone, so two requests for one URL count as the same entry in hash-based
 * collections even when their index, listener or size differ.
 */
package com.lornera.elementlib.domain;

import android.content.Context;
import android.os.Handler;

import com.lornera.elementlib.control.listener.OnFileLoadListener;

/**
 * 文件下载请求：两个请求的地址相同即视为同一请求（下载队列据此去重）
 */
public class RequestFileBean {

	private Handler hanlder;
	private OnFileLoadListener listener;
	private String imgUrl;
	private String paramPath;
	private int index;
	private Context context;
	private int imageWidth;
	private int imageHeight;

	public Handler getHanlder() {
		return hanlder;
	}

	public void setHanlder(Handler hanlder) {
		this.hanlder = hanlder;
	}

	public OnFileLoadListener getListener() {
		return listener;
	}

	public void setListener(OnFileLoadListener listener) {
		this.listener = listener;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getParamPath() {
		return paramPath;
	}

	public void setParamPath(String paramPath) {
		this.paramPath = paramPath;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof RequestFileBean)) {
			return false;
		}
		// A null imgUrl equals only another null imgUrl; no other field takes part.
		String other = ((RequestFileBean) o).imgUrl;
		return imgUrl == null ? other == null : imgUrl.equals(other);
	}

	@Override
	public int hashCode() {
		// Null hashes to 0, which keeps hashCode consistent with equals; changing imgUrl after the
		// object is put in a HashSet or HashMap breaks lookup of that entry.
		return imgUrl == null ? 0 : imgUrl.hashCode();
	}
}
