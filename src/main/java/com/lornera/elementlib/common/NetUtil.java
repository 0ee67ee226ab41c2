/*
 * Sends JSON requests through the Apache HTTP client and maps the replies onto a class with Gson;
 * it also downloads image files and reads network and telephony state. A static cookie string set
 * by setCookie goes out as the Cookie header of every POST and GET, so all callers and threads
 * share it. Both request methods build a fresh client per call and shut it down in finally. They
 * return null on a non-200 status, when no parse class is given, or on any exception. When the
 * request bean asks for it, bodies pass through CipherTool before sending and after receiving.
 */
package com.lornera.elementlib.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;
import com.lornera.elementlib.domain.RequestBean;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class NetUtil {
	
	private static final String TAG=NetUtil.class.getSimpleName();
	private static String cookie = "";
	
	/**
	 * A null or empty id clears the cookie, so later requests send an empty Cookie header.
	 */
	public static void setCookie(String sessionId){
		if(sessionId != null && sessionId.length() > 0){
			cookie = "JSESSIONID=" + sessionId + ";";
		}else{
			cookie = "";
		}
	}

	public static Object getDataHttpPost(RequestBean mRequestBean, String baseUrl) {
		Gson gson = null;
		String responseJson = "";
		String requestJson = "";
		DefaultHttpClient mHttpClient = new DefaultHttpClient();
		
		try {
			// The bean's URL is appended to baseUrl with no separator.
			String httpUrl = baseUrl.concat(mRequestBean.getRequestUrl());
			
			
			HttpPost mHttpPost = new HttpPost(httpUrl);
			mHttpPost.addHeader("Content-Type", "application/json");
			mHttpPost.addHeader("charset", "UTF-8");
			mHttpPost.addHeader("Cookie", cookie);
			
			// Both timeouts are in milliseconds, 100 seconds each.
			mHttpClient.getParams().setParameter("http.connection.timeout", 100000);
	        mHttpClient.getParams().setParameter("http.socket.timeout", 100000);
			
			// With no data map, the POST is sent without a body.
			if (mRequestBean.getRequestDataMap() != null) {
				// 请求JSON格式转换
				JSONObject jsonObject = new JSONObject(mRequestBean.getRequestDataMap());
				requestJson = jsonObject.toString();
				Log.i(TAG, "请求的url： " + httpUrl);
				Log.i(TAG, "请求的json： " + requestJson);
				//需要加密的话
				if(mRequestBean.isNeedEncrypting())
				{
					//在这里加密
					requestJson = CipherTool.getCipherString(requestJson);
					Log.i(TAG, "requestJson： " + requestJson);
				}
				// 设置请求数据
				StringEntity mStringEntity = new StringEntity(requestJson, "UTF-8");
				mHttpPost.setEntity(mStringEntity);
			}
			// 发送请求并等待响应
			HttpResponse httpResponse = mHttpClient.execute(mHttpPost);
			Log.i(TAG, "response： " + httpResponse);
			Log.i(TAG, "返回的StatusCode： " + httpResponse.getStatusLine().getStatusCode());
			// 获取服务器响应字符串
			responseJson = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			Log.i(TAG, "返回未解密的： " + httpUrl + "                              " + responseJson);

			// 如果服务器成功地返回响应
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 默认执行GSON转换
				if (mRequestBean.getParseClass() != null) {
					// 解析响应JSON
					if(mRequestBean.isNeedEncrypting())
					{
						//在这里解密
						responseJson = CipherTool.getOriginString(responseJson);
						Log.i(TAG, "对返回的进行解密：" + httpUrl + "                              " + responseJson);
					}
					gson = new Gson();
					// Gson maps the plain (or decrypted) JSON onto the parse class, and callers
					// cast the returned Object to it.
					return gson.fromJson(responseJson, mRequestBean.getParseClass());
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			LogTool.e(TAG, e);
		} finally {
			// Shutting down the per-call client releases its connections, whether the call
			// succeeded, returned early or threw.
			mHttpClient.getConnectionManager().shutdown();
		}
		return null;
	}

	public static Object getDataHttpGet(RequestBean mRequestBean, String baseUrl) {
		Gson gson = null;
		String responseJson = "";
		// 生成HTTP客户端
		DefaultHttpClient mHttpClient = new DefaultHttpClient();
		try{
			
			String url = baseUrl.concat(mRequestBean.getRequestUrl());
			// A null map makes the loop below throw, which ends in the catch and returns null.
			LinkedHashMap map = mRequestBean.getRequestDataMap();
			
			// 构造HTTP请求
			StringBuffer params = new StringBuffer();
			// Builds a path-style URL: each map value is encoded in insertion order and becomes
			// its own segment, while the keys are ignored. For example, the values "a b" and 7
			// give "/a%20b/7".
			params.append("/");
			for(Iterator iterator = map.keySet().iterator();iterator.hasNext();)
			{
				String paramKey = (String) iterator.next();
				Object paramValue = map.get(paramKey);
				// URLEncoder uses form encoding, which turns spaces into "+"; swapping that for
				// "%20" makes spaces valid in a path, and a literal "+" is already encoded as
				// "%2B".
				params.append(URLEncoder.encode(String.valueOf(paramValue), "UTF-8").replace("+", "%20") + "/");
			}
			// Drops the trailing slash. With an empty map it removes the lone "/", leaving the
			// bare URL.
			params.deleteCharAt(params.length() - 1);
			HttpGet mHttpGet = new HttpGet(url + params);
			mHttpGet.addHeader("Cookie", cookie);
			Log.i(TAG, "请求的url：  " + url + params);

			// 执行请求，并返回服务端响应
			HttpResponse httpResponse = mHttpClient.execute(mHttpGet);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 获取服务器响应字符串
				if (mRequestBean.getParseClass() != null) {
					// 解析响应JSON
					responseJson = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
					// Unlike the POST path, the body is read only on a 200 response that has a
					// parse class.
					Log.i(TAG, "返回未解密的： " + responseJson);
					// 默认执行GSON转换
					if(mRequestBean.isNeedEncrypting())
					{
						//在这里解密
						responseJson = CipherTool.getOriginString(responseJson);
						Log.i(TAG, "对返回的进行解密：" + responseJson);
					}
					gson = new Gson();
					return gson.fromJson(responseJson, mRequestBean.getParseClass());
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			LogTool.e(TAG, e);
		} finally {
			mHttpClient.getConnectionManager().shutdown();
		}
		return null;
	}

	/**
	 * Streams the body of a 200 response into saveFile in 1 KB chunks and returns that file. On
	 * any other status, a missing response or an exception, it deletes saveFile and returns null.
	 */
	public static File downloadImageFile(Context context, String imgUrl, File saveFile) {
		FileOutputStream fos = null;
		DataInputStream dis = null;
		HttpEntity entity = null;
		HttpGet httpGet = null;
		InputStream is = null;
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			httpGet = new HttpGet(imgUrl);
			HttpResponse httpResponse = client.execute(httpGet);
			Log.w(TAG, " downloadImageFile httpResponse --->" + httpResponse);
			if (httpResponse != null) {
				StatusLine line = httpResponse.getStatusLine();
				Log.w(TAG, " downloadImageFile line --->" + line);
				if (line != null) {
					int statusCode = line.getStatusCode();
					if (statusCode == HttpStatus.SC_OK) {
						entity = httpResponse.getEntity();
					} else {
						Log.e(TAG, "Server return error, response code = " + statusCode);
						if (saveFile != null) {
							saveFile.delete();
							// Nulling the local variable makes the final return null.
							saveFile = null;
						}
					}
				} else {
					if (saveFile != null) {
						saveFile.delete();
						saveFile = null;
					}
					Log.e(TAG, "Server return error, StatusLine  " + line);
				}
			} else {
				if (saveFile != null) {
					saveFile.delete();
					saveFile = null;
				}
				Log.e(TAG, "Server return error, httpResponse  " + httpResponse);
			}
			// entity is set only on a 200 response, so every failure path lands in the else branch
			// below.
			if (entity != null) {
				is = entity.getContent();
				dis = new DataInputStream(is);
				fos = new FileOutputStream(saveFile);
				byte[] buffer = new byte[1024];
				int ch = -1;
				while ((ch = dis.read(buffer)) != -1) {
					fos.write(buffer, 0, ch);
				}
			} else {
				if (saveFile != null) {
					saveFile.delete();
					saveFile = null;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage() + "");
			if (saveFile != null) {
				saveFile.delete();
				saveFile = null;
			}
			if (httpGet != null) {
				// Aborting releases the connection held by the failed request.
				httpGet.abort();
			}
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				if (dis != null) {
					dis.close();
				}
				if (is != null) {
					is.close();
				}
				if (entity != null) {// 一定要关闭流
					// Reading the rest of the entity lets the connection be released before
					// shutdown.
					entity.consumeContent();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
        client.getConnectionManager().closeExpiredConnections();
        client.getConnectionManager().shutdown();
    }
    return saveFile;
}

    
	//检测网络连接
	// 判断当前网络是否已经连接
	public static boolean hasNetwork(Context context) {
		ConnectivityManager mConnectivityManager = 
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, and that counts as
		// disconnected.
		return mNetworkInfo != null && mNetworkInfo.isAvailable();
	}

	/**
	 * Reading the device id needs the READ_PHONE_STATE permission, and the result can be null.
	 */
	public static String getImei(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	public static String getImsi(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getSubscriberId();
	}
	
	/**
	 * Picks a number from the first five IMSI digits, grouped as in the comments below. A null or
	 * unmatched IMSI keeps the default, which equals the second branch's value.
	 */
	public static String checkSimOperator(Context context) {
		String simNum = "106500000002";
		String imsi = getImsi(context);
		if (imsi != null) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
				// 中国移动
				simNum = "106500000001";
			} else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
				// 中国联通
				simNum = "106500000002";
			} else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
				// 中国电信
				simNum = "10650000003";
			}
		}
		return simNum;
	}

	/**
	 * Also needs READ_PHONE_STATE; the line number is often null or empty because many SIMs don't
	 * store it.
	 */
	public static String getSimNum(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getLine1Number();
	}
	
}
