/*
 * Forwards messages to android.util.Log only while the public isDebug flag is true. The
 * one-argument methods log under the fixed tag "way" and the two-argument methods log under the
 * caller's tag.
 */
package com.caltaren.mivsn.util;

import android.util.Log;

/**
 * 调试时的打印工具
 *
 */
public class L
{
	private static final String TAG = "way";

	/**
	 * Every one of the eight methods reads this on each call, so setting it to false at runtime
	 * silences all of them at once.
	 */
	public static boolean isDebug = true;

	/** 无法实例化 */
	private L()
	{
		// Throwing here also makes creating an instance through reflection fail.
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/** 普通打印 */
	public static void i(String msg)
	{
		if (isDebug)
		{
			Log.i(TAG, msg);
		}
	}


	/** 最普通的打印 */
	public static void d(String msg)
	{
		if (isDebug)
		{
			Log.d(TAG, msg);
		}
	}

	/** 错误打印 */
	public static void e(String msg)
	{
		if (isDebug)
		{
			Log.e(TAG, msg);
		}
	}

	/** 详细的 */
	public static void v(String msg)
	{
		if (isDebug)
		{
			Log.v(TAG, msg);
		}
	}


	/** 普通打印 */
	public static void i(String tag, String msg)
	{
		if (isDebug)
		{
			Log.i(tag, msg);
		}

	}


	/** 最普通的打印 */
	public static void d(String tag, String msg)
	{
		if (isDebug)
		{
			Log.d(tag, msg);
		}

	}

	/** 错误打印 */
	public static void e(String tag, String msg)
	{
		if (isDebug)
		{
			Log.e(tag, msg);
		}

	}

	/** 详细的 */
	public static void v(String tag, String msg)
	{
		if (isDebug)
		{
			Log.v(tag, msg);
		}

	}


}
