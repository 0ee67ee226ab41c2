/*
 * Logs a user in by sending the trimmed name and password through UserService on a worker thread.
 * The JSON reply's status is turned into an mHandler message code that dismisses the dialog and
 * either shows a toast or opens MainActivity. On success, user fields from the reply are saved
 * through AppConfig, and the name is remembered only when its checkbox is ticked. The screen also
 * toggles password visibility and links to the password-recovery and registration screens. The
 * back key opens MainActivity.
 */
package com.caltaren.mivsn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.service.UserService;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.widget.DialogCommonLoading;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener{
	private EditText et_name;
	private EditText et_pwd;
	private CheckBox cb_rememberName;
	private CheckBox cb_rememberPwd;
	private Button btn_login;
	private UserService userService;
	private String loginName;
	private long exitTime = 0;
	private String pwd;
	private ImageView imgView;
	private boolean isCheck = false;

	private DialogCommonLoading progressDialog = null;
	/**
	 * Codes 0 to 4 have fixed meanings. Any other value, such as an unrecognised server status
	 * passed through as a number, shows the wrong-code toast with that number appended.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 用户名或密码错误
				stopProgressDialog();
				Toast.makeText(mContext, R.string.login_msg_nameOrPwd, Toast.LENGTH_SHORT).show();
				break;
			case 1:// 操作失败
				stopProgressDialog();
				Toast.makeText(mContext, R.string.common_msg_operateFail, Toast.LENGTH_SHORT).show();
				break;
			case 2:// 服务器端出现异常
				stopProgressDialog();
				Toast.makeText(mContext, R.string.common_msg_servererror, Toast.LENGTH_SHORT).show();
				break;
			case 3:// 操作超时
				stopProgressDialog();
				Toast.makeText(mContext, R.string.common_msg_operateOuttime, Toast.LENGTH_SHORT).show();
				break;
			case 4:// 登录成功
				stopProgressDialog();
				// Opens MainActivity without finishing this activity.
				Intent intent = new Intent(LoginActivity.this, MainActivity.class);
				startActivity(intent);
				break;
			default:
				stopProgressDialog();
				Toast.makeText(mContext, mContext.getString(R.string.common_msg_wrongCode) + msg.what, Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		setTitle("登录");
		setLeftReturnShow();
		if (!isNetworkAvalible(this)) {
			showText("检测到你还没开启网络，请开启", true);
		}
		initView();
		initData();
	}

	/**
	 * 初始化控件及点击事件
	 * */
	private void initView() {
		et_name = (EditText) findViewById(R.id.login_et_name);
		et_pwd = (EditText) findViewById(R.id.login_et_pwd);
		cb_rememberName = (CheckBox) findViewById(R.id.login_cb_rememberName);
		cb_rememberPwd = (CheckBox) findViewById(R.id.login_cb_rememberPwd);
		btn_login = (Button) findViewById(R.id.login_btn_login);
		imgView =  (ImageView) findViewById(R.id.passhow);
		btn_login.setOnClickListener(this);
		((Button) findViewById(R.id.login_btn_forgottenPwd)).setOnClickListener(this);
		((Button) findViewById(R.id.login_btn_register)).setOnClickListener(this);
		imgView.setOnClickListener(this);
	}

	private void initData() {
		userService = new UserService();
		loginName = AppConfig.getAppConfig(mContext).getStrFromSP("loginName");
		// A stored name pre-ticks the remember-name box and fills the field.
		if (loginName != null && !loginName.equals("")) {
			cb_rememberName.setChecked(true);
			et_name.setText(loginName);
		}
		// validate replaces this with the field text before any login request is made.
		pwd = AppConfig.getAppConfig(mContext).getStrFromSP("pwd");
	}

	/**
	 * 验证数据是否有效
	 * */
	private boolean validate() {
		// Values are trimmed, so input made only of spaces counts as empty.
		loginName = et_name.getText().toString().trim();
		pwd = et_pwd.getText().toString().trim();
		if (loginName.equals("")) {
			showText(R.string.login_require_name, true);
			return false;
		} else if (pwd.equals("")) {
			showText(R.string.login_require_pwd, true);
			return false;
		}
		return true;
	}

	/**
	 * 登录验证
	 * */
	public void login() {
		if (validate()) {
			startProgressDialog();
			Thread t = new Thread(new Runnable() {// 开启线程进行登录验证
				@Override
				public void run() {
					try {
						// Network call on the worker thread. A null or empty result falls through
						// to code 3.
						String result = userService.login(loginName, pwd);
						if (StrUtil.isNotEmpty(result)) {
							JSONObject object = new JSONObject(result);
							String status = object.getString("status");
							if (status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
								String userId = object.getString("userId");
								String photo = object.getString("photo");
								String telephone = object.getString("telephone");
								String email = object.getString("email");
								// This local variable shadows the field. The server's loginName is
								// stored under "status", while the remembered name is the one the
								// user typed.
								String loginName = object.getString("loginName");
								AppConfig.getAppConfig(mContext).setStrToSP("userId", userId);
								// The checkbox state is read here, on the worker thread, at the
								// time of the reply.
								if (cb_rememberName.isChecked()) {
									AppConfig.getAppConfig(mContext).setStrToSP("loginName", LoginActivity.this.loginName);
								} else {
									AppConfig.getAppConfig(mContext).setStrToSP("loginName", "");
								}

								AppConfig.getAppConfig(mContext).setStrToSP("status", loginName);
								AppConfig.getAppConfig(mContext).setStrToSP("userid", userId);
								AppConfig.getAppConfig(mContext).setStrToSP("photo", photo);
								AppConfig.getAppConfig(mContext).setStrToSP("telephone", telephone);
								AppConfig.getAppConfig(mContext).setStrToSP("email", email);
								mHandler.sendEmptyMessage(4);
							} else if (status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
								mHandler.sendEmptyMessage(2);// 服务器端异常
							} else if (status.equals(AppStatusCode.LOGIN_NAMEORPWDWRONG)) {
								mHandler.sendEmptyMessage(0);// 用户名或密码错误
							} else {// 其他状态码
								// The status string is parsed as the message code. For example,
								// status "7" reaches the default case and shows the wrong-code
								// toast with 7.
								mHandler.sendEmptyMessage(Integer.parseInt(status));
							}
						} else {// 无返回结果
							mHandler.sendEmptyMessage(3);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// A malformed reply is reported with the same code 3 as a timeout.
						mHandler.sendEmptyMessage(3);// 操作超时
					} catch (IOException e) {
						e.printStackTrace();
						mHandler.sendEmptyMessage(3);// 操作超时
					}
				}
			});
			t.start();
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.login_btn_login == v.getId()) {// 登录
			login();
		} else if (R.id.login_btn_forgottenPwd == v.getId()) {// 忘记密码
			Intent intent = new Intent(this, FindPwdActivity.class);
			startActivity(intent);
		} else if (R.id.login_btn_register == v.getId()) {// 免费注册
			Intent intent = new Intent(this, RegisterActivity.class);
			startActivity(intent);
		} else if (R.id.passhow == v.getId()){
			// isCheck false means the password is hidden now, so this tap shows it. In both
			// branches the cursor is placed at the end of the text.
			if (!isCheck) {
				//选中状态
				imgView.setImageResource(R.drawable.register_icon_show);
				et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // 显示密码
				et_pwd.setSelection(et_pwd.getText().toString().length());

			} else {
				//未选中状态
				imgView.setImageResource(R.drawable.register_icon_hide);
				et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance()); // 隐藏密码
				et_pwd.setSelection(et_pwd.getText().toString().length());
			}

			isCheck = !isCheck;
			et_pwd.postInvalidate();
		}
	}

	private void startProgressDialog() {
		// The dialog is created and given its message once, then reused until stopProgressDialog
		// clears it.
		if (progressDialog == null) {
			progressDialog = DialogCommonLoading.createDialog(this);
			progressDialog.setMessage("正在登录，请稍候...");
		}
		progressDialog.show();
	}

	private void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens MainActivity and finishes this screen, then the event still goes to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intentturn = new Intent();
			intentturn.setClass(LoginActivity.this, MainActivity.class);
			startActivity(intentturn);
			LoginActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
