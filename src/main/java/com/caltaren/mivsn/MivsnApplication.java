/*
 * Application subclass that gives the AppConfig singleton its context at startup. Otherwise it
 * only holds three shared references, a Handler, an Activity and a Bitmap, which other screens set
 * and read.
 */
package com.caltaren.mivsn;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;

/**
 * 应用对象：保存主界面 Handler、主 Activity 与缓存的头像
 */
public class MivsnApplication extends Application {

	// 主界面的 Handler（头像更新等消息发往这里）
	private Handler handler;
	// 主界面 Activity
	private Activity mainac;
	// 缓存的用户头像
	private Bitmap portrait;

	@Override
	public void onCreate() {
		super.onCreate();
		// Because of this call, AppConfig has a context before any activity reads preferences.
		AppConfig.getAppConfig(this);
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public Activity getMainac() {
		return mainac;
	}

	public void setMainac(Activity mainac) {
		this.mainac = mainac;
	}

	public Bitmap getPortrait() {
		return portrait;
	}

	public void setPortrait(Bitmap portrait) {
		this.portrait = portrait;
	}
}
