/*
 * Registration screen: the user enters a phone number, requests an SMS code, then submits the
 * code, a login name and a password. The get-code click runs getCode, which calls the server on a
 * background thread and either starts the two-minute countdown or posts a message code. The finish
 * click calls next(), which verifies the code on another thread, then complete(), which validates
 * the name and password and builds the register request, but that request only runs once handler
 * case 8 reports the code as correct. Every background thread reports through mHandler, which runs
 * on the UI thread and shows messages, re-enables the get-code view and dismisses the progress
 * dialog.
 */
package com.caltaren.mivsn.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.service.UserService;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.widget.DialogCommonLoading;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Created in initData and used only from background threads.
	 */
	private UserService userService;

	private EditText edituser; // 用户名
	private EditText editpass; // 密码
	private EditText edittelephone; // 手机号
	private EditText register_et_code; // 验证码
	private EditText register_et_getCode;
	/**
	 * The register runnable reads this field when it runs rather than capturing it when it is
	 * built.
	 */
	private String telephone;
	private Button register_btn_finish; // 注册完成按钮
	/**
	 * Started only after a successful code request; cancelled in onDestroy.
	 */
	private TimerCount timerCount;
	private TextView tv_getCode;
	/**
	 * At most one dialog exists; null means none is showing.
	 */
	private DialogCommonLoading progressDialog = null;

	private ImageView regpasshow;// 是否显示密码
	/**
	 * Current password visibility, flipped on each click of regpasshow.
	 */
	private boolean isShow = false;
	// Set by handler case 8 once the server confirms the code. Until then complete() keeps the
	// register request in pendingRegister, and case 8 sends it.
	private boolean codeConfirmed = false;
	private Runnable pendingRegister;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		this.setTitle(getString(R.string.register_btn_regist));
		setLeftReturnShow();
		initView();
		initLinstener();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks that would update tv_getCode after the screen is
		// destroyed.
		timerCount.cancel();
		super.onDestroy();
	}

	/**
	 * 创建倒计时和UserService
	 */
	private void initData() {
		// 120000 ms total with a 1000 ms interval gives a 120-second countdown that ticks about
		// once per second.
		timerCount = new TimerCount(120000, 1000);
		userService = new UserService();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		edituser = (EditText) findViewById(R.id.edituser);
		edittelephone = (EditText) findViewById(R.id.edittelephone);
		register_et_code = (EditText) findViewById(R.id.register_et_code);
		editpass = (EditText) findViewById(R.id.editpass);
		regpasshow = (ImageView) findViewById(R.id.regpasshow);
		register_btn_finish = (Button) findViewById(R.id.register_btn_finish);
		tv_getCode = (TextView) findViewById(R.id.register_tv_getCode);
	}

	/**
	 * 添加点击事件
	 */
	private void initLinstener() {

		regpasshow.setOnClickListener(this);
		tv_getCode.setOnClickListener(this);
		register_btn_finish.setOnClickListener(this);
	    
	}

	/**
	 * 验证验证码
	 */
	public boolean next(final String telephone, final String code) {
		// The field is updated before validation, so it changes even when the number is empty.
		this.telephone = telephone;
		// Returning false on an empty phone (message 0) or empty code (message 1) stops onClick
		// from calling complete.
		if (!StrUtil.isNotEmpty(telephone)) {
			this.mHandler.sendEmptyMessage(0);
			return false;
		}
		if (!StrUtil.isNotEmpty(code)) {
			this.mHandler.sendEmptyMessage(1);
			return false;
		}
		// Each verification resets the gate, so an earlier confirmation cannot let this attempt
		// register unverified and an older pending request is dropped.
		codeConfirmed = false;
		pendingRegister = null;
		// complete() calls startProgressDialog again right after this; because progressDialog is
		// then non-null, it only calls show() on the same dialog and the verify message stays on
		// screen.
		startProgressDialog(getString(R.string.common_msg_verify));
		new Thread(new Runnable() {

			public void run() {
				try {
					String response = userService.verifyRegisterCode(telephone,
							code);
					if (StrUtil.isNotEmpty(response)) {
						JSONObject jsObj = new JSONObject(response);
						String status = jsObj.getString("status");
						if (status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
							// The dialog is closed on any success status before validateStatus is
							// checked; the later stopProgressDialog in cases 6, 7 and 8 then finds
							// null and does nothing.
							stopProgressDialogOnUi();
							String validateStatus = jsObj
									.getString("validateStatus");
							// If validateStatus matches none of the three codes, no message is
							// sent and pendingRegister stays set until the next verification
							// resets it.
							if (validateStatus
									.equals(AppStatusCode.FINDPWD_CODE_OUTTIME)) {
								// 验证码过期
								mHandler.sendEmptyMessage(6);
							} else if (validateStatus
									.equals(AppStatusCode.FINDPWD_CODE_ERROR)) {
								// 验证码不正确
								mHandler.sendEmptyMessage(7);
							} else if (validateStatus
									.equals(AppStatusCode.FINDPWD_CODE_SUCCESS)) {
								// 验证码正确
								mHandler.sendEmptyMessage(8);
							}
						} else if (status
								.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
							// 服务器异常
							mHandler.sendEmptyMessage(2);
						} else {
							// 其他错误码
							mHandler.sendEmptyMessage(Integer.parseInt(status));
						}
					} else {
						// An empty response is reported as message 11, the timeout case.
						mHandler.sendEmptyMessage(11);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// JSON and IO failures both map to message 5, which closes the dialog and
					// re-enables the get-code view.
					mHandler.sendEmptyMessage(5);
				} catch (IOException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(5);
				}
			}
		}).start();
		return true;
	}

	/**
	 * 获取验证码
	 * 
	 * @param telephone
	 *            手机号
	 */
	public void getCode(final String telephone, TextView tv_code) {
		// An empty phone sends 0 and a number rejected by isPhone sends 18. Otherwise the button
		// is disabled before the request, and the countdown starts only on a success status.
		// Handler cases 2, 3, 4, 5, 11 and the default branch re-enable it.
		if (StrUtil.isNotEmpty(telephone)) {
			if (!isPhone(telephone)) {
				this.mHandler.sendEmptyMessage(18);
			}else{
			// onClick passes the same tv_getCode field, so from there this assignment leaves the
			// view unchanged.
			this.tv_getCode = tv_code;
			tv_getCode.setEnabled(false);
			new Thread(new Runnable() {
				public void run() {
					try {
						String response = userService
								.getSecurityCode(telephone);
						if (StrUtil.isNotEmpty(response)) {
							JSONObject jsObj = new JSONObject(response);
							String status = jsObj.getString("status");
							if (status
									.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
								// 开始获取验证码
								timerCount.start();
							} else if (status
									.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
								// 服务器异常
								mHandler.sendEmptyMessage(2);
							} else if (status
									.equals(AppStatusCode.REGISTER_GETCODE_FAILED)) {
								// 获取验证码失败
								mHandler.sendEmptyMessage(3);
							} else if (status
									.equals(AppStatusCode.REGISTER_GETCODE_EXIST)) {
								// 注册信息已存在
								mHandler.sendEmptyMessage(4);
							} else if (status
									.equals(AppStatusCode.REGISTER_GETCODE_OUT)) {
								// 超过当天获取验证码次数
								mHandler.sendEmptyMessage(16);
							} else {
								// 其他错误码
								mHandler.sendEmptyMessage(Integer
										.parseInt(status));
							}
						} else {
							// 操作超时
							mHandler.sendEmptyMessage(11);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						mHandler.sendEmptyMessage(5);
					} catch (IOException e) {
						e.printStackTrace();
						mHandler.sendEmptyMessage(5);
					}

				}
			}).start();
			}
		} else {
			// An empty phone number only shows the message; the get-code view stays enabled.
			this.mHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * 完成注册
	 */
	public boolean complete(final String loginName, final String pwd) {
		if (!StrUtil.isNotEmpty(loginName)) {
			this.mHandler.sendEmptyMessage(9);
			return false;
		}
		// The pattern also matches the empty string, but emptiness was already rejected above;
		// "user_1" fails here and sends 15.
		if (!loginName.matches("[0-9A-Za-z]*")){
		     this.mHandler.sendEmptyMessage(15);
			 return false;
		  }
		// Length must be 6 to 20 inclusive; "abc12" (5 characters) sends the same message 15 as
		// illegal characters.
		if (!(loginName.length() >= 6 && loginName.length() <= 20)){
			this.mHandler.sendEmptyMessage(15);
			return false;
		}
		if (!StrUtil.isNotEmpty(pwd)) {
			this.mHandler.sendEmptyMessage(10);
			return false;
		}
		// onClick trims the password first, so its length is measured without outer spaces;
		// "12345" sends 17.
		if (pwd.length() < 6||pwd.length() > 20) {
			this.mHandler.sendEmptyMessage(17);
			return false;
		}
		// Validation failures above return before any dialog or request, so no register request is
		// kept for them.
		startProgressDialog(getString(R.string.register_msg_registing));
		Runnable register = new Runnable() {
			public void run() {
				try {
					String response = userService.register(loginName, telephone,
							pwd);
					if (StrUtil.isNotEmpty(response)) {
						JSONObject jsObj = new JSONObject(response);
						String status = jsObj.getString("status");
						if (status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
							// 注册成功
							mHandler.sendEmptyMessage(12);
						} else if (status.equals(AppStatusCode.REGISTER_EXIST)) {
							// These branches post a dismissal and their handler cases dismiss
							// again; the second call finds progressDialog null and does nothing.
							stopProgressDialogOnUi();
							// 注册信息已存在
							mHandler.sendEmptyMessage(13);
						} else if (status
								.equals(AppStatusCode.REGISTER_LOGINNAME_EXIST)) {
							stopProgressDialogOnUi();
							// 登录名已存在
							mHandler.sendEmptyMessage(14);
						} else if (status
								.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
							stopProgressDialogOnUi();
							// 服务器异常
							mHandler.sendEmptyMessage(2);
						} else {
							// 操作失败
							mHandler.sendEmptyMessage(5);
						}
					} else {
						// 操作超时
						mHandler.sendEmptyMessage(11);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(5);
				} catch (IOException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(5);
				}

			}
		};
		// When called from onClick, codeConfirmed is still false here: next() has just reset it,
		// and case 8 can only run on the UI thread after onClick returns, so the request is stored
		// for case 8.
		if (codeConfirmed) {
			new Thread(register).start();
		} else {
			pendingRegister = register;
		}
		return true;
	}

	private void startProgressDialog(String msg) {
		// The message is applied only when a new dialog is created; an existing dialog keeps its
		// text.
		if (progressDialog == null) {
			progressDialog = DialogCommonLoading.createDialog(this);
			progressDialog.setMessage(msg);
		}
		progressDialog.show();
	}

	private void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Clearing the field makes the next startProgressDialog build a fresh dialog with its
			// own message.
			progressDialog = null;
		}
	}

	/**
	 * Background threads must not touch views, so the dismissal is posted to mHandler and runs on
	 * the UI thread.
	 */
	private void stopProgressDialogOnUi() {
		mHandler.post(new Runnable() {
			public void run() {
				stopProgressDialog();
			}
		});
	}

	/**
	 * 响应点击事件
	 */
	@Override
	public void onClick(View v) {
		String loginName;
		String password;
		if (R.id.register_tv_getCode == v.getId()) {
			// The number is re-read and trimmed on every click, so getCode always uses the current
			// text.
			telephone = edittelephone.getText().toString().trim();
			getCode(telephone, tv_getCode);
		} else if (R.id.regpasshow == v.getId()) {
			if (!isShow) {
				regpasshow.setImageResource(R.drawable.register_icon_show);
				editpass.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());// 显示密码
				// Changing the transformation moves the cursor, so it is put back at the end of
				// the text.
				editpass.setSelection(editpass.getText().toString().length());
			} else {
				regpasshow.setImageResource(R.drawable.register_icon_hide);
				editpass.setTransformationMethod(PasswordTransformationMethod
						.getInstance());// 隐藏密码
				editpass.setSelection(editpass.getText().toString().length());
			}
			// The flag is flipped after the icon and transformation are applied, so it records the
			// state now on screen.
			isShow = !isShow;
			editpass.postInvalidate();// 更新密码框，刷新显示
		} else if (R.id.register_btn_finish == v.getId()) {
			loginName = edituser.getText().toString().trim();
			String vecode = register_et_code.getText().toString().trim();
			telephone = edittelephone.getText().toString().trim();
			// next() only validates input and starts verification in the background. complete()
			// runs right after it returns true and checks the name and password, but the register
			// request waits until handler case 8 confirms the code.
			if (next(telephone, vecode)) {
				password = editpass.getText().toString().trim();
				complete(loginName, password);
			}
		}
	}
	/**
	 * Accepts exactly 11 digits starting 13, 14, 15, 17 or 18; "13912345678" matches, while
	 * "12912345678" and the 10-digit "1391234567" do not.
	 */
	public static boolean isPhone(String phone) {
	       Pattern pattern = Pattern.compile("^((14[0-9])|(13[0-9])|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$");
	       Matcher matcher = pattern.matcher(phone);
	       if (matcher.matches()) {
	           return true;
	       } else {
	           return false;
	       }
	   }
	/**
	 * 重新获取验证码的倒计时
	 */
	class TimerCount extends CountDownTimer {
		public TimerCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// At the end of the countdown the label is restored and the view can be clicked again.
			tv_getCode.setText(mContext.getString(R.string.register_tv_code));
			tv_getCode.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The label shows whole seconds left, e.g. 119000 ms gives "119秒"; each tick keeps the
			// view disabled.
			tv_getCode.setText((millisUntilFinished / 1000) + "秒");
			tv_getCode.setEnabled(false);
		}
	}

	/**
	 * Message codes from the background threads: 0 to 18 have their own cases and any other value
	 * falls to default.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				showText(
						mContext.getString(R.string.register_require_telephone),
						true);
				break;
			case 1:
				showText(mContext.getString(R.string.register_require_code),
						true);
				break;
			case 2:
				// 服务器异常
				stopProgressDialog();
				// Cases 2, 3, 4, 5 and 11 can follow getCode, so they re-enable the get-code view;
				// cases 6 and 7 follow only a verification and leave it as it is.
				tv_getCode.setEnabled(true);
				showText(mContext.getString(R.string.common_msg_servererror),
						true);
				break;
			case 3:
				// 获取验证码失败
				tv_getCode.setEnabled(true);
				showText(
						mContext.getString(R.string.register_msg_getcodefailed),
						true);
				break;
			case 4:
				// 注册信息已存在
				tv_getCode.setEnabled(true);
				showText(mContext.getString(R.string.register_msg_exist), true);
				break;
			case 5:
				// 操作失败
				stopProgressDialog();
				tv_getCode.setEnabled(true);
				showText(mContext.getString(R.string.common_msg_operateFail),
						true);
				break;
			case 6:
				// 验证码过期
				stopProgressDialog();
				showText(
						mContext.getString(R.string.register_msg_codeoutline),
						true);
				break;
			case 7:
				// 验证码不正确
				stopProgressDialog();
				showText(mContext.getString(R.string.register_msg_codeerror),
						true);
				break;
			case 8:
				// 验证码正确
				stopProgressDialog();
				EditText edituser = (EditText) findViewById(R.id.edituser);
				edituser.requestFocus();
				// Opening the gate and starting any stored register request here means it runs
				// only after a confirmed code, and clearing it ensures it runs once.
				codeConfirmed = true;
				if (pendingRegister != null) {
					new Thread(pendingRegister).start();
					pendingRegister = null;
				}
				break;
			case 9:
				// 用户名不能为空
				showText(mContext.getString(R.string.register_require_loginname),
						true);
				break;
			case 10:
				// 密码不能为空
				showText(mContext.getString(R.string.register_require_pwd),
						true);
				break;
			case 11:
				// 操作超时
				stopProgressDialog();
				tv_getCode.setEnabled(true);
				showText(
						mContext.getString(R.string.common_msg_operateOuttime),
						true);
				break;
			case 12:
				// 注册成功
				stopProgressDialog();
				showText(mContext.getString(R.string.register_msg_success),
						true);
				// Registration is complete, so the screen closes after the message.
				finish();
				break;
			case 13:
				// 注册信息已存在
				stopProgressDialog();
				showText(mContext.getString(R.string.register_msg_exist), true);
				break;
			case 14:
				// 登录名已存在
				stopProgressDialog();
				showText(mContext.getString(R.string.register_msg_nameexist),
						true);
				break;
			// Message 15 covers both illegal characters and an out-of-range name length.
			case 15:
				showText(mContext.getString(R.string.register_name_illegal), 
					true);
				break;
			case 16:
				showText(mContext.getString(R.string.register_msg_out), 
						true);
				break;
			case 17:
				showText(mContext.getString(R.string.register_require_len), 
						true);
				break;
			case 18:
				showText("请输入正确的手机号码", 
						true);
				break;
			// Any other integer status arrives here and is shown after the wrong-code text, e.g. a
			// status of "21" shows that text followed by 21.
			default:
				// 其他错误码
				stopProgressDialog();
				tv_getCode.setEnabled(true);
				Toast.makeText(mContext,
						mContext.getString(R.string.common_msg_wrongCode)
								+ msg.what, Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};

	
}
