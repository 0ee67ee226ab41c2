/*
 * Fills a device details panel from values ParameterManager already holds, but only when
 * UsbHIDHandler reports a connected device. Otherwise the panel is hidden and a tip is shown. The
 * values are read once in onCreate, so the screen does not refresh if the device connects or
 * disconnects while it is open.
 */
package com.caltaren.mivsn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.UsbHIDHandler;

/**
 * 设备信息：已连接设备的名称、系列、制造商、序列号、硬件版本、固件版本和电量（UsbHIDHandler 读到后存于
 * ParameterManager）；未连接设备时只显示提示。
 */
public class DeviceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device);
		setTitle(getString(R.string.menu_tv_device));
		setLeftReturnShow();
		initData();
	}

	private void initData() {
		// This activity is passed to getInstance as its context.
		if (UsbHIDHandler.getInstance(this).isfDeviceConnected()) {
			ParameterManager pm = ParameterManager.getInstance();
			((TextView) findViewById(R.id.device_tv_devName)).setText(pm.getDeviceName());
			((TextView) findViewById(R.id.device_tv_series)).setText(pm.getSeries());
			((TextView) findViewById(R.id.device_tv_manufacturer)).setText(pm.getManufacturer());
			((TextView) findViewById(R.id.device_tv_serialNumber)).setText(pm.getSerialNumber());
			((TextView) findViewById(R.id.device_tv_hwversion)).setText(pm.getHwversion());
			((TextView) findViewById(R.id.device_tv_firmware)).setText(pm.getFirmware());
			// The battery is not read yet while its string is null or empty, as on the home page.
			if (pm.getBattery() == null || pm.getBattery().equals("")) {
				((TextView) findViewById(R.id.device_tv_battery)).setText("未获取");
			} else {
				((TextView) findViewById(R.id.device_tv_battery)).setText(pm.getBattery());
			}
		} else {
			// GONE collapses the panel so the tip takes its place.
			findViewById(R.id.layout_device).setVisibility(View.GONE);
			findViewById(R.id.txttips).setVisibility(View.VISIBLE);
		}
	}
}
