/*
 * Uploads one file as multipart/form-data on a new thread and reports through the single
 * OnUploadProcessListener held by the one shared instance. uploadFile checks that the file exists,
 * then toUploadFile writes one part per form field, then the file part and the closing delimiter,
 * and reads the reply. Every outcome ends in onUploadDone through sendMessage. The listener field
 * is read at each callback, so replacing it mid-upload redirects the remaining events. Progress
 * and completion callbacks run on the upload thread, not the caller's.
 */
package com.caltaren.mivsn.util;

import com.caltaren.mivsn.constants.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * 文件上传：以 multipart/form-data POST 上传，在自己的线程中进行，通过监听器报告进度与结果
 */
public class UploadUtil {

	/**
	 * Created on the first getInstance call and shared by all callers, together with its listener.
	 */
	private static UploadUtil uploadUtil;

	/**
	 * Chosen once when the class loads and reused for every upload. The Content-Type header and
	 * every part delimiter must carry this same value.
	 */
	private static final String BOUNDARY = UUID.randomUUID().toString();
	private static final String PREFIX = "--";
	private static final String LINE_END = "\r\n";
	private static final String CONTENT_TYPE = "multipart/form-data";

	// 上传结果码
	private static final int UPLOAD_SUCCESS_CODE = 1;
	private static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
	private static final int UPLOAD_SERVER_ERROR_CODE = 3;

	private OnUploadProcessListener onUploadProcessListener;

	private UploadUtil() {
	}

	/**
	 * 单例
	 */
	public static UploadUtil getInstance() {
		if (uploadUtil == null) {
			uploadUtil = new UploadUtil();
		}
		return uploadUtil;
	}

	public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
		this.onUploadProcessListener = onUploadProcessListener;
	}

	/**
	 * 上传文件（在新线程中进行）
	 * 
	 * @param filePath  本地文件路径
	 * @param fileKey   表单中文件字段名
	 * @param requestURL 上传地址
	 * @param param     其他表单字段
	 */
	public void uploadFile(String filePath, final String fileKey, final String requestURL,
			final Map<String, String> param) {
		final File file = new File(filePath);
		if (!file.exists()) {
			// This failure is reported on the caller's thread, before any thread starts.
			sendMessage(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				toUploadFile(file, fileKey, requestURL, param);
			}
		}).start();
	}

	private void toUploadFile(File file, String fileKey, String requestURL, Map<String, String> param) {
		HttpURLConnection conn = null;
		try {
			URL url = new URL(requestURL);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(Config.TIME_OUT);
			conn.setConnectTimeout(Config.TIME_OUT);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Charset", Config.CHARSET);
			conn.setRequestProperty("Connection", "keep-alive");
			// The header names the boundary so the server can split the body into parts.
			conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);

			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			// 普通字段
			if (param != null) {
				for (Map.Entry<String, String> entry : param.entrySet()) {
					StringBuilder sb = new StringBuilder();
					// A field k=v is written as "--B\r\nContent-Disposition: form-data;
					// name=\"k\"\r\n\r\nv\r\n", where B is the boundary.
					sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
					sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"")
							.append(LINE_END).append(LINE_END);
					sb.append(entry.getValue()).append(LINE_END);
					dos.write(sb.toString().getBytes(Config.CHARSET));
				}
			}
			// 文件字段
			StringBuilder sb = new StringBuilder();
			sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
			// The file part carries both the form field name and the local file name, and its
			// headers end with the blank line before the raw bytes.
			sb.append("Content-Disposition: form-data; name=\"").append(fileKey).append("\"; filename=\"")
					.append(file.getName()).append("\"").append(LINE_END);
			sb.append("Content-Type: application/octet-stream").append(LINE_END).append(LINE_END);
			dos.write(sb.toString().getBytes(Config.CHARSET));

			if (onUploadProcessListener != null) {
				// The listener gets the total size in bytes first. The onUploadProcess values that
				// follow are cumulative, so percent = uploadSize * 100 / fileSize.
				onUploadProcessListener.initUpload((int) file.length());
			}
			InputStream is = new FileInputStream(file);
			byte[] bytes = new byte[1024];
			int len;
			int curLen = 0;
			try {
			while ((len = is.read(bytes)) != -1) {
				curLen += len;
				dos.write(bytes, 0, len);
				if (onUploadProcessListener != null) {
					onUploadProcessListener.onUploadProcess(curLen);
				}
			}
			} finally {
				// The file stream is closed even if writing to the connection fails.
				is.close();
			}
			// The CRLF ends the file data, and "--B--\r\n" marks the end of the whole body.
			// Without it the server cannot tell where the multipart data stops.
			dos.write(LINE_END.getBytes(Config.CHARSET));
			dos.write((PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes(Config.CHARSET));
			dos.flush();
			dos.close();

			// getResponseCode completes the request and waits for the reply. Only 200 counts as
			// success; any other status, including other 2xx codes, is reported with code 3.
			int res = conn.getResponseCode();
			if (res == HttpURLConnection.HTTP_OK) {
				InputStream input = conn.getInputStream();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// Reuses the file buffer and len to collect the reply body.
				while ((len = input.read(bytes)) != -1) {
					bos.write(bytes, 0, len);
				}
				input.close();
				sendMessage(UPLOAD_SUCCESS_CODE, bos.toString(Config.CHARSET));
			} else {
				sendMessage(UPLOAD_SERVER_ERROR_CODE, "上传失败：code=" + res);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, from a bad URL to a broken stream, becomes code 3 with its message.
			sendMessage(UPLOAD_SERVER_ERROR_CODE, "上传失败：error=" + e.getMessage());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * With no listener set, every result is dropped.
	 */
	private void sendMessage(int responseCode, String responseMessage) {
		if (onUploadProcessListener != null) {
			onUploadProcessListener.onUploadDone(responseCode, responseMessage);
		}
	}

	/**
	 * 上传状态监听
	 */
	public static interface OnUploadProcessListener {
		/**
		 * 上传完成
		 */
		void onUploadDone(int responseCode, String message);

		/**
		 * 上传中
		 */
		void onUploadProcess(int uploadSize);

		/**
		 * 准备上传
		 */
		void initUpload(int fileSize);
	}
}
