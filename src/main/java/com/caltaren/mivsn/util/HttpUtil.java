/*
 * Sends every service request. The JSON text is encoded in Config.CHARSET and POSTed to
 * Config.RequestURL, then the whole reply is read into memory and decoded with the same charset.
 */
package com.caltaren.mivsn.util;

import com.caltaren.mivsn.constants.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求：以 JSON 为请求体 POST 到 Config.RequestURL
 */
public class HttpUtil {

	/**
	 * 发送 JSON 请求，返回服务器响应内容
	 */
	public static String postRequest(String json) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(Config.RequestURL).openConnection();
		try {
			conn.setConnectTimeout(Config.TIME_OUT);
			conn.setReadTimeout(Config.TIME_OUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "application/json; charset=" + Config.CHARSET);
			byte[] body = json.getBytes(Config.CHARSET);
			// The length is the count of encoded bytes, not characters: "价" is one character but
			// three bytes in UTF-8.
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream os = conn.getOutputStream();
			os.write(body);
			os.flush();
			os.close();
			// HttpURLConnection throws IOException here when the status is 4xx or 5xx, so callers
			// never see an error page's body.
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			is.close();
			// The reply is decoded with the charset the request used.
			return bos.toString(Config.CHARSET);
		} finally {
			conn.disconnect();
		}
	}
}
