/*
 * Callback with no arguments, fired when a list asks to be refreshed.
 */
package com.lornera.elementlib.control.listener;

/**
 * 列表下拉刷新的监听
 */
public interface OnRefreshListener {
	void onRefresh();
}
