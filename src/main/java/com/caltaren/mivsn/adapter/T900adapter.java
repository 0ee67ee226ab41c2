/*
 * Binds one settings panel for a USB HID audio device and sends its edits to the device. Each
 * getView call reads the row's HashMap of integer parameters, loads them into knobs, sliders,
 * checkboxes and radio buttons, and then attaches listeners. Those listeners edit the shared
 * SettingParameter and send it through one of the two settingParamer overloads. A send that
 * succeeds is stored back into ParameterManager, while a failed send or a missing connection only
 * shows a toast. Two dialog flows hang off the row: one renames the fifth talk-mode preset from
 * names saved in SharedPreferences, and the other replaces a device effect slot with a raw
 * resource picked from a searchable list that can preview its sound through a MediaPlayer.
 */
package com.caltaren.mivsn.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.entity.TexiaoEntity;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.FlowRadioGroupX2;
import com.caltaren.mivsn.widget.TempControlView;
import com.caltaren.mivsn.widget.VerticalSeekBar;

import java.io.BufferedInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ListView adapter whose rows all inflate the same layout, and each row carries the whole control
 * panel. When data holds a single map, the list shows one scrolling panel of controls for the
 * device.
 */
public class T900adapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Row models keyed by parameter name. getView unboxes most values as Integer, so each map must
     * hold an Integer for every key that getView reads, or binding that row throws.
     */
    private ArrayList<HashMap<String, Object>> data;
    /**
     * The Activity is used for toasts, dialogs, broadcasts, resource lookups and every
     * UsbHIDHandler.getInstance call.
     */
    private Activity mcontext;

    /**
     * Keeps the caller's list reference as is. Later replacement goes through updateAapter, which
     * also refreshes the list.
     */
    public T900adapter(Activity context, ArrayList<HashMap<String, Object>> list) {
        mInflater = LayoutInflater.from(context);
        data = list;
        mcontext = context;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's map itself, or null when no list is set.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, and nothing in this class reads item ids.
        return 0;
    }

    /**
     * Holds the holder of the most recently bound row. getView copies it into a final local right
     * away, so the listeners of each row keep their own holder even after later binds reassign
     * this field.
     */
    HolderViewt900 holderview;
    /**
     * Fetched once when the adapter is built, and every listener mutates this same object. Each
     * send therefore carries the latest value of every field, not only the one just changed. If
     * ParameterManager returns null here, the null checks in the listeners turn every edit into a
     * no-op.
     */
    private SettingParameter settingParameterT900 = ParameterManager.getInstance().getSettingParameterT900();
    /**
     * The search filter used by getData. An empty string matches every display name, because
     * contains("") is always true, so the effect list starts unfiltered.
     */
    String input_info = "";
    /**
     * Labels for the tone knob: index 0 is "0" and indices 1 to 12 are the twelve note names. The
     * knob value is shifted up by one before the lookup, so knob 0 shows "C" and knob 11 shows
     * "B".
     */
    private String[] arrStrTone = {"0", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    /**
     * Six default effect names, used whenever ParameterManager supplies no names or a different
     * number of names.
     */
    private String[] arrStr_texiao = {"遥控特效1", "遥控特效2", "遥控特效3", "遥控特效4", "遥控特效5", "遥控特效6"};
    /**
     * Five talk-mode labels. Index 4 is overwritten in place by the saved preset name, so the
     * change stays in this array for every later bind.
     */
    private String[] arrStr_name = {"原声", "流行", "专业", "直播", "自设"};

    /**
     * Inflates a new row or reuses a recycled one, then rebinds every control from
     * data.get(position) and replaces every listener. A recycled view would otherwise keep the
     * handlers and values of its previous bind. The two dynamic radio groups are cleared and
     * rebuilt on each call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A new row looks up each child view once and caches the views in a holder stored as the
        // view's tag. Recycled rows skip all of these findViewById calls.
        if (convertView == null) {
            // Inflated without a parent; the ListView attaches the view after getView returns it.
            view = mInflater.inflate(R.layout.list_frame_home_t900, null);
            holderview = new HolderViewt900();
            holderview.SkmonitorVolt900 = (TempControlView) view
                    .findViewById(R.id.SkmonitorVolt900);
            holderview.txtmonitorVolt900 = (TextView) view
                    .findViewById(R.id.txtmonitorVolt900);
            holderview.txtmusicVolt900 = (TextView) view
                    .findViewById(R.id.txtmusicVolt900);

            holderview.SkmusicVolt900 = (TempControlView) view
                    .findViewById(R.id.SkmusicVolt900);
            holderview.SkeffectVolt900 = (TempControlView) view
                    .findViewById(R.id.SkeffectVolt900);
            holderview.txteffectVolt900 = (TextView) view
                    .findViewById(R.id.txteffectVolt900);

            holderview.txtrecordVolt900 = (TextView) view
                    .findViewById(R.id.txtrecordVolt900);
            holderview.SkrecordVolt900 = (TempControlView) view
                    .findViewById(R.id.SkrecordVolt900);

            holderview.SkyueqiVolt900 = (TempControlView) view.findViewById(R.id.SkyueqiVolt900);
            holderview.txtyueqiVolt900 = (TextView) view.findViewById(R.id.txtyueqiVolt900);

            holderview.txttexiaoVolt900 = (TextView) view
                    .findViewById(R.id.txttexiaoVolt900);
            holderview.SktexiaoVolt900 = (TempControlView) view.findViewById(R.id.SktexiaoVolt900);
            holderview.lyVolSett900 = (LinearLayout) view.findViewById(R.id.layout_vol);
            holderview.img_volt900 = (ImageView) view.findViewById(R.id.img_volt900);
            holderview.img_basstreblet900 = (ImageView) view.findViewById(R.id.img_basstreblet900);
            holderview.layout_basstreble = (LinearLayout) view.findViewById(R.id.layout_basstreble);

            holderview.Skbasst900 = (TempControlView) view.findViewById(R.id.Skbasst900);
            holderview.txtbass9s = (TextView) view
                    .findViewById(R.id.txtbasst900);
            holderview.txttreblet900 = (TextView) view
                    .findViewById(R.id.txttreblet900);
            holderview.Sktreblet900 = (TempControlView) view
                    .findViewById(R.id.Sktreblet900);
            holderview.layout_gaodiyin = (LinearLayout) view.findViewById(R.id.layout_gaodiyin);
            holderview.layout_charge = (LinearLayout) view.findViewById(R.id.layout_charge);
            holderview.layout_toupin = (LinearLayout) view.findViewById(R.id.layout_toupin);
            holderview.layout_samplerate_title = (LinearLayout) view.findViewById(R.id.layout_samplerate_title);

            holderview.img_switcht900 = (ImageView) view
                    .findViewById(R.id.img_switcht900);
            holderview.ly_switch = (LinearLayout) view.findViewById(R.id.ly_switch);
            holderview.img_effectt900 = (ImageView) view
                    .findViewById(R.id.img_effectt900);
            holderview.ly_effect = (LinearLayout) view
                    .findViewById(R.id.ly_effect);
            holderview.img_hight900 = (ImageView) view
                    .findViewById(R.id.img_hight900);
            holderview.ly_high = (LinearLayout) view
                    .findViewById(R.id.ly_high);

            holderview.img_texiaot900 = (ImageView) view
                    .findViewById(R.id.img_texiaot900);
            holderview.lytexiaot900 = (LinearLayout) view
                    .findViewById(R.id.lytexiaot900);

            holderview.img_updatet900 = (ImageView) view
                    .findViewById(R.id.img_updatet900);
            holderview.layout_updateset = (RelativeLayout) view
                    .findViewById(R.id.layout_updateset);

            holderview.SkrecVolt900 = (TempControlView) view.findViewById(R.id.SkrecVolt900);
            holderview.txtrecVolt900 = (TextView) view.findViewById(R.id.txtrecVolt900);
            holderview.SkeffectTypet900 = (TempControlView) view.findViewById(R.id.SkeffectTypet900);
            holderview.txteffectTypet900 = (TextView) view.findViewById(R.id.txteffectTypet900);

            holderview.txteffectWett900 = (TextView) view.findViewById(R.id.txteffectWett900);
            holderview.SkeffectWett900 = (TempControlView) view.findViewById(R.id.SkeffectWett900);
            holderview.SkeffectDelayt900 = (SeekBar) view.findViewById(R.id.SkeffectDelayt900);
            holderview.txteffectDelayt900 = (TextView) view.findViewById(R.id.txteffectDelayt900);

            holderview.SkhpfCutofft900 = (SeekBar) view.findViewById(R.id.SkhpfCutofft900);
            holderview.SklpfCutofft900 = (SeekBar) view.findViewById(R.id.SklpfCutofft900);
            holderview.SkdenoiseThresholdt900 = (SeekBar) view.findViewById(R.id.SkDenoiseThresholdt900);
            holderview.SkdodgeLevelt900 = (SeekBar) view.findViewById(R.id.SkdodgeLevelt900);

            holderview.SkeffectTonet900 = (TempControlView) view.findViewById(R.id.SkeffectTonet900);
            holderview.txteffectTonet900 = (TextView) view.findViewById(R.id.txteffectTonet900);
            holderview.txttoneCentt900 = (TextView) view.findViewById(R.id.txttoneCentt900);
            holderview.SktoneCentt900 = (TempControlView) view.findViewById(R.id.SktoneCentt900);
            holderview.Skcrackt900 = (TempControlView) view.findViewById(R.id.Skcrackt900);
            holderview.txtcrackt900 = (TextView) view.findViewById(R.id.txtcrackt900);

            holderview.relEQ = (RelativeLayout) view.findViewById(R.id.relEQ);
            holderview.Cktsykg = (CheckBox) view.findViewById(R.id.Cktsykg);
            holderview.reltsy = (RelativeLayout) view.findViewById(R.id.reltsy);
            holderview.SkeqGain1t900 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain1t900);
            holderview.SkeqGain2t900 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain2t900);
            holderview.SkeqGain3t900 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain3t900);
            holderview.SkeqGain4t900 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain4t900);
            holderview.SkeqGain5t900 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain5t900);
            holderview.SkeqGain6t900 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain6t900);
            holderview.SkeqGain7t900 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain7t900);
            holderview.txtEQGain1t900 = (TextView) view.findViewById(R.id.txtEQGain1t900);
            holderview.txtEQGain2t900 = (TextView) view.findViewById(R.id.txtEQGain2t900);
            holderview.txtEQGain3t900 = (TextView) view.findViewById(R.id.txtEQGain3t900);
            holderview.txtEQGain4t900 = (TextView) view.findViewById(R.id.txtEQGain4t900);
            holderview.txtEQGain5t900 = (TextView) view.findViewById(R.id.txtEQGain5t900);
            holderview.txtEQGain6t900 = (TextView) view.findViewById(R.id.txtEQGain6t900);
            holderview.txtEQGain7t900 = (TextView) view.findViewById(R.id.txtEQGain7t900);

            holderview.txtEQian1Mt900 = (TextView) view.findViewById(R.id.txtEQian1Mt900);
            holderview.txtEQian2Mt900 = (TextView) view.findViewById(R.id.txtEQian2Mt900);
            holderview.txtEQian3Mt900 = (TextView) view.findViewById(R.id.txtEQian3Mt900);
            holderview.txtEQian4Mt900 = (TextView) view.findViewById(R.id.txtEQian4Mt900);
            holderview.txtEQian5Mt900 = (TextView) view.findViewById(R.id.txtEQian5Mt900);
            holderview.txtEQian6Mt900 = (TextView) view.findViewById(R.id.txtEQian6Mt900);
            holderview.txtEQian7Mt900 = (TextView) view.findViewById(R.id.txtEQian7Mt900);


            holderview.txtEQian1Pt900 = (TextView) view.findViewById(R.id.txtEQian1Pt900);
            holderview.txtEQian2Pt900 = (TextView) view.findViewById(R.id.txtEQian2Pt900);
            holderview.txtEQian3Pt900 = (TextView) view.findViewById(R.id.txtEQian3Pt900);
            holderview.txtEQian4Pt900 = (TextView) view.findViewById(R.id.txtEQian4Pt900);
            holderview.txtEQian5Pt900 = (TextView) view.findViewById(R.id.txtEQian5Pt900);
            holderview.txtEQian6Pt900 = (TextView) view.findViewById(R.id.txtEQian6Pt900);
            holderview.txtEQian7Pt900 = (TextView) view.findViewById(R.id.txtEQian7Pt900);

            holderview.txteffectDelayt900l = (TextView) view.findViewById(R.id.txteffectDelayt900l);
            holderview.txteffectDelayt900r = (TextView) view.findViewById(R.id.txteffectDelayt900r);
            holderview.txthpfCutofft900l = (TextView) view.findViewById(R.id.txthpfCutofft900l);
            holderview.txthpfCutofft900r = (TextView) view.findViewById(R.id.txthpfCutofft900r);
            holderview.txtlpfCutofft900l = (TextView) view.findViewById(R.id.txtlpfCutofft900l);
            holderview.txtlpfCutofft900r = (TextView) view.findViewById(R.id.txtlpfCutofft900r);
            holderview.txthpfCutofft900 = (TextView) view.findViewById(R.id.txthpfCutofft900);
            holderview.txtlpfCutofft900 = (TextView) view.findViewById(R.id.txtlpfCutofft900);

            holderview.txtdodgeLevelt900l = (TextView) view.findViewById(R.id.txtdodgeLevelt900l);
            holderview.txtdodgeLevelt900r = (TextView) view.findViewById(R.id.txtdodgeLevelt900r);
            holderview.txtdodgeLevelt900 = (TextView) view.findViewById(R.id.txtdodgeLevelt900);

            holderview.txtdenoiseThresholdt900l = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdt900l);
            holderview.txtdenoiseThresholdt900r = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdt900r);
            holderview.txtdenoiseThresholdt900 = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdt900);

            holderview.CkeqSwitcht900 = (CheckBox) view.findViewById(R.id.CkeqSwitcht900);
            holderview.CkmicBackSwitcht900 = (CheckBox) view.findViewById(R.id.CkmicBackSwitcht900);
            holderview.CKbtPower = (CheckBox) view.findViewById(R.id.CkBtpowerSwitcht900);
            holderview.CKbanzouxiaoyin = (CheckBox) view.findViewById(R.id.CkxiaoyinSwitcht900);
            holderview.CKtingshilugan = (CheckBox) view.findViewById(R.id.CkluganSwitcht900);
            holderview.CkstreoRecSwitcht900 = (CheckBox) view.findViewById(R.id.CkstreoRecSwitcht900);
            holderview.CKtoupin = (CheckBox) view.findViewById(R.id.Cktoupint900);

            holderview.Ckchannel4t900 = (CheckBox) view.findViewById(R.id.Ckchannel4t900);

            holderview.CkAccompany_gbt900 = (RadioButton) view.findViewById(R.id.CkAccompany_gbt900);
            holderview.CkAccompany_gt900 = (RadioButton) view.findViewById(R.id.CkAccompany_gt900);

            holderview.rdbtn4t900 = (RadioButton) view.findViewById(R.id.rdbtn4t900);
            holderview.rdbtn5t900 = (RadioButton) view.findViewById(R.id.rdbtn5t900);
            holderview.rdbtn6t900 = (RadioButton) view.findViewById(R.id.rdbtn6t900);

            holderview.radio1t900 = (RadioButton) view.findViewById(R.id.radio1t900);
            holderview.radio2t900 = (RadioButton) view.findViewById(R.id.radio2t900);
            holderview.radio3t900 = (RadioButton) view.findViewById(R.id.radio3t900);
            holderview.radio4t900 = (RadioButton) view.findViewById(R.id.radio4t900);
            holderview.radio5t900 = (RadioButton) view.findViewById(R.id.radio5t900);
            holderview.radio6t900 = (RadioButton) view.findViewById(R.id.radio6t900);

            holderview.lyrecVolt900 = (LinearLayout) view.findViewById(R.id.lyrecVolt900);

            holderview.lyxgt900 = (LinearLayout) view.findViewById(R.id.lyxgt900);
            holderview.lydodge_ent900 = (LinearLayout) view.findViewById(R.id.lydodge_ent900);
            holderview.lyxgdyt900 = (LinearLayout) view.findViewById(R.id.lyxgdyt900);
            holderview.lyxgbst900 = (LinearLayout) view.findViewById(R.id.lyxgbst900);
            holderview.lydenoise_ent900 = (LinearLayout) view.findViewById(R.id.ly_denoise_en_t900);


            holderview.lyEQt900 = (LinearLayout) view.findViewById(R.id.lyEQt900);
            holderview.lyshebeit900 = (LinearLayout) view.findViewById(R.id.lyshebeit900);

            holderview.lymodet900 = (LinearLayout) view.findViewById(R.id.lymodet900);

            holderview.rdtalkmode = (FlowRadioGroupX2) view.findViewById(R.id.rdtalkmode);
            holderview.rdtexiao = (FlowRadioGroupX2) view.findViewById(R.id.rdtexiao);
            holderview.lycyxzt900 = (LinearLayout) view.findViewById(R.id.lycyxzt900);
            holderview.ly_channel4t900 = (LinearLayout) view.findViewById(R.id.layout_channel4);

            holderview.rdbtn44kt900 = (RadioButton) view.findViewById(R.id.rdbtn44kt900);
            holderview.rdbtn48kt900 = (RadioButton) view.findViewById(R.id.rdbtn48kt900);
            holderview.rdbtnbotht900 = (RadioButton) view.findViewById(R.id.rdbtnbotht900);

            holderview.CkchargeSwitcht900 = (CheckBox) view.findViewById(R.id.CkchargeSwitcht900);
            holderview.CkdoubleLiveSwitcht900 = (CheckBox) view.findViewById(R.id.CkdoubleLiveSwitcht900);

            holderview.img_hxt900 = (ImageView) view.findViewById(R.id.img_hxt900);
            holderview.imgsightt900 = (ImageView) view.findViewById(R.id.imgsightt900);
            holderview.img_xgt900 = (ImageView) view.findViewById(R.id.img_xgt900);
            holderview.img_cyxzt900 = (ImageView) view.findViewById(R.id.img_cyxzt900);
            holderview.img_shebeit900 = (ImageView) view.findViewById(R.id.img_shebeit900);
            holderview.img_dodget900 = (ImageView) view.findViewById(R.id.img_dondget900);
            holderview.img_denoiset900 = (ImageView) view.findViewById(R.id.img_denoiset900);
            holderview.img_eqt900 = (ImageView) view.findViewById(R.id.img_eqt900);

            holderview.button_update = (Button) view.findViewById(R.id.button_update);
            holderview.edtUpdate = (EditText) view.findViewById(R.id.edtUpdate);
            holderview.device_tv_devNamet900 = (TextView) view.findViewById(R.id.device_tv_devNamet900);

            holderview.device_tv_batteryt900 = (TextView) view.findViewById(R.id.device_tv_batteryt900);
            holderview.device_tv_firmwaret900 = (TextView) view.findViewById(R.id.device_tv_firmwaret900);

            holderview.device_tv_hwversiont900 = (TextView) view.findViewById(R.id.device_tv_hwversiont900);
            holderview.device_tv_manufacturert900 = (TextView) view.findViewById(R.id.device_tv_manufacturert900);
            holderview.device_tv_serialNumbert900 = (TextView) view.findViewById(R.id.device_tv_serialNumbert900);
            holderview.device_tv_seriest900 = (TextView) view.findViewById(R.id.device_tv_seriest900);

            // Stores the holder so that the else branch can reuse the views when this row is
            // recycled.
            view.setTag(holderview);
        } else {
            // Recycled row: the views were already looked up when the row was first inflated.
            holderview = (HolderViewt900) convertView.getTag();
            view = convertView;
        }
        // The listeners below keep this row's holder, not the field that the next bind reassigns.
        final HolderViewt900 holderview = this.holderview;

        // Device identity text is filled only while a device is connected. When no device is
        // connected, a recycled row keeps whatever text it showed before.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {

            holderview.device_tv_devNamet900.setText(ParameterManager.getInstance().getDeviceName());
            holderview.device_tv_seriest900.setText(ParameterManager.getInstance().getSeries());

            // A non-null, non-empty battery string selects an icon through batteryIconResId. Any
            // other value shows placeholder text with no background.
            if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {

                holderview.device_tv_batteryt900.setText("");
                // The text is cleared so that only the battery icon shows.
                holderview.device_tv_batteryt900.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
            } else {
                holderview.device_tv_batteryt900.setText("未获取");
                holderview.device_tv_batteryt900.setBackground(null);
            }
            holderview.device_tv_manufacturert900.setText(ParameterManager.getInstance().getManufacturer());
            holderview.device_tv_firmwaret900.setText(ParameterManager.getInstance().getFirmware());
            holderview.device_tv_hwversiont900.setText(ParameterManager.getInstance().getHwversion());
            holderview.device_tv_serialNumbert900.setText(ParameterManager.getInstance().getSerialNumber());
        }

        // Collapsible section toggle, a pattern repeated for every arrow below. GONE switches to
        // VISIBLE with the down arrow, and any other state, INVISIBLE included, switches to GONE
        // with the right arrow.
        holderview.img_switcht900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.ly_switch.getVisibility() == View.GONE) {

                    holderview.ly_switch.setVisibility(View.VISIBLE);
                    holderview.img_switcht900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.ly_switch.setVisibility(View.GONE);
                    holderview.img_switcht900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });
        holderview.img_effectt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.ly_effect.getVisibility() == View.GONE) {

                    holderview.ly_effect.setVisibility(View.VISIBLE);
                    holderview.img_effectt900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.ly_effect.setVisibility(View.GONE);
                    holderview.img_effectt900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        holderview.img_hight900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.ly_high.getVisibility() == View.GONE) {

                    holderview.ly_high.setVisibility(View.VISIBLE);
                    holderview.img_hight900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.ly_high.setVisibility(View.GONE);
                    holderview.img_hight900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        holderview.img_texiaot900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lytexiaot900.getVisibility() == View.GONE) {
                    holderview.lytexiaot900.setVisibility(View.VISIBLE);
                    holderview.img_texiaot900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lytexiaot900.setVisibility(View.GONE);
                    holderview.img_texiaot900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Same toggle pattern, here for the firmware update input area.
        holderview.img_updatet900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.layout_updateset.getVisibility() == View.GONE) {
                    holderview.layout_updateset.setVisibility(View.VISIBLE);
                    holderview.img_updatet900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.layout_updateset.setVisibility(View.GONE);
                    holderview.img_updatet900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Sends the entered update code only while connected; when disconnected, a click does
        // nothing and shows no toast. Empty text shows a toast. Non-empty text is wrapped in a
        // Bundle, and the Bundle is broadcast on the app's main action.
        holderview.button_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (holderview.edtUpdate.getText() != null) {
                        String updateStr = holderview.edtUpdate.getText().toString();
                        // StrUtil.isNotEmpty decides whether the code is sent; the empty case and
                        // the null-text case show the same toast.
                        if (StrUtil.isNotEmpty(updateStr)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("com.zyzx.broadcast.update.string", updateStr);
                            Intent intent_update = new Intent("com.zyzx.broadcast.action_main");
                            intent_update.putExtra("com.zyzx.broadcast.update", bundle);
                            // setPackage limits delivery to receivers inside this app's own
                            // package.
                            intent_update.setPackage(mcontext.getPackageName());
                            mcontext.sendBroadcast(intent_update);
                        } else {
                            Toast.makeText(mcontext, "请输入升级码", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mcontext, "请输入升级码", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Same toggle pattern for the bass and treble area.
        holderview.img_basstreblet900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.layout_basstreble.getVisibility() == View.GONE) {
                    holderview.layout_basstreble.setVisibility(View.VISIBLE);
                    holderview.img_basstreblet900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.layout_basstreble.setVisibility(View.GONE);
                    holderview.img_basstreblet900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });


        // Bass is stored as 0..8 and shown as -4..4 on both the knob and the label. For example, a
        // stored 6 sets the knob to 2 and the label to " 2".
        holderview.Skbasst900.setMinMax(-4, 4);
        holderview.Skbasst900.setAngleRate(1);
        holderview.Skbasst900.setTemp(-4, 4, (Integer) data.get(position).get("bassVol") - 4);
        holderview.txtbass9s.setText(" " + ((Integer) data.get(position).get("bassVol") - 4));
        holderview.Skbasst900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        // Converts the knob position back to the stored range, so knob -1 stores
                        // 3. The send goes through the settingParamer overload, which calls
                        // setParameterT900Mode02.
                        settingParameterT900.setBassVolt900(Integer.valueOf(temp) + 4);
                        holderview.txtbass9s.setText(" " + temp);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        holderview.Sktreblet900.setMinMax(0, 8);
        holderview.Sktreblet900.setAngleRate(1);
        // Treble uses the same offset as bass: the knob and label show the stored value minus
        // four.
        holderview.Sktreblet900.setTemp(-4, 4, (Integer) data.get(position).get("trebleVol") - 4);
        holderview.txttreblet900.setText(" " + ((Integer) data.get(position).get("trebleVol") - 4));
        holderview.Sktreblet900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        // Adds the offset back, so knob 4 stores 8 and knob -4 stores 0.
                        settingParameterT900.setTrebleVolt900(Integer.valueOf(temp) + 4);
                        holderview.txttreblet900.setText(" " + temp);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        holderview.img_volt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyVolSett900.getVisibility() == View.GONE) {
                    holderview.lyVolSett900.setVisibility(View.VISIBLE);
                    holderview.img_volt900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyVolSett900.setVisibility(View.GONE);
                    holderview.img_volt900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Volume knobs run from 0 to 9 and store the knob value unchanged. This knob and the five
        // volume knobs after it follow the same pattern.
        holderview.SkmonitorVolt900.setMinMax(0, 9);
        holderview.SkmonitorVolt900.setAngleRate(1);
        holderview.SkmonitorVolt900.setTemp(0, 9, (Integer) data.get(position).get("monitorVolt900"));
        // The label shows the map value through toString, so it matches whatever the map holds.
        holderview.txtmonitorVolt900.setText(" " + data.get(position).get("monitorVolt900").toString());
        holderview.SkmonitorVolt900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        // Changes one field, then sends the whole object through the Mode02
                        // overload.
                        settingParameterT900.setmonitorVolt900(temp);
                        holderview.txtmonitorVolt900.setText(" " + temp);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        holderview.SkmusicVolt900.setMinMax(0, 9);
        holderview.SkmusicVolt900.setAngleRate(1);
        holderview.SkmusicVolt900.setTemp(0, 9, (Integer) data.get(position).get("musicVolt900"));
        holderview.txtmusicVolt900.setText(" " + data.get(position).get("musicVolt900").toString());
        holderview.SkmusicVolt900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.setmusicVolt900(temp);
                        holderview.txtmusicVolt900.setText(" " + temp);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        holderview.SkeffectVolt900.setMinMax(0, 9);
        holderview.SkeffectVolt900.setAngleRate(1);
        holderview.SkeffectVolt900.setTemp(0, 9, (Integer) data.get(position).get("effectVolt900"));
        holderview.txteffectVolt900.setText(" " + data.get(position).get("effectVolt900").toString());
        holderview.SkeffectVolt900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        // This knob writes through setmicVolt900, not a setter named after its own
                        // views.
                        settingParameterT900.setmicVolt900(temp);
                        holderview.txteffectVolt900.setText(" " + temp);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        holderview.SkrecordVolt900.setMinMax(0, 9);
        holderview.txtrecordVolt900.setText(" " + data.get(position).get("recordVolt900").toString());
        holderview.SkrecordVolt900.setAngleRate(1);
        holderview.SkrecordVolt900.setTemp(0, 9, (Integer) data.get(position).get("recordVolt900"));
        holderview.SkrecordVolt900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        // This knob writes through setliveVolt900.
                        settingParameterT900.setliveVolt900(temp);
                        holderview.txtrecordVolt900.setText(" " + temp);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        holderview.SkyueqiVolt900.setMinMax(0, 9);
        holderview.txtyueqiVolt900.setText(" " + data.get(position).get("playVolt900").toString());
        holderview.SkyueqiVolt900.setAngleRate(1);
        holderview.SkyueqiVolt900.setTemp(0, 9, (Integer) data.get(position).get("playVolt900"));
        holderview.SkyueqiVolt900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        // Same pattern as the knobs above, written through setPlayVolt900.
                        settingParameterT900.setPlayVolt900(temp);
                        holderview.txtyueqiVolt900.setText(" " + temp);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        holderview.SktexiaoVolt900.setMinMax(0, 9);
        holderview.txttexiaoVolt900.setText(" " + data.get(position).get("texiaoVolt900").toString());
        holderview.SktexiaoVolt900.setAngleRate(1);
        holderview.SktexiaoVolt900.setTemp(0, 9, (Integer) data.get(position).get("texiaoVolt900"));
        holderview.SktexiaoVolt900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        // Same pattern as the knobs above, written through settexiaoVolt900.
                        settingParameterT900.settexiaoVolt900(temp);
                        holderview.txttexiaoVolt900.setText(" " + temp);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        holderview.img_hxt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyrecVolt900.getVisibility() == View.GONE) {
                    holderview.lyrecVolt900.setVisibility(View.VISIBLE);
                    holderview.img_hxt900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyrecVolt900.setVisibility(View.GONE);
                    holderview.img_hxt900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // These three knobs, with ranges 0..16, 0..16 and 0..6, are positioned here. Their
        // listeners are attached further down, after the filter sliders have been set.
        holderview.SkrecVolt900.setMinMax(0, 16);
        holderview.SkrecVolt900.setAngleRate(1);
        holderview.SkrecVolt900.setTemp(0, 16, (Integer) data.get(position).get("recVolt900"));
        holderview.txtrecVolt900.setText(" " + data.get(position).get("recVolt900").toString());

        holderview.SkeffectWett900.setMinMax(0, 16);
        holderview.SkeffectWett900.setAngleRate(1);
        holderview.SkeffectWett900.setTemp(0, 16, (Integer) data.get(position).get("effectWett900"));
        holderview.txteffectWett900.setText(" " + data.get(position).get("effectWett900").toString());

        holderview.SkeffectTypet900.setMinMax(0, 6);
        holderview.SkeffectTypet900.setAngleRate(1);
        holderview.SkeffectTypet900.setTemp(0, 6, (Integer) data.get(position).get("effectTypet900"));
        holderview.txteffectTypet900.setText(" " + data.get(position).get("effectTypet900").toString());

        // The map value is used as the slider position, and the label shows it plus one. The
        // listeners below store position plus one, so position 4 shows " 5" and sends 5.
        holderview.SkeffectDelayt900.setProgress((Integer) data.get(position).get("effectDelayt900"));
        holderview.txteffectDelayt900.setText(" " + ((Integer) data.get(position).get("effectDelayt900") + 1));

        // The high-pass and low-pass sliders follow the same convention as the delay slider: label
        // and stored value are both the position plus one.
        holderview.SkhpfCutofft900.setProgress((Integer) data.get(position).get("hpfCutofft900"));
        holderview.SklpfCutofft900.setProgress((Integer) data.get(position).get("lpfCutofft900"));
        holderview.txthpfCutofft900.setText(" " + ((Integer) data.get(position).get("hpfCutofft900") + 1));
        holderview.txtlpfCutofft900.setText(" " + ((Integer) data.get(position).get("lpfCutofft900") + 1));

        // This listener and the next two use the no-argument settingParamer, which sends through
        // setParameterT900. The volume knobs use the Mode02 overload instead.
        holderview.SkrecVolt900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.setrecVolt900(temp);
                        holderview.txtrecVolt900.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        holderview.SkeffectWett900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.seteffectWett900(temp);
                        holderview.txteffectWett900.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        holderview.SkeffectTypet900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.seteffectTypet900(temp);
                        holderview.txteffectTypet900.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        // While dragging, only the label updates. The value is sent once, when the drag ends,
        // rather than at every step.
        holderview.SkeffectDelayt900.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is false for programmatic setProgress calls, which is why the arrow
                // handlers below set the label themselves.
                if (fromUser) {
                    holderview.txteffectDelayt900.setText(" " + (progress + 1));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        // Converts the position to the stored value, so position 9 stores 10.
                        settingParameterT900.seteffectDelayt900(progress + 1);

                        settingParamer();
                    }
                }
            }
        });
        // Left arrow: it stops at position 0. From position p the slider moves to p-1, and the
        // stored and shown value becomes p, which is (p-1)+1. Example: p = 5 moves the slider to
        // 4, shows " 5" and sends 5.
        holderview.txteffectDelayt900l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeffectDelayt900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteffectDelayt900(progress + 1 - 1);
                            holderview.SkeffectDelayt900.setProgress(progress - 1);
                            holderview.txteffectDelayt900.setText(" " + (progress + 1 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // Right arrow: it stops at position 19, so through this button the stored value never
        // exceeds 20. Example: p = 18 moves the slider to 19 and sends 20.
        holderview.txteffectDelayt900r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeffectDelayt900.getProgress();
                if (progress < 19) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteffectDelayt900(progress + 1 + 1);
                            holderview.SkeffectDelayt900.setProgress(progress + 1);
                            holderview.txteffectDelayt900.setText(" " + (progress + 1 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });

        // High-pass slider: the same drag-then-release flow as the delay slider, with the stored
        // value equal to position plus one.
        holderview.SkhpfCutofft900.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txthpfCutofft900.setText(" " + (progress + 1));
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.sethpfCutofft900(progress + 1);
                        settingParamer();
                    }
                }
            }
        });
        // Left arrow for high-pass: the same arithmetic as the delay arrows, bounded at position
        // 0.
        holderview.txthpfCutofft900l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkhpfCutofft900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.sethpfCutofft900(progress + 1 - 1);
                            holderview.SkhpfCutofft900.setProgress(progress - 1);
                            holderview.txthpfCutofft900.setText(" " + (progress + 1 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // Right arrow for high-pass, bounded at position 19.
        holderview.txthpfCutofft900r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkhpfCutofft900.getProgress();
                if (progress < 19) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.sethpfCutofft900(progress + 1 + 1);
                            holderview.SkhpfCutofft900.setProgress(progress + 1);
                            holderview.txthpfCutofft900.setText(" " + (progress + 1 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // Low-pass slider: the same flow and the same plus-one storage as the high-pass slider.
        holderview.SklpfCutofft900.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txtlpfCutofft900.setText(" " + (progress + 1));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.setlpfCutofft900(progress + 1);
                        settingParamer();
                    }
                }
            }
        });

        // Left arrow for low-pass: bounded at 0, and stores the new position plus one.
        holderview.txtlpfCutofft900l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SklpfCutofft900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.setlpfCutofft900(progress + 1 - 1);
                            holderview.SklpfCutofft900.setProgress(progress - 1);
                            holderview.txtlpfCutofft900.setText(" " + (progress + 1 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // Right arrow for low-pass: bounded at 19, and stores the new position plus one.
        holderview.txtlpfCutofft900r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SklpfCutofft900.getProgress();
                if (progress < 19) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.setlpfCutofft900(progress + 1 + 1);
                            holderview.SklpfCutofft900.setProgress(progress + 1);
                            holderview.txtlpfCutofft900.setText(" " + (progress + 1 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });

        // Tone knob from 0 to 11. The stored value is the knob value, and only the label lookup
        // adds one.
        holderview.SkeffectTonet900.setMinMax(0, 11);
        holderview.SkeffectTonet900.setAngleRate(1);
        holderview.SkeffectTonet900.setTemp(0, 11, (Integer) data.get(position).get("effectTonet900"));

        String tonestr = "";
        int toneidx = ((Integer) data.get(position).get("effectTonet900")) + 1;
        // The guard keeps the index inside the 13-entry array; any tone value of 12 or more leaves
        // the label empty.
        if (toneidx < 13) {
            tonestr = arrStrTone[toneidx];
        }
        holderview.txteffectTonet900.setText(" " + tonestr);
        holderview.SkeffectTonet900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        // Stores the knob value unshifted, for example knob 3 stores 3 and shows
                        // "D".
                        settingParameterT900.seteffectTonet900(temp);
                        String tonestr = "";
                        int toneidx = temp + 1;
                        if (toneidx < 13) {
                            tonestr = arrStrTone[toneidx];
                        }
                        holderview.txteffectTonet900.setText(" " + tonestr);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });
        // The cent knob runs from 0 to 20 and is stored and shown without any offset.
        holderview.SktoneCentt900.setMinMax(0, 20);
        holderview.SktoneCentt900.setAngleRate(1);
        holderview.SktoneCentt900.setTemp(0, 20, (Integer) data.get(position).get("toneCentt900"));

        int cent = (Integer) data.get(position).get("toneCentt900");
        String centstr = "" + cent;
        holderview.txttoneCentt900.setText(" " + centstr);

        holderview.SktoneCentt900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.settoneCentt900(temp);

                        holderview.txttoneCentt900.setText(" " + temp);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        // Four labels indexed directly by the stored value, which is the same 0..3 range the knob
        // is given.
        final String[] crack_name = {"男变女", "女变男", "娃娃音", "怪兽音"};
        holderview.Skcrackt900.setMinMax(0, 3);
        holderview.Skcrackt900.setAngleRate(1);
        holderview.Skcrackt900.setTemp(0, 3, (Integer) data.get(position).get("crackt900"));
        holderview.txtcrackt900.setText(crack_name[(Integer) data.get(position).get("crackt900")]);
        holderview.Skcrackt900.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.setcrackt900(temp);
                        // The knob value picks the label directly, so knob 2 shows the third name.
                        holderview.txtcrackt900.setText(crack_name[temp]);
                        settingParamer(settingParameterT900);

                    }
                }
            }
        });
        // Same toggle pattern for the sampling-rate area.
        holderview.img_cyxzt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lycyxzt900.getVisibility() == View.GONE) {
                    holderview.lycyxzt900.setVisibility(View.VISIBLE);
                    holderview.img_cyxzt900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lycyxzt900.setVisibility(View.GONE);
                    holderview.img_cyxzt900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Sampling rate codes: 0 selects the 44k button, 1 the 48k button and 2 the "both" button.
        // Any other code clears all three buttons and their highlights.
        int samplingRate = (Integer) data.get(position).get("samplingRatet900");
        if (samplingRate == 0) {
            holderview.rdbtn44kt900.setChecked(true);
            holderview.rdbtn48kt900.setChecked(false);
            holderview.rdbtnbotht900.setChecked(false);

            holderview.rdbtn44kt900.setBackgroundResource(R.drawable.tab_sel_bg);
            holderview.rdbtn48kt900.setBackgroundResource(0);
            holderview.rdbtnbotht900.setBackgroundResource(0);
        } else if (samplingRate == 1) {
            holderview.rdbtn44kt900.setChecked(false);
            holderview.rdbtn48kt900.setChecked(true);
            holderview.rdbtnbotht900.setChecked(false);

            holderview.rdbtn44kt900.setBackgroundResource(0);
            holderview.rdbtnbotht900.setBackgroundResource(0);
            holderview.rdbtn48kt900.setBackgroundResource(R.drawable.tab_sel_bg);
        } else if (samplingRate == 2) {
            holderview.rdbtn44kt900.setChecked(false);
            holderview.rdbtn48kt900.setChecked(false);
            holderview.rdbtnbotht900.setChecked(true);

            holderview.rdbtn44kt900.setBackgroundResource(0);
            holderview.rdbtnbotht900.setBackgroundResource(R.drawable.tab_sel_bg);
            holderview.rdbtn48kt900.setBackgroundResource(0);
        } else {
            holderview.rdbtn44kt900.setChecked(false);
            holderview.rdbtn48kt900.setChecked(false);
            holderview.rdbtnbotht900.setChecked(false);

            holderview.rdbtn44kt900.setBackgroundResource(0);
            holderview.rdbtn48kt900.setBackgroundResource(0);
            holderview.rdbtnbotht900.setBackgroundResource(0);
        }

        // Sampling-rate buttons: if the clicked button ends up checked, its code is stored and the
        // other two buttons are cleared and lose their highlight. The send and the toast happen
        // even when the button is not checked.
        holderview.rdbtn44kt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        if (holderview.rdbtn44kt900.isChecked()) {
                            settingParameterT900.setsamplingRatet900(0);
                            holderview.rdbtn44kt900.setBackgroundResource(R.drawable.tab_sel_bg);
                            holderview.rdbtn48kt900.setChecked(false);
                            holderview.rdbtnbotht900.setChecked(false);

                            holderview.rdbtn48kt900.setBackgroundResource(0);
                            holderview.rdbtnbotht900.setBackgroundResource(0);
                        }
                        // The send sits outside the isChecked block, so a click that leaves the
                        // button unchecked resends the current object unchanged. The toast that
                        // follows appears after every attempt, so a failed send shows two toasts.
                        settingParamer(settingParameterT900);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The 48k button stores code 1 and clears the other two buttons.
        holderview.rdbtn48kt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        if (holderview.rdbtn48kt900.isChecked()) {
                            settingParameterT900.setsamplingRatet900(1);
                            holderview.rdbtn44kt900.setChecked(false);
                            holderview.rdbtnbotht900.setChecked(false);
                            holderview.rdbtn44kt900.setBackgroundResource(0);
                            holderview.rdbtnbotht900.setBackgroundResource(0);
                            holderview.rdbtn48kt900.setBackgroundResource(R.drawable.tab_sel_bg);
                        }
                        settingParamer(settingParameterT900);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The "both" button stores code 2 and clears the other two buttons.
        holderview.rdbtnbotht900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        if (holderview.rdbtnbotht900.isChecked()) {
                            settingParameterT900.setsamplingRatet900(2);
                            holderview.rdbtn44kt900.setChecked(false);
                            holderview.rdbtn48kt900.setChecked(false);
                            holderview.rdbtn44kt900.setBackgroundResource(0);
                            holderview.rdbtn48kt900.setBackgroundResource(0);
                            holderview.rdbtnbotht900.setBackgroundResource(R.drawable.tab_sel_bg);
                        }
                        settingParamer(settingParameterT900);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Switches map 0 to unchecked and any other value to checked. Every checkbox bound below
        // follows this rule.
        int Switchg = (Integer) data.get(position).get("promptSwitcht900");
        if (Switchg == 0) {
            holderview.Cktsykg.setChecked(false);
        } else {
            holderview.Cktsykg.setChecked(true);
        }
        // No connection check here. When disconnected, settingParamer only shows a toast and sends
        // nothing, but the object has already changed, so the edit goes out with the next
        // successful send.
        holderview.Cktsykg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT900 != null) {
                    if (holderview.Cktsykg.isChecked()) {
                        settingParameterT900.setpromptSwitcht900(1);
                    } else {
                        settingParameterT900.setpromptSwitcht900(0);
                    }
                    settingParamer(settingParameterT900);
                }
            }
        });


        // Same 0/non-zero mapping for the microphone back switch.
        int mic = (Integer) data.get(position).get("micBackSwitcht900");
        if (mic == 0) {
            holderview.CkmicBackSwitcht900.setChecked(false);
        } else {
            holderview.CkmicBackSwitcht900.setChecked(true);
        }
        // On click, the switch writes 1 when checked and 0 when unchecked, then sends. Like the
        // prompt switch, it does not check the connection.
        holderview.CkmicBackSwitcht900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT900 != null) {
                    if (holderview.CkmicBackSwitcht900.isChecked()) {
                        settingParameterT900.setmicBackSwitcht900(1);
                    } else {
                        settingParameterT900.setmicBackSwitcht900(0);
                    }
                    settingParamer(settingParameterT900);
                }
            }
        });

        // Same mapping for the Bluetooth power switch.
        int bt_power = (Integer) data.get(position).get("btPowerSwitcht900");
        if (bt_power == 0) {
            holderview.CKbtPower.setChecked(false);
        } else {
            holderview.CKbtPower.setChecked(true);
        }
        holderview.CKbtPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT900 != null) {
                    if (holderview.CKbtPower.isChecked()) {
                        settingParameterT900.setBtPowerSwitcht900(1);
                    } else {
                        settingParameterT900.setBtPowerSwitcht900(0);
                    }
                    settingParamer(settingParameterT900);
                }
            }
        });


        // Same mapping, read from the vocalCutSwitch key.
        int vocalCutSwitch = (Integer) data.get(position).get("vocalCutSwitch");
        if (vocalCutSwitch == 0) {
            holderview.CKbanzouxiaoyin.setChecked(false);
        } else {
            holderview.CKbanzouxiaoyin.setChecked(true);
        }
        holderview.CKbanzouxiaoyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT900 != null) {
                    if (holderview.CKbanzouxiaoyin.isChecked()) {
                        settingParameterT900.setVocalCutSwitcht900(1);
                    } else {
                        settingParameterT900.setVocalCutSwitcht900(0);
                    }
                    settingParamer(settingParameterT900);
                }
            }
        });

        // Same mapping, read from the recOrigSwitch key.
        int recOrigSwitch = (Integer) data.get(position).get("recOrigSwitch");
        if (recOrigSwitch == 0) {
            holderview.CKtingshilugan.setChecked(false);
        } else {
            holderview.CKtingshilugan.setChecked(true);
        }
        holderview.CKtingshilugan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT900 != null) {
                    if (holderview.CKtingshilugan.isChecked()) {
                        settingParameterT900.setRecOrigSwitcht900(1);
                    } else {
                        settingParameterT900.setRecOrigSwitcht900(0);
                    }
                    settingParamer(settingParameterT900);
                }
            }
        });
        // Same mapping, read from the touPingSwitch key.
        int touPingSwitch = (Integer) data.get(position).get("touPingSwitch");
        if (touPingSwitch == 0) {
            holderview.CKtoupin.setChecked(false);
        } else {
            holderview.CKtoupin.setChecked(true);
        }
        holderview.CKtoupin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT900 != null) {
                    if (holderview.CKtoupin.isChecked()) {
                        settingParameterT900.setTouPingSwitcht900(1);
                    } else {
                        settingParameterT900.setTouPingSwitcht900(0);
                    }
                    settingParamer(settingParameterT900);
                }
            }
        });
        int streo_rec = (Integer) data.get(position).get("stereoMixerSwitch");
        if (streo_rec == 0) {
            holderview.CkstreoRecSwitcht900.setChecked(false);
        } else {
            holderview.CkstreoRecSwitcht900.setChecked(true);
        }
        // This handler checks the connection first. A click while disconnected still toggles the
        // box on screen, but it leaves the parameter object unchanged.
        holderview.CkstreoRecSwitcht900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        if (holderview.CkstreoRecSwitcht900.isChecked()) {
                            settingParameterT900.setStereoMixerSwitcht900(1);
                        } else {
                            settingParameterT900.setStereoMixerSwitcht900(0);
                        }
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        // Same mapping for the double-live switch, which does not check the connection before
        // writing.
        int double_A = (Integer) data.get(position).get("doubleLiveSwitcht900");
        if (double_A == 0) {
            holderview.CkdoubleLiveSwitcht900.setChecked(false);
        } else {
            holderview.CkdoubleLiveSwitcht900.setChecked(true);
        }
        holderview.CkdoubleLiveSwitcht900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT900 != null) {
                    if (holderview.CkdoubleLiveSwitcht900.isChecked()) {
                        settingParameterT900.setdoubleLiveSwitcht900(1);
                    } else {
                        settingParameterT900.setdoubleLiveSwitcht900(0);
                    }
                    settingParamer(settingParameterT900);
                }
            }
        });

        // Same mapping for the charge flag, which does check the connection before writing.
        int chargeFlag = (Integer) data.get(position).get("chargeFlag");
        if (chargeFlag == 0) {
            holderview.CkchargeSwitcht900.setChecked(false);
        } else {
            holderview.CkchargeSwitcht900.setChecked(true);
        }
        holderview.CkchargeSwitcht900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        if (holderview.CkchargeSwitcht900.isChecked()) {
                            settingParameterT900.setChargeFlagt900(1);
                        } else {
                            settingParameterT900.setChargeFlagt900(0);
                        }
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        // Same mapping for the four-channel switch, which does check the connection before
        // writing.
        int channel4_t900 = (Integer) data.get(position).get("channel4t900");
        if (channel4_t900 == 0) {
            holderview.Ckchannel4t900.setChecked(false);
        } else {
            holderview.Ckchannel4t900.setChecked(true);
        }
        holderview.Ckchannel4t900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        if (holderview.Ckchannel4t900.isChecked()) {
                            settingParameterT900.setChannel4t900(1);
                        } else {
                            settingParameterT900.setChannel4t900(0);
                        }
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        // Standard switch: 0 selects the g button, 1 selects the gb button, and any other value
        // clears both.
        int gb_g_switcht900 = (Integer) data.get(position).get("standardSwitcht900");
        if (gb_g_switcht900 == 0) {
            holderview.CkAccompany_gt900.setChecked(true);
            holderview.CkAccompany_gbt900.setChecked(false);
        } else if (gb_g_switcht900 == 1) {
            holderview.CkAccompany_gt900.setChecked(false);
            holderview.CkAccompany_gbt900.setChecked(true);
        } else {
            holderview.CkAccompany_gt900.setChecked(false);
            holderview.CkAccompany_gbt900.setChecked(false);
        }

        // Each of the two buttons stores its code and unchecks the other button explicitly before
        // sending.
        holderview.CkAccompany_gt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.setstandardSwitcht900(0);
                        holderview.CkAccompany_gbt900.setChecked(false);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });
        holderview.CkAccompany_gbt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.setstandardSwitcht900(1);
                        holderview.CkAccompany_gt900.setChecked(false);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });

        // Same toggle pattern for the talk-mode area.
        holderview.imgsightt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lymodet900.getVisibility() == View.GONE) {
                    holderview.lymodet900.setVisibility(View.VISIBLE);
                    holderview.imgsightt900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lymodet900.setVisibility(View.GONE);
                    holderview.imgsightt900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Talk-mode buttons are rebuilt on every bind: the group is emptied and five new buttons
        // are added. A mode value outside 0..4 leaves every button unchecked.
        int mode_T900 = (Integer) data.get(position).get("modet900");
        holderview.rdtalkmode.removeAllViews();

        String preStr = ParameterManager.getInstance().getPreNameStr();
        // A non-empty saved preset name replaces label 4 before the buttons are created.
        if (StrUtil.isNotEmpty(preStr)) {
            arrStr_name[4] = preStr;
        }
        RadioGroup.LayoutParams texiao_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < arrStr_name.length; i++) {

            RadioButton radioButton = new RadioButton(mcontext);
            radioButton.setPadding(10, 10, 10, 10);
            radioButton.setBackgroundResource(R.drawable.home_chang_bg);
            radioButton.setTextColor(Color.parseColor("#ffffff"));
            radioButton.setButtonDrawable(mcontext.getResources().getDrawable(android.R.color.transparent));
            radioButton.setEllipsize(TextUtils.TruncateAt.END);
            radioButton.setEms(5);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            // The id equals the index from 0 to 4. The click handler sends this id as the mode,
            // and the long-press handler tests it.
            radioButton.setId(i);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setSingleLine(true);
            radioButton.setText(arrStr_name[i]);
            if (i == mode_T900) {
                radioButton.setChecked(true);
            }
            texiao_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Lays the buttons out three per row. The left margin is (i % 3) * 320 + 30, and the
            // first button of each later row gets a top margin of 130. Example: i = 3 gives left
            // 30, top 130, and i = 4 gives left 350, top 0.
            int diff = 3;
            if (i % diff == 0) {
                texiao_params.setMargins(i % diff * 320 + 30, i > 0 ? 130 : 0, 30, 0);
            } else {
                texiao_params.setMargins(i % diff * 320 + 30, 0, 30, 0);
            }
            holderview.rdtalkmode.addView(radioButton, texiao_params);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            // The mode sent is the button's index.
                            settingParameterT900.setmodet900(v.getId());
                            settingParamer(settingParameterT900);
                        }
                    }

                }
            });
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int id = v.getId();
                    // Only the fifth button opens the rename dialog. Returning false leaves the
                    // long press unconsumed, so View still treats the press as a click when it
                    // ends.
                    if (id == 4) {
                        show_PresetName_dialog();
                    }
                    return false;
                }
            });

        }

        // Effect buttons are rebuilt on every bind. Names from ParameterManager are used only when
        // there are exactly six; otherwise the defaults are used.
        holderview.rdtexiao.removeAllViews();
        String[] texiaoNames = ParameterManager.getInstance().getTexiaoStr();
        if (texiaoNames == null) {
            texiaoNames = arrStr_texiao;
        } else {
            if (texiaoNames.length != arrStr_texiao.length) {
                texiaoNames = arrStr_texiao;
            }
        }
        RadioGroup.LayoutParams params_texiao_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the first four names get buttons, so entries 4 and 5 of either array are never
        // shown here.
        for (int i = 0; i < 4; i++) {
            RadioButton radioButton = new RadioButton(mcontext);
            radioButton.setPadding(20, 10, 20, 10);
            radioButton.setBackgroundResource(R.drawable.home_chang_bg);
            radioButton.setTextColor(Color.parseColor("#ffffff"));
            radioButton.setButtonDrawable(mcontext.getResources().getDrawable(android.R.color.transparent));
            radioButton.setEllipsize(TextUtils.TruncateAt.END);
            radioButton.setEms(5);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            radioButton.setId(i);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setSingleLine(true);
            radioButton.setText(texiaoNames[i]);
            int diff = 3;
            params_texiao_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The same three-per-row margin rule, written as one expression: only i = 3 gets the
            // top margin of 130.
            params_texiao_params.setMargins(i % diff * 320 + 30, i % diff == 0 && i > 0 ? 130 : 0, 30, 0);
            holderview.rdtexiao.addView(radioButton, params_texiao_params);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        // A click asks the device to play the effect slot whose number is the
                        // button id.
                        UsbHIDHandler.getInstance(mcontext).PlayTexiao(v.getId());
                    }
                }
            });
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        int id = v.getId();
                        // A long press opens the replace dialog for that slot, but only while
                        // connected.
                        ReplaceTexiao(id);
                    }
                    return false;
                }
            });

        }
        // Effect switch: 0 hides both sub-panels. 1 expands lyxgt900 and shows lyxgdyt900. Any
        // other value expands lyxgt900 and shows lyxgbst900. Case 0 leaves lyxgt900 and its arrow
        // as they were.
        int effectSwitcht900 = (Integer) data.get(position).get("effectSwitcht900");
        if (effectSwitcht900 == 0) {
            holderview.rdbtn4t900.setChecked(true);
            holderview.rdbtn5t900.setChecked(false);
            holderview.rdbtn6t900.setChecked(false);
            holderview.lyxgbst900.setVisibility(View.GONE);
            holderview.lyxgdyt900.setVisibility(View.GONE);
        } else if (effectSwitcht900 == 1) {
            holderview.rdbtn4t900.setChecked(false);
            holderview.rdbtn5t900.setChecked(true);
            holderview.rdbtn6t900.setChecked(false);
            holderview.lyxgt900.setVisibility(View.VISIBLE);
            holderview.img_xgt900.setImageResource(R.drawable.setting_param_imgv_arrowd);
            holderview.rdbtn4t900.setVisibility(View.VISIBLE);
            holderview.lyxgbst900.setVisibility(View.GONE);
            holderview.lyxgdyt900.setVisibility(View.VISIBLE);
        } else {
            holderview.rdbtn4t900.setChecked(false);
            holderview.rdbtn5t900.setChecked(false);
            holderview.rdbtn6t900.setChecked(true);
            holderview.lyxgt900.setVisibility(View.VISIBLE);
            holderview.img_xgt900.setImageResource(R.drawable.setting_param_imgv_arrowd);
            holderview.lyxgdyt900.setVisibility(View.GONE);
            holderview.lyxgbst900.setVisibility(View.VISIBLE);
        }

        // Same toggle pattern for the effect area opened by the switch above.
        holderview.img_xgt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyxgt900.getVisibility() == View.GONE) {
                    holderview.lyxgt900.setVisibility(View.VISIBLE);
                    holderview.img_xgt900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyxgt900.setVisibility(View.GONE);
                    holderview.img_xgt900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // The three effect-switch buttons store 0, 1 or 2, mirror the visibility set at bind time,
        // and send. They have no connection check of their own, so settingParamer handles the
        // disconnected case.
        holderview.rdbtn4t900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT900 != null) {
                    if (holderview.rdbtn4t900.isChecked()) {
                        settingParameterT900.seteffectSwitcht900(0);
                        holderview.rdbtn4t900.setChecked(true);
                        holderview.rdbtn5t900.setChecked(false);
                        holderview.rdbtn6t900.setChecked(false);
                        holderview.lyxgdyt900.setVisibility(View.GONE);
                        holderview.lyxgbst900.setVisibility(View.GONE);
                    }
                    settingParamer(settingParameterT900);
                }
            }
        });

        holderview.rdbtn5t900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT900 != null) {
                    if (holderview.rdbtn5t900.isChecked()) {
                        settingParameterT900.seteffectSwitcht900(1);
                        holderview.rdbtn4t900.setChecked(false);
                        holderview.rdbtn5t900.setChecked(true);
                        holderview.rdbtn6t900.setChecked(false);
                        holderview.lyxgt900.setVisibility(View.VISIBLE);
                        holderview.lyxgdyt900.setVisibility(View.VISIBLE);
                        holderview.lyxgbst900.setVisibility(View.GONE);
                    }
                    settingParamer(settingParameterT900);
                }
            }
        });

        holderview.rdbtn6t900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT900 != null) {
                    if (holderview.rdbtn6t900.isChecked()) {
                        settingParameterT900.seteffectSwitcht900(2);
                        holderview.rdbtn4t900.setChecked(false);
                        holderview.rdbtn5t900.setChecked(false);
                        holderview.rdbtn6t900.setChecked(true);
                        holderview.lyxgt900.setVisibility(View.VISIBLE);

                        holderview.lyxgdyt900.setVisibility(View.GONE);
                        holderview.lyxgbst900.setVisibility(View.VISIBLE);
                    }
                    settingParamer(settingParameterT900);
                }
            }
        });

        // EQ switch uses the same 0/non-zero mapping.
        int eq_sw = (Integer) data.get(position).get("eqSwitcht900");
        if (eq_sw == 0) {
            holderview.CkeqSwitcht900.setChecked(false);
        } else {
            holderview.CkeqSwitcht900.setChecked(true);
        }
        // Toggling the EQ switch also shows or hides the EQ panel, but only while connected.
        holderview.CkeqSwitcht900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        if (holderview.CkeqSwitcht900.isChecked()) {
                            settingParameterT900.seteqSwitcht900(1);
                            holderview.lyEQt900.setVisibility(View.VISIBLE);
                        } else {
                            settingParameterT900.seteqSwitcht900(0);
                            holderview.lyEQt900.setVisibility(View.GONE);
                        }
                        settingParamer();
                    }
                }
            }
        });
        // Expanding or collapsing the EQ panel works only while connected and with a parameter
        // object present.
        holderview.img_eqt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        if (holderview.lyEQt900.getVisibility() == View.GONE) {
                            holderview.img_eqt900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                            holderview.lyEQt900.setVisibility(View.VISIBLE);
                        } else {
                            holderview.img_eqt900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                            holderview.lyEQt900.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Same toggle pattern for the dodge section.
        holderview.img_dodget900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lydodge_ent900.getVisibility() == View.GONE) {
                    holderview.lydodge_ent900.setVisibility(View.VISIBLE);
                    holderview.img_dodget900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lydodge_ent900.setVisibility(View.GONE);
                    holderview.img_dodget900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });
        // The dodge level is stored as the raw slider position, with no offset.
        holderview.SkdodgeLevelt900.setProgress((Integer) data.get(position).get("dodge_ent900"));
        holderview.txtdodgeLevelt900.setText(" " + (Integer) data.get(position).get("dodge_ent900"));
        holderview.SkdodgeLevelt900.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txtdodgeLevelt900.setText(" " + (progress + 0));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.setdodge_ent900(progress);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });
        // Left arrow for dodge: stops at 0, so p = 3 becomes 2 on the slider, the label and the
        // device.
        holderview.txtdodgeLevelt900l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkdodgeLevelt900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.setdodge_ent900(progress - 1);
                            holderview.SkdodgeLevelt900.setProgress(progress - 1);
                            holderview.txtdodgeLevelt900.setText(" " + (progress + 0 - 1));
                            settingParamer(settingParameterT900);
                        }
                    }
                }
            }
        });
        // Right arrow for dodge: bounded by the slider's own maximum instead of a fixed number.
        holderview.txtdodgeLevelt900r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkdodgeLevelt900.getProgress();
                if (progress < holderview.SkdodgeLevelt900.getMax()) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.setdodge_ent900(progress + 1);
                            holderview.SkdodgeLevelt900.setProgress(progress + 1);
                            holderview.txtdodgeLevelt900.setText(" " + (progress + 0 + 1));
                            settingParamer(settingParameterT900);
                        }
                    }
                }
            }
        });

        // Same toggle pattern for the denoise section.
        holderview.img_denoiset900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lydenoise_ent900.getVisibility() == View.GONE) {
                    holderview.lydenoise_ent900.setVisibility(View.VISIBLE);
                    holderview.img_denoiset900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lydenoise_ent900.setVisibility(View.GONE);
                    holderview.img_denoiset900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });
        // The denoise threshold slider is stored raw through setDenoiseSwitcht900, just as dodge
        // is.
        holderview.SkdenoiseThresholdt900.setProgress((Integer) data.get(position).get("denoiseSwitcht900"));
        holderview.txtdenoiseThresholdt900.setText(" " + (Integer) data.get(position).get("denoiseSwitcht900"));
        holderview.SkdenoiseThresholdt900.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txtdenoiseThresholdt900.setText(" " + (progress + 0));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.setDenoiseSwitcht900(progress);
                        settingParamer(settingParameterT900);
                    }
                }
            }
        });
        // Left arrow for denoise: stops at 0 and lowers the stored value by one.
        holderview.txtdenoiseThresholdt900l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkdenoiseThresholdt900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.setDenoiseSwitcht900(progress - 1);
                            holderview.SkdenoiseThresholdt900.setProgress(progress - 1);
                            holderview.txtdenoiseThresholdt900.setText(" " + (progress + 0 - 1));
                            settingParamer(settingParameterT900);
                        }
                    }
                }
            }
        });
        // Right arrow for denoise: bounded by the slider's getMax.
        holderview.txtdenoiseThresholdt900r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkdenoiseThresholdt900.getProgress();
                if (progress < holderview.SkdenoiseThresholdt900.getMax()) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.setDenoiseSwitcht900(progress + 1);
                            holderview.SkdenoiseThresholdt900.setProgress(progress + 1);
                            holderview.txtdenoiseThresholdt900.setText(" " + (progress + 0 + 1));
                            settingParamer(settingParameterT900);
                        }
                    }
                }
            }
        });

        // Besides toggling the device section, each click rereads the battery value, because it
        // can change after the row was bound.
        holderview.img_shebeit900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyshebeit900.getVisibility() == View.GONE) {
                    holderview.lyshebeit900.setVisibility(View.VISIBLE);
                    holderview.img_shebeit900.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyshebeit900.setVisibility(View.GONE);
                    holderview.img_shebeit900.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
                if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {
                    holderview.device_tv_batteryt900.setText("");
                    holderview.device_tv_batteryt900.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
                } else {
                    holderview.device_tv_batteryt900.setText("未获取");
                    holderview.device_tv_batteryt900.setBackground(null);
                }
            }
        });

        // EQ gains are stored from 0 to 48, and the labels show the gain minus 24. For example, a
        // stored 24 shows " 0" and a stored 30 shows " 6".
        holderview.SkeqGain1t900.setVerSeekbarProgress((Integer) data.get(position).get("eqGain1t900"));
        holderview.SkeqGain2t900.setVerSeekbarProgress((Integer) data.get(position).get("eqGain2t900"));
        holderview.SkeqGain3t900.setVerSeekbarProgress((Integer) data.get(position).get("eqGain3t900"));
        holderview.SkeqGain4t900.setVerSeekbarProgress((Integer) data.get(position).get("eqGain4t900"));
        holderview.SkeqGain5t900.setVerSeekbarProgress((Integer) data.get(position).get("eqGain5t900"));
        holderview.SkeqGain6t900.setVerSeekbarProgress((Integer) data.get(position).get("eqGain6t900"));
        holderview.SkeqGain7t900.setVerSeekbarProgress((Integer) data.get(position).get("eqGain7t900"));

        holderview.txtEQGain1t900.setText(" " + ((Integer) data.get(position).get("eqGain1t900") - 24));
        holderview.txtEQGain2t900.setText(" " + ((Integer) data.get(position).get("eqGain2t900") - 24));
        holderview.txtEQGain3t900.setText(" " + ((Integer) data.get(position).get("eqGain3t900") - 24));
        holderview.txtEQGain4t900.setText(" " + ((Integer) data.get(position).get("eqGain4t900") - 24));
        holderview.txtEQGain5t900.setText(" " + ((Integer) data.get(position).get("eqGain5t900") - 24));
        holderview.txtEQGain6t900.setText(" " + ((Integer) data.get(position).get("eqGain6t900") - 24));
        holderview.txtEQGain7t900.setText(" " + ((Integer) data.get(position).get("eqGain7t900") - 24));

        // The first preset only re-enables the seven sliders; it sends nothing and keeps the
        // current gains.
        holderview.radio1t900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holderview.SkeqGain1t900.setEnabled(true);
                holderview.SkeqGain2t900.setEnabled(true);
                holderview.SkeqGain3t900.setEnabled(true);
                holderview.SkeqGain4t900.setEnabled(true);
                holderview.SkeqGain5t900.setEnabled(true);
                holderview.SkeqGain6t900.setEnabled(true);
                holderview.SkeqGain7t900.setEnabled(true);
            }
        });

        holderview.radio2t900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterT900 != null) {
                    if (holderview.radio2t900.isChecked()) {
                        // Preset gains 29, 27, 25, 24, 24, 23, 23 are +5, +3, +1, 0, 0, -1, -1
                        // relative to 24. The sliders are then disabled, so the preset holds until
                        // the first radio button is chosen.
                        settingParameterT900.seteqGain1t900(29);
                        settingParameterT900.seteqGain2t900(27);
                        settingParameterT900.seteqGain3t900(25);
                        settingParameterT900.seteqGain4t900(24);
                        settingParameterT900.seteqGain5t900(24);
                        settingParameterT900.seteqGain6t900(23);
                        settingParameterT900.seteqGain7t900(23);

                        holderview.SkeqGain1t900.setVerSeekbarProgress(29);
                        holderview.SkeqGain2t900.setVerSeekbarProgress(27);
                        holderview.SkeqGain3t900.setVerSeekbarProgress(25);
                        holderview.SkeqGain4t900.setVerSeekbarProgress(24);
                        holderview.SkeqGain5t900.setVerSeekbarProgress(24);
                        holderview.SkeqGain6t900.setVerSeekbarProgress(23);
                        holderview.SkeqGain7t900.setVerSeekbarProgress(23);

                        holderview.SkeqGain1t900.setEnabled(false);
                        holderview.SkeqGain2t900.setEnabled(false);
                        holderview.SkeqGain3t900.setEnabled(false);
                        holderview.SkeqGain4t900.setEnabled(false);
                        holderview.SkeqGain5t900.setEnabled(false);
                        holderview.SkeqGain6t900.setEnabled(false);
                        holderview.SkeqGain7t900.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        holderview.radio3t900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterT900 != null) {
                    if (holderview.radio3t900.isChecked()) {
                        // This preset stores 24, 28, 29, 28, 26, 25, 24, which is 0, +4, +5, +4,
                        // +2, +1, 0 in shown terms.
                        settingParameterT900.seteqGain1t900(24);
                        holderview.SkeqGain1t900.setVerSeekbarProgress(24);
                        settingParameterT900.seteqGain2t900(28);
                        holderview.SkeqGain2t900.setVerSeekbarProgress(28);
                        settingParameterT900.seteqGain3t900(29);
                        holderview.SkeqGain3t900.setVerSeekbarProgress(29);
                        settingParameterT900.seteqGain4t900(28);
                        holderview.SkeqGain4t900.setVerSeekbarProgress(28);
                        settingParameterT900.seteqGain5t900(26);
                        holderview.SkeqGain5t900.setVerSeekbarProgress(26);
                        settingParameterT900.seteqGain6t900(25);
                        holderview.SkeqGain6t900.setVerSeekbarProgress(25);
                        settingParameterT900.seteqGain7t900(24);
                        holderview.SkeqGain7t900.setVerSeekbarProgress(24);

                        holderview.SkeqGain1t900.setEnabled(false);
                        holderview.SkeqGain2t900.setEnabled(false);
                        holderview.SkeqGain3t900.setEnabled(false);
                        holderview.SkeqGain4t900.setEnabled(false);
                        holderview.SkeqGain5t900.setEnabled(false);
                        holderview.SkeqGain6t900.setEnabled(false);
                        holderview.SkeqGain7t900.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        holderview.radio4t900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterT900 != null) {
                    if (holderview.radio4t900.isChecked()) {
                        // This preset stores 29, 23, 21, 23, 25, 26, 29, which is +5, -1, -3, -1,
                        // +1, +2, +5 in shown terms.
                        settingParameterT900.seteqGain1t900(29);
                        holderview.SkeqGain1t900.setVerSeekbarProgress(29);
                        settingParameterT900.seteqGain2t900(23);
                        holderview.SkeqGain2t900.setVerSeekbarProgress(23);
                        settingParameterT900.seteqGain3t900(21);
                        holderview.SkeqGain3t900.setVerSeekbarProgress(21);
                        settingParameterT900.seteqGain4t900(23);
                        holderview.SkeqGain4t900.setVerSeekbarProgress(23);
                        settingParameterT900.seteqGain5t900(25);
                        holderview.SkeqGain5t900.setVerSeekbarProgress(25);
                        settingParameterT900.seteqGain6t900(26);
                        holderview.SkeqGain6t900.setVerSeekbarProgress(26);
                        settingParameterT900.seteqGain7t900(29);
                        holderview.SkeqGain7t900.setVerSeekbarProgress(29);

                        holderview.SkeqGain1t900.setEnabled(false);
                        holderview.SkeqGain2t900.setEnabled(false);
                        holderview.SkeqGain3t900.setEnabled(false);
                        holderview.SkeqGain4t900.setEnabled(false);
                        holderview.SkeqGain5t900.setEnabled(false);
                        holderview.SkeqGain6t900.setEnabled(false);
                        holderview.SkeqGain7t900.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        holderview.radio5t900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterT900 != null) {
                    if (holderview.radio5t900.isChecked()) {
                        // This preset stores 23, 27, 28, 28, 27, 26, 25, which is -1, +3, +4, +4,
                        // +3, +2, +1 in shown terms.
                        settingParameterT900.seteqGain1t900(23);
                        holderview.SkeqGain1t900.setVerSeekbarProgress(23);
                        settingParameterT900.seteqGain2t900(27);
                        holderview.SkeqGain2t900.setVerSeekbarProgress(27);
                        settingParameterT900.seteqGain3t900(28);
                        holderview.SkeqGain3t900.setVerSeekbarProgress(28);
                        settingParameterT900.seteqGain4t900(28);
                        holderview.SkeqGain4t900.setVerSeekbarProgress(28);
                        settingParameterT900.seteqGain5t900(27);
                        holderview.SkeqGain5t900.setVerSeekbarProgress(27);
                        settingParameterT900.seteqGain6t900(26);
                        holderview.SkeqGain6t900.setVerSeekbarProgress(26);
                        settingParameterT900.seteqGain7t900(25);
                        holderview.SkeqGain7t900.setVerSeekbarProgress(25);

                        holderview.SkeqGain1t900.setEnabled(false);
                        holderview.SkeqGain2t900.setEnabled(false);
                        holderview.SkeqGain3t900.setEnabled(false);
                        holderview.SkeqGain4t900.setEnabled(false);
                        holderview.SkeqGain5t900.setEnabled(false);
                        holderview.SkeqGain6t900.setEnabled(false);
                        holderview.SkeqGain7t900.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        holderview.radio6t900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterT900 != null) {
                    if (holderview.radio6t900.isChecked()) {
                        // This preset stores 30, 29, 28, 28, 24, 23, 22, which is +6, +5, +4, +4,
                        // 0, -1, -2 in shown terms.
                        settingParameterT900.seteqGain1t900(30);
                        holderview.SkeqGain1t900.setVerSeekbarProgress(30);
                        settingParameterT900.seteqGain2t900(29);
                        holderview.SkeqGain2t900.setVerSeekbarProgress(29);
                        settingParameterT900.seteqGain3t900(28);
                        holderview.SkeqGain3t900.setVerSeekbarProgress(28);
                        settingParameterT900.seteqGain4t900(28);
                        holderview.SkeqGain4t900.setVerSeekbarProgress(28);
                        settingParameterT900.seteqGain5t900(24);
                        holderview.SkeqGain5t900.setVerSeekbarProgress(24);
                        settingParameterT900.seteqGain6t900(23);
                        holderview.SkeqGain6t900.setVerSeekbarProgress(23);
                        settingParameterT900.seteqGain7t900(22);
                        holderview.SkeqGain7t900.setVerSeekbarProgress(22);

                        holderview.SkeqGain1t900.setEnabled(false);
                        holderview.SkeqGain2t900.setEnabled(false);
                        holderview.SkeqGain3t900.setEnabled(false);
                        holderview.SkeqGain4t900.setEnabled(false);
                        holderview.SkeqGain5t900.setEnabled(false);
                        holderview.SkeqGain6t900.setEnabled(false);
                        holderview.SkeqGain7t900.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        // The plus buttons stop at 48. Example: progress 47 becomes 48 and the label shows " 24".
        // The other six plus buttons work the same way.
        holderview.txtEQian1Pt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain1t900.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain1t900(progress + 1);
                            holderview.SkeqGain1t900.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain1t900.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian2Pt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain2t900.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain2t900(progress + 1);
                            holderview.SkeqGain2t900.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain2t900.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian3Pt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain3t900.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain3t900(progress + 1);
                            holderview.SkeqGain3t900.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain3t900.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian4Pt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain4t900.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain4t900(progress + 1);
                            holderview.SkeqGain4t900.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain4t900.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian5Pt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain5t900.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain5t900(progress + 1);
                            holderview.SkeqGain5t900.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain5t900.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian6Pt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain6t900.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain6t900(progress + 1);
                            holderview.SkeqGain6t900.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain6t900.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian7Pt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain7t900.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain7t900(progress + 1);
                            holderview.SkeqGain7t900.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain7t900.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // The minus buttons stop at 0. Example: progress 1 becomes 0 and the label shows " -24".
        // The other six minus buttons work the same way.
        holderview.txtEQian1Mt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain1t900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain1t900(progress - 1);
                            holderview.SkeqGain1t900.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain1t900.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian2Mt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain2t900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain2t900(progress - 1);
                            holderview.SkeqGain2t900.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain2t900.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian3Mt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain3t900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain3t900(progress - 1);
                            holderview.SkeqGain3t900.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain3t900.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian4Mt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain4t900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain4t900(progress - 1);
                            holderview.SkeqGain4t900.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain4t900.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian5Mt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain5t900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain5t900(progress - 1);
                            holderview.SkeqGain5t900.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain5t900.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian6Mt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain6t900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain6t900(progress - 1);
                            holderview.SkeqGain6t900.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain6t900.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian7Mt900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain7t900.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT900 != null) {
                            settingParameterT900.seteqGain7t900(progress - 1);
                            holderview.SkeqGain7t900.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain7t900.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // The EQ listeners ignore fromUser, so every progress callback, whatever its source,
        // writes that band's gain and sends the whole object at once.
        holderview.SkeqGain1t900.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.seteqGain1t900(progress);
                        holderview.txtEQGain1t900.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain2t900.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.seteqGain2t900(progress);
                        holderview.txtEQGain2t900.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain3t900.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.seteqGain3t900(progress);
                        holderview.txtEQGain3t900.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain4t900.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.seteqGain4t900(progress);
                        holderview.txtEQGain4t900.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain5t900.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.seteqGain5t900(progress);
                        holderview.txtEQGain5t900.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain6t900.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.seteqGain6t900(progress);
                        holderview.txtEQGain6t900.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain7t900.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT900 != null) {
                        settingParameterT900.seteqGain7t900(progress);
                        holderview.txtEQGain7t900.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        // Extra areas appear by model version. Above 1, three layouts become visible; above 3, two
        // more do. Nothing here hides them again, so version 2 shows three and version 4 shows all
        // five.
        int modelVersion = UsbHIDHandler.getInstance(mcontext).CheckT900MainVersion();
        if (modelVersion > 1) {
            holderview.layout_gaodiyin.setVisibility(View.VISIBLE);
            holderview.layout_charge.setVisibility(View.VISIBLE);
            holderview.layout_toupin.setVisibility(View.VISIBLE);
            if (modelVersion > 3) {
                holderview.ly_channel4t900.setVisibility(View.VISIBLE);
                holderview.layout_samplerate_title.setVisibility(View.VISIBLE);

            }
        }
        return view;
    }

    /**
     * A null list is ignored and the current list stays; otherwise the list is replaced and every
     * row is rebound.
     */
    public void updateAapter(ArrayList<HashMap<String, Object>> data) {
        if (data == null) {
            return;
        }
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Sends the whole object through setParameterT900. On success the object is stored in
     * ParameterManager; on failure, or when no device is connected, only a toast appears.
     */
    private void settingParamer() {
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterT900 != null) {
                if (!UsbHIDHandler.getInstance(mcontext).setParameterT900(settingParameterT900)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    ParameterManager.getInstance().setSettingParameterT900(settingParameterT900);
                }
            }
        } else {
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parameter hides the field, but every caller in this class passes the field itself, so
     * both paths update and store the same object. This path sends through setParameterT900Mode02.
     */
    public void settingParamer(SettingParameter settingParameterT900) {
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterT900 != null) {
                if (!UsbHIDHandler.getInstance(mcontext).setParameterT900Mode02(settingParameterT900)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    ParameterManager.getInstance().setSettingParameterT900(settingParameterT900);
                }
            }
        } else {
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Listener with empty methods, so that the EQ listeners only need to override
     * onProgressChanged.
     */
    private class VerticalSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Parses the voltage text, scales it by 100 and returns the first icon whose threshold is
     * strictly exceeded. Example: "3.75" gives 375, which is above 373 but not above 377, so the
     * result is dianci4. "3.5" gives 350, which falls through to dianci6.
     */
    private int batteryIconResId(String batteryVoltage) {
        double voltage = Double.valueOf(batteryVoltage);
        voltage = voltage * 100;

        if (voltage > 400) {
            return R.drawable.dianci1;
        } else if (voltage > 389) {
            return R.drawable.dianci2;
        } else if (voltage > 377) {
            return R.drawable.dianci3;
        } else if (voltage > 373) {
            return R.drawable.dianci4;
        } else if (voltage > 360) {
            return R.drawable.dianci5;
        } else {
            return R.drawable.dianci6;
        }
    }

    /**
     * Listener with empty methods for the horizontal sliders, which override only the methods they
     * need.
     */
    private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar arg0) {
        }
    }

    /**
     * Stops and releases the preview player and clears the reference. It does nothing when no
     * player exists.
     */
    private void stopRing() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * At most one preview player exists at a time, because playMedia always calls stopRing first.
     */
    MediaPlayer player = null;

    /**
     * Stops any running preview. With bplay false, that is all it does; with bplay true, it then
     * plays resource rid.
     */
    public void playMedia(int rid, boolean bplay) {
        stopRing();
        if (bplay) {
            player = MediaPlayer.create(mcontext, rid);
            // When playback ends, the player is released and the field cleared, so a later
            // stopRing finds nothing to stop.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (player != null) {
                        player.stop();
                        player.release();
                        player = null;
                    }
                }
            });
            player.start();
        }
    }

    /**
     * Scratch field that getData fills for each entry it adds.
     */
    TexiaoEntity entity;
    private ReplaceTxAdapter mtxAdapter;
    ArrayList<TexiaoEntity> listItem;

    /**
     * Builds the effect list by scanning the fields of R.raw through reflection. The listItem
     * field is replaced with the new list, which is also returned.
     */
    private ArrayList<TexiaoEntity> getData() {
        listItem = new ArrayList<TexiaoEntity>();
        Field[] mps = R.raw.class.getFields();
        for (Field mp : mps) {
            try {
                String fName = mp.getName();
                // Names containing "xxxx" are the data companions of other entries, so they are
                // never listed as entries themselves.
                if (fName.contains("xxxx"))
                    continue;
                String disName = StrUtil.getDisplayName(fName);
                // A name for which StrUtil.getDisplayName returns null is not shown at all.
                if (disName == null)
                    continue;
                // Substring filter. An empty input_info matches every display name.
                if (disName.contains(input_info)) {

                    // The companion resource name is the audio name plus "xxxx"; for example, raw
                    // "abc" pairs with "abcxxxx".
                    String bName = fName + "xxxx";

                    int rid = mcontext.getResources().getIdentifier(fName, "raw", mcontext.getPackageName());

                    int did = mcontext.getResources().getIdentifier(bName, "raw", mcontext.getPackageName());
                    // getIdentifier returns 0 for a missing resource, so only names that have both
                    // files become entries.
                    if (rid > 0 && did > 0) {
                        entity = new TexiaoEntity();
                        entity.disName = disName;
                        entity.mp3Name = fName;
                        entity.binName = bName;
                        entity.idmp3 = rid;
                        entity.idbin = did;
                        listItem.add(entity);
                    }
                }
            } catch (Exception e) {
                // An exception skips only the current field; the scan continues with the rest.
                e.printStackTrace();
            }
        }
        return listItem;
    }

    private ListView txListView;
    ImageView imgV;
    EditText edtxt;
    /**
     * Counts the broadcasts sent, so each one carries a distinct number.
     */
    private int boardcastIdx = 0;

    /**
     * Broadcasts a replace request carrying the slot byte, the running count and the chosen
     * entity. This intent has no package set.
     */
    public void boradcastReplaceTx(TexiaoEntity mentity, byte rep) {
        // Increments before packing, so the first request carries 1.
        boardcastIdx++;
        Bundle mbundle = new Bundle();
        mbundle.putByte("com.zyzx.broadcast.texiao.id", rep);
        mbundle.putInt("com.zyzx.broadcast.texiao.cnt", boardcastIdx);
        mbundle.putSerializable("com.zyzx.broadcast.texiao.en", mentity);
        Intent mintent = new Intent("com.zyzx.broadcast.action_main");
        mintent.putExtra("com.zyzx.broadcast.texiao", mbundle);
        this.mcontext.sendBroadcast(mintent);
    }

    /**
     * Wires the search box of the replace dialog. It must run after ReplaceTexiao has assigned
     * edtxt and imgV.
     */
    private void initData() {

        edtxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the box holds text.
                if (editable.length() == 0) {
                    imgV.setVisibility(View.GONE);
                } else {
                    imgV.setVisibility(View.VISIBLE);
                }
            }
        });
        edtxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    edtxt.setCursorVisible(true);
                } else {
                    edtxt.setCursorVisible(false);
                }
            }
        });
        imgV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text gives an empty filter, so the list resets to every entry;
                // setText also fires afterTextChanged, which hides the icon.
                edtxt.setText("");
                if (edtxt.getText() != null) {
                    input_info = edtxt.getText().toString();
                    listItem = getData();
                    if (listItem != null) {
                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                    }
                }
            }
        });
        edtxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. Returning false leaves the rest
                // of the action handling to the framework.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edtxt.getText() != null) {
                        input_info = edtxt.getText().toString();
                        listItem = getData();
                        if (listItem != null) {
                            mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                        }
                    }
                    // Hides the soft keyboard after a search.
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                }
                return false;
            }
        });
    }

    /**
     * Message code for pushing listItem into the dialog's list adapter.
     */
    private static final int UPDATE_ADAPTER = 1;
    /**
     * A Handler made without a Looper argument binds to the thread that builds the adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_ADAPTER:
                    // A message that arrives before any replace dialog has been opened is ignored.
                    if (mtxAdapter == null) {
                        return;
                    }
                    mtxAdapter.updateAapater(listItem);

                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Maps each JSON array index to a preset name. It is cleared on each dialog open and used only
     * to drop duplicate names.
     */
    Map<Integer, String> map = new HashMap<Integer, String>();

    /**
     * Linear scan over the map's values.
     */
    private boolean isAlreadyListed(String str) {

        if (map.containsValue(str)) {
            return true;
        }
        return false;
    }

    /**
     * Adds one group with a copy of the given names as its children. It expects group and childarr
     * to exist already, which show_PresetName_dialog ensures.
     */
    public void addInfo(String grName, String[] arInfo) {
        group.add(grName);
        List<String> mlist = new ArrayList<>();
        for (int i = 0; i < arInfo.length; i++) {
            mlist.add(arInfo[i]);
        }
        childarr.add(mlist);
    }

    private List<String> group;//组列表
    private List<List<String>> childarr;//子列表
    /**
     * The name last picked in the preset dialog. It survives between dialogs, but a new dialog
     * still needs a pick because its apply button starts disabled.
     */
    String pretemp = null;

    /**
     * Lists the distinct saved preset names. Once one is picked, the confirmation in setPreName
     * can write it to the device.
     */
    private void show_PresetName_dialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
        View view_apply = LayoutInflater.from(mcontext).inflate(R.layout.show_param_dialog_txcs, null);

        dialog.setView(view_apply);
        dialog.show();
        // The content is set on the window after show(), and the findViewById calls below resolve
        // against that layout.
        dialog.getWindow().setContentView(R.layout.show_param_dialog_txcs);
        final Button btnPositive = (Button) dialog.findViewById(R.id.btn_apply);
        Button btnNegative = (Button) dialog.findViewById(R.id.btn_exist);


        // Stays disabled until the list reports a click on a name.
        btnPositive.setEnabled(false);

        ListView xg_listview = (ListView) dialog.findViewById(R.id.listview_xg);
        TextView txtXG = (TextView) dialog.findViewById(R.id.txtxg);
        SharedPreferences share = mcontext.getSharedPreferences("HARDWARE_PARAMETERS_T900", Context.MODE_PRIVATE);

        // The saved presets are a JSON array under "main", and a missing value reads as an empty
        // array.
        String content = share.getString("main", "[]");

        group = new ArrayList<>(); //先实例化父列表数据
        childarr = new ArrayList<>();//实例化子列表数据

        try {
            JSONArray json = new JSONArray(content);
            if (json.length() > 0) {
                // Sized for every entry; copyOf later trims it to the number of distinct names.
                String[] customized_name = new String[json.length()];
                int count = 0;
                map.clear();
                // Walks from the last entry to the first, so the last save of a name wins and
                // appears earliest. Example: names A, B, A give the list A, B.
                for (int i = json.length() - 1; i >= 0; i--) {
                    JSONObject j = (JSONObject) json.get(i);
                    if (!isAlreadyListed(j.getString("name"))) {
                        map.put(i, j.getString("name"));
                        customized_name[count++] = j.getString("name");
                    }
                }
                // One group holding every distinct name collected above.
                addInfo("自定义", Arrays.copyOf(customized_name, count));
            } else {
                // With no saved presets, a hint is shown and no group is added, so the list is
                // empty.
                txtXG.setText("请先保存参数");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonEffectAdapter adapter = new CommonEffectAdapter(mcontext, group, childarr);
        xg_listview.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonEffectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String name) {
                pretemp = name;
                btnPositive.setEnabled(true);
            }
        });

        // A non-empty pick opens the confirmation. The list dialog closes either way.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StrUtil.isNotEmpty(pretemp)) {
                    setPreName(pretemp);
                } else {
                    Toast.makeText(mcontext, "请先选择一个特效替换", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirmation dialog. Confirming builds a name packet for the device from the saved entry
     * that has this name, then makes this name the fifth talk-mode label.
     */
    public void setPreName(final String name) {

        final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
        View mInputView = LayoutInflater.from(mcontext).inflate(R.layout.alert_loginout, null);
        dialog.setView(mInputView);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.alert_loginout);
        TextView txtTips = (TextView) dialog.findViewById(R.id.txttips);
        txtTips.setText("是否确定要替换选中效果？");
        Button btnYes = (Button) dialog.findViewById(R.id.btnok);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presets are reread at confirm time rather than reused from the list dialog.
                SharedPreferences share = mcontext.getSharedPreferences("HARDWARE_PARAMETERS_T900", Context.MODE_PRIVATE);
                String content = share.getString("main", "[]");
                try {
                    JSONArray json = new JSONArray(content);
                    // Every entry whose name matches gets its own packet, so a name saved twice is
                    // sent twice.
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject j = (JSONObject) json.get(i);
                        if (j.get("name").equals(name)) {
                            // The 64-byte packet for setPresetName is laid out as follows. Bytes 0
                            // and 1 are fixed header values. Byte 2 is the entry's key count minus
                            // one, and byte 3 is the copied GBK length of the name. Bytes 4 to 17
                            // hold the fourteen stored parameters in this exact order, and the
                            // name's GBK bytes start at byte 18. At most 64 - 18 = 46 GBK bytes of
                            // the name fit, so a longer name is cut to that length.
                            byte[] b_content = new byte[64];
                            b_content[0] = 0x21;
                            b_content[1] = 0x04;
                            b_content[2] = (byte) (j.length() - 1);
                            // Example: the name "ab" is 2 GBK bytes, so byte 3 is 2 and the send
                            // length becomes 20.
                            b_content[3] = (byte) Math.min(name.getBytes("gbk").length, b_content.length - 18);
                            // Each int is narrowed to its low eight bits.
                            b_content[4] = (byte) j.getInt("recVolt900");
                            b_content[5] = (byte) j.getInt("effectWett900");
                            b_content[6] = (byte) j.getInt("effectTypet900");
                            b_content[7] = (byte) j.getInt("effectDelayt900");
                            b_content[8] = (byte) j.getInt("hpfCutofft900");
                            b_content[9] = (byte) j.getInt("lpfCutofft900");
                            b_content[10] = (byte) j.getInt("eqSwitcht900");
                            b_content[11] = (byte) j.getInt("eqGain1t900");
                            b_content[12] = (byte) j.getInt("eqGain2t900");
                            b_content[13] = (byte) j.getInt("eqGain3t900");
                            b_content[14] = (byte) j.getInt("eqGain4t900");
                            b_content[15] = (byte) j.getInt("eqGain5t900");
                            b_content[16] = (byte) j.getInt("eqGain6t900");
                            b_content[17] = (byte) j.getInt("eqGain7t900");
                            byte[] bbname = name.getBytes("gbk");
                            // Copies the GBK name bytes starting at byte 18, stopping at whichever
                            // comes first: the end of the name or the end of the packet.
                            for (int k = 0; k < Math.min(name.getBytes("gbk").length, b_content.length - 18); k++) {
                                b_content[18 + k] = bbname[k];
                            }
                            // The length passed on covers only the bytes actually filled, header
                            // included.
                            int lenh = 18 + Math.min(name.getBytes("gbk").length, b_content.length - 18);
                            UsbHIDHandler.getInstance(mcontext).setPresetName(b_content, lenh);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The name is saved and the rows rebuilt even if no entry matched or the JSON
                // failed, so label 4 changes on the next bind.
                ParameterManager.getInstance().setPreNameStr(name);
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        Button btnNo = (Button) dialog.findViewById(R.id.btncancel);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the replace dialog for one effect slot. It lists raw effects, previews them, and on OK
     * checks the chosen file against the device's size limit before broadcasting the request.
     */
    public void ReplaceTexiao(int id) {

        // The slot number travels as a single byte in the broadcast.
        final byte rep_id = (byte) id;
        final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
        View mInputView = LayoutInflater.from(mcontext).inflate(R.layout.replace_texiao, null);
        dialog.setView(mInputView);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.replace_texiao);
        txListView = (ListView) dialog
                .findViewById(R.id.list_listen);
        edtxt = (EditText) dialog.findViewById(R.id.listenSerach);

        imgV = (ImageView) dialog.findViewById(R.id.Imghome);

        txListView.setDivider(new ColorDrawable(Color.GRAY));
        txListView.setDividerHeight(1);

        // getData uses input_info as the last search left it, so reopening the dialog may start
        // already filtered.
        mtxAdapter = new ReplaceTxAdapter(mcontext, getData());

        txListView.setAdapter(mtxAdapter);
        // Routes preview requests from list rows to playMedia.
        mtxAdapter.setListenListener(itemClickListener);
        txListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap marks the row as selected and redraws the list, so the selection highlight
                // follows the tap.
                mtxAdapter.setSelectedPosition(i);
                mtxAdapter.notifyDataSetChanged();
            }
        });
        initData();

        Button bt_ok = (Button) dialog.findViewById(R.id.btnok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any preview is stopped before the selection is checked.
                stopRing();
                TexiaoEntity rentity = mtxAdapter.getSelectedItem();
                if (rentity == null) {
                    Toast.makeText(mcontext, "请先选择一个特效替换", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    String tips = "替换" + rentity.disName + "," + rentity.idbin;
                    if (rentity.idbin <= 0) {
                        tips += "  无BIN文件";
                        Toast.makeText(mcontext, tips, Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            BufferedInputStream bis = new BufferedInputStream(mcontext.getResources().openRawResource(rentity.idbin));
                            // The size is taken from available() on the raw resource and compared
                            // with the device's effect length limit.
                            int inlen = bis.available();
                            bis.close();
                            if (inlen > UsbHIDHandler.getInstance(mcontext).mfiGetTexiaoLen()) {
                                tips = "这个特效文件太大:" + inlen;
                                Toast.makeText(mcontext, tips, Toast.LENGTH_SHORT).show();
                                // An oversized file returns before dismiss, so the dialog stays
                                // open for another pick.
                                return;
                            }
                            // After a successful broadcast, and also after an exception, control
                            // falls through to dismiss.
                            boradcastReplaceTx(rentity, rep_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                dialog.dismiss();
            }
        });
        Button bt_cancel = (Button) dialog.findViewById(R.id.btncancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel also stops any preview still playing.
                stopRing();
                dialog.dismiss();
            }
        });
    }

    /**
     * Plays or stops an entry's audio, then redraws the list so rows can reflect the playing
     * state.
     */
    private ReplaceTxAdapter.onListenListener itemClickListener = new ReplaceTxAdapter.onListenListener() {

        @Override
        public void ListenListener(TexiaoEntity entity, boolean bplay) {
            playMedia(entity.idmp3, bplay);
            mtxAdapter.notifyDataSetChanged();
        }


    };

}
