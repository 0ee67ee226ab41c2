package com.caltaren.mivsn.constants;

/**
 * Config 文件Key值
 */
public class ConfigKey {
	/**
	 * pwd 密码 
	 */
	public static final String KEY_PWD = "pwd";
	/**
	 * userId 用户id
	 */
	public static final String KEY_USERID = "userId";
	/**
	 * loginName 用户登录名
	 */
	public static final String KEY_LOGINNAME = "loginName";
	
	
}
