/*
 * Shows the home screen list for the current device mode and reacts to numbered events from the
 * hosting activity. The activity calls callback with a Bundle whose integer SYMBOL picks the work:
 * reload every parameter snapshot from the ParameterManager singleton and install the adapter that
 * matches checkMode(), swap only the adapter, start a key request on a worker thread, queue
 * handler messages, or show a toast. In the reload cases the visibility of tv_save follows the
 * chosen mode. Helper methods compare dotted version strings, pack a key and serial into a 44-byte
 * USB HID report, delete a named entry from stored JSON preferences, and read a text asset.
 */
package com.caltaren.mivsn.fragment;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.caltaren.mivsn.service.KeyService;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.MyListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 *
 */
public class FragmentHome extends Fragment implements View.OnClickListener,
        MainActivity.onFragmentHomeListener {
    /**
     * Used as the Context for every adapter, dialog, toast and UsbHIDHandler call in this class;
     * none of these methods checks it for null before passing it on.
     */
    private MainActivity mainActivity;
    /**
     * Per-model parameter snapshots, each refreshed from ParameterManager.getInstance() in the
     * SYMBOL 1 and 3 branches; those branches only switch adapters when at least one of them is
     * non-null.
     */
    private SettingParameter settingParameter;
    private SettingParameter settingParameterX2;
    private SettingParameter settingParameterX2s;
    private SettingParameter settingParameterG9Pro;
    private SettingParameter settingParameterG9ProM;
    private SettingParameter settingParameterT900;
    private MyListView list_frame;
    /**
     * One adapter field per mode; callback builds a fresh instance and installs it in list_frame
     * each time it switches, so the earlier instance for that mode is replaced.
     */
    private Myadapter adapter;
    private X2adapter adapterX2;
    private Mk2adapter adaptermk2;
    private X2sadapter adapterx2s;
    private T9sadapter adaptert9s;
    private T900adapter adaptert900;
    private SettingParameter settingParameterG9;
    private SettingParameter settingParameterG9M;
    private SettingParameter settingParameterG8S;
    private SettingParameter settingParameterMK2;
    private SettingParameter settingParameterT9S;
    private G9adapter adapterg9;
    private G9Madapter adapterg9m;
    private G9Proadapter adapterg9pro;
    private G9ProMadapter adapterg9prom;
    private G8Sadapter adapterg8s;
    private SettingParameter settingParameterG8SM;
    private G8SMadapter adapterg8sm;
    /**
     * Save button; the reload branches make it visible and enabled for modes 0, 2, 3, 4 and 5 and
     * set it to GONE for mode 1 and modes 6 to 11.
     */
    private TextView tv_save;
    /**
     * Gates the Log.d calls, all under the tag MIVSN.
     */
    private boolean Debug=true;

    @Override
    public void callback(Bundle bundle) {
        // A null bundle is ignored; a missing SYMBOL key reads as 0, which matches no branch
        // below, so nothing happens.
        if (bundle != null) {
            int SYMBOL = bundle.getInt("SYMBOL");
            if(Debug)Log.d("MIVSN","callback SYMBOL["+SYMBOL+"]");
            // SYMBOL 1 re-reads all twelve snapshots before choosing an adapter, so the list is
            // built from the manager's current state.
            if (SYMBOL == 1) {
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
                // The adapter only changes if at least one snapshot is non-null; with all twelve
                // null the list and button keep their previous state.
                if (settingParameter != null || settingParameterX2 != null||settingParameterMK2 != null || settingParameterX2s != null||settingParameterT9S != null || settingParameterG9 != null || settingParameterG9M != null
                        ||settingParameterG9Pro != null ||settingParameterG9ProM != null||settingParameterG8S!=null||settingParameterG8SM!=null||settingParameterT900!=null) {
                    // checkMode() is called again for each else-if, and each branch compares the
                    // newest result; a value outside 0 to 11 leaves the adapter and button
                    // untouched.
                    if (checkMode() == 0) {
                        // Mode 0 is the only adapter built from the activity alone, with no data
                        // list passed in.
                        adapter = new Myadapter(mainActivity);
                        list_frame.setAdapter(adapter);
                        tv_save.setVisibility(View.VISIBLE);
                        tv_save.setBackgroundResource(R.drawable.main_btn_save);
                        tv_save.setClickable(true);
                        tv_save.setEnabled(true);

                    }else if (checkMode() == 1) {
                        adapterX2 = new X2adapter(mainActivity, getDataX2());
                        list_frame.setAdapter(adapterX2);
                        // Mode 1 only hides the button and leaves its background, clickable and
                        // enabled state as they were.
                        tv_save.setVisibility(View.GONE);
                    } else if (checkMode() == 2) {
                        // Modes 2 to 5 each pair their adapter with the matching getData call and
                        // show an enabled save button.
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
                        // Modes 6 to 11 install their adapter and set the button to GONE, while
                        // still setting its background and enabled state.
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
            } else if (SYMBOL == 2) {
            }
            else if (SYMBOL == 3) {
                // SYMBOL 3 performs the same full reload as SYMBOL 1 and then decides whether to
                // queue message 4.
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
                // The mode is captured once here, before the adapter switch, and that single value
                // decides the handler message further down.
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
                // Any captured mode below 4 (modes 0 to 3, or a negative value) posts message 4 to
                // mHandler; modes 4 and up post nothing.
                if(mode<4){
                    // The inner Thread object serves only as a Runnable, so its run method
                    // executes on the outer thread that start() launches; sendEmptyMessage then
                    // hands message 4 to the handler's own thread.
                    new Thread(new Thread(){
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(4);
                        }
                    }).start();
                }
            }
            else if (SYMBOL == 4) {
                // SYMBOL 4 only rebuilds and reinstalls the adapter for the current mode; it does
                // not reload the snapshots or change tv_save.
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
            }
            else if (SYMBOL == 11) {
                    // The key request starts only when both the returned key info and the id code
                    // are non-null and non-empty; otherwise SYMBOL 11 does nothing.
                    if(ParameterManager.getInstance().getreturnkeyinfo()!=null&&!ParameterManager.getInstance().getreturnkeyinfo().equals("")&&ParameterManager.getInstance().getidCode()!=null&&!ParameterManager.getInstance().getidCode().equals("")){
                    // Copied into locals so the anonymous thread below can capture them.
                    String result=ParameterManager.getInstance().getreturnkeyinfo();
                    String idcode=ParameterManager.getInstance().getidCode();
                    // getkey declares IOException, so the request runs on a new thread instead of
                    // the calling one.
                    new Thread(){
                        @Override
                        public void run() {
                            KeyService keyservice = new KeyService();
                            if (result!= null) {
                                // A serial number is also required; it is trimmed before being
                                // passed as the second argument.
                                if (StrUtil.isNotEmpty(ParameterManager.getInstance().getSerialNumber())) {
                                    String key = ParameterManager.getInstance().getSerialNumber().trim();
                                    try {
                                        StrUtil.isNotEmpty(keyservice.getkey(result,key,idcode));
                                    } catch (JSONException e) {
                                        // Both failure kinds are only printed; nothing is shown to
                                        // the user and no state changes.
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
                // The five messages are queued in this order; a Handler delivers messages sent
                // without delay in the order they were sent, so 24 is handled before 23 and 22.
                new Thread(new Thread(){
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(20);
                        mHandler.sendEmptyMessage(21);
                        mHandler.sendEmptyMessage(24);
                        mHandler.sendEmptyMessage(23);
                        mHandler.sendEmptyMessage(22);

                    }
                }).start();

            }
            else if (SYMBOL == 100) {
                // SYMBOL 100 shows the string carried under this extra key as a short toast on the
                // activity.
                String resultStr = bundle.getString("com.zyzx.broadcast.result_str");
                Toast.makeText(mainActivity, resultStr, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /** 使能采音量大小 **/
    public void setGetaudio(){
        if(Debug)Log.d("MIVSN","setGetaudio");
        // Forwards to the UsbHIDHandler singleton obtained with the activity as context.
        UsbHIDHandler.getInstance(mainActivity).setgetaudio();
    }
    /**
     * Weights the three dot-separated parts by 100, 10 and 1 and reports whether the sum exceeds
     * 101: "1.0.2" gives 102 and returns true, "1.0.1" gives 101 and returns false. Parts are not
     * limited to one digit, so "1.10.0" gives 200. Parts after the third are ignored; fewer than
     * three parts throws ArrayIndexOutOfBoundsException and a non-numeric part throws
     * NumberFormatException.
     */
    public boolean CheckVersion(String version){
        String[] strarray=version.split("\\.");//参数为正则表达式，不是普通字符串
        int i= Integer.parseInt(strarray[0])*100 +Integer.parseInt(strarray[1])*10 +Integer.parseInt(strarray[2]);
        if(i>101)return true;
        else return false;
    }
    /**
     * Same weighting as CheckVersion with a threshold of 102: "1.0.3" gives 103 and returns true,
     * "1.0.2" returns false. The same exceptions apply to short or non-numeric input.
     */
    public boolean CheckVersionlive(String version){
        String[] strarray=version.split("\\.");//参数为正则表达式，不是普通字符串
        int i= Integer.parseInt(strarray[0])*100 +Integer.parseInt(strarray[1])*10 +Integer.parseInt(strarray[2]);
        if(i>102)return true;
        else return false;

    }
    /**
     * Builds a 44-byte report: bytes 0 to 39 come from the key's decimal digits and bytes 40 to 43
     * from the serial's characters; unused serial bytes stay 0.
     */
    public void sendKey(String key, String SN) {
        byte[] _key = new byte[44];
        // Each key character is narrowed to its low 8 bits here; a key longer than 120 characters
        // throws ArrayIndexOutOfBoundsException, and positions past a shorter key stay 0, so the
        // key is expected to hold 120 digits.
        byte[] _keybyte = new byte[120];
        char[] keychar = key.toCharArray();
        char[] SNchar = SN.toCharArray();
        for (int i = 0; i < keychar.length; i++) {
            _keybyte[i] = (byte) keychar[i];
        }
        // every three decimal digits of the key form one byte
        for (int m = 0; m < 40; m++) {
            // Digit triple m sits at positions 3m to 3m+2: "065" gives 0*100+6*10+5 = 65. The byte
            // cast keeps the low 8 bits, so "200" is stored as -56, the same bit pattern 0xC8.
            _key[m] = (byte) ((_keybyte[3 * m + 0] - '0') * 100 + (_keybyte[3 * m + 1] - '0') * 10 + (_keybyte[3 * m + 2] - '0'));
        }
        // A serial longer than 4 characters throws ArrayIndexOutOfBoundsException, because only
        // indices 40 to 43 are left in the array.
        for (int i = 0; i < SNchar.length; i++) {
            _key[i + 40] = (byte) SNchar[i];
        }
        // The whole 44-byte array is passed to the HID handler, including any zero padding.
        UsbHIDHandler.getInstance(mainActivity).sendSetInfo(_key);
    }

    public void showInfo(final String Name) {
        // Confirmation dialog for deleting the stored entry whose "name" equals Name.
        final AlertDialog dialog = new AlertDialog.Builder(mainActivity).create();
        dialog.setView((LayoutInflater.from(mainActivity))
                .inflate(R.layout.alert_loginout, null));
        dialog.show();
        // The content view is set after show(), and the lookups below search that layout, so they
        // must stay after this call.
        dialog.getWindow().setContentView(R.layout.alert_loginout);
        TextView txtInfo = (TextView) dialog.findViewById(R.id.txttips);
        // The prompt asks the user to confirm the delete.
        txtInfo.setText("确定要删除吗？");
        Button btnOK = (Button) dialog.findViewById(R.id.btnok);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries live as a JSON array string under the key "main" in the private
                // "HARDWARE_PARAMETERS" preferences, and an absent value reads as an empty array.
                SharedPreferences sp = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS", Context.MODE_PRIVATE);
                String jsons = sp.getString("main", "[]");
                JSONArray resultJsonArray = new JSONArray();
                try {
                    JSONArray jsonArray = new JSONArray(jsons);
                    // Copies every entry whose name differs from Name, so all entries sharing that
                    // name are dropped, not just the first.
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
                // commit() writes synchronously on the click thread and returns only after the
                // preferences are stored.
                editor.commit();
                // Reinstalls the mode-0 adapter so the list rebinds after the stored array
                // changes.
                list_frame.setAdapter(adapter);
                dialog.dismiss();

            }
        });
        Button btnCancel = (Button) dialog.findViewById(R.id.btncancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and leaves the preferences unchanged.
                dialog.dismiss();

            }
        });
    }

    /**
     * Reads an asset text file into one string; lines are joined without line breaks, which is
     * harmless for JSON but merges the lines of any other text format.
     */
    public static String getjson(String fileName, Context context) {
        // 将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        // 获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        // 通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException the method still returns whatever it had read, which is an empty
            // string if the file could not be opened.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
