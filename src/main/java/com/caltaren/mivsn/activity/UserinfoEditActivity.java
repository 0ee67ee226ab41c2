/*
 * Edits the user's phone and email, prefilled from stored preferences. On the edit button, both
 * trimmed values must be non-empty, the phone must pass isMobileNO, the email must pass isEmail
 * and a network must be available; only then does the background thread send them through
 * UserService.getedituser. A success status saves both values to preferences and opens
 * UserinfoActivity. Status "2" posts message 0 to handler, which shows a nothing-to-update toast
 * and also opens UserinfoActivity.
 */
package com.caltaren.mivsn.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.service.UserService;
import com.caltaren.mivsn.util.StrUtil;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

//个人信息页
public class UserinfoEditActivity extends BaseActivity implements View.OnClickListener{
	
	UserService edituserinfo;
	String txtmobile,txtemail;
	public EditText mobile;
	public EditText email;
	String result = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfoedit);
		setTitle("用户信息修改");
		setLeftReturnShow();
		initView();
	}

    @Override
	public void onClick(View v) {
		
    	if (v.getId()==R.id.btnedit) {
    		 
    		mobile = (EditText) findViewById(R.id.txtmobile);
 	         email = (EditText) findViewById(R.id.txtemail);
 	         
 	         // Checks run in order and stop at the first failure, so an empty field is reported
 	         // before format errors.
 	         if(mobile.getText().toString().trim().equals("")||email.getText().toString().trim().equals("")){
 	        	 Toast.makeText(getApplicationContext(), "手机号码、邮箱不能为空", Toast.LENGTH_LONG).show();
 	        	 return;
 	         }
 	         
 	         if(!isMobileNO(mobile.getText().toString().trim())){
 	        	Toast.makeText(getApplicationContext(), "手机号码不合法", Toast.LENGTH_LONG).show();
				return;
 	         }
 	         if(!isEmail(email.getText().toString().trim())){
 	        	Toast.makeText(getApplicationContext(), "邮箱不合法", Toast.LENGTH_LONG).show();
				return;
 	         }
 	         
		     if(!BaseActivity.isNetworkAvalible(this)){
		    	showText("检测到你还没开启网络，请开启",true);
		    	return;
		     }else{
		    	 new Thread(thread).start();//开启修改用户信息
		     }

 	         
    		}
    	
    }
	
	private void show_alert(String message){
		new AlertDialog.Builder(UserinfoEditActivity.this)
        .setTitle("提示")
        .setMessage(message)
        .setIcon(R.drawable.ic_launcher)  
        .create()
	    .show();
	}
	
	//手机号码
	public static boolean isMobileNO(String mobiles){
		// Requires exactly 11 digits: a three-digit prefix plus eight more. Allowed prefixes are
		// 130–139, 15 followed by any digit except 4, and 180 or 185–189. For example,
		// "15912345678" matches, while "15412345678" and "18112345678" do not.
		String strPattern = "^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}
	
	//邮箱
	public static boolean isEmail(String strEmail){
		// Null or empty input is rejected before the pattern is compiled.
		if(strEmail==null||"".equals(strEmail))
			return false;
		String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern p =  Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}
    public void initView(){
		//注册组件单击事件
    	mobile = (EditText) findViewById(R.id.txtmobile);
        email = (EditText) findViewById(R.id.txtemail);
    	TextView username = (TextView)findViewById(R.id.txtusername);
        Button btnedit = (Button) findViewById(R.id.btnedit);
        username.setText(AppConfig.getAppConfig(BaseActivity.mContext).getStrFromSP("status")); 
        mobile.setText(AppConfig.getAppConfig(BaseActivity.mContext).getStrFromSP("telephone"));
        email.setText(AppConfig.getAppConfig(BaseActivity.mContext).getStrFromSP("email"));
        btnedit.setOnClickListener(this);
        
    }
    
    
    //==========================================================发送post到服务器======================================
    /**
     * 提交修改的用户信息
     */
    Thread thread = new Thread(new Runnable() {
      
        @Override
        public void run() {
        	try {
        		edituserinfo = new UserService();
        		// The values are read again inside the worker thread, so they are the field
        		// contents at the moment the request is sent.
        		txtmobile=mobile.getText().toString().trim();
                txtemail=email.getText().toString().trim(); 
                result = edituserinfo.getedituser(txtmobile,txtemail);
				if(StrUtil.isNotEmpty(result)){
					JSONObject json = new JSONObject(result);
		            String s = json.getString("status");
		            // An empty reply, or a status other than the success code or "2", leaves the
		            // screen unchanged with no message.
		            if(s.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)){
		            	AppConfig.getAppConfig(BaseActivity.mContext).setStrToSP("telephone",txtmobile);
		    		    AppConfig.getAppConfig(BaseActivity.mContext).setStrToSP("email",txtemail);
		       	    	Intent intent=new Intent(mActivity,UserinfoActivity.class);
		    		    startActivity(intent);
		            }else if(s.equals("2")){
		            	// Status "2" is routed to handler so the toast and navigation run on the
		            	// thread that owns the handler.
		            	handler.sendEmptyMessage(0);
		        		return;
		            }
				}
        	} catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    });
    //用于接收子线程的消息
    Handler handler = new Handler(){
    	public void handleMessage(Message msg){
    		// Only message 0 is handled; any other value is ignored.
    		if(msg.what==0){
    		try {
    			Toast.makeText(getApplicationContext(), "没有可更新内容", Toast.LENGTH_SHORT).show();
    			Intent intent=new Intent(mActivity,UserinfoActivity.class);
			    startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
	 	    }
    		return;
    	};
	};
}
