package com.caltaren.mivsn.constants;

/**
 * APP_VERSION starts empty and isAppOnline false until something assigns them.
 */
public class Config {
	public static final String RequestURL = host("http://bbs.vendor.example/admin/appios");
	/** System property naming the server to use instead of the maker's hosts, e.g. http://127.0.0.1:8080. */
	public static final String SERVER_PROPERTY = "mivsn.server";

	/**
	 * Returns url unchanged while the system property mivsn.server is unset. Once it is set (a
	 * base with scheme, such as http://127.0.0.1:8080), it replaces url's scheme, host and port,
	 * and url's path and query stay; a ws:// url gets the ws form of the base. Example: with
	 * http://127.0.0.1:8080, "ws://203.0.113.10:8000" gives "ws://127.0.0.1:8080".
	 */
	public static String host(String url) {
		String server = System.getProperty(SERVER_PROPERTY);
		if (server == null || server.isEmpty())
			return url;
		String base = server.replaceAll("/+$", "");
		if (url.startsWith("ws"))
			base = base.replaceFirst("^http", "ws");
		int path = url.indexOf('/', url.indexOf("//") + 2);
		return base + (path < 0 ? "" : url.substring(path));
	}
	// 时间变量
	public static final int TIME_OUT = 10000;
	// 字符编码
	public static final String CHARSET = "UTF-8";
	// 当前版本号
	public static String APP_VERSION = "";
	// 当前网络状态
	public static boolean isAppOnline = false;
}
