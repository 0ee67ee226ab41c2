/*
 * Runs a password-reset screen that makes three chained server calls through one main-thread
 * Handler: an identity check, a security-code check, and then the reset itself. Each call runs on
 * its own worker thread and posts a JSON request whose "method" names the operation. The thread
 * turns the reply's status into an integer message, and the handler answers with a toast, the next
 * step or closing the activity. The finish click captures the phone, code and both passwords into
 * fields, which the handler and later threads read, so each step starts only after the one before
 * it succeeds. A separate request asks the server to send a code, and a 120-second countdown
 * decides when that button can be tapped again.
 */
package com.caltaren.mivsn.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.util.HttpUtil;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.widget.DialogCommonLoading;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its single onClick serves the get-code text, the finish button and the return image.
 */
public class FindPwdActivity extends FragmentActivity implements View.OnClickListener{
	//上下文
	private Context mContext;
	private Button btnfinish;
	private ImageView imgv_return;
	//手机号码
	private TextView findpwd_telephone;
	//验证码
	private TextView findpwd_et_code;
	//新密码
	private TextView editnewpass;
	//重复密码
	private TextView editrepass;
	/**
	 * Disabled while a code request is running or the countdown is active, and its text shows the
	 * seconds left.
	 */
	private TextView tv_getCode;
	//计时器
	private TimeOutCount timeOutCount;
	//手机号码
	private String telephone;
	//验证码
	private String code;
	//新密码
	private String newpass;
	//重复密码
	private String repass;
	/**
	 * Created on first show and set back to null when dismissed, so any show after a dismissal
	 * builds a new dialog.
	 */
	private DialogCommonLoading progressDialog = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findpwd);
		mContext = this;
		initView();
		initListener();
		initData();
	}
	@Override
	protected void onDestroy() {
		// timeOutCount is created in onCreate, so it is non-null here; cancelling it keeps onTick
		// and onFinish from touching views after the activity is gone.
		timeOutCount.cancel();
		super.onDestroy();
	}
	//初始化View
	private void initView(){
		tv_getCode = (TextView) findViewById(R.id.findpwd_tv_getCode);//获取验证码
		btnfinish = (Button) findViewById(R.id.btnfinish);
		findpwd_telephone = (TextView) findViewById(R.id.findpwd_telephone);
		editnewpass = (TextView) findViewById(R.id.editnewpass);
		editrepass = (TextView) findViewById(R.id.editrepass);
		findpwd_et_code = (TextView) findViewById(R.id.findpwd_et_code);
		imgv_return = (ImageView) findViewById(R.id.findpwd_imgv_return);
	}
	//初始化监听器
	private void initListener() {
		tv_getCode.setOnClickListener(this);
		btnfinish.setOnClickListener(this);
		imgv_return.setOnClickListener(this);
	}
	//初始化一些DATA数据
	private void initData(){
		// Counts down 120000 ms in 1000 ms steps, so the label runs down from about 120 seconds
		// before onFinish enables the button again.
		timeOutCount = new TimeOutCount(120000, 1000);
	}
	/**
	 * Built along with the activity on the main thread, so messages sent from worker threads are
	 * handled where toasts, dialogs and the next request may start. The cases match the codes the
	 * worker threads send; any other value, including a server status forwarded as an integer,
	 * falls to default.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
				case 0://找回密码用户身份验证成功
					// Identity confirmed, so the countdown starts and the code check runs with the
					// code captured at the finish click.
					timeOutCount.start();
					verifySecurityCode(code);
					break;
				case 1://服务器端异常
					Toast.makeText(mContext, R.string.common_msg_servererror, Toast.LENGTH_SHORT).show();
					break;
				case 2://找回密码用户身份验证失败
					Toast.makeText(mContext, R.string.findpwd_msg_verify_failed, Toast.LENGTH_SHORT).show();
					break;
				case 3://验证码超时
					Toast.makeText(mContext, R.string.register_msg_codeoutline, Toast.LENGTH_SHORT).show();
					break;
				case 4://查找密码验证码错误
					Toast.makeText(mContext, R.string.register_msg_codeerror, Toast.LENGTH_SHORT).show();
					break;
				case 5://找回密码验证码成功
					// Code accepted, so resetPwd checks the captured passwords again before it
					// sends the reset.
					resetPwd(newpass,repass);
					break;
				case 6://用户重置密码成功
					Toast.makeText(mContext, R.string.findpwd_msg_resetpwd_success, Toast.LENGTH_SHORT).show();
					FindPwdActivity.this.finish();
					break;
				case 7://用户重置密码失败
					Toast.makeText(mContext, R.string.findpwd_msg_resetpwd_failed, Toast.LENGTH_SHORT).show();
					break;
				case 8://用户获取验证码失败
					Toast.makeText(mContext, R.string.register_msg_getcodefailed, Toast.LENGTH_SHORT).show();
					break;
				case 10://操作失败
					Toast.makeText(mContext, R.string.common_msg_operateFail, Toast.LENGTH_SHORT).show();
					break;
				case 11://超过验证次数
					Toast.makeText(mContext, R.string.common_msg_outCount, Toast.LENGTH_SHORT).show();
					break;
				default:
					// Only this branch closes the dialog itself, because the worker threads
					// forward unknown statuses without calling stopProgressDialog; a status "42"
					// shows the wrong-code text followed by 42.
					stopProgressDialog();
					Toast.makeText(mContext, mContext.getString(R.string.common_msg_wrongCode)+msg.what, Toast.LENGTH_SHORT).show();
			}
		}
	};
	/**
	 * 验证用户身份是否存在
	 */
	public void verifyIdentity(String telephone) {
		if(StrUtil.isNotEmpty(telephone)){
			// Stored in the field because the worker thread reads the field, not a parameter.
			this.telephone = telephone;
			startProgressDialog();
			new Thread(new VerifyIdentityThread()).start();
		}else{
			Toast toast = Toast.makeText(mContext, getString(R.string.findpwd_require_loginName), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
		}
	}
	/**
	 * 用于验证身份线程
	 */
	class VerifyIdentityThread implements Runnable{
		@Override
		public void run() {
			try {
				JSONObject json = new JSONObject();
				json.put("method", "verifyIdentity");
				
				JSONObject parms = new JSONObject();
				parms.put("loginName", telephone);
				json.put("parameters", parms);
				
				String reStr = HttpUtil.postRequest(json.toString());
				JSONObject result = new JSONObject(reStr);
				String status = result.getString("status");
				if(status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)){//找回密码用户身份验证成功
					// The server's telephone replaces the typed value, and VerifyCodeThread and
					// ResetPwdThread send this stored value.
					telephone = result.getString("telephone");
					// The dismissal is posted before the message, so it runs first on the main
					// thread; in the other order, the dialog that the next step shows would be
					// closed at once.
					stopProgressDialog();
					mHandler.sendEmptyMessage(0);
				}else if(status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)){//服务器端异常
					stopProgressDialog();
					mHandler.sendEmptyMessage(1);
				}else if(status.equals(AppStatusCode.FINDPWD_VERIFY_FAILED)){//找回密码用户身份验证失败
					stopProgressDialog();
					mHandler.sendEmptyMessage(2);
				}else if(status.equals(AppStatusCode.FINDPWD_RESETPWD_OUTCOUNT)){//超过验证次数
					stopProgressDialog(); 
					mHandler.sendEmptyMessage(11);
				}else{
					// Any other status is sent as its integer value; a non-numeric status throws
					// NumberFormatException, which the second catch turns into code 10.
					mHandler.sendEmptyMessage(Integer.parseInt(status));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				stopProgressDialog();
				mHandler.sendEmptyMessage(10);
			}catch(Exception e){
				e.printStackTrace();
				stopProgressDialog();
				mHandler.sendEmptyMessage(10);
			}
		}
	}
	/**
	 * 验证找回密码验证码
	 */
	public void verifySecurityCode(String code) {
		if(StrUtil.isNotEmpty(code)){
			startProgressDialog();
			new Thread(new VerifyCodeThread(code)).start();
		}else{
			Toast toast = Toast.makeText(mContext, getString(R.string.findpwd_require_code), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
		}
	}
	/**
	 * 用于验证找回密码验证码线程
	 */
	class VerifyCodeThread implements Runnable{
		private String code;
		public VerifyCodeThread(String code){
			this.code = code;
		}
		@Override
		public void run() {
			try {
				JSONObject json = new JSONObject();
				json.put("method", "verifySecurityCode");
				
				JSONObject parms = new JSONObject();
				parms.put("code", code);
				parms.put("telephone", telephone);
				json.put("parameters", parms);
				
				String reStr = HttpUtil.postRequest(json.toString());
				JSONObject result = new JSONObject(reStr);
				String status = result.getString("status");
				if(status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)){
					stopProgressDialog();
					// Read only when the overall call succeeded; a value matching none of the
					// three codes sends no message, so the flow stops with the dialog already
					// closed.
					String validateStatus = result.getString("validateStatus");
					if(validateStatus.equals(AppStatusCode.FINDPWD_CODE_OUTTIME)){//验证码超时
						mHandler.sendEmptyMessage(3);
					}else if(validateStatus.equals(AppStatusCode.FINDPWD_CODE_ERROR)){//查找密码验证码错误
						mHandler.sendEmptyMessage(4);
					}else if(validateStatus.equals(AppStatusCode.FINDPWD_CODE_SUCCESS)){//找回密码验证码成功
						mHandler.sendEmptyMessage(5);
					}
				}else if(status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)){//服务器端异常
					stopProgressDialog();
					mHandler.sendEmptyMessage(1);
				}else{
					mHandler.sendEmptyMessage(Integer.parseInt(status));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				stopProgressDialog();
				mHandler.sendEmptyMessage(10);
			}catch(Exception e){
				e.printStackTrace();
				stopProgressDialog();
				mHandler.sendEmptyMessage(10);
			}
		}
	}
	/**
	 * 重置密码
	 */
	public void resetPwd(String newPwd,String reNewPwd){
		if(!StrUtil.isNotEmpty(newPwd)){
			Toast toast = Toast.makeText(mContext, getString(R.string.findpwd_require_pwd), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
			return;
		}
		if(!StrUtil.isNotEmpty(reNewPwd)){
			Toast toast = Toast.makeText(mContext, getString(R.string.findpwd_require_confirmpwd), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
			return;
		}
		// Lengths from 6 to 20 inclusive pass: a 5-character password is rejected and a
		// 20-character one is accepted. onClick applies the same bounds, and they are checked
		// again when the handler reaches this step.
		if(newPwd.length() < 6||newPwd.length() > 20){
			Toast toast = Toast.makeText(mContext,"密码长度大于5或者小于20",Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
			return;
		}
		if(reNewPwd.length() < 6||reNewPwd.length() > 20){
			Toast toast = Toast.makeText(mContext,"确认密码长度大于5或者小于20",Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
			return;
		}
		// Only the new password is sent; the confirmation is used just for this comparison.
		if(newPwd.equals(reNewPwd)){
			startProgressDialog();
			new Thread(new ResetPwdThread(newPwd)).start();
		}else{
			Toast toast = Toast.makeText(mContext, getString(R.string.findpwd_require_reenter), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 100);
			toast.show();
		}
	}
	/**
	 * 用于重置密码的线程
	 */
	class ResetPwdThread implements Runnable{
		private String pwd;
		public ResetPwdThread(String pwd){
			this.pwd = pwd;
		}
		@Override
		public void run() {
			try {
				JSONObject json = new JSONObject();
				json.put("method", "resetPwd");
				
				JSONObject parm = new JSONObject();
				parm.put("password", pwd);
				// loginName carries the telephone stored by the identity step, which may differ
				// from the typed text.
				parm.put("loginName", telephone);
				json.put("parameters", parm);
				
				String reStr = HttpUtil.postRequest(json.toString());
				JSONObject callBakcJSON = new JSONObject(reStr);
				String status = callBakcJSON.getString("status");
				if(status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)){//用户重置密码成功
					stopProgressDialog();
					mHandler.sendEmptyMessage(6);
				}else if(status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)){//服务器端异常
					stopProgressDialog();
					mHandler.sendEmptyMessage(1);
				}else if(status.equals(AppStatusCode.FINDPWD_RESETPWD_FAILED)){//用户重置密码失败
					stopProgressDialog();
					mHandler.sendEmptyMessage(7);
				}else{
					mHandler.sendEmptyMessage(Integer.parseInt(status));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				stopProgressDialog();
				mHandler.sendEmptyMessage(10);
			}catch(Exception e){
				e.printStackTrace();
				stopProgressDialog();
				mHandler.sendEmptyMessage(10);
			}
		}
	}
	/**
	 * 点击监听事件
	 */
	@Override
	public void onClick(View view) {
		// This click only starts the identity check; the code check and reset follow from handler
		// messages and use the values captured here.
		if(view.getId() == R.id.btnfinish){
			//获得输入的手机号，验证码,新密码，重复密码
			telephone = findpwd_telephone.getText().toString().trim();
			code = findpwd_et_code.getText().toString().trim();
			newpass = editnewpass.getText().toString().trim();
			repass = editrepass.getText().toString().trim();
			//对输入的内容进行判空
			if(StrUtil.isNotEmpty(telephone) && StrUtil.isNotEmpty(code) && StrUtil.isNotEmpty(newpass)
					&& StrUtil.isNotEmpty(repass)){
				//正则表达式判断手机号格式
				if(!isPhone(telephone)){
					Toast.makeText(mContext, "请输入正确手机号码",Toast.LENGTH_SHORT).show();
					return;
				}else if(newpass.length() < 6 || newpass.length() > 20){
					//判断密码的长度
					Toast.makeText(mContext, "密码超过限制长度",Toast.LENGTH_SHORT).show();
					return;
				}else if(repass.length() < 6 || repass.length() > 20){
					//判断密码的长度
					Toast.makeText(mContext, "确认密码超过限制长度",Toast.LENGTH_SHORT).show();
					return;
				}else if(!newpass.equals(repass)){
					//判断两次输入密码是否一致
					Toast.makeText(mContext, "两次输入密码不一致",Toast.LENGTH_SHORT).show();
					return;
				}else{
					//验证用户身份是否合法
					verifyIdentity(telephone);
				}
			}else{
				// If any field is empty, the activity closes right after the toast instead of
				// staying open for correction.
				Toast.makeText(mContext, "请输入正确信息",Toast.LENGTH_SHORT).show(); 
				finish();
			}
		}else if(R.id.findpwd_tv_getCode == view.getId()){
			//获得输入的手机号
			telephone = findpwd_telephone.getText().toString().trim();
			//输入的值是否为空
			if(StrUtil.isNotEmpty(telephone)){
				if(!isPhone(telephone)){//正则表达式判断手机号格式
					Toast.makeText(mContext, "请输入正确手机号码",Toast.LENGTH_SHORT).show();
				}else{
					// The button is disabled before the request so that repeated taps do not send
					// more code requests. The countdown's onFinish, or a failed request, enables it again.
					tv_getCode.setEnabled(false);
					//向手机发送验证码
					new Thread(new GetCodeThread()).start();
				}
			}else{
				Toast.makeText(mContext, "请输入手机号码",Toast.LENGTH_SHORT).show();
			}
		}else if(R.id.findpwd_imgv_return == view.getId()){
			finish();
		}
	}
	/**
	 * 验证手机号是否合法
	 */
	public static boolean isPhone(String phone){
		// Accepts exactly 11 digits starting with 13, 14, 15, 17 or 18. "13812345678" matches as
		// 138 plus eight digits, while "16812345678" or a 10-digit number fails. The pattern is
		// compiled on every call.
		Pattern p = Pattern.compile("^((14[0-9])|(13[0-9])|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$");
		Matcher m = p.matcher(phone);
		return m.matches(); 
	}
	/**
	 * 获取验证码线程
	 */
	class GetCodeThread implements Runnable{
		@Override
		public void run() {
			// Records whether the countdown has taken over the button; if it has not, the finally
			// block enables the button again.
			boolean started = false;
			try {
				JSONObject json = new JSONObject();
				json.put("method", "getFindPwdCode");
				
				JSONObject parms = new JSONObject();
				parms.put("telephone", telephone);
				json.put("parameters", parms);
				
				String reStr = HttpUtil.postRequest(json.toString());
				JSONObject result = new JSONObject(reStr);
				String status = result.getString("status");
				if(status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)){
					// On success the countdown starts, and its ticks keep the button disabled
					// until onFinish.
					timeOutCount.start();
					started = true;
				}else if(status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)){
					mHandler.sendEmptyMessage(1);
				}else if(status.equals(AppStatusCode.REGISTER_GETCODE_FAILED)){
					mHandler.sendEmptyMessage(8);
				}else{
					mHandler.sendEmptyMessage(Integer.parseInt(status));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				stopProgressDialog();
				mHandler.sendEmptyMessage(10);
			}catch(Exception e){
				e.printStackTrace();
				stopProgressDialog();
				mHandler.sendEmptyMessage(10);
			}finally{
				// Covers error statuses and exceptions alike; the change goes through post so the
				// view is enabled on the main thread.
				if(!started){
					tv_getCode.post(new Runnable(){
						@Override
						public void run() {
							tv_getCode.setEnabled(true);
						}
					});
				}
			}
		}
	}
	/**
	 * 计时器
	 */
	class TimeOutCount extends CountDownTimer{
		public TimeOutCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
			tv_getCode.setText(mContext.getString(R.string.register_tv_code));
			tv_getCode.setEnabled(true);
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 119400 ms left shows "119秒". Disabling on
			// each tick keeps the button off for the whole countdown.
			tv_getCode.setText(millisUntilFinished / 1000 +"秒");
			tv_getCode.setEnabled(false);
		}
	}
	/**
	 * 打开加载提示框
	 */
	private void startProgressDialog(){
		// Called only from onClick or handler messages, so it runs on the main thread; while the
		// field is still non-null, the same dialog is shown again instead of a second one.
		if (progressDialog == null) {
			progressDialog = DialogCommonLoading.createDialog(this);
			progressDialog.setMessage("请稍候...");
		}
		progressDialog.show();
	}
	/**
	 * 关闭加载提示框
	 */
	private void stopProgressDialog(){
		// The worker threads call this too, so the dialog field is only touched on the main thread.
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				// The null check makes extra dismissals do nothing, since several paths may call
				// this for one request.
				if (progressDialog != null){
					progressDialog.dismiss();
					progressDialog = null;
				}
			}
		});
	}
}
