/*
 * Maps a numeric status code to a fixed Chinese message for display. The int is turned into its
 * decimal string and compared in turn with string constants from AppStatusCode, and the first
 * match wins. If two constants share a value, only the earlier branch can be reached. A code with
 * no match falls through to a message that carries the number itself.
 */
package com.caltaren.mivsn.widget;

import android.content.Context;

import com.caltaren.mivsn.constants.AppStatusCode;

/**
 * Turns one of the app's numeric status codes (AppStatusCode, whose codes are numeric strings)
 * into the text shown to the user. A code that is not listed gives "未知错误(code)".
 */
public class ErrorCode {

    /**
     * context is not read, so the result depends only on code. Example: code 5 becomes the string
     * "5" and is compared by equals, so a constant written with leading zeros or spaces would not
     * match it.
     */
    public static String getErrorInfo(Context context, int code) {
        String c = String.valueOf(code);
        if (c.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
            return "操作成功";
        } else if (c.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
            return "严重异常";
        } else if (c.equals(AppStatusCode.COMMON_NULL_PARAMS)) {
            return "参数为空";
        } else if (c.equals(AppStatusCode.COMMON_NO_METHOD)) {
            return "方法不存在";
        } else if (c.equals(AppStatusCode.COMMON_NO_PARAMETERS)) {
            return "参数不足";
        } else if (c.equals(AppStatusCode.COMMON_NULL_JSON)) {
            return "空的json对象";
        } else if (c.equals(AppStatusCode.COMMON_NULL_METHOD)) {
            return "不存在的方法";
        } else if (c.equals(AppStatusCode.COMMON_NULL_PARAMETERS)) {
            return "不存在的参数";
        } else if (c.equals(AppStatusCode.CHECKVERSION_NEEDUPDATE)) {
            return "有更新版本";
        } else if (c.equals(AppStatusCode.CHECKVERSION_MOSTNEW)) {
            return "已是最新版本";
        } else if (c.equals(AppStatusCode.LOGIN_NAMEORPWDWRONG)) {
            return "用户名密码错误";
        } else if (c.equals(AppStatusCode.REGISTER_EXIST)) {
            return "用户已存在";
        } else if (c.equals(AppStatusCode.REGISTER_GETCODE_FAILED)) {
            return "手机验证码获取失败";
        } else if (c.equals(AppStatusCode.REGISTER_CODE_OUTTIME)) {
            return "效验码过时";
        } else if (c.equals(AppStatusCode.REGISTER_CODE_ERROR)) {
            return "效验码错误";
        } else if (c.equals(AppStatusCode.REGISTER_CODE_SUCC)) {
            return "效验码正确";
        } else if (c.equals(AppStatusCode.REGISTER_LOGINNAME_EXIST)) {
            return "登录名已存在";
        } else if (c.equals(AppStatusCode.REGISTER_GETCODE_EXIST)) {
            return "手机已经获取过验证码";
        } else if (c.equals(AppStatusCode.REGISTER_GETCODE_OUT)) {
            return "手机验证码已经过期";
        } else if (c.equals(AppStatusCode.FINDPWD_VERIFY_FAILED)) {
            return "此账号没有注册";
        } else if (c.equals(AppStatusCode.FINDPWD_CODE_OUTTIME)) {
            return "验证码过时";
        } else if (c.equals(AppStatusCode.FINDPWD_CODE_ERROR)) {
            return "验证码错误";
        } else if (c.equals(AppStatusCode.FINDPWD_CODE_SUCCESS)) {
            return "验证码成功";
        } else if (c.equals(AppStatusCode.FINDPWD_RESETPWD_FAILED)) {
            return "重置密码失败";
        } else if (c.equals(AppStatusCode.FINDPWD_RESETPWD_OUTCOUNT)) {
            return "修改次数超过限制";
        } else if (c.equals(AppStatusCode.UPGRADE_TERMINALOUTLINE)
                || c.equals(AppStatusCode.CHECKVERSION_TERMINALOUTLINE)) {
            return "终端未在线";
        }
        // This is the fallback for any code not matched above, negative values included. The
        // number is appended in parentheses, so code 42 gives the text followed by (42).
        return "未知错误(" + code + ")";
    }
}
