/*
 * Shows the signed-in user's stored name, phone and email with a cached portrait, and lets the
 * user pick, crop and upload a new portrait. Tapping the portrait opens PhotoActivity, whose
 * returned file path goes to the system crop screen. The cropped bitmap is saved to a fixed PNG in
 * the app files directory, shown, and cached on the application object. When a network is
 * available, a TO_UPLOAD_FILE message to uploadHandler starts the upload. UploadUtil's callbacks
 * post back to the same handler. A successful reply stores the returned file URL in path, and the
 * background thread then reports it with the user id through UserService.
 */
package com.caltaren.mivsn.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.MivsnApplication;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.constants.Config;
import com.caltaren.mivsn.service.UserService;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UploadUtil;
import com.caltaren.mivsn.widget.DialogCommonLoading;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//个人信息页
public class UserinfoActivity extends BaseActivity implements View.OnClickListener,UploadUtil.OnUploadProcessListener{

	private ImageView imgView;
	private Intent intent;
	Bitmap bitmap=null;
	private ProgressDialog progressDialog;
    boolean num=false;
    /**
     * File path returned by PhotoActivity under "photo_path"; it becomes the source URI handed to
     * the crop screen.
     */
    private String picPath= null;
    private String SERVER_URL = Config.host("http://upload.example/admin/appios");
    /* 请求识别码 */
    public static final int TO_SELECT_PHOTO = 3;
    // 发送上传的标识
    protected static final int TO_UPLOAD_FILE=1;
    // 上传成功
    protected static final int UPLOAD_FILE_DONE=2;
    // 上传中
    private static final int UPLOAD_IN_PROCESS=5;
    // 上传初始化
    private static final int UPLOAD_INIT_PROCESS=4;
    // 上传地址
    private static String requestURL = Config.host("http://upload.example/plupload.php?fileFolder=/photo");
    // 上传头像成功
    private static final int UPLOAD_SUCCESS=6;
    private static final String TAG="uploadImage";
    
    /**
     * Created lazily by startProgressDialog and set back to null by stopProgressDialog, so each
     * start after a stop builds a fresh dialog.
     */
    private DialogCommonLoading loadingDialog = null;
    private String path;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo);
        setTitle("个人资料");
        setLeftReturnShow();
        initView();
    }
    public void initView(){
		//注册组件单击事件
        imgView = (ImageView) findViewById(R.id.imgphoto);
        imgView.setOnClickListener(this);
        setRightListener(0,"编辑",new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(mActivity,UserinfoEditActivity.class);
				startActivity(intent);
			}
		});
        
        TextView editpwd=(TextView)findViewById(R.id.editpwd);
        editpwd.setClickable(true);
        editpwd.setOnClickListener(this);
        
        //数据获取
	    TextView txtname = (TextView) findViewById(R.id.username);
	    TextView txtmobile = (TextView) findViewById(R.id.telphone);
	    TextView txtemail = (TextView) findViewById(R.id.email);
	    
	    // The name field is filled from the preference key "status", not a name key. The phone and
	    // email fields use their own keys.
	    txtname.setText(AppConfig.getAppConfig(BaseActivity.mContext).getStrFromSP("status")); 
	    txtmobile.setText(AppConfig.getAppConfig(BaseActivity.mContext).getStrFromSP("telephone"));
	    txtemail.setText(AppConfig.getAppConfig(BaseActivity.mContext).getStrFromSP("email")); 
	    
	    // The portrait comes only from the bitmap cached on the application; nothing is fetched
	    // here.
	    load_portrait(imgView);
        
    }
	
    
    //获取存放临时图片的地址
    private String getAbsolutePath() {
		// App-private files directory; onActivityResult writes the cropped PNG here and
		// toUploadFile reads the same path back.
		return this.getFilesDir().getAbsolutePath();
	}
    
    //加载缓存的头像
    private void load_portrait(ImageView imgView){
    	MivsnApplication app = (MivsnApplication) getApplication();
    	// With no cached bitmap the method does nothing, so the ImageView keeps whatever the
    	// layout gives it.
    	if(app.getPortrait()!=null){
    		imgView.setImageBitmap(app.getPortrait());
    		return;
    	}
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.imgphoto) { 
        		Intent openCameraIntent = new Intent(this,PhotoActivity.class);
        	    // The request code lets onActivityResult tell this result apart and read
        	    // "photo_path" from it.
        	    startActivityForResult(openCameraIntent, TO_SELECT_PHOTO);	
		}else if(v.getId()==R.id.editpwd){
			Intent intent = new Intent(this,ModifyPwdActivity.class);
			 // onActivityResult has no branch for request code 0, so this result only reaches
			 // super.
			 startActivityForResult(intent, 0);
		}
         
    }
    
  /**
      * 根据网络路径获取图片
      */
 public Bitmap getHttpBitmap(String url) {

  Bitmap bitmap = null;
  HttpURLConnection conn = null;
  try {
   URL iconUrl = new URL(url);
   // 获得连接
   conn = (HttpURLConnection) iconUrl.openConnection();
   conn.setConnectTimeout(10000);
   conn.setRequestMethod("GET");
   conn.setDoInput(true);
   conn.setUseCaches(false);
   

   conn.connect();
   // Reading the status first sends the request. If the server returns an error status,
   // getInputStream throws, and the catch leaves the method returning null.
   conn.getResponseCode();
   InputStream is = conn.getInputStream();
   // decodeStream yields null when the bytes are not a decodable image, so callers must handle a
   // null result.
   bitmap = BitmapFactory.decodeStream(is);
   is.close();

   } catch (Exception e) {
   e.printStackTrace();
 
  } finally {
   if (conn != null)
    conn.disconnect();
  }
  return bitmap;
 }
 
