/*
 * Lets a signed-in user change their password. The submit button calls modify_password, which
 * checks the three input fields, stores the old and new passwords in fields, and starts a worker
 * thread that runs this activity's run method. That thread posts a JSON request through HttpUtil
 * and sends the reply, or fixed failure text, to the main-thread handler as message 1. The
 * handler's path parses the reply, shows an alert and, on success, sets close_after_alert so that
 * the alert's OK button finishes the screen.
 */
package com.caltaren.mivsn.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.util.HttpUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener,Runnable{
	/**
	 * Set on the main thread in modify_password just before the worker starts and read by run on
	 * that thread; starting the thread afterwards makes both values visible to it.
	 */
	String my_raw_pwd;
	String my_new_pwd;
	/**
	 * Set on the main thread when the server reports success; the alert's OK button then closes
	 * the screen.
	 */
	private boolean close_after_alert = false;
	/**
	 * Created while the activity is constructed on the main thread, so messages sent from
	 * send_data's worker thread are handled on the UI thread, where dialogs may be shown.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			   handlerMessage(msg);
	    };
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_user_password);
		setTitle("修改密码");
        setLeftReturnShow();
	    init_view();
	}

	@Override
	public void onClick(View v) {
		
		if(v.getId()==R.id.btn_submit_modify){
			modify_password();
		}
	}
	
	@Override
	public void run() {
		// Runs on the worker thread that modify_password starts, which keeps the blocking HTTP
		// call off the UI thread.
		send_data(my_raw_pwd,my_new_pwd);
	}
	private void handlerMessage(Message msg) {
		// send_data only posts what == 1.
		if(msg.what==1){
			process_server_return(msg);
		}
	}
	/**
	 * Server status "1" means success and closes the screen; any other status is shown as an error
	 * number. A reply that is not JSON, or that has no "status" key, throws JSONException, so
	 * the reply text is shown as it is.
	 */
	private void process_server_return(Message msg) {
		String alert_info = "";
		try {
		JSONObject jsonobject = new JSONObject(msg.obj.toString());
		  if(jsonobject.getString("status")!=null){
		    if(jsonobject.getString("status").equals(AppStatusCode.COMMON_OPERATE_SUCCESS)){
		    	  alert_info = "修改成功";
		    	  close_after_alert = true;
		      }else{
		    	 alert_info = "修改失败, 错误号:"+jsonobject.getString("status"); 
		      }
		  }else{
		    alert_info = "修改失败,未知错误";  
		  }
		} catch (JSONException e) {
			e.printStackTrace();
			// Shows either the raw server text or the fixed failure text that send_data
			// substitutes when the request fails.
			alert_info = msg.obj.toString();
		}
		show_alert(alert_info);
	}
	
	private void show_alert(String msg){
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setView(LayoutInflater.from(this)
				.inflate(R.layout.alert_loginout, null));
		dialog.show();
		// The content view is replaced after show(), and the findViewById calls below look up
		// views in this replaced layout.
		dialog.getWindow().setContentView(R.layout.alert_loginout);

		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

		// Fixed pixel size, applied the same way on every screen density.
		params.width = 800;
		params.height = 500;
		dialog.getWindow().setAttributes(params);
		TextView txttips = (TextView) dialog.findViewById(R.id.txttips);
		txttips.setText(msg);
		Button ok = (Button) dialog.findViewById(R.id.btnok);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				// Only a success alert closes the activity; after an error the screen stays open
				// for another try.
				if(close_after_alert){
					finish();
				}
			}

		});
		Button cancel = (Button) dialog.findViewById(R.id.btncancel);
		cancel.setVisibility(View.GONE);
	}
	private boolean modify_password() {
		String raw_pwd = ((EditText)findViewById(R.id.edit_raw_pwd)).getText().toString();
		String new_pwd = ((EditText)findViewById(R.id.edit_new_pwd)).getText().toString();
		String double_pwd = ((EditText)findViewById(R.id.edit_double_pwd)).getText().toString();
		
		// Checks run in order: mismatch, then blank, then length. For example, "abc" against "abd"
		// reports a mismatch before the length rule is reached. The length rule counts untrimmed
		// characters, so "12345" is rejected, "123456" is accepted, and 21 characters are
		// rejected.
		if(!new_pwd.equals(double_pwd)){
			show_alert("两次输入的密码不一致!");
			return false;
		}else if(raw_pwd.trim().isEmpty() || new_pwd.trim().isEmpty() || double_pwd.trim().isEmpty()){
			show_alert("三个密码都不能为空!");
			return false;
		}else if(new_pwd.length()<6 || new_pwd.length()>20){
			show_alert("密码长度大于5或者小于20");
			return false;
		}else{
			my_raw_pwd = raw_pwd;
			my_new_pwd = new_pwd;
			new Thread(this).start();
			return false;
		}
	}
	
	private void send_data(String raw_pwd,String new_pwd){
		JSONObject json = new JSONObject();
		String result; 
		try {
			json.put("method", "editUserpwd");
			JSONObject prop = new JSONObject();
			prop.put("userid", AppConfig.getAppConfig(mContext).getStrFromSP("userid"));
			prop.put("userOldPwd", raw_pwd);
			prop.put("userNewPwd", new_pwd);
			json.put("parameters", prop);
			
			// Body sent:
			// {"method":"editUserpwd","parameters":{"userid":...,"userOldPwd":...,"userNewPwd":...}}.
			result = HttpUtil.postRequest(json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			// This text is not JSON, so process_server_return takes its JSONException path and
			// shows it as it is.
			result = "修改密码失败!";
		} catch (IOException e) {
			e.printStackTrace();
			result = "修改密码失败!";
		}
		// A message is posted on every path, so the user always gets an alert.
		Message msg = new Message();
		msg.what =1;
		msg.obj = result;
		handler.sendMessage(msg);
	}
	private void init_view() {
		((Button)findViewById(R.id.btn_submit_modify)).setOnClickListener(this);
	}
}
