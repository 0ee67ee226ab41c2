/*
 * A home-screen fragment that saves the device's current settings as a named preset, opens the
 * settings activity, sends MK1 gain values, and pushes a parameter set to a USB HID device. When
 * save is tapped, onClick copies the fields for the current checkMode() from the matching
 * SettingParameter snapshot into a fresh _parameters and hands it to show_save_dialog.
 * show_alert_dialog checks a typed name against the presets stored under "main" in the per-mode
 * SharedPreferences file, then calls save_parameters. mainActivity, imgV and tv_save must be set
 * before initListener runs, because it dereferences all three.
 */
package com.caltaren.mivsn.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.activity.OtherActivity;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.model._parameters;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    /**
     * The fragment is its own click listener for the save text and the settings image, and
     * initListener registers it with MainActivity as the home-fragment listener.
     */
    public class FragmentHome extends Fragment implements View.OnClickListener, MainActivity.onFragmentHomeListener
    {
        /**
         * The context for every UsbHIDHandler.getInstance call, toast and intent here, so it must
         * be non-null before onClick or settingParamer runs.
         */
        private MainActivity mainActivity;
    
    
        private TextView tv_save;
        /**
         * Set by the dialog's add handler to the filtered name before validation, so it still
         * holds the last attempt even when that attempt is rejected.
         */
        private String save_name;
    
        private ImageView imgV;


        /**
         * onDestroy unregisters mReceiver only when this manager has been set, so a fragment that
         * never registered is destroyed without error.
         */
        LocalBroadcastManager broadcastManager;
        BroadcastReceiver mReceiver;
        /**
         * urlPath, releaseLog, msgCode and filesize are only read here, where they become extras
         * for OtherActivity; if never assigned they travel as null or 0.
         */
        String urlPath;
        String releaseLog;
        private int msgCode;
        private int filesize;
    
        @Override
        public void onDestroy()
       {
           super.onDestroy();
           // Guards the unregister call so that a fragment that never created a broadcast manager
           // does not throw on destroy.
           if (broadcastManager != null) {
               broadcastManager.unregisterReceiver(mReceiver);
           }
       }
    
        
        // 显示对话框输入命名
        private void show_alert_dialog(final _parameters parameter,final Activity ac)
        {
            // Builds a non-cancelable naming dialog whose add button validates the name, rejects
            // duplicates and, only if every check passes, stores the name in the parameter and
            // saves it.
            final AlertDialog dialog = new AlertDialog.Builder(ac).create();
            View view = LayoutInflater.from(ac).inflate(R.layout.alert_dialog,null);
            dialog.setView(view);
            // With cancel disabled, back presses and outside taps do nothing, so the dialog closes
            // only through the two buttons.
            dialog.setCancelable(false);
            dialog.show();
            
            Window window = dialog.getWindow();
            // Content is replaced after show(), so the field and buttons are looked up through
            // window.findViewById in this layout rather than in the view inflated above.
            window.setContentView(R.layout.alert_dialog);
           final  Button btn_add = (Button)window.findViewById(R.id.btn_add);
  final EditText etContent = (EditText)window.findViewById(R.id.et_content);
            final  Button btn_cancel = (Button)window.findViewById(R.id.btn_cancel);
    
            
            btn_add.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    // Trimming first means leading and trailing spaces never count as illegal
                    // characters, while spaces inside the name still do.
                    String shopName = etContent.getText().toString().trim();
                    // 去特殊字符串
                    String regEx="[^a-zA-Z0-9\u4E00-\u9FA5]";
                    // The class keeps only ASCII letters, digits and the CJK range U+4E00 to
                    // U+9FA5; for example "a b!" becomes "ab", which differs from the input and is
                    // rejected below.
                    Pattern p=Pattern.compile(regEx);
                    Matcher m=p.matcher(shopName);
                     save_name = m.replaceAll("");
                    // Catches input made up only of filtered characters, such as "!!!", which
                    // reduces to an empty string.
                    if(!StrUtil.isNotEmpty(save_name))
                    {
                        etContent.setError("输入内容不能为空");
                        return;
                    }
    
                    // Any removed character rejects the name instead of saving the filtered form,
                    // so the saved name always equals what the user typed after trimming.
                    if(!shopName.equals(save_name))
                    {
                        etContent.setError("不能输入非法字符！");
                        return;
                    }
                    // Length counts chars, so five CJK characters pass and six, or "abcdef", fail.
                    if(save_name.length()>5)
                    {
                        etContent.setError("包含名称长度超过5");
                        return;
                    }
                    
                    // Each mode keeps its presets in its own preferences file, so names only have
                    // to be unique within the current mode; checkMode() is called again in each
                    // branch.
                    SharedPreferences sp = null;
                    if(checkMode()==0)     sp = ac.getSharedPreferences("HARDWARE_PARAMETERS", MainActivity.MODE_PRIVATE);
                    else if(checkMode()==2)   sp = ac.getSharedPreferences("HARDWARE_PARAMETERS_MK2", MainActivity.MODE_PRIVATE);
                    else if(checkMode()==3)   sp = ac.getSharedPreferences("HARDWARE_PARAMETERS_X2", MainActivity.MODE_PRIVATE);
                    else if(checkMode()==4)   sp = ac.getSharedPreferences("HARDWARE_PARAMETERS_T9S", MainActivity.MODE_PRIVATE);
                    else if(checkMode()==5)   sp = ac.getSharedPreferences("HARDWARE_PARAMETERS_T900", MainActivity.MODE_PRIVATE);
                    // The "[]" default makes a first save parse to an empty array, so the loop is
                    // skipped and any valid name is accepted.
                    String strLsit = sp.getString("main","[]");
                    try
                    {
                        // Each element is cast to JSONObject and read for "name"; a malformed list
                        // or a missing name raises JSONException, which is only printed, and the
                        // save then goes ahead.
                        JSONArray array = new JSONArray(strLsit);
                        for(int i=0;i<array.length();i++)
                        {
                            JSONObject jo = (JSONObject) array.get(i);
                            String name = jo.getString("name");
                            if(name.equals(save_name))
                            {
                                // A duplicate opens a separate notice and returns early, so the
                                // input dialog stays open for another try.
                                Builder builder = new Builder(ac)
                                    .setTitle("提示")
                                    .setMessage("已有相同名称存在,请换个名字")
                                    .setIcon(R.drawable.ic_launcher)
                                  ;
                                AlertDialog dlg=builder.create();
                                dlg.show();
                                
                                return;
                            }
                            
                        }
                    } catch (JSONException e)
                    {
                           e.printStackTrace();
                    }
                   
                    
                    // Reached only after every check, so the name is written into the caller's
                    // object just before it is saved and the dialog is closed.
                    parameter.name=save_name;
                    save_parameters(parameter,ac);
                    dialog.dismiss();
                }
            });
            
            // Cancel only dismisses; nothing is saved and the parameter object is left unchanged.
            btn_cancel.setOnClickListener(new OnClickListener()
            {    
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    
    
        /**
         * One settings snapshot per device mode; the save handler reads only the one that matches
         * checkMode(), and a null snapshot leaves that mode's fields at their defaults.
         */
        private SettingParameter settingParameter;
        private SettingParameter settingParameterT900;
        private SettingParameter settingParameterT9S;
        private SettingParameter settingParameterX2s;
        private SettingParameter settingParameterMK2;
   
        /* MK1安桥设置 */
        public void MK1SetAdv(String ver,int index,int g1,int g2,int g3,int g4,int g5,int g6) {
            // Only bytes 0 to 6 are filled, so byte 7 is always sent as 0; the int casts keep the
            // low 8 bits, so 200 is sent as the byte -56.
            byte[] gains = new byte[8];
    
            // The command type follows firmware version: 3 for versions up to 1.0.6, and 7 once
            // MK1CheckVersionAfter106 returns true.
            int type = 3;
            if (MK1CheckVersionAfter106(ver)) {
                /* 1.06之后的版本使用类型7 */
                type = 7  ;
            }
    
            gains[0] = (byte) index;
            gains[1] = (byte) g1;
            gains[2] = (byte) g2;
            gains[3] = (byte) g3;
            gains[4] = (byte) g4;
            gains[5] = (byte) g5;
            gains[6] = (byte) g6;    
            UsbHIDHandler.getInstance(mainActivity).setcyxz(gains, type);
        }
    
        /**
         * Reads the first three dot-separated parts as digits weighted 100, 10 and 1: "1.0.7"
         * gives 107 and returns true, while "1.0.6" gives 106 and returns false. Fewer than three
         * parts or a non-numeric part throws. A part above 9 carries into the next weight, so
         * "1.0.10" also gives 110.
         */
        private boolean MK1CheckVersionAfter106(String ver) {
            boolean r = false;
            int ver_num = 0;
            String[] v = ver.split("\\.");
            ver_num = Integer.parseInt(v[0])*100+Integer.parseInt(v[1])*10+Integer.parseInt(v[2]);
            if (ver_num > 106) {
                r = true;
            }
            return r;
        }
    
    
        /**
         * 初始化事件监听
         */
        private void initListener() {
            // Registering with the activity is what lets MainActivity call back into this fragment
            // through onFragmentHomeListener.
            mainActivity.setFragmentHomeListener(this);
    
            imgV.setOnClickListener(this);
            tv_save.setOnClickListener(this);        //保存设置
    
        }
    
    
        
    
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // 保存
                case R.id.home_text_save:
                    // Saving is silently skipped while no device is connected; unlike
                    // settingParamer, no toast is shown.
                    if(UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()){
    
                      // A fresh object per tap; only the fields of the current mode are filled
                      // below, and all others keep their defaults.
                      _parameters  parameters = new _parameters();
                       // Mode 0 copies 30 fields from settingParameter: volumes, effect, ducking,
                       // auto power-off, a seven-band EQ and the high-pass and low-pass cutoffs.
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
                           // Mode 2 copies 18 fields from settingParameterMK2 into the
                           // mk2-suffixed fields, with no volume fields other than recording
                           // volume.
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
                           // Mode 3 copies only four fields: recording volume, effect delay and
                           // the two filter cutoffs.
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
                           // Modes 4 and 5 copy the same 14 kinds of field into their own t9s or
                           // t900 fields: recording volume, effect wet, type and delay, filter
                           // cutoffs, the EQ switch and seven gains.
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
                        // Runs even when the mode's snapshot is null or the mode matched no
                        // branch, so the dialog can receive an object holding only defaults.
                        show_save_dialog(parameters,mainActivity);
                      }
                    break;
    
                // 首页设置
                case R.id.home_imgv_setting:
    
                    // Forwards the values held in the four fields as extras under "msg",
                    // "urlPath", "filesize" and "releaseLog", and OtherActivity reads them from
                    // there.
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
      /**
       * Sends only the mode-0 settingParameter to the device. ParameterManager is updated only
       * after setParameter reports success, so a failed write leaves the stored copy as it was. A
       * failure shows a "setting failed" toast, a missing device shows a "please connect the
       * device" toast, and a null snapshot does nothing.
       */
      private void settingParamer()
      {
          if(UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()) {
              if (settingParameter != null ) {
                  boolean success = UsbHIDHandler.getInstance(mainActivity).setParameter(settingParameter);
                  if (!success) {
                      Toast.makeText(mainActivity, "设置失败", Toast.LENGTH_SHORT).show();
                  } else {
                      ParameterManager.getInstance().setSettingParameter(settingParameter);
                  }
              }
          }
          else{
              Toast.makeText(mainActivity, "请连接设备", Toast.LENGTH_SHORT).show();
          }
      }
    
    }