Handler handler = new Handler() {
    public void handleMessage(Message msg) {
     // Only message 123 is handled; its obj must be the Bitmap to display.
     if (msg.what == 123) {
      try {
       imgView.setImageBitmap((Bitmap) msg.obj);
      } catch (Exception e) {
       Toast.makeText(UserinfoActivity.this, "get http bitmap err", Toast.LENGTH_LONG);
      }
     
     }
    };
   };
 
 @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Two results are chained: the photo pick (TO_SELECT_PHOTO) leads to the crop (333), which
    	// leads to save, display and upload.
    	if (resultCode == RESULT_OK && (requestCode == TO_SELECT_PHOTO)) {
            picPath = data.getStringExtra("photo_path");
            crop(Uri.fromFile(new File(picPath)));
        }else if (resultCode == RESULT_OK && (requestCode == 333)) {
	    	// 截图返回
    	    Bitmap photo = data.getParcelableExtra("data");
    	    // The crop screen can come back without a bitmap; in that case nothing is saved or
    	    // uploaded.
    	    if (photo == null) {
    	    	super.onActivityResult(requestCode, resultCode, data);
    	    	return;
    	    }
            
    	    FileOutputStream fos = null;
    	    try {
                // A fixed file name means each new crop overwrites the previous one. It must be
                // written before the upload message is handled, because toUploadFile reads this
                // exact path.
                fos = new FileOutputStream(this.getAbsolutePath()+"/"+"myimage89757.png");
                photo.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }finally {
                if (fos!=null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
    	    imgView.setImageBitmap(photo);//显示图片
    	    
    	  //发送图片通知其他activity
            MivsnApplication app = (MivsnApplication) getApplication();
            // Caching the bitmap on the application lets load_portrait and other screens reuse it;
            // message 2019 goes to whatever handler the application currently holds.
            app.setPortrait(photo);
            Handler handler = app.getHandler();
            if(handler!=null){
            	handler.sendEmptyMessage(2019);
            }
    	    
    	    // Without a network the new portrait is still shown and cached locally, but no upload
    	    // is started.
    	    if(!BaseActivity.isNetworkAvalible(UserinfoActivity.this)){
    	    	showText("检测到你还没开启网络，请开启",true);
    	    	return;
    	    }else{
                Message msg = new Message();
                msg.what = TO_UPLOAD_FILE;
                // The upload runs when uploadHandler processes this message, after the file above
                // is already closed.
                uploadHandler.sendMessage(msg);	
    	    }
        }
        
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 打开截图界面
     * @param uri
     */
    private void crop(Uri uri){
       Intent intent=new Intent();
       intent.setAction("com.android.camera.action.CROP");
       intent.setDataAndType(uri, "image/*");
       intent.putExtra("crop", "true");
       intent.putExtra("aspectX", 1);
       intent.putExtra("aspectY", 1);
       intent.putExtra("outputX", 150);
       intent.putExtra("outputY", 150);
       intent.putExtra("scale", true);
       intent.putExtra("return-data", true);
      
       // Request code 333 is the crop branch in onActivityResult. With "return-data" set, the
       // 150x150 square result comes back as the "data" extra rather than as a file.
       startActivityForResult(intent, 333);
    }
    
    // 上传完成
    @Override
	public void onUploadDone(int responseCode, String message) {
		// Like the other upload callbacks, this only forwards values as a message, so all handling
		// happens on uploadHandler's thread.
		Message msg = Message.obtain();
		msg.what = UPLOAD_FILE_DONE;
		msg.arg1 = responseCode;
		msg.obj = message;
		uploadHandler.sendMessage(msg);
		
	}
    
    private void toUploadFile()
	{
		UploadUtil uploadUtil = UploadUtil.getInstance();;
		uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态
		
		HashMap<String, String> params = new HashMap<String, String>(); 
		String filePath = this.getAbsolutePath()+"/"+"myimage89757.png";
		// Sends the saved PNG as form field "file" to requestURL with no extra parameters.
		uploadUtil.uploadFile(filePath,"file",requestURL,params);
	}
    
    // 上传中
	@Override
	public void onUploadProcess(int uploadSize) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_IN_PROCESS;
		msg.arg1 = uploadSize;
		uploadHandler.sendMessage(msg);
	}

	// 上传初始化
	@Override
	public void initUpload(int fileSize) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_INIT_PROCESS;
		msg.arg1 = fileSize;
		uploadHandler.sendMessage(msg);
		
	}
    
 // 处理上传消息
	private Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case TO_UPLOAD_FILE://开始任务
				toUploadFile();
				break;
			case UPLOAD_FILE_DONE://上传完成
				try {
	                // msg.obj is the server reply text from onUploadDone. Any parse error or
	                // missing key is swallowed with no message to the user.
	                JSONObject json = new JSONObject(msg.obj.toString());
					String status=null;
						status = json.getString("status");
					// Only the exact string "true" counts as success; any other status ends
					// silently.
					if("true".equals(status)){
						path = json.getString("fileUrl");
						Toast.makeText(getApplicationContext(), "上传头像成功", Toast.LENGTH_SHORT).show();
					
						// path is assigned just above, before the thread starts, because the
						// thread reads it to report the new portrait.
						new Thread(thread).start();//更新头像
					
						AppConfig.getAppConfig(BaseActivity.mContext).setStrToSP("photo",path);
					}
					
				} catch (Exception e) {
				}
				break;
			case UPLOAD_IN_PROCESS://上传中
				// Progress and size messages are received but deliberately produce no UI change.
				break;
			case UPLOAD_INIT_PROCESS:
				break;
			case UPLOAD_SUCCESS:
				Toast.makeText(getApplicationContext(), "更新头像信息成功", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};
	
	private void startProgressDialog(String msgString){
	        // The message is set only when the dialog is created, so a later call reuses the
	        // earlier text.
	        if (loadingDialog == null) {
	        loadingDialog = DialogCommonLoading.createDialog(this);
	        loadingDialog.setMessage(msgString);
	    }
	        loadingDialog.show();
	    }
	    
	    private void stopProgressDialog(){
	        if (loadingDialog != null) {
	            loadingDialog.dismiss();
	            loadingDialog = null;
	        }
	    }
	    Thread thread = new Thread(new Runnable() {
	        @Override
	        public void run() {
	            try {
	            	// Runs off the UI thread: it sends the stored user id and the uploaded file
	            	// URL to UserService.getPhoto.
	            	String id = AppConfig.getAppConfig(BaseActivity.mContext).getStrFromSP("userid");
	    			UserService useredt = new UserService();
	            	String result  = useredt.getPhoto(id ,path);
					if(StrUtil.isNotEmpty(result)){
		            	JSONObject json = new JSONObject(result);
			            String status = json.getString("status");
			       	    // Success is handed to uploadHandler (UPLOAD_SUCCESS toast); failure
			       	    // toasts through runOnUiThread, since a toast must be shown from the UI
			       	    // thread.
			       	    if(status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)){
			       	    	uploadHandler.sendEmptyMessage(UPLOAD_SUCCESS); 
			       	    }else{
			       	    	runOnUiThread(new Runnable() {
			       	    		@Override
			       	    		public void run() {
			       	    			Toast.makeText(BaseActivity.mContext,"获取数据失败",Toast.LENGTH_SHORT).show();
			       	    		}
			       	    	});
			       	    }
		            }
	            } catch (JSONException e) {
	                e.printStackTrace();
	                // Parse or network failures only dismiss the loading dialog; the locally shown
	                // portrait is kept.
	                stopProgressDialog();
	            } catch (IOException e) {
	                e.printStackTrace();
	                stopProgressDialog();
	            }

	        }

	    });	

	    private void upload_portrait_record(String txtPath){
	        new Thread(new Runnable() {
	            @Override
	            public void run() {
	            }
	        }).start();
	    }

}
