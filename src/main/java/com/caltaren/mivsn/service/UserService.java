/*
 * Wraps each user operation in the shared {"method","parameters"} request through request(), which
 * posts it with HttpUtil.postRequest. None of the methods inspects the reply. A failed connection
 * or HTTP error reaches the caller as IOException, so success must be judged from the returned
 * text.
 */
package com.caltaren.mivsn.service;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.activity.BaseActivity;
import com.caltaren.mivsn.util.HttpUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户相关 Service：登录、注册、验证码、修改资料与头像。各方法返回服务器响应原文，由调用者解析
 */
public class UserService {

	/**
	 * 封装 {"method","parameters"} 请求并发送
	 */
	private String request(String method, JSONObject parameters) throws JSONException, IOException {
		// For example, login("amy","pw") sends
		// {"method":"login","parameters":{"loginName":"amy","password":"pw"}}.
		JSONObject json = new JSONObject();
		json.put("method", method);
		json.put("parameters", parameters);
		return HttpUtil.postRequest(json.toString());
	}

	/**
	 * 登录
	 */
	public String login(String loginName, String pwd) throws JSONException, IOException {
		JSONObject parameters = new JSONObject();
		parameters.put("loginName", loginName);
		parameters.put("password", pwd);
		return request("login", parameters);
	}

	/**
	 * 获取注册验证码
	 */
	public String getSecurityCode(String telephone) throws JSONException, IOException {
		// The server method name is getRegisterCode, which differs from this Java method's name.
		JSONObject parameters = new JSONObject();
		parameters.put("telephone", telephone);
		return request("getRegisterCode", parameters);
	}

	/**
	 * 校验注册验证码
	 */
	public String verifyRegisterCode(String telephone, String code) throws JSONException, IOException {
		// Uses the same telephone key as getSecurityCode, so the server can match the code to the
		// number it was sent to.
		JSONObject parameters = new JSONObject();
		parameters.put("code", code);
		parameters.put("telephone", telephone);
		return request("verifyRegisterCode", parameters);
	}

	/**
	 * 注册
	 */
	public String register(String loginName, String telephone, String pwd) throws JSONException, IOException {
		JSONObject parameters = new JSONObject();
		parameters.put("loginName", loginName);
		parameters.put("telephone", telephone);
		parameters.put("password", pwd);
		return request("register", parameters);
	}

	/**
	 * 修改当前用户（配置中的 userid）的手机号与邮箱
	 */
	public String getedituser(String telephone, String email) throws JSONException, IOException {
		JSONObject parameters = new JSONObject();
		// The user id is read through AppConfig with the static BaseActivity.mContext. That
		// context must already be set, and a stored userid must exist before this call.
		parameters.put("userid", AppConfig.getAppConfig(BaseActivity.mContext).getStrFromSP("userid"));
		parameters.put("telephone", telephone);
		parameters.put("email", email);
		return request("editUserinfo", parameters);
	}

	/**
	 * 保存用户头像地址
	 */
	public String getPhoto(String userid, String fileUrl) throws JSONException, IOException {
		JSONObject parameters = new JSONObject();
		// Unlike getedituser, the caller passes the user id here. The request goes to
		// editUserPhoto, and fileUrl is sent as "photo".
		parameters.put("userid", userid);
		parameters.put("photo", fileUrl);
		return request("editUserPhoto", parameters);
	}
}
