/*
 * Posts one device record and hands back the server's reply text unparsed.
 */
package com.caltaren.mivsn.service;

import com.caltaren.mivsn.util.HttpUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送设备使用记录的 Service
 */
public class RecordService {
	/**
	 * 发送记录（设备型号、系统类型），返回服务器响应原文
	 */
	public String sendrecord(String serial, String type) throws JSONException, IOException {
		// Body sent: {"method":"sendRecord","parameters":{"serial":serial,"type":type}}.
		JSONObject json = new JSONObject();
		json.put("method", "sendRecord");
		JSONObject parameters = new JSONObject();
		parameters.put("serial", serial);
		parameters.put("type", type);
		json.put("parameters", parameters);
		return HttpUtil.postRequest(json.toString());
	}
}
