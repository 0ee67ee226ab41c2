/*
 * ActivityGroup that hosts tab pages by starting each page's activity through the
 * LocalActivityManager and placing its decor view in contentLayout. onCreate records a static
 * instance, then calls initView before initData. Subclasses must assign contentLayout before
 * showView runs. Switching tabs updates the old and new tab styles through changeTabUI. A back
 * press exits only if it comes within 2 seconds of the previous one.
 */
package com.lornera.elementlib.view.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lornera.elementlib.common.LogTool;

/**
 * TabActivity基类(通用组件)，其他TabActivity继承此类
 */
public abstract class ElementTabActivity extends ActivityGroup implements View.OnClickListener {
	
	protected static final String TAG = ElementTabActivity.class.getSimpleName();
	protected RelativeLayout contentLayout;
	/**
	 * -1 means no tab is selected yet, so the first showTab has no previous tab to deselect.
	 */
	protected int currentTabId = -1; // 当前选中tab的id(默认没有)

	/**
	 * The most recently created instance; null before the first onCreate and after it is destroyed.
	 */
	private static ElementTabActivity instance;
	public static ElementTabActivity getInstance() {
		return instance;
	}

	private long exitTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		instance = this;
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		// The field is cleared only if it still points at this activity, so destroying an older
		// instance does not clear a newer one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
	
	/**
	 * 初始化视图
	 */
	protected abstract void initView();
	/**
	 * 初始化数据
	 */
	protected abstract void initData();
	public abstract void showTab(int tabId);
	/**
	 * 更改tab样式，区分选中与未选中状态
	 */
	protected abstract void changeTabUI(int tabId, boolean isSelected);

	/**
	 * 显示指定tab对应page
	 */
	public void showTab(int tabId, Class cls) {
		try {
			// Showing the tab that is already selected does nothing.
			if (tabId != currentTabId) {
				if (currentTabId >= 0) {
					changeTabUI(currentTabId, false);
				}
				currentTabId = tabId;
				changeTabUI(currentTabId, true);
				// The activity ID is a fixed prefix plus the class's simple name, so each page
				// class maps to one ID in the LocalActivityManager.
				Window window = getLocalActivityManager().startActivity(
						"com.lornera.elementlib.view.activity."
								+ cls.getSimpleName(),
						new Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				View view = window.getDecorView();
				showView(view);
			}
		} catch (Exception e) {
			LogTool.e(TAG, e);
		}
	}

	/**
	 * 显示指定tabactivity的view
	 * 
	 * @param view
	 */
	public void showView(View view) {
		// The previous tab's view is removed first, so only one page is in contentLayout at a
		// time.
		contentLayout.removeAllViews();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		contentLayout.addView(view, layoutParams);
	}

	private void back() {
		// Same 2000 ms window as ElementActivity.back: the first press shows a toast, and a second
		// press inside the window finishes.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			finish();
			Log.i(TAG, TAG + "===> exit from main...");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i("onKeyDown", "keyCode:" + keyCode);
		// The back key is consumed, so only back() decides whether to exit.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
