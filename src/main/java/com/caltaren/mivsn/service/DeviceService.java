/*
 * Asks the server whether newer device firmware exists. Both methods send the method checkVersion
 * with hardware and software versions and a type string, and return the raw reply. They differ
 * only in the suffix on the type: -release for software and _dsp-release for DSP.
 */
package com.caltaren.mivsn.service;

import com.caltaren.mivsn.util.HttpUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从服务器获取设备相关信息的API
 */
public class DeviceService {
	/**
	 * 设备软件版本更新
	 */
	public String checkVersion(String hardVersion, String softVersion,
			String deviceType) throws JSONException, IOException {

		// 处理deviceType
		if (deviceType != null) {
			// A type of ABC becomes abc-release. A null type becomes the text null-release,
			// because string concatenation renders null as null.
			deviceType = deviceType.toLowerCase() + "-release";
		} else {
			deviceType += "-release";
		}

		String jsonStr = "";

		// 封装请求Json数据串
		JSONObject json = new JSONObject();
		json.put("method", "checkVersion");
		JSONObject parameters = new JSONObject();
		parameters.put("hardwareVersion", hardVersion);
		parameters.put("softwareVersion", softVersion);
		parameters.put("type", deviceType);
		json.put("parameters", parameters);

		// 调用方法
		jsonStr = HttpUtil.postRequest(json.toString());
		return jsonStr;
	}
	
	/**
	 * 设备DSP版本更新
	 */
	public String checkDspVersion(String hardVersion, String softVersion,
			String deviceType) throws JSONException, IOException {
		
		// 处理deviceType
		if (deviceType != null) {
			// The same rule applies with the DSP suffix, so ABC gives abc_dsp-release.
			deviceType = deviceType.toLowerCase() + "_dsp-release";
		} else {
			deviceType += "_dsp-release";
		}
		
		String jsonStr = "";
		
		// 封装请求Json数据串
		JSONObject json = new JSONObject();
		json.put("method", "checkVersion");
		JSONObject parameters = new JSONObject();
		parameters.put("hardwareVersion", hardVersion);
		parameters.put("softwareVersion", softVersion);
		parameters.put("type", deviceType);
		json.put("parameters", parameters);
		
		// 调用方法
		jsonStr = HttpUtil.postRequest(json.toString());
		return jsonStr;
	}
	

}
