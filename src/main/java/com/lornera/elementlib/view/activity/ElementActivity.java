/*
 * Base activity that removes the title bar and provides toast helpers, progress dialog cleanup, a
 * double-back exit and paged list loading. For paging, refresh or getMore sets requestPage and
 * shows the loading footer, and the subclass fetches that page. setPageData accepts only the page
 * that matches requestPage, updates currentPage and the list, and returnNormal then shows a "load
 * more" footer or hides it. Subclasses must assign the list, adapter, list view and footer views
 * before these methods run.
 */
package com.lornera.elementlib.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lornera.elementlib.common.LogTool;
import com.lornera.elementlib.model.ServerDataManager;

import java.util.List;

/**
 * Activity基类(通用组件)，其他页面Activity继承此类
 */
public abstract class ElementActivity extends Activity {

	protected final String TAG = ElementActivity.class.getSimpleName();
	
	/** 服务器数据管理 */
	protected ServerDataManager serverDataManager;
	/** PopupWindow */
	protected PopupWindow popupWindow;
	/** 进度条对话框 */
	protected Dialog progressDialog;
	/** 列表 */
	protected ListView listView;
	/**
	 * Backing list for adapter; setPageData clears and appends to it.
	 */
	protected List list;
	protected BaseAdapter adapter;

	/** 列表翻页相关 */
	protected View footerView;
	protected View footerBtn;
	protected TextView footerTV;
	protected ProgressBar footerPB;
	/**
	 * currentPage is the last page accepted, requestPage the page awaited, and pageCount the total
	 * reported by the server (0 until setPageData runs).
	 */
	protected int currentPage = 1;
	protected int requestPage = 1;
	protected int pageCount = 0;

	/**
	 * Time of the last back press that showed the exit toast.
	 */
	private long exitTime = 0;
	/** 标志位：是否需要再按一次才退出 */
	protected boolean doExit = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any content view is set, so subclasses should call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * 显示进度条对话框
	 */
	protected abstract void showProgressDialog(String message);

	/**
	 * 关闭进度条对话框
	 */
	protected void closeProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 显示短暂时间的Toast
	 */
	protected void showToastShort(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示较长时间的Toast
	 */
	protected void showToastLong(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 刷新(重新请求第一页)
	 */
	protected void refresh() {
		try {
			// Only requestPage is reset; the list is cleared later, when page 1 is accepted in
			// setPageData.
			requestPage = 1;
			if (footerBtn != null) {
				// Clearing the listener stops repeated load-more taps while a request is in
				// progress.
				footerBtn.setOnClickListener(null);
			}
			footerPB.setVisibility(View.VISIBLE);
			footerTV.setText("正在加载");
		} catch (Exception e) {
			LogTool.e(TAG, e);
		}
	}

	/**
	 * 点击加载更多
	 */
	protected void getMore() {
		try {
			// For example, currentPage 2 requests page 3.
			requestPage = currentPage + 1;
			if (footerBtn != null) {
				footerBtn.setOnClickListener(null);
			}
			footerPB.setVisibility(View.VISIBLE);
			footerTV.setText("正在加载");
		} catch (Exception e) {
			LogTool.e(TAG, e);
		}
	}

	/**
	 * 恢复至正常状态
	 */
	protected void returnNormal() {
		try {
			// The footer stays visible only while pages remain: pageCount 5 and currentPage 3
			// shows it, while pageCount 0 hides it.
			if (pageCount > 0 && currentPage < pageCount) {
				footerView.setVisibility(View.VISIBLE);
				if (footerBtn != null) {
					footerBtn.setVisibility(View.VISIBLE);
					footerBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							getMore();
						}
					});
				}
				footerPB.setVisibility(View.GONE);
				footerTV.setText("点击加载更多");
			} else {
				// currentPage is clamped to pageCount, so with no pages reported it becomes 0.
				currentPage = pageCount;
				footerView.setVisibility(View.GONE);
				if (footerBtn != null) {
					footerBtn.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			LogTool.e(TAG, e);
		}
	}

	/**
	 * 将数据保存在页面上
	 */
	@SuppressWarnings("unchecked")
	protected void setPageData(int pageIndex, int totalPage, List dataList) {
		// pageCount is updated even when the page is then discarded.
		pageCount = totalPage;
		// 服务器返回的页码不是预期的,放弃这次请求的数据
		if (requestPage != pageIndex) {
			return;
		}
		// 避免这个位置没有经过请求直接操作
		currentPage = requestPage;

		// 如果是第一页,需要清空之前的数据
		if (currentPage == 1) {
			// Page 1 replaces the list contents instead of appending to them.
			list.clear();
		}

		// add data to list
		if (dataList != null && dataList.size() > 0) {
			list.addAll(dataList);
		}

		// refresh list
		if (currentPage == 1) {
			// A full replacement invalidates the adapter and scrolls back to the top; later pages
			// only notify a change.
			adapter.notifyDataSetInvalidated();
			if (list.size() > 0) {
				listView.setSelection(0);
			}
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 退出程序
	 */
	protected void back() {
		if (doExit) {
			// A press more than 2000 ms after the last toast shows the toast again; for example, a
			// second press 1500 ms later finishes the activity.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				showToastShort("再按一次退出程序");
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				Log.i(TAG, TAG + "===> exit from main...");
			}
		} else {
			finish();
		}
	}

	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		Log.i("onKeyDown", "keyCode:"+keyCode);
		// The back key is always consumed here, so the default back handling never runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)){ 
			back();
			return true;
		} 
		return super.onKeyDown(keyCode, event); 
	} 
	/**
	 * 页面销毁时自动关闭相关进度条
	 */
	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy so it does not stay attached to the
		// finished activity's window.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		super.onDestroy();
	}
}
