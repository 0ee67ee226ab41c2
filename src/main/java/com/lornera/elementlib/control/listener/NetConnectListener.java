/*
 * Callback with no arguments, called to report a failed connection.
 */
package com.lornera.elementlib.control.listener;

/**
 * 网络连接失败的监听
 */
public interface NetConnectListener {
	void onFailure();
}
