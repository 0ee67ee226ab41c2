package com.caltaren.mivsn.fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.MainActivity;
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
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.service.DeviceService;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.ErrorCode;
import com.caltaren.mivsn.widget.MyListView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
    private int msg1;
    private TextView tv_text;
    private TextView tv_save;
    private int filesize;
    private int t;
    private int checkOpenValue;
    private String mfiFirmware = null;
    private String save_name;
    private String temp = null;
    private String pretemp;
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
    private ListView expandableListView1;
    private ListView listview_xg;
    private ImageView imgV;

    private DeviceService deviceService;

    /**
     * These are msg.what codes for mHandler. They share one switch with the literal codes 2, 3, 4,
     * 7, 8, 10, 12, 13 and 17, so any new value must not collide with those. UPDATE_ADAPTER is the
     * value handled as case 1.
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
                case 1:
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
                        settingParameter = ParameterManager.getInstance().getSettingParameter();
                        // Every key is read with getInt, so one missing or non-numeric key throws
                        // JSONException partway through. Setters before it have already changed
                        // settingParameter, while settingParamer() and the refresh are skipped.
                        try {
                            settingParameter.setmonitorVol(data.getInt("monitorvol"));
                            settingParameter.setmusicVol(data.getInt("musicvol"));
                            settingParameter.seteffectVol(data.getInt("effectvol"));
                            // A livevol above 16 is clamped to 16 when
                            // CheckVersionlive(mfiFirmware) is false, so 20 becomes 16 and 12
                            // passes unchanged. mfiFirmware starts out null.
                            if(data.getInt("livevol")>16&&!CheckVersionlive(mfiFirmware)){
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

                            // This runs after settingParamer() so the refresh (case 1) sees the
                            // values just applied.
                            mHandler.sendEmptyMessage(1);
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
                    // msg1 6 selects the active background and 7 the default one. Any other value
                    // leaves the image unchanged.
                    if (msg1 == 6) {

                        imgV.setBackgroundResource(R.drawable.menu_btn_other_active);
                    } else if (msg1 == 7) {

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
}
