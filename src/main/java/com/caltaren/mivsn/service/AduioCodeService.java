/*
 * Reports a phone's audio compatibility to the server. sendmobileinfo wraps the arguments in a
 * parameters object under the method SubmitCompatibilityCollectionAndroid, posts it through
 * HttpUtil.postRequest and returns the raw reply text without parsing it.
 */
package com.caltaren.mivsn.service;

import com.caltaren.mivsn.util.HttpUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交手机audio兼容信息的service
 */
public class AduioCodeService {
	/**
	 * 发送手机的audio相关信息
	 */
	public String sendmobileinfo(String pro_model, String pro_brand,
			String pro_id, String pro_version, String pro_android_version,
			int pro_play, int pro_record) throws JSONException, IOException
	{
		String jsonStr = "";

		// 封装请求Json数据串
		JSONObject json = new JSONObject();
		json.put("method", "SubmitCompatibilityCollectionAndroid");
		JSONObject parameters = new JSONObject();
		parameters.put("pro_model", pro_model);
		parameters.put("pro_brand", pro_brand);
		parameters.put("pro_version", pro_version);
		parameters.put("pro_android_version", pro_android_version);
		parameters.put("pro_play", pro_play);
		parameters.put("pro_id", pro_id);
		parameters.put("pro_record", pro_record);
		// pro_otg and pro_who are fixed rather than passed in, so every report carries 1 and
		// android.
		parameters.put("pro_otg", 1);
		parameters.put("pro_who", "android");
		//可空
		parameters.put("pro_info", "");
		parameters.put("pro_time", "");
		json.put("parameters", parameters);

		// 调用方法
		jsonStr = HttpUtil.postRequest(json.toString());
		return jsonStr;
	}

}
