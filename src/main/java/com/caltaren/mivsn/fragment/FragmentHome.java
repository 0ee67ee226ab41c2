package com.caltaren.mivsn.fragment;
import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.activity.OtherActivity;
import com.caltaren.mivsn.adapter.CommonEffectAdapter;
import com.caltaren.mivsn.adapter.G8SMadapter;
import com.caltaren.mivsn.adapter.G8Sadapter;
import com.caltaren.mivsn.adapter.G9Madapter;
import com.caltaren.mivsn.adapter.G9ProMadapter;
import com.caltaren.mivsn.adapter.G9Proadapter;
import com.caltaren.mivsn.adapter.G9adapter;
import com.caltaren.mivsn.adapter.Mk2adapter;
import com.caltaren.mivsn.adapter.T900adapter;
import com.caltaren.mivsn.adapter.T9sadapter;
import com.caltaren.mivsn.adapter.X2adapter;
import com.caltaren.mivsn.adapter.X2sadapter;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.model._parameters;
import com.caltaren.mivsn.service.DeviceService;
import com.caltaren.mivsn.service.KeyService;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.ErrorCode;
import com.caltaren.mivsn.widget.MyListView;
import com.caltaren.mivsn.widget.TempControlView;
import com.caltaren.mivsn.widget.VerticalSeekBar;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen fragment. It keeps one list adapter per device mode and shows whichever one mode
 * message 3 selects. Device settings and status reach the UI through two handlers: mHandler, keyed
 * on msg.what, and UIHandler, keyed on the "cmd" value in the message data.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, MainActivity.onFragmentHomeListener {
    LocalBroadcastManager broadcastManager;
    String releaseLog;
    IntentFilter intentFilter;
    BroadcastReceiver mReceiver;
    String urlPath ;
    private int msgCode;
    private TextView tv_text;
    private TextView tv_save;
    private int filesize;
    private int upgradeCheckCount;
    private int checkOpenValue;
    private String mfiFirmware = null;
    private String save_name;
    private String deviceTitle = null;
    private String pickedPresetName;
    private boolean Debug = true;
    private static final String TAG = "MIVSN";

    private Myadapter adapter;
    private X2adapter adapterX2;
    private X2sadapter adapterx2s;
    private T9sadapter adaptert9s;
    private T900adapter adaptert900;
    private G9adapter adapterg9;
    private G9Madapter adapterg9m;
    private G8Sadapter adapterg8s;
    private G8SMadapter adapterg8sm;
    private G9Proadapter adapterg9pro;
    private G9ProMadapter adapterg9prom;
    private Mk2adapter adaptermk2;

    private View view;
    private MainActivity mainActivity;
    private MyListView list_frame;
    private SharedPreferences sp;
    private SettingParameter settingParameter;
    private SettingParameter settingParameterX2;
    private SettingParameter settingParameterX2s;
    private SettingParameter settingParameterT9S;
    private SettingParameter settingParameterT900;
    private SettingParameter settingParameterG9;
    private SettingParameter settingParameterG9M;
    private SettingParameter settingParameterG9Pro;
    private SettingParameter settingParameterG8S;
    private SettingParameter settingParameterG8SM;
    private SettingParameter settingParameterG9ProM;
    private SettingParameter settingParameterMK2;
    private List<String> group;
    private List<List<String>> childarr;
    private ArrayList<HashMap<String, Object>> listItem;
    private AssetManager assetManager;
    private ImageView Imghome;
    private ListView presetListView;
    private ListView listview_xg;
    private ImageView imgV;

    private DeviceService deviceService;

    /**
     * These are msg.what codes for mHandler. They share one switch with the literal codes 2, 3, 4,
     * 7, 8, 10, 12, 13 and 17, so any new value must not collide with those.
     */
    private static final int UPDATE_ADAPTER = 1;
    private static final int UPDATE_ADAPTER_X2 = 5;
    private static final int UPDATE_ADAPTER_X2s = 19;
    private static final int UPDATE_ADAPTER_MK2 = 18;
    private static final int UPDATE_ADAPTER_T9S = 20;
    private static final int UPDATE_ADAPTER_T900 = 22;
    private static final int UPDATE_ADAPTER_G9 = 21;
    private static final int UPDATE_ADAPTER_G8S = 23;
    private static final int UPDATE_ADAPTER_G9Pro = 24;

    /**
     * These are "cmd" values read from the message Bundle in UIHandler, not msg.what codes. 0x07D0
     * is 2000 and 0x07D1 is 2001.
     */
    private static final int CMD_RECORDING_TIME = 0x07D0;
    private static final int CMD_RECORDFAIL = 0x07D1;

    private UIHandler uiHandler;
    private int mState = -1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this fragment, so
     * every case below runs on that thread and may touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_ADAPTER:
                    // An update that arrives before case 3 has built this mode's adapter is
                    // dropped, not queued. The same holds for each refresh case below.
                    if (adapter == null)
                        return;
                    adapter.updateAapter(listItem);
                    break;
                case UPDATE_ADAPTER_X2s:
                    if (adapterx2s == null)
                        return;
                    adapterx2s.updateAapter(listItem);
                    break;
                case UPDATE_ADAPTER_MK2:
                    if (adaptermk2 == null)
                        return;
                    adaptermk2.updateAapter(listItem);
                    break;
                case UPDATE_ADAPTER_T9S:
                    if (adaptert9s == null)
                        return;
                    adaptert9s.updateAapter(listItem);
                    break;
                case UPDATE_ADAPTER_T900:
                    if (adaptert900 == null)
                        return;
                    adaptert900.updateAapter(listItem);
                    break;
                case UPDATE_ADAPTER_G9:
                    if (adapterg9 == null)
                        return;
                    adapterg9.updateAapter(listItem);
                    break;
                case UPDATE_ADAPTER_G8S:
                    if (adapterg8s == null)
                        return;
                    adapterg8s.updateAapter(listItem);
                    break;
                case UPDATE_ADAPTER_G9Pro:
                    if (adapterg9pro == null)
                        return;
                    adapterg9pro.updateAapter(listItem);
                    break;


                case 2:
                    // Parameters are applied only while the USB HID device reports connected.
                    // Otherwise the message is discarded.
                    if (UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()) {


                        // msg.obj must be a JSONObject. Any other payload throws
                        // ClassCastException here.
                        JSONObject data = (JSONObject) msg.obj;
                        // MK2 has no MK1 parameter set: it takes the effect, filter and EQ values,
                        // mapped as the listening screens map a preset onto it.
                        if (ParameterManager.getInstance().getSeries().trim().equals("MK2")) {
                            SettingParameter mk2 = ParameterManager.getInstance().getSettingParameterMK2();
                            try {
                                mk2.setrecVolmk2(data.getInt("recvol"));
                                mk2.seteffectWetmk2(data.getInt("effectwet"));
                                mk2.seteffectTypemk2(data.getInt("effecttype"));
                                mk2.seteffectDelaymk2(data.getInt("effectdelay"));
                                mk2.seteffectSwitchmk2(data.getInt("effectswitch"));
                                mk2.setcrackmk2(data.getInt("effectpitch"));
                                mk2.seteffectTonemk2(data.getInt("effecttone"));
                                mk2.settoneCentmk2(data.getInt("tonecent"));
                                mk2.seteqSwitchmk2(data.getInt("eqswitch"));
                                mk2.seteqGain1mk2(data.getInt("eqgain1"));
                                mk2.seteqGain2mk2(data.getInt("eqgain2"));
                                mk2.seteqGain3mk2(data.getInt("eqgain3"));
                                mk2.seteqGain4mk2(data.getInt("eqgain4"));
                                mk2.seteqGain5mk2(data.getInt("eqgain5"));
                                mk2.seteqGain6mk2(data.getInt("eqgain6"));
                                mk2.seteqGain7mk2(data.getInt("eqgain7"));
                                mk2.sethpfCutoffmk2(data.getInt("hpfCutoff"));
                                mk2.setlpfCutoffmk2(data.getInt("lpfCutoff"));
                                if (UsbHIDHandler.getInstance(mainActivity).setParameterMK2(mk2)) {
                                    ParameterManager.getInstance().setSettingParameterMK2(mk2);
                                    getDataMK2();
                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER_MK2);
                                } else {
                                    Toast.makeText(mainActivity, "设置失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        settingParameter = ParameterManager.getInstance().getSettingParameter();
                        // Every key is read with getInt, so one missing or non-numeric key throws
                        // JSONException partway through. Setters before it have already changed
                        // settingParameter, while settingParamer() and the refresh are skipped.
                        try {
                            settingParameter.setmonitorVol(data.getInt("monitorvol"));
                            settingParameter.setmusicVol(data.getInt("musicvol"));
                            settingParameter.seteffectVol(data.getInt("effectvol"));
                            // A livevol above 16 is clamped to 16 when mfiFirmware is still null
                            // (it starts out null) or CheckVersionlive(mfiFirmware) is false, so
                            // 20 becomes 16 and 12 passes unchanged.
                            if(data.getInt("livevol")>16&&(mfiFirmware==null||!CheckVersionlive(mfiFirmware))){
                                settingParameter.setliveVol(16);
                            }else{
                                settingParameter.setliveVol(data.getInt("livevol"));
                            }
                            settingParameter.seteffectState(data.getInt("effectstate"));
                            settingParameter.setrecVol(data.getInt("recvol"));
                            settingParameter.seteffectWet(data.getInt("effectwet"));
                            settingParameter.seteffectType(data.getInt("effecttype"));
                            settingParameter.seteffectDelay(data.getInt("effectdelay"));
                            settingParameter.seteffectSwitch(data.getInt("effectswitch"));
                            settingParameter.seteffectTone(data.getInt("effecttone"));
                            settingParameter.settoneCent(data.getInt("tonecent"));
                            settingParameter.seteffectPitch(data.getInt("effectpitch"));
                            settingParameter.setdondge_en(data.getInt("dondge_en"));
                            settingParameter.setdodgeThreshold(data.getInt("dodgeThreshold"));
                            settingParameter.setdodgeSpeed(data.getInt("dodgeSpeed"));
                            settingParameter.setdodgeLevel(data.getInt("dodgeLevel"));
                            settingParameter.seteqSwitch(data.getInt("eqswitch"));
                            settingParameter.seteqGain1(data.getInt("eqgain1"));
                            settingParameter.seteqGain2(data.getInt("eqgain2"));
                            settingParameter.seteqGain3(data.getInt("eqgain3"));
                            settingParameter.seteqGain4(data.getInt("eqgain4"));
                            settingParameter.seteqGain5(data.getInt("eqgain5"));
                            settingParameter.seteqGain6(data.getInt("eqgain6"));
                            settingParameter.seteqGain7(data.getInt("eqgain7"));
                            settingParameter.sethpfCutoff(data.getInt("hpfCutoff"));
                            settingParameter.setlpfCutoff(data.getInt("lpfCutoff"));
                            settingParamer();

                            // This runs after settingParamer() so the refresh (UPDATE_ADAPTER) sees the
                            // values just applied.
                            mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    break;

                case 3:
                    // Each branch builds a new adapter and replaces the list's adapter, discarding
                    // the previous one for that mode. A mode outside 0 to 11 leaves the current
                    // adapter in place. checkMode() is called again for each comparison.
                    if (checkMode() == 0) {
                        adapter = new Myadapter(mainActivity);
                        list_frame.setAdapter(adapter);
                    } else if (checkMode() == 1) {
                        adapterX2 = new X2adapter(mainActivity, getDataX2());
                        list_frame.setAdapter(adapterX2);
                    } else if (checkMode() == 2) {
                        adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                        list_frame.setAdapter(adaptermk2);
                    } else if (checkMode() == 3) {
                        adapterx2s = new X2sadapter(mainActivity, getDataX2s());
                        list_frame.setAdapter(adapterx2s);
                    } else if (checkMode() == 4) {
                        adaptert9s = new T9sadapter(mainActivity, getDataT9S());
                        list_frame.setAdapter(adaptert9s);
                    } else if (checkMode() == 5) {
                        adaptert900 = new T900adapter(mainActivity, getDataT900());
                        list_frame.setAdapter(adaptert900);
                    } else if (checkMode() == 6) {
                        adapterg9 = new G9adapter(mainActivity, getDataG9());
                        list_frame.setAdapter(adapterg9);
                    } else if (checkMode() == 7) {
                        adapterg9m = new G9Madapter(mainActivity, getDataG9M());
                        list_frame.setAdapter(adapterg9m);
                    } else if (checkMode() == 8) {
                        adapterg8s = new G8Sadapter(mainActivity, getDataG8S());
                        list_frame.setAdapter(adapterg8s);
                    } else if (checkMode() == 9) {
                        adapterg8sm = new G8SMadapter(mainActivity, getDataG8SM());
                        list_frame.setAdapter(adapterg8sm);
                    } else if (checkMode() == 10) {
                        adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
                        list_frame.setAdapter(adapterg9pro);
                    } else if (checkMode() == 11) {
                        adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
                        list_frame.setAdapter(adapterg9prom);
                    }

                    break;

                case 4:
                    String keyinfo = ParameterManager.getInstance().getsetkeyinfo();
                    if (keyinfo != null && !keyinfo.equals("")) {

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String datetime = formatter.format(new Date());
                        String time = mainActivity.getSharedPreferences("date", Context.MODE_PRIVATE).
                                getString("datetime", "2017-09-18");
                        // At most once a day: the serial and the key info go to the server, and a key
                        // in its reply goes to the device.
                        if (!datetime.equals(time)) {
                            mainActivity.getSharedPreferences("date", Context.MODE_PRIVATE).edit()
                                    .putString("datetime", datetime).commit();
                            final String SN = ParameterManager.getInstance().getSerialNumber();
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        String key = new JSONObject(new KeyService().sendKey(SN, keyinfo)).optString("key");
                                        if (StrUtil.isNotEmpty(key)) {
                                            sendKey(key, SN);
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

                    break;
                case UPDATE_ADAPTER_X2:
                    if (adapterX2 == null) {
                        return;
                    }
                    adapterX2.updateAapter(listItem);
                    break;
                case 7:
                    Toast.makeText(mainActivity, "升级文件校验失败", Toast.LENGTH_SHORT).show();
                    break;
                case 8:
                    Toast.makeText(mainActivity, R.string.common_msg_servererror, Toast.LENGTH_SHORT).show();
                    break;
                case 10:
                    // msgCode 6 selects the active background and 7 the default one. Any other value
                    // leaves the image unchanged.
                    if (msgCode == 6) {

                        imgV.setBackgroundResource(R.drawable.menu_btn_other_active);
                    } else if (msgCode == 7) {

                        imgV.setBackgroundResource(R.drawable.menu_btn_other_def);
                    }
                    break;
                case 12:
                    Toast.makeText(mainActivity, R.string.main_msg_devUpgradeFail, Toast.LENGTH_SHORT).show();
                    break;
                case 13:
                    Toast.makeText(mainActivity, R.string.main_msg_devUpgradeCkErr, Toast.LENGTH_SHORT).show();
                    break;
                case 17:
                    Toast.makeText(mainActivity, R.string.main_msg_devUpgradeCkOverErr, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    String[] arrStrs = new String[]{"原声", "唱歌", "喊麦", "唱歌01", "唱歌02", "唱歌03",
            "唱歌04", "唱歌05", "唱歌06", "唱歌07", "唱歌08", "唱歌09", "唱歌10", "唱歌11", "唱歌12", "慢歌01",
            "慢歌02", "慢歌03", "慢歌04", "慢歌05", "快歌01", "快歌02", "快歌03", "快歌04", "快歌05", "清亮01",
            "清亮02", "清亮03", "清亮04", "清亮05", "喊麦01", "喊麦02", "喊麦03", "喊麦04", "喊麦05", "低音01",
            "低音02", "低音03", "低音04", "低音05", "聊天01", "聊天02", "聊天03", "聊天04", "聊天05", "电话音01",
            "电话音02", "电话音03", "电话音04", "电话音05", "变声01", "变声02", "变声03", "变声04", "变声05", "变声06",
            "变声07", "变声08", "变声09", "变声10", "变声11", "变声12"};
    Map<Integer, String> map = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached in the field, so later calls reuse it instead of inflating
        // again. It is inflated with attachToRoot false because the fragment manager adds it to
        // the container itself.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);

        }

        // detach the cached view from its previous parent before reusing it
        ViewGroup vp = (ViewGroup) view.getParent();
        // A View can have only one parent. Returning the cached view while it is still attached
        // would make the fragment manager's addView throw IllegalStateException.
        if (vp != null) {
            vp.removeView(view);
        }
        return view;
    }


    /**
     * Dispatches on the "cmd" int in the message Bundle. A message without it reads as 0 and
     * matches no case.
     */
    class UIHandler extends Handler {
        public UIHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            if (Debug)
                Log.d(TAG, "handleMessage......");
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            int cmd = bundle.getInt("cmd");
            switch (cmd) {
                case CMD_RECORDING_TIME:
                    // "msg" defaults to 0 when absent. Its value is only logged here.
                    int vTime = bundle.getInt("msg");
                    if (Debug)
                        Log.d(TAG, "vTime：" + vTime);
                    break;
                case CMD_RECORDFAIL:
                    int error = bundle.getInt("msg");
                    // The error code is turned into display text by ErrorCode and shown after the
                    // recording-failure prefix.
                    String errInfo = ErrorCode.getErrorInfo(mainActivity, error);
                    Toast.makeText(mainActivity, "录音失败：" + errInfo, Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        this.mainActivity = (MainActivity) getActivity();
        AppConfig appConfig = AppConfig.getAppConfig(mainActivity);
        // Debug starts as true and is replaced here by the AppConfig flag. It only controls the
        // title logging in the receiver.
        Debug = appConfig.isDebugFlag();
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.zyzx.broadcast.action_main");
        if (mReceiver != null) {
            broadcastManager.unregisterReceiver(mReceiver);
        }
        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.zyzx.broadcast.action_main")) {
                    Bundle bundle = intent.getExtras();
                    // Broadcasts without extras are ignored completely, including the list rebuild
                    // at the end.
                    if (bundle != null) {
                        // The preference is read again on every broadcast, so a CkopenValue change
                        // made elsewhere takes effect on the next broadcast.
                        sp = mainActivity.getSharedPreferences("Ckopen", Context.MODE_PRIVATE);
                        checkOpenValue = sp.getInt("CkopenValue", 0);
                        // Bundle.getInt returns 0 when "msg" is absent, so a broadcast without a
                        // code falls into the version-check branch below, not into a no-op.
                        msgCode = bundle.getInt("msg");
                        String title = bundle.getString("home_tv_title");
                        // A broadcast without a title keeps the last title received.
                        if (title != null) {
                            deviceTitle = title;
                        }

                        if (Debug) {
                            Log.d("MIVSN", "title:" + title);
                        }

                        // These three are overwritten on every broadcast. A missing key gives null
                        // for the strings and 0 for filesize.
                        urlPath = bundle.getString("urlPath");
                        filesize = bundle.getInt("filesize");
                        releaseLog = bundle.getString("releaseLog");

                        // Code 7 means an upgrade is known. For firmware "1.0.0" on series "MK1"
                        // the menu icon changes and checkV receives the upgrade details from this
                        // broadcast. Every other device rebuilds its list for the current mode
                        // instead.
                        if (msgCode == 7) {
                            upgradeCheckCount = 0;
                            if (upgradeCheckCount == 0) {
                                // The firmware string is checked for emptiness before trim is
                                // called on it.
                                if (StrUtil.isNotEmpty(ParameterManager.getInstance().getFirmware()) && ParameterManager
                                        .getInstance().getFirmware().trim().equals("1.0.0") && ParameterManager
                                        .getInstance().getSeries().trim().equals("MK1")) {
                                    imgV.setBackgroundResource(R.drawable.menu_btn_other_def);
                                    checkV(urlPath, filesize, releaseLog);
                                } else if (checkMode() == 1) {
                                    // Modes 1 to 11 each pair one adapter class with its own data
                                    // getter. UPDATE_ADAPTER is posted to mHandler only when that
                                    // getter returns non-null.
                                    adapterX2 = new X2adapter(mainActivity, getDataX2());
                                    list_frame.setAdapter(adapterX2);
                                    if (getDataX2() != null) {

                                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                    }
                                }else if (checkMode() == 2) {
                                    adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                                    list_frame.setAdapter(adaptermk2);
                                    if (getDataMK2() != null) {

                                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                    }
                                }else if (checkMode() == 3) {
                                    adapterx2s = new X2sadapter(mainActivity, getDataX2s());
                                    list_frame.setAdapter(adapterx2s);
                                    if (getDataX2s() != null) {

                                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                    }
                                }else if (checkMode() == 4) {
                                    adaptert9s = new T9sadapter(mainActivity, getDataT9S());
                                    list_frame.setAdapter(adaptert9s);
                                    if (getDataT9S() != null) {

                                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                    }
                                }else if (checkMode() == 5) {
                                    adaptert900 = new T900adapter(mainActivity, getDataT900());
                                    list_frame.setAdapter(adaptert900);
                                    if (getDataT900() != null) {

                                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                    }
                                }else if (checkMode() == 6) {
                                    adapterg9 = new G9adapter(mainActivity, getDataG9());
                                    list_frame.setAdapter(adapterg9);
                                    if (getDataG9() != null) {

                                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                    }
                                }else if (checkMode() == 7) {
                                    adapterg9m = new G9Madapter(mainActivity, getDataG9M());
                                    list_frame.setAdapter(adapterg9m);
                                    if (getDataG9M() != null) {

                                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                    }
                                }else if (checkMode() == 8) {
                                    adapterg8s = new G8Sadapter(mainActivity, getDataG8S());
                                    list_frame.setAdapter(adapterg8s);
                                    if (getDataG8S() != null) {

                                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                    }
                                }else if (checkMode() == 9) {
                                    adapterg8sm = new G8SMadapter(mainActivity, getDataG8SM());
                                    list_frame.setAdapter(adapterg8sm);
                                    if (getDataG8SM() != null) {

                                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                    }
                                }else if (checkMode() == 10) {
                                    adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
                                    list_frame.setAdapter(adapterg9pro);
                                    if (getDataG9Pro() != null) {

                                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                    }
                                }else if (checkMode() == 11) {
                                    adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
                                    list_frame.setAdapter(adapterg9prom);
                                    if (getDataG9ProM() != null) {

                                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                    }
                                }

                                upgradeCheckCount++;
                            } else {
                                upgradeCheckCount = 0;
                            }
                        } else if (msgCode == 0) {
                            // Code 0 runs the version check on a new background thread, since
                            // checkVersion can throw IOException. Results go back to mHandler as
                            // message codes: 10 after a NEWEST or NEED_UPGRADE status, 8 for a
                            // severe server error, 7 for an empty reply and 9 for JSON or I/O
                            // failures.
                            deviceService = new DeviceService();
                            // Each code-0 broadcast creates a new DeviceService and starts a
                            // separate thread, so repeated broadcasts can run several checks at
                            // once.
                            new Thread() {

                                @Override
                                public void run() {
                                    try {

                                        String msg = deviceService.checkVersion(ParameterManager.getInstance().getHwversion(), ParameterManager
                                                .getInstance().getFirmware(),ParameterManager.getInstance().getSeries());

                                        if (StrUtil.isNotEmpty(msg)) {
                                            JSONObject json = new JSONObject(msg);


                                            String status = json.getString("status");
                                            if (status.equals(AppStatusCode.CHECKAPPVERSION_NEWEST)) {
                                                // msgCode, urlPath, filesize and releaseLog are written
                                                // on the background thread before the message is
                                                // posted. The handler therefore reads the values
                                                // from this reply, not from the broadcast.
                                                msgCode = 6;
                                                mHandler.sendEmptyMessage(10);
                                            } else if (status.equals(AppStatusCode.CHECKAPPVERSION_NEED_UPGRADE)) {
                                                urlPath = json.getString("urlPath");
                                                filesize = json.getInt("filesize");
                                                // The release log comes from the reply's
                                                // "description" key, while a broadcast carries it as
                                                // "releaseLog".
                                                releaseLog = json.getString("description");
                                                msgCode = 7;
                                                mHandler.sendEmptyMessage(10);
                                            } else if (status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
                                                mHandler.sendEmptyMessage(8);
                                            } else {
                                                // Any other status string is parsed and posted as
                                                // the handler message code itself, so the server's
                                                // status values and the handler's codes must agree.
                                                mHandler.sendEmptyMessage(Integer.parseInt(status));
                                            }
                                        } else {
                                            mHandler.sendEmptyMessage(7);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        mHandler.sendEmptyMessage(9);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        mHandler.sendEmptyMessage(9);
                                    }

                                }

                            }.start();
                        } else if (msgCode == 11) {
                            // Code 11 is the disconnected state. The title shows the no-connection
                            // text, the save button is greyed with main_btn_save_h and can't be
                            // pressed, and the list is hidden behind the home image.
                            TextView tv_title = (TextView) getView().findViewById(R.id.home_tv_title);
                            tv_title.setText("无连接");

                            tv_save.setBackgroundResource(R.drawable.main_btn_save_h);
                            tv_save.setClickable(false);
                            tv_save.setEnabled(false);

                            Imghome.setVisibility(View.VISIBLE);
                            list_frame.setVisibility(View.GONE);
                        } else if (msgCode == 20) {


                            // Code 20 rebuilds the list for the current mode the same way as code
                            // 7, without the firmware check or checkV.
                            if (checkMode() == 1) {
                                adapterX2 = new X2adapter(mainActivity, getDataX2());
                                list_frame.setAdapter(adapterX2);
                                if (getDataX2() != null) {

                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                }
                            } else if (checkMode() == 2) {
                                adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                                list_frame.setAdapter(adaptermk2);
                                if (getDataMK2() != null) {

                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                }
                            }else if (checkMode() == 3) {
                                adapterx2s = new X2sadapter(mainActivity, getDataX2s());
                                list_frame.setAdapter(adapterx2s);
                                if (getDataX2s() != null) {

                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                }
                            }else if (checkMode() == 4) {
                                adaptert9s = new T9sadapter(mainActivity, getDataT9S());
                                list_frame.setAdapter(adaptert9s);
                                if (getDataT9S() != null) {

                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                }
                            }else if (checkMode() == 5) {
                                adaptert900 = new T900adapter(mainActivity, getDataT900());
                                list_frame.setAdapter(adaptert900);
                                if (getDataT900() != null) {

                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                }
                            }else if (checkMode() == 6) {
                                adapterg9 = new G9adapter(mainActivity, getDataG9());
                                list_frame.setAdapter(adapterg9);
                                if (getDataG9() != null) {

                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                }
                            }else if (checkMode() == 7) {
                                adapterg9m = new G9Madapter(mainActivity, getDataG9M());
                                list_frame.setAdapter(adapterg9m);
                                if (getDataG9M() != null) {

                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                }
                            }else if (checkMode() == 8) {
                                adapterg8s = new G8Sadapter(mainActivity, getDataG8S());
                                list_frame.setAdapter(adapterg8s);
                                if (getDataG8S() != null) {

                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                }
                            }else if (checkMode() == 9) {
                                adapterg8sm = new G8SMadapter(mainActivity, getDataG8SM());
                                list_frame.setAdapter(adapterg8sm);
                                if (getDataG8SM() != null) {

                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                }
                            }else if (checkMode() == 10) {
                                adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
                                list_frame.setAdapter(adapterg9pro);
                                if (getDataG9Pro() != null) {

                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                }
                            }else if (checkMode() == 11) {
                                adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
                                list_frame.setAdapter(adapterg9prom);
                                if (getDataG9ProM() != null) {

                                    mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                                }
                            }


                        }
                        // This runs after every branch above, including code 0, whose thread has
                        // only started by now. A CkopenValue of 0 is also the default when the
                        // preference was never written, so an unset preference rebuilds the list
                        // too.
                        if (checkOpenValue == 1 || checkOpenValue == 0) {
                            initView();
                            // The list is rebuilt only when at least one of the four setting
                            // parameters is non-null; otherwise initView is still called but the
                            // adapter is left alone.
                            if (settingParameter != null || settingParameterX2 != null || settingParameterMK2 != null || settingParameterX2s != null) {
                                // The save button is shown and enabled for modes 0 and 2 to 5. It
                                // is hidden for mode 1 and for modes 6 to 11, and modes 6 to 11
                                // still mark it enabled while hidden. Mode 1 leaves its background
                                // and enabled state unchanged.
                                if (checkMode() == 0) {
                                    // Mode 0 is the only mode whose adapter gets no data argument.
                                    adapter = new Myadapter(mainActivity);
                                    list_frame.setAdapter(adapter);
                                    tv_save.setVisibility(View.VISIBLE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 1) {
                                    adapterX2 = new X2adapter(mainActivity, getDataX2());
                                    list_frame.setAdapter(adapterX2);
                                    tv_save.setVisibility(View.GONE);
                                } else if (checkMode() == 2) {
                                    adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                                    list_frame.setAdapter(adaptermk2);
                                    tv_save.setVisibility(View.VISIBLE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 3) {
                                    adapterx2s = new X2sadapter(mainActivity, getDataX2s());
                                    list_frame.setAdapter(adapterx2s);
                                    tv_save.setVisibility(View.VISIBLE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 4) {
                                    adaptert9s = new T9sadapter(mainActivity, getDataT9S());
                                    list_frame.setAdapter(adaptert9s);
                                    tv_save.setVisibility(View.VISIBLE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 5) {
                                    adaptert900 = new T900adapter(mainActivity, getDataT900());
                                    list_frame.setAdapter(adaptert900);
                                    tv_save.setVisibility(View.VISIBLE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 6) {
                                    adapterg9 = new G9adapter(mainActivity, getDataG9());
                                    list_frame.setAdapter(adapterg9);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 7) {
                                    adapterg9m = new G9Madapter(mainActivity, getDataG9M());
                                    list_frame.setAdapter(adapterg9m);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 8) {
                                    adapterg8s = new G8Sadapter(mainActivity, getDataG8S());
                                    list_frame.setAdapter(adapterg8s);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 9) {
                                    adapterg8sm = new G8SMadapter(mainActivity, getDataG8SM());
                                    list_frame.setAdapter(adapterg8sm);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 10) {
                                    adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
                                    list_frame.setAdapter(adapterg9pro);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                } else if (checkMode() == 11) {
                                    adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
                                    list_frame.setAdapter(adapterg9prom);
                                    tv_save.setVisibility(View.GONE);
                                    tv_save.setBackgroundResource(R.drawable.main_btn_save);
                                    tv_save.setClickable(true);
                                    tv_save.setEnabled(true);
                                }
                            }
                        }

                    }
                }
            }

        };

        // The receiver is registered before initView and initListener run.
        broadcastManager.registerReceiver(mReceiver, intentFilter);

        initView();
        initListener();

        super.onActivityCreated(savedInstanceState);
    }
  //提示升级固件，确定后开始更新
	private void checkV(final String urlPath, final int filesize, final String releaseLog){
		// Firmware upgrade prompt. Confirming hands urlPath, filesize and releaseLog to
		// mainActivity.UpdateDeviceVersion and then closes the dialog.
		final AlertDialog dialog = new AlertDialog.Builder(mainActivity).create();
		final View dialog_view = LayoutInflater.from(mainActivity).inflate(R.layout.alert_loginout, null);
		dialog.setView(dialog_view);
		dialog.show();
		// The content is replaced only after show(). The views looked up below belong to this
		// fresh copy of alert_loginout, not to dialog_view, so the lookups must stay after this
		// call to reach what is shown.
		dialog.getWindow().setContentView(R.layout.alert_loginout);
		// 提示信息
		final TextView txttips = (TextView) dialog.findViewById(R.id.txttips);
		txttips.setText("您的不是最新版本,请升级固件版本");
		// 确定
		Button btnok = (Button) dialog.findViewById(R.id.btnok);
		btnok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mainActivity.UpdateDeviceVersion(urlPath,filesize,releaseLog);
				dialog.dismiss();
			}
		});
		// 取消
		Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
		// With cancel hidden, confirm is the only button offered, and it always starts the update
		// with the arguments passed to checkV.
		btncancel.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 获取显示设置项
	 */
	private void initView() {
		// Reads from getView(), which is null until the fragment's view exists, so this must run
		// only after the view has been created.
		this.tv_save = (TextView) getView().findViewById(R.id.home_text_save); // 加载保存栏
		this.tv_text = (TextView) getView().findViewById(R.id.home_tv_text); // 加载设置展示文字
		this.list_frame = (MyListView) getView().findViewById(R.id.list_frame); // 加载listview
		this.imgV = (ImageView) getView().findViewById(R.id.home_imgv_setting);
		this.Imghome = (ImageView) getView().findViewById(R.id.Imghome);

		// 连接设备后显示保存图标并可点击
		if (UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()) {
			// Save is enabled only while a device is connected.
			this.tv_save.setVisibility(View.VISIBLE);
			this.tv_save.setBackgroundResource(R.drawable.main_btn_save);
			this.tv_save.setClickable(true);
			this.tv_save.setEnabled(true);
		} else {
			// When disconnected, save keeps its layout visibility but is disabled, so no save can
			// start without a device.
			this.tv_save.setBackgroundResource(R.drawable.main_btn_save_h);
			this.tv_save.setClickable(false);
			this.tv_save.setEnabled(false);
		}
		//根据不同型号显示对应的设置项

        if (checkMode() == 0) {
			// The mode 0 adapter gets no list. getData() below is called only for the null check,
			// but it also refreshes settingParameter and listItem. Since getData never returns
			// null, UPDATE_ADAPTER is always sent for this mode.
			adapter = new Myadapter(mainActivity);
			list_frame.setAdapter(adapter);
			if (getData() != null) {
				mHandler.sendEmptyMessage(UPDATE_ADAPTER);
			}
		}else if (checkMode() == 1) {
			adapterX2 = new X2adapter(mainActivity, getDataX2());
			list_frame.setAdapter(adapterX2);
			if (getDataX2() != null) {
				mHandler.sendEmptyMessage(UPDATE_ADAPTER);
			}
		}else if (checkMode() == 2) {
			// getDataMK2 runs twice here: the adapter keeps the list from the first call, while
			// listItem ends up holding the second. It never returns null, so UPDATE_ADAPTER is always
			// sent.
			adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
			list_frame.setAdapter(adaptermk2);
			if (getDataMK2() != null) {
				mHandler.sendEmptyMessage(UPDATE_ADAPTER);
			}
        }else if (checkMode() == 3) {
            adapterx2s = new X2sadapter(mainActivity, getDataX2s());
            list_frame.setAdapter(adapterx2s);
            if (getDataX2s() != null) {
                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
            }
        }else if (checkMode() == 4) {
            adaptert9s = new T9sadapter(mainActivity, getDataT9S());
            list_frame.setAdapter(adaptert9s);
            if (getDataT9S() != null) {
                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
            }
        }else if (checkMode() == 5) {
            adaptert900 = new T900adapter(mainActivity, getDataT900());
            list_frame.setAdapter(adaptert900);
            if (getDataT900() != null) {
                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
            }
        }else if (checkMode() == 6) {
            adapterg9 = new G9adapter(mainActivity, getDataG9());
            list_frame.setAdapter(adapterg9);
            if (getDataG9() != null) {
                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
            }
        }else if (checkMode() == 7) {
            adapterg9m = new G9Madapter(mainActivity, getDataG9M());
            list_frame.setAdapter(adapterg9m);
            if (getDataG9M() != null) {
                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
            }
        }else if (checkMode() == 8) {
            adapterg8s = new G8Sadapter(mainActivity, getDataG8S());
            list_frame.setAdapter(adapterg8s);
            if (getDataG8S() != null) {
                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
            }
        }else if (checkMode() == 9) {
            adapterg8sm = new G8SMadapter(mainActivity, getDataG8SM());
            list_frame.setAdapter(adapterg8sm);
            if (getDataG8SM() != null) {
                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
            }
        }else if (checkMode() == 10) {
            adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
            list_frame.setAdapter(adapterg9pro);
            if (getDataG9Pro() != null) {
                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
            }
        }else if (checkMode() == 11) {
            // Only modes 0 to 11 get an adapter. Any other value from checkMode leaves list_frame
            // without one and sends no message.
            adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
            list_frame.setAdapter(adapterg9prom);
            if (getDataG9ProM() != null) {
                mHandler.sendEmptyMessage(UPDATE_ADAPTER);
            }
        }
	}


	@Override
	public void setUserVisibleHint(boolean menuVisible) {
		super.setUserVisibleHint(menuVisible);
	}

	/**
	 * 
	 * 获取参数列表
	 * 
	 * @return 列表
	 */
	public ArrayList<HashMap<String, Object>> getData() {
		// Each call replaces listItem. The result always holds exactly one map, filled from
		// settingParameter or with defaults, and is never null.
		listItem = new ArrayList<HashMap<String, Object>>();
		// 获取参数值
		settingParameter = ParameterManager.getInstance().getSettingParameter();

		if (settingParameter != null) { // 已有参数 获取设置
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("monitorVol", settingParameter.getmonitorVol());
			map.put("musicVol", settingParameter.getmusicVol());
			map.put("effectVol", settingParameter.geteffectVol());
			map.put("liveVol", settingParameter.getliveVol());
			map.put("effectState", settingParameter.geteffectState());
			map.put("accompany", settingParameter.getAccompany());
			map.put("recVol", settingParameter.getrecVol());
			map.put("effectWet", settingParameter.geteffectWet());
			map.put("effectType", settingParameter.geteffectType());
			// The stored value is one higher than the value put in the map, so a stored 1 shows as
			// 0 and a stored 5 as 4. The same shift applies to every "- 1" key below. The default
			// branch writes the shifted value 0 directly.
			map.put("effectDelay", settingParameter.geteffectDelay() - 1);
			map.put("effectSwitch", settingParameter.geteffectSwitch());
			map.put("effectTone", settingParameter.geteffectTone());
			map.put("toneCent", settingParameter.gettoneCent());
			map.put("effectPitch", settingParameter.geteffectPitch());
			map.put("dondge_en", settingParameter.getdondge_en());
			map.put("dodgeThreshold", settingParameter.getdodgeThreshold() - 1);
			map.put("dodgeSpeed", settingParameter.getdodgeSpeed() - 1);
			map.put("dodgeLevel", settingParameter.getdodgeLevel() - 1);
			map.put("auto_poweroff", settingParameter.getauto_poweroff());
			map.put("auto_poweroff_time", settingParameter.getauto_poweroff_time() - 1);
			map.put("eqSwitch", settingParameter.geteqSwitch());
			map.put("eqGain1", settingParameter.geteqGain1());
			map.put("eqGain2", settingParameter.geteqGain2());
			map.put("eqGain3", settingParameter.geteqGain3());
			map.put("eqGain4", settingParameter.geteqGain4());
			map.put("eqGain5", settingParameter.geteqGain5());
			map.put("eqGain6", settingParameter.geteqGain6());
			map.put("eqGain7", settingParameter.geteqGain7());
			map.put("hpfCutoff", settingParameter.gethpfCutoff() - 1);
			map.put("lpfCutoff", settingParameter.getlpfCutoff() - 1);
			map.put("samplingRate", settingParameter.getsamplingRate());
			map.put("micBackSwitch", settingParameter.getmicBackSwitch());
			map.put("autoTouchApp", settingParameter.getautoTouchApp());
			map.put("doubleLiveSwitchmk1", settingParameter.getdoubleLiveSwitchmk1());
			map.put("denoiseSwitchmk1", settingParameter.getDenoiseSwitchmk1());
			map.put("denoiseThresholdmk1", settingParameter.getDenoiseThresholdmk1());
			map.put("noiseControlmk1", settingParameter.getNoiseControlmk1());

			listItem.add(map);

		} else { // 无参数 显示默认
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("monitorVol", 0);
			map.put("musicVol", 0);
			map.put("effectVol", 0);
			map.put("liveVol", 0);
			map.put("effectState", 0);
			map.put("accompany", 0);
			map.put("dodgeSwitch", 0);
			map.put("recVol", 0);
			map.put("effectWet", 0);
			map.put("effectType", 0);
			map.put("effectDelay", 0);
			map.put("effectSwitch", 0);
			map.put("effectTone", 0);
			map.put("toneCent", 0);
			map.put("effectPitch", 0);
			map.put("dondge_en", 0);
			map.put("dodgeThreshold", 0);
			map.put("dodgeSpeed", 0);
			map.put("dodgeLevel", 0);
			map.put("auto_poweroff", 0);
			map.put("auto_poweroff_time", 0);
			map.put("eqSwitch", 0);
			map.put("eqGain1", 0);
			map.put("eqGain2", 0);
			map.put("eqGain3", 0);
			map.put("eqGain4", 0);
			map.put("eqGain5", 0);
			map.put("eqGain6", 0);
			map.put("eqGain7", 0);
			map.put("hpfCutoff", 0);
			map.put("lpfCutoff", 0);
			// These three default to -1 rather than 0, so with no parameters loaded they stay
			// distinct from a real reading of 0.
			map.put("samplingRate", -1);
			map.put("micBackSwitch", -1);
			map.put("autoTouchApp", -1);
			map.put("doubleLiveSwitchmk1", 0);
			map.put("denoiseSwitchmk1", 0);
			map.put("denoiseThresholdmk1", 0);
			map.put("noiseControlmk1", 0);

			listItem.add(map);
		}

		return listItem;
	}


	/**
	 *
	 * 获取MK2参数列表
	 *
	 * @return 列表
	 */

	public ArrayList<HashMap<String, Object>> getDataMK2() {
		// Each call replaces listItem. The result always holds exactly one map, filled from
		// settingParameterMK2 or with defaults, and is never null.
		listItem = new ArrayList<HashMap<String, Object>>();
		// 获取参数值
		settingParameterMK2 = ParameterManager.getInstance().getSettingParameterMK2();
		if (settingParameterMK2 != null) { // 已有参数 获取设置
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("recVolmk2", settingParameterMK2.getrecVolmk2());
			map.put("effectWetmk2", settingParameterMK2.geteffectWetmk2());
			map.put("effectTypemk2", settingParameterMK2.geteffectTypemk2());
			// As in getData, delay, cutoff, dodge and power-off time values are shifted down by
			// one, so a stored 3 becomes 2. The default branch already holds the shifted 0.
			map.put("effectDelaymk2", settingParameterMK2.geteffectDelaymk2() -1);
			map.put("hpfCutoffmk2", settingParameterMK2.gethpfCutoffmk2() -1);
			map.put("lpfCutoffmk2", settingParameterMK2.getlpfCutoffmk2() -1);
			map.put("effectSwitchmk2", settingParameterMK2.geteffectSwitchmk2());
			map.put("crackmk2", settingParameterMK2.getcrackmk2());
			map.put("effectTonemk2", settingParameterMK2.geteffectTonemk2());
			map.put("toneCentmk2", settingParameterMK2.gettoneCentmk2());
			map.put("eqSwitchmk2", settingParameterMK2.geteqSwitchmk2());

			map.put("eqGain1mk2", settingParameterMK2.geteqGain1mk2());
			map.put("eqGain2mk2", settingParameterMK2.geteqGain2mk2());
			map.put("eqGain3mk2", settingParameterMK2.geteqGain3mk2());
			map.put("eqGain4mk2", settingParameterMK2.geteqGain4mk2());
			map.put("eqGain5mk2", settingParameterMK2.geteqGain5mk2());
			map.put("eqGain6mk2", settingParameterMK2.geteqGain6mk2());
			map.put("eqGain7mk2", settingParameterMK2.geteqGain7mk2());

			map.put("modemk2", settingParameterMK2.getmodemk2());
			map.put("monitorVolmk2", settingParameterMK2.getmonitorVolmk2());
			map.put("musicVolmk2", settingParameterMK2.getmusicVolmk2());
			// Keys and getters differ here: "effectVolmk2" holds the mic volume and "recordVolmk2"
			// holds the live volume. Anything reading these keys gets those values.
			map.put("effectVolmk2", settingParameterMK2.getmicVolmk2());
			map.put("recordVolmk2", settingParameterMK2.getliveVolmk2());
			map.put("dodge_enmk2", settingParameterMK2.getdodge_enmk2());
			map.put("dodgeThresholdmk2", settingParameterMK2.getdodgeThresholdmk2() -1);
			map.put("dodgeSpeedmk2", settingParameterMK2.getdodgeSpeedmk2() -1);
			map.put("dodgeLevelmk2", settingParameterMK2.getdodgeLevelmk2() -1);
			map.put("standardSwitchmk2", settingParameterMK2.getstandardSwitchmk2());
			map.put("auto_poweroffmk2", settingParameterMK2.getauto_poweroffmk2());
			map.put("auto_poweroff_timemk2", settingParameterMK2.getauto_poweroff_timemk2() -1);
			map.put("promptSwitchmk2", settingParameterMK2.getpromptSwitchmk2());
			map.put("autoTouchAppmk2", settingParameterMK2.getautoTouchAppmk2());
            map.put("micSwitchmk2", settingParameterMK2.getmicSwitchmk2());


            map.put("samplingRatemk2", settingParameterMK2.getsamplingRatemk2());
            map.put("chargeSwitchmk2", settingParameterMK2.getchargeSwitchmk2());
            map.put("gestureSwitchmk2", settingParameterMK2.getgestureSwitchmk2());

            map.put("micBackSwitchmk2", settingParameterMK2.getmicBackSwitchmk2());
            map.put("doubleLiveSwitchmk2", settingParameterMK2.getdoubleLiveSwitchmk2());
            map.put("denoiseSwitchmk2", settingParameterMK2.getDenoiseSwitchmk2());
            map.put("denoiseThresholdmk2", settingParameterMK2.getDenoiseThresholdmk2());
            map.put("noiseControlmk2", settingParameterMK2.getNoiseControlmk2());

            map.put("texiaoVolmk2", settingParameterMK2.gettexiaoVolmk2());
            map.put("texiao1Idxmk2", settingParameterMK2.gettexiao1Idxmk2());
            map.put("texiao2Idxmk2", settingParameterMK2.gettexiao2Idxmk2());
            map.put("texiao3Idxmk2", settingParameterMK2.gettexiao3Idxmk2());
            map.put("texiao4Idxmk2", settingParameterMK2.gettexiao4Idxmk2());
            map.put("texiao5Idxmk2", settingParameterMK2.gettexiao5Idxmk2());
            map.put("texiao6Idxmk2", settingParameterMK2.gettexiao6Idxmk2());




			listItem.add(map);

		} else { // 无参数 显示默认
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("recVolmk2", 0);
			map.put("effectWetmk2", 0);
			map.put("effectTypemk2", 0);
			map.put("effectDelaymk2", 0);
			map.put("hpfCutoffmk2", 0);
			map.put("lpfCutoffmk2", 0);
			map.put("effectSwitchmk2",0);
			map.put("crackmk2", 0);
			map.put("effectTonemk2", 0);
			map.put("toneCentmk2", 0);
			map.put("eqSwitchmk2", 0);
			map.put("eqGain1mk2", 0);
			map.put("eqGain2mk2", 0);
			map.put("eqGain3mk2", 0);
			map.put("eqGain4mk2", 0);
			map.put("eqGain5mk2", 0);
			map.put("eqGain6mk2", 0);
			map.put("eqGain7mk2", 0);
			map.put("modemk2", 0);
			map.put("monitorVolmk2", 0);
			map.put("musicVolmk2", 0);
			map.put("effectVolmk2", 0);
			map.put("recordVolmk2", 0);
			map.put("dodge_enmk2", 0);
			map.put("dodgeThresholdmk2", 0);
			map.put("dodgeSpeedmk2", 0);
			map.put("dodgeLevelmk2", 0);
			map.put("standardSwitchmk2", 0);
			map.put("auto_poweroffmk2", 0);
			map.put("auto_poweroff_timemk2", 0);
			map.put("promptSwitchmk2", 0);
			// autoTouchApp and the sampling, charge, gesture, mic-back and double-live values
			// default to -1 rather than 0. This keeps "no parameters" distinct from a read value
			// of 0.
			map.put("autoTouchAppmk2", -1);
            map.put("micSwitchmk2", 0);
            map.put("samplingRatemk2", -1);
            map.put("chargeSwitchmk2", -1);
            map.put("gestureSwitchmk2", -1);
            map.put("micBackSwitchmk2", -1);
            map.put("doubleLiveSwitchmk2", -1);
            map.put("denoiseSwitchmk2", 0);
            map.put("denoiseThresholdmk2", 0);
            map.put("noiseControlmk2", 0);
            map.put("texiaoVolmk2", 0);
            map.put("texiao1Idxmk2", 0);
            map.put("texiao2Idxmk2", 0);
            map.put("texiao3Idxmk2", 0);
            map.put("texiao4Idxmk2", 0);
            map.put("texiao5Idxmk2", 0);
            map.put("texiao6Idxmk2", 0);


			listItem.add(map);
		}

		return listItem;
	}

    // Each getData* method builds a one-row list from the model's stored settings,
    // or from zero defaults when no settings are stored.
    public ArrayList<HashMap<String, Object>> getDataT9S() {
        // The returned list always has exactly one row, whether or not settings are stored.
        listItem = new ArrayList<>();
        settingParameterT9S = ParameterManager.getInstance().getSettingParameterT9S();
        HashMap<String, Object> map2;
        if (settingParameterT9S != null) {
            map2 = new HashMap<>();
            map2.put("recVolt9s", settingParameterT9S.getrecVolt9s());
            map2.put("effectWett9s", settingParameterT9S.geteffectWett9s());
            map2.put("effectTypet9s", settingParameterT9S.geteffectTypet9s());
            // This line and the next two store the value minus one, so a stored 5 becomes 4. The
            // default of 0 in the else branch equals what a stored 1 gives after the shift, not a
            // stored 0.
            map2.put("effectDelayt9s", settingParameterT9S.geteffectDelayt9s() - 1);
            map2.put("hpfCutofft9s", settingParameterT9S.gethpfCutofft9s() - 1);
            map2.put("lpfCutofft9s", settingParameterT9S.getlpfCutofft9s() - 1);
            map2.put("eqSwitcht9s", settingParameterT9S.geteqSwitcht9s());
            map2.put("eqGain1t9s", settingParameterT9S.geteqGain1t9s());
            map2.put("eqGain2t9s", settingParameterT9S.geteqGain2t9s());
            map2.put("eqGain3t9s", settingParameterT9S.geteqGain3t9s());
            map2.put("eqGain4t9s", settingParameterT9S.geteqGain4t9s());
            map2.put("eqGain5t9s", settingParameterT9S.geteqGain5t9s());
            map2.put("eqGain6t9s", settingParameterT9S.geteqGain6t9s());
            map2.put("eqGain7t9s", settingParameterT9S.geteqGain7t9s());
            map2.put("modet9s", settingParameterT9S.getmodet9s());
            map2.put("monitorVolt9s", settingParameterT9S.getmonitorVolt9s());
            map2.put("musicVolt9s", settingParameterT9S.getmusicVolt9s());
            // The key is effectVolt9s but the value comes from the mic volume getter. Likewise
            // recordVolt9s on the next line takes the live volume. Readers of the row must use
            // these key names, not the getter names.
            map2.put("effectVolt9s", settingParameterT9S.getmicVolt9s());
            map2.put("recordVolt9s", settingParameterT9S.getliveVolt9s());
            map2.put("texiaoVolt9s", settingParameterT9S.gettexiaoVolt9s());
            map2.put("playVolt9s", settingParameterT9S.getPlayVolt9s());
            // This key has no model suffix, and the T900 row uses the same name. Code reading it
            // gets whichever model's row it was given.
            map2.put("eqTone", settingParameterT9S.getEqTonet9s());
            map2.put("effectSwitcht9s", settingParameterT9S.geteffectSwitcht9s());
            map2.put("crackt9s", settingParameterT9S.getcrackt9s());
            map2.put("effectTonet9s", settingParameterT9S.geteffectTonet9s());
            map2.put("toneCentt9s", settingParameterT9S.gettoneCentt9s());
            map2.put("dodge_ent9s", settingParameterT9S.getdodge_ent9s());
            map2.put("denoiseSwitcht9s", settingParameterT9S.getDenoiseSwitcht9s());
            map2.put("btPowerSwitcht9s", settingParameterT9S.getBtPowerSwitcht9s());
            map2.put("standardSwitcht9s", settingParameterT9S.getstandardSwitcht9s());
            map2.put("promptSwitcht9s", settingParameterT9S.getpromptSwitcht9s());
            map2.put("autoTouchAppt9s", settingParameterT9S.getautoTouchAppt9s());
            map2.put("micBackSwitcht9s", settingParameterT9S.getmicBackSwitcht9s());
            map2.put("doubleLiveSwitcht9s", settingParameterT9S.getdoubleLiveSwitcht9s());
            // From here down, several keys (stereoMixerSwitch, recOrigSwitch, vocalCutSwitch,
            // touPingSwitch, chargeFlag, bassVol, trebleVol) carry no model suffix. Other models'
            // rows reuse these names, so a reader can fetch them without knowing the model.
            map2.put("stereoMixerSwitch", settingParameterT9S.getStereoMixerSwitcht9s());
            map2.put("recOrigSwitch", settingParameterT9S.getRecOrigSwitcht9s());
            map2.put("vocalCutSwitch", settingParameterT9S.getVocalCutSwitcht9s());
            map2.put("touPingSwitch", settingParameterT9S.getTouPingSwitcht9s());
            map2.put("chargeFlag", settingParameterT9S.getChargeFlagt9s());
            map2.put("bassVol", settingParameterT9S.getBassVolt9s());
            map2.put("trebleVol", settingParameterT9S.getTrebleVolt9s());
            map2.put("mic48VSwitch", settingParameterT9S.getMic48VSwitcht9s());
            map2.put("mic48VDetect", settingParameterT9S.getMic48VDetectt9s());
            map2.put("samplingRatet9s", settingParameterT9S.getsamplingRatet9s());
            map2.put("channel4t9s", settingParameterT9S.getChannel4t9s());
            listItem.add(map2);

        } else {
            // The default row must list the same keys as the stored branch. A key put only in the
            // branch above is absent from this row, and get on it returns null.
            map2 = new HashMap<>();
            // Every default is Integer 0, including the three shifted fields, where 0 is already
            // in the shifted form.
            map2.put("recVolt9s", 0);
            map2.put("effectWett9s", 0);
            map2.put("effectTypet9s", 0);
            map2.put("effectDelayt9s", 0);
            map2.put("hpfCutofft9s", 0);
            map2.put("lpfCutofft9s", 0);
            map2.put("eqSwitcht9s", 0);
            map2.put("eqGain1t9s", 0);
            map2.put("eqGain2t9s", 0);
            map2.put("eqGain3t9s", 0);
            map2.put("eqGain4t9s", 0);
            map2.put("eqGain5t9s", 0);
            map2.put("eqGain6t9s", 0);
            map2.put("eqGain7t9s", 0);
            map2.put("modet9s", 0);
            map2.put("monitorVolt9s", 0);
            map2.put("musicVolt9s", 0);
            map2.put("effectVolt9s", 0);
            map2.put("recordVolt9s", 0);
            map2.put("texiaoVolt9s", 0);
            map2.put("playVolt9s", 0);
            map2.put("eqTone", 0);
            map2.put("effectSwitcht9s", 0);
            map2.put("crackt9s", 0);
            map2.put("effectTonet9s", 0);
            map2.put("toneCentt9s", 0);
            map2.put("dodge_ent9s", 0);
            map2.put("denoiseSwitcht9s", 0);
            map2.put("btPowerSwitcht9s", 0);
            map2.put("standardSwitcht9s", 0);
            map2.put("promptSwitcht9s", 0);
            map2.put("autoTouchAppt9s", 0);
            map2.put("micBackSwitcht9s", 0);
            map2.put("doubleLiveSwitcht9s", 0);
            map2.put("stereoMixerSwitch", 0);
            map2.put("recOrigSwitch", 0);
            map2.put("vocalCutSwitch", 0);
            map2.put("touPingSwitch", 0);
            map2.put("chargeFlag", 0);
            map2.put("bassVol", 0);
            map2.put("trebleVol", 0);
            map2.put("mic48VSwitch", 0);
            map2.put("mic48VDetect", 0);
            map2.put("samplingRatet9s", 0);
            map2.put("channel4t9s", 0);
            listItem.add(map2);

        }
        return listItem;
    }

    public ArrayList<HashMap<String, Object>> getDataT900() {
        listItem = new ArrayList<>();
        settingParameterT900 = ParameterManager.getInstance().getSettingParameterT900();
        HashMap<String, Object> map2;
        if (settingParameterT900 != null) {
            map2 = new HashMap<>();
            map2.put("recVolt900", settingParameterT900.getrecVolt900());
            map2.put("effectWett900", settingParameterT900.geteffectWett900());
            map2.put("effectTypet900", settingParameterT900.geteffectTypet900());
            // Same minus-one shift as the T9S row: a stored 5 becomes 4, and the default 0 matches
            // a stored 1.
            map2.put("effectDelayt900", settingParameterT900.geteffectDelayt900() - 1);
            map2.put("hpfCutofft900", settingParameterT900.gethpfCutofft900() - 1);
            map2.put("lpfCutofft900", settingParameterT900.getlpfCutofft900() - 1);
            map2.put("eqSwitcht900", settingParameterT900.geteqSwitcht900());
            map2.put("eqGain1t900", settingParameterT900.geteqGain1t900());
            map2.put("eqGain2t900", settingParameterT900.geteqGain2t900());
            map2.put("eqGain3t900", settingParameterT900.geteqGain3t900());
            map2.put("eqGain4t900", settingParameterT900.geteqGain4t900());
            map2.put("eqGain5t900", settingParameterT900.geteqGain5t900());
            map2.put("eqGain6t900", settingParameterT900.geteqGain6t900());
            map2.put("eqGain7t900", settingParameterT900.geteqGain7t900());
            map2.put("modet900", settingParameterT900.getmodet900());
            map2.put("monitorVolt900", settingParameterT900.getmonitorVolt900());
            map2.put("musicVolt900", settingParameterT900.getmusicVolt900());
            // effectVolt900 takes the mic volume and recordVolt900 on the next line the live
            // volume, the same key-to-getter pairing as the T9S row.
            map2.put("effectVolt900", settingParameterT900.getmicVolt900());
            map2.put("recordVolt900", settingParameterT900.getliveVolt900());
            map2.put("texiaoVolt900", settingParameterT900.gettexiaoVolt900());
            map2.put("playVolt900", settingParameterT900.getPlayVolt900());
            map2.put("eqTone", settingParameterT900.getEqTonet900());
            map2.put("effectSwitcht900", settingParameterT900.geteffectSwitcht900());
            map2.put("crackt900", settingParameterT900.getcrackt900());
            map2.put("effectTonet900", settingParameterT900.geteffectTonet900());
            map2.put("toneCentt900", settingParameterT900.gettoneCentt900());
            map2.put("dodge_ent900", settingParameterT900.getdodge_ent900());
            map2.put("denoiseSwitcht900", settingParameterT900.getDenoiseSwitcht900());
            map2.put("btPowerSwitcht900", settingParameterT900.getBtPowerSwitcht900());
            map2.put("standardSwitcht900", settingParameterT900.getstandardSwitcht900());
            map2.put("promptSwitcht900", settingParameterT900.getpromptSwitcht900());
            map2.put("autoTouchAppt900", settingParameterT900.getautoTouchAppt900());
            map2.put("micBackSwitcht900", settingParameterT900.getmicBackSwitcht900());
            map2.put("doubleLiveSwitcht900", settingParameterT900.getdoubleLiveSwitcht900());
            map2.put("stereoMixerSwitch", settingParameterT900.getStereoMixerSwitcht900());
            map2.put("recOrigSwitch", settingParameterT900.getRecOrigSwitcht900());
            map2.put("vocalCutSwitch", settingParameterT900.getVocalCutSwitcht900());
            map2.put("touPingSwitch", settingParameterT900.getTouPingSwitcht900());
            map2.put("chargeFlag", settingParameterT900.getChargeFlagt900());
            map2.put("bassVol", settingParameterT900.getBassVolt900());
            map2.put("trebleVol", settingParameterT900.getTrebleVolt900());
            // The T900 row has micSelectt900 here, where the T9S row has the mic48VSwitch and
            // mic48VDetect keys. Code that reads rows from both models must handle this
            // difference.
            map2.put("micSelectt900", settingParameterT900.getMicSelectt900());
            map2.put("samplingRatet900", settingParameterT900.getsamplingRatet900());
            map2.put("channel4t900", settingParameterT900.getChannel4t900());
            listItem.add(map2);

        } else {
            // The default row must keep the same key set as the stored branch above, or the
            // missing keys read as null.
            map2 = new HashMap<>();
            map2.put("recVolt900", 0);
            map2.put("effectWett900", 0);
            map2.put("effectTypet900", 0);
            map2.put("effectDelayt900", 0);
            map2.put("hpfCutofft900", 0);
            map2.put("lpfCutofft900", 0);
            map2.put("eqSwitcht900", 0);
            map2.put("eqGain1t900", 0);
            map2.put("eqGain2t900", 0);
            map2.put("eqGain3t900", 0);
            map2.put("eqGain4t900", 0);
            map2.put("eqGain5t900", 0);
            map2.put("eqGain6t900", 0);
            map2.put("eqGain7t900", 0);
            map2.put("modet900", 0);
            map2.put("monitorVolt900", 0);
            map2.put("musicVolt900", 0);
            map2.put("effectVolt900", 0);
            map2.put("recordVolt900", 0);
            map2.put("texiaoVolt900", 0);
            map2.put("playVolt900", 0);
            map2.put("eqTone", 0);
            map2.put("effectSwitcht900", 0);
            map2.put("crackt900", 0);
            map2.put("effectTonet900", 0);
            map2.put("toneCentt900", 0);
            map2.put("dodge_ent900", 0);
            map2.put("denoiseSwitcht900", 0);
            map2.put("btPowerSwitcht900", 0);
            map2.put("standardSwitcht900", 0);
            map2.put("promptSwitcht900", 0);
            map2.put("autoTouchAppt900", 0);
            map2.put("micBackSwitcht900", 0);
            map2.put("doubleLiveSwitcht900", 0);
            map2.put("stereoMixerSwitch", 0);
            map2.put("recOrigSwitch", 0);
            map2.put("vocalCutSwitch", 0);
            map2.put("touPingSwitch", 0);
            map2.put("chargeFlag", 0);
            map2.put("bassVol", 0);
            map2.put("trebleVol", 0);
            map2.put("micSelectt900", 0);
            map2.put("samplingRatet900", 0);
            map2.put("channel4t900", 0);
            listItem.add(map2);

        }
        return listItem;

    }

    public ArrayList<HashMap<String, Object>> getDataG9() {
        listItem = new ArrayList<>();
        settingParameterG9 = ParameterManager.getInstance().getSettingParameterG9();
        HashMap<String, Object> map2;
        if (settingParameterG9 != null) {
            map2 = new HashMap<>();
            map2.put("modeg9", settingParameterG9.getmodeg9());
            map2.put("recVolg9", settingParameterG9.getrecVolg9());
            // Only the delay is shifted by one for G9, and this row has no filter cutoff keys. A
            // stored 3 becomes 2.
            map2.put("effectDelayg9", settingParameterG9.geteffectDelayg9() - 1);
            map2.put("monitorVolg9", settingParameterG9.getmonitorVolg9());
            map2.put("musicVolg9", settingParameterG9.getmusicVolg9());
            // effectVolg9 takes the mic volume and recordVolg9 on the next line the live volume.
            map2.put("effectVolg9", settingParameterG9.getmicVolg9());
            map2.put("recordVolg9", settingParameterG9.getliveVolg9());
            map2.put("texiaoVolg9", settingParameterG9.gettexiaoVolg9());
            map2.put("crackg9", settingParameterG9.getcrackg9());
            map2.put("effectToneg9", settingParameterG9.geteffectToneg9());
            map2.put("toneCentg9", settingParameterG9.gettoneCentg9());
            map2.put("dodge_eng9", settingParameterG9.getdodge_eng9());
            map2.put("denoiseSwitchg9", settingParameterG9.getdenoiseSwitchg9());
            map2.put("btPowerSwitchg9", settingParameterG9.getbtPowerSwitchg9());
            map2.put("promptSwitchg9", settingParameterG9.getpromptSwitchg9());
            map2.put("micBackSwitchg9", settingParameterG9.getmicBackSwitchg9());
            map2.put("doubleLiveSwitchg9", settingParameterG9.getdoubleLiveSwitchg9());
            // These keys have no suffix, and the G9 Pro row uses the same names:
            // stereoMixerSwitch, recOrigSwitch, vocalCutSwitch, micOffSwitch, touPingSwitch,
            // bassVol, midVol, trebleVol, ledMode and ledColor.
            map2.put("stereoMixerSwitch", settingParameterG9.getstereoMixerSwitchg9());
            map2.put("recOrigSwitch", settingParameterG9.getrecOrigSwitchg9());
            map2.put("vocalCutSwitch", settingParameterG9.getvocalCutSwitchg9());
            map2.put("micOffSwitch", settingParameterG9.getmicOffSwitchg9());
            map2.put("touPingSwitch", settingParameterG9.gettouPingSwitchg9());
            map2.put("bassVol", settingParameterG9.getbassVolg9());
            map2.put("midVol", settingParameterG9.getmidVolg9());
            map2.put("trebleVol", settingParameterG9.gettrebleVolg9());
            map2.put("ledMode", settingParameterG9.getledModeg9());
            map2.put("ledColor", settingParameterG9.getledColorg9());
            map2.put("samplingRateg9", settingParameterG9.getsamplingRateg9());
            map2.put("channel4g9", settingParameterG9.getchannel4g9());
            map2.put("chargeBatSwitchg9", settingParameterG9.getChargeBatSwitchg9());
            map2.put("usbPlayCtrlSwitchg9", settingParameterG9.getUsbPlayCtrlSwitchg9());
            listItem.add(map2);

        } else {
            // The default row must keep the same key set as the stored branch above, or the
            // missing keys read as null.
            map2 = new HashMap<>();
            map2.put("modeg9", 0);
            map2.put("recVolg9", 0);
            map2.put("effectDelayg9", 0);
            map2.put("monitorVolg9", 0);
            map2.put("musicVolg9", 0);
            map2.put("effectVolg9", 0);
            map2.put("recordVolg9", 0);
            map2.put("texiaoVolg9", 0);
            map2.put("crackg9", 0);
            map2.put("effectToneg9", 0);
            map2.put("toneCentg9", 0);
            map2.put("dodge_eng9", 0);
            map2.put("denoiseSwitchg9", 0);
            map2.put("btPowerSwitchg9", 0);
            map2.put("promptSwitchg9", 0);
            map2.put("micBackSwitchg9", 0);
            map2.put("doubleLiveSwitchg9", 0);
            map2.put("stereoMixerSwitch", 0);
            map2.put("recOrigSwitch", 0);
            map2.put("vocalCutSwitch", 0);
            map2.put("micOffSwitch", 0);
            map2.put("touPingSwitch", 0);
            map2.put("bassVol", 0);
            map2.put("midVol", 0);
            map2.put("trebleVol", 0);
            map2.put("ledMode", 0);
            map2.put("ledColor", 0);
            map2.put("samplingRateg9", 0);
            map2.put("channel4g9", 0);
            map2.put("chargeBatSwitchg9", 0);
            map2.put("usbPlayCtrlSwitchg9", 0);
            listItem.add(map2);

        }
        return listItem;

    }

    /**
     * The G9M row carries a single key, modeg9m. Reading any other key from it returns null.
     */
    public ArrayList<HashMap<String, Object>> getDataG9M() {
        listItem = new ArrayList<>();
        settingParameterG9M = ParameterManager.getInstance().getSettingParameterG9M();
        HashMap<String, Object> map2;
        if (settingParameterG9M != null) {
            map2 = new HashMap<>();
            map2.put("modeg9m", settingParameterG9M.getModeg9m());
            listItem.add(map2);

        } else {
            map2 = new HashMap<>();
            map2.put("modeg9m", 0);
            listItem.add(map2);

        }
        return listItem;

    }

    public ArrayList<HashMap<String, Object>> getDataG9Pro() {
        listItem = new ArrayList<>();
        settingParameterG9Pro = ParameterManager.getInstance().getSettingParameterG9Pro();
        HashMap<String, Object> map2;
        if (settingParameterG9Pro != null) {
            map2 = new HashMap<>();
            map2.put("modeg9pro", settingParameterG9Pro.getmodeg9pro());
            map2.put("recVolg9pro", settingParameterG9Pro.getrecVolg9pro());
            // Same minus-one shift on the delay: a stored 3 becomes 2, and the default 0 matches a
            // stored 1.
            map2.put("effectDelayg9pro", settingParameterG9Pro.geteffectDelayg9pro() - 1);
            map2.put("monitorVolg9pro", settingParameterG9Pro.getmonitorVolg9pro());
            map2.put("musicVolg9pro", settingParameterG9Pro.getmusicVolg9pro());
            map2.put("playVolg9pro", settingParameterG9Pro.getplayVolg9pro());
            // effectVolg9pro takes the mic volume and recordVolg9pro on the next line the live
            // volume.
            map2.put("effectVolg9pro", settingParameterG9Pro.getmicVolg9pro());
            map2.put("recordVolg9pro", settingParameterG9Pro.getliveVolg9pro());
            map2.put("texiaoVolg9pro", settingParameterG9Pro.gettexiaoVolg9pro());
            map2.put("crackg9pro", settingParameterG9Pro.getcrackg9pro());
            map2.put("effectToneg9pro", settingParameterG9Pro.geteffectToneg9pro());
            map2.put("dodge_eng9pro", settingParameterG9Pro.getdodge_eng9pro());
            map2.put("denoiseSwitchg9pro", settingParameterG9Pro.getdenoiseSwitchg9pro());
            map2.put("freqShiftModeg9pro", settingParameterG9Pro.getfreqShiftModeg9pro());
            map2.put("btPowerSwitchg9pro", settingParameterG9Pro.getbtPowerSwitchg9pro());
            map2.put("promptSwitchg9pro", settingParameterG9Pro.getpromptSwitchg9pro());
            map2.put("micBackSwitchg9pro", settingParameterG9Pro.getmicBackSwitchg9pro());
            map2.put("doubleLiveSwitchg9pro", settingParameterG9Pro.getdoubleLiveSwitchg9pro());
            map2.put("stereoMixerSwitch", settingParameterG9Pro.getstereoMixerSwitchg9pro());
            map2.put("recOrigSwitch", settingParameterG9Pro.getrecOrigSwitchg9pro());
            map2.put("vocalCutSwitch", settingParameterG9Pro.getvocalCutSwitchg9pro());
            map2.put("micOffSwitch", settingParameterG9Pro.getmicOffSwitchg9pro());
            map2.put("touPingSwitch", settingParameterG9Pro.gettouPingSwitchg9pro());
            map2.put("bassVol", settingParameterG9Pro.getbassVolg9pro());
            map2.put("midVol", settingParameterG9Pro.getmidVolg9pro());
            map2.put("trebleVol", settingParameterG9Pro.gettrebleVolg9pro());
            map2.put("ledMode", settingParameterG9Pro.getledModeg9pro());
            map2.put("ledColor", settingParameterG9Pro.getledColorg9pro());
            map2.put("samplingRateg9pro", settingParameterG9Pro.getsamplingRateg9pro());
            map2.put("chargeBatSwitchg9pro", settingParameterG9Pro.getChargeBatSwitchg9pro());
            map2.put("usbPlayCtrlSwitchg9pro", settingParameterG9Pro.getUsbPlayCtrlSwitchg9pro());

            // These five keys end in "9pro" without the "g" used by the getters and by the other
            // keys in this row. Readers must use the exact strings written here.
            map2.put("vocalCutChannel9pro", settingParameterG9Pro.getvocalCutChannelg9pro());
            map2.put("vocalCutDamp9pro", settingParameterG9Pro.getvocalCutDampg9pro());
            map2.put("playAdd9pro", settingParameterG9Pro.getplayAddg9pro());
            map2.put("playRev9pro", settingParameterG9Pro.getplayRevg9pro());
            map2.put("houyin9pro", settingParameterG9Pro.getHouyin9pro());

            listItem.add(map2);
        } else {
            // The default row must keep the same key set as the stored branch above, including the
            // five keys that end in "9pro". A key missing here reads as null when no settings are
            // stored.
            map2 = new HashMap<>();
            map2.put("modeg9pro", 0);
            map2.put("recVolg9pro", 0);
            map2.put("effectDelayg9pro", 0);
            map2.put("monitorVolg9pro", 0);
            map2.put("musicVolg9pro", 0);
            map2.put("playVolg9pro", 0);
            map2.put("effectVolg9pro", 0);
            map2.put("recordVolg9pro", 0);
            map2.put("texiaoVolg9pro", 0);
            map2.put("crackg9pro", 0);
            map2.put("effectToneg9pro", 0);
            map2.put("dodge_eng9pro", 0);
            map2.put("denoiseSwitchg9pro", 0);
            map2.put("freqShiftModeg9pro", 0);
            map2.put("btPowerSwitchg9pro", 0);
            map2.put("promptSwitchg9pro", 0);
            map2.put("micBackSwitchg9pro", 0);
            map2.put("doubleLiveSwitchg9pro", 0);
            map2.put("stereoMixerSwitch", 0);
            map2.put("recOrigSwitch", 0);
            map2.put("vocalCutSwitch", 0);
            map2.put("micOffSwitch", 0);
            map2.put("touPingSwitch", 0);
            map2.put("bassVol", 0);
            map2.put("midVol", 0);
            map2.put("trebleVol", 0);
            map2.put("ledMode", 0);
            map2.put("ledColor", 0);
            map2.put("samplingRateg9pro", 0);
            map2.put("chargeBatSwitchg9pro", 0);
            map2.put("usbPlayCtrlSwitchg9pro", 0);
            map2.put("vocalCutChannel9pro", 0);
            map2.put("vocalCutDamp9pro", 0);
            map2.put("playAdd9pro", 0);
            map2.put("playRev9pro", 0);
            map2.put("houyin9pro", 0);
            listItem.add(map2);

        }
        return listItem;

    }

	/**
	 * Returns a one-element list holding a single map. When ParameterManager has no G9ProM
	 * settings, "modeg9prom" is 0, so callers never see a missing key.
	 */
	public ArrayList<HashMap<String, Object>> getDataG9ProM() {
		listItem = new ArrayList<HashMap<String, Object>>();

		settingParameterG9ProM = ParameterManager.getInstance().getSettingParameterG9ProM();

		if (settingParameterG9ProM != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modeg9prom", settingParameterG9ProM.getModeg9prom());
			
			listItem.add(map);
		} else {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modeg9prom", 0);
			
			listItem.add(map);
		}

		return listItem;
	}

	/**
	 * Returns a one-element list with one map. Both branches must put the same key set, because
	 * readers look values up by key and the null branch is the only source of those keys when no
	 * settings exist.
	 */
	public ArrayList<HashMap<String, Object>> getDataG8S() {
		listItem = new ArrayList<HashMap<String, Object>>();

		settingParameterG8S = ParameterManager.getInstance().getSettingParameterG8S();

		if (settingParameterG8S != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			// Some keys here carry the g8s suffix and some do not (for example
			// "stereoMixerSwitch", "bassVol", "ledMode"). Readers must use these exact strings,
			// and the fallback branch must match them.
			map.put("modeg8s", settingParameterG8S.getmodeg8s());
			map.put("recVolg8s", settingParameterG8S.getrecVolg8s());
			map.put("effectDelayg8s", settingParameterG8S.geteffectDelayg8s());
			map.put("monitorVolg8s", settingParameterG8S.getmonitorVolg8s());
			map.put("musicVolg8s", settingParameterG8S.getmusicVolg8s());
			map.put("effectVolg8s", settingParameterG8S.getmicVolg8s());
			map.put("recordVolg8s", settingParameterG8S.getliveVolg8s());
			map.put("texiaoVolg8s", settingParameterG8S.gettexiaoVolg8s());
			map.put("crackg8s", settingParameterG8S.getcrackg8s());
			map.put("effectToneg8s", settingParameterG8S.geteffectToneg8s());
			map.put("toneCentg8s", settingParameterG8S.gettoneCentg8s());
			map.put("dodge_eng8s", settingParameterG8S.getdodge_eng8s());
			
			map.put("denoiseSwitchg8s", settingParameterG8S.getdenoiseSwitchg8s());
			map.put("btPowerSwitchg8s", settingParameterG8S.getbtPowerSwitchg8s());
			map.put("promptSwitchg8s", settingParameterG8S.getpromptSwitchg8s());
			map.put("micBackSwitchg8s", settingParameterG8S.getmicBackSwitchg8s());
			map.put("doubleLiveSwitchg8s", settingParameterG8S.getdoubleLiveSwitchg8s());
			map.put("stereoMixerSwitch", settingParameterG8S.getstereoMixerSwitchg8s());
			map.put("recOrigSwitch", settingParameterG8S.getrecOrigSwitchg8s());
			map.put("vocalCutSwitch", settingParameterG8S.getvocalCutSwitchg8s());
			map.put("micOffSwitch", settingParameterG8S.getmicOffSwitchg8s());
			map.put("touPingSwitch", settingParameterG8S.gettouPingSwitchg8s());
			map.put("bassVol", settingParameterG8S.getbassVolg8s());
			map.put("midVol", settingParameterG8S.getmidVolg8s());
			map.put("trebleVol", settingParameterG8S.gettrebleVolg8s());
			map.put("ledMode", settingParameterG8S.getledModeg8s());
			map.put("ledColor", settingParameterG8S.getledColorg8s());
			
			map.put("samplingRateg8s", settingParameterG8S.getsamplingRateg8s());
			map.put("channel4g8s", settingParameterG8S.getchannel4g8s());
			
			map.put("chargeBatSwitchg8s", settingParameterG8S.getChargeBatSwitchg8s());
			map.put("usbPlayCtrlSwitchg8s", settingParameterG8S.getUsbPlayCtrlSwitchg8s());
			
			listItem.add(map);
		} else {
			// With no G8S settings every key is set to the Integer 0, so an unset parameter cannot
			// be told apart from a stored 0.
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modeg8s", 0);
			map.put("recVolg8s", 0);
			map.put("effectDelayg8s", 0);
			map.put("monitorVolg8s", 0);
			map.put("musicVolg8s", 0);
			map.put("effectVolg8s", 0);
			map.put("recordVolg8s", 0);
			map.put("texiaoVolg8s", 0);
			map.put("crackg8s", 0);
			map.put("effectToneg8s", 0);
			map.put("toneCentg8s", 0);
			map.put("dodge_eng8s", 0);
			
			map.put("denoiseSwitchg8s", 0);
			map.put("btPowerSwitchg8s", 0);
			map.put("promptSwitchg8s", 0);
			map.put("micBackSwitchg8s", 0);
			map.put("doubleLiveSwitchg8s", 0);
			map.put("stereoMixerSwitch", 0);
			map.put("recOrigSwitch", 0);
			map.put("vocalCutSwitch", 0);
			map.put("micOffSwitch", 0);
			map.put("touPingSwitch", 0);
			map.put("bassVol", 0);
			map.put("midVol", 0);
			map.put("trebleVol", 0);
			map.put("ledMode", 0);
			map.put("ledColor", 0);
			
			map.put("samplingRateg8s", 0);
			map.put("channel4g8s", 0);
			
			map.put("chargeBatSwitchg8s", 0);
			map.put("usbPlayCtrlSwitchg8s", 0);
			
			listItem.add(map);
		}

		return listItem;
	}
	
	/**
	 * Same shape as getDataG9ProM: one map with the single key "modeg8sm", which is 0 when no
	 * settings exist.
	 */
	public ArrayList<HashMap<String, Object>> getDataG8SM() {
		listItem = new ArrayList<HashMap<String, Object>>();

		settingParameterG8SM = ParameterManager.getInstance().getSettingParameterG8SM();

		if (settingParameterG8SM != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modeg8sm", settingParameterG8SM.getModeg8sm());

			listItem.add(map);
		} else {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modeg8sm", 0);

			listItem.add(map);
		}

		return listItem;
	}

	/**
	 * One map per call. The fallback branch must keep the same keys as the populated branch.
	 */
	public ArrayList<HashMap<String, Object>> getDataX2() {
		listItem = new ArrayList<HashMap<String, Object>>();

		settingParameterX2 = ParameterManager.getInstance().getSettingParameterX2();

		if (settingParameterX2 != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modex", settingParameterX2.getmodex());
			map.put("chatModex", settingParameterX2.getchatModex());
			map.put("singModex", settingParameterX2.getsingModex());
			map.put("hanmaiModex", settingParameterX2.gethanmaiModex());
			map.put("customModex", settingParameterX2.getcustomModex());
			map.put("monitorVolx", settingParameterX2.getmonitorVolx());
			map.put("musicVolx", settingParameterX2.getmusicVolx());
			map.put("effectVolx", settingParameterX2.geteffectVolx());
			map.put("recordVolx", settingParameterX2.getrecordVolx());
			map.put("dondge_enx", settingParameterX2.getdondge_enx());
			map.put("effectSwitchx", settingParameterX2.geteffectSwitchx());
			map.put("effectTonex", settingParameterX2.geteffectTonex());
			map.put("eqTonex", settingParameterX2.geteqTonex());
			map.put("autoTouchAppx", settingParameterX2.getautoTouchAppx());
			map.put("samplingRatex", settingParameterX2.getsamplingRatex());
			map.put("promptSwitchx", settingParameterX2.getpromptSwitchx());//提示音开关
			
			map.put("micBackSwitchx", settingParameterX2.getmicBackSwitchx());//Mic返送开关
			map.put("standardSwitchx", settingParameterX2.getstandardSwitchx());
			
			map.put("texiaoVolx", settingParameterX2.gettexiaoVolx());//特效音量
			map.put("texiao1Idx", settingParameterX2.gettexiao1Idx());//特效1
			map.put("texiao2Idx", settingParameterX2.gettexiao2Idx());//特效2
			map.put("texiao3Idx", settingParameterX2.gettexiao3Idx());//特效3
			map.put("texiao4Idx", settingParameterX2.gettexiao4Idx());//特效4

			listItem.add(map);
		} else {

			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("modex", 0);
			map.put("chatModex", 0);
			map.put("singModex", 0);
			map.put("hanmaiModex", 0);
			map.put("customModex", 0);
			map.put("monitorVolx", 0);
			map.put("musicVolx", 0);
			map.put("effectVolx", 0);
			map.put("recordVolx", 0);
			map.put("dondge_enx", 0);
			map.put("effectSwitchx", 0);
			map.put("effectTonex", 0);
			map.put("eqTonex", 0);
			map.put("autoTouchAppx", 0);
			// In the fallback, samplingRatex, micBackSwitchx and standardSwitchx are -1 instead of
			// 0. Any reader that checks these keys against 0 will treat the no-settings case
			// differently from the other keys.
			map.put("samplingRatex", -1);
			map.put("promptSwitchx", 0);//提示音开关
			
			map.put("micBackSwitchx", -1);//Mic返送开关
			map.put("standardSwitchx", -1);
			
			map.put("texiaoVolx", 0);//特效音量
			map.put("texiao1Idx", 0);//特效1
			map.put("texiao2Idx", 0);//特效2
			map.put("texiao3Idx", 0);//特效3
			map.put("texiao4Idx", 0);//特效4

			listItem.add(map);
		}

		return listItem;
	}

	/**
	 * One map per call. This covers the X2 keys with an "xs" suffix and adds the filter cutoffs,
	 * rec volume, effect delay, double-live switch and denoise fields. Both branches must list the
	 * same keys.
	 */
	public ArrayList<HashMap<String, Object>> getDataX2s() {
		listItem = new ArrayList<HashMap<String, Object>>();

		settingParameterX2s = ParameterManager.getInstance().getSettingParameterX2s();

		if (settingParameterX2s != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("recVolxs", settingParameterX2s.getrecVolxs());
			map.put("effectDelayxs", settingParameterX2s.geteffectDelayxs());
			map.put("hpfCutoffxs", settingParameterX2s.gethpfCutoffxs());
			map.put("lpfCutoffxs", settingParameterX2s.getlpfCutoffxs());
			map.put("modexs", settingParameterX2s.getmodexs());
			map.put("chatModexs", settingParameterX2s.getchatModexs());
			map.put("singModexs", settingParameterX2s.getsingModexs());
			map.put("hanmaiModexs", settingParameterX2s.gethanmaiModexs());
			map.put("customModexs", settingParameterX2s.getcustomModexs());
			map.put("monitorVolxs", settingParameterX2s.getmonitorVolxs());
			map.put("musicVolxs", settingParameterX2s.getmusicVolxs());
			map.put("effectVolxs", settingParameterX2s.geteffectVolxs());
			map.put("recordVolxs", settingParameterX2s.getrecordVolxs());
			map.put("dondge_enxs", settingParameterX2s.getdondge_enxs());
			map.put("effectSwitchxs", settingParameterX2s.geteffectSwitchxs());
			map.put("effectTonexs", settingParameterX2s.geteffectTonexs());
			map.put("eqTonexs", settingParameterX2s.geteqTonexs());
			map.put("autoTouchAppxs", settingParameterX2s.getautoTouchAppxs());
			map.put("samplingRatexs", settingParameterX2s.getsamplingRatexs());
			map.put("promptSwitchxs", settingParameterX2s.getpromptSwitchxs());
			map.put("micBackSwitchxs", settingParameterX2s.getmicBackSwitchxs());

			map.put("standardSwitchxs", settingParameterX2s.getstandardSwitchxs());

			map.put("texiaoVolxs", settingParameterX2s.gettexiaoVolxs());
			map.put("texiao1Idxs", settingParameterX2s.gettexiao1Idxs());
			map.put("texiao2Idxs", settingParameterX2s.gettexiao2Idxs());
			map.put("texiao3Idxs", settingParameterX2s.gettexiao3Idxs());
			map.put("texiao4Idxs", settingParameterX2s.gettexiao4Idxs());
			
			map.put("doubleLiveSwitchxs", settingParameterX2s.getdoubleLiveSwitchxs());//双channel直播开关
			
			map.put("denoiseSwitchxs", settingParameterX2s.getDenoiseSwitchxs());//噪音门
			map.put("denoiseThresholdxs", settingParameterX2s.getDenoiseThresholdxs());//噪音门阈值
			map.put("noiseControlxs", settingParameterX2s.getNoiseControlxs());//噪音控制	

			listItem.add(map);
		} else {

			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("recVolxs", 0);
			map.put("effectDelayxs", 0);
			map.put("hpfCutoffxs", 0);
			map.put("lpfCutoffxs", 0);
			map.put("modexs", 0);
			map.put("chatModexs", 0);
			map.put("singModexs", 0);
			map.put("hanmaiModexs", 0);
			map.put("customModexs", 0);
			map.put("monitorVolxs", 0);
			map.put("musicVolxs", 0);
			map.put("effectVolxs", 0);
			map.put("recordVolxs", 0);
			map.put("dondge_enxs", 0);
			map.put("effectSwitchxs", 0);
			map.put("effectTonexs", 0);
			map.put("eqTonexs", 0);
			map.put("autoTouchAppxs", 0);
			// As in getDataX2, samplingRatexs, micBackSwitchxs and standardSwitchxs fall back to
			// -1 while every other key falls back to 0.
			map.put("samplingRatexs", -1);
			map.put("promptSwitchxs", 0);
			map.put("micBackSwitchxs", -1);
			map.put("standardSwitchxs", -1);

			map.put("texiaoVolxs", 0);
			map.put("texiao1Idxs", 0);
			map.put("texiao2Idxs", 0);
			map.put("texiao3Idxs", 0);
			map.put("texiao4Idxs", 0);
			
			map.put("doubleLiveSwitchxs", 0);//双channel直播开关
			
			map.put("denoiseSwitchxs", 0);//噪音门
			map.put("denoiseThresholdxs", 0);//噪音门阈值
			map.put("noiseControlxs", 0);//噪音控制	

			listItem.add(map);

		}

		return listItem;
	}

	/**
	 * Clears save_name before the dialog is shown so no earlier name carries over. The method
	 * always returns "OK", whatever show_alert_dialog does.
	 */
	public String show_save_dialog(final _parameters parameters, final Activity ac) {
		save_name = "";

		show_alert_dialog(parameters, ac);

		return "OK";
	}

	/**
	 * Appends one preset to the JSON array stored under "main" in the preference file chosen by
	 * checkMode(). Modes 0, 2, 3, 4 and 5 each have their own file and key set. Any other mode
	 * value saves nothing, shows no toast and sends no message.
	 */
	public void save_parameters(_parameters parameters, Activity activity) {
		// checkMode() is called again for each else-if test, not stored once, so the branch
		// depends on it returning the same value across these calls.
		if (checkMode() == 0) {
			SharedPreferences sharedPreferences = activity.getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE);

			// A missing "main" entry starts from an empty array, so the first save produces a
			// one-element array.
			String json = sharedPreferences.getString("main", "[]");

			try {
				// If the stored string is not a valid JSON array, the JSONException is caught
				// below. In that case nothing is written, no toast is shown and no handler message
				// is sent.
				JSONArray array = new JSONArray(json);

				JSONObject obj_parameter = new JSONObject();

				obj_parameter.put("master_volume", parameters.master_volume);
				// music_volume is always written as the fixed value 123, not taken from
				// parameters.
				obj_parameter.put("music_volume", 123);
				obj_parameter.put("name", parameters.name);

				obj_parameter.put("monitorvol", parameters.monitorvol);
				obj_parameter.put("musicvol", parameters.musicvol);
				obj_parameter.put("effectvol", parameters.effectvol);
				obj_parameter.put("livevol", parameters.livevol);
				obj_parameter.put("effectstate", parameters.effectstate);
				obj_parameter.put("accompany", parameters.accompany);
				obj_parameter.put("recvol", parameters.recvol);
				obj_parameter.put("effectwet", parameters.effectwet);
				obj_parameter.put("effecttype", parameters.effecttype);
				obj_parameter.put("effectdelay", parameters.effectdelay);
				obj_parameter.put("effectswitch", parameters.effectswitch);
				obj_parameter.put("effecttone", parameters.effecttone);
				obj_parameter.put("tonecent", parameters.tonecent);
				obj_parameter.put("effectpitch", parameters.effectpitch);

				obj_parameter.put("dondge_en", parameters.dondge_en);
				obj_parameter.put("dodgeThreshold", parameters.dodgeThreshold);
				obj_parameter.put("dodgeSpeed", parameters.dodgeSpeed);
				obj_parameter.put("dodgeLevel", parameters.dodgeLevel);
				obj_parameter.put("auto_poweroff", parameters.auto_poweroff);
				obj_parameter.put("auto_poweroff_time", parameters.auto_poweroff_time);
				obj_parameter.put("eqswitch", parameters.eqswitch);
				obj_parameter.put("eqgain1", parameters.eqgain1);
				obj_parameter.put("eqgain2", parameters.eqgain2);
				obj_parameter.put("eqgain3", parameters.eqgain3);
				obj_parameter.put("eqgain4", parameters.eqgain4);
				obj_parameter.put("eqgain5", parameters.eqgain5);
				obj_parameter.put("eqgain6", parameters.eqgain6);
				obj_parameter.put("eqgain7", parameters.eqgain7);

				obj_parameter.put("hpfCutoff", parameters.hpfCutoff);
				obj_parameter.put("lpfCutoff", parameters.lpfCutoff);

				// The preset is always appended. An existing entry with the same name is not
				// replaced, so saving a name twice leaves two entries in the array.
				array.put(obj_parameter);

				Toast.makeText(activity, "参数保存成功", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor edt = sharedPreferences.edit();
				edt.putString("main", array.toString());
				// commit() writes synchronously, so the store already holds the new array when
				// message 3 is sent. The boolean that commit() returns is not checked.
				edt.commit();

				mHandler.sendEmptyMessage(3);
			} catch (JSONException e) {

				e.printStackTrace();
			}
		} else if (checkMode() == 2) {
			SharedPreferences sharedPreferences = activity.getSharedPreferences("HARDWARE_PARAMETERS_MK2", Context.MODE_PRIVATE);

			String json = sharedPreferences.getString("main", "[]");

			try {
				JSONArray array = new JSONArray(json);

				JSONObject obj_parameter = new JSONObject();

				obj_parameter.put("name", parameters.name);

				obj_parameter.put("recvolmk2", parameters.recvolmk2);
				obj_parameter.put("effectwetmk2", parameters.effectwetmk2);
				obj_parameter.put("effecttypemk2", parameters.effecttypemk2);
				obj_parameter.put("effectdelaymk2", parameters.effectdelaymk2);

				obj_parameter.put("hpfCutoffmk2", parameters.hpfCutoffmk2);
				obj_parameter.put("lpfCutoffmk2", parameters.lpfCutoffmk2);

				obj_parameter.put("effectswitchmk2", parameters.effectswitchmk2);
				obj_parameter.put("crackmk2", parameters.crackmk2);
				obj_parameter.put("effecttonemk2", parameters.effecttonemk2);
				obj_parameter.put("tonecentmk2", parameters.tonecentmk2);

				obj_parameter.put("eqswitchmk2", parameters.eqswitchmk2);
				obj_parameter.put("eqgain1mk2", parameters.eqgain1mk2);
				obj_parameter.put("eqgain2mk2", parameters.eqgain2mk2);
				obj_parameter.put("eqgain3mk2", parameters.eqgain3mk2);
				obj_parameter.put("eqgain4mk2", parameters.eqgain4mk2);
				obj_parameter.put("eqgain5mk2", parameters.eqgain5mk2);
				obj_parameter.put("eqgain6mk2", parameters.eqgain6mk2);
				obj_parameter.put("eqgain7mk2", parameters.eqgain7mk2);
				array.put(obj_parameter);

				Toast.makeText(activity, "参数保存成功", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor edt = sharedPreferences.edit();
				edt.putString("main", array.toString());
				edt.commit();

				mHandler.sendEmptyMessage(3);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (checkMode() == 3) {

			SharedPreferences sharedPreferences = activity.getSharedPreferences("HARDWARE_PARAMETERS_X2", Context.MODE_PRIVATE);
			String json = sharedPreferences.getString("main", "[]");
			try {
				JSONArray array = new JSONArray(json);
				JSONObject obj_parameter = new JSONObject();
				obj_parameter.put("name", parameters.name);

				// The stored key names ("recVolx2", "effectDelayx2", "hpfCutoffx2", "lpfCutoffx2")
				// differ from the field names they come from (recvolx, effectdelayx, hpfCutoffx,
				// lpfCutoffx). Anything that loads these presets must use the stored keys.
				obj_parameter.put("recVolx2", parameters.recvolx);
				obj_parameter.put("effectDelayx2", parameters.effectdelayx);

				obj_parameter.put("hpfCutoffx2", parameters.hpfCutoffx);
				obj_parameter.put("lpfCutoffx2", parameters.lpfCutoffx);
				array.put(obj_parameter);

				Toast.makeText(activity, "参数保存成功", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor edt = sharedPreferences.edit();
				edt.putString("main", array.toString());
				edt.commit();
				mHandler.sendEmptyMessage(3);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (checkMode() == 4) {
			// Mode 4 stores the t9s fields under keys named the same as the fields, in their own
			// preference file.
			SharedPreferences sharedPreferences = activity.getSharedPreferences("HARDWARE_PARAMETERS_T9S", Context.MODE_PRIVATE);
			String json = sharedPreferences.getString("main", "[]");
			try {
				JSONArray array = new JSONArray(json);
				JSONObject obj_parameter = new JSONObject();
				obj_parameter.put("name", parameters.name);

				obj_parameter.put("recVolt9s", parameters.recVolt9s);
				obj_parameter.put("effectWett9s", parameters.effectWett9s);
				obj_parameter.put("effectTypet9s", parameters.effectTypet9s);
				obj_parameter.put("effectDelayt9s", parameters.effectDelayt9s);
				obj_parameter.put("hpfCutofft9s", parameters.hpfCutofft9s);
				obj_parameter.put("lpfCutofft9s", parameters.lpfCutofft9s);

				obj_parameter.put("eqSwitcht9s", parameters.eqSwitcht9s);
				obj_parameter.put("eqGain1t9s", parameters.eqGain1t9s);
				obj_parameter.put("eqGain2t9s", parameters.eqGain2t9s);
				obj_parameter.put("eqGain3t9s", parameters.eqGain3t9s);
				obj_parameter.put("eqGain4t9s", parameters.eqGain4t9s);
				obj_parameter.put("eqGain5t9s", parameters.eqGain5t9s);
				obj_parameter.put("eqGain6t9s", parameters.eqGain6t9s);
				obj_parameter.put("eqGain7t9s", parameters.eqGain7t9s);
				array.put(obj_parameter);

				Toast.makeText(activity, "参数保存成功", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor edt = sharedPreferences.edit();
				edt.putString("main", array.toString());
				edt.commit();
				mHandler.sendEmptyMessage(3);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (checkMode() == 5) {
			// Mode 5 follows the same layout as mode 4 but with t900 fields and their own
			// preference file. The two modes' presets are kept separate.
			SharedPreferences sharedPreferences = activity.getSharedPreferences("HARDWARE_PARAMETERS_T900", Context.MODE_PRIVATE);
			String json = sharedPreferences.getString("main", "[]");
			try {
				JSONArray array = new JSONArray(json);
				JSONObject obj_parameter = new JSONObject();
				obj_parameter.put("name", parameters.name);

				obj_parameter.put("recVolt900", parameters.recVolt900);
				obj_parameter.put("effectWett900", parameters.effectWett900);
				obj_parameter.put("effectTypet900", parameters.effectTypet900);
				obj_parameter.put("effectDelayt900", parameters.effectDelayt900);
				obj_parameter.put("hpfCutofft900", parameters.hpfCutofft900);
				obj_parameter.put("lpfCutofft900", parameters.lpfCutofft900);

				obj_parameter.put("eqSwitcht900", parameters.eqSwitcht900);
				obj_parameter.put("eqGain1t900", parameters.eqGain1t900);
				obj_parameter.put("eqGain2t900", parameters.eqGain2t900);
				obj_parameter.put("eqGain3t900", parameters.eqGain3t900);
				obj_parameter.put("eqGain4t900", parameters.eqGain4t900);
				obj_parameter.put("eqGain5t900", parameters.eqGain5t900);
				obj_parameter.put("eqGain6t900", parameters.eqGain6t900);
				obj_parameter.put("eqGain7t900", parameters.eqGain7t900);
				array.put(obj_parameter);

				Toast.makeText(activity, "参数保存成功", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor edt = sharedPreferences.edit();
				edt.putString("main", array.toString());
				edt.commit();
				mHandler.sendEmptyMessage(3);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

    @Override
    public void onDestroy()
   {
       super.onDestroy();
       // The receiver is registered through the same LocalBroadcastManager, so it must be
       // released here to stop callbacks into a destroyed fragment.
       broadcastManager.unregisterReceiver(mReceiver);
   }

    
    // 显示对话框输入命名
    private void show_alert_dialog(final _parameters parameter,final Activity ac)
    {
        // Non-cancelable dialog: it closes only through the cancel button or a successful
        // save.
        final AlertDialog dialog = new AlertDialog.Builder(ac).create();
        View view = LayoutInflater.from(ac).inflate(R.layout.alert_dialog,null);
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
        
        Window window = dialog.getWindow();
        // Showing the dialog installs the AlertDialog's own layout, so the content is replaced
        // only after show(). The buttons and text box are then looked up on the window, which
        // holds the layout actually displayed.
        window.setContentView(R.layout.alert_dialog);
       final  Button btn_add = (Button)window.findViewById(R.id.btn_add);
  final EditText etContent = (EditText)window.findViewById(R.id.et_content);
        final  Button btn_cancel = (Button)window.findViewById(R.id.btn_cancel);

        
        btn_add.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view) {
                String shopName = etContent.getText().toString().trim();
                // 去特殊字符串
                String regEx="[^a-zA-Z0-9\u4E00-\u9FA5]";
                // Removes everything except ASCII letters, digits and CJK ideographs from
                // U+4E00 to U+9FA5. The stripped text is used only to detect unwanted
                // characters, not to silently clean the name.
                Pattern p=Pattern.compile(regEx);
                Matcher m=p.matcher(shopName);
                 // The field is written before validation, so it holds the last attempt even
                 // when that attempt is rejected below.
                 save_name = m.replaceAll("");
                // Checked before the illegal-character test, so input made only of symbols
                // reports "empty" rather than "illegal".
                if(!StrUtil.isNotEmpty(save_name))
                {
                    etContent.setError("输入内容不能为空");
                    return;
                }

                // Any removed character makes the stripped text differ from the trimmed input,
                // so the name is rejected instead of saved in altered form.
                if(!shopName.equals(save_name))
                {
                    etContent.setError("不能输入非法字符！");
                    return;
                }
                // Length counts UTF-16 chars. Every allowed character, CJK included, is one
                // char here, so at most 5 characters pass.
                if(save_name.length()>5)
                {
                    etContent.setError("包含名称长度超过5");
                    return;
                }
                
                // Each device mode keeps its saved presets in its own preference file. Only
                // modes 0, 2, 3, 4 and 5 have a file assigned here.
                SharedPreferences sp = null;
                if(checkMode()==0)     sp = ac.getSharedPreferences("HARDWARE_PARAMETERS", MainActivity.MODE_PRIVATE);
                else if(checkMode()==2)   sp = ac.getSharedPreferences("HARDWARE_PARAMETERS_MK2", MainActivity.MODE_PRIVATE);
                else if(checkMode()==3)   sp = ac.getSharedPreferences("HARDWARE_PARAMETERS_X2", MainActivity.MODE_PRIVATE);
                else if(checkMode()==4)   sp = ac.getSharedPreferences("HARDWARE_PARAMETERS_T9S", MainActivity.MODE_PRIVATE);
                else if(checkMode()==5)   sp = ac.getSharedPreferences("HARDWARE_PARAMETERS_T900", MainActivity.MODE_PRIVATE);
                // The "main" key holds a JSON array of saved presets. When the key is absent,
                // the default "[]" lets the duplicate check find nothing.
                String strLsit = sp.getString("main","[]");
                try
                {
                    JSONArray array = new JSONArray(strLsit);
                    for(int i=0;i<array.length();i++)
                    {
                        JSONObject jo = (JSONObject) array.get(i);
                        String name = jo.getString("name");
                        // Exact, case-sensitive match, since names are compared after the same
                        // stripping and trimming.
                        if(name.equals(save_name))
                        {
                            Builder builder = new Builder(ac)
                                .setTitle("提示")
                                .setMessage("已有相同名称存在,请换个名字")
                                .setIcon(R.drawable.ic_launcher)
                              ;
                            AlertDialog dlg=builder.create();
                            dlg.show();
                            
                            // The naming dialog stays open so the user can enter another name.
                            // Nothing is saved.
                            return;
                        }
                        
                    }
                } catch (JSONException e)
                {
                       // A malformed list or an entry without "name" ends the duplicate check
                       // early, and the save below still goes ahead.
                       e.printStackTrace();
                }
               
                
                // Reached only when the name is non-empty, clean, at most 5 characters and
                // unique within this mode's file.
                parameter.name=save_name;
                save_parameters(parameter,ac);
                dialog.dismiss();
            }
        });
        
        btn_cancel.setOnClickListener(new OnClickListener()
        {    
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
   
    /* MK1安桥设置 */
    public void MK1SetAdv(String ver,int index,int g1,int g2,int g3,int g4,int g5,int g6) {
        // Eight bytes, but only slots 0 to 6 are filled, so the last byte is always sent as
        // zero.
        byte[] gains = new byte[8];

        // Versions up to 1.0.6 take command type 3 and later ones take type 7. The gain layout
        // is the same for both types.
        int type = 3;
        if (MK1CheckVersionAfter106(ver)) {
            /* 1.06之后的版本使用类型7 */
            type = 7  ;
        }

        // Each value is narrowed to its low 8 bits, so a value of 300 goes out as 44 and -1
        // goes out as 0xFF.
        gains[0] = (byte) index;
        gains[1] = (byte) g1;
        gains[2] = (byte) g2;
        gains[3] = (byte) g3;
        gains[4] = (byte) g4;
        gains[5] = (byte) g5;
        gains[6] = (byte) g6;    
        UsbHIDHandler.getInstance(mainActivity).setcyxz(gains, type);
    }

    private boolean MK1CheckVersionAfter106(String ver) {
        int ver_num = 0;
        String[] v = ver.split("\\.");
        // Parts are weighted 100, 10 and 1, so "1.0.7" gives 107 and counts as newer, while
        // "1.0.6" gives 106 and does not. A part above 9 spills into the next place: "1.10.0"
        // gives 200. The version needs at least three dot-separated numeric parts. Fewer
        // throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        ver_num = Integer.parseInt(v[0])*100+Integer.parseInt(v[1])*10+Integer.parseInt(v[2]);
        return ver_num > 106;
    }


    /**
     * 初始化事件监听
     */
    private void initListener() {
        // Registered before the click listeners so MainActivity can call back into this
        // fragment.
        mainActivity.setFragmentHomeListener(this);

        imgV.setOnClickListener(this);
        tv_save.setOnClickListener(this);        //保存设置

    }


    

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 保存
            case R.id.home_text_save:
                // Saving is offered only while the HID device is connected. Otherwise the
                // click does nothing.
                if(UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()){

                  _parameters  parameters = new _parameters();
                   // Only the fields belonging to the current mode are copied. If that mode's
                   // SettingParameter is still null, the preset keeps the defaults of a new
                   // _parameters.
                   if(checkMode()==0)
                   {
                       if(settingParameter!=null)
                       {
                           parameters.monitorvol = settingParameter.getmonitorVol();
                           parameters.musicvol = settingParameter.getmusicVol();
                           parameters.effectvol = settingParameter.geteffectVol();
                           parameters.livevol = settingParameter.getliveVol();
                           parameters.effectstate = settingParameter.geteffectState();
                           parameters.accompany = settingParameter.getAccompany();
                           parameters.recvol = settingParameter.getrecVol();
                           parameters.effectwet = settingParameter.geteffectWet();
                           parameters.effecttype = settingParameter.geteffectType();
                           parameters.effectdelay = settingParameter.geteffectDelay();
                           parameters.effectswitch = settingParameter.geteffectSwitch();
                           parameters.effecttone = settingParameter.geteffectTone();
                           parameters.tonecent = settingParameter.gettoneCent();
                           parameters.effectpitch = settingParameter.geteffectPitch();
                           parameters.dondge_en = settingParameter.getdondge_en();
                           parameters.dodgeThreshold = settingParameter.getdodgeThreshold();
                           parameters.dodgeSpeed = settingParameter.getdodgeSpeed();
                           parameters.dodgeLevel = settingParameter.getdodgeLevel();
                           parameters.auto_poweroff = settingParameter.getauto_poweroff();
                           parameters.auto_poweroff_time = settingParameter.getauto_poweroff_time();
                           parameters.eqswitch = settingParameter.geteqSwitch();
                           parameters.eqgain1 = settingParameter.geteqGain1();
                           parameters.eqgain2 = settingParameter.geteqGain2();
                           parameters.eqgain3 = settingParameter.geteqGain3();
                           parameters.eqgain4 = settingParameter.geteqGain4();
                           parameters.eqgain5 = settingParameter.geteqGain5();
                           parameters.eqgain6 = settingParameter.geteqGain6();
                           parameters.eqgain7 = settingParameter.geteqGain7();
                           parameters.hpfCutoff = settingParameter.gethpfCutoff();
                           parameters.lpfCutoff = settingParameter.getlpfCutoff();

                       }

                   }
                   else if(checkMode()==2)
                   {
                       if(settingParameterMK2!=null)
                       {

                           parameters.recvolmk2 = settingParameterMK2.getrecVolmk2();
                           parameters.effectwetmk2 = settingParameterMK2.geteffectWetmk2();
                           parameters.effecttypemk2 = settingParameterMK2.geteffectTypemk2();
                           parameters.effectdelaymk2 = settingParameterMK2.geteffectDelaymk2();

                           parameters.hpfCutoffmk2 = settingParameterMK2.gethpfCutoffmk2();
                           parameters.lpfCutoffmk2 = settingParameterMK2.getlpfCutoffmk2();

                           parameters.effectswitchmk2 = settingParameterMK2.geteffectSwitchmk2();
                           parameters.crackmk2 = settingParameterMK2.getcrackmk2();
                           parameters.effecttonemk2 = settingParameterMK2.geteffectTonemk2();
                           parameters.tonecentmk2 = settingParameterMK2.gettoneCentmk2();

                           parameters.eqswitchmk2 = settingParameterMK2.geteqSwitchmk2();
                           parameters.eqgain1mk2 = settingParameterMK2.geteqGain1mk2();
                           parameters.eqgain2mk2 = settingParameterMK2.geteqGain2mk2();
                           parameters.eqgain3mk2 = settingParameterMK2.geteqGain3mk2();
                           parameters.eqgain4mk2 = settingParameterMK2.geteqGain4mk2();
                           parameters.eqgain5mk2 = settingParameterMK2.geteqGain5mk2();
                           parameters.eqgain6mk2 = settingParameterMK2.geteqGain6mk2();
                           parameters.eqgain7mk2 = settingParameterMK2.geteqGain7mk2();

                       }

                   }
                   else if(checkMode()==3)
                   {
                       if(settingParameterX2s!=null)
                       {
                           parameters.recvolx = settingParameterX2s.getrecVolxs();
                           parameters.effectdelayx = settingParameterX2s.geteffectDelayxs();
                           parameters.hpfCutoffx = settingParameterX2s.gethpfCutoffxs();
                           parameters.lpfCutoffx = settingParameterX2s.getlpfCutoffxs();
                       }

                   }
                   else if(checkMode()==4)
                   {
                       if(settingParameterT9S!=null)
                       {

                           parameters.recVolt9s = settingParameterT9S.getrecVolt9s();
                           parameters.effectWett9s = settingParameterT9S.geteffectWett9s();
                           parameters.effectTypet9s = settingParameterT9S.geteffectTypet9s();
                           parameters.effectDelayt9s = settingParameterT9S.geteffectDelayt9s();
                           parameters.hpfCutofft9s = settingParameterT9S.gethpfCutofft9s();
                           parameters.lpfCutofft9s = settingParameterT9S.getlpfCutofft9s();
                           parameters.eqSwitcht9s = settingParameterT9S.geteqSwitcht9s();
                           parameters.eqGain1t9s = settingParameterT9S.geteqGain1t9s();
                           parameters.eqGain2t9s = settingParameterT9S.geteqGain2t9s();

                           parameters.eqGain3t9s = settingParameterT9S.geteqGain3t9s();
                           parameters.eqGain4t9s = settingParameterT9S.geteqGain4t9s();
                           parameters.eqGain5t9s = settingParameterT9S.geteqGain5t9s();
                           parameters.eqGain6t9s = settingParameterT9S.geteqGain6t9s();
                           parameters.eqGain7t9s = settingParameterT9S.geteqGain7t9s();

                       }
                   }
                   else if(checkMode()==5)
                   {
                       if(settingParameterT900!=null)
                       {
                           parameters.recVolt900 = settingParameterT900.getrecVolt900();
                           parameters.effectWett900 = settingParameterT900.geteffectWett900();
                           parameters.effectTypet900 = settingParameterT900.geteffectTypet900();
                           parameters.effectDelayt900 = settingParameterT900.geteffectDelayt900();
                           parameters.hpfCutofft900 = settingParameterT900.gethpfCutofft900();
                           parameters.lpfCutofft900 = settingParameterT900.getlpfCutofft900();
                           parameters.eqSwitcht900 = settingParameterT900.geteqSwitcht900();
                           parameters.eqGain1t900 = settingParameterT900.geteqGain1t900();
                           parameters.eqGain2t900 = settingParameterT900.geteqGain2t900();

                           parameters.eqGain3t900 = settingParameterT900.geteqGain3t900();
                           parameters.eqGain4t900 = settingParameterT900.geteqGain4t900();
                           parameters.eqGain5t900 = settingParameterT900.geteqGain5t900();
                           parameters.eqGain6t900 = settingParameterT900.geteqGain6t900();
                           parameters.eqGain7t900 = settingParameterT900.geteqGain7t900();

                       }
                   }
                    // The preset is built here, but it is stored only after the user gives it
                    // a name.
                    show_save_dialog(parameters,mainActivity);
                  }
                break;

            // 首页设置
            case R.id.home_imgv_setting:

                // Passes the update details held by this fragment on to OtherActivity.
                Intent intent = new Intent();
                intent.setClass(mainActivity, OtherActivity.class);
                intent.putExtra("msg", msgCode);
                intent.putExtra("urlPath", urlPath);
                intent.putExtra("filesize", filesize);
                intent.putExtra("releaseLog", releaseLog);
                startActivity(intent);
                break;
        }
    }
  private void settingParamer()
  {
      // Sends settingParameter only while the device is connected. When settingParameter is
      // null, nothing is sent and no message is shown.
      if(UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()) {
          if (settingParameter != null ) {
              boolean success = UsbHIDHandler.getInstance(mainActivity).setParameter(settingParameter);
              if (!success) {
                  Toast.makeText(mainActivity, "设置失败", Toast.LENGTH_SHORT).show();
              } else {
                  // The shared copy in ParameterManager is updated only after the device
                  // accepts the parameters, so it never runs ahead of the hardware.
                  ParameterManager.getInstance().setSettingParameter(settingParameter);
              }
          }
      }
      else{
          Toast.makeText(mainActivity, "请连接设备", Toast.LENGTH_SHORT).show();
      }
  }

    @Override
    public void callback(Bundle bundle) {
        // A null bundle is ignored. A missing "SYMBOL" reads as 0, which matches no branch.
        if (bundle != null) {
            int SYMBOL = bundle.getInt("SYMBOL");
            if(Debug)Log.d("MIVSN","callback SYMBOL["+SYMBOL+"]");
            if (SYMBOL == 1) {
                // Re-reads every parameter set from the ParameterManager singleton so the adapters
                // built below see the current values.
                settingParameter = ParameterManager.getInstance()
                        .getSettingParameter();
                settingParameterX2 = ParameterManager.getInstance()
                        .getSettingParameterX2();
                settingParameterX2s = ParameterManager.getInstance()
                        .getSettingParameterX2s();
                settingParameterMK2 = ParameterManager.getInstance()
                        .getSettingParameterMK2();
                settingParameterT9S = ParameterManager.getInstance()
                        .getSettingParameterT9S();
                settingParameterT900 = ParameterManager.getInstance()
                        .getSettingParameterT900();
                settingParameterG9 = ParameterManager.getInstance()
                        .getSettingParameterG9();
                settingParameterG9M = ParameterManager.getInstance()
                        .getSettingParameterG9M();
                settingParameterG9Pro = ParameterManager.getInstance()
                        .getSettingParameterG9Pro();
                settingParameterG9ProM = ParameterManager.getInstance()
                        .getSettingParameterG9ProM();
                settingParameterG8S = ParameterManager.getInstance()
                        .getSettingParameterG8S();
                settingParameterG8SM = ParameterManager.getInstance()
                        .getSettingParameterG8SM();
                // At least one parameter set must be loaded before any list is built. With all
                // null, the list keeps its previous adapter.
                if (settingParameter != null || settingParameterX2 != null||settingParameterMK2 != null || settingParameterX2s != null||settingParameterT9S != null || settingParameterG9 != null || settingParameterG9M != null
                        ||settingParameterG9Pro != null ||settingParameterG9ProM != null||settingParameterG8S!=null||settingParameterG8SM!=null||settingParameterT900!=null) {
                    // checkMode() is called afresh for each comparison, so the branch taken
                    // follows its value at each test.
                    if (checkMode() == 0) {
                        adapter = new Myadapter(mainActivity);
                        list_frame.setAdapter(adapter);
                        // Modes 0 and 2-5 show the save button and make it clickable.
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);

                    }else if (checkMode() == 1) {
                        adapterX2 = new X2adapter(mainActivity, getDataX2());
                        list_frame.setAdapter(adapterX2);
                        // Mode 1 only hides the save button and leaves its background and enabled
                        // state as they were.
                        tv_save.setVisibility(View.GONE);
                    } else if (checkMode() == 2) {
                        adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                        list_frame.setAdapter(adaptermk2);
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);

                    } else if (checkMode() == 3) {
                        adapterx2s = new X2sadapter(mainActivity, getDataX2s());
                        list_frame.setAdapter(adapterx2s);
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);

                    } else if (checkMode() == 4) {
                        adaptert9s = new T9sadapter(mainActivity, getDataT9S());
                        list_frame.setAdapter(adaptert9s);
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 5) {
                        adaptert900 = new T900adapter(mainActivity, getDataT900());
                        list_frame.setAdapter(adaptert900);
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 6) {
                        adapterg9 = new G9adapter(mainActivity, getDataG9());
                        list_frame.setAdapter(adapterg9);
                        // Modes 6-11 enable the button but set it GONE. A GONE view receives no
                        // clicks, so only visibility decides whether saving is possible.
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 7) {
                        adapterg9m = new G9Madapter(mainActivity, getDataG9M());
                        list_frame.setAdapter(adapterg9m);
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 8) {
                        adapterg8s= new G8Sadapter(mainActivity, getDataG8S());
                        list_frame.setAdapter(adapterg8s);
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 9) {
                        adapterg8sm= new G8SMadapter(mainActivity, getDataG8SM());
                        list_frame.setAdapter(adapterg8sm);
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 10) {
                        adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
                        list_frame.setAdapter(adapterg9pro);
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 11) {
                        adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
                        list_frame.setAdapter(adapterg9prom);
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                }
            } else if (SYMBOL == 2) {
            }
            else if (SYMBOL == 3) {
                settingParameterG8S = ParameterManager.getInstance()
                        .getSettingParameterG8S();
                settingParameterG8SM = ParameterManager.getInstance()
                        .getSettingParameterG8SM();
                settingParameterG9M = ParameterManager.getInstance()
                        .getSettingParameterG9M();
                settingParameterG9 = ParameterManager.getInstance()
                        .getSettingParameterG9();
                settingParameterG9ProM = ParameterManager.getInstance()
                        .getSettingParameterG9ProM();
                settingParameterG9Pro = ParameterManager.getInstance()
                        .getSettingParameterG9Pro();
                settingParameterT9S= ParameterManager.getInstance()
                        .getSettingParameterT9S();
                settingParameter = ParameterManager.getInstance()
                        .getSettingParameter();
                settingParameterX2 = ParameterManager.getInstance()
                        .getSettingParameterX2();
                settingParameterX2s = ParameterManager.getInstance()
                        .getSettingParameterX2s();
                settingParameterMK2 = ParameterManager.getInstance()
                        .getSettingParameterMK2();
                settingParameterT900 = ParameterManager.getInstance()
                        .getSettingParameterT900();
                // Mode is read once here, before the lists are rebuilt, and used afterwards for
                // the follow-up message. Only modes 0-3 trigger it.
                int mode=checkMode();
                if (settingParameter != null || settingParameterX2 != null || settingParameterMK2 != null || settingParameterX2s != null || settingParameterT9S != null || settingParameterG9 != null || settingParameterG9M != null
                        ||settingParameterG8S!=null||settingParameterG8SM!=null||settingParameterG9Pro != null ||settingParameterG9ProM != null||settingParameterT900!=null) {
                    if (checkMode() == 0) {
                        adapter = new Myadapter(mainActivity);
                        list_frame.setAdapter(adapter);
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }else if (checkMode() == 1) {
                        adapterX2 = new X2adapter(mainActivity, getDataX2());
                        list_frame.setAdapter(adapterX2);
                        tv_save.setVisibility(View.GONE);
                    } else if (checkMode() == 2) {
                        adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                        list_frame.setAdapter(adaptermk2);
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }else if (checkMode() == 3) {
                        adapterx2s = new X2sadapter(mainActivity, getDataX2s());
                        list_frame.setAdapter(adapterx2s);
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }else if (checkMode() == 4) {
                        adaptert9s = new T9sadapter(mainActivity, getDataT9S());
                        list_frame.setAdapter(adaptert9s);
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 5) {
                        adaptert900 = new T900adapter(mainActivity, getDataT900());
                        list_frame.setAdapter(adaptert900);
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 6) {
                        adapterg9 = new G9adapter(mainActivity, getDataG9());
                        list_frame.setAdapter(adapterg9);
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 7) {
                        adapterg9m = new G9Madapter(mainActivity, getDataG9M());
                        list_frame.setAdapter(adapterg9m);
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 8) {
                        adapterg8s= new G8Sadapter(mainActivity, getDataG8S());
                        list_frame.setAdapter(adapterg8s);
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 9) {
                        adapterg8sm= new G8SMadapter(mainActivity, getDataG8SM());
                        list_frame.setAdapter(adapterg8sm);
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 10) {
                        adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
                        list_frame.setAdapter(adapterg9pro);
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                    else if (checkMode() == 11) {
                        adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
                        list_frame.setAdapter(adapterg9prom);
                        tv_save.setVisibility(View.GONE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);
                    }
                }
                // Queues message 4 from a worker thread after the list for modes 0-3 has been set.
                if(mode<4){
                    new Thread(new Thread(){
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(4);
                        }
                    }).start();
                }
            }
            else if (SYMBOL == 4) {
                // SYMBOL 4 only swaps the list adapter for the current mode. The save button keeps
                // whatever state an earlier callback left.
                if (checkMode() == 0) {
                    adapter = new Myadapter(mainActivity);
                    list_frame.setAdapter(adapter);
                }else if (checkMode() == 1) {
                    adapterX2 = new X2adapter(mainActivity, getDataX2());
                    list_frame.setAdapter(adapterX2);
                } else if (checkMode() == 2) {
                    adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                    list_frame.setAdapter(adaptermk2);

                }  else if (checkMode() == 3) {
                    adapterx2s = new X2sadapter(mainActivity, getDataX2s());
                    list_frame.setAdapter(adapterx2s);
                }else if (checkMode() == 4) {
                    adaptert9s = new T9sadapter(mainActivity, getDataT9S());
                    list_frame.setAdapter(adaptert9s);
                }
                else if (checkMode() == 5) {
                    adaptert900 = new T900adapter(mainActivity, getDataT900());
                    list_frame.setAdapter(adaptert900);
                }
                else if (checkMode() == 6) {
                    adapterg9 = new G9adapter(mainActivity, getDataG9());
                    list_frame.setAdapter(adapterg9);

                }
                else if (checkMode() == 7) {
                    adapterg9m = new G9Madapter(mainActivity, getDataG9M());
                    list_frame.setAdapter(adapterg9m);

                }
                else if (checkMode() == 8) {
                    adapterg8s= new G8Sadapter(mainActivity, getDataG8S());
                    list_frame.setAdapter(adapterg8s);

                }
                else if (checkMode() == 9) {
                    adapterg8sm= new G8SMadapter(mainActivity, getDataG8SM());
                    list_frame.setAdapter(adapterg8sm);

                }
                else if (checkMode() == 10) {
                    adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
                    list_frame.setAdapter(adapterg9pro);
                }
                else if (checkMode() == 11) {
                    adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
                    list_frame.setAdapter(adapterg9prom);
                }
            }
            else if (SYMBOL == 5) {

            }
            else if (SYMBOL == 10) {
                mHandler.sendEmptyMessage(4);
            }
            else if (SYMBOL == 11) {
                    // Both the returned key info and the id code must be non-null and non-empty.
                    // Otherwise nothing is requested.
                    if(ParameterManager.getInstance().getreturnkeyinfo()!=null&&!ParameterManager.getInstance().getreturnkeyinfo().equals("")&&ParameterManager.getInstance().getidCode()!=null&&!ParameterManager.getInstance().getidCode().equals("")){
                    // These are read once on the calling thread and captured by the worker. The
                    // serial number, by contrast, is read when the worker runs.
                    String result=ParameterManager.getInstance().getreturnkeyinfo();
                    String idcode=ParameterManager.getInstance().getidCode();
                    // getkey runs on a worker thread, so the callback returns without waiting for
                    // it.
                    new Thread(){
                        @Override
                        public void run() {
                            KeyService keyservice = new KeyService();
                            if (result!= null) {
                                // Without a serial number the worker ends without calling getkey.
                                if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSerialNumber())) {
                                    // Trimmed so surrounding whitespace is not passed to getkey.
                                    String key = ParameterManager.getInstance().getSerialNumber().trim();
                                    try {
                                        // Only the getkey call has an effect here; the emptiness
                                        // test on its result is not kept.
                                        StrUtil.isNotEmpty(keyservice.getkey(result,key,idcode));
                                    } catch (JSONException e) {
                                        // Failures are only printed. Nothing is retried or shown
                                        // to the user.
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }.start();
                }
            }
            else if(SYMBOL == 12) {
            }else if(SYMBOL == 13){
                // The inner Thread is used only as a Runnable. Its run() executes on the outer
                // thread that start() launches.
                new Thread(new Thread(){
                    @Override
                    public void run() {
                        // All five messages are queued from one thread, so the handler receives
                        // them in this order: T9S, G9, G9Pro, G8S, T900. Keep the order when editing.
                        mHandler.sendEmptyMessage(UPDATE_ADAPTER_T9S);
                        mHandler.sendEmptyMessage(UPDATE_ADAPTER_G9);
                        mHandler.sendEmptyMessage(UPDATE_ADAPTER_G9Pro);
                        mHandler.sendEmptyMessage(UPDATE_ADAPTER_G8S);
                        mHandler.sendEmptyMessage(UPDATE_ADAPTER_T900);

                    }
                }).start();

            }
            else if (SYMBOL == 100) {
                // The text comes from the broadcast extra "com.zyzx.broadcast.result_str" and is
                // shown as a short toast.
                String resultStr = bundle.getString("com.zyzx.broadcast.result_str");
                Toast.makeText(mainActivity, resultStr, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /** 使能采音量大小 **/
    public void setGetaudio(){
        if(Debug)Log.d("MIVSN","setGetaudio");
        // Delegates to the shared UsbHIDHandler instance for this activity.
        UsbHIDHandler.getInstance(mainActivity).setgetaudio();
    }
    public boolean CheckVersion(String version){
        String[] strarray=version.split("\\.");//参数为正则表达式，不是普通字符串
        // Weights the parts as a*100 + b*10 + c, so "1.0.2" gives 102 and passes (>101), while
        // "1.0.1" gives 101 and fails. Parts of 10 or more overlap: "1.0.10" and "1.1.0" both give
        // 110. Fewer than three parts throws ArrayIndexOutOfBoundsException, and a non-numeric
        // part throws NumberFormatException.
        int i= Integer.parseInt(strarray[0])*100 +Integer.parseInt(strarray[1])*10 +Integer.parseInt(strarray[2]);
        if(i>101)return true;
        else return false;
    }
    public boolean CheckVersionlive(String version){
        String[] strarray=version.split("\\.");//参数为正则表达式，不是普通字符串
        // Same scoring with a threshold one higher: "1.0.3" gives 103 and passes, while "1.0.2"
        // gives 102 and fails.
        int i= Integer.parseInt(strarray[0])*100 +Integer.parseInt(strarray[1])*10 +Integer.parseInt(strarray[2]);
        if(i>102)return true;
        else return false;

    }
    public void sendKey(String key, String SN) {
        // Layout sent to the device: bytes 0-39 are the decoded key and bytes 40-43 are the serial
        // number.
        byte[] _key = new byte[44];
        // Holds exactly 40 groups of 3 digits. A key longer than 120 chars throws
        // ArrayIndexOutOfBoundsException. Unfilled slots stay 0, so a group made only of them
        // computes (0-'0')*111 = -5328, which the byte cast turns into 48.
        byte[] _keybyte = new byte[120];
        char[] keychar = key.toCharArray();
        char[] SNchar = SN.toCharArray();
        // Each char is narrowed to its low byte, so only ASCII digits decode correctly in the loop
        // below.
        for (int i = 0; i < keychar.length; i++) {
            _keybyte[i] = (byte) keychar[i];
        }
        // every three decimal digits of the key form one byte
        for (int m = 0; m < 40; m++) {
            // The cast keeps only the low 8 bits, so a group above 255 wraps: "072" gives 72,
            // "255" gives 0xFF (-1), and "300" gives 300 - 256 = 44.
            _key[m] = (byte) ((_keybyte[3 * m + 0] - '0') * 100 + (_keybyte[3 * m + 1] - '0') * 10 + (_keybyte[3 * m + 2] - '0'));
        }
        // SN fills bytes 40-43 only. More than 4 chars throws ArrayIndexOutOfBoundsException, and
        // fewer leaves the remaining bytes at 0.
        for (int i = 0; i < SNchar.length; i++) {
            _key[i + 40] = (byte) SNchar[i];
        }
        UsbHIDHandler.getInstance(mainActivity).sendSetInfo(_key);
    }

    public void showInfo(final String Name) {
        final AlertDialog dialog = new AlertDialog.Builder(mainActivity).create();
        dialog.setView((LayoutInflater.from(mainActivity))
                .inflate(R.layout.alert_loginout, null));
        dialog.show();
        // Runs after show() because AlertDialog installs its own content while it is first shown,
        // which would replace a layout set earlier. findViewById below searches this layout.
        dialog.getWindow().setContentView(R.layout.alert_loginout);
        TextView txtInfo = (TextView) dialog.findViewById(R.id.txttips);
        txtInfo.setText("确定要删除吗？");
        Button btnOK = (Button) dialog.findViewById(R.id.btnok);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE);
                String jsons = sp.getString("main", "[]");
                JSONArray resultJsonArray = new JSONArray();
                try {
                    JSONArray jsonArray = new JSONArray(jsons);
                    // Drops every entry whose "name" equals Name, duplicates included. A name that
                    // is not a String never equals Name, so that entry is kept.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        if (!jsonObject.get("name").equals(Name)) {
                            resultJsonArray.put(jsonObject);

                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("main", resultJsonArray.toString());
                // commit() writes synchronously, so the stored list is already updated when the
                // list view is reset on the next line.
                editor.commit();
                // Re-attaches the mode-0 adapter field so the list rebuilds its rows. It is null
                // if no mode-0 adapter was created yet.
                list_frame.setAdapter(adapter);
                dialog.dismiss();

            }
        });
        Button btnCancel = (Button) dialog.findViewById(R.id.btncancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    public static String getjson(String fileName, Context context) {
        // 将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            // 获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            // 通过管理器打开文件并读取
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are joined without separators, so the result has no line breaks. A missing
            // asset or read error is printed and returns whatever was read so far, possibly "".
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Seeds HARDWARE_PARAMETERS/"main" from the main.json asset when no stored preset has a
     * default name.
     */
    public void createParams() {
        SharedPreferences param_preference = mainActivity.getSharedPreferences(
                "HARDWARE_PARAMETERS", Activity.MODE_PRIVATE);
        String params_str = param_preference.getString("main", "[]");

        String[] arrStrs = {"原声", "唱歌", "喊麦", "唱歌01", "唱歌02",
                "唱歌03", "唱歌04", "唱歌05", "唱歌06",
                "唱歌07", "唱歌08", "唱歌09", "唱歌10",
                "唱歌11", "唱歌12", "慢歌01", "慢歌02",
                "慢歌03", "慢歌04", "慢歌05", "快歌01",
                "快歌02", "快歌03", "快歌04", "快歌05",
                "清亮01", "清亮02", "清亮03", "清亮04",
                "清亮05", "喊麦01", "喊麦02", "喊麦03",
                "喊麦04", "喊麦05", "低音01", "低音02",
                "低音03", "低音04", "低音05", "聊天01",
                "聊天02", "聊天03", "聊天04", "聊天05",
                "电话音01", "电话音02", "电话音03", "电话音04",
                "电话音05", "变声01", "变声02", "变声03",
                "变声04", "变声05", "变声06", "变声07",
                "变声08", "变声09", "变声10", "变声11",
                "变声12"};
        boolean e = false;
        try {
            JSONArray demoJSonArray = new JSONArray(params_str);
            // Skip when any stored preset already carries a default name
            for (int i = 0; i < demoJSonArray.length(); i++) {
                JSONObject paramObject = (JSONObject) demoJSonArray.get(i);
                String name = paramObject.getString("name");
                for (int j = 0; j < arrStrs.length; j++) {
                    if (name.equals(arrStrs[j].toString())) {
                        e = true;
                        break;
                    }
                }
                if (e) {
                    break;
                }
            }
            // Seeding runs only when no stored name matches this table. An empty or missing "main"
            // parses as "[]" and is always seeded. A single matching name blocks seeding even if
            // other defaults are absent.
            if (e) {
                return;
            }
            String strJson = getjson("main.json", mainActivity);
            JSONObject jsonObject = new JSONObject(strJson);
            JSONArray jsonArray = jsonObject.getJSONArray("main");
            // The bundled list is walked from last to first and appended, so stored order is the
            // reverse of main.json. With three bundled presets A, B, C, the stored array ends with
            // C, B, A.
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject paramObject = (JSONObject) jsonArray.get(i);
                JSONObject parameterJSONObject = new JSONObject();
                parameterJSONObject.put("master_volume", paramObject.getString("master_volume"));
                parameterJSONObject.put("music_volume", paramObject.getString("music_volume"));
                parameterJSONObject.put("name", paramObject.getString("name"));
                // getInt and getString throw JSONException when a key is missing or not
                // convertible. One bad bundled entry ends the whole seeding through the catch
                // below.
                parameterJSONObject.put("monitorvol", paramObject.getInt("monitorvol"));
                parameterJSONObject.put("musicvol", paramObject.getInt("musicvol"));
                parameterJSONObject.put("effectvol", paramObject.getInt("effectvol"));
                parameterJSONObject.put("livevol", paramObject.getInt("livevol"));
                // The bundled key "effectState" is stored as "effectstate". Readers of this
                // preference must use the lower-case spelling.
                parameterJSONObject.put("effectstate", paramObject.getInt("effectState"));
                parameterJSONObject.put("accompany", paramObject.getInt("accompany"));
                parameterJSONObject.put("dondge_en", paramObject.getInt("dondge_en"));
                parameterJSONObject.put("recvol", paramObject.getInt("recvol"));
                parameterJSONObject.put("effectwet", paramObject.getInt("effectwet"));
                parameterJSONObject.put("effecttype", paramObject.getInt("effecttype"));
                parameterJSONObject.put("effectdelay", paramObject.getInt("effectdelay"));
                parameterJSONObject.put("effectswitch", paramObject.getInt("effectswitch"));
                parameterJSONObject.put("effecttone", paramObject.getInt("effecttone"));
                parameterJSONObject.put("tonecent", paramObject.getInt("tonecent"));
                parameterJSONObject.put("effectpitch", paramObject.getInt("effectpitch"));
                parameterJSONObject.put("auto_poweroff", paramObject.getInt("auto_poweroff"));
                parameterJSONObject.put("auto_poweroff_time", paramObject.getInt("auto_poweroff_time"));
                parameterJSONObject.put("eqswitch", paramObject.getInt("eqswitch"));
                parameterJSONObject.put("eqgain1", paramObject.getInt("eqgain1"));
                parameterJSONObject.put("eqgain2", paramObject.getInt("eqgain2"));
                parameterJSONObject.put("eqgain3", paramObject.getInt("eqgain3"));
                parameterJSONObject.put("eqgain4", paramObject.getInt("eqgain4"));
                parameterJSONObject.put("eqgain5", paramObject.getInt("eqgain5"));
                parameterJSONObject.put("eqgain6", paramObject.getInt("eqgain6"));
                parameterJSONObject.put("eqgain7", paramObject.getInt("eqgain7"));
                parameterJSONObject.put("dodgeThreshold", paramObject.getInt("dodgeThreshold"));
                parameterJSONObject.put("dodgeSpeed", paramObject.getInt("dodgeSpeed"));
                parameterJSONObject.put("dodgeLevel", paramObject.getInt("dodgeLevel"));
                parameterJSONObject.put("hpfCutoff", paramObject.getInt("hpfCutoff"));
                parameterJSONObject.put("lpfCutoff", paramObject.getInt("lpfCutoff"));
                demoJSonArray.put(parameterJSONObject);
                // Preferences are rewritten after every appended preset, so if a later getInt or
                // getString throws, the presets appended before it stay stored. The next call then
                // finds a default name and skips seeding, leaving that partial list in place.
                SharedPreferences.Editor editor = param_preference.edit();
                editor.putString("main", demoJSonArray.toString());
                editor.commit();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same seeding as createParams, for HARDWARE_PARAMETERS_MK2 from MK2mode.json, with keys
     * renamed on the way in.
     */
    public void createParamsMK2() {
        SharedPreferences param_preference = mainActivity.getSharedPreferences(
                "HARDWARE_PARAMETERS_MK2", Activity.MODE_PRIVATE);
        String params_str = param_preference.getString("main", "[]");

        String[] arrStrs = {"唱歌1", "唱歌2", "唱歌3", "唱歌4", "唱歌5", "唱歌6", "唱歌7", "唱歌8", "唱歌9", "喊麦1", "喊麦2", "喊麦3", "喊麦4", "喊麦5", "喊麦6", "喊麦7", "喊麦8", "喊麦9", "电话1", "电话2", "电话3", "电话4", "电话5", "电话6", "电话7", "电话8", "电话9", "电音A", "电音A#", "电音B", "电音C", "电音C#", "电音D", "电音D#", "电音E", "电音E#", "电音F", "电音F#", "电音G", "电音G#", "电音G#", "男变女1", "男变女2", "男变女3", "男变女4", "女变男1", "女变男2", "女变男3", "女变男4", "娃娃音1", "娃娃音2", "快歌1", "快歌2", "快歌3", "快歌4", "快歌5", "快歌6", "快歌7", "快歌8", "快歌9", "聊天1", "聊天2", "聊天3", "聊天4", "聊天5", "聊天6", "聊天7", "聊天8", "聊天9", "慢歌1", "慢歌2", "慢歌3", "慢歌4", "慢歌5", "慢歌6"};
        boolean e = false;
        try {
            JSONArray demoJSonArray = new JSONArray(params_str);
            // Skip when any stored preset already carries a default name
            for (int i = 0; i < demoJSonArray.length(); i++) {
                JSONObject paramObject = (JSONObject) demoJSonArray.get(i);
                String name = paramObject.getString("name");
                for (int j = 0; j < arrStrs.length; j++) {
                    if (name.equals(arrStrs[j].toString())) {
                        e = true;
                        break;
                    }
                }
                if (e) {
                    break;
                }
            }
            if (e) {
                return;
            }
            String strJson = getjson("MK2mode.json", mainActivity);
            JSONObject jsonObject = new JSONObject(strJson);
            JSONArray jsonArray = jsonObject.getJSONArray("main");
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject paramObject = (JSONObject) jsonArray.get(i);
                JSONObject parameterJSONObject = new JSONObject();
                parameterJSONObject.put("name", paramObject.getString("name"));
                // Stored keys carry a "mk2" suffix, so MK2 presets never share key names with the
                // presets in HARDWARE_PARAMETERS, even though the asset keys are the same.
                parameterJSONObject.put("recvolmk2", paramObject.getInt("recvol"));
                parameterJSONObject.put("effectwetmk2", paramObject.getInt("effectwet"));
                parameterJSONObject.put("effecttypemk2", paramObject.getInt("effecttype"));
                parameterJSONObject.put("effectdelaymk2", paramObject.getInt("effectdelay"));
                parameterJSONObject.put("hpfCutoffmk2", paramObject.getInt("hpfCutoff"));
                parameterJSONObject.put("lpfCutoffmk2", paramObject.getInt("lpfCutoff"));
                parameterJSONObject.put("effectswitchmk2", paramObject.getInt("effectswitch"));
                // The asset's "effectpitch" value is stored under "crackmk2", not under a
                // pitch-named key.
                parameterJSONObject.put("crackmk2", paramObject.getInt("effectpitch"));
                parameterJSONObject.put("effecttonemk2", paramObject.getInt("effecttone"));
                parameterJSONObject.put("tonecentmk2", paramObject.getInt("tonecent"));
                parameterJSONObject.put("eqswitchmk2", paramObject.getInt("eqswitch"));
                parameterJSONObject.put("eqgain1mk2", paramObject.getInt("eqgain1"));
                parameterJSONObject.put("eqgain2mk2", paramObject.getInt("eqgain2"));
                parameterJSONObject.put("eqgain3mk2", paramObject.getInt("eqgain3"));
                parameterJSONObject.put("eqgain4mk2", paramObject.getInt("eqgain4"));
                parameterJSONObject.put("eqgain5mk2", paramObject.getInt("eqgain5"));
                parameterJSONObject.put("eqgain6mk2", paramObject.getInt("eqgain6"));
                parameterJSONObject.put("eqgain7mk2", paramObject.getInt("eqgain7"));
                demoJSonArray.put(parameterJSONObject);
                // As in createParams, each append is committed at once, so an exception partway
                // leaves a partial MK2 list that blocks later seeding.
                SharedPreferences.Editor editor = param_preference.edit();
                editor.putString("main", demoJSonArray.toString());
                editor.commit();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same seeding as createParams, for HARDWARE_PARAMETERS_X2 from x2mode.json, keeping only
     * name, volume, delay and filter cutoffs.
     */
    public void createParamsX2() {
        SharedPreferences param_preference = mainActivity.getSharedPreferences(
                "HARDWARE_PARAMETERS_X2", Activity.MODE_PRIVATE);
        String params_str = param_preference.getString("main", "[]");

        String[] arrStrs = {"唱歌1", "唱歌2", "唱歌3", "唱歌4", "唱歌5", "喊麦1", "喊麦2", "喊麦3", "喊麦4", "喊麦5", "电话音效1", "电话音效2", "电话音效3", "电话音效4", "电话音效5", "电台主持1", "电台主持2", "电台主持3", "电台主持4", "电台主持5", "降调变声1", "降调变声2", "降调变声3", "降调变声4", "降调变声5", "升调变声1", "升调变声2", "升调变声3", "升调变声4", "升调变声5"};
        boolean e = false;
        try {
            JSONArray demoJSonArray = new JSONArray(params_str);
            // Skip when any stored preset already carries a default name
            for (int i = 0; i < demoJSonArray.length(); i++) {
                JSONObject paramObject = (JSONObject) demoJSonArray.get(i);
                String name = paramObject.getString("name");
                for (int j = 0; j < arrStrs.length; j++) {
                    if (name.equals(arrStrs[j].toString())) {
                        e = true;
                        break;
                    }
                }
                if (e) {
                    break;
                }
            }
            if (e) {
                return;
            }
            String strJson = getjson("x2mode.json", mainActivity);
            JSONObject jsonObject = new JSONObject(strJson);
            JSONArray jsonArray = jsonObject.getJSONArray("main");
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject paramObject = (JSONObject) jsonArray.get(i);
                JSONObject parameterJSONObject = new JSONObject();
                parameterJSONObject.put("name", paramObject.getString("name"));
                // The X2 asset uses camelCase keys ("recVol", "effectDelay"), unlike main.json and
                // MK2mode.json. Stored keys get an "x2" suffix.
                parameterJSONObject.put("recVolx2", paramObject.getInt("recVol"));
                parameterJSONObject.put("effectDelayx2", paramObject.getInt("effectDelay"));
                parameterJSONObject.put("hpfCutoffx2", paramObject.getInt("hpfCutoff"));
                parameterJSONObject.put("lpfCutoffx2", paramObject.getInt("lpfCutoff"));
                demoJSonArray.put(parameterJSONObject);
                // Each append is committed at once, so an exception partway leaves a partial X2
                // list that blocks later seeding.
                SharedPreferences.Editor editor = param_preference.edit();
                editor.putString("main", demoJSonArray.toString());
                editor.commit();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Builds the picker from a custom group of stored non-default names plus fixed default groups.
     * Apply forwards the last clicked name with state.
     */
    private void show_PresetName_dialog(final int state, final Activity activity) {
        final AlertDialog show_param_dialog = new AlertDialog.Builder(activity).create();
        show_param_dialog.setView(LayoutInflater.from(activity).inflate(R.layout.show_param_dialog_txcs, null));
        show_param_dialog.show();
        // The content view is set after show(), and the views are looked up only afterwards, so
        // the buttons and list come from the layout actually displayed.
        show_param_dialog.getWindow().setContentView(R.layout.show_param_dialog_txcs);
        Button btn_apply = (Button) show_param_dialog.findViewById(R.id.btn_apply);
        Button btn_exist = (Button) show_param_dialog.findViewById(R.id.btn_exist);
        listview_xg = (ListView) show_param_dialog.findViewById(R.id.listview_xg);
        // The custom group is always read from HARDWARE_PARAMETERS, whatever state is. state is
        // only passed on to setPreName.
        SharedPreferences params_param_preference = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS", Activity.MODE_PRIVATE);
        String params_str = params_param_preference.getString("main", "[]");
        group = new ArrayList<String>();
        childarr = new ArrayList<List<String>>();

        String[] str_zdy = null;
        try {
            JSONArray demoJSonArray = new JSONArray(params_str);

            // str_zdy stays null when the stored array is empty, so addInfo receives null for the
            // custom group. It is sized by the stored names that are not built-in ones.
            if (demoJSonArray.length() > 0) {
                str_zdy = new String[customCount(demoJSonArray)];
            }

            for (int i = demoJSonArray.length() - 1, k = 0; i >= 0; i--) {
                JSONObject paramObject = (JSONObject) demoJSonArray.get(i);

                if (!isBuiltInPresetName(paramObject.getString("name"))) {
                    // The last stored custom entry goes to slot 0; entries with default names are
                    // skipped.
                    str_zdy[k++] = paramObject.getString("name");
                    if (Debug) {
                        Log.d("MIVSN", "i=" + (demoJSonArray.length() - 1 - i) + " ------ value=" + paramObject.getString("name"));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The custom group is added first, so it comes before the fixed groups in group and
        // childarr.
        addInfo("自定义", str_zdy);
        addInfo("唱歌", new String[]{"唱歌", "唱歌01", "唱歌02", "唱歌03", "唱歌04", "唱歌05", "唱歌06", "唱歌07", "唱歌08", "唱歌09", "唱歌10", "唱歌11", "唱歌12"});
        addInfo("喊麦", new String[]{"喊麦", "喊麦01", "喊麦02", "喊麦03", "喊麦04", "喊麦05"});
        // "原声" is listed under the chat group, not as its own group.
        addInfo("聊天", new String[]{"原声", "聊天01", "聊天02", "聊天03", "聊天04", "聊天05"});
        addInfo("慢歌", new String[]{"慢歌01", "慢歌02", "慢歌03", "慢歌04", "慢歌05"});
        addInfo("快歌", new String[]{"快歌01", "快歌02", "快歌03", "快歌04", "快歌05"});
        addInfo("清亮", new String[]{"清亮01", "清亮02", "清亮03", "清亮04", "清亮05"});
        addInfo("低音", new String[]{"低音01", "低音02", "低音03", "低音04", "低音05"});
        addInfo("电话音", new String[]{"电话音01", "电话音02", "电话音03", "电话音04", "电话音05"});
        addInfo("变声", new String[]{"变声01", "变声02", "变声03", "变声04", "变声05", "变声06", "变声07", "变声08", "变声09", "变声10", "变声11", "变声12"});
        final CommonEffectAdapter adapter = new CommonEffectAdapter(activity, group, childarr);
        listview_xg.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonEffectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {
                // Only the most recent click is kept. pickedPresetName holds a value from an
                // earlier dialog until a new item is clicked.
                pickedPresetName = content;
            }
        });
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pickedPresetName is passed as is. It is null when no item has been clicked since
                // the fragment was created.
                FragmentHome.this.setPreName(pickedPresetName, state);
                show_param_dialog.dismiss();
            }
        });
        btn_exist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_param_dialog.dismiss();
            }
        });

    }
    public void setPreName(final String name, final int state) {

        final AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).create();
        alertDialog.setView(LayoutInflater.from(mainActivity).inflate(R.layout.alert_loginout, null));
        alertDialog.show();
        // setContentView must follow show(), since AlertDialog installs its own layout when shown.
        // findViewById only finds these buttons after this line.
        alertDialog.getWindow().setContentView(R.layout.alert_loginout);
        TextView txttips = (TextView) alertDialog.findViewById(R.id.txttips);
        txttips.setText("是否确定要替换选中效果？");
        Button btnok = (Button) alertDialog.findViewById(R.id.btnok);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences preferences = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE);
                String mStroage = preferences.getString("main", "[]");


                try {
                    JSONArray jsonArray = new JSONArray(mStroage);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        if (obj.get("name").equals(name)) {

                            int size;
                            // Builds one 64-byte HID report: byte 0 is 0x21, byte 1 the target
                            // slot, bytes 4 to 33 the preset values, and the GBK name from byte
                            // 34. Each (byte) cast keeps only the low 8 bits, so a stored value of
                            // 300 is sent as 44.
                            byte[] mSendBuf = new byte[64];
                            mSendBuf[0] = 0x21;
                            mSendBuf[1] = (byte) state;
                            // Key count of the stored object minus 3, so an object with 33 keys
                            // sends 30. Adding or removing a key in the saved preset changes this
                            // byte.
                            mSendBuf[2] = (byte) (obj.length() - 3);
                            // GBK length, not character count. A two-character Chinese name is 4
                            // bytes here.
                            mSendBuf[3] = (byte) Math.min(name.getBytes("gbk").length, mSendBuf.length - 34);
                            mSendBuf[4] = (byte) obj.getInt("monitorvol");
                            mSendBuf[5] = (byte) obj.getInt("musicvol");
                            mSendBuf[6] = (byte) obj.getInt("effectvol");
                            // When mfiFirmware is null or CheckVersionlive rejects it, a live
                            // volume above 0x10 is clamped to 0x10. Smaller values pass unchanged
                            // either way.
                            if(obj.getInt("livevol")>0x10&&(mfiFirmware==null||!CheckVersionlive(mfiFirmware))){
                                mSendBuf[7] = (byte) 0x10;
                            } else {
                                mSendBuf[7] = (byte) obj.getInt("livevol");
                            }
                            mSendBuf[8] = (byte) obj.getInt("effectstate");
                            mSendBuf[9] = (byte) obj.getInt("accompany");
                            mSendBuf[10] = (byte) obj.getInt("dondge_en");
                            mSendBuf[11] = (byte) obj.getInt("recvol");
                            mSendBuf[12] = (byte) obj.getInt("effectwet");
                            mSendBuf[13] = (byte) obj.getInt("effecttype");
                            mSendBuf[14] = (byte) obj.getInt("effectdelay");
                            mSendBuf[15] = (byte) obj.getInt("effectswitch");
                            mSendBuf[16] = (byte) obj.getInt("effecttone");
                            mSendBuf[17] = (byte) obj.getInt("tonecent");
                            mSendBuf[18] = (byte) obj.getInt("effectpitch");
                            mSendBuf[19] = (byte) obj.getInt("auto_poweroff");
                            mSendBuf[20] = (byte) obj.getInt("auto_poweroff_time");
                            mSendBuf[21] = (byte) obj.getInt("eqswitch");
                            mSendBuf[22] = (byte) obj.getInt("eqgain1");
                            mSendBuf[23] = (byte) obj.getInt("eqgain2");
                            mSendBuf[24] = (byte) obj.getInt("eqgain3");
                            mSendBuf[25] = (byte) obj.getInt("eqgain4");
                            mSendBuf[26] = (byte) obj.getInt("eqgain5");
                            mSendBuf[27] = (byte) obj.getInt("eqgain6");
                            mSendBuf[28] = (byte) obj.getInt("eqgain7");

                            mSendBuf[29] = (byte) obj.getInt("dodgeThreshold");	//闪避阈值
                            mSendBuf[30] = (byte) obj.getInt("dodgeSpeed");		//闪避速度
                            mSendBuf[31] = (byte) obj.getInt("dodgeLevel");		//闪避电平

                            mSendBuf[32] = (byte) obj.getInt("hpfCutoff");	//高通
                            mSendBuf[33] = (byte) obj.getInt("lpfCutoff");	//低通

                            // The name starts at byte 34, so at most 30 GBK bytes (64 - 34) of it
                            // fit. A longer name is cut to that length.
                            byte[] data = name.getBytes("gbk");
                            for (size = 0; size < Math.min(name.getBytes("gbk").length, mSendBuf.length - 34); size++)
                            {
                                mSendBuf[size + 34] = data[size];
                            }
                            // size is the report length actually used. For a 4-byte name it is 34
                            // + 4 = 38.
                            size = size + 34;



                            // The loop does not stop at the first match. Every stored entry with
                            // this name sends a report and updates the slot again.
                            UsbHIDHandler.getInstance(mainActivity).setPresetName(mSendBuf, size);

                            // state 0, 1 and 2 select preset name 1, 2 or 3. Any other state still
                            // sends the report but stores no name locally.
                            if (state == 0) {
                                ParameterManager.getInstance().setPresetName1(name);
                            } else if (state == 1) {
                                ParameterManager.getInstance().setPresetName2(name);
                            } else if (state == 2) {
                                ParameterManager.getInstance().setPresetName3(name);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Each checkMode() call redoes its visibility changes, and for MK2 its adapter and
                // preference writes. Only modes 0 to 3 rebuild the list here.
                if (checkMode() == 0) {
                    adapter = new Myadapter(mainActivity);
                    list_frame.setAdapter(adapter);

                } else if (checkMode() == 1) {

                    adapterX2 = new X2adapter(mainActivity, getDataX2());
                    list_frame.setAdapter(adapterX2);

                } else if (checkMode() == 2) {

                    adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                    list_frame.setAdapter(adaptermk2);
                } else if (checkMode() == 3) {

                    adapterx2s = new X2sadapter(mainActivity, getDataX2s());
                    list_frame.setAdapter(adapterx2s);
                }

                alertDialog.dismiss();

            }
        });
        Button btncancel = (Button) alertDialog.findViewById(R.id.btncancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                alertDialog.dismiss();

            }
        });
    }

    /*
   看是否在字符串里
   */
    /** How many stored presets have a name that is not a built-in one. */
    private int customCount(JSONArray stored) throws JSONException {
        int custom = 0;
        for (int i = 0; i < stored.length(); i++) {
            if (!isBuiltInPresetName(stored.getJSONObject(i).getString("name"))) custom++;
        }
        return custom;
    }

    private boolean isBuiltInPresetName(String value)
    {

        // map is filled from arrStrs once, on first use. Later changes to arrStrs are not seen
        // unless map is cleared.
        if (map.size() == 0) {
            for (int i = 0; i < arrStrs.length; i++) {
                map.put(i, arrStrs[i]);
            }
        }

        // containsValue scans every entry, so each lookup is linear in arrStrs.length. The match
        // is exact and case-sensitive.
        if (map.containsValue(value)) {
            return true;
        }
        return false;
    }

    /**
     * 自定义显示得add列表
     */
    private void show_alert_list(final Activity context) {

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        String[] customNames = null;
        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.show_param_list, null));
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.show_param_list);

        Button btn_exist = (Button) alertDialog.findViewById(R.id.btn_exist);
        presetListView = (ListView) alertDialog.findViewById(R.id.listView1);


        // mStroage is read once, when the dialog opens. The click handlers below search this
        // snapshot, so presets saved while the dialog is open do not show.
        SharedPreferences preferences = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE);
        final String mStroage = preferences.getString("main", "[]");
        group = new ArrayList<>();
        childarr = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(mStroage);
            if (jsonArray.length() > 0) {
                // Sized by the stored names that are not built-in ones, wherever they stand and
                // whichever built-in ones are left.
                customNames = new String[customCount(jsonArray)];//自定义的个数
            }
            // Walks from the end so the newest entries come first.
            for (int i = jsonArray.length() - 1, k = 0; i >= 0; i--) {
                JSONObject obj = (JSONObject) jsonArray.get(i);

                if (!isBuiltInPresetName(obj.getString("name"))) {
                    customNames[k++] = obj.getString("name");
                    if (Debug)
                        Log.d("MIVSN", "i=" + (jsonArray.length() - 1 - i) + " ------ value=" + obj.getString("name"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String[] strsChang = {"唱歌", "唱歌01", "唱歌02", "唱歌03", "唱歌04", "唱歌05", "唱歌06", "唱歌07", "唱歌08", "唱歌09", "唱歌10", "唱歌11", "唱歌12"};

        String[] strsHu = {"喊麦", "喊麦01", "喊麦02", "喊麦03", "喊麦04", "喊麦05"};

        String[] strsLiao = {"原声", "聊天01", "聊天02", "聊天03", "聊天04", "聊天05"};

        String[] strsMan = {"慢歌01", "慢歌02", "慢歌03", "慢歌04", "慢歌05"};

        String[] strsKuai = {"快歌01", "快歌02", "快歌03", "快歌04", "快歌05"};

        String[] strsQinLiang = {"清亮01", "清亮02", "清亮03", "清亮04", "清亮05"};

        String[] strsDiYin = {"低音01", "低音02", "低音03", "低音04", "低音05"};

        String[] strsDianHuaYin = {"电话音01", "电话音02", "电话音03", "电话音04", "电话音05"};

        String[] strsBian = {"变声01", "变声02", "变声03", "变声04", "变声05", "变声06", "变声07", "变声08", "变声09", "变声10", "变声11", "变声12"};

        addInfo("自定义", customNames);

        addInfo("唱歌", strsChang);

        addInfo("喊麦", strsHu);

        addInfo("聊天", strsLiao);

        addInfo("慢歌", strsMan);

        addInfo("快歌", strsKuai);

        addInfo("清亮", strsQinLiang);

        addInfo("低音", strsDiYin);

        addInfo("电话音", strsDianHuaYin);

        addInfo("变声", strsBian);

        // group and childarr are parallel lists, so the order of the addInfo calls above is the
        // display order. "自定义" is always the first group.
        final CommonEffectAdapter commonEffectAdapter = new CommonEffectAdapter(context, group, childarr);
        presetListView.setAdapter(commonEffectAdapter);
        commonEffectAdapter.setOnItemClickListener(new CommonEffectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                try {
                    JSONArray jsonArray = new JSONArray(mStroage);
                    // Every entry whose name matches posts its own message. Duplicate names
                    // therefore apply more than once, in reverse stored order.
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        if (s.equals(obj.getString("name"))) {
                            // what = 2 carries the whole stored JSONObject to mHandler. The dialog
                            // stays open after a short click.
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = obj;
                            mHandler.sendMessage(msg);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
        commonEffectAdapter.setOnLongItemClickListener(new CommonEffectAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(String s) {
                /****
                 * 需要点击弹出显示框
                 * */
                showInfo(s);
                alertDialog.dismiss();
            }
        });
        btn_exist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Adds one group and its children at matching indexes of group and childarr. The two lists
     * must never be changed separately.
     */
    public void addInfo(String name, String[] arrs) {
        group.add(name);
        List<String> childValues = new ArrayList<String>();

        for (int j = 0; arrs != null && j < arrs.length; j++) {
            childValues.add(arrs[j]);
        }
        childarr.add(childValues);
    }

    //is联网状态，或者是是否插上，是否连接
    public int checkMode() {
        //modeType
        //return -1,0,1,2,3,4,5,6,7,8,9,10,11.
        //-1（未插设备） / 0 mk1  /  1 x2 1.0.0 /  2 mk2  /  3 x2 非1.0.0  /
        // 4 T9S  /  5 T900  /  6 G9  /  7 G9M  /  8 G8S
        //   9 G8SM    /   10 G9PRO    /   11 G9PROM
        if (deviceTitle == null || deviceTitle.equals("")) {
            Imghome.setVisibility(View.VISIBLE);
            list_frame.setVisibility(View.GONE);
            return -1; //未插设备
        } else if (UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()) {
            //MK1
            if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("MK1")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                createParams();
                tv_save.setVisibility(View.VISIBLE);
                list_frame.setAdapter(adapter);
                return 0;
            }
            //X2 1.0.0
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("X2") && ParameterManager.getInstance().getFirmware().trim().equals("1.0.0")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                tv_save.setVisibility(View.GONE);
                return 1;
            }
            //x2   非1.0.0版
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("X2") && !ParameterManager.getInstance().getFirmware().trim().equals("1.0.0")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                tv_save.setVisibility(View.VISIBLE);
                createParamsX2();
                return 3;
            }
            //MK2
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("MK2")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                list_frame.setAdapter(adaptermk2);
                createParamsMK2();
                tv_save.setVisibility(View.VISIBLE);

                // MK2 is the only series that stores recordok 1; every other series stores 0.
                // commit() writes synchronously before the mode is returned.
                SharedPreferences preferencesrecord = mainActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesrecord.edit();
                editor.putInt("recordok", 1);
                editor.putString("recordmodel", ParameterManager.getInstance().getSerialNumber().trim());
                editor.commit();

                return 2;
            }
            //T9S
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("T9S")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                adaptert9s = new T9sadapter(mainActivity, getDataT9S());
                list_frame.setAdapter(adaptert9s);
                tv_save.setVisibility(View.VISIBLE);

                SharedPreferences preferencesrecord = mainActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesrecord.edit();
                editor.putInt("recordok", 0);
                editor.putString("recordmodel", ParameterManager.getInstance().getSerialNumber().trim());
                editor.commit();

                return 4;
            }
            //T900
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("T900")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                adaptert900 = new T900adapter(mainActivity, getDataT900());
                list_frame.setAdapter(adaptert900);
                tv_save.setVisibility(View.VISIBLE);

                SharedPreferences preferencesrecord = mainActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesrecord.edit();
                editor.putInt("recordok", 0);
                editor.putString("recordmodel", ParameterManager.getInstance().getSerialNumber().trim());
                editor.commit();

                return 5;
            }
            //G9
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("G9")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                adapterg9 = new G9adapter(mainActivity, getDataG9());
                list_frame.setAdapter(adapterg9);
                // G9 and the G8S/G9Pro families hide the save button. MK1, X2 (not 1.0.0), MK2,
                // T9S and T900 show it.
                tv_save.setVisibility(View.GONE);

                SharedPreferences preferencesrecord = mainActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesrecord.edit();
                editor.putInt("recordok", 0);
                editor.putString("recordmodel", ParameterManager.getInstance().getSerialNumber().trim());
                editor.commit();

                return 6;
            }
            //G9M
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("G9M")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                adapterg9m = new G9Madapter(mainActivity, getDataG9M());
                list_frame.setAdapter(adapterg9m);
                tv_save.setVisibility(View.GONE);

                SharedPreferences preferencesrecord = mainActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesrecord.edit();
                editor.putInt("recordok", 0);
                editor.putString("recordmodel", ParameterManager.getInstance().getSerialNumber().trim());
                editor.commit();

                return 7;
            }
            //G8S
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("G8S")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                adapterg8s = new G8Sadapter(mainActivity, getDataG8S());
                list_frame.setAdapter(adapterg8s);
                tv_save.setVisibility(View.GONE);

                SharedPreferences preferencesrecord = mainActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesrecord.edit();
                editor.putInt("recordok", 0);
                editor.putString("recordmodel", ParameterManager.getInstance().getSerialNumber().trim());
                editor.commit();

                return 8;
            }
            //G8SM
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("G8SM")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                adapterg8sm = new G8SMadapter(mainActivity, getDataG8SM());
                list_frame.setAdapter(adapterg8sm);
                tv_save.setVisibility(View.GONE);

                SharedPreferences preferencesrecord = mainActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesrecord.edit();
                editor.putInt("recordok", 0);
                editor.putString("recordmodel", ParameterManager.getInstance().getSerialNumber().trim());
                editor.commit();

                return 9;
            }
            //G9Pro
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("G9Pro")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                adapterg9pro = new G9Proadapter(mainActivity, getDataG9Pro());
                list_frame.setAdapter(adapterg9pro);
                tv_save.setVisibility(View.GONE);

                SharedPreferences preferencesrecord = mainActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesrecord.edit();
                editor.putInt("recordok", 0);
                editor.putString("recordmodel", ParameterManager.getInstance().getSerialNumber().trim());
                editor.commit();

                return 10;
            }
            //G9ProM
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("G9ProM")) {
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                adapterg9prom = new G9ProMadapter(mainActivity, getDataG9ProM());
                list_frame.setAdapter(adapterg9prom);
                tv_save.setVisibility(View.GONE);

                SharedPreferences preferencesrecord = mainActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesrecord.edit();
                editor.putInt("recordok", 0);
                editor.putString("recordmodel", ParameterManager.getInstance().getSerialNumber().trim());
                editor.commit();

                return 11;
            }
        } else {
            Imghome.setVisibility(View.VISIBLE);
            list_frame.setVisibility(View.GONE);
        }
        return -1;
    }

    /**
     * Maps the numeric reading in batteryVoltage to one of six dianci drawable resource ids, by way
     * of the lookup table and percentage below. The return value is a resource id, not the
     * percentage itself.
     */
    private int batteryIconResId(String batteryVoltage) {
        // Double.valueOf sits outside the try, so non-numeric text throws NumberFormatException
        // and null throws NullPointerException. Both reach the caller, because only JSONException
        // is caught below.
        double reading = Double.valueOf(batteryVoltage);
        try {
            JSONArray json = new JSONArray(
                    "[{\"id\":\"4.174\",\"value\":\"0\"},{\"id\":\"4.169\",\"value\":\"3.5\"},{\"id\":\"4.169\",\"value\":\"7\"},{\"id\":\"4" +
                            ".164\",\"value\":\"10.5\"},{\"id\":\"4.163\",\"value\":\"14\"},{\"id\":\"4.161\",\"value\":\"17.5\"},{\"id\":\"4" +
                            ".157\",\"value\":\"21\"},{\"id\":\"4.156\",\"value\":\"24.5\"},{\"id\":\"4.155\",\"value\":\"28\"},{\"id\":\"4" +
                            ".155\",\"value\":\"31.5\"},{\"id\":\"4.153\",\"value\":\"35\"},{\"id\":\"4.15\",\"value\":\"38.5\"},{\"id\":\"4" +
                            ".15\",\"value\":\"42\"},{\"id\":\"4.149\",\"value\":\"45.5\"},{\"id\":\"4.148\",\"value\":\"49\"},{\"id\":\"4" +
                            ".147\",\"value\":\"52.5\"},{\"id\":\"4.144\",\"value\":\"56\"},{\"id\":\"4.143\",\"value\":\"59.5\"},{\"id\":\"4" +
                            ".14\",\"value\":\"63\"},{\"id\":\"4.14\",\"value\":\"66.5\"},{\"id\":\"4.138\",\"value\":\"70\"},{\"id\":\"4" +
                            ".135\",\"value\":\"73.49\"},{\"id\":\"4.133\",\"value\":\"76.99\"},{\"id\":\"4.134\",\"value\":\"80.49\"},{\"id\":\"4" +
                            ".131\",\"value\":\"83.99\"},{\"id\":\"4.132\",\"value\":\"87.49\"},{\"id\":\"4.129\",\"value\":\"90.99\"},{\"id\":\"4" +
                            ".128\",\"value\":\"94.49\"},{\"id\":\"4.126\",\"value\":\"97.99\"},{\"id\":\"4.126\",\"value\":\"101.49\"},{\"id\":\"4" +
                            ".125\",\"value\":\"104.99\"},{\"id\":\"4.124\",\"value\":\"108.49\"},{\"id\":\"4.123\",\"value\":\"111.98\"},{\"id\":\"4" +
                            ".121\",\"value\":\"115.48\"},{\"id\":\"4.119\",\"value\":\"118.99\"},{\"id\":\"4.119\",\"value\":\"122.49\"},{\"id\":\"4" +
                            ".117\",\"value\":\"125.99\"},{\"id\":\"4.115\",\"value\":\"129.49\"},{\"id\":\"4.113\",\"value\":\"132.99\"},{\"id\":\"4" +
                            ".113\",\"value\":\"136.48\"},{\"id\":\"4.112\",\"value\":\"139.98\"},{\"id\":\"4.11\",\"value\":\"143.49\"},{\"id\":\"4" +
                            ".109\",\"value\":\"146.99\"},{\"id\":\"4.108\",\"value\":\"150.49\"},{\"id\":\"4.107\",\"value\":\"153.99\"},{\"id\":\"4" +
                            ".104\",\"value\":\"157.49\"},{\"id\":\"4.104\",\"value\":\"160.99\"},{\"id\":\"4.104\",\"value\":\"164.49\"},{\"id\":\"4" +
                            ".101\",\"value\":\"167.99\"},{\"id\":\"4.099\",\"value\":\"171.49\"},{\"id\":\"4.098\",\"value\":\"174.99\"},{\"id\":\"4" +
                            ".097\",\"value\":\"178.49\"},{\"id\":\"4.097\",\"value\":\"181.99\"},{\"id\":\"4.095\",\"value\":\"185.49\"},{\"id\":\"4" +
                            ".094\",\"value\":\"188.99\"},{\"id\":\"4.092\",\"value\":\"192.49\"},{\"id\":\"4.091\",\"value\":\"195.99\"},{\"id\":\"4" +
                            ".089\",\"value\":\"199.49\"},{\"id\":\"4.088\",\"value\":\"202.99\"},{\"id\":\"4.087\",\"value\":\"206.49\"},{\"id\":\"4" +
                            ".085\",\"value\":\"209.99\"},{\"id\":\"4.083\",\"value\":\"213.49\"},{\"id\":\"4.084\",\"value\":\"216.99\"},{\"id\":\"4" +
                            ".081\",\"value\":\"220.49\"},{\"id\":\"4.08\",\"value\":\"223.99\"},{\"id\":\"4.077\",\"value\":\"227.49\"},{\"id\":\"4" +
                            ".078\",\"value\":\"230.99\"},{\"id\":\"4.075\",\"value\":\"234.49\"},{\"id\":\"4.076\",\"value\":\"237.99\"},{\"id\":\"4" +
                            ".073\",\"value\":\"241.49\"},{\"id\":\"4.074\",\"value\":\"244.99\"},{\"id\":\"4.073\",\"value\":\"248.49\"},{\"id\":\"4" +
                            ".071\",\"value\":\"251.99\"},{\"id\":\"4.07\",\"value\":\"255.49\"},{\"id\":\"4.069\",\"value\":\"258.99\"},{\"id\":\"4" +
                            ".067\",\"value\":\"262.49\"},{\"id\":\"4.066\",\"value\":\"265.99\"},{\"id\":\"4.065\",\"value\":\"269.49\"},{\"id\":\"4" +
                            ".064\",\"value\":\"272.99\"},{\"id\":\"4.064\",\"value\":\"276.49\"},{\"id\":\"4.06\",\"value\":\"279.99\"},{\"id\":\"4" +
                            ".058\",\"value\":\"283.49\"},{\"id\":\"4.058\",\"value\":\"286.99\"},{\"id\":\"4.058\",\"value\":\"290.49\"},{\"id\":\"4" +
                            ".058\",\"value\":\"293.99\"},{\"id\":\"4.055\",\"value\":\"297.49\"},{\"id\":\"4.054\",\"value\":\"300.99\"},{\"id\":\"4" +
                            ".05\",\"value\":\"304.49\"},{\"id\":\"4.052\",\"value\":\"307.99\"},{\"id\":\"4.051\",\"value\":\"311.49\"},{\"id\":\"4" +
                            ".049\",\"value\":\"314.99\"},{\"id\":\"4.048\",\"value\":\"318.49\"},{\"id\":\"4.047\",\"value\":\"322\"},{\"id\":\"4" +
                            ".044\",\"value\":\"325.49\"},{\"id\":\"4.045\",\"value\":\"328.99\"},{\"id\":\"4.043\",\"value\":\"332.49\"},{\"id\":\"4" +
                            ".043\",\"value\":\"335.99\"},{\"id\":\"4.042\",\"value\":\"339.49\"},{\"id\":\"4.039\",\"value\":\"342.99\"},{\"id\":\"4" +
                            ".04\",\"value\":\"346.5\"},{\"id\":\"4.038\",\"value\":\"350\"},{\"id\":\"4.037\",\"value\":\"353.5\"},{\"id\":\"4" +
                            ".036\",\"value\":\"357\"},{\"id\":\"4.034\",\"value\":\"360.5\"},{\"id\":\"4.033\",\"value\":\"364\"},{\"id\":\"4" +
                            ".031\",\"value\":\"367.5\"},{\"id\":\"4.032\",\"value\":\"371\"},{\"id\":\"4.031\",\"value\":\"374.5\"},{\"id\":\"4" +
                            ".031\",\"value\":\"378\"},{\"id\":\"4.03\",\"value\":\"381.5\"},{\"id\":\"4.028\",\"value\":\"385\"},{\"id\":\"4" +
                            ".027\",\"value\":\"388.5\"},{\"id\":\"4.025\",\"value\":\"392\"},{\"id\":\"4.025\",\"value\":\"395.5\"},{\"id\":\"4" +
                            ".023\",\"value\":\"399\"},{\"id\":\"4.023\",\"value\":\"402.51\"},{\"id\":\"4.022\",\"value\":\"406\"},{\"id\":\"4" +
                            ".021\",\"value\":\"409.51\"},{\"id\":\"4.019\",\"value\":\"413.01\"},{\"id\":\"4.016\",\"value\":\"416.51\"},{\"id\":\"4" +
                            ".018\",\"value\":\"420.01\"},{\"id\":\"4.016\",\"value\":\"423.5\"},{\"id\":\"4.014\",\"value\":\"427\"},{\"id\":\"4" +
                            ".014\",\"value\":\"430.5\"},{\"id\":\"4.012\",\"value\":\"434.01\"},{\"id\":\"4.012\",\"value\":\"437.51\"},{\"id\":\"4" +
                            ".01\",\"value\":\"441.01\"},{\"id\":\"4.007\",\"value\":\"444.51\"},{\"id\":\"4.005\",\"value\":\"448.01\"},{\"id\":\"4" +
                            ".005\",\"value\":\"451.51\"},{\"id\":\"4.005\",\"value\":\"455.01\"},{\"id\":\"4\",\"value\":\"458.51\"},{\"id\":\"4" +
                            ".001\",\"value\":\"462.01\"},{\"id\":\"4\",\"value\":\"465.51\"},{\"id\":\"3.996\",\"value\":\"469.01\"},{\"id\":\"3" +
                            ".998\",\"value\":\"472.51\"},{\"id\":\"3.996\",\"value\":\"476.02\"},{\"id\":\"3.996\",\"value\":\"479.52\"},{\"id\":\"3" +
                            ".995\",\"value\":\"483.02\"},{\"id\":\"3.993\",\"value\":\"486.52\"},{\"id\":\"3.991\",\"value\":\"490.02\"},{\"id\":\"3" +
                            ".989\",\"value\":\"493.52\"},{\"id\":\"3.987\",\"value\":\"497.02\"},{\"id\":\"3.986\",\"value\":\"500.52\"},{\"id\":\"3" +
                            ".987\",\"value\":\"504.02\"},{\"id\":\"3.987\",\"value\":\"507.52\"},{\"id\":\"3.985\",\"value\":\"511.02\"},{\"id\":\"3" +
                            ".983\",\"value\":\"514.52\"},{\"id\":\"3.982\",\"value\":\"518.02\"},{\"id\":\"3.982\",\"value\":\"521.52\"},{\"id\":\"3" +
                            ".978\",\"value\":\"525.02\"},{\"id\":\"3.979\",\"value\":\"528.52\"},{\"id\":\"3.978\",\"value\":\"532.02\"},{\"id\":\"3" +
                            ".975\",\"value\":\"535.53\"},{\"id\":\"3.976\",\"value\":\"539.03\"},{\"id\":\"3.974\",\"value\":\"542.53\"},{\"id\":\"3" +
                            ".973\",\"value\":\"546.03\"},{\"id\":\"3.973\",\"value\":\"549.53\"},{\"id\":\"3.972\",\"value\":\"553.03\"},{\"id\":\"3" +
                            ".971\",\"value\":\"556.53\"},{\"id\":\"3.969\",\"value\":\"560.03\"},{\"id\":\"3.969\",\"value\":\"563.53\"},{\"id\":\"3" +
                            ".968\",\"value\":\"567.03\"},{\"id\":\"3.967\",\"value\":\"570.53\"},{\"id\":\"3.965\",\"value\":\"574.03\"},{\"id\":\"3" +
                            ".962\",\"value\":\"577.53\"},{\"id\":\"3.963\",\"value\":\"581.03\"},{\"id\":\"3.96\",\"value\":\"584.53\"},{\"id\":\"3" +
                            ".961\",\"value\":\"588.03\"},{\"id\":\"3.958\",\"value\":\"591.53\"},{\"id\":\"3.96\",\"value\":\"595.03\"},{\"id\":\"3" +
                            ".958\",\"value\":\"598.53\"},{\"id\":\"3.958\",\"value\":\"602.04\"},{\"id\":\"3.956\",\"value\":\"605.53\"},{\"id\":\"3" +
                            ".956\",\"value\":\"609.04\"},{\"id\":\"3.955\",\"value\":\"612.53\"},{\"id\":\"3.952\",\"value\":\"616.03\"},{\"id\":\"3" +
                            ".953\",\"value\":\"619.53\"},{\"id\":\"3.952\",\"value\":\"623.03\"},{\"id\":\"3.95\",\"value\":\"626.53\"},{\"id\":\"3" +
                            ".952\",\"value\":\"630.03\"},{\"id\":\"3.949\",\"value\":\"633.53\"},{\"id\":\"3.947\",\"value\":\"637.03\"},{\"id\":\"3" +
                            ".948\",\"value\":\"640.54\"},{\"id\":\"3.947\",\"value\":\"644.04\"},{\"id\":\"3.945\",\"value\":\"647.54\"},{\"id\":\"3" +
                            ".943\",\"value\":\"651.04\"},{\"id\":\"3.943\",\"value\":\"654.54\"},{\"id\":\"3.944\",\"value\":\"658.04\"},{\"id\":\"3" +
                            ".941\",\"value\":\"661.54\"},{\"id\":\"3.941\",\"value\":\"665.04\"},{\"id\":\"3.942\",\"value\":\"668.54\"},{\"id\":\"3" +
                            ".94\",\"value\":\"672.04\"},{\"id\":\"3.939\",\"value\":\"675.54\"},{\"id\":\"3.936\",\"value\":\"679.04\"},{\"id\":\"3" +
                            ".935\",\"value\":\"682.54\"},{\"id\":\"3.936\",\"value\":\"686.04\"},{\"id\":\"3.937\",\"value\":\"689.54\"},{\"id\":\"3" +
                            ".936\",\"value\":\"693.04\"},{\"id\":\"3.934\",\"value\":\"696.54\"},{\"id\":\"3.931\",\"value\":\"700.04\"},{\"id\":\"3" +
                            ".932\",\"value\":\"703.54\"},{\"id\":\"3.93\",\"value\":\"707.04\"},{\"id\":\"3.93\",\"value\":\"710.54\"},{\"id\":\"3" +
                            ".929\",\"value\":\"714.04\"},{\"id\":\"3.928\",\"value\":\"717.54\"},{\"id\":\"3.927\",\"value\":\"721.04\"},{\"id\":\"3" +
                            ".925\",\"value\":\"724.54\"},{\"id\":\"3.923\",\"value\":\"728.04\"},{\"id\":\"3.922\",\"value\":\"731.54\"},{\"id\":\"3" +
                            ".923\",\"value\":\"735.04\"},{\"id\":\"3.92\",\"value\":\"738.54\"},{\"id\":\"3.92\",\"value\":\"742.03\"},{\"id\":\"3" +
                            ".921\",\"value\":\"745.53\"},{\"id\":\"3.92\",\"value\":\"749.03\"},{\"id\":\"3.919\",\"value\":\"752.54\"},{\"id\":\"3" +
                            ".916\",\"value\":\"756.04\"},{\"id\":\"3.917\",\"value\":\"759.54\"},{\"id\":\"3.915\",\"value\":\"763.04\"},{\"id\":\"3" +
                            ".915\",\"value\":\"766.54\"},{\"id\":\"3.913\",\"value\":\"770.04\"},{\"id\":\"3.914\",\"value\":\"773.54\"},{\"id\":\"3" +
                            ".91\",\"value\":\"777.04\"},{\"id\":\"3.912\",\"value\":\"780.54\"},{\"id\":\"3.912\",\"value\":\"784.04\"},{\"id\":\"3" +
                            ".91\",\"value\":\"787.54\"},{\"id\":\"3.909\",\"value\":\"791.04\"},{\"id\":\"3.907\",\"value\":\"794.53\"},{\"id\":\"3" +
                            ".908\",\"value\":\"798.03\"},{\"id\":\"3.908\",\"value\":\"801.53\"},{\"id\":\"3.906\",\"value\":\"805.03\"},{\"id\":\"3" +
                            ".905\",\"value\":\"808.53\"},{\"id\":\"3.905\",\"value\":\"812.03\"},{\"id\":\"3.902\",\"value\":\"815.53\"},{\"id\":\"3" +
                            ".901\",\"value\":\"819.03\"},{\"id\":\"3.9\",\"value\":\"822.53\"},{\"id\":\"3.899\",\"value\":\"826.03\"},{\"id\":\"3" +
                            ".9\",\"value\":\"829.53\"},{\"id\":\"3.897\",\"value\":\"833.03\"},{\"id\":\"3.898\",\"value\":\"836.53\"},{\"id\":\"3" +
                            ".895\",\"value\":\"840.03\"},{\"id\":\"3.894\",\"value\":\"843.53\"},{\"id\":\"3.893\",\"value\":\"847.02\"},{\"id\":\"3" +
                            ".895\",\"value\":\"850.52\"},{\"id\":\"3.893\",\"value\":\"854.02\"},{\"id\":\"3.894\",\"value\":\"857.52\"},{\"id\":\"3" +
                            ".893\",\"value\":\"861.02\"},{\"id\":\"3.89\",\"value\":\"864.52\"},{\"id\":\"3.888\",\"value\":\"868.02\"},{\"id\":\"3" +
                            ".889\",\"value\":\"871.52\"},{\"id\":\"3.888\",\"value\":\"875.01\"},{\"id\":\"3.886\",\"value\":\"878.51\"},{\"id\":\"3" +
                            ".885\",\"value\":\"882.01\"},{\"id\":\"3.887\",\"value\":\"885.51\"},{\"id\":\"3.884\",\"value\":\"889.01\"},{\"id\":\"3" +
                            ".882\",\"value\":\"892.51\"},{\"id\":\"3.882\",\"value\":\"896.01\"},{\"id\":\"3.884\",\"value\":\"899.51\"},{\"id\":\"3" +
                            ".881\",\"value\":\"903.01\"},{\"id\":\"3.88\",\"value\":\"906.51\"},{\"id\":\"3.881\",\"value\":\"910.01\"},{\"id\":\"3" +
                            ".88\",\"value\":\"913.51\"},{\"id\":\"3.879\",\"value\":\"917.01\"},{\"id\":\"3.877\",\"value\":\"920.51\"},{\"id\":\"3" +
                            ".877\",\"value\":\"924.01\"},{\"id\":\"3.875\",\"value\":\"927.51\"},{\"id\":\"3.873\",\"value\":\"931.01\"},{\"id\":\"3" +
                            ".874\",\"value\":\"934.51\"},{\"id\":\"3.872\",\"value\":\"938.01\"},{\"id\":\"3.873\",\"value\":\"941.51\"},{\"id\":\"3" +
                            ".873\",\"value\":\"945.01\"},{\"id\":\"3.872\",\"value\":\"948.5\"},{\"id\":\"3.87\",\"value\":\"952\"},{\"id\":\"3" +
                            ".867\",\"value\":\"955.5\"},{\"id\":\"3.866\",\"value\":\"959\"},{\"id\":\"3.865\",\"value\":\"962.5\"},{\"id\":\"3" +
                            ".867\",\"value\":\"966\"},{\"id\":\"3.865\",\"value\":\"969.5\"},{\"id\":\"3.863\",\"value\":\"973\"},{\"id\":\"3" +
                            ".863\",\"value\":\"976.49\"},{\"id\":\"3.862\",\"value\":\"979.99\"},{\"id\":\"3.863\",\"value\":\"983.49\"},{\"id\":\"3" +
                            ".861\",\"value\":\"986.99\"},{\"id\":\"3.859\",\"value\":\"990.49\"},{\"id\":\"3.86\",\"value\":\"993.99\"},{\"id\":\"3" +
                            ".859\",\"value\":\"997.49\"},{\"id\":\"3.858\",\"value\":\"1000.98\"},{\"id\":\"3.855\",\"value\":\"1004.48\"},{\"id\":\"3" +
                            ".855\",\"value\":\"1007.98\"},{\"id\":\"3.854\",\"value\":\"1011.48\"},{\"id\":\"3.853\",\"value\":\"1014.98\"},{\"id\":\"3" +
                            ".852\",\"value\":\"1018.48\"},{\"id\":\"3.852\",\"value\":\"1021.98\"},{\"id\":\"3.85\",\"value\":\"1025.47\"},{\"id\":\"3" +
                            ".85\",\"value\":\"1028.97\"},{\"id\":\"3.849\",\"value\":\"1032.47\"},{\"id\":\"3.848\",\"value\":\"1035.97\"},{\"id\":\"3" +
                            ".847\",\"value\":\"1039.47\"},{\"id\":\"3.845\",\"value\":\"1042.97\"},{\"id\":\"3.845\",\"value\":\"1046.47\"},{\"id\":\"3" +
                            ".844\",\"value\":\"1049.97\"},{\"id\":\"3.844\",\"value\":\"1053.46\"},{\"id\":\"3.843\",\"value\":\"1056.96\"},{\"id\":\"3" +
                            ".841\",\"value\":\"1060.46\"},{\"id\":\"3.843\",\"value\":\"1063.96\"},{\"id\":\"3.841\",\"value\":\"1067.46\"},{\"id\":\"3" +
                            ".842\",\"value\":\"1070.96\"},{\"id\":\"3.838\",\"value\":\"1074.46\"},{\"id\":\"3.837\",\"value\":\"1077.96\"},{\"id\":\"3" +
                            ".838\",\"value\":\"1081.46\"},{\"id\":\"3.837\",\"value\":\"1084.96\"},{\"id\":\"3.836\",\"value\":\"1088.46\"},{\"id\":\"3" +
                            ".836\",\"value\":\"1091.96\"},{\"id\":\"3.835\",\"value\":\"1095.46\"},{\"id\":\"3.832\",\"value\":\"1098.96\"},{\"id\":\"3" +
                            ".831\",\"value\":\"1102.45\"},{\"id\":\"3.832\",\"value\":\"1105.95\"},{\"id\":\"3.831\",\"value\":\"1109.45\"},{\"id\":\"3" +
                            ".828\",\"value\":\"1112.95\"},{\"id\":\"3.826\",\"value\":\"1116.45\"},{\"id\":\"3.826\",\"value\":\"1119.94\"},{\"id\":\"3" +
                            ".826\",\"value\":\"1123.44\"},{\"id\":\"3.826\",\"value\":\"1126.94\"},{\"id\":\"3.824\",\"value\":\"1130.44\"},{\"id\":\"3" +
                            ".823\",\"value\":\"1133.94\"},{\"id\":\"3.822\",\"value\":\"1137.44\"},{\"id\":\"3.822\",\"value\":\"1140.94\"},{\"id\":\"3" +
                            ".82\",\"value\":\"1144.44\"},{\"id\":\"3.821\",\"value\":\"1147.94\"},{\"id\":\"3.819\",\"value\":\"1151.43\"},{\"id\":\"3" +
                            ".818\",\"value\":\"1154.93\"},{\"id\":\"3.816\",\"value\":\"1158.43\"},{\"id\":\"3.816\",\"value\":\"1161.93\"},{\"id\":\"3" +
                            ".816\",\"value\":\"1165.43\"},{\"id\":\"3.815\",\"value\":\"1168.93\"},{\"id\":\"3.813\",\"value\":\"1172.43\"},{\"id\":\"3" +
                            ".812\",\"value\":\"1175.92\"},{\"id\":\"3.811\",\"value\":\"1179.42\"},{\"id\":\"3.811\",\"value\":\"1182.92\"},{\"id\":\"3" +
                            ".81\",\"value\":\"1186.42\"},{\"id\":\"3.81\",\"value\":\"1189.92\"},{\"id\":\"3.811\",\"value\":\"1193.42\"},{\"id\":\"3" +
                            ".808\",\"value\":\"1196.92\"},{\"id\":\"3.807\",\"value\":\"1200.42\"},{\"id\":\"3.806\",\"value\":\"1203.92\"},{\"id\":\"3" +
                            ".806\",\"value\":\"1207.42\"},{\"id\":\"3.805\",\"value\":\"1210.92\"},{\"id\":\"3.803\",\"value\":\"1214.42\"},{\"id\":\"3" +
                            ".802\",\"value\":\"1217.92\"},{\"id\":\"3.802\",\"value\":\"1221.42\"},{\"id\":\"3.801\",\"value\":\"1224.91\"},{\"id\":\"3" +
                            ".802\",\"value\":\"1228.41\"},{\"id\":\"3.8\",\"value\":\"1231.91\"},{\"id\":\"3.801\",\"value\":\"1235.41\"},{\"id\":\"3" +
                            ".799\",\"value\":\"1238.91\"},{\"id\":\"3.797\",\"value\":\"1242.41\"},{\"id\":\"3.797\",\"value\":\"1245.91\"},{\"id\":\"3" +
                            ".795\",\"value\":\"1249.41\"},{\"id\":\"3.797\",\"value\":\"1252.9\"},{\"id\":\"3.796\",\"value\":\"1256.4\"},{\"id\":\"3" +
                            ".793\",\"value\":\"1259.9\"},{\"id\":\"3.796\",\"value\":\"1263.4\"},{\"id\":\"3.793\",\"value\":\"1266.9\"},{\"id\":\"3" +
                            ".791\",\"value\":\"1270.4\"},{\"id\":\"3.79\",\"value\":\"1273.89\"},{\"id\":\"3.79\",\"value\":\"1277.39\"},{\"id\":\"3" +
                            ".792\",\"value\":\"1280.89\"},{\"id\":\"3.789\",\"value\":\"1284.39\"},{\"id\":\"3.789\",\"value\":\"1287.89\"},{\"id\":\"3" +
                            ".788\",\"value\":\"1291.39\"},{\"id\":\"3.789\",\"value\":\"1294.88\"},{\"id\":\"3.788\",\"value\":\"1298.38\"},{\"id\":\"3" +
                            ".787\",\"value\":\"1301.88\"},{\"id\":\"3.788\",\"value\":\"1305.38\"},{\"id\":\"3.785\",\"value\":\"1308.88\"},{\"id\":\"3" +
                            ".785\",\"value\":\"1312.38\"},{\"id\":\"3.787\",\"value\":\"1315.88\"},{\"id\":\"3.786\",\"value\":\"1319.37\"},{\"id\":\"3" +
                            ".783\",\"value\":\"1322.87\"},{\"id\":\"3.784\",\"value\":\"1326.37\"},{\"id\":\"3.782\",\"value\":\"1329.87\"},{\"id\":\"3" +
                            ".785\",\"value\":\"1333.37\"},{\"id\":\"3.782\",\"value\":\"1336.86\"},{\"id\":\"3.783\",\"value\":\"1340.36\"},{\"id\":\"3" +
                            ".78\",\"value\":\"1343.86\"},{\"id\":\"3.782\",\"value\":\"1347.36\"},{\"id\":\"3.779\",\"value\":\"1350.86\"},{\"id\":\"3" +
                            ".778\",\"value\":\"1354.36\"},{\"id\":\"3.778\",\"value\":\"1357.85\"},{\"id\":\"3.779\",\"value\":\"1361.35\"},{\"id\":\"3" +
                            ".777\",\"value\":\"1364.85\"},{\"id\":\"3.776\",\"value\":\"1368.35\"},{\"id\":\"3.775\",\"value\":\"1371.85\"},{\"id\":\"3" +
                            ".775\",\"value\":\"1375.34\"},{\"id\":\"3.775\",\"value\":\"1378.84\"},{\"id\":\"3.777\",\"value\":\"1382.34\"},{\"id\":\"3" +
                            ".775\",\"value\":\"1385.84\"},{\"id\":\"3.773\",\"value\":\"1389.34\"},{\"id\":\"3.773\",\"value\":\"1392.83\"},{\"id\":\"3" +
                            ".772\",\"value\":\"1396.33\"},{\"id\":\"3.772\",\"value\":\"1399.83\"},{\"id\":\"3.774\",\"value\":\"1403.33\"},{\"id\":\"3" +
                            ".773\",\"value\":\"1406.83\"},{\"id\":\"3.771\",\"value\":\"1410.32\"},{\"id\":\"3.772\",\"value\":\"1413.82\"},{\"id\":\"3" +
                            ".769\",\"value\":\"1417.32\"},{\"id\":\"3.77\",\"value\":\"1420.82\"},{\"id\":\"3.768\",\"value\":\"1424.32\"},{\"id\":\"3" +
                            ".77\",\"value\":\"1427.81\"},{\"id\":\"3.768\",\"value\":\"1431.31\"},{\"id\":\"3.767\",\"value\":\"1434.81\"},{\"id\":\"3" +
                            ".766\",\"value\":\"1438.31\"},{\"id\":\"3.768\",\"value\":\"1441.81\"},{\"id\":\"3.766\",\"value\":\"1445.31\"},{\"id\":\"3" +
                            ".765\",\"value\":\"1448.81\"},{\"id\":\"3.765\",\"value\":\"1452.3\"},{\"id\":\"3.766\",\"value\":\"1455.8\"},{\"id\":\"3" +
                            ".764\",\"value\":\"1459.3\"},{\"id\":\"3.766\",\"value\":\"1462.8\"},{\"id\":\"3.764\",\"value\":\"1466.3\"},{\"id\":\"3" +
                            ".763\",\"value\":\"1469.8\"},{\"id\":\"3.762\",\"value\":\"1473.3\"},{\"id\":\"3.764\",\"value\":\"1476.8\"},{\"id\":\"3" +
                            ".763\",\"value\":\"1480.29\"},{\"id\":\"3.763\",\"value\":\"1483.79\"},{\"id\":\"3.763\",\"value\":\"1487.29\"},{\"id\":\"3" +
                            ".76\",\"value\":\"1490.79\"},{\"id\":\"3.76\",\"value\":\"1494.29\"},{\"id\":\"3.76\",\"value\":\"1497.79\"},{\"id\":\"3" +
                            ".76\",\"value\":\"1501.29\"},{\"id\":\"3.76\",\"value\":\"1504.79\"},{\"id\":\"3.759\",\"value\":\"1508.29\"},{\"id\":\"3" +
                            ".759\",\"value\":\"1511.79\"},{\"id\":\"3.758\",\"value\":\"1515.28\"},{\"id\":\"3.76\",\"value\":\"1518.78\"},{\"id\":\"3" +
                            ".757\",\"value\":\"1522.28\"},{\"id\":\"3.756\",\"value\":\"1525.78\"},{\"id\":\"3.756\",\"value\":\"1529.28\"},{\"id\":\"3" +
                            ".756\",\"value\":\"1532.78\"},{\"id\":\"3.756\",\"value\":\"1536.28\"},{\"id\":\"3.757\",\"value\":\"1539.78\"},{\"id\":\"3" +
                            ".755\",\"value\":\"1543.28\"},{\"id\":\"3.755\",\"value\":\"1546.77\"},{\"id\":\"3.757\",\"value\":\"1550.27\"},{\"id\":\"3" +
                            ".757\",\"value\":\"1553.77\"},{\"id\":\"3.754\",\"value\":\"1557.27\"},{\"id\":\"3.754\",\"value\":\"1560.77\"},{\"id\":\"3" +
                            ".756\",\"value\":\"1564.27\"},{\"id\":\"3.753\",\"value\":\"1567.77\"},{\"id\":\"3.754\",\"value\":\"1571.27\"},{\"id\":\"3" +
                            ".754\",\"value\":\"1574.77\"},{\"id\":\"3.753\",\"value\":\"1578.27\"},{\"id\":\"3.753\",\"value\":\"1581.77\"},{\"id\":\"3" +
                            ".751\",\"value\":\"1585.26\"},{\"id\":\"3.753\",\"value\":\"1588.76\"},{\"id\":\"3.752\",\"value\":\"1592.26\"},{\"id\":\"3" +
                            ".75\",\"value\":\"1595.76\"},{\"id\":\"3.75\",\"value\":\"1599.26\"},{\"id\":\"3.752\",\"value\":\"1602.76\"},{\"id\":\"3" +
                            ".75\",\"value\":\"1606.26\"},{\"id\":\"3.751\",\"value\":\"1609.76\"},{\"id\":\"3.749\",\"value\":\"1613.26\"},{\"id\":\"3" +
                            ".751\",\"value\":\"1616.76\"},{\"id\":\"3.749\",\"value\":\"1620.26\"},{\"id\":\"3.749\",\"value\":\"1623.76\"},{\"id\":\"3" +
                            ".749\",\"value\":\"1627.26\"},{\"id\":\"3.749\",\"value\":\"1630.76\"},{\"id\":\"3.749\",\"value\":\"1634.26\"},{\"id\":\"3" +
                            ".749\",\"value\":\"1637.76\"},{\"id\":\"3.748\",\"value\":\"1641.26\"},{\"id\":\"3.748\",\"value\":\"1644.76\"},{\"id\":\"3" +
                            ".748\",\"value\":\"1648.26\"},{\"id\":\"3.748\",\"value\":\"1651.76\"},{\"id\":\"3.748\",\"value\":\"1655.26\"},{\"id\":\"3" +
                            ".748\",\"value\":\"1658.76\"},{\"id\":\"3.746\",\"value\":\"1662.26\"},{\"id\":\"3.748\",\"value\":\"1665.76\"},{\"id\":\"3" +
                            ".748\",\"value\":\"1669.26\"},{\"id\":\"3.745\",\"value\":\"1672.76\"},{\"id\":\"3.745\",\"value\":\"1676.26\"},{\"id\":\"3" +
                            ".747\",\"value\":\"1679.76\"},{\"id\":\"3.746\",\"value\":\"1683.26\"},{\"id\":\"3.746\",\"value\":\"1686.76\"},{\"id\":\"3" +
                            ".746\",\"value\":\"1690.26\"},{\"id\":\"3.744\",\"value\":\"1693.76\"},{\"id\":\"3.744\",\"value\":\"1697.26\"},{\"id\":\"3" +
                            ".744\",\"value\":\"1700.76\"},{\"id\":\"3.745\",\"value\":\"1704.25\"},{\"id\":\"3.745\",\"value\":\"1707.75\"},{\"id\":\"3" +
                            ".745\",\"value\":\"1711.25\"},{\"id\":\"3.742\",\"value\":\"1714.75\"},{\"id\":\"3.742\",\"value\":\"1718.25\"},{\"id\":\"3" +
                            ".742\",\"value\":\"1721.75\"},{\"id\":\"3.743\",\"value\":\"1725.25\"},{\"id\":\"3.741\",\"value\":\"1728.75\"},{\"id\":\"3" +
                            ".743\",\"value\":\"1732.24\"},{\"id\":\"3.742\",\"value\":\"1735.74\"},{\"id\":\"3.742\",\"value\":\"1739.24\"},{\"id\":\"3" +
                            ".743\",\"value\":\"1742.74\"},{\"id\":\"3.743\",\"value\":\"1746.24\"},{\"id\":\"3.741\",\"value\":\"1749.74\"},{\"id\":\"3" +
                            ".743\",\"value\":\"1753.24\"},{\"id\":\"3.741\",\"value\":\"1756.74\"},{\"id\":\"3.743\",\"value\":\"1760.24\"},{\"id\":\"3" +
                            ".743\",\"value\":\"1763.73\"},{\"id\":\"3.742\",\"value\":\"1767.23\"},{\"id\":\"3.743\",\"value\":\"1770.73\"},{\"id\":\"3" +
                            ".742\",\"value\":\"1774.23\"},{\"id\":\"3.74\",\"value\":\"1777.73\"},{\"id\":\"3.74\",\"value\":\"1781.23\"},{\"id\":\"3" +
                            ".742\",\"value\":\"1784.73\"},{\"id\":\"3.74\",\"value\":\"1788.23\"},{\"id\":\"3.742\",\"value\":\"1791.73\"},{\"id\":\"3" +
                            ".74\",\"value\":\"1795.23\"},{\"id\":\"3.74\",\"value\":\"1798.72\"},{\"id\":\"3.742\",\"value\":\"1802.22\"},{\"id\":\"3" +
                            ".741\",\"value\":\"1805.72\"},{\"id\":\"3.741\",\"value\":\"1809.22\"},{\"id\":\"3.741\",\"value\":\"1812.72\"},{\"id\":\"3" +
                            ".739\",\"value\":\"1816.22\"},{\"id\":\"3.741\",\"value\":\"1819.72\"},{\"id\":\"3.739\",\"value\":\"1823.22\"},{\"id\":\"3" +
                            ".741\",\"value\":\"1826.72\"},{\"id\":\"3.74\",\"value\":\"1830.22\"},{\"id\":\"3.738\",\"value\":\"1833.72\"},{\"id\":\"3" +
                            ".738\",\"value\":\"1837.22\"},{\"id\":\"3.738\",\"value\":\"1840.72\"},{\"id\":\"3.737\",\"value\":\"1844.22\"},{\"id\":\"3" +
                            ".737\",\"value\":\"1847.71\"},{\"id\":\"3.739\",\"value\":\"1851.21\"},{\"id\":\"3.739\",\"value\":\"1854.71\"},{\"id\":\"3" +
                            ".739\",\"value\":\"1858.21\"},{\"id\":\"3.739\",\"value\":\"1861.71\"},{\"id\":\"3.739\",\"value\":\"1865.21\"},{\"id\":\"3" +
                            ".739\",\"value\":\"1868.71\"},{\"id\":\"3.736\",\"value\":\"1872.21\"},{\"id\":\"3.737\",\"value\":\"1875.71\"},{\"id\":\"3" +
                            ".736\",\"value\":\"1879.21\"},{\"id\":\"3.738\",\"value\":\"1882.71\"},{\"id\":\"3.736\",\"value\":\"1886.2\"},{\"id\":\"3" +
                            ".736\",\"value\":\"1889.7\"},{\"id\":\"3.736\",\"value\":\"1893.2\"},{\"id\":\"3.736\",\"value\":\"1896.7\"},{\"id\":\"3" +
                            ".735\",\"value\":\"1900.2\"},{\"id\":\"3.735\",\"value\":\"1903.7\"},{\"id\":\"3.735\",\"value\":\"1907.2\"},{\"id\":\"3" +
                            ".737\",\"value\":\"1910.7\"},{\"id\":\"3.735\",\"value\":\"1914.19\"},{\"id\":\"3.735\",\"value\":\"1917.69\"},{\"id\":\"3" +
                            ".735\",\"value\":\"1921.19\"},{\"id\":\"3.734\",\"value\":\"1924.69\"},{\"id\":\"3.735\",\"value\":\"1928.19\"},{\"id\":\"3" +
                            ".736\",\"value\":\"1931.69\"},{\"id\":\"3.734\",\"value\":\"1935.19\"},{\"id\":\"3.736\",\"value\":\"1938.69\"},{\"id\":\"3" +
                            ".734\",\"value\":\"1942.18\"},{\"id\":\"3.734\",\"value\":\"1945.68\"},{\"id\":\"3.733\",\"value\":\"1949.18\"},{\"id\":\"3" +
                            ".733\",\"value\":\"1952.68\"},{\"id\":\"3.733\",\"value\":\"1956.18\"},{\"id\":\"3.733\",\"value\":\"1959.68\"},{\"id\":\"3" +
                            ".733\",\"value\":\"1963.18\"},{\"id\":\"3.732\",\"value\":\"1966.68\"},{\"id\":\"3.731\",\"value\":\"1970.18\"},{\"id\":\"3" +
                            ".731\",\"value\":\"1973.68\"},{\"id\":\"3.73\",\"value\":\"1977.18\"},{\"id\":\"3.73\",\"value\":\"1980.68\"},{\"id\":\"3" +
                            ".732\",\"value\":\"1984.18\"},{\"id\":\"3.73\",\"value\":\"1987.68\"},{\"id\":\"3.732\",\"value\":\"1991.18\"},{\"id\":\"3" +
                            ".732\",\"value\":\"1994.68\"},{\"id\":\"3.73\",\"value\":\"1998.18\"},{\"id\":\"3.73\",\"value\":\"2001.68\"},{\"id\":\"3" +
                            ".73\",\"value\":\"2005.18\"},{\"id\":\"3.73\",\"value\":\"2008.68\"},{\"id\":\"3.732\",\"value\":\"2012.19\"},{\"id\":\"3" +
                            ".73\",\"value\":\"2015.69\"},{\"id\":\"3.73\",\"value\":\"2019.19\"},{\"id\":\"3.729\",\"value\":\"2022.69\"},{\"id\":\"3" +
                            ".73\",\"value\":\"2026.19\"},{\"id\":\"3.73\",\"value\":\"2029.7\"},{\"id\":\"3.73\",\"value\":\"2033.2\"},{\"id\":\"3" +
                            ".73\",\"value\":\"2036.7\"},{\"id\":\"3.728\",\"value\":\"2040.2\"},{\"id\":\"3.727\",\"value\":\"2043.7\"},{\"id\":\"3" +
                            ".727\",\"value\":\"2047.2\"},{\"id\":\"3.727\",\"value\":\"2050.7\"},{\"id\":\"3.728\",\"value\":\"2054.2\"},{\"id\":\"3" +
                            ".727\",\"value\":\"2057.7\"},{\"id\":\"3.726\",\"value\":\"2061.2\"},{\"id\":\"3.725\",\"value\":\"2064.7\"},{\"id\":\"3" +
                            ".725\",\"value\":\"2068.2\"},{\"id\":\"3.726\",\"value\":\"2071.7\"},{\"id\":\"3.725\",\"value\":\"2075.2\"},{\"id\":\"3" +
                            ".725\",\"value\":\"2078.7\"},{\"id\":\"3.725\",\"value\":\"2082.2\"},{\"id\":\"3.724\",\"value\":\"2085.7\"},{\"id\":\"3" +
                            ".724\",\"value\":\"2089.2\"},{\"id\":\"3.724\",\"value\":\"2092.7\"},{\"id\":\"3.724\",\"value\":\"2096.2\"},{\"id\":\"3" +
                            ".722\",\"value\":\"2099.7\"},{\"id\":\"3.723\",\"value\":\"2103.2\"},{\"id\":\"3.722\",\"value\":\"2106.7\"},{\"id\":\"3" +
                            ".721\",\"value\":\"2110.2\"},{\"id\":\"3.723\",\"value\":\"2113.71\"},{\"id\":\"3.72\",\"value\":\"2117.21\"},{\"id\":\"3" +
                            ".72\",\"value\":\"2120.71\"},{\"id\":\"3.72\",\"value\":\"2124.21\"},{\"id\":\"3.721\",\"value\":\"2127.71\"},{\"id\":\"3" +
                            ".721\",\"value\":\"2131.21\"},{\"id\":\"3.721\",\"value\":\"2134.71\"},{\"id\":\"3.721\",\"value\":\"2138.22\"},{\"id\":\"3" +
                            ".718\",\"value\":\"2141.72\"},{\"id\":\"3.719\",\"value\":\"2145.22\"},{\"id\":\"3.717\",\"value\":\"2148.72\"},{\"id\":\"3" +
                            ".716\",\"value\":\"2152.22\"},{\"id\":\"3.716\",\"value\":\"2155.72\"},{\"id\":\"3.715\",\"value\":\"2159.22\"},{\"id\":\"3" +
                            ".715\",\"value\":\"2162.72\"},{\"id\":\"3.716\",\"value\":\"2166.22\"},{\"id\":\"3.715\",\"value\":\"2169.72\"},{\"id\":\"3" +
                            ".714\",\"value\":\"2173.22\"},{\"id\":\"3.715\",\"value\":\"2176.72\"},{\"id\":\"3.713\",\"value\":\"2180.22\"},{\"id\":\"3" +
                            ".712\",\"value\":\"2183.72\"},{\"id\":\"3.711\",\"value\":\"2187.22\"},{\"id\":\"3.712\",\"value\":\"2190.72\"},{\"id\":\"3" +
                            ".712\",\"value\":\"2194.22\"},{\"id\":\"3.712\",\"value\":\"2197.72\"},{\"id\":\"3.712\",\"value\":\"2201.22\"},{\"id\":\"3" +
                            ".712\",\"value\":\"2204.72\"},{\"id\":\"3.709\",\"value\":\"2208.22\"},{\"id\":\"3.71\",\"value\":\"2211.72\"},{\"id\":\"3" +
                            ".709\",\"value\":\"2215.22\"},{\"id\":\"3.708\",\"value\":\"2218.72\"},{\"id\":\"3.708\",\"value\":\"2222.22\"},{\"id\":\"3" +
                            ".705\",\"value\":\"2225.72\"},{\"id\":\"3.707\",\"value\":\"2229.22\"},{\"id\":\"3.705\",\"value\":\"2232.72\"},{\"id\":\"3" +
                            ".704\",\"value\":\"2236.22\"},{\"id\":\"3.704\",\"value\":\"2239.72\"},{\"id\":\"3.703\",\"value\":\"2243.22\"},{\"id\":\"3" +
                            ".703\",\"value\":\"2246.72\"},{\"id\":\"3.703\",\"value\":\"2250.22\"},{\"id\":\"3.702\",\"value\":\"2253.72\"},{\"id\":\"3" +
                            ".703\",\"value\":\"2257.22\"},{\"id\":\"3.7\",\"value\":\"2260.72\"},{\"id\":\"3.702\",\"value\":\"2264.22\"},{\"id\":\"3" +
                            ".7\",\"value\":\"2267.72\"},{\"id\":\"3.699\",\"value\":\"2271.22\"},{\"id\":\"3.698\",\"value\":\"2274.72\"},{\"id\":\"3" +
                            ".699\",\"value\":\"2278.22\"},{\"id\":\"3.696\",\"value\":\"2281.72\"},{\"id\":\"3.695\",\"value\":\"2285.22\"},{\"id\":\"3" +
                            ".695\",\"value\":\"2288.72\"},{\"id\":\"3.695\",\"value\":\"2292.22\"},{\"id\":\"3.695\",\"value\":\"2295.72\"},{\"id\":\"3" +
                            ".695\",\"value\":\"2299.22\"},{\"id\":\"3.692\",\"value\":\"2302.72\"},{\"id\":\"3.69\",\"value\":\"2306.22\"},{\"id\":\"3" +
                            ".692\",\"value\":\"2309.73\"},{\"id\":\"3.689\",\"value\":\"2313.23\"},{\"id\":\"3.688\",\"value\":\"2316.72\"},{\"id\":\"3" +
                            ".687\",\"value\":\"2320.22\"},{\"id\":\"3.687\",\"value\":\"2323.72\"},{\"id\":\"3.688\",\"value\":\"2327.22\"},{\"id\":\"3" +
                            ".684\",\"value\":\"2330.72\"},{\"id\":\"3.684\",\"value\":\"2334.22\"},{\"id\":\"3.686\",\"value\":\"2337.72\"},{\"id\":\"3" +
                            ".68\",\"value\":\"2341.22\"},{\"id\":\"3.679\",\"value\":\"2344.72\"},{\"id\":\"3.678\",\"value\":\"2348.23\"},{\"id\":\"3" +
                            ".678\",\"value\":\"2351.73\"},{\"id\":\"3.677\",\"value\":\"2355.22\"},{\"id\":\"3.677\",\"value\":\"2358.72\"},{\"id\":\"3" +
                            ".674\",\"value\":\"2362.23\"},{\"id\":\"3.675\",\"value\":\"2365.73\"},{\"id\":\"3.672\",\"value\":\"2369.23\"},{\"id\":\"3" +
                            ".672\",\"value\":\"2372.73\"},{\"id\":\"3.669\",\"value\":\"2376.23\"},{\"id\":\"3.67\",\"value\":\"2379.73\"},{\"id\":\"3" +
                            ".667\",\"value\":\"2383.23\"},{\"id\":\"3.666\",\"value\":\"2386.73\"},{\"id\":\"3.666\",\"value\":\"2390.23\"},{\"id\":\"3" +
                            ".662\",\"value\":\"2393.73\"},{\"id\":\"3.66\",\"value\":\"2397.23\"},{\"id\":\"3.661\",\"value\":\"2400.73\"},{\"id\":\"3" +
                            ".659\",\"value\":\"2404.23\"},{\"id\":\"3.657\",\"value\":\"2407.73\"},{\"id\":\"3.654\",\"value\":\"2411.23\"},{\"id\":\"3" +
                            ".654\",\"value\":\"2414.73\"},{\"id\":\"3.652\",\"value\":\"2418.23\"},{\"id\":\"3.651\",\"value\":\"2421.73\"},{\"id\":\"3" +
                            ".65\",\"value\":\"2425.23\"},{\"id\":\"3.647\",\"value\":\"2428.73\"},{\"id\":\"3.645\",\"value\":\"2432.23\"},{\"id\":\"3" +
                            ".644\",\"value\":\"2435.73\"},{\"id\":\"3.643\",\"value\":\"2439.23\"},{\"id\":\"3.643\",\"value\":\"2442.73\"},{\"id\":\"3" +
                            ".641\",\"value\":\"2446.23\"},{\"id\":\"3.639\",\"value\":\"2449.72\"},{\"id\":\"3.638\",\"value\":\"2453.22\"},{\"id\":\"3" +
                            ".638\",\"value\":\"2456.72\"},{\"id\":\"3.635\",\"value\":\"2460.23\"},{\"id\":\"3.634\",\"value\":\"2463.72\"},{\"id\":\"3" +
                            ".633\",\"value\":\"2467.22\"},{\"id\":\"3.631\",\"value\":\"2470.72\"},{\"id\":\"3.629\",\"value\":\"2474.22\"},{\"id\":\"3" +
                            ".631\",\"value\":\"2477.72\"},{\"id\":\"3.628\",\"value\":\"2481.22\"},{\"id\":\"3.627\",\"value\":\"2484.72\"},{\"id\":\"3" +
                            ".624\",\"value\":\"2488.22\"},{\"id\":\"3.622\",\"value\":\"2491.72\"},{\"id\":\"3.621\",\"value\":\"2495.22\"},{\"id\":\"3" +
                            ".621\",\"value\":\"2498.72\"},{\"id\":\"3.62\",\"value\":\"2502.22\"},{\"id\":\"3.617\",\"value\":\"2505.72\"},{\"id\":\"3" +
                            ".617\",\"value\":\"2509.22\"},{\"id\":\"3.613\",\"value\":\"2512.72\"},{\"id\":\"3.611\",\"value\":\"2516.22\"},{\"id\":\"3" +
                            ".609\",\"value\":\"2519.72\"},{\"id\":\"3.608\",\"value\":\"2523.22\"},{\"id\":\"3.606\",\"value\":\"2526.72\"},{\"id\":\"3" +
                            ".604\",\"value\":\"2530.22\"},{\"id\":\"3.605\",\"value\":\"2533.72\"},{\"id\":\"3.601\",\"value\":\"2537.22\"},{\"id\":\"3" +
                            ".6\",\"value\":\"2540.72\"},{\"id\":\"3.598\",\"value\":\"2544.22\"},{\"id\":\"3.596\",\"value\":\"2547.72\"},{\"id\":\"3" +
                            ".595\",\"value\":\"2551.22\"},{\"id\":\"3.595\",\"value\":\"2554.72\"},{\"id\":\"3.59\",\"value\":\"2558.22\"},{\"id\":\"3" +
                            ".587\",\"value\":\"2561.72\"},{\"id\":\"3.588\",\"value\":\"2565.22\"},{\"id\":\"3.584\",\"value\":\"2568.72\"},{\"id\":\"3" +
                            ".583\",\"value\":\"2572.22\"},{\"id\":\"3.58\",\"value\":\"2575.72\"},{\"id\":\"3.578\",\"value\":\"2579.22\"},{\"id\":\"3" +
                            ".575\",\"value\":\"2582.72\"},{\"id\":\"3.575\",\"value\":\"2586.22\"},{\"id\":\"3.573\",\"value\":\"2589.72\"},{\"id\":\"3" +
                            ".569\",\"value\":\"2593.22\"},{\"id\":\"3.566\",\"value\":\"2596.72\"},{\"id\":\"3.564\",\"value\":\"2600.22\"},{\"id\":\"3" +
                            ".562\",\"value\":\"2603.72\"},{\"id\":\"3.561\",\"value\":\"2607.22\"},{\"id\":\"3.557\",\"value\":\"2610.72\"},{\"id\":\"3" +
                            ".556\",\"value\":\"2614.22\"},{\"id\":\"3.553\",\"value\":\"2617.72\"},{\"id\":\"3.552\",\"value\":\"2621.22\"},{\"id\":\"3" +
                            ".549\",\"value\":\"2624.72\"},{\"id\":\"3.546\",\"value\":\"2628.22\"},{\"id\":\"3.542\",\"value\":\"2631.72\"},{\"id\":\"3" +
                            ".54\",\"value\":\"2635.22\"},{\"id\":\"3.537\",\"value\":\"2638.72\"},{\"id\":\"3.535\",\"value\":\"2642.22\"},{\"id\":\"3" +
                            ".533\",\"value\":\"2645.72\"},{\"id\":\"3.53\",\"value\":\"2649.22\"},{\"id\":\"3.526\",\"value\":\"2652.72\"},{\"id\":\"3" +
                            ".524\",\"value\":\"2656.22\"},{\"id\":\"3.521\",\"value\":\"2659.72\"},{\"id\":\"3.519\",\"value\":\"2663.22\"},{\"id\":\"3" +
                            ".517\",\"value\":\"2666.71\"},{\"id\":\"3.515\",\"value\":\"2670.21\"},{\"id\":\"3.511\",\"value\":\"2673.71\"},{\"id\":\"3" +
                            ".51\",\"value\":\"2677.21\"},{\"id\":\"3.509\",\"value\":\"2680.71\"},{\"id\":\"3.504\",\"value\":\"2684.21\"},{\"id\":\"3" +
                            ".503\",\"value\":\"2687.71\"},{\"id\":\"3.499\",\"value\":\"2691.21\"},{\"id\":\"3.498\",\"value\":\"2694.71\"},{\"id\":\"3" +
                            ".493\",\"value\":\"2698.21\"},{\"id\":\"3.491\",\"value\":\"2701.72\"},{\"id\":\"3.489\",\"value\":\"2705.22\"},{\"id\":\"3" +
                            ".485\",\"value\":\"2708.71\"},{\"id\":\"3.482\",\"value\":\"2712.22\"},{\"id\":\"3.478\",\"value\":\"2715.71\"},{\"id\":\"3" +
                            ".475\",\"value\":\"2719.21\"},{\"id\":\"3.471\",\"value\":\"2722.71\"},{\"id\":\"3.466\",\"value\":\"2726.21\"},{\"id\":\"3" +
                            ".462\",\"value\":\"2729.71\"},{\"id\":\"3.459\",\"value\":\"2733.21\"},{\"id\":\"3.454\",\"value\":\"2736.71\"},{\"id\":\"3" +
                            ".449\",\"value\":\"2740.21\"},{\"id\":\"3.441\",\"value\":\"2743.71\"},{\"id\":\"3.436\",\"value\":\"2747.21\"},{\"id\":\"3" +
                            ".43\",\"value\":\"2750.71\"},{\"id\":\"3.421\",\"value\":\"2754.21\"},{\"id\":\"3.415\",\"value\":\"2757.71\"},{\"id\":\"3" +
                            ".407\",\"value\":\"2761.21\"},{\"id\":\"3.399\",\"value\":\"2764.71\"},{\"id\":\"3.39\",\"value\":\"2768.21\"},{\"id\":\"3" +
                            ".383\",\"value\":\"2771.71\"},{\"id\":\"3.373\",\"value\":\"2775.21\"},{\"id\":\"3.364\",\"value\":\"2778.71\"},{\"id\":\"3" +
                            ".356\",\"value\":\"2782.21\"},{\"id\":\"3.344\",\"value\":\"2785.71\"},{\"id\":\"3.334\",\"value\":\"2789.21\"},{\"id\":\"3" +
                            ".324\",\"value\":\"2792.71\"},{\"id\":\"3.313\",\"value\":\"2796.21\"},{\"id\":\"3.303\",\"value\":\"2799.71\"},{\"id\":\"3" +
                            ".29\",\"value\":\"2803.21\"},{\"id\":\"3.276\",\"value\":\"2806.71\"},{\"id\":\"3.264\",\"value\":\"2810.2\"},{\"id\":\"3" +
                            ".249\",\"value\":\"2813.7\"},{\"id\":\"3.235\",\"value\":\"2817.2\"},{\"id\":\"3.221\",\"value\":\"2820.7\"},{\"id\":\"3" +
                            ".207\",\"value\":\"2824.2\"},{\"id\":\"3.184\",\"value\":\"2827.71\"},{\"id\":\"3.169\",\"value\":\"2831.2\"},{\"id\":\"3" +
                            ".148\",\"value\":\"2834.7\"},{\"id\":\"3.128\",\"value\":\"2838.2\"},{\"id\":\"3.099\",\"value\":\"2841.7\"},{\"id\":\"3" +
                            ".073\",\"value\":\"2845.2\"},{\"id\":\"3.043\",\"value\":\"2848.7\"},{\"id\":\"3.003\",\"value\":\"2852.2\"},{\"id\":\"2" +
                            ".956\",\"value\":\"2855.7\"},{\"id\":\"2.88\",\"value\":\"2859.21\"},{\"id\":\"2.745\",\"value\":\"2862.35\"}]");
            // Starting at 0 means a reading above every id, say 4.2, matches nothing and maps to
            // 100 percent. A NaN reading also compares false everywhere and lands here.
            double value = 0;
            // The whole table is parsed from the string on every call; nothing is kept between
            // calls.
            for (int i = 0; i < json.length(); i++) {
                //得到每一个元素
                JSONObject object = (JSONObject) json.get(i);
                // The ids and values are quoted strings in the table. getDouble converts numeric
                // strings, and a non-numeric one throws JSONException, which falls through to the
                // default icon.
                double voltage = object.getDouble("id");
                // There is no break, so every row is checked and a later match overwrites an
                // earlier one. The result is the value of the last row whose id is at or above the
                // reading. The ids are not strictly falling, so this matters. A reading of 4.134
                // matches the later 4.134 row and gets 80.49. A loop that stopped at the first
                // miss (the 4.133 row) would keep 73.49 instead. With duplicate ids the later row
                // wins, so exactly 4.169 gives 7, not 3.5.
                if (reading <= voltage) {
                    value = object.getDouble("value");
                }
            }
            // 2862.35 is the value of the last table row, so percent runs from 100 (value 0) down
            // to exactly 0 (last row). If the table is edited, this constant must stay equal to
            // the last row's value. Example: a reading of 4.0 last matches the id "4" row with
            // value 465.51, giving (2862.35 - 465.51) / 2862.35 * 100 ≈ 83.7. Another: 3.5 last
            // matches the 3.503 row with 2687.71, giving about 6.1.
            double percent = ((2862.35 - value) / 2862.35) * 100;
            // The bands are [80, 100], [60, 80), [40, 60), [20, 40), (0, 20) and then 0 or below.
            // Each boundary value goes to the higher band, except 0, which gets its own icon.
            // Percent can't exceed 100 because value is never below 0.
            if (percent >= 80 && percent <= 100) {
                return R.drawable.dianci1;
            } else if (percent >= 60 && percent < 80) {
                return R.drawable.dianci2;
            } else if (percent >= 40 && percent < 60) {
                return R.drawable.dianci3;
            } else if (percent >= 20 && percent < 40) {
                return R.drawable.dianci4;
            } else if (percent > 0 && percent < 20) {
                return R.drawable.dianci5;
            } else if (percent <= 0) {
                // Percent reaches exactly 0 only when the last row (id 2.745) matches, that is,
                // for a reading at or below 2.745.
                return R.drawable.dianci6;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only a table parse or read failure reaches this line, after the stack trace is printed.
        // It returns the same icon as an empty reading.
        return R.drawable.dianci6;

    }

    /**
     * Applies the preset that 参数设置 (SetParamActivity) stored under "set", once, as a preset
     * picked in the preset list is applied.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE);
        String set = preferences.getString("set", null);
        if (set != null) {
            preferences.edit().remove("set").commit();
            try {
                mHandler.sendMessage(mHandler.obtainMessage(2, new JSONObject(set)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A non-static inner adapter, so it holds a reference to its FragmentHome for as long as it
     * lives.
     */
    public class Myadapter extends BaseAdapter {
        private LayoutInflater mInflater;
        /**
         * This field initializer runs once, after super() and before the constructor body. It
         * reads data through the enclosing fragment, so the adapter can only be built with a
         * FragmentHome instance. mInflater is still null when getData runs.
         */
        private ArrayList<HashMap<String, Object>> data = FragmentHome.this.getData();
        private int denoiseSwitchmk1, denoiseThresholdmk1, samplingRate, dondge_en, accompany, auto_poweroff, autoTouchApp,
                noiseControlmk1, doubleLiveSwitchmk1, micBackSwitch, effectSwitch, effectState, eqSwitch;
        private boolean hxisShow = false, xgisShow = false, sbisShow = false, cyisshow = false;
        HolderView holderview;

        /**
         * 定义构造函数
         *
         * @param context
         */
        public Myadapter(Context context) {
            super();
            // LayoutInflater.from needs a non-null context to look up the inflater service.
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list is reported as empty rather than failing, so the adapter can be attached
            // before any data exists.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            // Null data gives a null item. With a list present, an out-of-range position throws
            // IndexOutOfBoundsException from the list.
            return data == null ? null : data.get(position);
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Views are looked up once, when a row is inflated, and kept in the holder stored as
            // the view's tag. A recycled row takes the holder from the tag and skips every
            // findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_frame_home, null);
                // 构造一个类,用于保存控件
                holderview = new HolderView();

                holderview.SkmonitorVol = (TempControlView) convertView
                        .findViewById(R.id.SkmonitorVol);
                holderview.txtmonitorVol = (TextView) convertView
                        .findViewById(R.id.txtmonitorVol);
                holderview.txtmusicVol = (TextView) convertView
                        .findViewById(R.id.txtmusicVol);
                holderview.SkmusicVol = (TempControlView) convertView
                        .findViewById(R.id.SkmusicVol);
                holderview.SkeffectVol = (TempControlView) convertView
                        .findViewById(R.id.SkeffectVol);

                holderview.txteffectVol = (TextView) convertView
                        .findViewById(R.id.txteffectVol);

                // The live-volume widgets use the ids txtrecordVol and SkrecordVol, while record
                // volume uses SkrecVol and txtrecVol. Keep the pairs distinct when editing the
                // layout.
                holderview.txtliveVol = (TextView) convertView
                        .findViewById(R.id.txtrecordVol);
                holderview.SkliveVol = (TempControlView) convertView
                        .findViewById(R.id.SkrecordVol);

                holderview.SkrecVol = (TempControlView) convertView
                        .findViewById(R.id.SkrecVol);
                holderview.txtrecVol = (TextView) convertView
                        .findViewById(R.id.txtrecVol);
                holderview.SkeffectType = (TempControlView) convertView
                        .findViewById(R.id.SkeffectType);
                holderview.txteffectType = (TextView) convertView
                        .findViewById(R.id.txteffectType);
                holderview.txteffectWet = (TextView) convertView
                        .findViewById(R.id.txteffectWet);
                holderview.SkeffectWet = (TempControlView) convertView
                        .findViewById(R.id.SkeffectWet);

                holderview.SkeffectTone = (TempControlView) convertView
                        .findViewById(R.id.SkeffectTone);
                holderview.txteffectTone = (TextView) convertView
                        .findViewById(R.id.txteffectTone);
                holderview.txttoneCent = (TextView) convertView
                        .findViewById(R.id.txttoneCent);
                holderview.SktoneCent = (TempControlView) convertView
                        .findViewById(R.id.SktoneCent);
                holderview.SkeffectPitch = (TempControlView) convertView
                        .findViewById(R.id.SkeffectPitch);

                holderview.txteffectPitch = (TextView) convertView
                        .findViewById(R.id.txteffectPitch);
                holderview.SkdodgeThreshold = (SeekBar) convertView
                        .findViewById(R.id.SkdodgeThreshold);
                holderview.txtdodgeThreshold = (TextView) convertView
                        .findViewById(R.id.txtdodgeThreshold);
                holderview.txtdodgeSpeed = (TextView) convertView
                        .findViewById(R.id.txtdodgeSpeed);
                holderview.txtdodgeLevel = (TextView) convertView
                        .findViewById(R.id.txtdodgeLevel);
                holderview.SkdodgeSpeed = (SeekBar) convertView
                        .findViewById(R.id.SkdodgeSpeed);
                holderview.SkdodgeLevel = (SeekBar) convertView
                        .findViewById(R.id.SkdodgeLevel);
                holderview.Skauto_poweroff_time = (SeekBar) convertView
                        .findViewById(R.id.Skauto_poweroff_time);
                holderview.txtauto_poweroff_time = (TextView) convertView
                        .findViewById(R.id.txtauto_poweroff_time);
                holderview.SkeffectDelay = (SeekBar) convertView
                        .findViewById(R.id.SkeffectDelay);
                holderview.txteffectDelay = (TextView) convertView
                        .findViewById(R.id.txteffectDelay);

                holderview.txteffectDelayl = (TextView) convertView.findViewById(R.id.txteffectDelayl);
                holderview.txteffectDelayr = (TextView) convertView.findViewById(R.id.txteffectDelayr);




                holderview.txtdodgeThresholdl = (TextView) convertView.findViewById(R.id.txtdodgeThresholdl);
                holderview.txtdodgeThresholdr = (TextView) convertView.findViewById(R.id.txtdodgeThresholdr);
                holderview.txtdodgeSpeedl = (TextView) convertView.findViewById(R.id.txtdodgeSpeedl);
                holderview.txtdodgeSpeedr = (TextView) convertView.findViewById(R.id.txtdodgeSpeedr);
                holderview.txtdodgeLevell = (TextView) convertView.findViewById(R.id.txtdodgeLevell);
                holderview.txtdodgeLevelr = (TextView) convertView.findViewById(R.id.txtdodgeLevelr);
                holderview.txthpfCutoffl = (TextView) convertView.findViewById(R.id.txthpfCutoffl);
                holderview.txthpfCutoffr = (TextView) convertView.findViewById(R.id.txthpfCutoffr);
                holderview.txtlpfCutoffl = (TextView) convertView.findViewById(R.id.txtlpfCutoffl);
                holderview.txtlpfCutoffr = (TextView) convertView.findViewById(R.id.txtlpfCutoffr);
                holderview.txtauto_poweroff_timel = (TextView) convertView.findViewById(R.id.txtauto_poweroff_timel);
                holderview.txtauto_poweroff_timer = (TextView) convertView.findViewById(R.id.txtauto_poweroff_timer);




                holderview.SkeqGain1 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain1);
                holderview.SkeqGain2 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain2);
                holderview.SkeqGain3 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain3);
                holderview.SkeqGain4 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain4);
                holderview.SkeqGain5 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain5);
                holderview.SkeqGain6 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain6);
                holderview.SkeqGain7 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain7);
                holderview.SkhpfCutoff = (SeekBar) convertView
                        .findViewById(R.id.SkhpfCutoff);
                holderview.SklpfCutoff = (SeekBar) convertView
                        .findViewById(R.id.SklpfCutoff);
                holderview.txtEQGain1 = (TextView) convertView
                        .findViewById(R.id.txtEQGain1);
                holderview.txtEQGain2 = (TextView) convertView
                        .findViewById(R.id.txtEQGain2);
                holderview.txtEQGain3 = (TextView) convertView
                        .findViewById(R.id.txtEQGain3);
                holderview.txtEQGain4 = (TextView) convertView
                        .findViewById(R.id.txtEQGain4);
                holderview.txtEQGain5 = (TextView) convertView
                        .findViewById(R.id.txtEQGain5);
                holderview.txtEQGain6 = (TextView) convertView
                        .findViewById(R.id.txtEQGain6);
                holderview.txtEQGain7 = (TextView) convertView
                        .findViewById(R.id.txtEQGain7);

                holderview.txtEQian1M = (TextView) convertView.findViewById(R.id.txtEQian1M);
                holderview.txtEQian2M = (TextView) convertView.findViewById(R.id.txtEQian2M);
                holderview.txtEQian3M = (TextView) convertView.findViewById(R.id.txtEQian3M);
                holderview.txtEQian4M = (TextView) convertView.findViewById(R.id.txtEQian4M);
                holderview.txtEQian5M = (TextView) convertView.findViewById(R.id.txtEQian5M);
                holderview.txtEQian6M = (TextView) convertView.findViewById(R.id.txtEQian6M);
                holderview.txtEQian7M = (TextView) convertView.findViewById(R.id.txtEQian7M);

                holderview.txtEQian1P = (TextView) convertView.findViewById(R.id.txtEQian1P);
                holderview.txtEQian2P = (TextView) convertView.findViewById(R.id.txtEQian2P);
                holderview.txtEQian3P = (TextView) convertView.findViewById(R.id.txtEQian3P);
                holderview.txtEQian4P = (TextView) convertView.findViewById(R.id.txtEQian4P);
                holderview.txtEQian5P = (TextView) convertView.findViewById(R.id.txtEQian5P);
                holderview.txtEQian6P = (TextView) convertView.findViewById(R.id.txtEQian6P);
                holderview.txtEQian7P = (TextView) convertView.findViewById(R.id.txtEQian7P);

                holderview.Ckdondge_en = (CheckBox) convertView
                        .findViewById(R.id.Ckdondge_en);
                holderview.txthpfCutoff = (TextView) convertView
                        .findViewById(R.id.txthpfCutoff);
                holderview.txtlpfCutoff = (TextView) convertView
                        .findViewById(R.id.txtlpfCutoff);
                holderview.CkeqSwitch = (CheckBox) convertView
                        .findViewById(R.id.CkeqSwitch);
                holderview.CkmicBackSwitch = (CheckBox) convertView
                        .findViewById(R.id.CkmicBackSwitch);
                holderview.Ckauto_poweroff = (CheckBox) convertView
                        .findViewById(R.id.Ckauto_poweroff);
                holderview.rdbtn1 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn1);
                holderview.rdbtn2 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn2);
                holderview.rdbtn3 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn3);
                holderview.rdbtn4 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn4);
                holderview.rdbtn5 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn5);
                holderview.rdbtn6 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn6);

                holderview.CkAccompany_g = (RadioButton) convertView
                        .findViewById(R.id.CkAccompany_g);
                holderview.CkAccompany_gb = (RadioButton) convertView
                        .findViewById(R.id.CkAccompany_gb);

                holderview.radio1 = (RadioButton) convertView
                        .findViewById(R.id.radio1);
                holderview.radio2 = (RadioButton) convertView
                        .findViewById(R.id.radio2);
                holderview.radio3 = (RadioButton) convertView
                        .findViewById(R.id.radio3);
                holderview.radio4 = (RadioButton) convertView
                        .findViewById(R.id.radio4);
                holderview.radio5 = (RadioButton) convertView
                        .findViewById(R.id.radio5);
                holderview.radio6 = (RadioButton) convertView
                        .findViewById(R.id.radio6);

                holderview.lyrecVol = (LinearLayout) convertView
                        .findViewById(R.id.lyrecVol);
                holderview.lyxg = (LinearLayout) convertView
                        .findViewById(R.id.lyxg);
                holderview.lydondge_en = (LinearLayout) convertView
                        .findViewById(R.id.lydondge_en);
                holderview.lyxgdy = (LinearLayout) convertView
                        .findViewById(R.id.lyxgdy);
                holderview.lyxgbs = (LinearLayout) convertView
                        .findViewById(R.id.lyxgbs);
                holderview.lyEQ = (LinearLayout) convertView
                        .findViewById(R.id.lyEQ);
                holderview.lycyxz = (LinearLayout) convertView
                        .findViewById(R.id.lycyxz);
                holderview.lyauto_poweroff = (LinearLayout) convertView
                        .findViewById(R.id.lyauto_poweroff);
                holderview.lyshebei = (LinearLayout) convertView
                        .findViewById(R.id.lyshebei);
                holderview.rlycyxz = (RelativeLayout) convertView
                        .findViewById(R.id.rlycyxz);
                // View05 is the divider shown and hidden together with rlycyxz in the
                // firmware-gated listen-back block.
                holderview.rlycyxz_line = convertView
                        .findViewById(R.id.View05);
                // mk1_erfan is the row with the id mk1ListenBack. View08 is its divider.
                holderview.mk1_erfan = (RelativeLayout) convertView
                        .findViewById(R.id.mk1ListenBack);
                holderview.mk1_erfan_line = convertView
                        .findViewById(R.id.View08);
                // The denoise row and its divider View024 are toggled together by the
                // MK1CheckVersionAfter106 test.
                holderview.relDenoise = (RelativeLayout) convertView
                        .findViewById(R.id.denoise_switch_layout_mk1);
                holderview.DenoiseLine = convertView
                        .findViewById(R.id.View024);
                holderview.DenoiseSwitchmk1 = (CheckBox) convertView
                        .findViewById(R.id.denoise_switch_mk1);
                holderview.lydenoise_enmk1 = (LinearLayout) convertView
                        .findViewById(R.id.ly_denoise_en_mk1);
                holderview.txtdenoiseThresholdmk1 = (TextView) convertView
                        .findViewById(R.id.TextViewDenoiseThresholdmk1);
                holderview.txtdenoiseThresholdmk1l = (TextView) convertView
                        .findViewById(R.id.TextViewDenoiseThresholdmk1l);
                holderview.SkdenoiseThresholdmk1 = (SeekBar) convertView
                        .findViewById(R.id.SkDenoiseThresholdmk1);
                holderview.txtdenoiseThresholdmk1r = (TextView) convertView
                        .findViewById(R.id.TextViewDenoiseThresholdmk1r);
                holderview.txtnoiseControlmk1 = (TextView) convertView
                        .findViewById(R.id.TextViewNoiseControlmk1);
                holderview.txtnoiseControlmk1l = (TextView) convertView
                        .findViewById(R.id.TextViewNoiseControlmk1l);
                holderview.SknoiseControlmk1 = (SeekBar) convertView
                        .findViewById(R.id.SkNoiseControlmk1);
                holderview.txtnoiseControlmk1r = (TextView) convertView
                        .findViewById(R.id.TextViewNoiseControlmk1r);
                holderview.rdbtn44k = (RadioButton) convertView
                        .findViewById(R.id.rdbtn44k);
                holderview.rdbtn48k = (RadioButton) convertView
                        .findViewById(R.id.rdbtn48k);
                holderview.img_hx = (ImageView) convertView
                        .findViewById(R.id.img_hx);
                holderview.img_cyxz = (ImageView) convertView
                        .findViewById(R.id.img_cyxz);
                holderview.img_xg = (ImageView) convertView
                        .findViewById(R.id.img_xg);
                holderview.img_shebei = (ImageView) convertView
                        .findViewById(R.id.img_shebei);
                holderview.img_cyxg = (ImageView) convertView
                        .findViewById(R.id.img_cyxg);
                holderview.device_tv_devName = (TextView) convertView
                        .findViewById(R.id.device_tv_devName);
                holderview.device_tv_battery = (TextView) convertView
                        .findViewById(R.id.device_tv_battery);
                holderview.device_tv_firmware = (TextView) convertView
                        .findViewById(R.id.device_tv_firmware);
                holderview.device_tv_hwversion = (TextView) convertView
                        .findViewById(R.id.device_tv_hwversion);
                holderview.device_tv_manufacturer = (TextView) convertView
                        .findViewById(R.id.device_tv_manufacturer);
                holderview.device_tv_serialNumber = (TextView) convertView
                        .findViewById(R.id.device_tv_serialNumber);
                holderview.device_tv_series = (TextView) convertView
                        .findViewById(R.id.device_tv_series);



                convertView.setTag(holderview);

            } else {
                holderview = (HolderView) convertView.getTag();
            }
            // The listeners below keep this row's holder, not the field that the next bind reassigns.
            final HolderView holderview = this.holderview;
            // Every key read here must be present and hold an Integer. A missing key gives null,
            // and unboxing it into an int field throws.
            accompany = (Integer) getData().get(position).get("accompany");
            dondge_en = (Integer) getData().get(position).get("dondge_en");
            auto_poweroff = (Integer) getData().get(position)
                    .get("auto_poweroff");
            eqSwitch = (Integer) getData().get(position).get("eqSwitch");
            effectState = (Integer) getData().get(position).get("effectState");
            effectSwitch = (Integer) getData().get(position).get("effectSwitch");
            samplingRate = (Integer) getData().get(position).get("samplingRate");
            micBackSwitch = (Integer) getData().get(position).get("micBackSwitch");
            autoTouchApp = (Integer) getData().get(position).get("autoTouchApp");


            doubleLiveSwitchmk1 = (Integer) getData().get(position).get("doubleLiveSwitchmk1");
            denoiseSwitchmk1 = (Integer) data.get(position).get("denoiseSwitchmk1");
            denoiseThresholdmk1 = (Integer) data.get(position).get("denoiseThresholdmk1");
            noiseControlmk1 = (Integer) data.get(position).get("noiseControlmk1");
            //获取mfi信息
            mfiFirmware = null;
            // Device details are filled only while a device is connected. Otherwise the labels
            // keep whatever text they already had.
            if(UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()){
                holderview.device_tv_devName.setText(ParameterManager.getInstance().getDeviceName());
                holderview.device_tv_series.setText(ParameterManager.getInstance().getSeries());
                // A null or empty battery string shows the placeholder text without an icon.
                // Otherwise the text is cleared and the icon from batteryIconResId is set.
                if(ParameterManager.getInstance().getBattery()==null
                        || ParameterManager.getInstance().getBattery().equals("")){
                    holderview.device_tv_battery.setText("未获取");
                    holderview.device_tv_battery.setBackground(null);
                }else{
                    holderview.device_tv_battery.setText("");
                    holderview.device_tv_battery.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
                }
                // The three preset buttons take their labels from the stored preset names whenever
                // a device is connected.
                holderview.rdbtn1.setText(ParameterManager.getInstance().getPresetName1());
                holderview.rdbtn2.setText(ParameterManager.getInstance().getPresetName2());
                holderview.rdbtn3.setText(ParameterManager.getInstance().getPresetName3());
                holderview.device_tv_manufacturer.setText(ParameterManager.getInstance().getManufacturer());
                holderview.device_tv_firmware.setText(ParameterManager.getInstance().getFirmware());
                mfiFirmware = ParameterManager.getInstance().getFirmware();
                holderview.device_tv_hwversion.setText(ParameterManager.getInstance().getHwversion());
                holderview.device_tv_serialNumber.setText(ParameterManager.getInstance().getSerialNumber());
            }
            // The denoise row and its divider are shown only when a non-empty firmware string was
            // read and MK1CheckVersionAfter106 accepts it. In every other case, including no
            // device, both are hidden.
            if(mfiFirmware!=null && !mfiFirmware.equals("") && MK1CheckVersionAfter106(mfiFirmware)){
                holderview.relDenoise.setVisibility(View.VISIBLE);
                holderview.DenoiseLine.setVisibility(View.VISIBLE);
            }else{
                holderview.relDenoise.setVisibility(View.GONE);
                holderview.DenoiseLine.setVisibility(View.GONE);
            }
            // The delay, dodge and filter bars take the stored value as progress, and their labels
            // read one more. A value of 0 shows " 1".
            holderview.SkeffectDelay.setProgress((Integer) getData().get(
                    position).get("effectDelay"));
            holderview.txteffectDelay.setText(" "
                    + ((Integer) getData().get(position).get("effectDelay") + 1));
            holderview.Skauto_poweroff_time
                    .setProgress((Integer) getData().get(position).get(
                            "auto_poweroff_time"));
            // Auto power-off is shown in minutes, one more than the bar progress: progress 0 reads
            // " (1分钟)". The step buttons stop at progress 19, which is 20 minutes.
            holderview.txtauto_poweroff_time.setText(" ("
                    + ((Integer) getData().get(position).get("auto_poweroff_time") + 1)
                    + "分钟)");

            holderview.SkdodgeThreshold.setProgress((Integer) getData().get(position).get("dodgeThreshold"));
            holderview.SkdodgeSpeed.setProgress((Integer) getData().get(position).get("dodgeSpeed"));
            holderview.SkdodgeLevel.setProgress((Integer) getData().get(position).get("dodgeLevel"));
            holderview.SkhpfCutoff.setProgress((Integer) getData().get(position).get("hpfCutoff"));
            holderview.SklpfCutoff.setProgress((Integer) getData().get(position).get("lpfCutoff"));

            holderview.txtdodgeThreshold.setText(" "
                    + ((Integer) getData().get(position).get("dodgeThreshold") + 1));
            holderview.txtdodgeSpeed.setText(" "
                    + ((Integer) getData().get(position).get("dodgeSpeed") + 1));
            holderview.txtdodgeLevel.setText(" "
                    + ((Integer) getData().get(position).get("dodgeLevel") + 1));
            holderview.txthpfCutoff.setText(" "
                    + ((Integer) getData().get(position).get("hpfCutoff") + 1));
            holderview.txtlpfCutoff.setText(" "
                    + ((Integer) getData().get(position).get("lpfCutoff") + 1));

            // The monitor, music, effect, record and effect-wet knobs all use the range 0..16.
            // Their labels show the raw stored value.
            holderview.SkmonitorVol.setAngleRate(1);
            holderview.SkmonitorVol.setMinMax(0, 16);
            holderview.SkmonitorVol.setTemp(0, 16, (Integer) getData().get(
                    position).get("monitorVol"));
            holderview.txtmonitorVol.setText(" "
                    + getData().get(position).get("monitorVol").toString());

            holderview.SkmusicVol.setAngleRate(1);
            holderview.SkmusicVol.setMinMax(0, 16);
            holderview.SkmusicVol.setTemp(0, 16, (Integer) getData().get(
                    position).get("musicVol"));
            holderview.txtmusicVol.setText(" "
                    + getData().get(position).get("musicVol").toString());
            if(mfiFirmware!=null && !mfiFirmware.equals("")){
                // The live volume range depends on firmware. It is 0..24 when CheckVersionlive
                // accepts the reported version and 0..16 otherwise. The label shows the raw stored
                // value in both cases.
                if (CheckVersionlive(mfiFirmware)) {
                    holderview.txtliveVol.setText(" "
                            + getData().get(position).get("liveVol").toString());
                    holderview.SkliveVol.setMinMax(0, 24);
                    holderview.SkliveVol.setAngleRate(1);
                    holderview.SkliveVol.setTemp(0, 24, (Integer) getData()
                            .get(position).get("liveVol"));
                } else {
                    holderview.txtliveVol.setText(" "
                            + getData().get(position).get("liveVol").toString());
                    holderview.SkliveVol.setMinMax(0, 16);
                    holderview.SkliveVol.setAngleRate(1);
                    holderview.SkliveVol.setTemp(0, 16, (Integer) getData()
                            .get(position).get("liveVol"));
                }
            }else{
                // With no device connected mfiFirmware is null here, so the live knob uses the
                // narrower 0..16 range.
                holderview.txtliveVol.setText(" "
                        + getData().get(position).get("liveVol").toString());
                holderview.SkliveVol.setMinMax(0, 16);
                holderview.SkliveVol.setAngleRate(1);
                holderview.SkliveVol.setTemp(0, 16, (Integer) getData()
                        .get(position).get("liveVol"));
            }

            holderview.SkeffectVol.setAngleRate(1);
            holderview.SkeffectVol.setMinMax(0, 16);
            holderview.SkeffectVol.setTemp(0, 16, (Integer) getData().get(
                    position).get("effectVol"));
            holderview.txteffectVol.setText(" "
                    + getData().get(position).get("effectVol").toString());

            holderview.SkrecVol.setMinMax(0, 16);
            holderview.SkrecVol.setAngleRate(1);
            holderview.SkrecVol.setTemp(0, 16, (Integer) getData().get(
                    position).get("recVol"));
            holderview.txtrecVol.setText(" "
                    + getData().get(position).get("recVol").toString());

            holderview.SkeffectWet.setMinMax(0, 16);
            holderview.SkeffectWet.setAngleRate(1);
            holderview.SkeffectWet.setTemp(0, 16, (Integer) getData().get(
                    position).get("effectWet"));
            holderview.txteffectWet.setText(" "
                    + getData().get(position).get("effectWet").toString());

            // Effect type runs 0..6, and the label shows the raw index.
            holderview.SkeffectType.setMinMax(0, 6);
            holderview.SkeffectType.setAngleRate(1);
            holderview.SkeffectType.setTemp(0, 6, (Integer) getData().get(
                    position).get("effectType"));
            holderview.txteffectType.setText(" "
                    + getData().get(position).get("effectType").toString());

            holderview.SkeffectTone.setMinMax(0, 16);
            holderview.SkeffectTone.setAngleRate(1);
            holderview.SkeffectTone.setTemp(0, 11, (Integer) getData().get(
                    position).get("effectTone"));
            String toneName = "";
            // effectTone is a zero-based semitone index: 0 shows "C", 1 shows "C#", and so on up
            // to 11, which shows "B". The switch adds 1, so its cases run from 1 to 12. An index
            // outside 0..11 matches no case and leaves the label blank.
            switch ((Integer)getData().get(position).get("effectTone")+1){
                case 1: toneName = "C";
                    break;
                case 2: toneName = "C#";
                    break;
                case 3: toneName = "D";
                    break;
                case 4: toneName = "D#";
                    break;
                case 5: toneName = "E";
                    break;
                case 6: toneName = "F";
                    break;
                case 7: toneName = "F#";
                    break;
                case 8: toneName = "G";
                    break;
                case 9: toneName = "G#";
                    break;
                case 10: toneName = "A";
                    break;
                case 11: toneName = "A#";
                    break;
                case 12: toneName = "B";
                    break;

            }
            holderview.txteffectTone.setText(" " + toneName);

            // Tone cent runs 0..20, and the label shows the raw value with no offset.
            holderview.SktoneCent.setMinMax(0, 20);
            holderview.SktoneCent.setAngleRate(1);
            holderview.SktoneCent.setTemp(0, 20, (Integer) getData().get(
                    position).get("toneCent"));
            int cent =  (Integer) getData().get(
                    position).get("toneCent");

            holderview.txttoneCent.setText(" " + cent);

            holderview.SkeffectPitch.setMinMax(0, 24);
            holderview.SkeffectPitch.setAngleRate(1);
            holderview.SkeffectPitch.setTemp(0, 24, (Integer) getData().get(
                    position).get("effectPitch"));
            // effectPitch is stored as 0..24 with 12 as the centre, so the label runs from -12 to
            // +12. A stored 12 reads " 0" and a stored 0 reads " -12".
            holderview.txteffectPitch.setText(" "
                    + ((Integer) getData().get(position).get("effectPitch") - 12));

            holderview.SkmonitorVol
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            // Knob changes are accepted only while a device is connected and a
                            // parameter set is loaded. When either is missing, nothing is stored
                            // or sent and the label is left unchanged.
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setmonitorVol(temp);
                                holderview.txtmonitorVol.setText(" " + temp);
                                settingParamer();
                            }

                        }
                    });

            holderview.SkmusicVol
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setmusicVol(temp);
                                holderview.txtmusicVol.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            holderview.SkliveVol
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setliveVol(temp);
                                holderview.txtliveVol.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });
            holderview.SkeffectVol
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectVol(temp);
                                holderview.txteffectVol.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            holderview.SkrecVol
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setrecVol(temp);
                                holderview.txtrecVol.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            holderview.SkeffectWet
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectWet(temp);
                                holderview.txteffectWet.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            holderview.SkeffectType
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectType(temp);
                                // The effect type label shows the raw knob value, the same as
                                // during binding.
                                holderview.txteffectType.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            holderview.SkeffectTone
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectTone(temp);
                                String toneName = "";
                                // This is the same note table as in binding, and the two must be
                                // kept in step. For example, temp 4 shows "E" and temp 9 shows
                                // "A".
                                switch (temp+1){
                                    case 1: toneName = "C";
                                        break;
                                    case 2: toneName = "C#";
                                        break;
                                    case 3: toneName = "D";
                                        break;
                                    case 4: toneName = "D#";
                                        break;
                                    case 5: toneName = "E";
                                        break;
                                    case 6: toneName = "F";
                                        break;
                                    case 7: toneName = "F#";
                                        break;
                                    case 8: toneName = "G";
                                        break;
                                    case 9: toneName = "G#";
                                        break;
                                    case 10: toneName = "A";
                                        break;
                                    case 11: toneName = "A#";
                                        break;
                                    case 12: toneName = "B";
                                        break;

                                }
                                holderview.txteffectTone.setText(" " + toneName);
                                settingParamer();
                            }
                        }
                    });

            holderview.SktoneCent
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.settoneCent(temp);
                                holderview.txttoneCent.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            holderview.SkeffectPitch
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectPitch(temp);
                                // The label uses the same offset as binding: temp 15 shows " 3"
                                // and temp 7 shows " -5".
                                holderview.txteffectPitch.setText(" "
                                        + (temp - 12));
                                settingParamer();
                            }
                        }
                    });

            // 降噪
            if (denoiseSwitchmk1 == 0) {
                // A denoiseSwitchmk1 of 0 unchecks the switch and hides the threshold and
                // noise-control panel. Any non-zero value checks it and shows the panel.
                holderview.DenoiseSwitchmk1.setChecked(false);
                holderview.lydenoise_enmk1.setVisibility(View.GONE);
            } else {
                holderview.DenoiseSwitchmk1.setChecked(true);
                holderview.lydenoise_enmk1.setVisibility(View.VISIBLE);
            }

            holderview.SkdenoiseThresholdmk1.setProgress(denoiseThresholdmk1);
            holderview.SknoiseControlmk1.setProgress(noiseControlmk1);

            holderview.txtdenoiseThresholdmk1.setText(" "+denoiseThresholdmk1);
            holderview.txtnoiseControlmk1.setText(" "+noiseControlmk1);

            holderview.DenoiseSwitchmk1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This switch needs only a loaded parameter set, not a connected device. The
                    // field becomes 1 or 0 from the checkbox state before the full advanced set is
                    // sent.
                    if (settingParameter!= null) {
                        if (holderview.DenoiseSwitchmk1.isChecked()) {
                            denoiseSwitchmk1 = 1;
                            holderview.lydenoise_enmk1.setVisibility(View.VISIBLE);
                        } else {
                            denoiseSwitchmk1 = 0;
                            holderview.lydenoise_enmk1.setVisibility(View.GONE);
                        }
                        settingParameter.setDenoiseSwitchmk1(denoiseSwitchmk1);
                        // MK1SetAdv always takes all eight advanced values together. Every handler
                        // that changes one of them must store the new value in its adapter field
                        // first, then pass the current copies of all the others. A field that is
                        // not up to date would overwrite that setting on the device with an older
                        // value.
                        MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                    }
                }
            });

            holderview.SkdenoiseThresholdmk1
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            // Only user drags refresh the label. Programmatic setProgress calls
                            // during binding and from the step buttons set it directly.
                            if (fromUser) {
                                holderview.txtdenoiseThresholdmk1.setText(" "
                                        + progress);
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // The threshold is stored as the raw bar progress and sent through
                            // MK1SetAdv only when the drag ends.
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setDenoiseThresholdmk1(pro);
                                denoiseThresholdmk1 = pro;
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });

            holderview.txtdenoiseThresholdmk1l
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdenoiseThresholdmk1
                                    .getProgress();

                            // The denoise threshold has no +1 offset: bar progress, stored value
                            // and label are the same number. The lower step stops at 0.
                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // The field is updated before the bar, label and MK1SetAdv so that
                                // the full advanced set sent below carries the new threshold.
                                denoiseThresholdmk1 = progress - 1;
                                holderview.SkdenoiseThresholdmk1.setProgress(denoiseThresholdmk1);
                                holderview.txtdenoiseThresholdmk1.setText(" "
                                        + denoiseThresholdmk1);
                                settingParameter.setDenoiseThresholdmk1(denoiseThresholdmk1);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });

            holderview.txtdenoiseThresholdmk1r
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdenoiseThresholdmk1
                                    .getProgress();

                            // The upper step stops at 16. For example, progress 15 becomes 16 in
                            // the bar, the label and the stored value.
                            if (progress < 16
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                denoiseThresholdmk1 = progress + 1;
                                settingParameter.setDenoiseThresholdmk1(denoiseThresholdmk1);
                                holderview.SkdenoiseThresholdmk1.setProgress(denoiseThresholdmk1);
                                holderview.txtdenoiseThresholdmk1.setText(" " + denoiseThresholdmk1);
                                settingParameter.setDenoiseThresholdmk1(denoiseThresholdmk1);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });


            holderview.SknoiseControlmk1
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtnoiseControlmk1.setText(" "+ progress);
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // The noise-control value is stored as the raw progress, with no
                            // offset, when the drag ends. The field is updated first so that
                            // MK1SetAdv sends it.
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                noiseControlmk1 = pro;
                                settingParameter.setNoiseControlmk1(noiseControlmk1);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });


            holderview.txtnoiseControlmk1l
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SknoiseControlmk1
                                    .getProgress();

                            // The noise-control steps use the same 0..16 bounds as the threshold,
                            // with no offset between bar, label and stored value.
                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                noiseControlmk1 = progress - 1;
                                holderview.SknoiseControlmk1.setProgress(noiseControlmk1);
                                holderview.txtnoiseControlmk1.setText(" " + noiseControlmk1);
                                settingParameter.setNoiseControlmk1(noiseControlmk1);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });

            holderview.txtnoiseControlmk1r
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SknoiseControlmk1
                                    .getProgress();

                            if (progress < 16
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                noiseControlmk1 = progress + 1;
                                holderview.SknoiseControlmk1.setProgress(noiseControlmk1);
                                holderview.txtnoiseControlmk1.setText(" " + noiseControlmk1);
                                settingParameter.setNoiseControlmk1(noiseControlmk1);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });

            //MK1 听回相关
            if(mfiFirmware!=null && !mfiFirmware.equals("")){
                // The listen-back and sampling-rate rows, with their dividers, are shown only for
                // firmware that CheckVersion accepts. The listeners for the mic-back switch and
                // the two rate buttons are attached only inside this branch.
                if (CheckVersion(mfiFirmware)) {
                    holderview.rlycyxz.setVisibility(View.VISIBLE);
                    holderview.mk1_erfan.setVisibility(View.VISIBLE);
                    holderview.rlycyxz_line.setVisibility(View.VISIBLE);
                    holderview.mk1_erfan_line.setVisibility(View.VISIBLE);
                    // samplingRate 0 selects the 44k button and 1 selects the 48k button. The two
                    // buttons are kept exclusive by hand, and the highlight background moves with
                    // the check. Any other value leaves both buttons as they were.
                    if (samplingRate == 0) {
                        holderview.rdbtn44k.setChecked(true);
                        holderview.rdbtn48k.setChecked(false);
                        holderview.rdbtn44k.setBackgroundResource(R.drawable.tab_sel_bg);
                        holderview.rdbtn48k.setBackgroundResource(0);
                    } else if (samplingRate == 1) {
                        holderview.rdbtn44k.setChecked(false);
                        holderview.rdbtn48k.setChecked(true);
                        holderview.rdbtn44k.setBackgroundResource(0);
                        holderview.rdbtn48k.setBackgroundResource(R.drawable.tab_sel_bg);
                    }
                    // A micBackSwitch of 0 unchecks the mic-back switch. Any non-zero value checks
                    // it.
                    if (micBackSwitch == 0) {
                        holderview.CkmicBackSwitch.setChecked(false);
                    } else {
                        holderview.CkmicBackSwitch.setChecked(true);
                    }

                    holderview.CkmicBackSwitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (settingParameter!= null) {
                                // This switch needs only a loaded parameter set. The field is set
                                // from the checkbox state before the full advanced set is sent.
                                if (holderview.CkmicBackSwitch.isChecked()) {
                                    micBackSwitch = 1;
                                } else {
                                    micBackSwitch = 0;
                                }
                                settingParameter.setmicBackSwitch(micBackSwitch);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });

                    holderview.rdbtn44k.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                if (holderview.rdbtn44k.isChecked()) {
                                    // samplingRate changes only when the click leaves this button
                                    // checked. The value is stored and sent on every accepted
                                    // click, and the user is then asked to replug the USB device
                                    // for the new rate to apply.
                                    samplingRate = 0;
                                    holderview.rdbtn44k.setBackgroundResource(R.drawable.tab_sel_bg);
                                    holderview.rdbtn48k.setChecked(false);
                                    holderview.rdbtn48k.setBackgroundResource(0);
                                }
                                settingParameter.setsamplingRate(samplingRate);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                                Toast.makeText(mainActivity,"设置完成,请重新拔插设备USB",Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                    holderview.rdbtn48k.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                if (holderview.rdbtn48k.isChecked()) {
                                    // This mirrors the 44k handler, selecting samplingRate 1 and
                                    // moving the highlight to the 48k button.
                                    samplingRate = 1;
                                    holderview.rdbtn44k.setChecked(false);
                                    holderview.rdbtn44k.setBackgroundResource(0);
                                    holderview.rdbtn48k.setBackgroundResource(R.drawable.tab_sel_bg);
                                }
                                settingParameter.setsamplingRate(samplingRate);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                                Toast.makeText(mainActivity,"设置完成,请重新拔插设备USB",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    holderview.rlycyxz.setVisibility(View.GONE);
                    holderview.mk1_erfan.setVisibility(View.GONE);
                    holderview.rlycyxz_line.setVisibility(View.GONE);
                    holderview.mk1_erfan_line.setVisibility(View.GONE);
                }
            } else {
                holderview.rlycyxz.setVisibility(View.GONE);
                holderview.mk1_erfan.setVisibility(View.GONE);
                holderview.rlycyxz_line.setVisibility(View.GONE);
                holderview.mk1_erfan_line.setVisibility(View.GONE);
            }

            // An effectState of 0 checks rdbtn1, 1 checks rdbtn2, and any other value checks
            // rdbtn3. Exactly one of the three is checked after binding.
            if (effectState == 0) {
                holderview.rdbtn1.setChecked(true);
                holderview.rdbtn2.setChecked(false);
                holderview.rdbtn3.setChecked(false);
            } else if (effectState == 1) {
                holderview.rdbtn1.setChecked(false);
                holderview.rdbtn2.setChecked(true);
                holderview.rdbtn3.setChecked(false);
            } else {
                holderview.rdbtn1.setChecked(false);
                holderview.rdbtn2.setChecked(false);
                holderview.rdbtn3.setChecked(true);
            }

            // An effectSwitch of 0 hides both effect sub-panels. A value of 1 shows lyxgdy, and 2
            // (or any other value) shows lyxgbs. For 1 and 2 the effect section is also expanded
            // and xgisShow is set, so the next arrow tap collapses it.
            if (effectSwitch == 0) {
                holderview.rdbtn4.setChecked(true);
                holderview.rdbtn5.setChecked(false);
                holderview.rdbtn6.setChecked(false);

                holderview.lyxgbs.setVisibility(View.GONE);
                holderview.lyxgdy.setVisibility(View.GONE);
            } else if (effectSwitch == 1) {
                holderview.rdbtn4.setChecked(false);
                holderview.rdbtn5.setChecked(true);
                holderview.rdbtn6.setChecked(false);

                holderview.lyxg.setVisibility(View.VISIBLE);
                holderview.img_xg
                        .setImageResource(R.drawable.setting_param_imgv_arrowd);
                xgisShow = true;

                holderview.lyxgdy.setVisibility(View.VISIBLE);
                holderview.lyxgbs.setVisibility(View.GONE);
            } else {
                holderview.rdbtn4.setChecked(false);
                holderview.rdbtn5.setChecked(false);
                holderview.rdbtn6.setChecked(true);

                holderview.lyxg.setVisibility(View.VISIBLE);
                holderview.img_xg
                        .setImageResource(R.drawable.setting_param_imgv_arrowd);
                xgisShow = true;

                holderview.lyxgdy.setVisibility(View.GONE);
                holderview.lyxgbs.setVisibility(View.VISIBLE);

            }

            // An accompany value of 0 checks CkAccompany_g. Any other value checks CkAccompany_gb.
            if (accompany == 0) {
                holderview.CkAccompany_g.setChecked(true);
                holderview.CkAccompany_gb.setChecked(false);
            } else {
                holderview.CkAccompany_g.setChecked(false);
                holderview.CkAccompany_gb.setChecked(true);
            }

            // A dondge_en of 0 unchecks the switch and hides the dodge sub-panel. Any other value
            // checks it and shows the sub-panel.
            if (dondge_en == 0) {
                holderview.Ckdondge_en.setChecked(false);
                holderview.lydondge_en.setVisibility(View.GONE);
            } else {
                holderview.Ckdondge_en.setChecked(true);
                holderview.lydondge_en.setVisibility(View.VISIBLE);
            }
            // An auto_poweroff of 0 unchecks the switch and hides the time setting. Any other
            // value shows it.
            if (auto_poweroff == 0) {
                holderview.Ckauto_poweroff.setChecked(false);
                holderview.lyauto_poweroff.setVisibility(View.GONE);
            } else {
                holderview.Ckauto_poweroff.setChecked(true);
                holderview.lyauto_poweroff.setVisibility(View.VISIBLE);
            }
            // An eqSwitch of 0 hides the EQ panel and unchecks its switch. Any other value shows
            // both.
            if(eqSwitch == 0){
                holderview.lyEQ.setVisibility(View.GONE);
                holderview.CkeqSwitch.setChecked(false);
            }else{
                holderview.lyEQ.setVisibility(View.VISIBLE);
                holderview.CkeqSwitch.setChecked(true);
            }

            // Each vertical bar takes the stored EQ gain as its progress. The range is 0..48, with
            // 24 as the flat midpoint.
            holderview.SkeqGain1.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain1"));
            holderview.SkeqGain2.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain2"));
            holderview.SkeqGain3.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain3"));
            holderview.SkeqGain4.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain4"));
            holderview.SkeqGain5.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain5"));
            holderview.SkeqGain6.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain6"));
            holderview.SkeqGain7.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain7"));

            // The EQ label is the stored gain minus 24. A stored 24 reads " 0", a stored 29 reads
            // " 5" and a stored 0 reads " -24".
            holderview.txtEQGain1.setText(" "
                    + ((Integer) getData().get(position).get("eqGain1") - 24));
            holderview.txtEQGain2.setText(" "
                    + ((Integer) getData().get(position).get("eqGain2") - 24));
            holderview.txtEQGain3.setText(" "
                    + ((Integer) getData().get(position).get("eqGain3") - 24));
            holderview.txtEQGain4.setText(" "
                    + ((Integer) getData().get(position).get("eqGain4") - 24));
            holderview.txtEQGain5.setText(" "
                    + ((Integer) getData().get(position).get("eqGain5") - 24));
            holderview.txtEQGain6.setText(" "
                    + ((Integer) getData().get(position).get("eqGain6") - 24));
            holderview.txtEQGain7.setText(" "
                    + ((Integer) getData().get(position).get("eqGain7") - 24));
            holderview.CkAccompany_g
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // The two accompaniment buttons are kept exclusive by hand. This
                                // one stores 0 and unchecks the other, which stores 1.
                                settingParameter.setAccompany(0);
                                holderview.CkAccompany_gb.setChecked(false);
                                settingParamer();
                            }
                        }
                    });
            holderview.CkAccompany_gb
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setAccompany(1);
                                holderview.CkAccompany_g.setChecked(false);
                                settingParamer();
                            }
                        }
                    });

            // The alert list opens whether or not a device is connected.
            holderview.img_cyxg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show_alert_list(mainActivity);
                }
            });

            holderview.Ckdondge_en.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        // The dodge switch stores 1 or 0, shows or hides its sub-panel to match,
                        // and sends the parameters.
                        if (holderview.Ckdondge_en.isChecked()) {
                            settingParameter.setdondge_en(1);
                            holderview.lydondge_en.setVisibility(View.VISIBLE);
                        } else {
                            settingParameter.setdondge_en(0);
                            holderview.lydondge_en.setVisibility(View.GONE);
                        }
                        settingParamer();
                    }
                }
            });

            holderview.CkeqSwitch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        // The EQ switch stores 1 or 0 and shows or hides the EQ panel to match.
                        if (holderview.CkeqSwitch.isChecked()) {
                            settingParameter.seteqSwitch(1);
                            holderview.lyEQ.setVisibility(View.VISIBLE);
                        } else {
                            settingParameter.seteqSwitch(0);
                            holderview.lyEQ.setVisibility(View.GONE);
                        }
                        settingParamer();
                    }
                }
            });

            holderview.img_xg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The expand flags belong to the adapter, not to a row. The arrow toggles from
                    // whatever state was last set, including the forced expansion done while
                    // binding effectSwitch 1 or 2.
                    if (xgisShow == false) {
                        holderview.lyxg.setVisibility(View.VISIBLE);
                        holderview.img_xg
                                .setImageResource(R.drawable.setting_param_imgv_arrowd);
                        xgisShow = true;
                    } else {
                        holderview.lyxg.setVisibility(View.GONE);
                        holderview.img_xg
                                .setImageResource(R.drawable.setting_param_imgv_arrowr);
                        xgisShow = false;
                    }
                }
            });

            holderview.img_cyxz.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (cyisshow == false) {
                        holderview.lycyxz.setVisibility(View.VISIBLE);
                        holderview.img_cyxz
                                .setImageResource(R.drawable.setting_param_imgv_arrowd);
                        cyisshow = true;
                    } else {
                        holderview.lycyxz.setVisibility(View.GONE);
                        holderview.img_cyxz
                                .setImageResource(R.drawable.setting_param_imgv_arrowr);
                        cyisshow = false;
                    }
                }
            });

            holderview.img_hx.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (hxisShow == false) {
                        holderview.lyrecVol.setVisibility(View.VISIBLE);
                        holderview.img_hx
                                .setImageResource(R.drawable.setting_param_imgv_arrowd);
                        hxisShow = true;
                    } else {
                        holderview.lyrecVol.setVisibility(View.GONE);
                        holderview.img_hx
                                .setImageResource(R.drawable.setting_param_imgv_arrowr);
                        hxisShow = false;
                    }
                }
            });
            holderview.img_shebei.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (sbisShow == false) {
                        holderview.lyshebei.setVisibility(View.VISIBLE);
                        holderview.img_shebei
                                .setImageResource(R.drawable.setting_param_imgv_arrowd);
                        sbisShow = true;
                    } else {
                        holderview.lyshebei.setVisibility(View.GONE);
                        holderview.img_shebei
                                .setImageResource(R.drawable.setting_param_imgv_arrowr);
                        sbisShow = false;
                    }
                    // Battery is refreshed on every tap of the device arrow. A missing or empty
                    // value shows the placeholder text with no background. Otherwise the text is
                    // cleared and the icon chosen by batteryIconResId is shown, so text and
                    // icon never appear together after a tap.
                    if(ParameterManager.getInstance().getBattery()==null
                            || ParameterManager.getInstance().getBattery().equals("")){
                        holderview.device_tv_battery.setText("未获取");
                        holderview.device_tv_battery.setBackground(null);
                    }else{
                        holderview.device_tv_battery.setText("");
                        holderview.device_tv_battery.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
                    }
                }
            });

            holderview.Ckauto_poweroff
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Unlike most switches, this one needs only a loaded parameter set,
                            // not a connected device. notifyDataSetChanged then rebinds the row
                            // from getData.
                            if (settingParameter!= null) {
                                if (holderview.Ckauto_poweroff.isChecked()) {
                                    settingParameter.setauto_poweroff(1);
                                    holderview.lyauto_poweroff.setVisibility(View.VISIBLE);
                                } else {
                                    settingParameter.setauto_poweroff(0);
                                    holderview.lyauto_poweroff.setVisibility(View.GONE);
                                }
                                settingParamer();
                                notifyDataSetChanged();
                            }
                        }
                    });

            holderview.rdbtn1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed. The framework then also
                    // delivers the click when the finger lifts, so renaming a preset selects it as
                    // well.
                    show_PresetName_dialog(0,mainActivity);
                    return false;
                }
            });
            holderview.rdbtn1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()) {
                        // A preset is selected only when the click leaves it checked. requestMode
                        // receives the zero-based preset index, the other two preset buttons are
                        // unchecked by hand, and notifyDataSetChanged rebinds the list from
                        // getData.
                        if (holderview.rdbtn1.isChecked()) {
                            UsbHIDHandler.getInstance(mainActivity)
                                    .requestMode(0);
                            holderview.rdbtn2.setChecked(false);
                            holderview.rdbtn3.setChecked(false);
                        }
                        notifyDataSetChanged();
                    }
                }
            });

            holderview.rdbtn2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()) {
                        if (holderview.rdbtn2.isChecked()) {
                            UsbHIDHandler.getInstance(mainActivity)
                                    .requestMode(1);
                            holderview.rdbtn1.setChecked(false);
                            holderview.rdbtn3.setChecked(false);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            holderview.rdbtn2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    show_PresetName_dialog(1,mainActivity);
                    return false;
                }
            });

            holderview.rdbtn3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()) {
                        if (holderview.rdbtn3.isChecked()) {
                            UsbHIDHandler.getInstance(mainActivity)
                                    .requestMode(2);
                            holderview.rdbtn1.setChecked(false);
                            holderview.rdbtn2.setChecked(false);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            holderview.rdbtn3.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    show_PresetName_dialog(2,mainActivity);
                    return false;
                }
            });

            holderview.rdbtn4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // After storing 0, the list is rebound from getData, which runs the
                    // effectSwitch branch again and hides both sub-panels.
                    if (settingParameter != null) {
                        if (holderview.rdbtn4.isChecked()) {
                            settingParameter.seteffectSwitch(0);
                            holderview.rdbtn4.setChecked(true);
                            holderview.rdbtn5.setChecked(false);
                            holderview.rdbtn6.setChecked(false);
                            holderview.lyxgdy.setVisibility(View.GONE);
                            holderview.lyxgbs.setVisibility(View.GONE);
                        }
                        settingParamer();
                        notifyDataSetChanged();
                    }
                }
            });

            holderview.rdbtn5.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.rdbtn5.isChecked()) {
                            // Choosing 1 also forces the effect section open, so the sub-panel it
                            // reveals is visible.
                            settingParameter.seteffectSwitch(1);
                            holderview.rdbtn4.setChecked(false);
                            holderview.rdbtn5.setChecked(true);
                            holderview.rdbtn6.setChecked(false);
                            holderview.lyxg.setVisibility(View.VISIBLE);
                            holderview.lyxgdy.setVisibility(View.VISIBLE);
                            holderview.lyxgbs.setVisibility(View.GONE);

                        }
                        settingParamer();

                    }
                }
            });

            holderview.rdbtn6.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.rdbtn6.isChecked()) {
                            // Choosing 2 also forces the effect section open and swaps the visible
                            // sub-panel to lyxgbs.
                            settingParameter.seteffectSwitch(2);
                            holderview.rdbtn4.setChecked(false);
                            holderview.rdbtn5.setChecked(false);
                            holderview.rdbtn6.setChecked(true);
                            holderview.lyxg.setVisibility(View.VISIBLE);
                            holderview.lyxgdy.setVisibility(View.GONE);
                            holderview.lyxgbs.setVisibility(View.VISIBLE);
                        }
                        settingParamer();

                    }
                }
            });

            holderview.radio1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Going back to the custom setting only re-enables the bars. It writes no
                    // gains, so the values last set by a preset stay on the device until a bar or
                    // step button changes them.
                    holderview.SkeqGain1.setEnabled(true);
                    holderview.SkeqGain2.setEnabled(true);
                    holderview.SkeqGain3.setEnabled(true);
                    holderview.SkeqGain4.setEnabled(true);
                    holderview.SkeqGain5.setEnabled(true);
                    holderview.SkeqGain6.setEnabled(true);
                    holderview.SkeqGain7.setEnabled(true);
                }
            });
            holderview.radio2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.radio2.isChecked()) {
                            // This preset writes the fixed gains 29, 27, 25, 24, 24, 23, 23, shown
                            // as +5, +3, +1, 0, 0, -1, -1. It disables all seven bars so they
                            // cannot be dragged away from the preset. Only radio1 re-enables them.
                            settingParameter.seteqGain1(29);
                            holderview.SkeqGain1.setVerSeekbarProgress(29);
                            holderview.SkeqGain1.setEnabled(false);

                            settingParameter.seteqGain2(27);
                            holderview.SkeqGain2.setVerSeekbarProgress(27);
                            holderview.SkeqGain2.setEnabled(false);

                            settingParameter.seteqGain3(25);
                            holderview.SkeqGain3.setVerSeekbarProgress(25);
                            holderview.SkeqGain3.setEnabled(false);

                            settingParameter.seteqGain4(24);
                            holderview.SkeqGain4.setVerSeekbarProgress(24);
                            holderview.SkeqGain4.setEnabled(false);

                            settingParameter.seteqGain5(24);
                            holderview.SkeqGain5.setVerSeekbarProgress(24);
                            holderview.SkeqGain5.setEnabled(false);

                            settingParameter.seteqGain6(23);
                            holderview.SkeqGain6.setVerSeekbarProgress(23);
                            holderview.SkeqGain6.setEnabled(false);

                            settingParameter.seteqGain7(23);
                            holderview.SkeqGain7.setVerSeekbarProgress(23);
                            holderview.SkeqGain7.setEnabled(false);
                            settingParamer();
                        }
                    }
                }
            });
            holderview.radio3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.radio3.isChecked()) {
                            // This preset writes 24, 28, 29, 28, 26, 25, 24, shown as 0, +4, +5,
                            // +4, +2, +1, 0. The bars are then disabled and the whole set is sent
                            // once at the end.
                            settingParameter.seteqGain1(24);
                            holderview.SkeqGain1.setVerSeekbarProgress(24);
                            settingParameter.seteqGain2(28);
                            holderview.SkeqGain2.setVerSeekbarProgress(28);
                            settingParameter.seteqGain3(29);
                            holderview.SkeqGain3.setVerSeekbarProgress(29);
                            settingParameter.seteqGain4(28);
                            holderview.SkeqGain4.setVerSeekbarProgress(28);
                            settingParameter.seteqGain5(26);
                            holderview.SkeqGain5.setVerSeekbarProgress(26);
                            settingParameter.seteqGain6(25);
                            holderview.SkeqGain6.setVerSeekbarProgress(25);
                            settingParameter.seteqGain7(24);
                            holderview.SkeqGain7.setVerSeekbarProgress(24);
                            holderview.SkeqGain1.setEnabled(false);
                            holderview.SkeqGain2.setEnabled(false);
                            holderview.SkeqGain3.setEnabled(false);
                            holderview.SkeqGain4.setEnabled(false);
                            holderview.SkeqGain5.setEnabled(false);
                            holderview.SkeqGain6.setEnabled(false);
                            holderview.SkeqGain7.setEnabled(false);
                            settingParamer();

                        }
                    }
                }
            });

            holderview.radio4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.radio4.isChecked()) {
                            // This preset writes 29, 23, 21, 23, 25, 26, 29, shown as +5, -1, -3,
                            // -1, +1, +2, +5. The bars are then disabled.
                            settingParameter.seteqGain1(29);
                            holderview.SkeqGain1.setVerSeekbarProgress(29);
                            settingParameter.seteqGain2(23);
                            holderview.SkeqGain2.setVerSeekbarProgress(23);
                            settingParameter.seteqGain3(21);
                            holderview.SkeqGain3.setVerSeekbarProgress(21);
                            settingParameter.seteqGain4(23);
                            holderview.SkeqGain4.setVerSeekbarProgress(23);
                            settingParameter.seteqGain5(25);
                            holderview.SkeqGain5.setVerSeekbarProgress(25);
                            settingParameter.seteqGain6(26);
                            holderview.SkeqGain6.setVerSeekbarProgress(26);
                            settingParameter.seteqGain7(29);
                            holderview.SkeqGain7.setVerSeekbarProgress(29);
                            holderview.SkeqGain1.setEnabled(false);
                            holderview.SkeqGain2.setEnabled(false);
                            holderview.SkeqGain3.setEnabled(false);
                            holderview.SkeqGain4.setEnabled(false);
                            holderview.SkeqGain5.setEnabled(false);
                            holderview.SkeqGain6.setEnabled(false);
                            holderview.SkeqGain7.setEnabled(false);
                            settingParamer();

                        }
                    }
                }
            });
            holderview.radio5.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.radio5.isChecked()) {
                            // This preset writes 23, 27, 28, 28, 27, 26, 25, shown as -1, +3, +4,
                            // +4, +3, +2, +1. The bars are then disabled.
                            settingParameter.seteqGain1(23);
                            holderview.SkeqGain1.setVerSeekbarProgress(23);
                            settingParameter.seteqGain2(27);
                            holderview.SkeqGain2.setVerSeekbarProgress(27);
                            settingParameter.seteqGain3(28);
                            holderview.SkeqGain3.setVerSeekbarProgress(28);
                            settingParameter.seteqGain4(28);
                            holderview.SkeqGain4.setVerSeekbarProgress(28);
                            settingParameter.seteqGain5(27);
                            holderview.SkeqGain5.setVerSeekbarProgress(27);
                            settingParameter.seteqGain6(26);
                            holderview.SkeqGain6.setVerSeekbarProgress(26);
                            settingParameter.seteqGain7(25);
                            holderview.SkeqGain7.setVerSeekbarProgress(25);
                            holderview.SkeqGain1.setEnabled(false);
                            holderview.SkeqGain2.setEnabled(false);
                            holderview.SkeqGain3.setEnabled(false);
                            holderview.SkeqGain4.setEnabled(false);
                            holderview.SkeqGain5.setEnabled(false);
                            holderview.SkeqGain6.setEnabled(false);
                            holderview.SkeqGain7.setEnabled(false);
                            settingParamer();

                        }
                    }
                }
            });
            holderview.radio6.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.radio6.isChecked()) {
                            // This preset writes 30, 29, 28, 28, 24, 23, 22, shown as +6, +5, +4,
                            // +4, 0, -1, -2. The bars are then disabled.
                            settingParameter.seteqGain1(30);
                            holderview.SkeqGain1.setVerSeekbarProgress(30);
                            settingParameter.seteqGain2(29);
                            holderview.SkeqGain2.setVerSeekbarProgress(29);
                            settingParameter.seteqGain3(28);
                            holderview.SkeqGain3.setVerSeekbarProgress(28);
                            settingParameter.seteqGain4(28);
                            holderview.SkeqGain4.setVerSeekbarProgress(28);
                            settingParameter.seteqGain5(24);
                            holderview.SkeqGain5.setVerSeekbarProgress(24);
                            settingParameter.seteqGain6(23);
                            holderview.SkeqGain6.setVerSeekbarProgress(23);
                            settingParameter.seteqGain7(22);
                            holderview.SkeqGain7.setVerSeekbarProgress(22);
                            holderview.SkeqGain1.setEnabled(false);
                            holderview.SkeqGain2.setEnabled(false);
                            holderview.SkeqGain3.setEnabled(false);
                            holderview.SkeqGain4.setEnabled(false);
                            holderview.SkeqGain5.setEnabled(false);
                            holderview.SkeqGain6.setEnabled(false);
                            holderview.SkeqGain7.setEnabled(false);
                            settingParamer();

                        }
                    }
                }
            });
            holderview.SkeffectDelay
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            // Only user drags update the label here. The binding code and the step
                            // buttons set the label themselves when they call setProgress.
                            if (fromUser) {
                                holderview.txteffectDelay.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // The device is written only when the finger lifts, so a drag
                                // sends one update instead of one per progress step. The +1 keeps
                                // the stored value one-based, matching the label shown during the
                                // drag: progress 0 stores 1.
                                settingParameter.seteffectDelay(pro + 1);
                                settingParamer();
                            }
                        }
                    });

            holderview.txteffectDelayl
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkeffectDelay
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // Device and label values are one above the bar progress. Stepping
                                // down moves the bar to progress - 1 and sends (progress - 1) + 1,
                                // written here as progress + 1 - 1. For example, progress 5
                                // becomes bar 4, device value 5 and text " 5". The progress > 0
                                // guard keeps the smallest value sent at 1.
                                settingParameter.seteffectDelay(progress + 1 - 1);
                                holderview.SkeffectDelay.setProgress(progress - 1);
                                holderview.txteffectDelay.setText(" "+ (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });


            holderview.txteffectDelayr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkeffectDelay
                                    .getProgress();

                            if (progress < 19
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // Stepping up moves the bar to progress + 1 and sends (progress +
                                // 1) + 1. The guard progress < 19 stops at bar 19, so the largest
                                // delay sent and shown is 20. Progress 18 becomes bar 19, device
                                // value 20 and text " 20".
                                settingParameter.seteffectDelay(progress + 1 + 1);
                                holderview.SkeffectDelay.setProgress(progress+1);
                                holderview.txteffectDelay.setText(" "+ (progress+1+1));
                                settingParamer();
                            }
                        }
                    });

            holderview.SkdodgeThreshold
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtdodgeThreshold.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // The one-based threshold is sent once, when the finger lifts. Bar
                                // 0 sends 1.
                                settingParameter.setdodgeThreshold(pro + 1);
                                settingParamer();
                            }
                        }
                    });
            holderview.txtdodgeThresholdl
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeThreshold
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // Same one-based rule as the delay: bar progress - 1 is sent as
                                // progress, so bar 3 becomes bar 2 and value 3.
                                settingParameter.setdodgeThreshold(progress + 1 - 1);
                                holderview.SkdodgeThreshold.setProgress(progress - 1);
                                holderview.txtdodgeThreshold.setText(" "
                                        + (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });

            holderview.txtdodgeThresholdr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeThreshold
                                    .getProgress();

                            // The dodge threshold, speed and level step buttons stop at progress
                            // 7, so values sent and shown range from 1 to 8. Progress 6 becomes
                            // bar 7 and value 8.
                            if (progress < 7
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeThreshold(progress + 1 + 1);
                                holderview.SkdodgeThreshold.setProgress(progress+1);
                                holderview.txtdodgeThreshold.setText(" "
                                        + (progress + 1 + 1));
                                settingParamer();
                            }
                        }
                    });






            holderview.SkdodgeSpeed
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtdodgeSpeed.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // Dodge speed follows the threshold's offset and bounds: the value
                                // sent is one above the bar position.
                                settingParameter.setdodgeSpeed(pro + 1);
                                settingParamer();
                            }
                        }
                    });

            holderview.txtdodgeSpeedl
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeSpeed
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeSpeed(progress + 1 - 1);
                                holderview.SkdodgeSpeed.setProgress(progress - 1);
                                holderview.txtdodgeSpeed.setText(" "
                                        + (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });

            holderview.txtdodgeSpeedr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeSpeed
                                    .getProgress();

                            if (progress < 7
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeSpeed(progress + 1 + 1);
                                holderview.SkdodgeSpeed.setProgress(progress+1);
                                holderview.txtdodgeSpeed.setText(" "
                                        + (progress + 1 + 1));
                                settingParamer();
                            }
                        }
                    });


            holderview.SkdodgeLevel
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtdodgeLevel.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // Dodge level follows the same rule, with values 1..8 reachable
                                // from the step buttons.
                                settingParameter.setdodgeLevel(pro + 1);
                                settingParamer();
                            }
                        }
                    });

            holderview.txtdodgeLevell
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeLevel
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeLevel(progress + 1 - 1);
                                holderview.SkdodgeLevel.setProgress(progress - 1);
                                holderview.txtdodgeLevel.setText(" "
                                        + (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });

            holderview.txtdodgeLevelr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeLevel
                                    .getProgress();

                            if (progress < 7
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeLevel(progress + 1 + 1);
                                holderview.SkdodgeLevel.setProgress(progress+1);
                                holderview.txtdodgeLevel.setText(" "
                                        + (progress + 1 + 1));
                                settingParamer();
                            }
                        }
                    });

            holderview.SkhpfCutoff
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txthpfCutoff.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // The high-pass cutoff is stored one above the bar progress,
                                // written once the drag ends.
                                settingParameter.sethpfCutoff(pro + 1);
                                settingParamer();
                            }
                        }
                    });
            holderview.txthpfCutoffl
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkhpfCutoff
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.sethpfCutoff(progress + 1 - 1);
                                holderview.SkhpfCutoff.setProgress(progress - 1);
                                holderview.txthpfCutoff.setText(" "
                                        + (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });
            holderview.txthpfCutoffr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkhpfCutoff
                                    .getProgress();

                            // The high-pass cutoff steps stop at progress 19, so the values sent
                            // and shown range from 1 to 20.
                            if (progress < 19
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.sethpfCutoff(progress + 1 + 1);
                                holderview.SkhpfCutoff.setProgress(progress+1);
                                holderview.txthpfCutoff.setText(" "
                                        + (progress + 1 + 1));
                                settingParamer();
                            }
                        }
                    });

            holderview.SklpfCutoff
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtlpfCutoff.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // The low-pass cutoff is stored one above the bar progress when
                                // the finger lifts.
                                settingParameter.setlpfCutoff(pro + 1);
                                settingParamer();
                            }
                        }
                    });

            holderview.txtlpfCutoffl
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SklpfCutoff
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setlpfCutoff(progress + 1 - 1);
                                holderview.SklpfCutoff.setProgress(progress - 1);
                                holderview.txtlpfCutoff.setText(" "
                                        + (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });
            holderview.txtlpfCutoffr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SklpfCutoff
                                    .getProgress();

                            // The low-pass cutoff uses the same 1..20 range and +1 offset as the
                            // high-pass.
                            if (progress < 19
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setlpfCutoff(progress + 1 + 1);
                                holderview.SklpfCutoff.setProgress(progress+1);
                                holderview.txtlpfCutoff.setText(" "
                                        + (progress + 1 + 1));
                                settingParamer();
                            }
                        }
                    });


            holderview.Skauto_poweroff_time
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtauto_poweroff_time.setText(" ("
                                        + (progress + 1) + "分钟)");
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // Stored in minutes as progress + 1, so bar 0 stores 1 minute. The
                                // value is written once, when the drag ends.
                                settingParameter.setauto_poweroff_time(pro + 1);
                                settingParamer();
                            }
                        }
                    });
            holderview.txtauto_poweroff_timel
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.Skauto_poweroff_time
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // Stepping down moves the bar to progress - 1 and stores and shows
                                // progress minutes. For example, bar 4 becomes bar 3, and 4
                                // minutes are stored and shown.
                                settingParameter.setauto_poweroff_time(progress + 1 - 1);
                                holderview.Skauto_poweroff_time.setProgress(progress - 1);
                                holderview.txtauto_poweroff_time.setText(" ("+ (progress + 1 - 1) + "分钟)");
                                settingParamer();
                            }
                        }
                    });
            holderview.txtauto_poweroff_timer
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.Skauto_poweroff_time
                                    .getProgress();

                            if (progress < 19
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                // Stepping up moves the bar to progress + 1 and stores and shows
                                // progress + 2 minutes. The progress < 19 guard caps this at 20
                                // minutes.
                                settingParameter.setauto_poweroff_time(progress + 1 + 1);
                                holderview.Skauto_poweroff_time.setProgress(progress+1);
                                holderview.txtauto_poweroff_time.setText(" ("+ (progress + 1 + 1) + "分钟)");
                                settingParamer();
                            }
                        }
                    });











            holderview.txtEQian1P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain1.getProgress();

                    // EQ gains are stored as 0..48 with 24 as the flat midpoint, and the label
                    // subtracts 24. The step buttons therefore keep the shown value within
                    // -24..+24. For example, progress 30 steps to 31 and the label reads " 7".
                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain1(progress + 1);
                        holderview.SkeqGain1.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain1.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            holderview.txtEQian2P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain2.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain2(progress + 1);
                        holderview.SkeqGain2.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain2.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            holderview.txtEQian3P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain3.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain3(progress + 1);
                        holderview.SkeqGain3.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain3.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            holderview.txtEQian4P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain4.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain4(progress + 1);
                        holderview.SkeqGain4.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain4.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            holderview.txtEQian5P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain5.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain5(progress + 1);
                        holderview.SkeqGain5.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain5.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            holderview.txtEQian6P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain6.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain6(progress + 1);
                        holderview.SkeqGain6.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain6.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            holderview.txtEQian7P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain7.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain7(progress + 1);
                        holderview.SkeqGain7.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain7.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });

            holderview.txtEQian1M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain1.getProgress();

                    // The lower step stops at progress 0, shown as " -24". Progress 24 steps to 23
                    // and the label reads " -1". The label is computed from the old progress minus
                    // 25 because the bar has not been re-read.
                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain1(progress - 1);
                        holderview.SkeqGain1.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain1.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            holderview.txtEQian2M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain2.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain2(progress - 1);
                        holderview.SkeqGain2.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain2.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            holderview.txtEQian3M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain3.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain3(progress - 1);
                        holderview.SkeqGain3.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain3.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            holderview.txtEQian4M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain4.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain4(progress - 1);
                        holderview.SkeqGain4.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain4.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            holderview.txtEQian5M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain5.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain5(progress - 1);
                        holderview.SkeqGain5.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain5.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            holderview.txtEQian6M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain6.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain6(progress - 1);
                        holderview.SkeqGain6.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain6.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            holderview.txtEQian7M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain7.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain7(progress - 1);
                        holderview.SkeqGain7.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain7.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });

            holderview.SkeqGain1
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            // Unlike the horizontal bars, this listener does not check fromUser
                            // and does not wait for the drag to end. Every progress change the
                            // vertical bar reports stores the gain and sends the full parameter
                            // set, whether it comes from a drag, a step button or a preset.
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain1(progress);
                                holderview.txtEQGain1.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });

            holderview.SkeqGain2
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain2(progress);
                                holderview.txtEQGain2.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });
            holderview.SkeqGain3
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain3(progress);
                                holderview.txtEQGain3.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });
            holderview.SkeqGain4
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain4(progress);
                                holderview.txtEQGain4.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });
            holderview.SkeqGain5
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain5(progress);
                                holderview.txtEQGain5.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });
            holderview.SkeqGain6
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain6(progress);
                                holderview.txtEQGain6.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });
            holderview.SkeqGain7
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain7(progress);
                                holderview.txtEQGain7.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });



            // The same row view is returned with fresh values and new listeners attached on every
            // bind.
            return convertView;

        }

		/**
		 * 更新显示数据
		 * 
		 * @param list
		 */
		public void updateAapter(ArrayList<HashMap<String, Object>> list) {
			// A null list is ignored, and the adapter keeps showing its previous data.
			if (list == null) {
				return;
			}
			// This stores the caller's list itself, so later changes the caller makes to that list
			// appear on the next redraw.
			this.data = list;

			notifyDataSetChanged();
		}
    }


    /**
     * Empty base for horizontal bar listeners, so each anonymous subclass overrides only the
     * callbacks it uses.
     */
    private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }
    /**
     * Empty base for the vertical EQ bars, which override only onProgressChanged.
     */
    private class VerticalSeekBarChangeListener implements
            SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }

	/**
	 * This holds view references so they are looked up once rather than on every access.
	 */
	class HolderView {

		TextView device_tv_devName;
		TextView device_tv_manufacturer;
		TextView device_tv_series;
		TextView device_tv_hwversion;
		TextView device_tv_serialNumber;
		TextView device_tv_firmware;
		TextView device_tv_battery;		
		CheckBox Ckauto_poweroff;		
		LinearLayout lyauto_poweroff;		
		TextView txtauto_poweroff_timel;
		SeekBar Skauto_poweroff_time;
		TextView txtauto_poweroff_timer;
		TextView txtauto_poweroff_time;

		LinearLayout lydondge_en;
		TextView txtdodgeSpeedl;
		SeekBar SkdodgeSpeed;
		TextView txtdodgeSpeedr;
		TextView txtdodgeSpeed;
		TextView txtdodgeThresholdl;
		SeekBar SkdodgeThreshold;
		TextView txtdodgeThresholdr;
		TextView txtdodgeThreshold;
		TextView txtdodgeLevell;
		SeekBar SkdodgeLevel;
		TextView txtdodgeLevelr;
		TextView txtdodgeLevel;


		SeekBar SknoiseControlmk1;
		TextView txtnoiseControlmk1;
		TextView txtnoiseControlmk1l;
		TextView txtnoiseControlmk1r;

		SeekBar SkdenoiseThresholdmk1;
		TextView txtdenoiseThresholdmk1;
		TextView txtdenoiseThresholdmk1l;
		TextView txtdenoiseThresholdmk1r;
		
		CheckBox DenoiseSwitchmk1;

		RelativeLayout mk1_erfan;
		View mk1_erfan_line;
		
		LinearLayout lydenoise_enmk1;
		RelativeLayout relDenoise;


		TextView txthpfCutoffl;
		SeekBar SkhpfCutoff;
		TextView txthpfCutoffr;
		TextView txthpfCutoff;


		TextView txtlpfCutoffl;
		SeekBar SklpfCutoff;
		TextView txtlpfCutoffr;
		TextView txtlpfCutoff;

		ImageView img_shebei;
		LinearLayout lyshebei;
		
		ImageView img_hx;
		LinearLayout lyEQ;
		
		ImageView img_xg;
		LinearLayout lyxg;
		
		ImageView img_cyxz;
		LinearLayout lycyxz;
		RelativeLayout rlycyxz;
		
		View rlycyxz_line;
		
		View DenoiseLine;
		ImageView img_cyxg;
		
		
		
		TempControlView SkmonitorVol;
		TempControlView SkrecVol;
		TempControlView SkmusicVol;
		TempControlView SkliveVol;

		TextView txtmonitorVol;
		TextView txtrecVol;
		TextView txtmusicVol;
		TextView txtliveVol;

		TempControlView SkeffectType;
		TempControlView SkeffectWet;
		TempControlView SkeffectVol;

		TextView txteffectType;
		TextView txteffectWet;
		TextView txteffectVol;

		RadioButton radio0;
		RadioButton radio1;
		RadioButton radio2;
		RadioButton radio3;
		RadioButton radio4;
		RadioButton radio5;
		RadioButton radio6;
		
		LinearLayout lyrecVol;
				
		TempControlView SktoneCent;
		TempControlView SkeffectPitch;
		TempControlView SkeffectTone;

		TextView txttoneCent;
		TextView txteffectPitch;
		TextView txteffectTone;

		RadioButton CkAccompany_gb;
		RadioButton CkAccompany_g;

		RadioButton rdbtn48k;
		RadioButton rdbtn44k;

		RadioButton rdbtn6;
		RadioButton rdbtn5;
		RadioButton rdbtn4;
		RadioButton rdbtn3;
		RadioButton rdbtn2;
		RadioButton rdbtn1;

		CheckBox Ckdondge_en;
		CheckBox CkmicBackSwitch;
		CheckBox CkeqSwitch;
		LinearLayout lyxgdy;
		LinearLayout lyxgbs;


		VerticalSeekBar SkeqGain1;
		VerticalSeekBar SkeqGain2;
		VerticalSeekBar SkeqGain3;
		VerticalSeekBar SkeqGain4;
		VerticalSeekBar SkeqGain5;
		VerticalSeekBar SkeqGain6;
		VerticalSeekBar SkeqGain7;

		SeekBar SkeffectDelay;

		TextView txtEQian7M;
		TextView txtEQian6M;
		TextView txtEQian5M;
		TextView txtEQian4M;
		TextView txtEQian3M;
		TextView txtEQian2M;
		TextView txtEQian1M;

		TextView txtEQian7P;
		TextView txtEQian6P;
		TextView txtEQian5P;
		TextView txtEQian4P;
		TextView txtEQian3P;
		TextView txtEQian2P;
		TextView txtEQian1P;

		TextView txtEQGain7;
		TextView txtEQGain6;
		TextView txtEQGain5;
		TextView txtEQGain4;
		TextView txtEQGain3;
		TextView txtEQGain2;
		TextView txtEQGain1;

		TextView txteffectDelay;
		TextView txteffectDelayl;
		TextView txteffectDelayr;

	}
}
