/*
 * Tracks live activities in one static stack so they can all be closed together. BaseActivity adds
 * each instance in onCreate and removes it in onDestroy, and finishAllActivity finishes every
 * tracked activity and then empties the stack.
 */
package com.caltaren.mivsn;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 管理：BaseActivity 创建时加入、销毁时移除，退出时全部关闭
 */
public class AppManager {

	private static Stack<Activity> activityStack;
	private static AppManager instance;

	private AppManager() {
	}

	/**
	 * 单一实例
	 */
	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * 添加 Activity 到堆栈
	 */
	public void addActivity(Activity activity) {
		// The stack is created lazily on the first add. removeActivity and finishAllActivity both
		// treat a null stack as empty.
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	/**
	 * 从堆栈移除 Activity
	 */
	public void removeActivity(Activity activity) {
		if (activityStack != null) {
			activityStack.remove(activity);
		}
	}

	/**
	 * 结束所有 Activity
	 */
	public void finishAllActivity() {
		if (activityStack == null) {
			return;
		}
		for (int i = 0, size = activityStack.size(); i < size; i++) {
			Activity activity = activityStack.get(i);
			if (activity != null) {
				activity.finish();
			}
		}
		// After the clear, later onDestroy calls find nothing to remove, and removeActivity
		// accepts that.
		activityStack.clear();
	}
}
