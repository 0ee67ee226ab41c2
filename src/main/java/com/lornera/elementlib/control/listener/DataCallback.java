/*
 * Single-method callback through which a finished request returns its result.
 */
package com.lornera.elementlib.control.listener;

/**
 * 数据回调：请求完成后调用，success 表示是否取得数据
 */
public interface DataCallback {
	void processData(Object paramObject, boolean success);
}
