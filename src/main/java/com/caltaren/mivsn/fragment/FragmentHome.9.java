/*
 * Home screen that shows a parameter list for the connected USB HID device and lets the user
 * browse and apply stored effect presets. checkMode reads the device title, the connection state
 * and the series and firmware held by ParameterManager. From these it chooses between the
 * placeholder image and the list, installs the adapter for that model and saves model details in
 * the "record" preferences. Presets are kept as a JSON array under key "main" in the
 * "HARDWARE_PARAMETERS" preferences. show_alert_list puts their names, with fixed category lists,
 * into a grouped dialog. setPreName packs a chosen preset into a 64-byte report for UsbHIDHandler
 * and then rebuilds the list through checkMode.
 */
package com.caltaren.mivsn.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.MainActivity;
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
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.MyListView;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class FragmentHome extends Fragment implements View.OnClickListener, MainActivity.onFragmentHomeListener {

    /**
     * Context for every dialog, preference lookup and UsbHIDHandler call in this class.
     */
    private MainActivity mainActivity;
    private TextView tv_save;
    private ImageView Imghome;
    /**
     * Visible only while checkMode finds a connected device of a known series; its adapter is
     * replaced whenever the mode is checked again.
     */
    private MyListView list_frame;
    /**
     * Adapter for mode 0; checkMode's MK1 branch installs whatever this field holds after
     * createParams runs, and setPreName replaces it with a new Myadapter.
     */
    private Myadapter adapter;
    /**
     * Each model adapter below is rebuilt from its getData method every time its branch of
     * checkMode or setPreName runs, so a field keeps only the most recent one.
     */
    private X2adapter adapterX2;
    private Mk2adapter adaptermk2;
    private T9sadapter adaptert9s;
    private T900adapter adaptert900;
    private G9adapter adapterg9;
    private G9Madapter adapterg9m;
    private G8Sadapter adapterg8s;
    private G8SMadapter adapterg8sm;
    private X2sadapter adapterx2s;
    private G9Proadapter adapterg9pro;
    private G9ProMadapter adapterg9prom;
    /**
     * Passed to CheckVersionlive in setPreName to decide whether livevol is capped; starts as
     * null.
     */
    private String mfiFirmware = null;
    /**
     * checkMode returns -1 and shows the placeholder while this is null or "".
     */
    private String deviceTitle = null;
    /**
     * Gates the debug log in show_alert_list.
     */
    private boolean Debug = true;
    /**
     * Cache of arrStrs keyed by position, filled on the first isBuiltInPresetName call and then
     * used to test whether a preset name is built in.
     */
    Map<Integer, String> map = new HashMap<Integer, String>();
    /**
     * Asks for confirmation, then sends every stored preset whose name matches to the device in
     * preset slot state. Slots 0, 1 and 2 also record the name in ParameterManager. Other values
     * still send the report but record nothing.
     */
    public void setPreName(final String name, final int state) {

        // The layout is installed as content after show(), and the text and buttons are looked up
        // only after that, so the lookups run against the shown window.
        final AlertDialog alertDialog = new AlertDialog.Builder(mainActivity).create();
        alertDialog.setView(LayoutInflater.from(mainActivity).inflate(R.layout.alert_loginout, null));
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.alert_loginout);
        TextView txttips = (TextView) alertDialog.findViewById(R.id.txttips);
        txttips.setText("是否确定要替换选中效果？");
        Button btnok = (Button) alertDialog.findViewById(R.id.btnok);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Presets are read again on each OK press, so the newest saved list is used.
                SharedPreferences preferences = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE);
                String mStroage = preferences.getString("main", "[]");


                try {
                    // If the stored text does not parse, the JSONException is caught, nothing is
                    // sent, and the list is still rebuilt and the dialog closed below.
                    JSONArray jsonArray = new JSONArray(mStroage);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        // Every entry with this name is matched, so duplicate names send one
                        // report each.
                        if (obj.get("name").equals(name)) {

                            int size;
                            // Report layout: byte 0 constant, 1 slot, 2 key count minus three, 3
                            // name length in GBK bytes, 4 to 33 preset parameters, name bytes from
                            // 34 onward.
                            byte[] mSendBuf = new byte[64];
                            mSendBuf[0] = 0x21;
                            mSendBuf[1] = (byte) state;
                            // Counts the object's keys; an entry with 35 keys gives 32.
                            mSendBuf[2] = (byte) (obj.length() - 3);
                            // GBK uses two bytes per Chinese character, so "唱歌01" gives 2×2 + 2 =
                            // 6.
                            mSendBuf[3] = (byte) name.getBytes("gbk").length;
                            // Each (byte) cast keeps the low eight bits, so a stored 200 is
                            // written as -56, with the same bits on the wire.
                            mSendBuf[4] = (byte) obj.getInt("monitorvol");
                            mSendBuf[5] = (byte) obj.getInt("musicvol");
                            mSendBuf[6] = (byte) obj.getInt("effectvol");
                            // When CheckVersionlive returns false, a livevol above 0x10 is capped:
                            // 24 is sent as 16, while 12 is sent unchanged.
                            if(obj.getInt("livevol")>0x10&&!CheckVersionlive(mfiFirmware)){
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

                            // Copies the GBK name into the buffer from offset 34. The loop leaves
                            // size equal to the name length, and adding 34 gives the number of
                            // bytes used, for example 6 + 34 = 40.
                            byte[] data = name.getBytes("gbk");
                            for (size = 0; size < name.getBytes("gbk").length; size++)
                            {
                                mSendBuf[size + 34] = data[size];
                            }
                            size = size + 34;



                            // Hands over the whole buffer together with the used length from the
                            // step above.
                            UsbHIDHandler.getInstance(mainActivity).setPresetName(mSendBuf, size);

                            // Keeps the app's record of the name in each slot in step with what
                            // was just sent.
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

                // Each comparison calls checkMode() again, and every call repeats that mode's
                // visibility, adapter and preference updates. Modes 0 to 3 then get a fresh
                // adapter here; other modes keep the adapter checkMode installed.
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

                // Closes the dialog whether or not a preset was found or sent.
                alertDialog.dismiss();

            }
        });
        Button btncancel = (Button) alertDialog.findViewById(R.id.btncancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Cancel closes the dialog without reading or sending anything.
                alertDialog.dismiss();

            }
        });
    }

    /*
   看是否在字符串里
   */
    private boolean isBuiltInPresetName(String value)
    {

        // Filled only while the map is empty, so later changes to arrStrs are not seen after the
        // first call.
        if (map.size() == 0) {
            for (int i = 0; i < arrStrs.length; i++) {
                map.put(i, arrStrs[i]);
            }
        }

        // containsValue scans every cached name, so the cost grows with the size of arrStrs.
        if (map.containsValue(value)) {
            return true;
        }
        return false;
    }

    /**
     * The dialog's grouped list. group and childarr are parallel: the names for group i are at
     * childarr index i, and addInfo adds to both.
     */
    private ListView presetListView;
    private List<String> group;
    private List<List<String>> childarr;

    /**
     * 自定义显示得add列表
     */
    private void show_alert_list(final Activity context) {

        // Builds and shows the preset dialog: a "自定义" group of names not found in arrStrs,
        // followed by fixed category groups. A tap applies a preset by name, and a long press
        // hands the name to showInfo.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // Stays empty when the stored array is empty, so the custom group then has no entries.
        String[] customNames = new String[0];
        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.show_param_list, null));
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.show_param_list);

        Button btn_exist = (Button) alertDialog.findViewById(R.id.btn_exist);
        presetListView = (ListView) alertDialog.findViewById(R.id.listView1);


        SharedPreferences preferences = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE);
        // Final so the click listener parses this same snapshot taken when the dialog opened, not
        // a later saved state.
        final String mStroage = preferences.getString("main", "[]");
        group = new ArrayList<>();
        // Both lists are recreated on each call, so groups from an earlier dialog do not carry
        // over.
        childarr = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(mStroage);
            if (jsonArray.length() > 0) {
                // Size is the stored count minus the number of built-in names; for example, 40
                // stored entries and 35 built-in names give 5.
                customNames = new String[jsonArray.length() - arrStrs.length];//自定义的个数
            }
            // Walks from the end so the newest entries come first. customNames[len-1-i] fits only if the
            // built-in names occupy the first arrStrs.length positions of the stored array.
            for (int i = jsonArray.length() - 1; i >= 0; i--) {
                JSONObject obj = (JSONObject) jsonArray.get(i);

                if (!isBuiltInPresetName(obj.getString("name"))) {
                    // With 40 entries, i = 39 fills index 0, i = 38 fills index 1, and so on.
                    customNames[jsonArray.length() - 1 - i] = obj.getString("name");
                    if (Debug)
                        Log.d("MIVSN", "i=" + (jsonArray.length() - 1 - i) + " ------ value=" + obj.getString("name"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Names shown in the fixed groups; a tap only acts if a stored preset has exactly the same
        // name.
        String[] strsChang = {"唱歌", "唱歌01", "唱歌02", "唱歌03", "唱歌04", "唱歌05", "唱歌06", "唱歌07", "唱歌08", "唱歌09", "唱歌10", "唱歌11", "唱歌12"};

        String[] strsHu = {"喊麦", "喊麦01", "喊麦02", "喊麦03", "喊麦04", "喊麦05"};

        String[] strsLiao = {"原声", "聊天01", "聊天02", "聊天03", "聊天04", "聊天05"};

        String[] strsMan = {"慢歌01", "慢歌02", "慢歌03", "慢歌04", "慢歌05"};

        String[] strsKuai = {"快歌01", "快歌02", "快歌03", "快歌04", "快歌05"};

        String[] strsQinLiang = {"清亮01", "清亮02", "清亮03", "清亮04", "清亮05"};

        String[] strsDiYin = {"低音01", "低音02", "低音03", "低音04", "低音05"};

        String[] strsDianHuaYin = {"电话音01", "电话音02", "电话音03", "电话音04", "电话音05"};

        String[] strsBian = {"变声01", "变声02", "变声03", "变声04", "变声05", "变声06", "变声07", "变声08", "变声09", "变声10", "变声11", "变声12"};

        // The order of these calls sets the group order in the list, with the custom group first.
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

        // Receives the group and child lists by reference, as filled above.
        final CommonEffectAdapter commonEffectAdapter = new CommonEffectAdapter(context, group, childarr);
        presetListView.setAdapter(commonEffectAdapter);
        commonEffectAdapter.setOnItemClickListener(new CommonEffectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                // Every stored entry whose name equals the tapped one is posted to mHandler as
                // what = 2 with the JSONObject attached; the dialog stays open.
                try {
                    JSONArray jsonArray = new JSONArray(mStroage);
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        if (s.equals(obj.getString("name"))) {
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
        // After a long press, showInfo runs first and the dialog is closed afterwards.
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
                // Closes the dialog without sending anything.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Appends a group name and a copy of its names at the same index in group and childarr.
     * show_alert_list resets both lists first, so repeated opens do not stack groups. Null entries
     * in arrs are copied as they are.
     */
    public void addInfo(String name, String[] arrs) {
        group.add(name);
        List<String> childValues = new ArrayList<String>();

        for (int j = 0; j < arrs.length; j++) {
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
        if (deviceTitle == null || deviceTitle == "") {
            // With no device title, the placeholder image is shown and the list hidden before
            // returning.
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
                // Installs the field as it stands after createParams; no new MK1 adapter is built
                // in this branch.
                list_frame.setAdapter(adapter);
                return 0;
            }
            //X2 1.0.0
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("X2") && ParameterManager.getInstance().getFirmware().trim().equals("1.0.0")) {
                // X2 on firmware 1.0.0 installs no adapter here; setPreName builds an X2adapter
                // for this mode.
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                tv_save.setVisibility(View.GONE);
                return 1;
            }
            //x2   非1.0.0版
            else if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSeries().trim()) && ParameterManager.getInstance().getSeries().trim().equals("X2") && !ParameterManager.getInstance().getFirmware().trim().equals("1.0.0")) {
                // X2 on any other firmware runs createParamsX2 and installs no adapter here;
                // setPreName builds an X2sadapter for mode 3.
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
                // The MK2 adapter is installed before createParamsMK2 runs.
                adaptermk2 = new Mk2adapter(mainActivity, getDataMK2());
                list_frame.setAdapter(adaptermk2);
                createParamsMK2();
                tv_save.setVisibility(View.VISIBLE);

                SharedPreferences preferencesrecord = mainActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesrecord.edit();
                // MK2 is the only branch that stores recordok as 1; each later branch stores 0.
                // Every one of these branches also stores the trimmed serial number as
                // recordmodel.
                editor.putInt("recordok", 1);
                editor.putString("recordmodel", ParameterManager.getInstance().getSerialNumber().trim());
                // commit() writes synchronously, so the record is on disk before the mode is
                // returned.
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

                // Same record write as MK2 but with recordok 0.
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
                // T900, like MK2 and T9S, shows tv_save; the G8 and G9 branches below hide it.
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
                // G9 and the G8 and G9 branches after it differ only in adapter type, data source
                // and return code.
                Imghome.setVisibility(View.GONE);
                list_frame.setVisibility(View.VISIBLE);
                adapterg9 = new G9adapter(mainActivity, getDataG9());
                list_frame.setAdapter(adapterg9);
                tv_save.setVisibility(View.GONE);

                SharedPreferences preferencesrecord = mainActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferencesrecord.edit();
                editor.putInt("recordok", 0);
                editor.putString("recordmodel", ParameterManager.getInstance().getSerialNumber().trim());
                editor.commit();

                // Each return code here must stay in line with the mode table above and with the
                // modes setPreName handles.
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
                // G8SM uses its own adapter and data, separate from G8S.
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
                // The series must equal "G9Pro" exactly; a different case matches no branch.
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
                // Last series checked; any other series falls through to return -1 with the views
                // left as they were.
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
            // A title is present but the device is not connected: the placeholder is shown and the
            // list hidden.
            Imghome.setVisibility(View.VISIBLE);
            list_frame.setVisibility(View.GONE);
        }
        // Reached when the device is disconnected or its series matches none of the branches
        // above.
        return -1;
    }


}
