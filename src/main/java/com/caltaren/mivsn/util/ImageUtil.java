/*
 * Loads a picture from a URL and wraps a Bitmap as a Drawable.
 */
package com.caltaren.mivsn.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.caltaren.mivsn.constants.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具
 */
public class ImageUtil {

	/**
	 * 从网络地址读取图片，失败时返回 null
	 */
	public static Bitmap getBitmapByUrl(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(Config.TIME_OUT);
			conn.setReadTimeout(Config.TIME_OUT);
			conn.setDoInput(true);
			InputStream is = conn.getInputStream();
			// decodeStream returns null for data it cannot decode, so a null result covers both
			// network and format failures.
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			// Connection errors and bad URLs are swallowed. Callers only see the null.
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Bitmap 转 Drawable
	 */
	public static Drawable BitmapConvertToDrawale(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}
}
