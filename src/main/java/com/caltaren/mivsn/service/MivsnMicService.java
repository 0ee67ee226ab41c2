/*
 * Android Service that holds the USB HID mic connection for its lifetime. On creation it connects
 * through the UsbHIDHandler singleton when no device is connected and broadcasts the outcome. On
 * destruction it disconnects if a device is connected.
 */
package com.caltaren.mivsn.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.caltaren.mivsn.constants.Constant;
import com.caltaren.mivsn.util.UsbHIDHandler;

/**
 * 连接麦 软件service
 */
public class MivsnMicService extends Service {
	
	@Override
	public void onCreate() {
		super.onCreate();
		//连接麦设备
		if (UsbHIDHandler.getInstance(this).isfDeviceConnected()) {
		} else {
			int result = UsbHIDHandler.getInstance(this).getDevice();
			showResult(result);	
		}
	}
	
	@Override
	public void onDestroy() {
		if (UsbHIDHandler.getInstance(this).isfDeviceConnected()) {
			UsbHIDHandler.getInstance(this).deviceDisconnect();
		}	
		super.onDestroy();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null makes the service start-only, so clients cannot bind to it.
		return null;
	}
	
	// 广播连接结果：0、-3及其他结果分别对应不同的消息码
	private void showResult(int resultInt) {
		Bundle bundle = new Bundle();
		bundle.putInt("com.zyzx.broadcast.result_int", resultInt);
		// Result 0 maps to the connected code, -3 to the not-connected code, and any other value,
		// for example -1, to the unknown code. The raw value is sent alongside it.
		if (resultInt == 0) {
			bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_CONNDEVSUCCESS);
		} else if (resultInt == -3) {
			bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_UNCONNDEV);
		} else {
			bundle.putInt("com.zyzx.broadcast.result", Constant.BROADCAST_RESULT_CONNDEVUNKNOW);
		}

		Intent intent = new Intent("com.zyzx.broadcast.action_main");
		intent.putExtra("com.zyzx.broadcast.bundle", bundle);
		sendBroadcast(intent);
	}

}
