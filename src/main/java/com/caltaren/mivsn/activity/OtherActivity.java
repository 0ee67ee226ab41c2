/*
 * A menu screen for help, product documents, feedback, about, logout, user settings, software
 * upgrade, remote service and a listen test. One onClick routes each entry to another activity, a
 * broadcast or a dialog. The "status" value in shared preferences gates several entries, and an
 * empty value means no one is logged in. The intent extra "msg" sets the state of the upgrade
 * entry and can carry upgrade details, which the upgrade click forwards in a broadcast. The
 * remote-service dialog streams websocket messages into txtContent, and mConnect is disconnected
 * when that dialog is dismissed and in onDestroy.
 */
package com.caltaren.mivsn.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.Config;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * txtusbpl and txtusbrec only display stored audio results; they get no click listener.
	 */
	private TextView txthelp, txtpro,txtfeedback,txtaboutus,txtloginout,txtuser,txtsetting,txtusbpl,txtusbrec,txtupgrade,txtremote,listentest;
	private Button btnlogin;
	private LinearLayout lyout;
	private TextView txtContent;
	private boolean isshow = false;
	/**
	 * urlPath, filesize and releaseLog are filled only when "msg" is 7, and the upgrade broadcast
	 * forwards them; otherwise they stay null or 0.
	 */
	private String urlPath;
	private int filesize;
	private String releaseLog;
	private ImageView imgComp;
	/**
	 * One connection per activity. It is closed whenever the dialog is dismissed and in onDestroy.
	 */
	private WebSocketConnection mConnect = new WebSocketConnection();
	private String TAG = "MIVSN";
	private boolean Debug = true;
	private static final String wsurl = Config.host("ws://203.0.113.10:8000");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initView, because initView already checks Debug for logging.
		Debug = AppConfig.getAppConfig(mContext).isDebugFlag();
	    setContentView(R.layout.other);
		setTitle("其他");
		setLeftReturnShow();
		initView();
		initLinstener();
		initData();	
	}
	private void initView() {
		txthelp = (TextView) findViewById(R.id.txthelp);
		txtpro = (TextView) findViewById(R.id.txtpro);
		btnlogin = (Button) findViewById(R.id.btnlogin);
		txtfeedback = (TextView) findViewById(R.id.txtfeedback);
		txtaboutus = (TextView) findViewById(R.id.txtaboutus);
		txtloginout = (TextView) findViewById(R.id.txtloginout);
		txtuser = (TextView) findViewById(R.id.txtuser);
		txtsetting = (TextView) findViewById(R.id.txtsetting);
		txtupgrade =(TextView) findViewById(R.id.txtupgrade);
		txtusbpl = (TextView) findViewById(R.id.txtusbpl);
		txtusbrec = (TextView) findViewById(R.id.txtusbrec);
		txtremote = (TextView) findViewById(R.id.txtremote);
		listentest= (TextView) findViewById(R.id.listentest);

		Intent myintent = this.getIntent();
		Bundle myBundle = myintent.getExtras();
		int msg = myBundle.getInt("msg");
		if(Debug){
			Log.v(TAG, "Othermsg:"+msg);
		}
		// A "msg" of 6 enables the upgrade entry, and 7 stores the upgrade details and shows the
		// active icon. Any other value, including 0 when the key is absent, enables the entry and
		// shows the plain icon only if a USB HID device is connected.
		if(msg==6){
		   txtupgrade.setEnabled(true);
		}else if(msg==7){
			urlPath = myBundle.getString("urlPath");			
			filesize = myBundle.getInt("filesize");
			releaseLog =myBundle.getString("releaseLog");
			Drawable img = this.getResources().getDrawable(R.drawable.menu_imgv_upgrade_active);
			txtupgrade.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
		}else{
			
			txtupgrade.setEnabled(true);
			if(UsbHIDHandler.getInstance(this).isfDeviceConnected()){
				 Drawable img = this.getResources().getDrawable(R.drawable.menu_imgv_upgrade);
				 txtupgrade.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);				
			}			
		}	
	}
	
	private void initLinstener(){
		txthelp.setOnClickListener(this);
		txtpro.setOnClickListener(this);
		txtaboutus.setOnClickListener(this);
		btnlogin.setOnClickListener(this);
		txtfeedback.setOnClickListener(this);
		txtloginout.setOnClickListener(this);
		txtsetting.setOnClickListener(this);
		txtupgrade.setOnClickListener(this);
		txtremote.setOnClickListener(this);
		listentest.setOnClickListener(this);
	}
	private void initData(){
		// Logout is enabled only for a logged-in user; otherwise it is greyed out with
		// RGB(128,138,135) and disabled.
		if(StrUtil.isNotEmpty(AppConfig.getAppConfig(mContext).getStrFromSP("status"))){
		    txtloginout.setOnClickListener(this);
		}else{
			txtloginout.setEnabled(false);
			txtloginout.setTextColor(Color.rgb(128, 138, 135));
		}
		SharedPreferences mPrefs = getSharedPreferences("AduioResult",0);
		// The preference file name and key are spelled "AduioResult" as stored; the flag defaults
		// to true, so a missing value still shows the labels.
		Boolean isAudioResult =mPrefs.getBoolean("AduioResult", true);
		if(isAudioResult){
		  int usbpl = mPrefs.getInt("usbpl",-1);	
		  int usbrec = mPrefs.getInt("usbrec",-1);	
		  // Stored 1 shows "P1" and 0 shows "P0"; -1 (never saved) or any other value shows "P2".
		  // The "R" label below follows the same rule.
		  if(usbpl==1){
		    	txtusbpl.setText("P"+usbpl);

		  }else if(usbpl==0){
		    	txtusbpl.setText("P"+usbpl);
		  }else{   
		    	txtusbpl.setText("P"+"2");
		  }
		  if(usbrec==1){
				txtusbrec.setText("R"+usbrec);
		  }else if(usbrec==0){
			    txtusbrec.setText("R"+usbrec);

		  }else{  
			    txtusbrec.setText("R"+"2");
		  }  
		}
	}

	@Override
	public void onClick(View view) {
		// Read once per click; the empty string means logged out and is tested by several branches
		// below.
		String status = AppConfig.getAppConfig(mContext).getStrFromSP("status");
		if (view.getId() == R.id.login_btn_login) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		} else if (view.getId() == R.id.btnlogin)   {// 如果登陆
			// When a user is already logged in, the login button does nothing.
			if(status.equals("")){								
			   Intent intent = new Intent(this, LoginActivity.class);
		       startActivity(intent);
			}
		} else if (view.getId() == R.id.txtsetting){//如果用户个人信息设置
			if(status.equals("")){
				Toast.makeText(mContext, "用户未登录", Toast.LENGTH_SHORT).show();
			}else{
			Intent intent = new Intent(this, UserinfoActivity.class);
			startActivity(intent);
			}
		}else if (view.getId() == R.id.txthelp)// 如果帮助
			{
			Intent intent = new Intent(this, HelpDocumentActivity.class);
			startActivity(intent);
			} else 
				if (view.getId() == R.id.txtpro){// 如果产品资讯
     			    showNews();
				} else if (view.getId() == R.id.menu_layout_setting) { // 参数设置	
				    Intent intent = new Intent(this, SetParamActivity.class);
				    startActivity(intent);			    
				} else if (view.getId() == R.id.txtfeedback) { // 意见反馈
						if(status.equals("")){
							Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
							// Clears the key "userId", which is a separate key from the "userid"
							// that logout clears.
							AppConfig.getAppConfig(mContext).setStrToSP("userId", "");
						}else{ 
						    Intent intent = new Intent(this, FeedbackDetailActivity.class);
						    startActivity(intent);
						}
				} 	else if (view.getId() == R.id.txtaboutus) {// 关于我们
						Intent intent = new Intent(this, AboutActivity.class);
						startActivity(intent);
				}else if (view.getId() == R.id.txtloginout) {// 注销账号
						show_loginout();	
				}else if (view.getId() == R.id.txtupgrade) {// 软件更新
					    // Hands the upgrade to whatever receives this broadcast action, passing
					    // updateDevice = 1 and the stored upgrade details, then closes this
					    // screen.
					    Intent intent = new Intent("com.zyzx.broadcast.action_main");
						intent.putExtra("updateDevice", 1);
						intent.putExtra("urlPath", urlPath);	
						intent.putExtra("filesize", filesize);	
						intent.putExtra("releaseLog", releaseLog);	
						mContext.sendBroadcast(intent);
						finish();						
				}else if (view.getId() == R.id.txtremote) {// 远程服务	
					webSocketShow(this);		
				}else if (view.getId() == R.id.listentest) {//预览测试功能	
					// The listen screen opens only while a USB HID device is connected; otherwise
					// a toast asks the user to plug one in.
					if(UsbHIDHandler.getInstance(OtherActivity.this).isfDeviceConnected()){
						Intent intent = new Intent(OtherActivity.this, ListenActivity.class);
						startActivity(intent);
					}else{
						Toast.makeText(mContext, "请插入设备预览本功能", Toast.LENGTH_SHORT).show();
					}
						
				}
		}
	
	public void showNews() {
		Intent intent = new Intent(OtherActivity.this, NewsDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("htmlPath", "file:///android_asset/yinsixieyi.html");
		bundle.putString("type", "proDoc");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Each opening binds txtContent to the new dialog's text view and then connects, so the
	 * websocket callbacks append to the dialog on screen; any dismissal disconnects.
	 */
	private void webSocketShow(Activity activity){		
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.setView(LayoutInflater.from(activity)
				.inflate(R.layout.websocket, null));
		dialog.show();
		dialog.getWindow().setContentView(R.layout.websocket);
		Button btnexist = (Button) dialog.findViewById(R.id.btn_exist);
		txtContent = (TextView)dialog.findViewById(R.id.txtContent);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				mConnect.disconnect();
			}
		});
		this.connect();

		btnexist.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The dismiss listener also disconnects, so this path calls disconnect twice.
				mConnect.disconnect();
				
			}
		});
	}
	
	
    private void connect(){
    	if(Debug){
		  Log.i(TAG, "ws connect....");
    	}
    	try {
    		// onOpen and onClose each append a system line to txtContent, and onTextMessage
    		// dispatches on the JSON "type" field.
    		mConnect.connect(wsurl, new WebSocketHandler() {

    		@Override
    		public void onOpen() {
    			if(Debug){
    			  Log.i(TAG, "Status:Connect to "+ wsurl);
    			}
    			txtContent.append("系统消息：建立连接成功"+"\n");
    		}

    		@Override
    		public void onTextMessage(String payload) {
    			if(Debug){
    			   Log.i(TAG, payload);
    			}		
    			try {
    				JSONObject messageJson = new JSONObject(payload);
    				String type = null;
    				// A payload without "type", or one that is not JSON, throws JSONException,
    				// which is caught; that message is then dropped.
    				type = messageJson.get("type").toString();
    				String msg = null;
    				// "system" lines get a system prefix and "user" lines the sender from "form".
    				// "handshake" answers with sendUsername and shows nothing, and
    				// "login"/"logout" lines go to dealUser. For any other type, msg stays null
    				// and string concatenation prints "null" before the content.
    				if("system".equals(type))
    					msg = "系统消息: " ;
    				else if("user".equals(type))
    					msg = messageJson.get("form").toString()+ ": ";
    				else if("handshake".equals(type)){
    					//握手并提交用户名
						OtherActivity.this.sendUsername();
						return;
    				}
    				else if("login".equals(type) || "logout".equals(type)){
    					    String username = messageJson.get("content").toString();
    					    String user_list = messageJson.get("user_list").toString();
    					    String logType = messageJson.get("type").toString();
    					    OtherActivity.this.dealUser(username,logType,user_list);
    					    return;
    				}
    				msg = msg+ messageJson.get("content").toString();
    				txtContent.append(msg+"\n");
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
    			
    		}

    		@Override
    		public void onClose(int code, String reason){
    			if(Debug){
    			  Log.i(TAG, "Connection lost..");
    			}
    			// Also fires when an open connection drops, so the same failure line appears in
    			// that case.
    			txtContent.append("系统消息：连接服务失败，请联系管理员"+"\n");
    		}
    	});
    	} catch (WebSocketException e) {
    		e.printStackTrace();
    		txtContent.append("系统消息：连接服务失败，请联系管理员"+"\n");
    	}
    }

	public void dealUser(String username,String logType,String user_list) {
		// A logType of "login" gives the online suffix; any other value gives offline.
		String logStr = "系统消息" + ": " + username + " 已"
				+ ("login".equals(logType) ? "上线" : "下线");
		txtContent.append(logStr+"\n");
	}
	
	private void sendUsername() {
		JSONObject data = new JSONObject();
		// Math.random() is in [0,1), so (r*9+1) is in [1,10), and scaling by 100000 then
		// truncating gives a six-digit number from 100000 to 999999; r = 0.5 gives 550000.
		int name =(int)((Math.random()*9+1)*100000);
		try {
			data.put("type", "login");
			data.put("content", Integer.toString(name));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if(Debug){
			 Log.i(TAG, data.toString());
		}
		mConnect.sendTextMessage(data.toString());
	}
	
	private void sendMessage(String message){
		
		// Sends only while connected; otherwise the text is dropped and, in debug, logged.
		if (mConnect.isConnected()) {
			mConnect.sendTextMessage(message);
		} else{
			if(Debug){
			   Log.i(TAG, "no connection!!");
			}
		}
	}
	
	private void show_loginout(){
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setView(LayoutInflater.from(this)
				.inflate(R.layout.alert_loginout, null));
		dialog.show();
		dialog.getWindow().setContentView(R.layout.alert_loginout);
		TextView txttips = (TextView) dialog.findViewById(R.id.txttips);
		txttips.setText("确定注销账号吗");
		Button ok = (Button) dialog.findViewById(R.id.btnok);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clears six stored profile keys; the cleared "status" makes other screens treat
				// the user as logged out, and the app then goes to login and closes this screen.
				AppConfig.getAppConfig(mContext).setStrToSP("pwd", "");
				AppConfig.getAppConfig(mContext).setStrToSP("status","");
				AppConfig.getAppConfig(mContext).setStrToSP("email", "");
				AppConfig.getAppConfig(mContext).setStrToSP("photo", "");
				AppConfig.getAppConfig(mContext).setStrToSP("telephone", "");
				AppConfig.getAppConfig(mContext).setStrToSP("userid", "");
	  		    Intent intent = new Intent(OtherActivity.this, LoginActivity.class);
			    startActivity(intent);	
			    finish();
			}

		});
		Button cancel = (Button) dialog.findViewById(R.id.btncancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}

		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Covers the case where the activity is destroyed while the remote-service dialog is still
		// open.
		mConnect.disconnect();
	}
	

}
