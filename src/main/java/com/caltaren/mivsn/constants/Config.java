package com.caltaren.mivsn.constants;

/**
 * APP_VERSION starts empty and isAppOnline false until something assigns them.
 */
public class Config {
	public static final String RequestURL = "http://bbs.vendor.example/admin/appios";
	// 时间变量
	public static final int TIME_OUT = 10000;
	// 字符编码
	public static final String CHARSET = "UTF-8";
	// 当前版本号
	public static String APP_VERSION = "";
	// 当前网络状态
	public static boolean isAppOnline = false;
}
