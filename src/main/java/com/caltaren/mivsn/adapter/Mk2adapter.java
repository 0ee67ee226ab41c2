/*
 * Drives a one-row settings page for a USB audio device. getView binds each dial, bar, switch and
 * radio button from the row map and attaches listeners that change one shared SettingParameter and
 * send it out. The send helpers check the USB connection and signal failure only with a toast. The
 * class also runs three dialogs: a saved-preset picker, a confirmation that sends the preset-name
 * packet, and a bundled-effect picker. The effect picker searches raw resources, previews clips
 * through a single MediaPlayer and broadcasts the chosen replacement.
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
 * Single-row adapter for the MK2 settings screen (list_frame_home_mk2, HolderView1), built on the
 * T900adapter pattern. Each row is bound from the map FragmentHome.getDataMK2 builds. Reverb,
 * effect and EQ values go out through setParameterMK2, mode, volumes, switches, dodge and denoise
 * through setParameterMK2Mode02, the effect volume through setParameterMK2Mode03; each success is
 * cached in ParameterManager.
 */
public class Mk2adapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Each map in this list is one row and is read by key in getView. The adapter keeps the
     * caller's list itself, not a copy, until updateAapter swaps it.
     */
    private ArrayList<HashMap<String, Object>> data;
    /**
     * This activity is the context for every dialog, toast, resource lookup and UsbHIDHandler call
     * in the class.
     */
    private Activity mcontext;

    public Mk2adapter(Activity context, ArrayList<HashMap<String, Object>> list) {
        mInflater = LayoutInflater.from(context);
        data = list;
        mcontext = context;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows rather than throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row map itself, or null when no list is set.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids carry no meaning.
        return 0;
    }

    /**
     * Written by every getView call, so it always points at the holder of the row bound most
     * recently.
     */
    HolderView1 holderview;
    /**
     * Read once when the adapter is built. Every control changes this one object and then sends
     * the whole set, so the last writer's values win.
     */
    private SettingParameter settingParameterMK2 = ParameterManager.getInstance().getSettingParameterMK2();
    /**
     * Search text for the effect picker. getData matches it as a substring of each display name,
     * and the search handlers set it from the box's text before rebuilding.
     */
    String input_info = "";
    /**
     * Index 0 is only a filler. Tone labels are read from index 1 to 12.
     */
    private String[] arrStrTone = {"0", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    /**
     * Its length, six, is the count that getView checks device-supplied effect labels against.
     */
    private String[] arrStr_texiao = {"遥控特效1", "遥控特效2", "遥控特效3", "遥控特效4", "遥控特效5", "遥控特效6"};
    /**
     * Labels for mode buttons 0 to 4, laid out three per row in getView.
     */
    private String[] arrStr_name = {"原声", "流行", "专业", "直播", "自设"};

    /**
     * Rebinds every control and replaces every listener on each call, so values always come from
     * the current data map.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getView works in three phases: it reuses or builds the holder, fills the device panel,
        // and then binds each control group with its value and listeners.
        View view;
        // The holder is built and tagged once per inflated view and reused for recycled views.
        if (convertView == null) {
            // With a null parent, layout params declared on the root of the XML are not applied.
            view = mInflater.inflate(R.layout.list_frame_home_mk2, null);
            // Each lookup below caches one child view, so a recycled row skips all of these
            // findViewById calls.
            holderview = new HolderView1();
            holderview.SkmonitorVolmk2 = (TempControlView) view
                    .findViewById(R.id.SkmonitorVolmk2);
            holderview.txtmonitorVolmk2 = (TextView) view
                    .findViewById(R.id.txtmonitorVolmk2);
            holderview.txtmusicVolmk2 = (TextView) view
                    .findViewById(R.id.txtmusicVolmk2);

            holderview.SkmusicVolmk2 = (TempControlView) view
                    .findViewById(R.id.SkmusicVolmk2);
            holderview.SkeffectVolmk2 = (TempControlView) view
                    .findViewById(R.id.SkeffectVolmk2);
            holderview.txteffectVolmk2 = (TextView) view
                    .findViewById(R.id.txteffectVolmk2);

            holderview.txtrecordVolmk2 = (TextView) view
                    .findViewById(R.id.txtrecordVolmk2);
            holderview.SkrecordVolmk2 = (TempControlView) view
                    .findViewById(R.id.SkrecordVolmk2);







            holderview.SkrecVolmk2 = (TempControlView) view.findViewById(R.id.SkrecVolmk2);
            holderview.txtrecVolmk2 = (TextView) view.findViewById(R.id.txtrecVolmk2);
            holderview.SkeffectTypemk2 = (TempControlView) view.findViewById(R.id.SkeffectTypemk2);
            holderview.txteffectTypemk2 = (TextView) view.findViewById(R.id.txteffectTypemk2);

            holderview.txteffectWetmk2 = (TextView) view.findViewById(R.id.txteffectWetmk2);
            holderview.SkeffectWetmk2 = (TempControlView) view.findViewById(R.id.SkeffectWetmk2);
            holderview.SkeffectDelaymk2 = (SeekBar) view.findViewById(R.id.SkeffectDelaymk2);
            holderview.txteffectDelaymk2 = (TextView) view.findViewById(R.id.txteffectDelaymk2);

            holderview.SkhpfCutoffmk2 = (SeekBar) view.findViewById(R.id.SkhpfCutoffmk2);
            holderview.SklpfCutoffmk2 = (SeekBar) view.findViewById(R.id.SklpfCutoffmk2);
            holderview.SkdenoiseThresholdmk2 = (SeekBar) view.findViewById(R.id.SkDenoiseThresholdmk2);
            holderview.SkdodgeLevelmk2 = (SeekBar) view.findViewById(R.id.SkdodgeLevelmk2);

            holderview.SkeffectTonemk2 = (TempControlView) view.findViewById(R.id.SkeffectTonemk2);
            holderview.txteffectTonemk2 = (TextView) view.findViewById(R.id.txteffectTonemk2);
            holderview.txttoneCentmk2 = (TextView) view.findViewById(R.id.txttoneCentmk2);
            holderview.SktoneCentmk2 = (TempControlView) view.findViewById(R.id.SktoneCentmk2);
            holderview.Skcrackmk2 = (TempControlView) view.findViewById(R.id.Skcrackmk2);
            holderview.txtcrackmk2 = (TextView) view.findViewById(R.id.txtcrackmk2);

            holderview.relEQ = (RelativeLayout) view.findViewById(R.id.relEQ);
            holderview.Cktsykg = (CheckBox) view.findViewById(R.id.Cktsykg);
            holderview.reltsy = (RelativeLayout) view.findViewById(R.id.reltsy);
            holderview.SkeqGain1mk2 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain1mk2);
            holderview.SkeqGain2mk2 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain2mk2);
            holderview.SkeqGain3mk2 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain3mk2);
            holderview.SkeqGain4mk2 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain4mk2);
            holderview.SkeqGain5mk2 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain5mk2);
            holderview.SkeqGain6mk2 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain6mk2);
            holderview.SkeqGain7mk2 = (VerticalSeekBar) view.findViewById(R.id.SkeqGain7mk2);
            holderview.txtEQGain1mk2 = (TextView) view.findViewById(R.id.txtEQGain1mk2);
            holderview.txtEQGain2mk2 = (TextView) view.findViewById(R.id.txtEQGain2mk2);
            holderview.txtEQGain3mk2 = (TextView) view.findViewById(R.id.txtEQGain3mk2);
            holderview.txtEQGain4mk2 = (TextView) view.findViewById(R.id.txtEQGain4mk2);
            holderview.txtEQGain5mk2 = (TextView) view.findViewById(R.id.txtEQGain5mk2);
            holderview.txtEQGain6mk2 = (TextView) view.findViewById(R.id.txtEQGain6mk2);
            holderview.txtEQGain7mk2 = (TextView) view.findViewById(R.id.txtEQGain7mk2);

            holderview.txtEQian1Mmk2 = (TextView) view.findViewById(R.id.txtEQian1Mmk2);
            holderview.txtEQian2Mmk2 = (TextView) view.findViewById(R.id.txtEQian2Mmk2);
            holderview.txtEQian3Mmk2 = (TextView) view.findViewById(R.id.txtEQian3Mmk2);
            holderview.txtEQian4Mmk2 = (TextView) view.findViewById(R.id.txtEQian4Mmk2);
            holderview.txtEQian5Mmk2 = (TextView) view.findViewById(R.id.txtEQian5Mmk2);
            holderview.txtEQian6Mmk2 = (TextView) view.findViewById(R.id.txtEQian6Mmk2);
            holderview.txtEQian7Mmk2 = (TextView) view.findViewById(R.id.txtEQian7Mmk2);


            holderview.txtEQian1Pmk2 = (TextView) view.findViewById(R.id.txtEQian1Pmk2);
            holderview.txtEQian2Pmk2 = (TextView) view.findViewById(R.id.txtEQian2Pmk2);
            holderview.txtEQian3Pmk2 = (TextView) view.findViewById(R.id.txtEQian3Pmk2);
            holderview.txtEQian4Pmk2 = (TextView) view.findViewById(R.id.txtEQian4Pmk2);
            holderview.txtEQian5Pmk2 = (TextView) view.findViewById(R.id.txtEQian5Pmk2);
            holderview.txtEQian6Pmk2 = (TextView) view.findViewById(R.id.txtEQian6Pmk2);
            holderview.txtEQian7Pmk2 = (TextView) view.findViewById(R.id.txtEQian7Pmk2);

            holderview.txteffectDelaymk2l = (TextView) view.findViewById(R.id.txteffectDelaymk2l);
            holderview.txteffectDelaymk2r = (TextView) view.findViewById(R.id.txteffectDelaymk2r);
            holderview.txthpfCutoffmk2l = (TextView) view.findViewById(R.id.txthpfCutoffmk2l);
            holderview.txthpfCutoffmk2r = (TextView) view.findViewById(R.id.txthpfCutoffmk2r);
            holderview.txtlpfCutoffmk2l = (TextView) view.findViewById(R.id.txtlpfCutoffmk2l);
            holderview.txtlpfCutoffmk2r = (TextView) view.findViewById(R.id.txtlpfCutoffmk2r);
            holderview.txthpfCutoffmk2 = (TextView) view.findViewById(R.id.txthpfCutoffmk2);
            holderview.txtlpfCutoffmk2 = (TextView) view.findViewById(R.id.txtlpfCutoffmk2);

            holderview.txtdodgeLevelmk2l = (TextView) view.findViewById(R.id.txtdodgeLevelmk2l);
            holderview.txtdodgeLevelmk2r = (TextView) view.findViewById(R.id.txtdodgeLevelmk2r);
            holderview.txtdodgeLevelmk2 = (TextView) view.findViewById(R.id.txtdodgeLevelmk2);

            holderview.txtdenoiseThresholdmk2l = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdmk2l);
            holderview.txtdenoiseThresholdmk2r = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdmk2r);
            holderview.txtdenoiseThresholdmk2 = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdmk2);

            holderview.CkeqSwitchmk2 = (CheckBox) view.findViewById(R.id.CkeqSwitchmk2);
            holderview.CkmicBackSwitchmk2 = (CheckBox) view.findViewById(R.id.CkmicBackSwitchmk2);


            holderview.CkAccompany_gbmk2 = (RadioButton) view.findViewById(R.id.CkAccompany_gbmk2);
            holderview.CkAccompany_gmk2 = (RadioButton) view.findViewById(R.id.CkAccompany_gmk2);

            holderview.rdbtn4mk2 = (RadioButton) view.findViewById(R.id.rdbtn4mk2);
            holderview.rdbtn5mk2 = (RadioButton) view.findViewById(R.id.rdbtn5mk2);
            holderview.rdbtn6mk2 = (RadioButton) view.findViewById(R.id.rdbtn6mk2);

            holderview.radio1mk2 = (RadioButton) view.findViewById(R.id.radio1mk2);
            holderview.radio2mk2 = (RadioButton) view.findViewById(R.id.radio2mk2);
            holderview.radio3mk2 = (RadioButton) view.findViewById(R.id.radio3mk2);
            holderview.radio4mk2 = (RadioButton) view.findViewById(R.id.radio4mk2);
            holderview.radio5mk2 = (RadioButton) view.findViewById(R.id.radio5mk2);
            holderview.radio6mk2 = (RadioButton) view.findViewById(R.id.radio6mk2);

            holderview.lyrecVolmk2 = (LinearLayout) view.findViewById(R.id.lyrecVolmk2);

            holderview.lyxgmk2 = (LinearLayout) view.findViewById(R.id.lyxgmk2);
            holderview.lydodge_enmk2 = (LinearLayout) view.findViewById(R.id.lydodge_enmk2);
            holderview.lyxgdymk2 = (LinearLayout) view.findViewById(R.id.lyxgdymk2);
            holderview.lyxgbsmk2 = (LinearLayout) view.findViewById(R.id.lyxgbsmk2);
            holderview.lydenoise_enmk2 = (LinearLayout) view.findViewById(R.id.ly_denoise_en_mk2);


            holderview.lyEQmk2 = (LinearLayout) view.findViewById(R.id.lyEQmk2);
            holderview.lyshebeimk2 = (LinearLayout) view.findViewById(R.id.lyshebeimk2);

            holderview.lymodemk2 = (LinearLayout) view.findViewById(R.id.lymodemk2);

            // rdtalkmode is the container that getView refills with generated mode buttons on each
            // bind.
            holderview.rdtalkmode = (FlowRadioGroupX2) view.findViewById(R.id.rdtalkmode);
            holderview.lycyxzmk2 = (LinearLayout) view.findViewById(R.id.lycyxzmk2);

            holderview.rdbtn44kmk2 = (RadioButton) view.findViewById(R.id.rdbtn44kmk2);
            holderview.rdbtn48kmk2 = (RadioButton) view.findViewById(R.id.rdbtn48kmk2);

            holderview.CkchargeSwitchmk2 = (CheckBox) view.findViewById(R.id.CkchargeSwitchmk2);
            holderview.CkdoubleLiveSwitchmk2 = (CheckBox) view.findViewById(R.id.CkdoubleLiveSwitchmk2);

            holderview.img_hxmk2 = (ImageView) view.findViewById(R.id.img_hxmk2);
            holderview.imgsightmk2 = (ImageView) view.findViewById(R.id.imgsightmk2);
            holderview.img_xgmk2 = (ImageView) view.findViewById(R.id.img_xgmk2);
            holderview.img_cyxzmk2 = (ImageView) view.findViewById(R.id.img_cyxzmk2);
            holderview.img_shebeimk2 = (ImageView) view.findViewById(R.id.img_shebeimk2);

            holderview.device_tv_devNamemk2 = (TextView) view.findViewById(R.id.device_tv_devNamemk2);

            holderview.device_tv_batterymk2 = (TextView) view.findViewById(R.id.device_tv_batterymk2);
            holderview.device_tv_firmwaremk2 = (TextView) view.findViewById(R.id.device_tv_firmwaremk2);

            holderview.device_tv_hwversionmk2 = (TextView) view.findViewById(R.id.device_tv_hwversionmk2);
            holderview.device_tv_manufacturermk2 = (TextView) view.findViewById(R.id.device_tv_manufacturermk2);
            holderview.device_tv_serialNumbermk2 = (TextView) view.findViewById(R.id.device_tv_serialNumbermk2);
            holderview.device_tv_seriesmk2 = (TextView) view.findViewById(R.id.device_tv_seriesmk2);

            holderview.Ckdodge_enmk2 = (CheckBox) view.findViewById(R.id.Ckdodge_enmk2);
            holderview.SkdodgeThresholdmk2 = (SeekBar) view.findViewById(R.id.SkdodgeThresholdmk2);
            holderview.txtdodgeThresholdmk2 = (TextView) view.findViewById(R.id.txtdodgeThresholdmk2);
            holderview.txtdodgeThresholdmk2l = (TextView) view.findViewById(R.id.txtdodgeThresholdmk2l);
            holderview.txtdodgeThresholdmk2r = (TextView) view.findViewById(R.id.txtdodgeThresholdmk2r);
            holderview.SkdodgeSpeedmk2 = (SeekBar) view.findViewById(R.id.SkdodgeSpeedmk2);
            holderview.txtdodgeSpeedmk2 = (TextView) view.findViewById(R.id.txtdodgeSpeedmk2);
            holderview.txtdodgeSpeedmk2l = (TextView) view.findViewById(R.id.txtdodgeSpeedmk2l);
            holderview.txtdodgeSpeedmk2r = (TextView) view.findViewById(R.id.txtdodgeSpeedmk2r);
            holderview.DenoiseSwitchmk2 = (CheckBox) view.findViewById(R.id.denoise_switch_mk2);
            holderview.SknoiseControlmk2 = (SeekBar) view.findViewById(R.id.SkNoiseControlmk2);
            holderview.txtnoiseControlmk2 = (TextView) view.findViewById(R.id.TextViewNoiseControlmk2);
            holderview.txtnoiseControlmk2l = (TextView) view.findViewById(R.id.TextViewNoiseControlmk2l);
            holderview.txtnoiseControlmk2r = (TextView) view.findViewById(R.id.TextViewNoiseControlmk2r);
            holderview.Ckauto_poweroffmk2 = (CheckBox) view.findViewById(R.id.Ckauto_poweroffmk2);
            holderview.lyauto_poweroffmk2 = (LinearLayout) view.findViewById(R.id.lyauto_poweroffmk2);
            holderview.Skauto_poweroff_timemk2 = (SeekBar) view.findViewById(R.id.Skauto_poweroff_timemk2);
            holderview.txtauto_poweroff_timemk2 = (TextView) view.findViewById(R.id.txtauto_poweroff_timemk2);
            holderview.txtauto_poweroff_timemk2l = (TextView) view.findViewById(R.id.txtauto_poweroff_timemk2l);
            holderview.txtauto_poweroff_timemk2r = (TextView) view.findViewById(R.id.txtauto_poweroff_timemk2r);
            holderview.CkgestureSwitchmk2 = (CheckBox) view.findViewById(R.id.CkgestureSwitchmk2);
            holderview.img_qhmmk2 = (ImageView) view.findViewById(R.id.img_qhmmk2);
            holderview.lyqhmmk2 = (LinearLayout) view.findViewById(R.id.lyqhmmk2);
            holderview.rdautomk2 = (RadioButton) view.findViewById(R.id.rdautomk2);
            holderview.rdselmk2 = (RadioButton) view.findViewById(R.id.rdselmk2);
            holderview.rdseleftmk2 = (RadioButton) view.findViewById(R.id.rdseleftmk2);
            holderview.img_zcmk2 = (ImageView) view.findViewById(R.id.img_zcmk2);
            holderview.lyzctxmk2 = (LinearLayout) view.findViewById(R.id.lyzctxmk2);
            holderview.Skzctxmk2 = (SeekBar) view.findViewById(R.id.Skzctxmk2);
            holderview.txtzctxmk2 = (TextView) view.findViewById(R.id.txtzctxmk2);
            holderview.txtzctxmk2l = (TextView) view.findViewById(R.id.txtzctxmk2l);
            holderview.txtzctxmk2r = (TextView) view.findViewById(R.id.txtzctxmk2r);
            holderview.btnzc1mk2 = (Button) view.findViewById(R.id.btnzc1mk2);
            holderview.btnzc2mk2 = (Button) view.findViewById(R.id.btnzc2mk2);
            holderview.btnzc3mk2 = (Button) view.findViewById(R.id.btnzc3mk2);
            holderview.btnzc4mk2 = (Button) view.findViewById(R.id.btnzc4mk2);
            holderview.btnzc5mk2 = (Button) view.findViewById(R.id.btnzc5mk2);
            holderview.btnzc6mk2 = (Button) view.findViewById(R.id.btnzc6mk2);
            holderview.img_settingmk2 = (ImageView) view.findViewById(R.id.img_settingmk2);
            holderview.lyrecVolmk2_esay = (LinearLayout) view.findViewById(R.id.lyrecVolmk2_esay);
            holderview.SkrecVolmk2_easy = (TempControlView) view.findViewById(R.id.SkrecVolmk2_easy);
            holderview.txtrecVolmk2_easy = (TextView) view.findViewById(R.id.txtrecVolmk2_easy);
            holderview.SkeffectDelaymk2_easy = (TempControlView) view.findViewById(R.id.SkeffectDelaymk2_easy);
            holderview.txteffectDelaymk2_easy = (TextView) view.findViewById(R.id.txteffectDelaymk2_easy);
            holderview.SkhpfCutoffmk2_easy = (SeekBar) view.findViewById(R.id.SkhpfCutoffmk2_easy);
            holderview.txthpfCutoffmk2_easy = (TextView) view.findViewById(R.id.txthpfCutoffmk2_easy);
            holderview.txthpfCutoffmk2l_easy = (TextView) view.findViewById(R.id.txthpfCutoffmk2l_easy);
            holderview.txthpfCutoffmk2r_easy = (TextView) view.findViewById(R.id.txthpfCutoffmk2r_easy);
            holderview.SklpfCutoffmk2_easy = (SeekBar) view.findViewById(R.id.SklpfCutoffmk2_easy);
            holderview.txtlpfCutoffmk2_easy = (TextView) view.findViewById(R.id.txtlpfCutoffmk2_easy);
            holderview.txtlpfCutoffmk2l_easy = (TextView) view.findViewById(R.id.txtlpfCutoffmk2l_easy);
            holderview.txtlpfCutoffmk2r_easy = (TextView) view.findViewById(R.id.txtlpfCutoffmk2r_easy);

            // The tag lets a recycled view hand back its holder in the else branch.
            view.setTag(holderview);
        } else {
            holderview = (HolderView1) convertView.getTag();
            view = convertView;
        }
        // The listeners below keep this row's holder, not the field that the next bind reassigns.
        final HolderView1 holderview = this.holderview;

        // Device details are filled only while connected. When disconnected, the views keep
        // whatever they showed before.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {

            // ParameterManager is read on every bind, so calling notifyDataSetChanged redraws the
            // device panel with the latest stored values.
            holderview.device_tv_devNamemk2.setText(ParameterManager.getInstance().getDeviceName());
            holderview.device_tv_seriesmk2.setText(ParameterManager.getInstance().getSeries());

            // The battery level is shown as a background drawable. When no reading exists, the
            // placeholder text is shown instead.
            if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {

                holderview.device_tv_batterymk2.setText("");
                // For example, "3.95" becomes 395. That is not above 400 but is above 389, so the
                // level drawable is dianci2.
                holderview.device_tv_batterymk2.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
            } else {
                holderview.device_tv_batterymk2.setText("未获取");
                // Clearing the background removes any level icon that a recycled row still shows.
                holderview.device_tv_batterymk2.setBackground(null);
            }
            holderview.device_tv_manufacturermk2.setText(ParameterManager.getInstance().getManufacturer());
            holderview.device_tv_firmwaremk2.setText(ParameterManager.getInstance().getFirmware());
            holderview.device_tv_hwversionmk2.setText(ParameterManager.getInstance().getHwversion());
            holderview.device_tv_serialNumbermk2.setText(ParameterManager.getInstance().getSerialNumber());
        }











        // The five output dials share a 0 to 9 scale, and each stores the dial value unchanged.
        holderview.SkmonitorVolmk2.setMinMax(0, 9);
        // Range and angle rate are set before setTemp puts the row value on the dial.
        holderview.SkmonitorVolmk2.setAngleRate(1);
        // The cast relies on the row map holding an Integer under this key. Any other type throws
        // ClassCastException.
        holderview.SkmonitorVolmk2.setTemp(0, 9, (Integer) data.get(position).get("monitorVolmk2"));
        // Every value label in this row starts with a space. toString throws NullPointerException
        // if the key is missing from the row map.
        holderview.txtmonitorVolmk2.setText(" " + data.get(position).get("monitorVolmk2").toString());
        // Each change stores the dial value, relabels and sends the whole set at once. A slow turn
        // therefore sends once per step.
        holderview.SkmonitorVolmk2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                // When no device is connected the turn is dropped silently. The dial may show the
                // new position, but nothing is stored, the label keeps the old number and no toast
                // appears.
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.setmonitorVolmk2(temp);
                        // The label changes before the send, so a failed send still leaves the new
                        // number on screen with only the failure toast to show otherwise.
                        holderview.txtmonitorVolmk2.setText(" " + temp);
                        // Passing the field selects the mode-02 overload rather than the
                        // no-argument setParameterMK2 one.
                        settingParamer(settingParameterMK2);
                    }
                }
            }
        });

        holderview.SkmusicVolmk2.setMinMax(0, 9);
        holderview.SkmusicVolmk2.setAngleRate(1);
        // The music dial follows the same pattern as the monitor dial, under its own key and
        // setter.
        holderview.SkmusicVolmk2.setTemp(0, 9, (Integer) data.get(position).get("musicVolmk2"));
        holderview.txtmusicVolmk2.setText(" " + data.get(position).get("musicVolmk2").toString());
        holderview.SkmusicVolmk2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.setmusicVolmk2(temp);
                        holderview.txtmusicVolmk2.setText(" " + temp);
                        settingParamer(settingParameterMK2);
                    }
                }
            }
        });

        holderview.SkeffectVolmk2.setMinMax(0, 9);
        holderview.SkeffectVolmk2.setAngleRate(1);
        holderview.SkeffectVolmk2.setTemp(0, 9, (Integer) data.get(position).get("effectVolmk2"));
        holderview.txteffectVolmk2.setText(" " + data.get(position).get("effectVolmk2").toString());
        holderview.SkeffectVolmk2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        // This dial is bound from the effectVolmk2 key but writes through
                        // setmicVolmk2, so the row key and the setter name differ.
                        settingParameterMK2.setmicVolmk2(temp);
                        holderview.txteffectVolmk2.setText(" " + temp);
                        settingParamer(settingParameterMK2);
                    }
                }
            }
        });

        holderview.SkrecordVolmk2.setMinMax(0, 9);
        holderview.txtrecordVolmk2.setText(" " + data.get(position).get("recordVolmk2").toString());
        holderview.SkrecordVolmk2.setAngleRate(1);
        holderview.SkrecordVolmk2.setTemp(0, 9, (Integer) data.get(position).get("recordVolmk2"));
        holderview.SkrecordVolmk2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        // This dial is bound from the recordVolmk2 key but writes through
                        // setliveVolmk2.
                        settingParameterMK2.setliveVolmk2(temp);
                        holderview.txtrecordVolmk2.setText(" " + temp);
                        settingParamer(settingParameterMK2);
                    }
                }
            }
        });



        holderview.img_hxmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as closed, so an INVISIBLE panel would be treated as open and
                // hidden.
                if (holderview.lyrecVolmk2.getVisibility() == View.GONE) {
                    holderview.lyrecVolmk2.setVisibility(View.VISIBLE);
                    holderview.img_hxmk2.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyrecVolmk2.setVisibility(View.GONE);
                    holderview.img_hxmk2.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Rec volume and effect wet use 0 to 16, and effect type uses 0 to 6. All three store the
        // dial value unchanged.
        holderview.SkrecVolmk2.setMinMax(0, 16);
        holderview.SkrecVolmk2.setAngleRate(1);
        holderview.SkrecVolmk2.setTemp(0, 16, (Integer) data.get(position).get("recVolmk2"));
        holderview.txtrecVolmk2.setText(" " + data.get(position).get("recVolmk2").toString());

        holderview.SkeffectWetmk2.setMinMax(0, 16);
        holderview.SkeffectWetmk2.setAngleRate(1);
        holderview.SkeffectWetmk2.setTemp(0, 16, (Integer) data.get(position).get("effectWetmk2"));
        holderview.txteffectWetmk2.setText(" " + data.get(position).get("effectWetmk2").toString());

        holderview.SkeffectTypemk2.setMinMax(0, 6);
        holderview.SkeffectTypemk2.setAngleRate(1);
        holderview.SkeffectTypemk2.setTemp(0, 6, (Integer) data.get(position).get("effectTypemk2"));
        holderview.txteffectTypemk2.setText(" " + data.get(position).get("effectTypemk2").toString());

        // If a listener is already attached, setProgress here calls onProgressChanged with
        // fromUser false. On a recycled view that is the previous bind's listener, which ignores
        // non-user changes and sends nothing.
        holderview.SkeffectDelaymk2.setProgress((Integer) data.get(position).get("effectDelaymk2"));
        // The delay text is the bar progress plus one, so progress 0..19 reads 1..20.
        holderview.txteffectDelaymk2.setText(" " + ((Integer) data.get(position).get("effectDelaymk2") + 1));

        // Both cutoff bars hold the row value as progress, and their labels add one. For example,
        // a row value of 0 reads " 1".
        holderview.SkhpfCutoffmk2.setProgress((Integer) data.get(position).get("hpfCutoffmk2"));
        holderview.SklpfCutoffmk2.setProgress((Integer) data.get(position).get("lpfCutoffmk2"));
        holderview.txthpfCutoffmk2.setText(" " + ((Integer) data.get(position).get("hpfCutoffmk2") + 1));
        holderview.txtlpfCutoffmk2.setText(" " + ((Integer) data.get(position).get("lpfCutoffmk2") + 1));

        // Rec volume, wet and type dials send through the no-argument settingParamer, the
        // setParameterMK2 path, unlike the four output dials above.
        holderview.SkrecVolmk2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.setrecVolmk2(temp);
                        holderview.txtrecVolmk2.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        holderview.SkeffectWetmk2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.seteffectWetmk2(temp);
                        holderview.txteffectWetmk2.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        holderview.SkeffectTypemk2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.seteffectTypemk2(temp);
                        holderview.txteffectTypemk2.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        // Only user drags update the text while moving. The device write waits for the finger to
        // lift, so a drag sends one value and not one per step.
        holderview.SkeffectDelaymk2.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txteffectDelaymk2.setText(" " + (progress + 1));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // onStopTrackingTouch also fires after a touch that ends where it began, so a tap
                // on the bar alone resends the current value.
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        // Stores progress + 1, the same number the label shows.
                        settingParameterMK2.seteffectDelaymk2(progress + 1);

                        settingParamer();
                    }
                }
            }
        });
        // The left step stores the current progress, which equals (progress - 1) + 1 after the
        // move. For example, at progress 7 the bar goes to 6 and 7 is stored and shown. At
        // progress 0 nothing happens.
        holderview.txteffectDelaymk2l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeffectDelaymk2.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteffectDelaymk2(progress + 1 - 1);
                            // A setProgress from code reaches onProgressChanged with fromUser
                            // false, so the label written on the next line is the only relabel.
                            holderview.SkeffectDelaymk2.setProgress(progress - 1);
                            holderview.txteffectDelaymk2.setText(" " + (progress + 1 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // The right step stops at progress 19, so the largest stored value is 20.
        holderview.txteffectDelaymk2r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeffectDelaymk2.getProgress();
                if (progress < 19) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteffectDelaymk2(progress + 1 + 1);
                            // For example, progress 18 moves the bar to 19 and stores and shows
                            // 20, the top. From 19 the step does nothing.
                            holderview.SkeffectDelaymk2.setProgress(progress + 1);
                            holderview.txteffectDelaymk2.setText(" " + (progress + 1 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });

        // The high-pass bar follows the same scheme as delay: the value shown and stored is
        // progress + 1, written once on release.
        holderview.SkhpfCutoffmk2.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txthpfCutoffmk2.setText(" " + (progress + 1));
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // As with delay, the cutoff sent is the final progress plus one. Progress 9 at
                // release sends 10.
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.sethpfCutoffmk2(progress + 1);
                        settingParamer();
                    }
                }
            }
        });
        // The left step stores the old progress, which is the new progress plus one. Progress 0 is
        // the lower stop.
        holderview.txthpfCutoffmk2l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkhpfCutoffmk2.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.sethpfCutoffmk2(progress + 1 - 1);
                            // For example, progress 5 moves the bar to 4, and 5 is stored and
                            // shown. A drag to 4 gives the same result.
                            holderview.SkhpfCutoffmk2.setProgress(progress - 1);
                            holderview.txthpfCutoffmk2.setText(" " + (progress + 1 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // The right step is capped at progress 19, a stored value of 20.
        holderview.txthpfCutoffmk2r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkhpfCutoffmk2.getProgress();
                if (progress < 19) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.sethpfCutoffmk2(progress + 1 + 1);
                            // Progress 18 moves to 19 and stores 20. From 19 nothing happens.
                            holderview.SkhpfCutoffmk2.setProgress(progress + 1);
                            holderview.txthpfCutoffmk2.setText(" " + (progress + 1 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // The low-pass bar follows the same progress + 1 scheme as the high-pass bar.
        holderview.SklpfCutoffmk2.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txtlpfCutoffmk2.setText(" " + (progress + 1));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release sends. While dragging, just the label follows the finger.
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.setlpfCutoffmk2(progress + 1);
                        settingParamer();
                    }
                }
            }
        });

        // Progress 0 is the lower stop. The value stored is the new progress plus one.
        holderview.txtlpfCutoffmk2l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SklpfCutoffmk2.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.setlpfCutoffmk2(progress + 1 - 1);
                            // For example, progress 1 moves the bar to 0 and stores and shows 1,
                            // the lowest value.
                            holderview.SklpfCutoffmk2.setProgress(progress - 1);
                            holderview.txtlpfCutoffmk2.setText(" " + (progress + 1 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // Capped at progress 19, the same as the other two filter bars.
        holderview.txtlpfCutoffmk2r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SklpfCutoffmk2.getProgress();
                if (progress < 19) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.setlpfCutoffmk2(progress + 1 + 1);
                            // Progress 10 moves to 11 and stores and shows 12.
                            holderview.SklpfCutoffmk2.setProgress(progress + 1);
                            holderview.txtlpfCutoffmk2.setText(" " + (progress + 1 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });

        // Range 0 to 11 gives one dial step for each note label in arrStrTone after its filler
        // entry.
        holderview.SkeffectTonemk2.setMinMax(0, 11);
        holderview.SkeffectTonemk2.setAngleRate(1);
        holderview.SkeffectTonemk2.setTemp(0, 11, (Integer) data.get(position).get("effectTonemk2"));

        String tonestr = "";
        // The stored tone is 0 to 11, and the +1 skips the "0" entry at index 0 of arrStrTone.
        // Stored 0 shows "C" and stored 11 shows "B". The < 13 check leaves the label blank for
        // anything past the table.
        int toneidx = ((Integer) data.get(position).get("effectTonemk2")) + 1;
        if (toneidx < 13) {
            tonestr = arrStrTone[toneidx];
        }
        holderview.txteffectTonemk2.setText(" " + tonestr);
        holderview.SkeffectTonemk2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.seteffectTonemk2(temp);
                        String tonestr = "";
                        // The same +1 offset as the initial label, so a dial value of 4 shows "E".
                        int toneidx = temp + 1;
                        if (toneidx < 13) {
                            tonestr = arrStrTone[toneidx];
                        }
                        holderview.txteffectTonemk2.setText(" " + tonestr);
                        settingParamer();
                    }
                }
            }
        });
        // Cents use 0 to 20, stored and shown unchanged.
        holderview.SktoneCentmk2.setMinMax(0, 20);
        holderview.SktoneCentmk2.setAngleRate(1);
        holderview.SktoneCentmk2.setTemp(0, 20, (Integer) data.get(position).get("toneCentmk2"));

        // Unboxing a missing toneCentmk2 key throws NullPointerException here.
        int cent = (Integer) data.get(position).get("toneCentmk2");
        String centstr = "" + cent;
        holderview.txttoneCentmk2.setText(" " + centstr);

        holderview.SktoneCentmk2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.settoneCentmk2(temp);

                        holderview.txttoneCentmk2.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        // MK2 takes the voice change as a value from 0 to 24 (checkParameterMK2), shown as stored.
        holderview.Skcrackmk2.setMinMax(0, 24);
        holderview.Skcrackmk2.setAngleRate(1);
        // The crack dial is bound and sent like the tone cent dial. A dial at 12 stores and shows
        // 12.
        holderview.Skcrackmk2.setTemp(0, 24, (Integer) data.get(position).get("crackmk2"));
        holderview.txtcrackmk2.setText(" " + data.get(position).get("crackmk2").toString());
        holderview.Skcrackmk2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.setcrackmk2(temp);
                        holderview.txtcrackmk2.setText(" " + temp);
                        settingParamer();

                    }
                }
            }
        });
        // The arrow toggles lycyxzmk2, the same open and close pattern as the reverb panel.
        holderview.img_cyxzmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lycyxzmk2.getVisibility() == View.GONE) {
                    holderview.lycyxzmk2.setVisibility(View.VISIBLE);
                    holderview.img_cyxzmk2.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lycyxzmk2.setVisibility(View.GONE);
                    holderview.img_cyxzmk2.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Sampling rate codes: 0 selects the 44k button and 1 the 48k button. Any other code (the
        // -1 default) clears both buttons and their highlights.
        int samplingRate = (Integer) data.get(position).get("samplingRatemk2");
        holderview.rdbtn44kmk2.setChecked(samplingRate == 0);
        holderview.rdbtn48kmk2.setChecked(samplingRate == 1);
        // Background 0 removes the highlight drawable, so only the selected rate button is
        // highlighted.
        holderview.rdbtn44kmk2.setBackgroundResource(samplingRate == 0 ? R.drawable.tab_sel_bg : 0);
        holderview.rdbtn48kmk2.setBackgroundResource(samplingRate == 1 ? R.drawable.tab_sel_bg : 0);
        holderview.rdbtn44kmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        // isChecked is read after the tap has been applied. The send and the
                        // replug toast follow whether or not the choice changed.
                        if (holderview.rdbtn44kmk2.isChecked()) {
                            settingParameterMK2.setsamplingRatemk2(0);
                            holderview.rdbtn44kmk2.setBackgroundResource(R.drawable.tab_sel_bg);
                            // Each handler unchecks and unhighlights the other rate button itself.
                            holderview.rdbtn48kmk2.setChecked(false);
                            holderview.rdbtn48kmk2.setBackgroundResource(0);
                        }
                        settingParamer(settingParameterMK2);
                        // The toast asks the user to unplug and replug the device's USB after the
                        // rate is set.
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holderview.rdbtn48kmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        if (holderview.rdbtn48kmk2.isChecked()) {
                            settingParameterMK2.setsamplingRatemk2(1);
                            holderview.rdbtn44kmk2.setChecked(false);
                            holderview.rdbtn44kmk2.setBackgroundResource(0);
                            holderview.rdbtn48kmk2.setBackgroundResource(R.drawable.tab_sel_bg);
                        }
                        settingParamer(settingParameterMK2);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });




        // For all these switches, any non-zero stored value shows as checked. Taps write back
        // exactly 1 or 0.
        int Switchg = (Integer) data.get(position).get("promptSwitchmk2");
        if (Switchg == 0) {
            holderview.Cktsykg.setChecked(false);
        } else {
            holderview.Cktsykg.setChecked(true);
        }
        holderview.Cktsykg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no connection check here. settingParamer itself shows the connect
                // prompt when no device is attached.
                if (settingParameterMK2 != null) {
                    if (holderview.Cktsykg.isChecked()) {
                        settingParameterMK2.setpromptSwitchmk2(1);
                    } else {
                        settingParameterMK2.setpromptSwitchmk2(0);
                    }
                    settingParamer(settingParameterMK2);
                }
            }
        });


        // Same zero or non-zero reading as the prompt switch, here for the mic-back key.
        int mic = (Integer) data.get(position).get("micBackSwitchmk2");
        if (mic == 0) {
            holderview.CkmicBackSwitchmk2.setChecked(false);
        } else {
            holderview.CkmicBackSwitchmk2.setChecked(true);
        }
        holderview.CkmicBackSwitchmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no connection check here. The field takes the new value even when
                // disconnected, and settingParamer then only shows the connect toast.
                if (settingParameterMK2 != null) {
                    if (holderview.CkmicBackSwitchmk2.isChecked()) {
                        settingParameterMK2.setmicBackSwitchmk2(1);
                    } else {
                        settingParameterMK2.setmicBackSwitchmk2(0);
                    }
                    settingParamer(settingParameterMK2);
                }
            }
        });





        // The double-live switch uses the same zero or non-zero reading and the same write-back of
        // 1 or 0.
        int double_A = (Integer) data.get(position).get("doubleLiveSwitchmk2");
        if (double_A == 0) {
            holderview.CkdoubleLiveSwitchmk2.setChecked(false);
        } else {
            holderview.CkdoubleLiveSwitchmk2.setChecked(true);
        }
        holderview.CkdoubleLiveSwitchmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the mic-back switch, the value is stored before settingParamer checks the
                // connection.
                if (settingParameterMK2 != null) {
                    if (holderview.CkdoubleLiveSwitchmk2.isChecked()) {
                        settingParameterMK2.setdoubleLiveSwitchmk2(1);
                    } else {
                        settingParameterMK2.setdoubleLiveSwitchmk2(0);
                    }
                    settingParamer(settingParameterMK2);
                }
            }
        });

        int chargeFlag = (Integer) data.get(position).get("chargeSwitchmk2");
        if (chargeFlag == 0) {
            holderview.CkchargeSwitchmk2.setChecked(false);
        } else {
            holderview.CkchargeSwitchmk2.setChecked(true);
        }
        holderview.CkchargeSwitchmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The charge switch checks the connection itself, so while disconnected a tap only
                // flips the box and stores nothing.
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        if (holderview.CkchargeSwitchmk2.isChecked()) {
                            settingParameterMK2.setchargeSwitchmk2(1);
                        } else {
                            settingParameterMK2.setchargeSwitchmk2(0);
                        }
                        settingParamer(settingParameterMK2);
                    }
                }
            }
        });


        // The standard switch uses 0 for the gmk2 button and 1 for the gbmk2 button. Any other
        // value leaves both unchecked.
        int gb_g_switchmk2 = (Integer) data.get(position).get("standardSwitchmk2");
        if (gb_g_switchmk2 == 0) {
            holderview.CkAccompany_gmk2.setChecked(true);
            holderview.CkAccompany_gbmk2.setChecked(false);
        } else if (gb_g_switchmk2 == 1) {
            holderview.CkAccompany_gmk2.setChecked(false);
            holderview.CkAccompany_gbmk2.setChecked(true);
        } else {
            holderview.CkAccompany_gmk2.setChecked(false);
            holderview.CkAccompany_gbmk2.setChecked(false);
        }

        // Each handler clears the other button explicitly, so only one stays checked after a tap.
        holderview.CkAccompany_gmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        // The tapped button's own checked state is not read, so a tap here always
                        // stores 0.
                        settingParameterMK2.setstandardSwitchmk2(0);
                        holderview.CkAccompany_gbmk2.setChecked(false);
                        settingParamer(settingParameterMK2);
                    }
                }
            }
        });
        holderview.CkAccompany_gbmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        // A tap here always stores 1.
                        settingParameterMK2.setstandardSwitchmk2(1);
                        holderview.CkAccompany_gmk2.setChecked(false);
                        settingParamer(settingParameterMK2);
                    }
                }
            }
        });

        // The arrow toggles the mode panel lymodemk2.
        holderview.imgsightmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lymodemk2.getVisibility() == View.GONE) {
                    holderview.lymodemk2.setVisibility(View.VISIBLE);
                    holderview.imgsightmk2.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lymodemk2.setVisibility(View.GONE);
                    holderview.imgsightmk2.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // A mode value outside 0 to 4 leaves every generated button unchecked.
        int mode_MK2 = (Integer) data.get(position).get("modemk2");
        // Buttons are rebuilt on every bind. Clearing first stops rows from piling up duplicates.
        holderview.rdtalkmode.removeAllViews();

        String preStr = ParameterManager.getInstance().getPreNameStr();
        if (StrUtil.isNotEmpty(preStr)) {
            // This overwrites slot 4 of the field array for good, so the custom label survives
            // later rebinds even if getPreNameStr goes empty.
            arrStr_name[4] = preStr;
        }
        RadioGroup.LayoutParams texiao_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Mode buttons are created here with ids 0 to 4, and the id is used directly as the mode
        // value sent to the device. The ids must stay in step with the order of arrStr_name.
        for (int i = 0; i < arrStr_name.length; i++) {

            // A fresh RadioButton is made for each mode on every bind. The earlier ones were
            // removed above.
            RadioButton radioButton = new RadioButton(mcontext);
            radioButton.setPadding(10, 10, 10, 10);
            radioButton.setBackgroundResource(R.drawable.home_chang_bg);
            radioButton.setTextColor(Color.parseColor("#ffffff"));
            // A transparent drawable hides the radio circle, so only the background marks the
            // choice.
            radioButton.setButtonDrawable(mcontext.getResources().getDrawable(android.R.color.transparent));
            radioButton.setEllipsize(TextUtils.TruncateAt.END);
            // setEms(5) makes the width exactly five ems. With a single line and end ellipsis, a
            // longer label, such as a long custom preset name, is cut off with an ellipsis.
            radioButton.setEms(5);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            radioButton.setId(i);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setSingleLine(true);
            radioButton.setText(arrStr_name[i]);
            // Only the button whose index equals the row's modemk2 starts checked.
            if (i == mode_MK2) {
                radioButton.setChecked(true);
            }
            // Three buttons per row. The left margin is (i % 3) * 320 + 30 px, that is 30, 350 and
            // 670, and the first button of each later row gets a top margin of 130.
            int diff = 3;
            texiao_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                        if (settingParameterMK2 != null) {
                            // The mode sent is the tapped button's id, read at click time. Nothing
                            // else in the panel changes.
                            settingParameterMK2.setmodemk2(v.getId());
                            settingParamer(settingParameterMK2);
                        }
                    }

                }
            });
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int id = v.getId();
                    // Only the custom slot, id 4, opens the rename dialog. Returning false leaves
                    // the long press unconsumed, so releasing also delivers the normal click and
                    // selects that mode.
                    if (id == 4) {
                        show_PresetName_dialog();
                    }
                    return false;
                }
            });

        }

        String[] texiaoNames = ParameterManager.getInstance().getTexiaoStr();
        // Device-supplied labels are used only when there are exactly six. Otherwise the six
        // built-in names are used.
        if (texiaoNames == null) {
            texiaoNames = arrStr_texiao;
        } else {
            if (texiaoNames.length != arrStr_texiao.length) {
                texiaoNames = arrStr_texiao;
            }
        }
        RadioGroup.LayoutParams params_texiao_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Effect mode 0 hides both sub-panels. Mode 1 opens the effect section and shows the
        // lyxgdymk2 panel. Any other value opens it with the lyxgbsmk2 panel.
        int effectSwitchmk2 = (Integer) data.get(position).get("effectSwitchmk2");
        if (effectSwitchmk2 == 0) {
            holderview.rdbtn4mk2.setChecked(true);
            holderview.rdbtn5mk2.setChecked(false);
            holderview.rdbtn6mk2.setChecked(false);
            // Mode 0 leaves lyxgmk2 and its arrow as they were, unlike the other two branches,
            // which open it.
            holderview.lyxgbsmk2.setVisibility(View.GONE);
            holderview.lyxgdymk2.setVisibility(View.GONE);
        } else if (effectSwitchmk2 == 1) {
            holderview.rdbtn4mk2.setChecked(false);
            holderview.rdbtn5mk2.setChecked(true);
            holderview.rdbtn6mk2.setChecked(false);
            holderview.lyxgmk2.setVisibility(View.VISIBLE);
            // Opening the section also sets the down arrow, so the arrow matches the open panel.
            holderview.img_xgmk2.setImageResource(R.drawable.setting_param_imgv_arrowd);
            holderview.rdbtn4mk2.setVisibility(View.VISIBLE);
            holderview.lyxgbsmk2.setVisibility(View.GONE);
            holderview.lyxgdymk2.setVisibility(View.VISIBLE);
        } else {
            holderview.rdbtn4mk2.setChecked(false);
            holderview.rdbtn5mk2.setChecked(false);
            holderview.rdbtn6mk2.setChecked(true);
            holderview.lyxgmk2.setVisibility(View.VISIBLE);
            holderview.img_xgmk2.setImageResource(R.drawable.setting_param_imgv_arrowd);
            holderview.lyxgdymk2.setVisibility(View.GONE);
            holderview.lyxgbsmk2.setVisibility(View.VISIBLE);
        }

        // The arrow only shows or hides the effect section. It does not change the effect mode.
        holderview.img_xgmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyxgmk2.getVisibility() == View.GONE) {
                    holderview.lyxgmk2.setVisibility(View.VISIBLE);
                    holderview.img_xgmk2.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyxgmk2.setVisibility(View.GONE);
                    holderview.img_xgmk2.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Tap handlers repeat the same visibility rules as the bind code above, so the panels
        // follow the chosen mode at once.
        holderview.rdbtn4mk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterMK2 != null) {
                    // The send below sits outside this check, so every tap resends the whole set.
                    if (holderview.rdbtn4mk2.isChecked()) {
                        settingParameterMK2.seteffectSwitchmk2(0);
                        holderview.rdbtn4mk2.setChecked(true);
                        holderview.rdbtn5mk2.setChecked(false);
                        holderview.rdbtn6mk2.setChecked(false);
                        holderview.lyxgdymk2.setVisibility(View.GONE);
                        holderview.lyxgbsmk2.setVisibility(View.GONE);
                    }
                    settingParamer();
                }
            }
        });

        holderview.rdbtn5mk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterMK2 != null) {
                    if (holderview.rdbtn5mk2.isChecked()) {
                        settingParameterMK2.seteffectSwitchmk2(1);
                        holderview.rdbtn4mk2.setChecked(false);
                        holderview.rdbtn5mk2.setChecked(true);
                        holderview.rdbtn6mk2.setChecked(false);
                        holderview.lyxgmk2.setVisibility(View.VISIBLE);
                        holderview.lyxgdymk2.setVisibility(View.VISIBLE);
                        holderview.lyxgbsmk2.setVisibility(View.GONE);
                    }
                    settingParamer();
                }
            }
        });

        holderview.rdbtn6mk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterMK2 != null) {
                    if (holderview.rdbtn6mk2.isChecked()) {
                        // The third button stores 2. The bind code shows that value through its
                        // else branch.
                        settingParameterMK2.seteffectSwitchmk2(2);
                        holderview.rdbtn4mk2.setChecked(false);
                        holderview.rdbtn5mk2.setChecked(false);
                        holderview.rdbtn6mk2.setChecked(true);
                        holderview.lyxgmk2.setVisibility(View.VISIBLE);

                        holderview.lyxgdymk2.setVisibility(View.GONE);
                        holderview.lyxgbsmk2.setVisibility(View.VISIBLE);
                    }
                    settingParamer();
                }
            }
        });

        // As in the MK1 row, the EQ switch state also decides whether the gain panel shows.
        int eq_sw = (Integer) data.get(position).get("eqSwitchmk2");
        if (eq_sw == 0) {
            holderview.CkeqSwitchmk2.setChecked(false);
            holderview.lyEQmk2.setVisibility(View.GONE);
        } else {
            holderview.CkeqSwitchmk2.setChecked(true);
            holderview.lyEQmk2.setVisibility(View.VISIBLE);
        }
        // The EQ switch also shows or hides the gain panel, so the panel's visibility follows the
        // stored switch.
        holderview.CkeqSwitchmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        if (holderview.CkeqSwitchmk2.isChecked()) {
                            settingParameterMK2.seteqSwitchmk2(1);
                            // The panel follows the box at once. The device hears the new switch
                            // through setParameterMK2.
                            holderview.lyEQmk2.setVisibility(View.VISIBLE);
                        } else {
                            settingParameterMK2.seteqSwitchmk2(0);
                            holderview.lyEQmk2.setVisibility(View.GONE);
                        }
                        settingParamer();
                    }
                }
            }
        });

        // Dodge: the switch shows its panel; threshold, speed and level are stored 1 to 8 and the
        // row holds them shifted down by one, so the bar progress is the row value.
        int dodge_en = (Integer) data.get(position).get("dodge_enmk2");
        // Any non-zero stored value counts as on.
        holderview.Ckdodge_enmk2.setChecked(dodge_en != 0);
        holderview.lydodge_enmk2.setVisibility(dodge_en != 0 ? View.VISIBLE : View.GONE);
        holderview.Ckdodge_enmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterMK2 != null) {
                    if (holderview.Ckdodge_enmk2.isChecked()) {
                        settingParameterMK2.setdodge_enmk2(1);
                        holderview.lydodge_enmk2.setVisibility(View.VISIBLE);
                    } else {
                        settingParameterMK2.setdodge_enmk2(0);
                        holderview.lydodge_enmk2.setVisibility(View.GONE);
                    }
                    settingParamer(settingParameterMK2);
                }
            }
        });
        // Progress runs 0 to 7, and offset 1 gives stored values 1 to 8. For example, progress 3
        // sends 4.
        bindSeek(holderview.SkdodgeThresholdmk2, holderview.txtdodgeThresholdmk2, holderview.txtdodgeThresholdmk2l,
                holderview.txtdodgeThresholdmk2r, (Integer) data.get(position).get("dodgeThresholdmk2"), 1, 7, SEEK_DODGE_THRESHOLD);
        bindSeek(holderview.SkdodgeSpeedmk2, holderview.txtdodgeSpeedmk2, holderview.txtdodgeSpeedmk2l,
                holderview.txtdodgeSpeedmk2r, (Integer) data.get(position).get("dodgeSpeedmk2"), 1, 7, SEEK_DODGE_SPEED);
        bindSeek(holderview.SkdodgeLevelmk2, holderview.txtdodgeLevelmk2, holderview.txtdodgeLevelmk2l,
                holderview.txtdodgeLevelmk2r, (Integer) data.get(position).get("dodgeLevelmk2"), 1, 7, SEEK_DODGE_LEVEL);

        // Denoise: switch, threshold and control go out with the mode-02 packet, which carries
        // them only for firmware after 1.0.1. Threshold and control are shown as stored.
        int denoiseSwitch = (Integer) data.get(position).get("denoiseSwitchmk2");
        holderview.DenoiseSwitchmk2.setChecked(denoiseSwitch != 0);
        holderview.lydenoise_enmk2.setVisibility(denoiseSwitch != 0 ? View.VISIBLE : View.GONE);
        holderview.DenoiseSwitchmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterMK2 != null) {
                    if (holderview.DenoiseSwitchmk2.isChecked()) {
                        settingParameterMK2.setDenoiseSwitchmk2(1);
                        holderview.lydenoise_enmk2.setVisibility(View.VISIBLE);
                    } else {
                        settingParameterMK2.setDenoiseSwitchmk2(0);
                        holderview.lydenoise_enmk2.setVisibility(View.GONE);
                    }
                    settingParamer(settingParameterMK2);
                }
            }
        });
        // Offset 0 and max 16 send the progress unchanged, 0 to 16.
        bindSeek(holderview.SkdenoiseThresholdmk2, holderview.txtdenoiseThresholdmk2, holderview.txtdenoiseThresholdmk2l,
                holderview.txtdenoiseThresholdmk2r, (Integer) data.get(position).get("denoiseThresholdmk2"), 0, 16, SEEK_DENOISE);
        bindSeek(holderview.SknoiseControlmk2, holderview.txtnoiseControlmk2, holderview.txtnoiseControlmk2l,
                holderview.txtnoiseControlmk2r, (Integer) data.get(position).get("noiseControlmk2"), 0, 16, SEEK_NOISE);

        // Auto power-off: the switch shows the time bar; the time is stored 1 to 20 minutes and the
        // row holds it shifted down by one.
        int auto_poweroff = (Integer) data.get(position).get("auto_poweroffmk2");
        holderview.Ckauto_poweroffmk2.setChecked(auto_poweroff != 0);
        holderview.lyauto_poweroffmk2.setVisibility(auto_poweroff != 0 ? View.VISIBLE : View.GONE);
        holderview.Ckauto_poweroffmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterMK2 != null) {
                    if (holderview.Ckauto_poweroffmk2.isChecked()) {
                        settingParameterMK2.setauto_poweroffmk2(1);
                        holderview.lyauto_poweroffmk2.setVisibility(View.VISIBLE);
                    } else {
                        settingParameterMK2.setauto_poweroffmk2(0);
                        holderview.lyauto_poweroffmk2.setVisibility(View.GONE);
                    }
                    settingParamer(settingParameterMK2);
                }
            }
        });
        // Max 19 with offset 1 gives 1 to 20 minutes. For example, progress 9 sends 10.
        bindSeek(holderview.Skauto_poweroff_timemk2, holderview.txtauto_poweroff_timemk2, holderview.txtauto_poweroff_timemk2l,
                holderview.txtauto_poweroff_timemk2r, (Integer) data.get(position).get("auto_poweroff_timemk2"), 1, 19, SEEK_POWEROFF);

        int gesture = (Integer) data.get(position).get("gestureSwitchmk2");
        // Here the test is > 0 rather than != 0, so a negative stored value shows unchecked.
        holderview.CkgestureSwitchmk2.setChecked(gesture > 0);
        holderview.CkgestureSwitchmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterMK2 != null) {
                    if (holderview.CkgestureSwitchmk2.isChecked()) {
                        settingParameterMK2.setgestureSwitchmk2(1);
                    } else {
                        settingParameterMK2.setgestureSwitchmk2(0);
                    }
                    settingParamer(settingParameterMK2);
                }
            }
        });

        // Mic switching: 0 automatic, 1 the selected mic, 2 the left one.
        holderview.img_qhmmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyqhmmk2.getVisibility() == View.GONE) {
                    holderview.lyqhmmk2.setVisibility(View.VISIBLE);
                    holderview.img_qhmmk2.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyqhmmk2.setVisibility(View.GONE);
                    holderview.img_qhmmk2.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });
        // A value other than 0, 1 or 2 leaves all three buttons unchecked.
        int micSwitch = (Integer) data.get(position).get("micSwitchmk2");
        holderview.rdautomk2.setChecked(micSwitch == 0);
        holderview.rdselmk2.setChecked(micSwitch == 1);
        holderview.rdseleftmk2.setChecked(micSwitch == 2);
        // Each button gets its own MicSwitchClick, fixed to the value it stores.
        holderview.rdautomk2.setOnClickListener(new MicSwitchClick(0));
        holderview.rdselmk2.setOnClickListener(new MicSwitchClick(1));
        holderview.rdseleftmk2.setOnClickListener(new MicSwitchClick(2));

        // Effect (texiao) volume 0 to 9 goes out with the mode-03 packet. The six buttons play
        // effect slots 0 to 5; a long press opens the replace picker for that slot.
        holderview.img_zcmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyzctxmk2.getVisibility() == View.GONE) {
                    holderview.lyzctxmk2.setVisibility(View.VISIBLE);
                    holderview.img_zcmk2.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyzctxmk2.setVisibility(View.GONE);
                    holderview.img_zcmk2.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });
        // Offset 0 means the bar position is the volume. For example, a right step from 4 moves to
        // 5 and sends 5.
        bindSeek(holderview.Skzctxmk2, holderview.txtzctxmk2, holderview.txtzctxmk2l,
                holderview.txtzctxmk2r, (Integer) data.get(position).get("texiaoVolmk2"), 0, 9, SEEK_TEXIAO);
        Button[] btnzc = {holderview.btnzc1mk2, holderview.btnzc2mk2, holderview.btnzc3mk2,
                holderview.btnzc4mk2, holderview.btnzc5mk2, holderview.btnzc6mk2};
        for (int i = 0; i < btnzc.length; i++) {
            // idx is copied into a final local so each button's listeners keep their own slot
            // number.
            final int idx = i;
            btnzc[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        // A tap plays the slot on the device. Nothing is stored in
                        // settingParameterMK2.
                        UsbHIDHandler.getInstance(mcontext).PlayTexiao(idx);
                    }
                }
            });
            btnzc[i].setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        // ReplaceTexiao receives the button index as the slot to replace.
                        ReplaceTexiao(idx);
                    }
                    return false;
                }
            });
        }

        // The easy reverb panel sets the same rec volume, delay and cutoffs as the full one; the
        // setting image switches between the two panels.
        holderview.img_settingmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one of the two reverb panels shows at a time. Opening the easy one hides
                // the full one, and closing it brings the full one back.
                if (holderview.lyrecVolmk2_esay.getVisibility() == View.GONE) {
                    holderview.lyrecVolmk2_esay.setVisibility(View.VISIBLE);
                    holderview.lyrecVolmk2.setVisibility(View.GONE);
                } else {
                    holderview.lyrecVolmk2_esay.setVisibility(View.GONE);
                    holderview.lyrecVolmk2.setVisibility(View.VISIBLE);
                }
            }
        });
        holderview.SkrecVolmk2_easy.setMinMax(0, 16);
        holderview.SkrecVolmk2_easy.setAngleRate(1);
        // The easy dial reads the same recVolmk2 key as the full one. Turning one updates only its
        // own label, not the other panel's dial.
        holderview.SkrecVolmk2_easy.setTemp(0, 16, (Integer) data.get(position).get("recVolmk2"));
        holderview.txtrecVolmk2_easy.setText(" " + data.get(position).get("recVolmk2").toString());
        holderview.SkrecVolmk2_easy.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.setrecVolmk2(temp);
                        holderview.txtrecVolmk2_easy.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });
        // The row holds the delay shifted down by one; the dial shows and stores 1 to 20.
        holderview.SkeffectDelaymk2_easy.setMinMax(1, 20);
        holderview.SkeffectDelaymk2_easy.setAngleRate(1);
        // For example, a row value of 4 puts the dial at 5, the same number the full panel's delay
        // label shows.
        holderview.SkeffectDelaymk2_easy.setTemp(1, 20, (Integer) data.get(position).get("effectDelaymk2") + 1);
        holderview.txteffectDelaymk2_easy.setText(" " + ((Integer) data.get(position).get("effectDelaymk2") + 1));
        holderview.SkeffectDelaymk2_easy.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        // The dial value is stored unchanged, because its range already starts at
                        // 1.
                        settingParameterMK2.seteffectDelaymk2(temp);
                        holderview.txteffectDelaymk2_easy.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });
        // Offset 1 and max 19 give stored values 1 to 20, the same range as the full panel's
        // cutoff steps.
        bindSeek(holderview.SkhpfCutoffmk2_easy, holderview.txthpfCutoffmk2_easy, holderview.txthpfCutoffmk2l_easy,
                holderview.txthpfCutoffmk2r_easy, (Integer) data.get(position).get("hpfCutoffmk2"), 1, 19, SEEK_HPF);
        bindSeek(holderview.SklpfCutoffmk2_easy, holderview.txtlpfCutoffmk2_easy, holderview.txtlpfCutoffmk2l_easy,
                holderview.txtlpfCutoffmk2r_easy, (Integer) data.get(position).get("lpfCutoffmk2"), 1, 19, SEEK_LPF);

        holderview.img_shebeimk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow toggles the device panel lyshebeimk2, and then the battery view is
                // refreshed below.
                if (holderview.lyshebeimk2.getVisibility() == View.GONE) {
                    holderview.lyshebeimk2.setVisibility(View.VISIBLE);
                    holderview.img_shebeimk2.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyshebeimk2.setVisibility(View.GONE);
                    holderview.img_shebeimk2.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
                // Opening or closing the device panel re-reads the battery. It clears the text
                // when a level drawable is set, and clears the background when the placeholder is
                // shown.
                if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {
                    holderview.device_tv_batterymk2.setText("");
                    holderview.device_tv_batterymk2.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
                } else {
                    holderview.device_tv_batterymk2.setText("未获取");
                    holderview.device_tv_batterymk2.setBackground(null);
                }
            }
        });

        // Sliders and labels read the same keys, so at bind time each label matches its slider.
        holderview.SkeqGain1mk2.setVerSeekbarProgress((Integer) data.get(position).get("eqGain1mk2"));
        holderview.SkeqGain2mk2.setVerSeekbarProgress((Integer) data.get(position).get("eqGain2mk2"));
        holderview.SkeqGain3mk2.setVerSeekbarProgress((Integer) data.get(position).get("eqGain3mk2"));
        holderview.SkeqGain4mk2.setVerSeekbarProgress((Integer) data.get(position).get("eqGain4mk2"));
        holderview.SkeqGain5mk2.setVerSeekbarProgress((Integer) data.get(position).get("eqGain5mk2"));
        holderview.SkeqGain6mk2.setVerSeekbarProgress((Integer) data.get(position).get("eqGain6mk2"));
        holderview.SkeqGain7mk2.setVerSeekbarProgress((Integer) data.get(position).get("eqGain7mk2"));

        // EQ gains are stored as 0 to 48 and centred on 24, and the label shows gain - 24. For
        // example, 29 shows " 5" and 24 shows " 0".
        holderview.txtEQGain1mk2.setText(" " + ((Integer) data.get(position).get("eqGain1mk2") - 24));
        holderview.txtEQGain2mk2.setText(" " + ((Integer) data.get(position).get("eqGain2mk2") - 24));
        holderview.txtEQGain3mk2.setText(" " + ((Integer) data.get(position).get("eqGain3mk2") - 24));
        holderview.txtEQGain4mk2.setText(" " + ((Integer) data.get(position).get("eqGain4mk2") - 24));
        holderview.txtEQGain5mk2.setText(" " + ((Integer) data.get(position).get("eqGain5mk2") - 24));
        holderview.txtEQGain6mk2.setText(" " + ((Integer) data.get(position).get("eqGain6mk2") - 24));
        holderview.txtEQGain7mk2.setText(" " + ((Integer) data.get(position).get("eqGain7mk2") - 24));

        // The custom choice only unlocks the seven sliders. It sends nothing until a slider or
        // step button moves.
        holderview.radio1mk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the only setEnabled(true) calls in the class, so once a preset has
                // locked the sliders, only this button unlocks them.
                holderview.SkeqGain1mk2.setEnabled(true);
                holderview.SkeqGain2mk2.setEnabled(true);
                holderview.SkeqGain3mk2.setEnabled(true);
                holderview.SkeqGain4mk2.setEnabled(true);
                holderview.SkeqGain5mk2.setEnabled(true);
                holderview.SkeqGain6mk2.setEnabled(true);
                holderview.SkeqGain7mk2.setEnabled(true);
            }
        });

        // Preset: writes seven fixed gains and locks the sliders, and only when this button ends
        // up checked. The gains read +5, +3, +1, 0, 0, -1, -1 after the offset of 24.
        holderview.radio2mk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterMK2 != null) {
                    // The write sits inside this check, so a tap that leaves the button unchecked
                    // stores and sends nothing.
                    if (holderview.radio2mk2.isChecked()) {
                        settingParameterMK2.seteqGain1mk2(29);
                        settingParameterMK2.seteqGain2mk2(27);
                        settingParameterMK2.seteqGain3mk2(25);
                        settingParameterMK2.seteqGain4mk2(24);
                        settingParameterMK2.seteqGain5mk2(24);
                        settingParameterMK2.seteqGain6mk2(23);
                        settingParameterMK2.seteqGain7mk2(23);

                        holderview.SkeqGain1mk2.setVerSeekbarProgress(29);
                        holderview.SkeqGain2mk2.setVerSeekbarProgress(27);
                        holderview.SkeqGain3mk2.setVerSeekbarProgress(25);
                        holderview.SkeqGain4mk2.setVerSeekbarProgress(24);
                        holderview.SkeqGain5mk2.setVerSeekbarProgress(24);
                        holderview.SkeqGain6mk2.setVerSeekbarProgress(23);
                        holderview.SkeqGain7mk2.setVerSeekbarProgress(23);

                        holderview.SkeqGain1mk2.setEnabled(false);
                        holderview.SkeqGain2mk2.setEnabled(false);
                        holderview.SkeqGain3mk2.setEnabled(false);
                        holderview.SkeqGain4mk2.setEnabled(false);
                        holderview.SkeqGain5mk2.setEnabled(false);
                        holderview.SkeqGain6mk2.setEnabled(false);
                        holderview.SkeqGain7mk2.setEnabled(false);
                        // Sends through the no-argument path, the same as slider moves.
                        settingParamer();
                    }
                }

            }
        });
        // Preset gains read 0, +4, +5, +4, +2, +1, 0. The sliders stay locked until the custom
        // choice is picked.
        holderview.radio3mk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterMK2 != null) {
                    // Each band's value is stored and its slider set in pairs. The send comes only
                    // after the seventh pair.
                    if (holderview.radio3mk2.isChecked()) {
                        settingParameterMK2.seteqGain1mk2(24);
                        holderview.SkeqGain1mk2.setVerSeekbarProgress(24);
                        settingParameterMK2.seteqGain2mk2(28);
                        holderview.SkeqGain2mk2.setVerSeekbarProgress(28);
                        settingParameterMK2.seteqGain3mk2(29);
                        holderview.SkeqGain3mk2.setVerSeekbarProgress(29);
                        settingParameterMK2.seteqGain4mk2(28);
                        holderview.SkeqGain4mk2.setVerSeekbarProgress(28);
                        settingParameterMK2.seteqGain5mk2(26);
                        holderview.SkeqGain5mk2.setVerSeekbarProgress(26);
                        settingParameterMK2.seteqGain6mk2(25);
                        holderview.SkeqGain6mk2.setVerSeekbarProgress(25);
                        settingParameterMK2.seteqGain7mk2(24);
                        holderview.SkeqGain7mk2.setVerSeekbarProgress(24);

                        holderview.SkeqGain1mk2.setEnabled(false);
                        holderview.SkeqGain2mk2.setEnabled(false);
                        holderview.SkeqGain3mk2.setEnabled(false);
                        holderview.SkeqGain4mk2.setEnabled(false);
                        holderview.SkeqGain5mk2.setEnabled(false);
                        holderview.SkeqGain6mk2.setEnabled(false);
                        holderview.SkeqGain7mk2.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        // Preset gains read +5, -1, -3, -1, +1, +2, +5.
        holderview.radio4mk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterMK2 != null) {
                    // Same pattern as the other presets: store, move the sliders, lock them, then
                    // send once.
                    if (holderview.radio4mk2.isChecked()) {
                        settingParameterMK2.seteqGain1mk2(29);
                        holderview.SkeqGain1mk2.setVerSeekbarProgress(29);
                        settingParameterMK2.seteqGain2mk2(23);
                        holderview.SkeqGain2mk2.setVerSeekbarProgress(23);
                        settingParameterMK2.seteqGain3mk2(21);
                        holderview.SkeqGain3mk2.setVerSeekbarProgress(21);
                        settingParameterMK2.seteqGain4mk2(23);
                        holderview.SkeqGain4mk2.setVerSeekbarProgress(23);
                        settingParameterMK2.seteqGain5mk2(25);
                        holderview.SkeqGain5mk2.setVerSeekbarProgress(25);
                        settingParameterMK2.seteqGain6mk2(26);
                        holderview.SkeqGain6mk2.setVerSeekbarProgress(26);
                        settingParameterMK2.seteqGain7mk2(29);
                        holderview.SkeqGain7mk2.setVerSeekbarProgress(29);

                        holderview.SkeqGain1mk2.setEnabled(false);
                        holderview.SkeqGain2mk2.setEnabled(false);
                        holderview.SkeqGain3mk2.setEnabled(false);
                        holderview.SkeqGain4mk2.setEnabled(false);
                        holderview.SkeqGain5mk2.setEnabled(false);
                        holderview.SkeqGain6mk2.setEnabled(false);
                        holderview.SkeqGain7mk2.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        // Preset gains read -1, +3, +4, +4, +3, +2, +1.
        holderview.radio5mk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterMK2 != null) {
                    // This preset's seven values are 23, 27, 28, 28, 27, 26 and 25 before the
                    // offset.
                    if (holderview.radio5mk2.isChecked()) {
                        settingParameterMK2.seteqGain1mk2(23);
                        holderview.SkeqGain1mk2.setVerSeekbarProgress(23);
                        settingParameterMK2.seteqGain2mk2(27);
                        holderview.SkeqGain2mk2.setVerSeekbarProgress(27);
                        settingParameterMK2.seteqGain3mk2(28);
                        holderview.SkeqGain3mk2.setVerSeekbarProgress(28);
                        settingParameterMK2.seteqGain4mk2(28);
                        holderview.SkeqGain4mk2.setVerSeekbarProgress(28);
                        settingParameterMK2.seteqGain5mk2(27);
                        holderview.SkeqGain5mk2.setVerSeekbarProgress(27);
                        settingParameterMK2.seteqGain6mk2(26);
                        holderview.SkeqGain6mk2.setVerSeekbarProgress(26);
                        settingParameterMK2.seteqGain7mk2(25);
                        holderview.SkeqGain7mk2.setVerSeekbarProgress(25);

                        holderview.SkeqGain1mk2.setEnabled(false);
                        holderview.SkeqGain2mk2.setEnabled(false);
                        holderview.SkeqGain3mk2.setEnabled(false);
                        holderview.SkeqGain4mk2.setEnabled(false);
                        holderview.SkeqGain5mk2.setEnabled(false);
                        holderview.SkeqGain6mk2.setEnabled(false);
                        holderview.SkeqGain7mk2.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        // Preset gains read +6, +5, +4, +4, 0, -1, -2.
        holderview.radio6mk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterMK2 != null) {
                    // This preset's seven values are 30, 29, 28, 28, 24, 23 and 22 before the
                    // offset.
                    if (holderview.radio6mk2.isChecked()) {
                        settingParameterMK2.seteqGain1mk2(30);
                        holderview.SkeqGain1mk2.setVerSeekbarProgress(30);
                        settingParameterMK2.seteqGain2mk2(29);
                        holderview.SkeqGain2mk2.setVerSeekbarProgress(29);
                        settingParameterMK2.seteqGain3mk2(28);
                        holderview.SkeqGain3mk2.setVerSeekbarProgress(28);
                        settingParameterMK2.seteqGain4mk2(28);
                        holderview.SkeqGain4mk2.setVerSeekbarProgress(28);
                        settingParameterMK2.seteqGain5mk2(24);
                        holderview.SkeqGain5mk2.setVerSeekbarProgress(24);
                        settingParameterMK2.seteqGain6mk2(23);
                        holderview.SkeqGain6mk2.setVerSeekbarProgress(23);
                        settingParameterMK2.seteqGain7mk2(22);
                        holderview.SkeqGain7mk2.setVerSeekbarProgress(22);

                        holderview.SkeqGain1mk2.setEnabled(false);
                        holderview.SkeqGain2mk2.setEnabled(false);
                        holderview.SkeqGain3mk2.setEnabled(false);
                        holderview.SkeqGain4mk2.setEnabled(false);
                        holderview.SkeqGain5mk2.setEnabled(false);
                        holderview.SkeqGain6mk2.setEnabled(false);
                        holderview.SkeqGain7mk2.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        holderview.txtEQian1Pmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain1mk2.getProgress();
                // 48 is the top of the gain range. The label shows the new value minus 24, for
                // example 30 shows " 6".
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain1mk2(progress + 1);
                            holderview.SkeqGain1mk2.setVerSeekbarProgress(progress + 1);
                            // For example, at progress 47 the step stores 48, the top, and shows "
                            // 24".
                            holderview.txtEQGain1mk2.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian2Pmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain2mk2.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            // The step buttons for bands 2 to 7 follow the band 1 pattern, each on
                            // its own slider and label.
                            settingParameterMK2.seteqGain2mk2(progress + 1);
                            holderview.SkeqGain2mk2.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain2mk2.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian3Pmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain3mk2.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain3mk2(progress + 1);
                            holderview.SkeqGain3mk2.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain3mk2.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian4Pmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain4mk2.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain4mk2(progress + 1);
                            holderview.SkeqGain4mk2.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain4mk2.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian5Pmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain5mk2.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain5mk2(progress + 1);
                            holderview.SkeqGain5mk2.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain5mk2.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian6Pmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain6mk2.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain6mk2(progress + 1);
                            holderview.SkeqGain6mk2.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain6mk2.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian7Pmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain7mk2.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain7mk2(progress + 1);
                            holderview.SkeqGain7mk2.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain7mk2.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian1Mmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain1mk2.getProgress();
                // 0 is the bottom of the gain range, which shows " -24".
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            // For example, at progress 1 the step stores 0 and shows " -24". From
                            // 0 it does nothing.
                            settingParameterMK2.seteqGain1mk2(progress - 1);
                            holderview.SkeqGain1mk2.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain1mk2.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian2Mmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain2mk2.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain2mk2(progress - 1);
                            holderview.SkeqGain2mk2.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain2mk2.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian3Mmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain3mk2.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain3mk2(progress - 1);
                            holderview.SkeqGain3mk2.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain3mk2.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian4Mmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain4mk2.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain4mk2(progress - 1);
                            holderview.SkeqGain4mk2.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain4mk2.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian5Mmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain5mk2.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain5mk2(progress - 1);
                            holderview.SkeqGain5mk2.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain5mk2.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian6Mmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain6mk2.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain6mk2(progress - 1);
                            holderview.SkeqGain6mk2.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain6mk2.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian7Mmk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain7mk2.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterMK2 != null) {
                            settingParameterMK2.seteqGain7mk2(progress - 1);
                            holderview.SkeqGain7mk2.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain7mk2.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // This listener has no fromUser check. Every progress callback, from a drag or from code,
        // stores the value and sends the whole parameter set.
        holderview.SkeqGain1mk2.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While disconnected, the slider still moves but the label keeps its old value,
                // because both updates sit inside the connection check.
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.seteqGain1mk2(progress);
                        holderview.txtEQGain1mk2.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain2mk2.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.seteqGain2mk2(progress);
                        holderview.txtEQGain2mk2.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain3mk2.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.seteqGain3mk2(progress);
                        holderview.txtEQGain3mk2.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain4mk2.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.seteqGain4mk2(progress);
                        holderview.txtEQGain4mk2.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain5mk2.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.seteqGain5mk2(progress);
                        holderview.txtEQGain5mk2.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain6mk2.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.seteqGain6mk2(progress);
                        holderview.txtEQGain6mk2.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain7mk2.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterMK2 != null) {
                        settingParameterMK2.seteqGain7mk2(progress);
                        holderview.txtEQGain7mk2.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        // For a recycled row this is the same view object as convertView, now rebound.
        return view;
    }

    /**
     * Selectors for sendSeek. Each names the field a bindSeek bar writes, and through that the
     * packet it goes out in.
     */
    private static final int SEEK_DODGE_THRESHOLD = 0;
    private static final int SEEK_DODGE_SPEED = 1;
    private static final int SEEK_DODGE_LEVEL = 2;
    private static final int SEEK_DENOISE = 3;
    private static final int SEEK_NOISE = 4;
    private static final int SEEK_POWEROFF = 5;
    private static final int SEEK_TEXIAO = 6;
    private static final int SEEK_HPF = 7;
    private static final int SEEK_LPF = 8;

    /**
     * Binds a bar with its value text and its - / + step texts. The stored value is the progress
     * plus offset; a drag sends once when the finger lifts, a step sends at once.
     */
    private void bindSeek(final SeekBar seekBar, final TextView txt, TextView txtl, TextView txtr,
                          int progress, final int offset, final int max, final int which) {
        // setMax comes before setProgress so that the progress is not clamped to an older, smaller
        // max.
        seekBar.setMax(max);
        // On a recycled view the previous listener is still attached here. It sees fromUser false,
        // so it neither relabels nor sends.
        seekBar.setProgress(progress);
        txt.setText(" " + (progress + offset));
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    txt.setText(" " + (progress + offset));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // For example, progress 3 with offset 1 sends 4.
                sendSeek(which, seekBar.getProgress() + offset);
            }
        });
        txtl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = seekBar.getProgress();
                // Progress 0 is the floor for every bar, so the lowest stored value equals the
                // offset.
                if (progress > 0) {
                    // A setProgress from code reaches the listener with fromUser false, so the
                    // label line below does the relabel.
                    seekBar.setProgress(progress - 1);
                    txt.setText(" " + (progress - 1 + offset));
                    // When disconnected, the bar and label still step but sendSeek drops the
                    // value, so the screen can run ahead of the device.
                    sendSeek(which, progress - 1 + offset);
                }
            }
        });
        txtr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = seekBar.getProgress();
                // max is the same bound given to setMax, so the highest stored value is max +
                // offset, for example 7 + 1 = 8 for the dodge bars.
                if (progress < max) {
                    seekBar.setProgress(progress + 1);
                    txt.setText(" " + (progress + 1 + offset));
                    sendSeek(which, progress + 1 + offset);
                }
            }
        });
    }

    /**
     * Stores the value in its field and sends the packet that carries it: mode-02 for dodge,
     * denoise and power-off, mode-03 for the effect volume, 0x01 for the cutoffs.
     */
    private void sendSeek(int which, int value) {
        // When disconnected the value is neither stored nor sent, and no toast appears, unlike the
        // direct settingParamer calls.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterMK2 != null) {
                // A which value outside 0 to 8 matches no case and is dropped.
                switch (which) {
                    case SEEK_DODGE_THRESHOLD:
                        settingParameterMK2.setdodgeThresholdmk2(value);
                        settingParamer(settingParameterMK2);
                        break;
                    case SEEK_DODGE_SPEED:
                        settingParameterMK2.setdodgeSpeedmk2(value);
                        settingParamer(settingParameterMK2);
                        break;
                    case SEEK_DODGE_LEVEL:
                        settingParameterMK2.setdodgeLevelmk2(value);
                        settingParamer(settingParameterMK2);
                        break;
                    case SEEK_DENOISE:
                        settingParameterMK2.setDenoiseThresholdmk2(value);
                        settingParamer(settingParameterMK2);
                        break;
                    case SEEK_NOISE:
                        settingParameterMK2.setNoiseControlmk2(value);
                        settingParamer(settingParameterMK2);
                        break;
                    case SEEK_POWEROFF:
                        settingParameterMK2.setauto_poweroff_timemk2(value);
                        settingParamer(settingParameterMK2);
                        break;
                    case SEEK_TEXIAO:
                        settingParameterMK2.settexiaoVolmk2(value);
                        settingParamerMode03();
                        break;
                    case SEEK_HPF:
                        settingParameterMK2.sethpfCutoffmk2(value);
                        // The easy panel's cutoffs go through setParameterMK2, the same path as
                        // the full panel's cutoff bars.
                        settingParamer();
                        break;
                    case SEEK_LPF:
                        settingParameterMK2.setlpfCutoffmk2(value);
                        settingParamer();
                        break;
                }
            }
        }
    }

    /**
     * There is one instance per mic button, and each sends only its fixed value, 0, 1 or 2.
     */
    private class MicSwitchClick implements View.OnClickListener {
        private int value;

        MicSwitchClick(int value) {
            this.value = value;
        }

        @Override
        public void onClick(View v) {
            if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                if (settingParameterMK2 != null) {
                    settingParameterMK2.setmicSwitchmk2(value);
                    settingParamer(settingParameterMK2);
                }
            }
        }
    }

    /**
     * Sends the effect volume and slots through setParameterMK2Mode03 and caches on success.
     */
    private void settingParamerMode03() {
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterMK2 != null) {
                // A false return only shows the failure toast. The field keeps the new effect
                // volume either way.
                if (!UsbHIDHandler.getInstance(mcontext).setParameterMK2Mode03(settingParameterMK2)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    ParameterManager.getInstance().setSettingParameterMK2(settingParameterMK2);
                }
            }
        } else {
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void updateAapter(ArrayList<HashMap<String, Object>> data) {
        if (data == null) {
            return;
        }
        this.data = data;
        // This makes getView rebind every control from the new maps.
        notifyDataSetChanged();
    }

    /**
     * Sends the whole shared parameter set with setParameterMK2. The cached copy in
     * ParameterManager is replaced only on success. On failure the local object keeps the new
     * values while the device does not.
     */
    private void settingParamer() {
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterMK2 != null) {
                // The toast is the only sign of a failed write. The caller has already changed the
                // object.
                if (!UsbHIDHandler.getInstance(mcontext).setParameterMK2(settingParameterMK2)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    ParameterManager.getInstance().setSettingParameterMK2(settingParameterMK2);
                }
            }
        } else {
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends through setParameterMK2Mode02 and caches on success. The parameter shadows the field
     * of the same name, and every caller in this class passes that field.
     */
    public void settingParamer(SettingParameter settingParameterMK2) {
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterMK2 != null) {
                // The only difference from the no-argument overload is this send method.
                if (!UsbHIDHandler.getInstance(mcontext).setParameterMK2Mode02(settingParameterMK2)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    ParameterManager.getInstance().setSettingParameterMK2(settingParameterMK2);
                }
            }
        } else {
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * A no-op base for the EQ bars, so each anonymous listener overrides only onProgressChanged.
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
     * Maps a battery voltage string to one of six level drawables, highest band first.
     */
    private int batteryIconResId(String batteryVoltage) {
        // The battery string is a voltage, and scaling it by 100 compares it in hundredths. For
        // example "3.80" becomes 380, which falls in the above-377 band and gives dianci3. Above
        // 4.00 gives dianci1, and 3.60 or lower gives dianci6. The string must parse as a double,
        // because Double.valueOf throws NumberFormatException otherwise, and callers check only
        // for null and empty.
        double voltage = Double.valueOf(batteryVoltage);
        voltage = voltage * 100;

        // Each band uses a strict greater-than, so exactly 4.00 gives 400, which is not above 400
        // and falls to dianci2.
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
     * A no-op base for the horizontal bars, so each listener overrides only the callbacks it
     * needs.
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
     * Releases the player and clears the field, so a second call does nothing.
     */
    private void stopRing() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * The single preview player. It is null whenever nothing is playing.
     */
    MediaPlayer player = null;

    /**
     * Any clip already playing is stopped first, so at most one player exists. With bplay false
     * the call only stops.
     */
    public void playMedia(int rid, boolean bplay) {
        stopRing();
        if (bplay) {
            // MediaPlayer.create returns a prepared player, so start can follow directly.
            player = MediaPlayer.create(mcontext, rid);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The completion listener releases the player itself, so after a clip
                    // finishes, player is null and a later stopRing does nothing.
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

    TexiaoEntity entity;
    /**
     * Created by ReplaceTexiao for each picker dialog. It is null until the first dialog opens,
     * which mHandler checks.
     */
    private ReplaceTxAdapter mtxAdapter;
    /**
     * Latest result of getData. mHandler hands it to mtxAdapter.
     */
    ArrayList<TexiaoEntity> listItem;

    private ArrayList<TexiaoEntity> getData() {
        // Builds a new list on every call and also stores it in listItem, which the handler later
        // hands to mtxAdapter.
        listItem = new ArrayList<TexiaoEntity>();
        // Scans every raw resource by reflection. A clip named X is listed only when a companion
        // resource X + "xxxx" also exists, and the companion itself is skipped in this loop. For
        // example, raw fields abc and abcxxxx give one entity with mp3Name abc and binName
        // abcxxxx.
        Field[] mps = R.raw.class.getFields();
        // A failure on one field is caught inside the loop, so the scan continues with the next
        // field.
        for (Field mp : mps) {
            try {
                String fName = mp.getName();
                // Companion resources are reached through their base name below, never listed on
                // their own.
                if (fName.contains("xxxx"))
                    continue;
                String disName = StrUtil.getDisplayName(fName);
                // Names StrUtil cannot turn into a display name are left out of the list.
                if (disName == null)
                    continue;
                // The search box text is matched as a substring of the display name. input_info is
                // a field set by the search handlers before they call this.
                if (disName.contains(input_info)) {

                    String bName = fName + "xxxx";

                    int rid = mcontext.getResources().getIdentifier(fName, "raw", mcontext.getPackageName());

                    int did = mcontext.getResources().getIdentifier(bName, "raw", mcontext.getPackageName());
                    // getIdentifier returns 0 for a name it cannot find, so an entity is built
                    // only when both the clip and its companion resolve.
                    if (rid > 0 && did > 0) {
                        // entity is a field, so it ends up holding the last entry added to the
                        // list.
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
                e.printStackTrace();
            }
        }
        return listItem;
    }

    private ListView txListView;
    ImageView imgV;
    EditText edtxt;
    private int boardcastIdx = 0;

    /**
     * Sends the replace request as one bundle under the main broadcast action: the slot byte, the
     * count and the serializable entity.
     */
    public void boradcastReplaceTx(TexiaoEntity mentity, byte rep) {
        // The counter rises on every call, so two broadcasts for the same slot and entity still
        // differ in their "cnt" extra.
        boardcastIdx++;
        Bundle mbundle = new Bundle();
        // The three extras travel inside one Bundle under the "com.zyzx.broadcast.texiao" key, so
        // receivers read them from that bundle, not from the intent directly.
        mbundle.putByte("com.zyzx.broadcast.texiao.id", rep);
        mbundle.putInt("com.zyzx.broadcast.texiao.cnt", boardcastIdx);
        mbundle.putSerializable("com.zyzx.broadcast.texiao.en", mentity);
        Intent mintent = new Intent("com.zyzx.broadcast.action_main");
        mintent.putExtra("com.zyzx.broadcast.texiao", mbundle);
        // sendBroadcast returns at once. The picker dialog closes without waiting for any
        // receiver.
        this.mcontext.sendBroadcast(mintent);
    }

    /**
     * Needs edtxt and imgV already set from the picker dialog. ReplaceTexiao assigns them before
     * calling this.
     */
    private void initData() {

        // ReplaceTexiao sets a new EditText for each dialog, so each box gets exactly one watcher.
        edtxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the search box holds text.
                if (editable.length() == 0) {
                    imgV.setVisibility(View.GONE);
                } else {
                    imgV.setVisibility(View.VISIBLE);
                }
            }
        });
        // The cursor is shown only while the box has focus.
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
                // setText fires afterTextChanged, which hides the icon. The list is then rebuilt
                // from the box's new text.
                edtxt.setText("");
                // After setText(""), input_info is reset from the box and the list is rebuilt
                // without the earlier filter.
                if (edtxt.getText() != null) {
                    input_info = edtxt.getText().toString();
                    listItem = getData();
                    if (listItem != null) {
                        // The rebuilt list reaches the picker adapter through mHandler rather than
                        // being set directly.
                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                    }
                }
            }
        });
        edtxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads the list and hides the keyboard.
                // Returning false leaves the event to the default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (edtxt.getText() != null) {
                        input_info = edtxt.getText().toString();
                        listItem = getData();
                        if (listItem != null) {
                            mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                        }
                    }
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
     * The only message code mHandler acts on.
     */
    private static final int UPDATE_ADAPTER = 1;
    /**
     * Handler() binds to the looper of the thread that creates the adapter. The search handlers
     * post UPDATE_ADAPTER here to refresh the picker list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_ADAPTER:
                    // The message is ignored until ReplaceTexiao has created the picker adapter.
                    if (mtxAdapter == null) {
                        return;
                    }
                    // updateAapater receives the listItem field, which getData has just replaced.
                    mtxAdapter.updateAapater(listItem);

                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Index-to-name map that show_PresetName_dialog uses only to drop duplicate names. It is
     * cleared at the start of each non-empty load.
     */
    Map<Integer, String> map = new HashMap<Integer, String>();

    /**
     * containsValue scans every entry, so each check grows with the number of names already kept.
     */
    private boolean isAlreadyListed(String str) {

        if (map.containsValue(str)) {
            return true;
        }
        return false;
    }

    /**
     * Appends a group name and a copy of the array's contents together, so group and childarr
     * always have the same length.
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
    String pretemp = null;

    /**
     * Lists saved custom presets from preferences. Confirming a pick moves on to setPreName, which
     * asks again before sending.
     */
    private void show_PresetName_dialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
        // This inflated view is handed to setView, but setContentView below replaces it with a
        // fresh copy of the same layout.
        View view_apply = LayoutInflater.from(mcontext).inflate(R.layout.show_param_dialog_txcs, null);

        dialog.setView(view_apply);
        dialog.show();
        // The dialog window exists only after show(). setContentView then replaces the dialog's
        // whole layout, so buttons and lists must be looked up on the dialog, not on view_apply.
        dialog.getWindow().setContentView(R.layout.show_param_dialog_txcs);
        final Button btnPositive = (Button) dialog.findViewById(R.id.btn_apply);
        Button btnNegative = (Button) dialog.findViewById(R.id.btn_exist);


        // OK stays disabled until an item is picked in the list. pretemp is a field, though, so a
        // name picked in an earlier dialog is still set when the next one opens.
        btnPositive.setEnabled(false);

        // The list, the prompt text and the buttons all come from the dialog after setContentView.
        ListView xg_listview = (ListView) dialog.findViewById(R.id.listview_xg);
        TextView txtXG = (TextView) dialog.findViewById(R.id.txtxg);
        // This preset file is separate from AppConfig's "config" file.
        SharedPreferences share = mcontext.getSharedPreferences("HARDWARE_PARAMETERS_MK2", Context.MODE_PRIVATE);

        // Saved presets are a JSON array under key "main" in the MK2 preferences file. The "[]"
        // default turns a missing key into an empty array, which shows the prompt text instead of
        // a list.
        String content = share.getString("main", "[]");

        group = new ArrayList<>(); //先实例化父列表数据
        childarr = new ArrayList<>();//实例化子列表数据

        try {
            // Malformed JSON is caught below. group stays empty and the prompt text is not set, so
            // the list is simply blank.
            JSONArray json = new JSONArray(content);
            if (json.length() > 0) {
                // The array is sized for every entry. count ends lower when names repeat, and
                // copyOf trims the unused tail.
                String[] customized_name = new String[json.length()];
                int count = 0;
                map.clear();
                // Walks the saved array from its end, so the last-saved entry lands in slot 0 of
                // customized_name. For example, entries saved as A, B, C fill the array as C, B,
                // A.
                for (int i = json.length() - 1; i >= 0; i--) {
                    JSONObject j = (JSONObject) json.get(i);
                    // A name already kept from a later entry is skipped, so each name appears
                    // once, in the position of its most recent save. For example, A, B, A gives A,
                    // B.
                    if (!isAlreadyListed(j.getString("name"))) {
                        // The map's keys are the JSON indexes, and they serve only the duplicate
                        // check.
                        map.put(i, j.getString("name"));
                        // getString throws JSONException for an entry without "name". That
                        // abandons the whole load before addInfo, so no group is shown.
                        customized_name[count++] = j.getString("name");
                    }
                }
                // addInfo copies the distinct names once every entry is read, giving one group.
                addInfo("自定义", Arrays.copyOf(customized_name, count));
            } else {
                txtXG.setText("请先保存参数");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When nothing was saved the adapter gets empty group lists, so the ListView shows no
        // rows.
        CommonEffectAdapter adapter = new CommonEffectAdapter(mcontext, group, childarr);
        xg_listview.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonEffectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String name) {
                // A tap only records the name and enables OK. Nothing is sent until OK is pressed.
                pretemp = name;
                btnPositive.setEnabled(true);
            }
        });

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pretemp may still hold an empty or null value. In that case only the toast
                // shows, and the dialog closes anyway.
                if (StrUtil.isNotEmpty(pretemp)) {
                    // setPreName opens a second, confirming dialog, and this one closes at once.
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
     * Asks for confirmation, then sends every saved preset entry whose name matches to the device
     * and makes that name the custom mode label.
     */
    public void setPreName(final String name) {

        final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
        View mInputView = LayoutInflater.from(mcontext).inflate(R.layout.alert_loginout, null);
        dialog.setView(mInputView);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.alert_loginout);
        // alert_loginout supplies the tip text and the OK and cancel buttons, reused here for the
        // replace question.
        TextView txtTips = (TextView) dialog.findViewById(R.id.txttips);
        txtTips.setText("是否确定要替换选中效果？");
        Button btnYes = (Button) dialog.findViewById(R.id.btnok);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presets are read again at confirmation time rather than reused from the
                // picker.
                SharedPreferences share = mcontext.getSharedPreferences("HARDWARE_PARAMETERS_MK2", Context.MODE_PRIVATE);
                String content = share.getString("main", "[]");
                try {
                    JSONArray json = new JSONArray(content);
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject j = (JSONObject) json.get(i);
                        // Every saved entry whose name equals the chosen one is sent, so a name
                        // saved twice produces two packets.
                        if (j.get("name").equals(name)) {
                            // The 64-byte packet for setPresetName is laid out as follows. Bytes 0
                            // and 1 are fixed header values. Byte 2 is the entry's key count minus
                            // one, and byte 3 is the GBK length of the name. Bytes 4 to 21 hold
                            // the eighteen stored parameters (the keys FragmentHome.save_parameters
                            // writes, in setParameterMK2's order), and the name's GBK bytes start
                            // at byte 22. Only the first 64 - 22 = 42 GBK bytes of the name fit.
                            byte[] b_content = new byte[64];
                            b_content[0] = 0x21;
                            b_content[1] = 0x04;
                            // JSONObject.length() counts keys, so an entry holding nineteen keys
                            // puts 18 here.
                            b_content[2] = (byte) (j.length() - 1);
                            // Byte 3 is capped at 42, the room left after the 22-byte head. A
                            // longer name still reports 42, and lenh below is capped at 64.
                            b_content[3] = (byte) Math.min(name.getBytes("gbk").length, b_content.length - 22);
                            // Each (byte) cast keeps only the low 8 bits. Values 0 to 127 arrive
                            // unchanged, which covers the 0..48 EQ range and the other ranges this
                            // adapter writes.
                            b_content[4] = (byte) j.getInt("recvolmk2");
                            // A missing key makes getInt throw, which ends the loop with no packet
                            // for this entry or any later ones.
                            b_content[5] = (byte) j.getInt("effectwetmk2");
                            b_content[6] = (byte) j.getInt("effecttypemk2");
                            b_content[7] = (byte) j.getInt("effectdelaymk2");
                            b_content[8] = (byte) j.getInt("hpfCutoffmk2");
                            b_content[9] = (byte) j.getInt("lpfCutoffmk2");
                            b_content[10] = (byte) j.getInt("effectswitchmk2");
                            b_content[11] = (byte) j.getInt("crackmk2");
                            b_content[12] = (byte) j.getInt("effecttonemk2");
                            b_content[13] = (byte) j.getInt("tonecentmk2");
                            b_content[14] = (byte) j.getInt("eqswitchmk2");
                            b_content[15] = (byte) j.getInt("eqgain1mk2");
                            b_content[16] = (byte) j.getInt("eqgain2mk2");
                            b_content[17] = (byte) j.getInt("eqgain3mk2");
                            b_content[18] = (byte) j.getInt("eqgain4mk2");
                            b_content[19] = (byte) j.getInt("eqgain5mk2");
                            b_content[20] = (byte) j.getInt("eqgain6mk2");
                            b_content[21] = (byte) j.getInt("eqgain7mk2");
                            // The copy stops at byte 63, so a name longer than 42 GBK bytes is cut
                            // off there, even in the middle of a two-byte character.
                            byte[] bbname = name.getBytes("gbk");
                            for (int k = 0; k < name.getBytes("gbk").length && 22 + k < b_content.length; k++) {
                                b_content[22 + k] = bbname[k];
                            }
                            // The length handed on is the 22-byte header plus the name bytes. A
                            // name of three Chinese characters is 6 GBK bytes, so lenh is 28.
                            int lenh = Math.min(22 + name.getBytes("gbk").length, b_content.length);
                            // setPresetName receives the whole 64-byte buffer plus the length in
                            // use. Bytes past lenh stay zero from the array's creation.
                            UsbHIDHandler.getInstance(mcontext).setPresetName(b_content, lenh);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // This runs even after a JSONException or UnsupportedEncodingException, so the
                // mode label changes whether or not a packet went out. notifyDataSetChanged then
                // makes getView copy this name into mode slot 4.
                ParameterManager.getInstance().setPreNameStr(name);
                notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        // Cancel closes without sending anything or renaming the mode.
        Button btnNo = (Button) dialog.findViewById(R.id.btncancel);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the picker that swaps the effect in slot id for a bundled clip and its companion file.
     * It rebuilds the list from resources and wires the search box through initData.
     */
    public void ReplaceTexiao(int id) {

        // id is the btnzc button index, 0 to 5 as set in getView. It is narrowed to a byte for
        // the broadcast extra.
        final byte rep_id = (byte) id;
        final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
        View mInputView = LayoutInflater.from(mcontext).inflate(R.layout.replace_texiao, null);
        dialog.setView(mInputView);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.replace_texiao);
        // These three views are stored in fields so that initData and the search handlers can
        // reach them.
        txListView = (ListView) dialog
                .findViewById(R.id.list_listen);
        edtxt = (EditText) dialog.findViewById(R.id.listenSerach);

        imgV = (ImageView) dialog.findViewById(R.id.Imghome);

        // A one-pixel gray divider separates the picker rows.
        txListView.setDivider(new ColorDrawable(Color.GRAY));
        txListView.setDividerHeight(1);

        // getData runs with the current input_info, so a search left over from an earlier dialog
        // filters the first list shown.
        mtxAdapter = new ReplaceTxAdapter(mcontext, getData());

        txListView.setAdapter(mtxAdapter);
        // Preview play and stop requests from list rows go to itemClickListener.
        mtxAdapter.setListenListener(itemClickListener);
        txListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row taps only move the selection. Nothing is sent until OK is pressed.
                mtxAdapter.setSelectedPosition(i);
                // notifyDataSetChanged lets the rows redraw their selection state.
                mtxAdapter.notifyDataSetChanged();
            }
        });
        initData();

        Button bt_ok = (Button) dialog.findViewById(R.id.btnok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops any preview clip first so it does not keep playing after the dialog
                // closes.
                stopRing();
                TexiaoEntity rentity = mtxAdapter.getSelectedItem();
                // Returning before dismiss keeps the dialog open so the user can still pick an
                // effect.
                if (rentity == null) {
                    Toast.makeText(mcontext, "请先选择一个特效替换", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // idbin is a resource id from getIdentifier, so a value of 0 or less means no
                    // companion file was found.
                    String tips = "替换" + rentity.disName + "," + rentity.idbin;
                    if (rentity.idbin <= 0) {
                        tips += "  无BIN文件";
                        // A missing companion file only shows a toast. The dialog then closes
                        // below without any broadcast.
                        Toast.makeText(mcontext, tips, Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // The stream's available() count is taken as the file size. A file
                            // larger than mfiGetTexiaoLen is refused with a toast, and the return
                            // leaves the dialog open for another pick.
                            BufferedInputStream bis = new BufferedInputStream(mcontext.getResources().openRawResource(rentity.idbin));
                            int inlen;
                            try {
                                // The stream is closed in finally, whether or not available
                                // throws.
                                inlen = bis.available();
                            } finally {
                                bis.close();
                            }
                            // The test is strict, so a file exactly at the limit passes and one
                            // byte over is refused.
                            if (inlen > UsbHIDHandler.getInstance(mcontext).mfiGetTexiaoLen()) {
                                tips = "这个特效文件太大:" + inlen;
                                Toast.makeText(mcontext, tips, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The adapter only announces the replacement. The broadcast carries
                            // the slot id, the chosen entity and a running count, and whatever
                            // receives it does the transfer.
                            boradcastReplaceTx(rentity, rep_id);
                        } catch (Exception e) {
                            // Any failure while opening or measuring the file is only logged, and
                            // the dialog still closes below.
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
                // Cancel also stops any preview before the dialog closes.
                stopRing();
                dialog.dismiss();
            }
        });
    }

    /**
     * Preview play and stop from a picker row. The list is refreshed so the rows can redraw their
     * play state.
     */
    private ReplaceTxAdapter.onListenListener itemClickListener = new ReplaceTxAdapter.onListenListener() {

        @Override
        public void ListenListener(TexiaoEntity entity, boolean bplay) {
            // With bplay false, playMedia only stops the current clip.
            playMedia(entity.idmp3, bplay);
            // Rows can only call this listener after ReplaceTexiao has created mtxAdapter, so the
            // field is set here.
            mtxAdapter.notifyDataSetChanged();
        }


    };

}
