/*
 * Downloads a URL in two ways. The instance method down2sd streams the URL given to the
 * constructor into a file and reports progress to a downhandler. The static readFile reads a whole
 * URL into a byte array and moves a CustomProgressBar. Both block the calling thread and use
 * Config.TIME_OUT for connecting and reading.
 */
package com.caltaren.mivsn.util;

import com.caltaren.mivsn.constants.Config;
import com.caltaren.mivsn.widget.CustomProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载：保存到本地目录，或读入内存（固件）
 */
public class DownLoadManager {

	private String urlStr;

	public DownLoadManager(String url) {
		this.urlStr = url;
	}

	/**
	 * 下载进度回调：setSize(已下载字节数, 文件总字节数)，在下载线程中调用
	 */
	public class downhandler {
		/**
		 * This default does nothing. Because downhandler is an inner class, a subclass that
		 * overrides it needs an enclosing instance, for example manager.new downhandler() { ... }.
		 */
		public void setSize(int downloaded, int total) {
		}
	}

	/**
	 * 下载文件到 dir + fileName，成功返回 1，失败返回 -1
	 */
	public int down2sd(String dir, String fileName, downhandler handler) {
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		// The path is plain concatenation, so dir must end with a separator: "/a/b" + "x.bin"
		// gives "/a/bx.bin".
		File file = new File(dir + fileName);
		try {
			new File(dir).mkdirs();
			conn = (HttpURLConnection) new URL(urlStr).openConnection();
			conn.setConnectTimeout(Config.TIME_OUT);
			conn.setReadTimeout(Config.TIME_OUT);
			// HttpURLConnection returns -1 when the server sends no length, so the handler may
			// receive total = -1.
			int total = conn.getContentLength();
			is = conn.getInputStream();
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int downloaded = 0;
			int len;
			while ((len = is.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				downloaded += len;
				if (handler != null) {
					// downloaded is cumulative, so total minus downloaded is what remains.
					handler.setSize(downloaded, total);
				}
			}
			fos.flush();
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			// The stream is closed before the partial file is deleted. It is then set to null so
			// the finally block does not close it twice.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
				}
				fos = null;
			}
			// A failed download leaves no partial file at dir + fileName.
			file.delete();
			return -1;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 下载整个文件到内存，进度条按 filesize 显示百分比
	 */
	public static byte[] readFile(String url, CustomProgressBar progressBar, int filesize) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(Config.TIME_OUT);
			conn.setReadTimeout(Config.TIME_OUT);
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int downloaded = 0;
			int len;
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
				downloaded += len;
				// The long cast keeps downloaded * 100 from overflowing int past 21,474,836 bytes.
				// With filesize 0 or an absent bar, progress is skipped.
				if (progressBar != null && filesize > 0) {
					progressBar.setProgress((int) ((long) downloaded * 100 / filesize));
				}
			}
			is.close();
			return bos.toByteArray();
		} finally {
			// Disconnects even when reading throws. The IOException still reaches the caller.
			conn.disconnect();
		}
	}
}
