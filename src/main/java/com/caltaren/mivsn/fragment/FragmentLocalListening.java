/*
 * Lists the sound presets saved on the device, filtered by the search box, and lets the user
 * apply, send or delete each one. getListenList is the one reader: it picks a SharedPreferences
 * file by the series from ParameterManager, MK1 or MK2, and parses its "main" JSON array. It keeps
 * the entries whose name contains input_info. Search edits refilter on worker threads and hand
 * lists to mHandler, which updates the adapter on the fragment's thread. Applying a preset writes
 * its fields into the series' SettingParameter and sends it over UsbHIDHandler. Deleting rewrites
 * the array after a confirmation dialog.
 */
package com.caltaren.mivsn.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.ListenActivity;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.adapter.LocalListenAdapter;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.entity.ListenEntity;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.service.ListenService;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLocalListening extends Fragment implements
		View.OnClickListener,
		LocalListenAdapter.onDelListener,
		LocalListenAdapter.onListenListener,  LocalListenAdapter.onListendownloadListener {


    /**
     * Set in onActivityCreated and used as the Context for prefs, toasts, dialogs and
     * UsbHIDHandler, so getListenList and every callback need it set first.
     */
    private ListenActivity mainActivity;

    private EditText listenSerach;
    /**
     * Current filter text. It starts empty, and String.contains("") is true, so at first every
     * preset is listed. It is written only inside a block synchronized on this fragment, the
     * monitor getListenList also holds.
     */
    private String input_info = "";
    private LocalListenAdapter ListenAdapter;
    private ListView list_listen;
    private ImageView Imglistendel;
    /**
     * Replaced by a new list on each getListenList call. Message 1 without an obj hands this field
     * to the adapter.
     */
    private ArrayList<ListenEntity> listItem;
    /**
     * Counts search edits. Each worker keeps the count from its own edit and posts its list only
     * if no later edit has happened. Example: typing "a" then "ab" gives counts 1 and 2, so the
     * worker for "a" finishing last finds 2 and posts nothing.
     */
    private volatile int querySeq;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching. The views are looked up in onActivityCreated, once getView()
        // returns this view.
        View view = inflater.inflate(R.layout.fragmentlocallistening, container,
                false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a ListenActivity, or this cast throws ClassCastException.
        mainActivity = (ListenActivity) getActivity();

        list_listen = (ListView) getView().findViewById(R.id.list_locallisten);
        listenSerach = (EditText) getView().findViewById(R.id.locallistenSerach);
        Imglistendel = (ImageView) getView().findViewById(R.id.Imglocallistendel);

        list_listen.setDivider(new ColorDrawable(Color.GRAY));
        list_listen.setDividerHeight(1);
        // input_info is still "" here, so the first adapter holds every preset for the current
        // series.
        ListenAdapter = new LocalListenAdapter(mainActivity, getListenList());
        list_listen.setAdapter(ListenAdapter);
        // The adapter calls back into this fragment to apply, send and delete presets. showInfo
        // repeats these three registrations whenever it builds a new adapter.
        ListenAdapter.setListenListener(this);
        ListenAdapter.setListendownloadListener(this);
        ListenAdapter.setDelListener(this);

        // Reads the prefs a second time and replaces listItem. Message 1 with no obj then gives
        // that listItem to the adapter.
        if (getListenList() != null)
            mHandler.sendEmptyMessage(1);

        // Registered after the adapter exists, because the search path ends in mHandler updating
        // ListenAdapter.
        initonListener();

    }


    public void initonListener() {
        listenSerach.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before,
                                      int count) {

                // The filter runs on a worker thread on the text captured at this change, and
                // leaves the shown list alone. Its list reaches the adapter only through message 1,
                // which mHandler handles on the thread that constructed this fragment, and only
                // the latest change's list does.
                final int seq = ++querySeq;
                // The text is copied to a String now, so the worker never reads the editable text
                // after it changes again.
                final String query = sequence != null ? sequence.toString() : "";
                new Thread() {
                    public void run() {
                        ArrayList<ListenEntity> result;
                        // Setting the filter and reading the list under one lock keeps the pair
                        // consistent. Without it, another getListenList call, such as showInfo's
                        // rebuild, could run with a half-applied filter.
                        synchronized (FragmentLocalListening.this) {
                            input_info = query;
                            result = getListenList();
                        }
                        // A null result or a stale count means nothing is posted, and the adapter
                        // keeps its current list.
                        if (result != null && seq == querySeq)
                            mHandler.obtainMessage(1, result).sendToTarget();
                    }
                }.start();

            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the box has text. For example, deleting the last
                // character hides it.
                if (editable.length() == 0) {
                    Imglistendel.setVisibility(View.GONE);
                } else {
                    Imglistendel.setVisibility(View.VISIBLE);
                }
            }
        });

        Imglistendel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty query, so the full list
                // comes back through the usual worker path.
                listenSerach.setText("");
            }
        });

    }


    /**
     * Synchronized on the fragment, the same monitor the search worker uses. A missing "main" key
     * falls back to "[]", which gives an empty list. A series other than MK1 or MK2 also returns
     * an empty list. On a JSONException, such as an entry missing one key, the entries added
     * before it stay and the rest are skipped. Name matching is case-sensitive: the filter "Ro"
     * keeps "Rock" but not "rock".
     */
    private synchronized ArrayList<ListenEntity> getListenList() {
        listItem = new ArrayList<>();
        SharedPreferences sp;

        String product_series= ParameterManager.getInstance().getSeries();

        if (product_series.equals("MK1")){
            sp = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS", mainActivity.MODE_PRIVATE);
            String inf = sp.getString("main", "[]");
            try {
                JSONArray jsonMain = new JSONArray(inf);

                for (int i = 0; i < jsonMain.length(); i++) {
                    // Each array element is cast to JSONObject, and the JSONException catch below
                    // does not cover this cast.
                    JSONObject re = (JSONObject) jsonMain.get(i);
                    ListenEntity listen = new ListenEntity();
                    // The entity is created before the name test, so entries that fail the filter
                    // are built and then dropped.
                    if (re.getString("name").contains(input_info)) {
                        listen.setlistenname(re.getString("name"));
                        listen.setmonitorvol(re.getInt("monitorvol"));
                        listen.setmusicvol(re.getInt("musicvol"));
                        listen.seteffectvol(re.getInt("effectvol"));
                        listen.setlivevol(re.getInt("livevol"));
                        listen.seteffectstate(re.getInt("effectstate"));
                        listen.setaccompany(re.getInt("accompany"));
                        listen.setdondge_en(re.getInt("dondge_en"));

                        // An MK1 entry must hold every key read here. One missing key throws
                        // JSONException, which ends parsing for the rest of the array.
                        listen.setrecvol(re.getInt("recvol"));
                        listen.seteffectwet(re.getInt("effectwet"));
                        listen.seteffecttype(re.getInt("effecttype"));
                        listen.seteffectdelay(re.getInt("effectdelay"));
                        listen.seteffectSwitch(re.getInt("effectswitch"));
                        listen.seteffecttone(re.getInt("effecttone"));
                        listen.settoneCent(re.getInt("tonecent"));
                        listen.seteffectPitch(re.getInt("effectpitch"));
                        listen.seteqswitch(re.getInt("eqswitch"));
                        listen.seteqgain1(re.getInt("eqgain1"));
                        listen.seteqgain2(re.getInt("eqgain2"));
                        listen.seteqgain3(re.getInt("eqgain3"));
                        listen.seteqgain4(re.getInt("eqgain4"));
                        listen.seteqgain5(re.getInt("eqgain5"));
                        listen.seteqgain6(re.getInt("eqgain6"));
                        listen.seteqgain7(re.getInt("eqgain7"));
                        listen.setdodgeThreshold(re.getInt("dodgeThreshold"));
                        listen.setdodgeSpeed(re.getInt("dodgeSpeed"));
                        listen.setdodgeLevel(re.getInt("dodgeLevel"));
                        listen.setlpfCutoff(re.getInt("lpfCutoff"));
                        listen.sethpfCutoff(re.getInt("hpfCutoff"));

                        listItem.add(listen);
                    }
                }
            } catch (JSONException e) {
                // Only the stack trace is printed, and the partial listItem is still returned.
                e.printStackTrace();
            }
        }else if(product_series.equals("MK2")){
            sp = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS_MK2", mainActivity.MODE_PRIVATE);
            String inf = sp.getString("main", "[]");
            try {
                JSONArray jsonMain = new JSONArray(inf);
                for (int i = 0; i < jsonMain.length(); i++) {
                    JSONObject re = (JSONObject) jsonMain.get(i);
                    ListenEntity listen = new ListenEntity();
                    // MK2 entries carry fewer fields, all with an "mk2" key suffix. Fields not
                    // read here stay as ListenEntity sets them.
                    if (re.getString("name").contains(input_info)) {

                    listen.setlistenname(re.getString("name"));
                    listen.setrecvol(re.getInt("recvolmk2"));
                    listen.seteffectwet(re.getInt("effectwetmk2"));
                    listen.seteffecttype(re.getInt("effecttypemk2"));
                    listen.seteffectdelay(re.getInt("effectdelaymk2"));

                    listen.sethpfCutoff(re.getInt("hpfCutoffmk2"));
                    listen.setlpfCutoff(re.getInt("lpfCutoffmk2"));
                    listen.seteffectSwitch(re.getInt("effectswitchmk2"));
                    // "crackmk2" goes into the effectPitch slot. ListenListener maps that slot
                    // back to setcrackmk2, so the value ends up in the same place.
                    listen.seteffectPitch(re.getInt("crackmk2"));
                    listen.seteffecttone(re.getInt("effecttonemk2"));
                    listen.settoneCent(re.getInt("tonecentmk2"));

                    listen.seteqswitch(re.getInt("eqswitchmk2"));
                    listen.seteqgain1(re.getInt("eqgain1mk2"));
                    listen.seteqgain2(re.getInt("eqgain2mk2"));
                    listen.seteqgain3(re.getInt("eqgain3mk2"));
                    listen.seteqgain4(re.getInt("eqgain4mk2"));
                    listen.seteqgain5(re.getInt("eqgain5mk2"));
                    listen.seteqgain6(re.getInt("eqgain6mk2"));
                    listen.seteqgain7(re.getInt("eqgain7mk2"));

                    listItem.add(listen);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Returns the same object now stored in listItem, so the caller and the field share one
        // list.
        return listItem;
    }


    /**
     * Message 1 pushes the list in obj, or else the current listItem, into the adapter. Message 2
     * carries an upload status string in obj.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // What 1 and what 2 are the only cases handled. Any other message is ignored.
            switch (msg.what) {

                 case 1:
                // Guards against a message that arrives before onActivityCreated has built the
                // adapter.
                if (ListenAdapter == null) {
                    return;
                }
                     // The unchecked cast holds because message 1 is only sent with an
                     // ArrayList<ListenEntity> or with no obj. updateAapater is the adapter's own
                     // method name.
                     ListenAdapter.updateAapater(msg.obj != null ? (ArrayList<ListenEntity>) msg.obj : listItem);
                break;

            case 2:
                // The status from the server is compared three ways: the success constant shows
                // "effect upload succeeded", the literal "4" shows "effect already exists, upload
                // failed", and anything else shows "effect upload failed".
                if (msg.obj.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
                    Toast.makeText(mainActivity, "效果上传成功", Toast.LENGTH_SHORT).show();
                } else if (msg.obj.equals("4")) {
                    Toast.makeText(mainActivity, "效果已存在，上传失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mainActivity, "效果上传失败", Toast.LENGTH_SHORT).show();
                }

                break;

                default:
                    break;
            }
        }
    };


    /**
     * Runs ListenService.getListenResult with the preset and the current series on a new thread,
     * off the UI thread. The reply's "status" reaches the UI only as message 2. An empty result
     * gives no toast at all. JSON and IO failures are only printed, and the user sees nothing.
     */
    @Override
    public void ListendownloadListener(final ListenEntity model) {
        new Thread() {

            @Override
            public void run() {

                try {
                    // 创建服务
                    ListenService service = new ListenService();

                    String product_series= ParameterManager.getInstance().getSeries();

                    //获取结果
                    String result = service.getListenResult(model, product_series);

                    // A reply without a "status" key throws JSONException from getString below, so
                    // no message is sent.
                    if (StrUtil.isNotEmpty(result)) {

                        JSONObject json_result = new JSONObject(result);
                        String status = json_result.getString("status");

                        // The status string travels in obj for the case-2 branch of mHandler,
                        // which shows the toast on the handler's thread.
                        Message msg = new Message();
                        msg.obj = status;
                        msg.what = 2;

                        mHandler.sendMessage(msg);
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
     * Copies each preset field that is zero or more into the SettingParameter that
     * ParameterManager returns for the series. Negative fields are skipped, so the device keeps
     * its current value: a preset with monitorvol -1 leaves monitorVol as it was. MK1, MK2 and
     * unknown series then open MainActivity, while X2 returns early.
     */
    @Override
    public void ListenListener(ListenEntity listen) {

        String product_series = ParameterManager.getInstance().getSeries();

        if ( product_series.equals("MK1")){

            SettingParameter settingParameter = ParameterManager.getInstance().getSettingParameter();
            if (listen.getmonitorvol() >= 0)
                settingParameter.setmonitorVol(listen.getmonitorvol());
            if (listen.getmusicvol() >= 0)
                settingParameter.setmusicVol(listen.getmusicvol());
            if (listen.geteffectvol() >= 0)
                settingParameter.seteffectVol(listen.geteffectvol());
            if (listen.getlivevol() >= 0)
                settingParameter.setliveVol(listen.getlivevol());
            if (listen.geteffectstate() >= 0)
                settingParameter.seteffectState(listen.geteffectstate());
            if (listen.getaccompany() >= 0)
                settingParameter.setAccompany(listen.getaccompany());
            if (listen.getdondge_en() >= 0)
                settingParameter.setdondge_en(listen.getdondge_en());
            if (listen.getrecvol() >= 0)
                settingParameter.setrecVol(listen.getrecvol());
            if (listen.geteffectwet() >= 0)
                settingParameter.seteffectWet(listen.geteffectwet());
            if (listen.geteffecttype() >= 0)
                settingParameter.seteffectType(listen.geteffecttype());
            if (listen.geteffectdelay() >= 0)
                settingParameter.seteffectDelay(listen.geteffectdelay());
            if (listen.geteffectSwitch() >= 0)
                settingParameter.seteffectSwitch(listen.geteffectSwitch());
            if (listen.geteffecttone() >= 0)
                settingParameter.seteffectTone(listen.geteffecttone());
            if (listen.gettoneCent() >= 0)
                settingParameter.settoneCent(listen.gettoneCent());
            if (listen.geteffectPitch() >= 0)
                settingParameter.seteffectPitch(listen.geteffectPitch());
            if (listen.geteqswitch() >= 0)
                settingParameter.seteqSwitch(listen.geteqswitch());
            if (listen.geteqgain1() >= 0)
                settingParameter.seteqGain1(listen.geteqgain1());
            if (listen.geteqgain2() >= 0)
                settingParameter.seteqGain2(listen.geteqgain2());
            if (listen.geteqgain3() >= 0)
                settingParameter.seteqGain3(listen.geteqgain3());
            if (listen.geteqgain4() >= 0)
                settingParameter.seteqGain4(listen.geteqgain4());
            if (listen.geteqgain5() >= 0)
                settingParameter.seteqGain5(listen.geteqgain5());
            if (listen.geteqgain6() >= 0)
                settingParameter.seteqGain6(listen.geteqgain6());
            if (listen.geteqgain7() >= 0)
                settingParameter.seteqGain7(listen.geteqgain7());
            if (listen.getdodgeThreshold() >= 0)
                settingParameter.setdodgeThreshold(listen.getdodgeThreshold());
            if (listen.getdodgeSpeed() >= 0)
                settingParameter.setdodgeSpeed(listen.getdodgeSpeed());
            if (listen.getdodgeLevel() >= 0)
                settingParameter.setdodgeLevel(listen.getdodgeLevel());
            if (listen.getlpfCutoff() >= 0)
                settingParameter.setlpfCutoff(listen.getlpfCutoff());
            if (listen.gethpfCutoff() >= 0)
                settingParameter.sethpfCutoff(listen.gethpfCutoff());
            // Sends the merged parameters to the device. MainActivity is opened below whether or
            // not this send succeeds.
            settingParamer(settingParameter);

        }else if (product_series.equals("X2")){
            // The toast reads "this device does not support preview". Returning here skips opening
            // MainActivity.
            Toast.makeText(mainActivity, "该设备不支持试听", Toast.LENGTH_SHORT).show();
            return;

        }else if ( product_series.equals("MK2")){
            // MK2 copies only the fields that getListenList reads for MK2 presets.
            SettingParameter settingParameterMK2= ParameterManager.getInstance().getSettingParameterMK2();

            if (listen.getrecvol() >= 0)
                settingParameterMK2.setrecVolmk2(listen.getrecvol());
            if (listen.geteffectwet() >= 0)
                settingParameterMK2.seteffectWetmk2(listen.geteffectwet());
            if (listen.geteffecttype() >= 0)
                settingParameterMK2.seteffectTypemk2(listen.geteffecttype());
            if (listen.geteffectdelay() >= 0)
                settingParameterMK2.seteffectDelaymk2(listen.geteffectdelay());
            if (listen.gethpfCutoff() >= 0)
                settingParameterMK2.sethpfCutoffmk2(listen.gethpfCutoff());
            if (listen.getlpfCutoff() >= 0)
                settingParameterMK2.setlpfCutoffmk2(listen.getlpfCutoff());
            if (listen.geteffectSwitch() >= 0)
                settingParameterMK2.seteffectSwitchmk2(listen.geteffectSwitch());
            if (listen.geteffectPitch() >= 0)
                settingParameterMK2.setcrackmk2(listen.geteffectPitch());
            if (listen.geteffecttone() >= 0)
                settingParameterMK2.seteffectTonemk2(listen.geteffecttone());
            if (listen.gettoneCent() >= 0)
                settingParameterMK2.settoneCentmk2(listen.gettoneCent());
            if (listen.geteqswitch() >= 0)
                settingParameterMK2.seteqSwitchmk2(listen.geteqswitch());
            if (listen.geteqgain1() >= 0)
                settingParameterMK2.seteqGain1mk2(listen.geteqgain1());
            if (listen.geteqgain2() >= 0)
                settingParameterMK2.seteqGain2mk2(listen.geteqgain2());
            if (listen.geteqgain3() >= 0)
                settingParameterMK2.seteqGain3mk2(listen.geteqgain3());
            if (listen.geteqgain4() >= 0)
                settingParameterMK2.seteqGain4mk2(listen.geteqgain4());
            if (listen.geteqgain5() >= 0)
                settingParameterMK2.seteqGain5mk2(listen.geteqgain5());
            if (listen.geteqgain6() >= 0)
                settingParameterMK2.seteqGain6mk2(listen.geteqgain6());
            if (listen.geteqgain7() >= 0)
                settingParameterMK2.seteqGain7mk2(listen.geteqgain7());
            // Sends the merged MK2 parameters over USB HID. On success, they are stored back in
            // ParameterManager.
            settingParamerMK2(settingParameterMK2);

        }else {
            // Any other series, including an empty one, only shows "device disconnected, please
            // reconnect", and then falls through to open MainActivity.
            Toast.makeText(mainActivity, "设备已断开,请重新连接", Toast.LENGTH_SHORT).show();
        }
        startActivity(new Intent(mainActivity, MainActivity.class));
    }



    /**
     * Only when the USB device reports connected is the parameter set sent. On a true result it is
     * stored as ParameterManager's current MK1 setting; on false the toast "setting failed" shows.
     * A disconnected device shows "please connect device". A null argument does nothing at all.
     */
    private void settingParamer(SettingParameter settingParameter){
        if (UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()) {
            if (settingParameter != null) {

                boolean success = UsbHIDHandler.getInstance(mainActivity).setParameter(settingParameter);
                if (!success){
                    Toast.makeText(mainActivity, "设置失败", Toast.LENGTH_SHORT).show();
                }else {
                    ParameterManager.getInstance().setSettingParameter(settingParameter);
                }
            }
        }else {
            Toast.makeText(mainActivity, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as settingParamer, but it uses setParameterMK2 and stores the result as the MK2
     * setting.
     */
    private void settingParamerMK2(SettingParameter settingParameter){
        if (UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()) {
            if (settingParameter != null) {
                boolean success = UsbHIDHandler.getInstance(mainActivity).setParameterMK2(settingParameter);

                if (!success){
                    Toast.makeText(mainActivity, "设置失败", Toast.LENGTH_SHORT).show();
                }else {
                    ParameterManager.getInstance().setSettingParameterMK2(settingParameter);
                }
            }
        }else {
            Toast.makeText(mainActivity, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void delListener(final ListenEntity listen) {
        // The series is read when the delete is tapped and passed on, so showInfo picks the prefs
        // file from this value, not from the series at OK time.
        final String product_series = ParameterManager.getInstance().getSeries();
        final String listename = listen.getlistename();
         showInfo(listename, product_series);
    }


    /**
     * Asks for confirmation, then on OK rewrites the series' "main" array without the named preset
     * and rebuilds the list. Series other than MK1 and MK2 get no prefs file here, and OK only
     * closes the dialog.
     */
    public void showInfo(final String listename, final String product_series){

        // The dialog is shown before its window content is replaced. The view lookups below run
        // after setContentView, since they search the window's current content.
        final android.app.AlertDialog dialog = new AlertDialog.Builder(mainActivity).create();
        LayoutInflater inflater = LayoutInflater.from(mainActivity);
        View viewDialog = inflater.inflate(R.layout.alert_loginout,null);
        dialog.setView(viewDialog);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_loginout);
        TextView txtTips =  dialog.findViewById(R.id.txttips);

        // The prompt reads "are you sure you want to delete?".
        txtTips.setText("确定要删除吗？");

        Button btnok = dialog.findViewById(R.id.btnok);
        btnok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                SharedPreferences myPrefers = null;

                if (product_series.equals("MK1")){
                   myPrefers = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS", mainActivity.MODE_PRIVATE);
                }else if(product_series.equals("MK2")){
                    myPrefers = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS_MK2", mainActivity.MODE_PRIVATE);
                }
                // Another series (a device swapped after the list was shown) has no prefs file
                // here, so nothing is deleted.
                if (myPrefers == null) {
                    dialog.dismiss();
                    return;
                }

                // Reads the series' "main" array and builds a new array that leaves out every
                // entry with this name.
                String inf = myPrefers.getString("main", "[]");
                JSONArray jsonMain_new = new JSONArray();
                try {
                    JSONArray jsonMain = new JSONArray(inf);
                    for (int i = 0; i < jsonMain.length(); i++) {
                        JSONObject re = (JSONObject) jsonMain.get(i);
                        // Every entry whose name equals listename is removed, so two presets with
                        // the same name are both deleted. If parsing stops on an exception, only
                        // the entries kept before it are written back.
                        if (!re.get("name").equals(listename)) {
                            jsonMain_new.put(re);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //SharedPreferences recorded
                SharedPreferences.Editor editor = myPrefers.edit();
                editor.putString("main", jsonMain_new.toString());
                // commit writes synchronously, so the getListenList call just below reads the
                // array without the deleted preset.
                editor.commit();


                // A new adapter is built from the current filter, so the list after a delete still
                // matches the search text. The new adapter then needs the three listeners
                // registered again.
                ListenAdapter = new LocalListenAdapter(mainActivity, getListenList());
                list_listen.setAdapter(ListenAdapter);
                ListenAdapter.setListenListener(FragmentLocalListening.this);
                ListenAdapter.setListendownloadListener(FragmentLocalListening.this);
                ListenAdapter.setDelListener(FragmentLocalListening.this);
                dialog.dismiss();

            }

        });

        // Cancel only closes the dialog, and the prefs are left unchanged.
        Button btncancel = dialog.findViewById(R.id.btncancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

}
