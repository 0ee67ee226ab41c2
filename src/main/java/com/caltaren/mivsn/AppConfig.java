/*
 * Keeps one process-wide holder for a context, and reads and writes string values in the private
 * "config" preferences file through it. The debuggable check reads the same context's application
 * info. getAppConfig must have been called once with a non-null context before getStrFromSP or
 * setStrToSP, because both open the file through the stored context.
 */
package com.caltaren.mivsn;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

/**
 * 应用配置：保存在 SharedPreferences 中的用户信息与调试开关
 */
public class AppConfig {

	private static final String APP_CONFIG = "config";

	private static AppConfig appConfig;

	private Context mContext;

	private AppConfig() {
	}

	/**
	 * 取得配置实例。context 可为 null：沿用上一次传入的非空 context（取其 application context）。
	 */
	public static synchronized AppConfig getAppConfig(Context context) {
		if (appConfig == null) {
			appConfig = new AppConfig();
		}
		if (context != null) {
			Context app = context.getApplicationContext();
			// The application context is kept, not the caller, so the holder can outlive the
			// activity that passed it in. The raw context is stored only when
			// getApplicationContext returns null.
			appConfig.mContext = app != null ? app : context;
		}
		return appConfig;
	}

	private SharedPreferences getSharedPreferences() {
		return mContext.getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
	}

	/**
	 * 是否调试版本（应用的 debuggable 标志）
	 */
	public boolean isDebugFlag() {
		if (mContext == null) {
			return false;
		}
		return (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * 读取字符串，没有该 key 时返回 ""
	 */
	public String getStrFromSP(String key) {
		return getSharedPreferences().getString(key, "");
	}

	/**
	 * 保存字符串
	 */
	public void setStrToSP(String key, String value) {
		// commit writes synchronously on the calling thread, and its boolean result is dropped.
		getSharedPreferences().edit().putString(key, value).commit();
	}
}
