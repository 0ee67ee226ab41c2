/*
 * Logs only an exception's message, not its stack trace, at error level.
 */
package com.lornera.elementlib.common;

import android.util.Log;

public class LogTool {
	
	public static void e(String tag, Exception e) {
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("Exception: " + e.getMessage());
		Log.e(tag, stringBuffer.toString());
	}
	
}
