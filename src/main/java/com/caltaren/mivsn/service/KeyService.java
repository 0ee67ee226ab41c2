/*
 * Exchanges key data with the server for an order. sendKey posts the method sendkey with the order
 * number and key. getkey posts the method getkey with a check key, the order number and a random
 * number. Both return the raw reply text, and nothing here enforces an order between the two
 * calls.
 */
package com.caltaren.mivsn.service;

import com.caltaren.mivsn.util.HttpUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送秘钥的service
 */
public class KeyService {
	/**
	 * 发送秘钥给服务器，服务器生成一个key
	 */
	public String sendKey(String order,String skey) throws JSONException, IOException
	{
	    String jsonStr = "";

		//封装请求Json数据串
		JSONObject json = new JSONObject();
		json.put("method", "sendkey");
		JSONObject parameters = new JSONObject();
		parameters.put("OrderNo", order);
		parameters.put("sendkey", skey);
		json.put("parameters", parameters);
        //调用方法
		jsonStr = HttpUtil.postRequest(json.toString());
		return jsonStr;
	}
	/**
	 * 根据获取的key和服务器端匹配生成的keycheck
	 */
	public String getkey(String keycheck,String order,String randnum) throws JSONException, IOException
	{
	    String jsonStr = "";

		//封装请求Json数据串
		JSONObject json = new JSONObject();
		json.put("method", "getkey");
		JSONObject parameters = new JSONObject();
		parameters.put("checkkey", keycheck);
		parameters.put("OrderNo", order);
		parameters.put("randnum", randnum);
		json.put("parameters", parameters);
        //调用方法
		jsonStr = HttpUtil.postRequest(json.toString());
		return jsonStr;
	}
}
