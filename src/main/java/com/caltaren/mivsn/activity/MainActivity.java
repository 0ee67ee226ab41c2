/*
 * Hosts the main screen: three audio tabs, four switchable fragments, the portrait and device
 * title, and the device upgrade workflow. The receiver takes USB attach, detach and permission
 * broadcasts plus app broadcasts from the device layer. It either passes a Bundle to a fragment
 * listener, with a SYMBOL int that selects the action, or posts a numeric code to mHandler, which
 * does all view work. Service and download calls run on worker threads and report back only
 * through mHandler codes. An upgrade runs from version check to confirm dialog, to download and
 * checksum check, to the USB transfer, ending in the round progress dialog. The fields urlPath,
 * filesize, releaseLog, checksum, firmwareData and the update flags carry state between these
 * steps, so each step relies on the one before having filled them.
 */
package com.caltaren.mivsn.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.AppManager;
import com.caltaren.mivsn.MivsnApplication;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.Config;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.constants.Constant;
import com.caltaren.mivsn.entity.TexiaoEntity;
import com.caltaren.mivsn.fragment.FragmentLocalVideo;
import com.caltaren.mivsn.fragment.FragmentOnlineVideo;
import com.caltaren.mivsn.fragment.FragmentVideoPlay;
import com.caltaren.mivsn.model.News;
import com.caltaren.mivsn.model.Product;
import com.caltaren.mivsn.service.AduioCodeService;
import com.caltaren.mivsn.service.DeviceService;
import com.caltaren.mivsn.service.MivsnMicService;
import com.caltaren.mivsn.service.NewsService;
import com.caltaren.mivsn.service.ProductService;
import com.caltaren.mivsn.service.RecordService;
import com.caltaren.mivsn.util.DensityUtil;
import com.caltaren.mivsn.util.DownLoadManager;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbCommUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.CustomProgressBar;
import com.caltaren.mivsn.widget.DialogCommonLoading;
import com.caltaren.mivsn.widget.RoundProgressBar;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:程序主界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Time of the last Back press that showed the exit hint; a second press within 2000 ms of it
	 * closes the app.
	 */
	private long exitTime = 0;
	/**
	 * Display name of the connected series; it is passed to the mall fragment by code 15 and
	 * broadcast along with the title.
	 */
	private String home_tv_title_s;
	private static int REQUEST_PERMISSION_CODE = 1;

	/** Fragment */
	public static FragmentTabHost boardTabHost;
	public final static String TAB1 = "音频播放";
	public final static String TAB2 = "本地音频";
	/**
	 * Fragment classes for the tab host, index-aligned with mTextviewArray. initTabHost loops over
	 * this array's length and reads the label at the same index, so both arrays must keep the same
	 * size.
	 */
	private Class fragmentArray[] = { FragmentVideoPlay.class,
			FragmentLocalVideo.class, FragmentOnlineVideo.class };
	private String[] mTextviewArray = { TAB1, TAB2 , "在线音频"};
	
	private RadioGroup radioGroup_bottom;
	private TextView home_tv_title;
	private ImageView imgv_portrait;
	/**
	 * The four layout fragments: index 0 home, 1 record, 2 news, 3 mall, matching the radio
	 * buttons handled in setFragmentIndicator.
	 */
	private Fragment[] mFragments;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	/**
	 * Set by the fragments through the setters below. The receiver and showResult call
	 * fragmentHomeListener without a null check, so the home fragment must register before device
	 * broadcasts arrive.
	 */
	private onFragmentHomeListener fragmentHomeListener;
	private onFragmentNewsListener fragmentNewsListener;
	private onFragmentMallListener fragmentMallListener;
	private WebView mWebView;

	/** Dialog */
	private DialogCommonLoading progressDialog = null;

	/** 服务类 */
	private ProductService productService;
	private DeviceService deviceService;
	private NewsService newsService;

	/** 实体类 */
	private List<News> newsList;
	private List<Product> productlist;

	/** int */
	private int UpdateFlagAPPorDSP;
	/**
	 * UpdateFlagAPPorDSP is 0 for the firmware (MCU) image and 1 for the DSP image;
	 * UpdateFlagAPPorTexiao is 1 while an effect file is being sent. Together they pick the dialog
	 * texts and which USB transfer case 8 starts.
	 */
	private int UpdateFlagAPPorTexiao;

	/**
	 * Expected byte length of the image, taken from the version check. It is also the progress
	 * total in case 8 and sets the checksum length in downLoadFile (filesize/4 ints).
	 */
	private int filesize = 0;
	/**
	 * Counter from the last effect broadcast; it is only logged and overwritten.
	 */
	private int recTxBoardcastCnt=500;
	/**
	 * Download location, release notes and expected checksum of the pending upgrade. A version
	 * check fills them, and the confirm dialog, the download and case 8 read them.
	 */
	private String urlPath, releaseLog, checksum;
	/**
	 * Carries the portrait bitmap from the loader thread to code 16. That code is sent as an empty
	 * message and reads this field, not its own obj.
	 */
	private Message portraitMsg;
	/**
	 * Downloaded upgrade image, written by the download thread and sent to the device in case 8.
	 */
	private byte[] firmwareData;

	/**
	 * Three-second timer started when case 9 shows success; its finish posts 11, which closes the
	 * progress dialog.
	 */
	private TimeOutCount timeOutCount;

	/**
	 * Effect upload state, set by replaceTexiao and used by code 19: slot index, GBK name bytes
	 * and their length, the file with its address patched in, and the file length.
	 */
	private byte texiaoIdx;
	private byte[] texiaoName;
	private byte texiaoNameLen;
	private byte[] texiaoFileBuffer;
	private int texiaoFileLen;

	/** 进度条Dialog */
	private Dialog roundProgressBarDialog;
	/**
	 * Views inside roundProgressBarDialog. destoryRoundProgress nulls them together with the
	 * dialog, so handler cases check the dialog or bar before using them.
	 */
	private RoundProgressBar roundProgressBar;
	private ImageView imgv_upsucess;
	private TextView tv_upgrade;

	/**
	 * DSP follow-up state. It is 0 for none, 1 after the user confirms a release log that contains
	 * 升级DSP, and 2 once the DSP transfer starts while it was 1. Case 9 picks its success text from
	 * this value and resets 2 to 0.
	 */
	private int needUpdateDsp = 0;
	/**
	 * updateRecIdx comes from DEVUPGRADEINDEX broadcasts; updateRecTotalIdx is filesize or
	 * texiaoFileLen, depending on what is being sent.
	 */
	private int updateRecIdx = 0;
	private int updateRecTotalIdx = 0;
	protected static final Context mConext = null;

	/**
	 * Privacy dialog answer: 1 after accept, 0 after cancel.
	 */
	private int yinsizhengce = 0;
	private String TAG = "MIVSN";
	/**
	 * Log switch; onCreate replaces it with the value from AppConfig.
	 */
	private boolean Debug = true;
	

	// 界面更新、设备状态、升级及特效广播
	BroadcastReceiver receiver = new BroadcastReceiver() {
		// Dispatches on the intent action. One action_main intent can carry several independent
		// parts (updateDevice extra, result bundle, effect bundle, update bundle), and each part
		// that is present is handled in turn.
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// UI broadcast: str_isShow equal to "1" makes the portrait clickable, and any other
			// value disables it.
			if(action.equals("发送广播更新UI")){
				   Bundle b = intent.getExtras();
				   if(b!=null){
					   if(b.getString("str_isShow").equals("1")){
						   imgv_portrait.setClickable(true);  
					   }
					   else{
						   imgv_portrait.setClickable(false);  
					   }
				   }
			  }
			if (action.equals("com.zyzx.broadcast.action_main")) {
				final Bundle broadReceiverExtra = intent.getExtras();
				if (broadReceiverExtra != null) {
					// updateDevice 1 asks for a fresh version check. It runs on a new thread
					// because the device service calls can block and can throw IOException.
					int updateDevice = broadReceiverExtra.getInt("updateDevice");
					if (updateDevice == 1) {
						new Thread() {
							public void run() {
								try {
									String strJson = deviceService.checkVersion(ParameterManager.getInstance().getHwversion(), ParameterManager.getInstance().getFirmware(),ParameterManager.getInstance().getSeries());
									if (StrUtil.isNotEmpty(strJson)) {
										JSONObject jsonObject = new JSONObject(strJson);
										String status = jsonObject.getString("status");
										// Firmware is current. A device without a DSP version
										// reuses urlPath, filesize and releaseLog from this
										// broadcast's extras and opens the confirm dialog through
										// code 18. A device with a known DSP version is checked
										// again for its DSP image.
										if (status.equals(AppStatusCode.CHECKAPPVERSION_NEWEST)) {
											if (!UsbHIDHandler.getInstance(MainActivity.this).mfiHaveDspVersion()) {
												UpdateFlagAPPorDSP = 0;
												urlPath = broadReceiverExtra.getString("urlPath");
												filesize = broadReceiverExtra.getInt("filesize");
												releaseLog = broadReceiverExtra.getString("releaseLog");
												mHandler.sendEmptyMessage(18);
												if (Debug)
													Log.d(TAG, "mfiHaveDspVersion false update");
											}
											else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getDspVersion())) {
												strJson = deviceService.checkDspVersion(ParameterManager.getInstance().getHwversion(), ParameterManager.getInstance().getDspVersion(), ParameterManager.getInstance().getSeries().trim());
												if (StrUtil.isNotEmpty(strJson)) {
													JSONObject jsonObject1 = new JSONObject(strJson);
													String status1 = jsonObject1.getString("status");
													// The DSP check outcome maps to handler codes: 0 for
													// already newest, 18 for the confirm dialog with
													// UpdateFlagAPPorDSP set to 1, 5 for a server error,
													// otherwise the status number itself, and 4 for an
													// empty reply.
													if (status1.equals(AppStatusCode.CHECKAPPVERSION_NEWEST)) {
														// 是最新版.
														mHandler.sendEmptyMessage(0);
														if (Debug)
															Log.d(TAG, "dsp CHECKAPPVERSION_NEWEST");
													} else if (status1.equals(AppStatusCode.CHECKAPPVERSION_NEED_UPGRADE)) {
														UpdateFlagAPPorDSP = 1;
														urlPath = jsonObject1.getString("urlPath");
														filesize = jsonObject1.getInt("filesize");
														releaseLog = jsonObject1.getString("description");
														checksum = jsonObject1.getString("checksum");
														mHandler.sendEmptyMessage(18);
														if (Debug)
															Log.d(TAG, "dsp CHECKAPPVERSION_NEED_UPGRADE");
													} else if (status1.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
														mHandler.sendEmptyMessage(5);
													} else {
														// The status is sent as its number. A value that
														// matches a handled case runs that case; any other
														// value reaches default, which shows the code.
														mHandler.sendEmptyMessage(Integer.parseInt(status1));
													}
												} else {
													mHandler.sendEmptyMessage(4);
												}
											}
										} else if (status.equals(AppStatusCode.CHECKAPPVERSION_NEED_UPGRADE)) {
											UpdateFlagAPPorDSP = 0;
											urlPath = jsonObject.getString("urlPath");
											filesize = jsonObject.getInt("filesize");
											releaseLog = jsonObject.getString("description");
											checksum = jsonObject.getString("checksum");
											mHandler.sendEmptyMessage(18);
											if (Debug)
												Log.d(TAG, "app CHECKAPPVERSION_NEED_UPGRADE");
										} else if (status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
											mHandler.sendEmptyMessage(5);
										} else {
											mHandler.sendEmptyMessage(Integer.parseInt(status));
										}
									} else {
										mHandler.sendEmptyMessage(4);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									mHandler.sendEmptyMessage(3);
								} catch (IOException e) {
									e.printStackTrace();
									mHandler.sendEmptyMessage(3);
								}
							}
						}.start();
					}
				}
				// Device result bundle. Connection results go to showResult; other results reach
				// the home fragment with a SYMBOL added to the same bundle, or become mHandler
				// codes.
				Bundle b = intent.getBundleExtra("com.zyzx.broadcast.bundle");
				if (b != null) {
					int outbroadCastData = b.getInt("com.zyzx.broadcast.result");
					if (outbroadCastData == Constant.BROADCAST_RESULT_CONNDEVSUCCESS
							|| outbroadCastData == Constant.BROADCAST_RESULT_UNCONNDEV
							|| outbroadCastData == Constant.BROADCAST_RESULT_CONNDEVUNKNOW) {
						// result_int holds the connection code that showResult interprets: 0
						// connected, -3 not connected, anything else shown as a number.
						int msg = b.getInt("com.zyzx.broadcast.result_int");
						showResult(msg);
					} else if (outbroadCastData == 603) {
						b.putInt("SYMBOL", 10);
						fragmentHomeListener.callback(b);
					} else if (outbroadCastData == Constant.BROADCAST_RESULT_GETCMD_SEND_TX_NAME) {
						b.putInt("SYMBOL", 13);
						fragmentHomeListener.callback(b);
					} else if (outbroadCastData == 604) {
						b.putInt("SYMBOL", 11);
						fragmentHomeListener.callback(b);
					} else if (outbroadCastData == Constant.BROADCAST_RESULT_GETCMD__TEXT_AUDIO_START_OK) {
						b.putInt("SYMBOL", 12);
						fragmentHomeListener.callback(b);
					} else if (outbroadCastData == Constant.BROADCAST_RESULT_GETSETTINGPARAMSUCCESS) {
						// The settings were read, so the save button is enabled before SYMBOL 1 is
						// passed on.
						b.putInt("SYMBOL", 1);
						TextView home_text_save = (TextView) findViewById(R.id.home_text_save);
						home_text_save.setBackgroundResource(R.drawable.main_btn_save);
						home_text_save.setEnabled(true);
						fragmentHomeListener.callback(b);
					} else if (outbroadCastData == Constant.BROADCAST_RESULT_DEBUG) {
						// The debug text is copied into a new bundle with SYMBOL 100 instead of
						// forwarding the received one.
						String string = b.getString("com.zyzx.broadcast.result_str");
						Bundle bundle = new Bundle();
						bundle.putInt("SYMBOL", 100);
						bundle.putString("com.zyzx.broadcast.result_str", string);
						fragmentHomeListener.callback(bundle);
					} else if (outbroadCastData == Constant.BROADCAST_RESULT_DEVUPGRADESUCCESS) {
						// The device finished the upgrade, and code 9 switches the dialog to
						// success. The msg 5 broadcast goes through LocalBroadcastManager, so only
						// receivers registered there see it, not this receiver, which is
						// registered on the Context.
						mHandler.sendEmptyMessage(9);
						Intent intent1 = new Intent("com.zyzx.broadcast.action_main");
						intent1.putExtra("msg", 5);
						LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent1);
					} else if (outbroadCastData == Constant.BROADCAST_RESULT_DEVUPGRADEINDEX) {
						// Progress index from the device. An index of 0 is ignored, so the first
						// progress update comes with the first non-zero index.
						updateRecIdx = b.getInt("com.zyzx.broadcast.result_int");
						if (updateRecIdx != 0)
							mHandler.sendEmptyMessage(10);
					} else if (outbroadCastData == Constant.BROADCAST_RESULT_DEVUPGRADEFAIL) {
						// Failure, checksum error and overrun map to codes 12, 13 and 17, and each
						// of these shows its message and closes the progress dialog.
						mHandler.sendEmptyMessage(12);
					} else if (outbroadCastData == Constant.BROADCAST_RESULT_DEVUPGRADECKER) {
						mHandler.sendEmptyMessage(13);
					} else if (outbroadCastData == Constant.BROADCAST_RESULT_DEVUPGRADEOVERE) {
						mHandler.sendEmptyMessage(17);
					} else if (outbroadCastData == Constant.BROADCAST_RESULT_GETVERSIONSUCCESS) {
						// 无DSP版本的设备检查固件版本
						if (UsbHIDHandler.getInstance(MainActivity.this).isfDeviceConnected()
								&& !UsbHIDHandler.getInstance(MainActivity.this).mfiHaveDspVersion()
								&& StrUtil.isNotEmpty(ParameterManager.getInstance().getFirmware())
								&& StrUtil.isNotEmpty(ParameterManager.getInstance().getHwversion())) {
							// Devices without a DSP version start the firmware check here, once
							// firmware and hardware versions are known. Devices with one wait for
							// the DSP version broadcast below, so that checkDeviceVersion can go
							// on into checkDeviceVersionDSP with both versions present.
							if (!isNetworkAvalible(mActivity)) {
								showText("检测到你还没开启网络，请开启", true);
							} else {
								new Thread() {
									public void run() {
										checkDeviceVersion();
									}
								}.start();
							}
						}
					} else if (outbroadCastData == Constant.BROADCAST_RESULT_GETDSPVERSIONSUCCESS) {
						if (UsbHIDHandler.getInstance(MainActivity.this).isfDeviceConnected()
								&& StrUtil.isNotEmpty(ParameterManager.getInstance().getFirmware())
								&& StrUtil.isNotEmpty(ParameterManager.getInstance().getHwversion())) {
							if (!isNetworkAvalible(mActivity)) {
								showText("检测到你还没开启网络，请开启", true);
							} else {
								new Thread() {
									public void run() {
										checkDeviceVersion();
									}
								}.start();
							}
						}
					}
					else if (outbroadCastData == Constant.BROADCAST_RESULT_GETSERIESSUCCESS) {
						// 检查设备系列号并显示
						if (UsbHIDHandler.getInstance(MainActivity.this).isfDeviceConnected() && StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries())) {
							// Maps the trimmed series code to a display name, with unknown codes
							// shown as 未知设备. onResume repeats the same table, so a new series must
							// go into both. The chosen name is also broadcast locally under
							// home_tv_title.
							String device_series = ParameterManager.getInstance().getSeries().trim();
							if (device_series.equals("MK1")) {
								home_tv_title.setText("i 麦");
								home_tv_title_s = "i 麦";
							} else if (device_series.equals("X2")) {
								home_tv_title.setText("i 魅");
								home_tv_title_s = "i 魅";
							} else if (device_series.equals("MK2")) {
								home_tv_title.setText("i 呀");
								home_tv_title_s = "i 呀";
							} else if (device_series.equals("T900")) {
								home_tv_title.setText("魅声T900");
								home_tv_title_s = "魅声T900";
							} else if (device_series.equals("T9S")) {
								home_tv_title.setText("魅声T9S");
								home_tv_title_s = "魅声T9S";
							} else if (device_series.equals("G9")) {
								home_tv_title.setText("魅声G9");
								home_tv_title_s = "魅声G9";
							} else if (device_series.equals("G9M")) {
								home_tv_title.setText("魅声G9手机");
								home_tv_title_s = "魅声G9手机";
							} else if (device_series.equals("G9Pro")) {
								home_tv_title.setText("魅声G9Pro");
								home_tv_title_s = "魅声G9Pro";
							} else if (device_series.equals("G9ProM")) {
								home_tv_title.setText("魅声G9Pro手机");
								home_tv_title_s = "魅声G9Pro手机";
							} else if (device_series.equals("G8S")) {
								home_tv_title.setText("魅声G8S");
								home_tv_title_s = "魅声G8S";
							} else if (device_series.equals("G8SM")) {
								home_tv_title.setText("魅声G8S手机");
								home_tv_title_s = "魅声G8S手机";
							} else if (device_series.equals("GX")) {
								home_tv_title.setText("魅声GX");
								home_tv_title_s = "魅声GX";
							} else {
								home_tv_title.setText("未知设备");
								home_tv_title_s = "未知设备";
							}
							Intent intent2 = new Intent("com.zyzx.broadcast.action_main");
							intent2.putExtra("home_tv_title", home_tv_title_s);
							LocalBroadcastManager.getInstance(MainActivity.this.mActivity).sendBroadcast(intent2);
						}
					}
				}
				
				// Effect broadcast: id selects the target slot, and the serialized TexiaoEntity
				// names the raw resource to send. Without an entity nothing is sent.
				Bundle b1 = intent.getBundleExtra("com.zyzx.broadcast.texiao");
				if (b1 != null) {
					byte texiaoId = b1.getByte("com.zyzx.broadcast.texiao.id");
					int boardcastCnt = b1.getInt("com.zyzx.broadcast.texiao.cnt");
					if(Debug)
						Log.d(TAG, "reciver boardcast[" + recTxBoardcastCnt + "][" + boardcastCnt + "]");
					recTxBoardcastCnt = boardcastCnt;
					TexiaoEntity texiaoEntity = (TexiaoEntity) b1.getSerializable("com.zyzx.broadcast.texiao.en");
					if (texiaoEntity != null)
						replaceTexiao(texiaoEntity,texiaoId);				
				}
				// Request for a specific variant; checkDeviceVersionSpec appends the non-empty
				// string to the series.
				Bundle b2 = intent.getBundleExtra("com.zyzx.broadcast.update");
				if (b2 != null) {					
					final String data = b2.getString("com.zyzx.broadcast.update.string");
					if(Debug)
						Log.d(TAG, "reciver boardcast[" + data + "]");
					if (StrUtil.isNotEmpty(data)) {						
						if (UsbHIDHandler.getInstance(MainActivity.this).isfDeviceConnected() 
								&& StrUtil.isNotEmpty(ParameterManager.getInstance().getFirmware())
								&& StrUtil.isNotEmpty(ParameterManager.getInstance().getHwversion())){
							if (!isNetworkAvalible(mActivity)) {
								showText("检测到你还没开启网络，请开启", true);
							} else {
								new Thread() {
									public void run() {
										checkDeviceVersionSpec(data);
									}
								}.start();
							}
						}						
					}
				}
			}
			else if (action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
				// Attach only looks up the device when none is connected yet, and getDevice's
				// return code is shown through showResult.
				if (!UsbHIDHandler.getInstance(MainActivity.this).isfDeviceConnected()) {
					int ret = UsbHIDHandler.getInstance(MainActivity.this).getDevice();
					showResult(ret);
				}
			} else if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
				// Detach resets the settings icon and the title, then sends msg 11 to local
				// receivers and SYMBOL 4 to the home fragment.
				if (UsbHIDHandler.getInstance(MainActivity.this).isfDeviceConnected()) {
					UsbHIDHandler.getInstance(MainActivity.this).deviceDisconnect();
					ImageView setting_imgview = (ImageView) findViewById(R.id.home_imgv_setting);
					setting_imgview.setBackgroundResource(R.drawable.menu_btn_other_active);
					Bundle bundle = new Bundle();
				    home_tv_title.setText("无连接");
					bundle.putInt("SYMBOL", 4);
					Intent intent4 = new Intent("com.zyzx.broadcast.action_main");
					intent4.putExtra("msg", 11);
					LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent4);
					fragmentHomeListener.callback(bundle);
					showText(R.string.main_msg_devDisconnect, true);
				}
			} else if (action.equals("android.hardware.usb.action.USB_PERMISSION")) {
				// Here this is the receiver object, so permission results are handled one at a
				// time under its lock.
				synchronized (this) {
					UsbDevice device = (UsbDevice) intent
							.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					// When access is denied the device stays closed, and the user must replug it
					// to be asked again. The home fragment gets SYMBOL 4, as it does on a
					// disconnect.
					if (intent.getBooleanExtra(
							UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
						if (device != null) {
							int ret = UsbHIDHandler.getInstance(mActivity).getDevice();
							showResult(ret);
						}
					} else {
						showText("不允许USB访问设备，重新拔插选择权限", true);
						Bundle bundle = new Bundle();
						bundle.putInt("SYMBOL", 4);
						fragmentHomeListener.callback(bundle);
					}
				}
			} else {
				action.equals("com.google.app.myapp.UPDATE_PORTRAIT");
			}
		}

	};	

	/**
	 * Created during activity construction on the main thread, so every case runs there and may
	 * touch views. onCreate also gives it to the application, so other components can post these
	 * codes. Worker threads in this class communicate only through these codes plus the shared
	 * fields.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("deprecation")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 21:
				Toast.makeText(MainActivity.this, "没有可升级的版本", Toast.LENGTH_SHORT).show();
				break;
			case 22:
				stopProgressDialog();
				Toast.makeText(MainActivity.this, "找到可升级版本，点击<升级按钮>升级", Toast.LENGTH_SHORT).show();
				break;
			// Downloads the DSP image without a second confirm dialog; checkDeviceVersionDSP sends
			// this when the user already accepted a DSP follow-up (needUpdateDsp 1).
			case 37:
				UpdateFlagAPPorDSP = 1;
				downLoadFile();
				break;
			case 100:
				// Lifts the network image block that yinsizhengce set on the privacy page, and
				// keeps JavaScript off.
				if(mWebView!=null) {
					mWebView.getSettings().setBlockNetworkImage(false);
					mWebView.getSettings().setJavaScriptEnabled(false);//关闭javascript
				}
				break;
			case 2018:
				setLeftButtonHide();
				Toast.makeText(MainActivity.this, "2017 + 1", Toast.LENGTH_LONG).show();
				break;
			// 更新头像
			case 2019: {
				// Reapplies the portrait cached in the application, if there is one.
				Bitmap bitmap = ((MivsnApplication) MainActivity.this.getApplication()).getPortrait();
				if(bitmap!=null) {
					ImageView imgv_portrait1 = (ImageView) findViewById(R.id.menu_imgv_portrait);
					imgv_portrait1.setImageBitmap(bitmap);
				}
				break;
			}
			case 0:
				showText("当前已是最新版本", true);
				destoryRoundProgress();
				break;
			case 1:
			case 2:
				break;
			case 3:
				stopProgressDialog();
				break;
			case 4:
				stopProgressDialog();
				Toast.makeText(mContext, "升级文件校验失败", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				stopProgressDialog();
				Toast.makeText(mContext, R.string.common_msg_servererror, Toast.LENGTH_SHORT).show();
				break;
			case 6:
				// 设备为最新版本
				stopProgressDialog();
				break;
			case 7:
				// 有升级文件
				stopProgressDialog();
				break;
			// 升级文件下载并校验成功,开始升级
			case 8:
				// Reached after downLoadFile matched the checksum. The checksum sent to the device
				// is recomputed over the whole downloaded array, while the earlier check covered
				// filesize/4 ints.
				if (UsbHIDHandler.getInstance(mContext).isfDeviceConnected()) {
					int[] txData = UsbCommUtil.Bytes2Ints(firmwareData);
					int txCheckSum = UsbCommUtil.getCheckSum(txData, txData.length);
					updateRecTotalIdx = filesize;
					UpdateFlagAPPorTexiao = 0;
					showRoundProgressBar();
					String str = releaseLog;
					// The release-log keyword must agree with the flag: a firmware log with the
					// DSP flag, or a DSP log with the firmware flag, aborts before any transfer.
					// The progress dialog was already opened above, so the abort closes it again.
					if (str.toUpperCase().contains("口固件升级")) {
						if(Debug)
							Log.d(TAG, "mainactivity mcu update");
						if(UpdateFlagAPPorDSP == 1){
							Toast.makeText(mContext, "当前应该是升级固件,实际下载了DSP,本次升级放弃，请重新拔插数据线，再升级",
									Toast.LENGTH_LONG).show();
							destoryRoundProgress();
							break;
						}
					} else if (str.toUpperCase().contains("口效果升级")) {
						if(Debug)
							Log.d(TAG, "mainactivity dsp update");
						if(UpdateFlagAPPorDSP == 0){
							Toast.makeText(mContext, "当前应该是升级DSP,实际下载了固件,本次升级放弃，请重新拔插，请重新拔插数据线，再升级",
									Toast.LENGTH_LONG).show();
							destoryRoundProgress();
							break;
						}
					}
					if(UpdateFlagAPPorDSP == 1){
						if(Debug)
							Log.d(TAG, "updateStartDSP");
						UsbHIDHandler.getInstance(mContext).updateStartDSP(filesize, txCheckSum, firmwareData);
						// Marks the DSP step of a firmware-then-DSP sequence as running, so case 9
						// shows the DSP success text.
						if(needUpdateDsp == 1)
							needUpdateDsp = 2;
					}
					else{
						if(Debug)
							Log.d(TAG, "updateStart");
						UsbHIDHandler.getInstance(mContext).updateStart(filesize, txCheckSum, firmwareData);
					}
				}
				break;
			// 升级成功
			case 9:
				// Success is shown only while the progress dialog still exists. The timer then
				// closes the dialog three seconds later through code 11.
				if (roundProgressBarDialog != null) {
					updateRecIdx = 0;
					roundProgressBar.setVisibility(View.GONE);
					imgv_upsucess.setVisibility(View.VISIBLE);
					if(UpdateFlagAPPorTexiao == 1){
						tv_upgrade.setText(mContext.getString(R.string.common_texiao_upgradeSuccess));  
					}
					else{
						if(needUpdateDsp == 2){
							tv_upgrade.setText(mContext.getString(R.string.common_tv_dspupgradeSuccess));  
						}
						else if(needUpdateDsp == 1){
							String device_series = ParameterManager.getInstance().getSeries();
							if(StrUtil.isNotEmpty(device_series) && device_series.equalsIgnoreCase("G9")){
								tv_upgrade.setText(mContext.getString(R.string.common_tv_mcuupgradeSuccess_g9));
							}
							else{
								tv_upgrade.setText(mContext.getString(R.string.common_tv_mcuupgradeSuccess));
							}
							
						}
						else
							tv_upgrade.setText(mContext.getString(R.string.common_tv_upgradeSuccess));
					}
					ImageView setting_imgview = (ImageView) findViewById(R.id.home_imgv_setting);
					setting_imgview.setBackgroundResource(R.drawable.menu_btn_other_active);
					timeOutCount.start();
					if(needUpdateDsp == 2)
						needUpdateDsp = 0;
				}	
				break;
			// 升级进度
			case 10:
				// Rebuilds the dialog if it was closed earlier, so progress keeps showing.
				showRoundProgressBar();
				if (roundProgressBar != null) {
					// Float division, then a cast: 512 of 2048 bytes gives 0.25 * 100 = 25. A
					// total of 0 gives Infinity or NaN, which the int cast turns into
					// Integer.MAX_VALUE or 0.
					int percent = (int) (updateRecIdx * 1.0f
							/ updateRecTotalIdx * 100);
					roundProgressBar.setProgress(percent);
					if (!roundProgressBarDialog.isShowing()) {
						roundProgressBarDialog.show();
					}
				}
				break;
			case 11:
				destoryRoundProgress();
				break;
			case 12:
				showText(
						mContext.getString(R.string.main_msg_devUpgradeFail),
						true);
				destoryRoundProgress();
				break;
			case 13:
				showText(mContext
						.getString(R.string.main_msg_devUpgradeCkErr), true);
				destoryRoundProgress();
				break;
			case 14:
				// The news list loaded in initData is passed whole to the news fragment as SYMBOL
				// 10; the product list goes to the mall as SYMBOL 20, together with the current
				// title.
				if (newsList != null && newsList.size() != 0) {
					Bundle bundle = new Bundle();
					bundle.putInt("SYMBOL", 10);
					bundle.putSerializable("com.zyzx.broadcast.result_list",
							(Serializable) newsList);
					fragmentNewsListener.callback(bundle);
				}
				break;
			case 15:
				if (productlist != null && productlist.size() != 0) {
					Bundle bundle1 = new Bundle();
					bundle1.putInt("SYMBOL", 20);
					bundle1.putString("home_tv_title",
							home_tv_title_s);
					bundle1.putSerializable("com.zyzx.broadcast.result_list",
							(Serializable) productlist);
					fragmentMallListener.callback(bundle1);
				}
				break;
			case 16: {
				// The application cache is set even when the bitmap is null; the view only changes
				// when a bitmap came back.
				ImageView imgv_portrait = (ImageView) findViewById(R.id.menu_imgv_portrait);
				((MivsnApplication) getApplication()).setPortrait((Bitmap) portraitMsg.obj);
				// 获取到图片,则显示
				if (portraitMsg.obj != null) {
					imgv_portrait.setImageBitmap((Bitmap) portraitMsg.obj);
				}
				break;
			}
			case 17:
				showText(mContext
						.getString(R.string.main_msg_devUpgradeCkOverErr), true);
				destoryRoundProgress();
				break;
			case 18:
				// Uses the fields a version check filled, not data from the message.
				UpdateDeviceVersion(urlPath, filesize, releaseLog);
				break;
			// 特效文件升级
			case 19:
				if (UsbHIDHandler.getInstance(mContext).isfDeviceConnected()) {
					// Effect upload. The flag is set before showRoundProgressBar so that a new
					// dialog shows the effect text, and the progress total is the file length.
					int[] txData = UsbCommUtil.Bytes2Ints(texiaoFileBuffer);
					int txCheckSum = UsbCommUtil.getCheckSum(txData, txData.length);
					UpdateFlagAPPorTexiao = 1;
					showRoundProgressBar();
					if(Debug)
						Log.d(TAG, "show RoundProgressBar");
					updateRecTotalIdx = texiaoFileLen;
					UsbHIDHandler.getInstance(mContext).updateStartTX(texiaoFileLen, txCheckSum,
							texiaoFileBuffer, texiaoIdx, texiaoName, texiaoNameLen);
				}
				break;
			default:
				// Unknown codes, including server status numbers without a case, close the loading
				// dialog and show the code.
				stopProgressDialog();
				showText(
						mContext.getString(R.string.common_msg_wrongCode)
						+ msg.what, true);
				break;
			}
		}
	};

	/**
	 * 隐私政策页面的WebViewClient
	 * */
	final class MyWebViewClient extends WebViewClient {
		public int count;

		/**
		 * Loads each followed link inside this WebView and reports it as handled.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		public void onPageFinished(WebView view, String url) {
			// After each page load, runs a script that passes the page's html to
			// window.local_obj.showSource.
			view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
			super.onPageFinished(view, url);
		}
	}

	/**
	 * 方法:初始化界面
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters. Views are bound before the data threads can post 16, 14 or 15. The
		// services exist before the receiver can use deviceService. The handler is published to
		// the application after the tabs are set up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Debug is read before any of the logging in the calls below.
		Debug = AppConfig.getAppConfig(mContext).isDebugFlag();
		setTitleBarHide();
		initLeftView();
		initListener();
		initData();
		checkNetWorkInfo();
		initRightView();
		// 启动后台Service
		startService();
		registerBoradcastReceiver();
		initTabHost();
		MivsnApplication application = (MivsnApplication) getApplication();
		application.setHandler(mHandler);
		application.setMainac(this);
		yinsizhengce();
	}
	
	private void initTabHost() {
		// 实例化tabHost
		boardTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		boardTabHost.setup(this, super.getSupportFragmentManager(),
				android.R.id.tabcontent);
		int count = fragmentArray.length;
		boardTabHost.getTabWidget().setDividerDrawable(null);
		for (int i = 0; i < count; i++) {
			// 为每一个Tab按钮设置文字和内容
			TabHost.TabSpec tabSpec = boardTabHost.newTabSpec(
					mTextviewArray[i]).setIndicator(getView(i));
			
			// 将Tab按钮添加进Tab选项卡中
			boardTabHost.addTab(tabSpec, fragmentArray[i], null);
			// setTag replaces the host's tag on each pass, so it ends holding the last index.
			boardTabHost.setTag(i);
		}

		boardTabHost.setCurrentTab(0);

		// Applies the selected and unselected styles once at start; the listener repeats this on
		// every change.
		updateTab(boardTabHost);

		boardTabHost.setOnTabChangedListener(new tabChangedListener());

	}
	
	private class tabChangedListener implements TabHost.OnTabChangeListener{
		@Override
		public void onTabChanged(String tabId) {
			
			boardTabHost.setCurrentTabByTag(tabId);
			updateTab(boardTabHost);
		}
		
	}
	
	private void updateTab(TabHost tabHost) {
		// The selected tab gets record_tab_def with blue text; all others get record_tab_active
		// with grey text.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			View view = tabHost.getTabWidget().getChildAt(i);
			TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i)
					.findViewById(R.id.tab_lable);
			tv.setTypeface(Typeface.SERIF, Typeface.NORMAL);
			if (tabHost.getCurrentTab() == i) {
				view.setBackground(getResources().getDrawable(
						R.drawable.record_tab_def));
				tv.setTextColor(this.getResources().getColorStateList(
						R.color.blue));
			} else {
				view.setBackground(getResources().getDrawable(
						R.drawable.record_tab_active));
				tv.setTextColor(this.getResources().getColorStateList(
						R.color.grey));
			}
		}
	}

	private View getView(int i) {
		// Each indicator is a new tabmini view showing the label at index i at size 16.
		View view = getLayoutInflater().inflate(R.layout.tabmini, null);
		TextView tv = (TextView) view.findViewById(R.id.tab_lable);
		tv.setTextSize(16);
		tv.setText(mTextviewArray[i]);
		return view;
	}


	private void checkNetWorkInfo() {
		// This only warns; the record upload below is still attempted without a network check.
		if (!isNetworkAvalible(this))
			showText("检测到你还没开启网络，请开启", true);
		SharedPreferences preferences = getSharedPreferences("record", MODE_PRIVATE);
		int recordok = preferences.getInt("recordok", -1);
		final String recordmodel = preferences.getString("recordmodel", "");
		if(Debug)
			Log.d(TAG, "recordok[" + recordok + "]model:"+recordmodel);
		// The record upload runs only when an earlier recording was marked ok (recordok 1) and a
		// model name was stored. The server status is read and discarded, so failures only reach
		// the log.
		if (recordok == 1 && !recordmodel.equals("")) {

			new Thread() {
				@Override
				public void run() {
					RecordService recordService = new RecordService();
					try {
						String strjson = recordService.sendrecord(recordmodel, "android");
						if (StrUtil.isNotEmpty(strjson)) {
							JSONObject jsonObject = new JSONObject(strjson);
							jsonObject.getString("status");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

	/**
	 * 方法:初始化主页左上侧控件.头像 , title
	 */
	private void initLeftView() {
		 imgv_portrait = (ImageView) findViewById(R.id.menu_imgv_portrait);
		 home_tv_title = (TextView) findViewById(R.id.home_tv_title);
	}

	/**
	 * 加载头像
	 */
	private void initListener() {
		// Stored photo path. When it is empty there is no download, and code 16 clears the cached
		// portrait.
		final String photo = AppConfig.getAppConfig(mContext).getStrFromSP(
				"photo");
		new Thread(new Runnable() {
			@Override
			public void run() {
				portraitMsg = new Message();
				portraitMsg.obj = "";
				if(Debug)
					Log.d(TAG,photo);
				if (StrUtil.isNotEmpty(photo)) {
					// The avatar address is the configured host plus the stored path.
					// getHttpBitmap returns null on any failure, which code 16 treats the same as
					// no photo.
					String url = Config.host("http://avatar.example") + photo;
					final Bitmap bitmap = getHttpBitmap(url);
					portraitMsg.obj = bitmap;
					mHandler.sendEmptyMessage(16);
				} else {
					portraitMsg.obj = null;
					mHandler.sendEmptyMessage(16);
				}
			}
		}).start();
	}

	/**
	 * 方法:初始化数据(组装实体类)
	 * */
	private void initData() {
		deviceService = new DeviceService();
		productService = new ProductService();
		newsService = new NewsService(this);
		// 3000 ms in total with 1000 ms ticks; only onFinish does anything.
		timeOutCount = new TimeOutCount(3000, 1000);
		// 刷新资讯和产品数据
		new Thread() {
			@Override
			public void run() {
				try {
					// Loads page 0 of news and then products, and announces each non-empty list
					// separately. An exception while loading news skips the product load.
					newsList = newsService.getNewsList(0);
					if (newsList != null && newsList.size() != 0) {
						mHandler.sendEmptyMessage(14);
					}
					productlist = productService.getProductList(0);
					if (productlist != null && productlist.size() != 0) {
						mHandler.sendEmptyMessage(15);
					}

				} catch (JSONException e) {
					e.printStackTrace();

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * 方法:初始化右侧主界面
	 * */
	private void initRightView() {
		// Hides all four fragments and shows home in one transaction, so only one page is visible
		// at start.
		mFragments = new Fragment[4];

		fragmentManager = getSupportFragmentManager();
		mFragments[0] = fragmentManager
				.findFragmentById(R.id.main_fragment_home);
		mFragments[1] = fragmentManager
				.findFragmentById(R.id.main_fragment_record);
		mFragments[2] = fragmentManager
				.findFragmentById(R.id.main_fragment_news);
		mFragments[3] = fragmentManager.findFragmentById(R.id.main_fragment_mall);
		fragmentTransaction = fragmentManager.beginTransaction()
				.hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2])
				.hide(mFragments[3]);
		fragmentTransaction.show(mFragments[0]).commit();
		setFragmentIndicator();
	}

	/**
	 * 方法:设置主界面radioButton监听器,切换Fragment
	 * */
	private void setFragmentIndicator() {
		// Constant.SLIDE is a shared static. This selector sets it to -1 only for the news page
		// and to 1 for every other page.
		Constant.SLIDE = 1;
		radioGroup_bottom = (RadioGroup) findViewById(R.id.main_radiogroup);
		radioGroup_bottom
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Each switch hides all four fragments and shows the chosen one in a new
						// transaction.
						fragmentTransaction = fragmentManager.beginTransaction()
								.hide(mFragments[0]).hide(mFragments[1])
								.hide(mFragments[2]).hide(mFragments[3]);
						if (R.id.main_rbtn_home == checkedId) {
							Constant.SLIDE = 1;
							fragmentTransaction.show(mFragments[0]).commit();
						} else if (R.id.main_rbtn_record == checkedId) {
							Constant.SLIDE = 1;
							fragmentTransaction.show(mFragments[1]).commit();
						} else if (R.id.main_rbtn_news == checkedId) {
							Constant.SLIDE = -1;
							fragmentTransaction.show(mFragments[2]).commit();
						} else if (R.id.main_rbtn_mall == checkedId) {
							Constant.SLIDE = 1;
							fragmentTransaction.show(mFragments[3]).commit();
						}
					}
				});
	}

	// Update Device version
	public void UpdateDeviceVersion(String urlPath, int filesize,
			String releaseLog) {
		// Opens the dialog only when a device is connected and the check gave a path, a non-zero
		// size and release notes. Otherwise code 0 reports the device as current, and with no
		// device showResult(-3) marks it not connected.
		if (UsbHIDHandler.getInstance(this).isfDeviceConnected()) {
			if (StrUtil.isNotEmpty(urlPath) && filesize != 0
					&& StrUtil.isNotEmpty(releaseLog)) {
				showUpgradeDialog();
			} else {
				mHandler.sendEmptyMessage(0);
			}
		} else {
			showResult(-3);
		}
	}

	/**
	 * 向服务器发起版本升级请求
	 * */
	private void checkDeviceVersion() {
		try {
			// Starts as a firmware check; the flag becomes 1 only if the DSP check runs.
			UpdateFlagAPPorDSP = 0;
			String strJson = deviceService.checkVersion(ParameterManager.getInstance().getHwversion(), ParameterManager.getInstance().getFirmware(),ParameterManager.getInstance().getSeries().trim());
			if (StrUtil.isNotEmpty(strJson)) {
				JSONObject jsonObject = new JSONObject(strJson);
				String status = jsonObject.getString("status");
				if(Debug)
					Log.d(TAG, "checkVersion:" + status);
				// 最新版
				if (status.equals(AppStatusCode.CHECKAPPVERSION_NEWEST)) {
					// Firmware is current. A device without a DSP version reports msg 6 on the
					// local bus; when a DSP version is known, the DSP image is checked next on the
					// same thread.
					if (!UsbHIDHandler.getInstance(this).mfiHaveDspVersion()) {
						Intent intent5 = new Intent("com.zyzx.broadcast.action_main");
						intent5.putExtra("msg", 6);
						LocalBroadcastManager.getInstance(this).sendBroadcast(intent5);
					}
					else if(StrUtil.isNotEmpty(ParameterManager.getInstance().getDspVersion())){
						checkDeviceVersionDSP();
					}
				}
				// 需要升级
				else if (status.equals(AppStatusCode.CHECKAPPVERSION_NEED_UPGRADE)) {
					// 解析urlPath, filesize
					urlPath = jsonObject.getString("urlPath");
					filesize = jsonObject.getInt("filesize");
					releaseLog = jsonObject.getString("description");
					checksum = jsonObject.getString("checksum");
					Intent intent5 = new Intent(
							"com.zyzx.broadcast.action_main");
					intent5.putExtra("msg",
							7);
					intent5.putExtra("urlPath", urlPath);
					intent5.putExtra("filesize", filesize);
					intent5.putExtra("releaseLog", releaseLog);
					LocalBroadcastManager.getInstance(this)
							.sendBroadcast(intent5);
					mHandler.sendEmptyMessage(7);
				} else if (status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
					mHandler.sendEmptyMessage(5);
				} else {
					mHandler.sendEmptyMessage(Integer.parseInt(status));
				}
			} else {
				mHandler.sendEmptyMessage(4);
			}
		} catch (JSONException e) {

			e.printStackTrace();
			mHandler.sendEmptyMessage(3);
		} catch (IOException e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(3);
		}
	}
	
	/**
	 * 向服务器发起DSP版本升级请求
	 * */
	private void checkDeviceVersionDSP() {
		try {
			// Set first, so that the dialog text and case 8 treat the download as a DSP image.
			UpdateFlagAPPorDSP = 1;
			String strJson = deviceService.checkDspVersion(ParameterManager.getInstance().getHwversion(), ParameterManager.getInstance().getDspVersion(),ParameterManager.getInstance().getSeries().trim());
			if (StrUtil.isNotEmpty(strJson)) {
				JSONObject jsonObject = new JSONObject(strJson);
				String status = jsonObject.getString("status");
				if(Debug)
					Log.d(TAG, "checkDspVersion:" + status);
				// 最新版
				if (status.equals(AppStatusCode.CHECKAPPVERSION_NEWEST)) {
					Intent intent5 = new Intent("com.zyzx.broadcast.action_main");
					intent5.putExtra("msg", 6);
					LocalBroadcastManager.getInstance(this).sendBroadcast(intent5);
				}
				// 需要升级
				else if (status.equals(AppStatusCode.CHECKAPPVERSION_NEED_UPGRADE)) {
					// 解析urlPath, filesize
					urlPath = jsonObject.getString("urlPath");
					filesize = jsonObject.getInt("filesize");
					releaseLog = jsonObject.getString("description");
					checksum = jsonObject.getString("checksum");
					if(Debug)
						Log.d(TAG, "needUpdateDsp:" + needUpdateDsp);
					// With needUpdateDsp 0 the DSP update is reported the same way as the firmware
					// path. With 1 the user already accepted a firmware-then-DSP upgrade, so 37
					// starts the download at once. With 2 nothing is sent.
					if(needUpdateDsp == 0){
						Intent intent5 = new Intent("com.zyzx.broadcast.action_main");
						intent5.putExtra("msg", 7);
						intent5.putExtra("urlPath", urlPath);
						intent5.putExtra("filesize", filesize);
						intent5.putExtra("releaseLog", releaseLog);
						LocalBroadcastManager.getInstance(this).sendBroadcast(intent5);
						mHandler.sendEmptyMessage(7);
					}
					else if(needUpdateDsp == 1){
						mHandler.sendEmptyMessage(37);
					}					
				} else if (status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
					mHandler.sendEmptyMessage(5);
				} else {
					mHandler.sendEmptyMessage(Integer.parseInt(status));
				}
			} else {
				mHandler.sendEmptyMessage(4);
			}
		} catch (JSONException e) {

			e.printStackTrace();
			mHandler.sendEmptyMessage(3);
		} catch (IOException e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(3);
		}
	}
	
	/**
	 * 向服务器发起指定型号的版本升级请求
	 * */
	private void checkDeviceVersionSpec(String data) {
		// Resets the DSP follow-up and forces firmware mode. The check sends 1.0.0 as the current
		// firmware and appends data to the series, so series G9 with data Pro is queried as G9Pro.
		needUpdateDsp = 0;
		UpdateFlagAPPorDSP = 0;
		try {
			String strJson = deviceService.checkVersion(ParameterManager.getInstance().getHwversion(), "1.0.0",ParameterManager.getInstance().getSeries().trim()+data);
			if (StrUtil.isNotEmpty(strJson)) {
				JSONObject jsonObject = new JSONObject(strJson);
				String status = jsonObject.getString("status");
				// 最新版
				if (status.equals(AppStatusCode.CHECKAPPVERSION_NEWEST)) {
					// 21 reports no upgradable version; 18 below opens the confirm dialog.
					mHandler.sendEmptyMessage(21);
				}
				// 需要升级
				else if (status.equals(AppStatusCode.CHECKAPPVERSION_NEED_UPGRADE)) {
					// 解析urlPath, filesize
					urlPath = jsonObject.getString("urlPath");
					filesize = jsonObject.getInt("filesize");
					releaseLog = jsonObject.getString("description");
					checksum = jsonObject.getString("checksum");
					mHandler.sendEmptyMessage(18);
				} else if (status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
					mHandler.sendEmptyMessage(5);
				} else {
					mHandler.sendEmptyMessage(Integer.parseInt(status));
				}
			} else {
				mHandler.sendEmptyMessage(4);
			}
		} catch (JSONException e) {

			e.printStackTrace();
			mHandler.sendEmptyMessage(3);
		} catch (IOException e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(3);
		}
	}

	/**
	 * 方法:点击事件
	 * */
	@Override
	public void onClick(View v) {
		// 点击设备,进入DeviceActivity
		if (v.getId() == R.id.menu_layout_device) {
			startActivity(new Intent(this, DeviceActivity.class));
		}
	}

	/**
	 * 服务
	 * */
	public void startService() {
		// Starts the mic service; onDestroy and the double-Back exit stop it.
		startService(new Intent(this, MivsnMicService.class));
	}

	public void stopService() {
		stopService(new Intent(this, MivsnMicService.class));
	}

	/**
	 * 下载网络图片
	 */
	public Bitmap getHttpBitmap(String url) {
		Bitmap bitmap = null;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url)
					.openConnection();
			// 6 s connect timeout. The response code is read before the body; an HTTP error makes
			// getInputStream throw, which the catch absorbs. A body that is not an image decodes
			// to null, so the method returns null in every failure case.
			conn.setConnectTimeout(6000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.connect();
			conn.getResponseCode();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection is released whether or not decoding worked.
			if (conn != null)
				conn.disconnect();
		}
		return bitmap;
	}

	/**
	 * 方法:注册广播
	 */
	public void registerBoradcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.zyzx.broadcast.action_main");
		filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		filter.addAction("android.hardware.usb.action.USB_PERMISSION");
		filter.addAction("发送广播更新UI");
		// From API 33 the receiver is registered as not exported; before that, senders of these
		// actions must hold the app's BROADCAST permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter, "com.caltaren.mivsn.permission.BROADCAST", null);
		}
	}
	
	private void replaceTexiao(TexiaoEntity texiaoEntity,byte idx){
		if(Debug)
			Log.d(TAG, "real replace Texiao[" + idx + "]");
		texiaoIdx = idx;
		BufferedInputStream bis = null;
		// Reads the whole raw resource, taking available() as the file size.
		bis = new BufferedInputStream(getResources().openRawResource(
				texiaoEntity.idbin));
		try {
			texiaoFileLen = bis.available();
			texiaoFileBuffer = new byte[texiaoFileLen];
			int retLen = bis.read(texiaoFileBuffer);
			// A short read shows a toast and returns. The finally block still closes the stream,
			// but code 19 is not sent.
			if (retLen != texiaoFileLen) {
				Toast.makeText(this, "读到的数据不够" + retLen, Toast.LENGTH_SHORT).show();
				return;
			}
			// 将特效写入地址填入文件头
			int tmpAddr = UsbHIDHandler.getInstance(mContext).mfiGetTexiaoStartAddr()
					+ UsbHIDHandler.getInstance(mContext).mfiGetTexiaoAddrDif(idx);
			texiaoFileBuffer[4] = (byte) (tmpAddr >> 0 & 0xff);
			texiaoFileBuffer[5] = (byte) (tmpAddr >> 8 & 0xff);
			texiaoFileBuffer[6] = (byte) (tmpAddr >> 16 & 0xff);
			texiaoFileBuffer[7] = (byte) (tmpAddr >> 24 & 0xff);
			
			// The name is encoded as GBK, and the length cast to byte keeps only its low eight
			// bits.
			texiaoName = texiaoEntity.disName.getBytes("gbk");
			texiaoNameLen = (byte) texiaoEntity.disName.getBytes("gbk").length;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				bis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached after a full read and also after an IOException; in both cases 19 sends whatever
		// the buffer fields hold.
		mHandler.sendEmptyMessage(19);
	}

	/**
	 * 方法:显示结果
	 * */
	private void showResult(int result) {
		// Result 0 means connected: SYMBOL 3 and the save button enabled. Result -3 means not
		// connected: SYMBOL 4 and save disabled. Any other result gives SYMBOL 5 and shows the
		// code, except -6, which shows nothing. The home fragment gets the bundle in every case.
		TextView home_text_save = (TextView) findViewById(R.id.home_text_save);
		Bundle bundle = new Bundle();
		if (result == 0) {
			bundle.putInt("SYMBOL", 3);
			home_text_save.setBackgroundResource(R.drawable.main_btn_save);
			home_text_save.setEnabled(true);
			showText(R.string.main_msg_connDevSuccess, true);
		} else if (result == -3) {
			bundle.putInt("SYMBOL", 4);
			home_text_save.setBackgroundResource(R.drawable.main_btn_save_h);
			home_text_save.setEnabled(false);
			showText(R.string.main_msg_unconndevice, true);
		}
		else {
			bundle.putInt("SYMBOL", 5);
			if(result !=-6)
				showText(getString(R.string.main_msg_connDevResult) + result, true);
		}
		fragmentHomeListener.callback(bundle);
	}	

	// -------------------Fragment消息监听开始---------------------------
	public interface onFragmentHomeListener {
		public void callback(Bundle data);
	}

	public interface onFragmentNewsListener {
		public void callback(Bundle data);
	}

	public interface onFragmentMallListener {
		public void callback(Bundle data);
	}

	public void setFragmentHomeListener(
			onFragmentHomeListener fragmentHomeListener) {
		this.fragmentHomeListener = fragmentHomeListener;
	}

	public void setFragmentMallListener(
			onFragmentMallListener fragmentMallListener) {
		this.fragmentMallListener = fragmentMallListener;
	}

	public void setFragmentNewsListener(
			onFragmentNewsListener fragmentNewsListener) {
		this.fragmentNewsListener = fragmentNewsListener;
	}

	protected void onResume() {
		// Uses the same series table as the receiver, and rebuilds the title on each resume while
		// a device with a known series is connected.
		if (UsbHIDHandler.getInstance(MainActivity.this).isfDeviceConnected()
				&& StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries())) {
			String device_series = ParameterManager.getInstance().getSeries().trim();
			if (device_series.equals("MK1")) {
				home_tv_title.setText("i 麦");
				home_tv_title_s = "i 麦";
			} else if (device_series.equals("X2")) {
				home_tv_title.setText("i 魅");
				home_tv_title_s = "i 魅";
			} else if (device_series.equals("MK2")) {
				home_tv_title.setText("i 呀");
				home_tv_title_s = "i 呀";
			} else if (device_series.equals("T900")) {
				home_tv_title.setText("魅声T900");
				home_tv_title_s = "魅声T900";
			} else if (device_series.equals("T9S")) {
				home_tv_title.setText("魅声T9S");
				home_tv_title_s = "魅声T9S";
			} else if (device_series.equals("G9")) {
				home_tv_title.setText("魅声G9");
				home_tv_title_s = "魅声G9";
			} else if (device_series.equals("G9M")) {
				home_tv_title.setText("魅声G9手机");
				home_tv_title_s = "魅声G9手机";
			} else if (device_series.equals("G9Pro")) {
				home_tv_title.setText("魅声G9Pro");
				home_tv_title_s = "魅声G9Pro";
			} else if (device_series.equals("G9ProM")) {
				home_tv_title.setText("魅声G9Pro手机");
				home_tv_title_s = "魅声G9Pro手机";
			} else if (device_series.equals("G8S")) {
				home_tv_title.setText("魅声G8S");
				home_tv_title_s = "魅声G8S";
			} else if (device_series.equals("G8SM")) {
				home_tv_title.setText("魅声G8S手机");
				home_tv_title_s = "魅声G8S手机";
			} else if (device_series.equals("GX")) {
				home_tv_title.setText("魅声GX");
				home_tv_title_s = "魅声GX";
			} else {
				home_tv_title.setText("未知设备");
				home_tv_title_s = "未知设备";
			}
			Intent intent2 = new Intent("com.zyzx.broadcast.action_main");
			intent2.putExtra("home_tv_title", home_tv_title_s);
			LocalBroadcastManager.getInstance(MainActivity.this.mActivity).sendBroadcast(intent2);
		}
		super.onResume();
	}

	class TimeOutCount extends CountDownTimer {
		public TimeOutCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Closes the success dialog three seconds after case 9 started the timer.
			mHandler.sendEmptyMessage(11);
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

	// --------------------Fragment消息监听结束----------------------------

	/**
	 * onRequestPermissionsResult
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Stores 4 under RequestSet when the first permission was granted and 5 when it was
		// denied. An empty result stores nothing.
		if (requestCode == REQUEST_PERMISSION_CODE) {
			if (grantResults.length > 0) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					SharedPreferences preferences = getSharedPreferences(
							"RequestPermissionsResult", MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putInt("RequestSet", 4);
					editor.commit();
				} else {
					SharedPreferences preferences = getSharedPreferences(
							"RequestPermissionsResult", MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putInt("RequestSet", 5);
					editor.commit();
				}
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}	

	/**
	 * 方法:关闭升级进度框
	 * */
	private void destoryRoundProgress() {
		// Nulls the dialog and its views so that showRoundProgressBar builds a new one next time.
		if (roundProgressBarDialog != null) {
			roundProgressBarDialog.dismiss();
			roundProgressBarDialog = null;
			roundProgressBar = null;
			imgv_upsucess = null;
			tv_upgrade = null;
		}
	}

	/**
	 * 方法:显示升级进度框
	 * */
	private void showRoundProgressBar() {
		// Builds and shows a dialog only when none exists. The label is picked from the flags at
		// build time, so the flags must be set before the first call of an upgrade.
		if (roundProgressBarDialog == null) {
			roundProgressBarDialog = new Dialog(this,
					R.style.MyDialogStyleBottom);
			roundProgressBarDialog.setContentView(R.layout.dialog_roundprogressbar);
			roundProgressBarDialog.setCanceledOnTouchOutside(true);
			roundProgressBar = (RoundProgressBar) roundProgressBarDialog.findViewById(R.id.dialog_roundProgressBar_upgrade);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtil.dip2px(mContext, 60),
					DensityUtil.dip2px(mContext, 60));
			roundProgressBar.setLayoutParams(layoutParams);
			imgv_upsucess = (ImageView) roundProgressBarDialog.findViewById(R.id.dialog_imgv_upsucess);
			tv_upgrade = (TextView) roundProgressBarDialog.findViewById(R.id.dialog_tv_upgrade);
			if(UpdateFlagAPPorTexiao == 1){
				tv_upgrade.setText(mContext.getString(R.string.common_texiao_upgrade));  
			}
			else{
				if(UpdateFlagAPPorDSP == 0)
					tv_upgrade.setText(mContext.getString(R.string.common_tv_upgrade_app));
				else if(UpdateFlagAPPorDSP == 1)
					tv_upgrade.setText(mContext.getString(R.string.common_tv_upgrade_dsp));
			}
			roundProgressBarDialog.show();
		}
	}

	/**
	 * 方法:显示升级确认框
	 * */
	private void showUpgradeDialog() {
		final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
		dialog.setContentView(R.layout.dialog_upgrade);
		Button btncancel = (Button) dialog.findViewById(R.id.dialog_btn_cancel);
		Button btnok = (Button) dialog.findViewById(R.id.dialog_btn_upgrade);
		TextView tvmsg = (TextView) dialog.findViewById(R.id.dialog_tv_msg);
		// The message prefix follows UpdateFlagAPPorDSP: DSP for 1, MCU otherwise.
		if (this.releaseLog != null && !this.releaseLog.equals("")) {
			if(UpdateFlagAPPorDSP == 1)
				tvmsg.setText("DSP升级,版本信息:" + this.releaseLog);
			else{
				tvmsg.setText("MCU升级,版本信息:" + this.releaseLog);
			}
		}
		btncancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Cancel clears the pending upgrade, and the next version check fills it again.
				urlPath = "";
				filesize = 0;
				releaseLog = "";
			}
		});
		btnok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (releaseLog != null && !releaseLog.equals("")) {
					// A release log containing 升级DSP marks a firmware upgrade that is followed by
					// a DSP one (needUpdateDsp 1).
					if(releaseLog.toUpperCase().contains("升级DSP")){
						needUpdateDsp = 1;
					}
				}
				downLoadFile();
			}
		});
		dialog.show();
	}

	/**
	 * 方法:下载升级文件并校验
	 * */
	private void downLoadFile() {
		final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
		dialog.setContentView(R.layout.dialog_download_processbar);
		final CustomProgressBar progressBar = (CustomProgressBar) dialog.findViewById(R.id.dialog_progressBar_download);
		dialog.show();
		Thread thread = new Thread() {
			public void run() {
				try {
					// A blocking read of filesize bytes from urlPath that reports to the progress
					// bar. A null or empty result just closes the dialog without posting any code.
					firmwareData = DownLoadManager.readFile(
							MainActivity.this.urlPath, progressBar,
							MainActivity.this.filesize);
					if (firmwareData != null && firmwareData.length != 0) {
						int[] buffer = UsbCommUtil.Bytes2Ints(firmwareData);
						// The checksum covers filesize/4 ints and is printed as 8 lowercase hex
						// digits, so 0x1a2b becomes 00001a2b. It is compared with the server
						// value, case ignored. A match posts 8 to start the transfer; a mismatch
						// posts 13 and drops the DSP follow-up.
						int checkSum = UsbCommUtil.getCheckSum(buffer, filesize/4);
						String strchecksum = String.format("%08x",checkSum);
						strchecksum = strchecksum.toLowerCase();
						if(Debug)
							Log.d(TAG, "strchecksum:" + strchecksum);
						if (checksum.toLowerCase().equals(strchecksum)) {
							mHandler.sendEmptyMessage(8);
						} else {
							mHandler.sendEmptyMessage(13);
							needUpdateDsp = 0;
						}
					}
					dialog.dismiss();
				} catch (Exception e1) {
					e1.printStackTrace();
					dialog.dismiss();
					mHandler.sendEmptyMessage(12);
				}
			}
		};
		thread.start();
	}

	/**
	 * 开启进度条
	 * */
	private void startProgressDialog(String message) {
		// Reuses an existing dialog, which keeps the message it was created with.
		if (progressDialog == null) {
			progressDialog = DialogCommonLoading.createDialog(this);
			progressDialog.setMessage(message);
		}
		progressDialog.show();
	}

	/**
	 * 关闭进度条
	 * */
	private void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Clears the static tab host, stops the service, unregisters the receiver, and empties the
		// stored pwd, status, email, photo, telephone and userid values.
		boardTabHost = null;
		stopService();
		if (receiver != null)
			unregisterReceiver(receiver);
		AppConfig.getAppConfig(mContext).setStrToSP("pwd", "");
		AppConfig.getAppConfig(mContext).setStrToSP("status", "");
		AppConfig.getAppConfig(mContext).setStrToSP("email", "");
		AppConfig.getAppConfig(mContext).setStrToSP("photo", "");
		AppConfig.getAppConfig(mContext).setStrToSP("telephone", "");
		AppConfig.getAppConfig(mContext).setStrToSP("userid", "");
		super.onDestroy();
	}

	/**
	 * 返回键:两次按下退出程序
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first press, or a press more than 2000 ms after the last hint, only shows the
			// hint and restarts the window. A second press within the window finishes all
			// activities and stops the service. Returning false leaves every key, Back included,
			// to the default handling.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(this, R.string.common_onkey_exit, Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				// 用户退出处理
				AppManager.getAppManager().finishAllActivity();
				// 退出时，需要注销后台
				stopService();
			}
		}
		return false;
	}

	

	/**
	 * 隐私政策确认
	 */
	public int yinsizhengce() {
		// Once accepted (private_ok_set 1) no dialog appears. Otherwise the dialog is shown and
		// the method returns right away with the field's current value, before the user answers.
		SharedPreferences sp = mActivity.getSharedPreferences("private_ok", Context.MODE_PRIVATE);
		if (sp != null && sp.getInt("private_ok_set", -1) == 1) {
			return 1;
		}
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		LayoutInflater inflater = LayoutInflater.from(this);
		final View textEntryView = inflater.inflate(R.layout.yinsizhengce, null);
		dialog.setView(textEntryView);
		dialog.show();
		// The window content is set again after show, so the views looked up below come from this
		// layout, not from textEntryView.
		dialog.getWindow().setContentView(R.layout.yinsizhengce);
		mWebView = (WebView) dialog.findViewById(R.id.webview);
		mWebView.getSettings()
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWebView.setWebViewClient(new MyWebViewClient());
		// Images are blocked while the local policy page loads; cache mode 1 is
		// LOAD_CACHE_ELSE_NETWORK.
		mWebView.getSettings().setBlockNetworkImage(true);
		mWebView.loadUrl("file:///android_asset/yinsixieyi.html");
		mWebView.getSettings().setCacheMode(1);
		Button btnok = (Button) dialog.findViewById(R.id.btnok);

		btnok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SharedPreferences.Editor editor = mActivity
						.getSharedPreferences("private_ok",
								Context.MODE_PRIVATE).edit();
				// Accept stores the choice. Cancel finishes the activity without storing anything,
				// so the dialog comes back on the next start.
				editor.putInt("private_ok_set", 1);
				editor.commit();
				dialog.dismiss();
				yinsizhengce = 1;
			}
		});
		Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
		btncancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				MainActivity.this.finish();
				dialog.dismiss();
				yinsizhengce = 0;
			}
		});
		return yinsizhengce;
	}
	
	private void show_PresetName_dialog(final String Model,
			final String DeviceBrand, final String IMEI,
			final String mVersion, final String adVersion, final int usbpl,
			final int usbrec, int isShow) {
		final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
		LayoutInflater inflater = LayoutInflater.from(mActivity);
		final View textEntryView = inflater.inflate(R.layout.show_tel_dialog,
				null);
		dialog.setView(textEntryView);
		dialog.show();
		dialog.getWindow().setContentView(R.layout.show_tel_dialog);
		Button btn_apply = (Button) dialog.findViewById(R.id.btn_apply);
		Button btn_exist = (Button) dialog.findViewById(R.id.btn_exist);
		final CheckBox chkshow = (CheckBox) dialog.findViewById(R.id.ckshow);
		// The checkbox starts from isShow, and every click writes isshow as 1 or 0 to the
		// AduioResult preferences.
		if (isShow == 1) {
			chkshow.setChecked(true);
		} else {
			chkshow.setChecked(false);
		}
		chkshow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SharedPreferences.Editor editor = mActivity
						.getSharedPreferences("AduioResult", Context.MODE_PRIVATE)
						.edit();
				if (chkshow.isChecked()) {
					editor.putInt("isshow", 1);
				} else {
					editor.putInt("isshow", 0);
				}
				editor.commit();
			}
		});

		btn_apply.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Sends the device details on a worker thread and logs only whether a reply came
				// back; the dialog closes right away without waiting for it.
				new Thread() {
					public void run() {
						// 发送手机信息
						AduioCodeService aduioCodeService = new AduioCodeService();
						try {
							String strjson = aduioCodeService.sendmobileinfo(
									Model, DeviceBrand, IMEI, mVersion,
									adVersion, usbpl, usbrec);
							if (StrUtil.isNotEmpty(strjson)) {
								if (Debug)
									Log.d(TAG, "提交成功");
							} else {
								if (Debug)
									Log.d(TAG, "提交失败");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}.start();
				if (Debug)
					Log.d(TAG, "AduioResult :发送成功");
				dialog.dismiss();
			}
		});

		btn_exist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();

			}
		});
	}	
	

}
