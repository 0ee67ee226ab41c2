/*
 * String result codes for server replies. Single digits cover common outcomes, and six-digit codes
 * cover the version check, login, registration, password recovery and terminal upgrade.
 */
package com.caltaren.mivsn.constants;

public class AppStatusCode {
	/**
	 * Codes are Strings, so compare them with equals. They are also not final, so they are not
	 * constant expressions and cannot be case labels in a switch on a String.
	 */
	public static String COMMON_OPERATE_SUCCESS = "1";	//操作成功 
	public static String COMMON_SEVEREXECEPTION = "2";	//严重异常
	public static String COMMON_NULL_PARAMS = "3";	//参数为空 
	public static String COMMON_NO_METHOD = "4";	//方法不存在
	public static String COMMON_NO_PARAMETERS = "5";	//参数不足
	public static String COMMON_NULL_JSON = "6";	//空的json对象
	public static String COMMON_NULL_METHOD = "7";	//不存在的方法
	public static String COMMON_NULL_PARAMETERS = "8";	//不存在的参数
	
	public static String CHECKAPPVERSION_NEED_UPGRADE = "112304";	//版本有更新
	public static String CHECKAPPVERSION_NEWEST = "112303";			//当前版本为最新版本

	public static String LOGIN_NAMEORPWDWRONG = "101103";//用户名密码错误
	
	public static String REGISTER_EXIST = "101005";//用户已存在
	public static String REGISTER_GETCODE_FAILED = "101202";//手机验证码获取失败
	public static String REGISTER_CODE_OUTTIME = "101006";//效验码过时
	public static String REGISTER_CODE_ERROR = "101007";//效验码错误
	public static String REGISTER_CODE_SUCC = "101008";//效验码正确
	public static String REGISTER_LOGINNAME_EXIST = "101010";//登录名已存在
	
	public static String REGISTER_GETCODE_EXIST = "101203";//手机已经获取过验证码
	public static String REGISTER_GETCODE_OUT= "101204";//手机验证码已经过期
	
	public static String FINDPWD_VERIFY_FAILED = "101302";//此账号没有注册
	public static String FINDPWD_CODE_OUTTIME  = "101305";	//验证码过时
	public static String FINDPWD_CODE_ERROR    = "101306";	//验证码错误
	public static String FINDPWD_CODE_SUCCESS  = "101307";	//验证码成功
	public static String FINDPWD_RESETPWD_FAILED  = "101309";	//重置密码失败
	public static String FINDPWD_RESETPWD_OUTCOUNT = "101310";//修改次数超过限制
	
	public static String UPGRADE_TERMINALOUTLINE	    = "112403";	//终端未在线
	
	public static String CHECKVERSION_TERMINALOUTLINE   = "112305";	//终端未在线
	/**
	 * Holds the same values as CHECKAPPVERSION_NEED_UPGRADE and CHECKAPPVERSION_NEWEST. A received
	 * "112304" or "112303" matches both names, so the code alone cannot tell the two checks apart.
	 */
	public static String CHECKVERSION_NEEDUPDATE        = "112304";	//有更新版本
	public static String CHECKVERSION_MOSTNEW           = "112303";	//已是最新版本
	
}
