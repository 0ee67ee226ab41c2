/*
 * Binds one settings row for a USB-attached audio device and turns each control change into a
 * write of the whole parameter set. getView reads every value from the row map and sets the dials,
 * bars, boxes and generated radio buttons. It then attaches listeners that edit the shared
 * settingParameterT9S and push it through one of the two settingParamer overloads, which cache it
 * in ParameterManager only when the device accepts the write. Long presses open dialogs:
 * ReplaceTexiao lists bundled clips found by reflection and announces the chosen one by broadcast,
 * while show_PresetName_dialog lists names saved in preferences and setPreName packs the matching
 * entries into 64-byte packets. The picker's search state (input_info, listItem, mtxAdapter,
 * edtxt, imgV) lives in fields, so ReplaceTexiao must assign the views before initData wires them,
 * and mHandler ignores refreshes until mtxAdapter exists.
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
 * Single-row adapter for the T9S settings screen (list_frame_home_t9s, HolderViewt9s), built on
 * the T900adapter pattern. Each row is bound from the map FragmentHome.getDataT9S builds. Every
 * control writes into the shared SettingParameter and sends it to the USB device through
 * setParameterT9S or setParameterT9SMode02, caching it in ParameterManager on success.
 */
public class T9sadapter extends BaseAdapter {
    /**
     * Created once in the constructor from the activity and used only to inflate
     * list_frame_home_t9s for rows that have no recycled view.
     */
    private LayoutInflater mInflater;
    /**
     * Row maps keyed by setting names such as bassVol, monitorVolt9s and eqGain1t9s. getView
     * unboxes nearly every value with an (Integer) cast or calls toString on it, so a row map that
     * lacks a key or holds a non-Integer value makes the bind throw.
     */
    private ArrayList<HashMap<String, Object>> data;
    /**
     * The activity drives everything outside the row: toasts, dialogs, raw resources, preferences,
     * broadcasts, the MediaPlayer and each UsbHIDHandler.getInstance lookup.
     */
    private Activity mcontext;

    /**
     * The list reference is stored as given, so changes the caller makes to that same list appear
     * on the next getView or notifyDataSetChanged. To swap in a different list, use updateAapter.
     */
    public T9sadapter(Activity context, ArrayList<HashMap<String, Object>> list) {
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
        // For a non-null list, a position outside 0..size-1 throws IndexOutOfBoundsException from
        // ArrayList.get. No range check is made here.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. This is harmless while the list has the single settings row that
        // this adapter is built around.
        return 0;
    }

    /**
     * Reassigned on every getView call to the holder of the row being bound. getView copies it
     * into a final local right after, and the anonymous listeners capture that copy, so they keep
     * pointing at their own row even after a later bind changes this field.
     */
    HolderViewt9s holderview;
    /**
     * Read once when the adapter is built. Every control changes this one object and then sends
     * the whole set, so the last writer's values win.
     */
    private SettingParameter settingParameterT9S = ParameterManager.getInstance().getSettingParameterT9S();
    /**
     * Written only by the search box handlers in initData and read by getData as the substring
     * filter. Because it is a field, the last search persists between picker dialogs.
     */
    String input_info = "";
    /**
     * Index 0 is only a filler. Tone labels are read from index 1 to 12.
     */
    private String[] arrStrTone = {"0", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    /**
     * Fallback effect labels. getView compares the device-supplied label array against this
     * length, which is six, but builds buttons for only the first four entries.
     */
    private String[] arrStr_texiao = {"遥控特效1", "遥控特效2", "遥控特效3", "遥控特效4", "遥控特效5", "遥控特效6"};
    /**
     * Mode button labels, where the array index is the mode id sent to the device. getView
     * overwrites slot 4 in place with ParameterManager's preset name whenever one is set.
     */
    private String[] arrStr_name = {"原声", "流行", "专业", "直播", "自设"};

    /**
     * Rebinds every control and replaces every listener on each call, so values always come from
     * the current data map.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Either the freshly inflated layout or the recycled convertView. Both carry a
        // HolderViewt9s tag by the time the bind below runs.
        View view;
        // The holder is built and tagged once per inflated view and reused for recycled views.
        if (convertView == null) {
            // Inflating with a null root means the layout's own root layout_ attributes get no
            // parent to resolve against, so the ListView supplies default params for the row.
            view = mInflater.inflate(R.layout.list_frame_home_t9s, null);
            // A new holder is created only on this branch. Recycled views reuse the holder saved
            // in their tag, so these findViewById lookups run once per inflated view.
            holderview = new HolderViewt9s();
            // Each lookup casts to a concrete widget type. If the layout declared a different view
            // class for an id, the cast throws here, once per inflation.
            holderview.SkmonitorVolt9s = (TempControlView) view
                    .findViewById(R.id.SkmonitorVolt9s);
            holderview.txtmonitorVolt9s = (TextView) view
                    .findViewById(R.id.txtmonitorVolt9s);
            holderview.txtmusicVolt9s = (TextView) view
                    .findViewById(R.id.txtmusicVolt9s);

            holderview.SkmusicVolt9s = (TempControlView) view
                    .findViewById(R.id.SkmusicVolt9s);
            holderview.SkeffectVolt9s = (TempControlView) view
                    .findViewById(R.id.SkeffectVolt9s);
            holderview.txteffectVolt9s = (TextView) view
                    .findViewById(R.id.txteffectVolt9s);

            holderview.txtrecordVolt9s = (TextView) view
                    .findViewById(R.id.txtrecordVolt9s);
            holderview.SkrecordVolt9s = (TempControlView) view
                    .findViewById(R.id.SkrecordVolt9s);

            holderview.SkyueqiVolt9s = (TempControlView) view.findViewById(R.id.SkyueqiVolt9s);
            holderview.txtyueqiVolt9s = (TextView) view.findViewById(R.id.txtyueqiVolt9s);

            holderview.txttexiaoVolt9s = (TextView) view
                    .findViewById(R.id.txttexiaoVolt9s);
            holderview.SktexiaoVolt9s = (TempControlView) view.findViewById(R.id.SktexiaoVolt9s);
            // layout_vol is the volume panel that img_volt9s shows and hides. It is stored under
            // the name lyVolSett9s.
            holderview.lyVolSett9s = (LinearLayout) view.findViewById(R.id.layout_vol);
            holderview.img_volt9s = (ImageView) view.findViewById(R.id.img_volt9s);
            holderview.img_basstreblet9s = (ImageView) view.findViewById(R.id.img_basstreblet9s);
            // The bass and treble panel, toggled by img_basstreblet9s.
            holderview.layout_basstreble = (LinearLayout) view.findViewById(R.id.layout_basstreble);

            holderview.Skbasst9s = (TempControlView) view.findViewById(R.id.Skbasst9s);
            holderview.txtbass9s = (TextView) view
                    .findViewById(R.id.txtbasst9s);
            holderview.txttreblet9s = (TextView) view
                    .findViewById(R.id.txttreblet9s);
            holderview.Sktreblet9s = (TempControlView) view
                    .findViewById(R.id.Sktreblet9s);

            holderview.img_switcht9s = (ImageView) view
                    .findViewById(R.id.img_switcht9s);
            holderview.ly_switch = (LinearLayout) view.findViewById(R.id.ly_switch);
            holderview.img_effectt9s = (ImageView) view
                    .findViewById(R.id.img_effectt9s);
            holderview.ly_effect = (LinearLayout) view
                    .findViewById(R.id.ly_effect);
            holderview.img_hight9s = (ImageView) view
                    .findViewById(R.id.img_hight9s);
            holderview.ly_high = (LinearLayout) view
                    .findViewById(R.id.ly_high);

            holderview.img_texiaot9s = (ImageView) view
                    .findViewById(R.id.img_texiaot9s);
            holderview.lytexiaot9s = (LinearLayout) view
                    .findViewById(R.id.lytexiaot9s);

            holderview.img_updatet9s = (ImageView) view
                    .findViewById(R.id.img_updatet9s);
            holderview.layout_updateset = (RelativeLayout) view
                    .findViewById(R.id.layout_updateset);

            // Rec volume, effect type, effect wet and delay are read here. Their handlers send
            // through the no-argument settingParamer, which uses setParameterT9S.
            holderview.SkrecVolt9s = (TempControlView) view.findViewById(R.id.SkrecVolt9s);
            holderview.txtrecVolt9s = (TextView) view.findViewById(R.id.txtrecVolt9s);
            holderview.SkeffectTypet9s = (TempControlView) view.findViewById(R.id.SkeffectTypet9s);
            holderview.txteffectTypet9s = (TextView) view.findViewById(R.id.txteffectTypet9s);

            holderview.txteffectWett9s = (TextView) view.findViewById(R.id.txteffectWett9s);
            holderview.SkeffectWett9s = (TempControlView) view.findViewById(R.id.SkeffectWett9s);
            // Delay, the two filters, denoise and dodge are plain SeekBars with separate left and
            // right step texts. The other continuous controls are TempControlView dials.
            holderview.SkeffectDelayt9s = (SeekBar) view.findViewById(R.id.SkeffectDelayt9s);
            holderview.txteffectDelayt9s = (TextView) view.findViewById(R.id.txteffectDelayt9s);

            holderview.SkhpfCutofft9s = (SeekBar) view.findViewById(R.id.SkhpfCutofft9s);
            holderview.SklpfCutofft9s = (SeekBar) view.findViewById(R.id.SklpfCutofft9s);
            holderview.SkdenoiseThresholdt9s = (SeekBar) view.findViewById(R.id.SkDenoiseThresholdt9s);
            holderview.SkdodgeLevelt9s = (SeekBar) view.findViewById(R.id.SkdodgeLevelt9s);

            // Tone and cents go back to the Mode02 send path, the same as the volume dials.
            holderview.SkeffectTonet9s = (TempControlView) view.findViewById(R.id.SkeffectTonet9s);
            holderview.txteffectTonet9s = (TextView) view.findViewById(R.id.txteffectTonet9s);
            holderview.txttoneCentt9s = (TextView) view.findViewById(R.id.txttoneCentt9s);
            holderview.SktoneCentt9s = (TempControlView) view.findViewById(R.id.SktoneCentt9s);
            holderview.Skcrackt9s = (TempControlView) view.findViewById(R.id.Skcrackt9s);
            holderview.txtcrackt9s = (TextView) view.findViewById(R.id.txtcrackt9s);

            holderview.relEQ = (RelativeLayout) view.findViewById(R.id.relEQ);
            holderview.Cktsykg = (CheckBox) view.findViewById(R.id.Cktsykg);
            holderview.reltsy = (RelativeLayout) view.findViewById(R.id.reltsy);
            // Seven vertical gain bars. Their progress runs from 0 to 48 and is centred on 24, and
            // the matching txtEQGain labels show progress minus 24.
            holderview.SkeqGain1t9s = (VerticalSeekBar) view.findViewById(R.id.SkeqGain1t9s);
            holderview.SkeqGain2t9s = (VerticalSeekBar) view.findViewById(R.id.SkeqGain2t9s);
            holderview.SkeqGain3t9s = (VerticalSeekBar) view.findViewById(R.id.SkeqGain3t9s);
            holderview.SkeqGain4t9s = (VerticalSeekBar) view.findViewById(R.id.SkeqGain4t9s);
            holderview.SkeqGain5t9s = (VerticalSeekBar) view.findViewById(R.id.SkeqGain5t9s);
            holderview.SkeqGain6t9s = (VerticalSeekBar) view.findViewById(R.id.SkeqGain6t9s);
            holderview.SkeqGain7t9s = (VerticalSeekBar) view.findViewById(R.id.SkeqGain7t9s);
            holderview.txtEQGain1t9s = (TextView) view.findViewById(R.id.txtEQGain1t9s);
            holderview.txtEQGain2t9s = (TextView) view.findViewById(R.id.txtEQGain2t9s);
            holderview.txtEQGain3t9s = (TextView) view.findViewById(R.id.txtEQGain3t9s);
            holderview.txtEQGain4t9s = (TextView) view.findViewById(R.id.txtEQGain4t9s);
            holderview.txtEQGain5t9s = (TextView) view.findViewById(R.id.txtEQGain5t9s);
            holderview.txtEQGain6t9s = (TextView) view.findViewById(R.id.txtEQGain6t9s);
            holderview.txtEQGain7t9s = (TextView) view.findViewById(R.id.txtEQGain7t9s);

            // These seven texts act as minus-step buttons for the gain bars of the same number.
            // Each one lowers its bar by one and stops at 0.
            holderview.txtEQian1Mt9s = (TextView) view.findViewById(R.id.txtEQian1Mt9s);
            holderview.txtEQian2Mt9s = (TextView) view.findViewById(R.id.txtEQian2Mt9s);
            holderview.txtEQian3Mt9s = (TextView) view.findViewById(R.id.txtEQian3Mt9s);
            holderview.txtEQian4Mt9s = (TextView) view.findViewById(R.id.txtEQian4Mt9s);
            holderview.txtEQian5Mt9s = (TextView) view.findViewById(R.id.txtEQian5Mt9s);
            holderview.txtEQian6Mt9s = (TextView) view.findViewById(R.id.txtEQian6Mt9s);
            holderview.txtEQian7Mt9s = (TextView) view.findViewById(R.id.txtEQian7Mt9s);


            // These seven texts act as plus-step buttons. Each one raises its bar by one and stops
            // at 48.
            holderview.txtEQian1Pt9s = (TextView) view.findViewById(R.id.txtEQian1Pt9s);
            holderview.txtEQian2Pt9s = (TextView) view.findViewById(R.id.txtEQian2Pt9s);
            holderview.txtEQian3Pt9s = (TextView) view.findViewById(R.id.txtEQian3Pt9s);
            holderview.txtEQian4Pt9s = (TextView) view.findViewById(R.id.txtEQian4Pt9s);
            holderview.txtEQian5Pt9s = (TextView) view.findViewById(R.id.txtEQian5Pt9s);
            holderview.txtEQian6Pt9s = (TextView) view.findViewById(R.id.txtEQian6Pt9s);
            holderview.txtEQian7Pt9s = (TextView) view.findViewById(R.id.txtEQian7Pt9s);

            // The l and r texts are step buttons that move their bar one position left or right.
            // The unsuffixed texts show the bar's value.
            holderview.txteffectDelayt9sl = (TextView) view.findViewById(R.id.txteffectDelayt9sl);
            holderview.txteffectDelayt9sr = (TextView) view.findViewById(R.id.txteffectDelayt9sr);
            holderview.txthpfCutofft9sl = (TextView) view.findViewById(R.id.txthpfCutofft9sl);
            holderview.txthpfCutofft9sr = (TextView) view.findViewById(R.id.txthpfCutofft9sr);
            holderview.txtlpfCutofft9sl = (TextView) view.findViewById(R.id.txtlpfCutofft9sl);
            holderview.txtlpfCutofft9sr = (TextView) view.findViewById(R.id.txtlpfCutofft9sr);
            holderview.txthpfCutofft9s = (TextView) view.findViewById(R.id.txthpfCutofft9s);
            holderview.txtlpfCutofft9s = (TextView) view.findViewById(R.id.txtlpfCutofft9s);

            holderview.txtdodgeLevelt9sl = (TextView) view.findViewById(R.id.txtdodgeLevelt9sl);
            holderview.txtdodgeLevelt9sr = (TextView) view.findViewById(R.id.txtdodgeLevelt9sr);
            holderview.txtdodgeLevelt9s = (TextView) view.findViewById(R.id.txtdodgeLevelt9s);

            // The denoise texts use TextView-prefixed ids but follow the same l, r and value
            // pattern as the dodge texts above.
            holderview.txtdenoiseThresholdt9sl = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdt9sl);
            holderview.txtdenoiseThresholdt9sr = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdt9sr);
            holderview.txtdenoiseThresholdt9s = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdt9s);

            // Each CheckBox here is bound from its own map key. The tap handler writes 1 or 0 into
            // the matching SettingParameter field.
            holderview.CkeqSwitcht9s = (CheckBox) view.findViewById(R.id.CkeqSwitcht9s);
            holderview.CkmicBackSwitcht9s = (CheckBox) view.findViewById(R.id.CkmicBackSwitcht9s);
            holderview.CKbtPower = (CheckBox) view.findViewById(R.id.CkBtpowerSwitcht9s);
            holderview.CKbanzouxiaoyin = (CheckBox) view.findViewById(R.id.CkxiaoyinSwitcht9s);
            holderview.CKtingshilugan = (CheckBox) view.findViewById(R.id.CkluganSwitcht9s);
            holderview.CkstreoRecSwitcht9s = (CheckBox) view.findViewById(R.id.CkstreoRecSwitcht9s);
            holderview.CKtoupin = (CheckBox) view.findViewById(R.id.Cktoupint9s);

            holderview.Ckchannel4t9s = (CheckBox) view.findViewById(R.id.Ckchannel4t9s);
            holderview.CK48V = (CheckBox) view.findViewById(R.id.Ck48vSwitcht9s);
            holderview.CK48Vmode = (CheckBox) view.findViewById(R.id.Ck48vModeSwitcht9s);

            // The pair of buttons for standardSwitcht9s: gt9s maps to 0 and gbt9s maps to 1.
            holderview.CkAccompany_gbt9s = (RadioButton) view.findViewById(R.id.CkAccompany_gbt9s);
            holderview.CkAccompany_gt9s = (RadioButton) view.findViewById(R.id.CkAccompany_gt9s);

            // Effect switch buttons for the values 0, 1 and 2. They also decide which of lyxgdyt9s
            // and lyxgbst9s is visible.
            holderview.rdbtn4t9s = (RadioButton) view.findViewById(R.id.rdbtn4t9s);
            holderview.rdbtn5t9s = (RadioButton) view.findViewById(R.id.rdbtn5t9s);
            holderview.rdbtn6t9s = (RadioButton) view.findViewById(R.id.rdbtn6t9s);

            // radio1t9s only unlocks the gain bars. radio2t9s to radio6t9s each write a fixed set
            // of seven gains.
            holderview.radio1t9s = (RadioButton) view.findViewById(R.id.radio1t9s);
            holderview.radio2t9s = (RadioButton) view.findViewById(R.id.radio2t9s);
            holderview.radio3t9s = (RadioButton) view.findViewById(R.id.radio3t9s);
            holderview.radio4t9s = (RadioButton) view.findViewById(R.id.radio4t9s);
            holderview.radio5t9s = (RadioButton) view.findViewById(R.id.radio5t9s);
            holderview.radio6t9s = (RadioButton) view.findViewById(R.id.radio6t9s);

            holderview.lyrecVolt9s = (LinearLayout) view.findViewById(R.id.lyrecVolt9s);

            holderview.lyxgt9s = (LinearLayout) view.findViewById(R.id.lyxgt9s);
            holderview.lydodge_ent9s = (LinearLayout) view.findViewById(R.id.lydodge_ent9s);
            holderview.lyxgdyt9s = (LinearLayout) view.findViewById(R.id.lyxgdyt9s);
            holderview.lyxgbst9s = (LinearLayout) view.findViewById(R.id.lyxgbst9s);
            holderview.lydenoise_ent9s = (LinearLayout) view.findViewById(R.id.ly_denoise_en_t9s);


            holderview.lyEQt9s = (LinearLayout) view.findViewById(R.id.lyEQt9s);
            holderview.lyshebeit9s = (LinearLayout) view.findViewById(R.id.lyshebeit9s);

            holderview.lymodet9s = (LinearLayout) view.findViewById(R.id.lymodet9s);

            // Both FlowRadioGroupX2 containers start empty in the layout use here. getView clears
            // them and fills them with buttons built in code on every bind.
            holderview.rdtalkmode = (FlowRadioGroupX2) view.findViewById(R.id.rdtalkmode);
            holderview.rdtexiao = (FlowRadioGroupX2) view.findViewById(R.id.rdtexiao);
            holderview.lycyxzt9s = (LinearLayout) view.findViewById(R.id.lycyxzt9s);
            holderview.ly_channel4t9s = (LinearLayout) view.findViewById(R.id.layout_channel4);

            // Sampling rate buttons for codes 0, 1 and 2. Their selected look is a background
            // drawable set by hand.
            holderview.rdbtn44kt9s = (RadioButton) view.findViewById(R.id.rdbtn44kt9s);
            holderview.rdbtn48kt9s = (RadioButton) view.findViewById(R.id.rdbtn48kt9s);
            holderview.rdbtnbotht9s = (RadioButton) view.findViewById(R.id.rdbtnbotht9s);

            holderview.CkchargeSwitcht9s = (CheckBox) view.findViewById(R.id.CkchargeSwitcht9s);
            holderview.CkdoubleLiveSwitcht9s = (CheckBox) view.findViewById(R.id.CkdoubleLiveSwitcht9s);

            holderview.img_hxt9s = (ImageView) view.findViewById(R.id.img_hxt9s);
            holderview.imgsightt9s = (ImageView) view.findViewById(R.id.imgsightt9s);
            holderview.img_xgt9s = (ImageView) view.findViewById(R.id.img_xgt9s);
            holderview.img_cyxzt9s = (ImageView) view.findViewById(R.id.img_cyxzt9s);
            holderview.img_shebeit9s = (ImageView) view.findViewById(R.id.img_shebeit9s);
            holderview.img_dodget9s = (ImageView) view.findViewById(R.id.img_dondget9s);
            holderview.img_denoiset9s = (ImageView) view.findViewById(R.id.img_denoiset9s);
            holderview.img_eqt9s = (ImageView) view.findViewById(R.id.img_eqt9s);

            // The upgrade code field and its send button. They only raise a broadcast and do not
            // talk to UsbHIDHandler directly.
            holderview.button_update = (Button) view.findViewById(R.id.button_update);
            holderview.edtUpdate = (EditText) view.findViewById(R.id.edtUpdate);
            holderview.device_tv_devNamet9s = (TextView) view.findViewById(R.id.device_tv_devNamet9s);

            holderview.device_tv_batteryt9s = (TextView) view.findViewById(R.id.device_tv_batteryt9s);
            holderview.device_tv_firmwaret9s = (TextView) view.findViewById(R.id.device_tv_firmwaret9s);

            holderview.device_tv_hwversiont9s = (TextView) view.findViewById(R.id.device_tv_hwversiont9s);
            holderview.device_tv_manufacturert9s = (TextView) view.findViewById(R.id.device_tv_manufacturert9s);
            holderview.device_tv_serialNumbert9s = (TextView) view.findViewById(R.id.device_tv_serialNumbert9s);
            holderview.device_tv_seriest9s = (TextView) view.findViewById(R.id.device_tv_seriest9s);

            // The tag is how the else branch gets this holder back when the ListView hands the
            // view in as convertView.
            view.setTag(holderview);
        } else {
            // The cast assumes every convertView was inflated by this adapter and tagged above.
            holderview = (HolderViewt9s) convertView.getTag();
            view = convertView;
        }
        // The listeners below keep this row's holder, not the field that the next bind reassigns.
        final HolderViewt9s holderview = this.holderview;

        // Device details are filled only while connected. When disconnected, the views keep
        // whatever they showed before.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {

            // Name and series are copied as ParameterManager holds them. A null value sets empty
            // text, because TextView.setText treats null as empty.
            holderview.device_tv_devNamet9s.setText(ParameterManager.getInstance().getDeviceName());
            holderview.device_tv_seriest9s.setText(ParameterManager.getInstance().getSeries());

            // The battery level is shown as a background drawable. When no reading exists, the
            // placeholder text is shown instead.
            if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {

                // The text is cleared so that only the level drawable chosen by batteryIconResId
                // shows.
                holderview.device_tv_batteryt9s.setText("");
                holderview.device_tv_batteryt9s.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
            } else {
                // No reading is available, so the placeholder text replaces the drawable and the
                // background is removed.
                holderview.device_tv_batteryt9s.setText("未获取");
                holderview.device_tv_batteryt9s.setBackground(null);
            }
            holderview.device_tv_manufacturert9s.setText(ParameterManager.getInstance().getManufacturer());
            holderview.device_tv_firmwaret9s.setText(ParameterManager.getInstance().getFirmware());
            holderview.device_tv_hwversiont9s.setText(ParameterManager.getInstance().getHwversion());
            holderview.device_tv_serialNumbert9s.setText(ParameterManager.getInstance().getSerialNumber());
        }

        // Every expand arrow follows this rule: a GONE panel becomes VISIBLE and shows the down
        // arrow, and any other state becomes GONE and shows the right arrow. The panels are
        // independent, so several can be open at once.
        holderview.img_switcht9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.ly_switch.getVisibility() == View.GONE) {

                    holderview.ly_switch.setVisibility(View.VISIBLE);
                    holderview.img_switcht9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.ly_switch.setVisibility(View.GONE);
                    holderview.img_switcht9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });
        // Same toggle rule, applied to ly_effect.
        holderview.img_effectt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.ly_effect.getVisibility() == View.GONE) {

                    holderview.ly_effect.setVisibility(View.VISIBLE);
                    holderview.img_effectt9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.ly_effect.setVisibility(View.GONE);
                    holderview.img_effectt9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Same toggle rule, applied to ly_high.
        holderview.img_hight9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.ly_high.getVisibility() == View.GONE) {

                    holderview.ly_high.setVisibility(View.VISIBLE);
                    holderview.img_hight9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.ly_high.setVisibility(View.GONE);
                    holderview.img_hight9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Same toggle rule, applied to the lytexiaot9s panel, which holds the four effect slot
        // buttons built further down.
        holderview.img_texiaot9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lytexiaot9s.getVisibility() == View.GONE) {
                    holderview.lytexiaot9s.setVisibility(View.VISIBLE);
                    holderview.img_texiaot9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lytexiaot9s.setVisibility(View.GONE);
                    holderview.img_texiaot9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Same toggle rule, applied to the upgrade panel that holds edtUpdate and button_update.
        holderview.img_updatet9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.layout_updateset.getVisibility() == View.GONE) {
                    holderview.layout_updateset.setVisibility(View.VISIBLE);
                    holderview.img_updatet9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.layout_updateset.setVisibility(View.GONE);
                    holderview.img_updatet9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // While the device is disconnected the tap does nothing and shows no toast.
        holderview.button_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    // The upgrade code is passed to the main broadcast action inside a bundle. An
                    // empty field only shows the prompt toast.
                    if (holderview.edtUpdate.getText() != null) {
                        String updateStr = holderview.edtUpdate.getText().toString();
                        if (StrUtil.isNotEmpty(updateStr)) {
                            Bundle bundle = new Bundle();
                            // The code goes under the update.string key inside a bundle, and that
                            // bundle is put under the update extra. A receiver must unwrap both
                            // levels to read it.
                            bundle.putString("com.zyzx.broadcast.update.string", updateStr);
                            Intent intent_update = new Intent("com.zyzx.broadcast.action_main");
                            intent_update.putExtra("com.zyzx.broadcast.update", bundle);
                            // setPackage limits delivery to receivers in this app's own package.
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

        // Same toggle rule, applied to the bass and treble panel.
        holderview.img_basstreblet9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.layout_basstreble.getVisibility() == View.GONE) {
                    holderview.layout_basstreble.setVisibility(View.VISIBLE);
                    holderview.img_basstreblet9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.layout_basstreble.setVisibility(View.GONE);
                    holderview.img_basstreblet9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });


        // The bass dial spans -4 to 4 on screen, while the map and the parameter object hold 0 to
        // 8.
        holderview.Skbasst9s.setMinMax(-4, 4);
        holderview.Skbasst9s.setAngleRate(1);
        // Bass is stored as 0 to 8 and shown as -4 to +4, so a stored 6 shows " 2". The listener
        // adds 4 back before storing.
        holderview.Skbasst9s.setTemp(-4, 4, (Integer) data.get(position).get("bassVol") - 4);
        holderview.txtbass9s.setText(" " + ((Integer) data.get(position).get("bassVol") - 4));
        // When the device is disconnected the dial still turns, but nothing is stored and the
        // label keeps its old value.
        holderview.Skbasst9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // Turns the dial value back into the stored 0..8 scale: -4 is stored as 0.
                        settingParameterT9S.setBassVolt9s(Integer.valueOf(temp) + 4);
                        // The label shows the dial value as it is, before the offset is added, so
                        // it matches the -4..4 scale used at bind time.
                        holderview.txtbass9s.setText(" " + temp);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        // The treble dial keeps the same display and storage split as bass: shown as temp, stored
        // as temp + 4.
        holderview.Sktreblet9s.setMinMax(0, 8);
        holderview.Sktreblet9s.setAngleRate(1);
        // Treble uses the same offset of 4 as bass: a stored 0 shows " -4".
        holderview.Sktreblet9s.setTemp(-4, 4, (Integer) data.get(position).get("trebleVol") - 4);
        holderview.txttreblet9s.setText(" " + ((Integer) data.get(position).get("trebleVol") - 4));
        holderview.Sktreblet9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // Adds the offset of 4 back, the same as for bass.
                        settingParameterT9S.setTrebleVolt9s(Integer.valueOf(temp) + 4);
                        holderview.txttreblet9s.setText(" " + temp);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        // Same toggle rule, applied to the volume panel.
        holderview.img_volt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyVolSett9s.getVisibility() == View.GONE) {
                    holderview.lyVolSett9s.setVisibility(View.VISIBLE);
                    holderview.img_volt9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyVolSett9s.setVisibility(View.GONE);
                    holderview.img_volt9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // The five output dials share a 0 to 9 scale, and each stores the dial value unchanged.
        holderview.SkmonitorVolt9s.setMinMax(0, 9);
        holderview.SkmonitorVolt9s.setAngleRate(1);
        // The stored value is used directly as the dial position, so the map must hold 0 to 9 for
        // the dial and label to agree.
        holderview.SkmonitorVolt9s.setTemp(0, 9, (Integer) data.get(position).get("monitorVolt9s"));
        // The label uses toString on the boxed value rather than a cast. A non-Integer value would
        // still show here but would fail in the setTemp cast on the line above.
        holderview.txtmonitorVolt9s.setText(" " + data.get(position).get("monitorVolt9s").toString());
        holderview.SkmonitorVolt9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // Each volume dial writes its own SettingParameter field and then sends
                        // the whole set through Mode02. The other dials' fields go out again
                        // unchanged.
                        settingParameterT9S.setmonitorVolt9s(temp);
                        holderview.txtmonitorVolt9s.setText(" " + temp);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        holderview.SkmusicVolt9s.setMinMax(0, 9);
        holderview.SkmusicVolt9s.setAngleRate(1);
        holderview.SkmusicVolt9s.setTemp(0, 9, (Integer) data.get(position).get("musicVolt9s"));
        holderview.txtmusicVolt9s.setText(" " + data.get(position).get("musicVolt9s").toString());
        holderview.SkmusicVolt9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.setmusicVolt9s(temp);
                        holderview.txtmusicVolt9s.setText(" " + temp);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        holderview.SkeffectVolt9s.setMinMax(0, 9);
        holderview.SkeffectVolt9s.setAngleRate(1);
        holderview.SkeffectVolt9s.setTemp(0, 9, (Integer) data.get(position).get("effectVolt9s"));
        holderview.txteffectVolt9s.setText(" " + data.get(position).get("effectVolt9s").toString());
        holderview.SkeffectVolt9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // The effect dial writes through setmicVolt9s, even though its map key at
                        // bind time is effectVolt9s.
                        settingParameterT9S.setmicVolt9s(temp);
                        holderview.txteffectVolt9s.setText(" " + temp);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        holderview.SkrecordVolt9s.setMinMax(0, 9);
        holderview.txtrecordVolt9s.setText(" " + data.get(position).get("recordVolt9s").toString());
        holderview.SkrecordVolt9s.setAngleRate(1);
        holderview.SkrecordVolt9s.setTemp(0, 9, (Integer) data.get(position).get("recordVolt9s"));
        holderview.SkrecordVolt9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // The record dial writes through setliveVolt9s, while its bind key is
                        // recordVolt9s.
                        settingParameterT9S.setliveVolt9s(temp);
                        holderview.txtrecordVolt9s.setText(" " + temp);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        holderview.SkyueqiVolt9s.setMinMax(0, 9);
        holderview.txtyueqiVolt9s.setText(" " + data.get(position).get("playVolt9s").toString());
        holderview.SkyueqiVolt9s.setAngleRate(1);
        holderview.SkyueqiVolt9s.setTemp(0, 9, (Integer) data.get(position).get("playVolt9s"));
        holderview.SkyueqiVolt9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // The yueqi dial is bound from playVolt9s and writes setPlayVolt9s.
                        settingParameterT9S.setPlayVolt9s(temp);
                        holderview.txtyueqiVolt9s.setText(" " + temp);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        holderview.SktexiaoVolt9s.setMinMax(0, 9);
        holderview.txttexiaoVolt9s.setText(" " + data.get(position).get("texiaoVolt9s").toString());
        holderview.SktexiaoVolt9s.setAngleRate(1);
        holderview.SktexiaoVolt9s.setTemp(0, 9, (Integer) data.get(position).get("texiaoVolt9s"));
        holderview.SktexiaoVolt9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // The texiao dial is bound from texiaoVolt9s and writes settexiaoVolt9s.
                        settingParameterT9S.settexiaoVolt9s(temp);
                        holderview.txttexiaoVolt9s.setText(" " + temp);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        // Same toggle rule, applied to the lyrecVolt9s panel.
        holderview.img_hxt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyrecVolt9s.getVisibility() == View.GONE) {
                    holderview.lyrecVolt9s.setVisibility(View.VISIBLE);
                    holderview.img_hxt9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyrecVolt9s.setVisibility(View.GONE);
                    holderview.img_hxt9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Rec volume and effect wet use 0 to 16, and effect type uses 0 to 6. All three store the
        // dial value unchanged.
        holderview.SkrecVolt9s.setMinMax(0, 16);
        holderview.SkrecVolt9s.setAngleRate(1);
        holderview.SkrecVolt9s.setTemp(0, 16, (Integer) data.get(position).get("recVolt9s"));
        holderview.txtrecVolt9s.setText(" " + data.get(position).get("recVolt9s").toString());

        holderview.SkeffectWett9s.setMinMax(0, 16);
        holderview.SkeffectWett9s.setAngleRate(1);
        holderview.SkeffectWett9s.setTemp(0, 16, (Integer) data.get(position).get("effectWett9s"));
        holderview.txteffectWett9s.setText(" " + data.get(position).get("effectWett9s").toString());

        holderview.SkeffectTypet9s.setMinMax(0, 6);
        holderview.SkeffectTypet9s.setAngleRate(1);
        holderview.SkeffectTypet9s.setTemp(0, 6, (Integer) data.get(position).get("effectTypet9s"));
        holderview.txteffectTypet9s.setText(" " + data.get(position).get("effectTypet9s").toString());

        // setProgress here runs before the bar's listener is replaced further down. On a recycled
        // view, the previous bind's listener is still attached at this point. Its
        // onProgressChanged only touches the label when fromUser is true, and code-driven
        // setProgress passes false.
        holderview.SkeffectDelayt9s.setProgress((Integer) data.get(position).get("effectDelayt9s"));
        // The delay text is the bar progress plus one, so progress 0..19 reads 1..20.
        holderview.txteffectDelayt9s.setText(" " + ((Integer) data.get(position).get("effectDelayt9s") + 1));

        // Both filter bars are bound straight from the stored value, and the labels below add one
        // to it.
        holderview.SkhpfCutofft9s.setProgress((Integer) data.get(position).get("hpfCutofft9s"));
        holderview.SklpfCutofft9s.setProgress((Integer) data.get(position).get("lpfCutofft9s"));
        holderview.txthpfCutofft9s.setText(" " + ((Integer) data.get(position).get("hpfCutofft9s") + 1));
        holderview.txtlpfCutofft9s.setText(" " + ((Integer) data.get(position).get("lpfCutofft9s") + 1));

        // These three effect dials use the no-argument settingParamer and so setParameterT9S. The
        // volume, tone, cents and crack dials use the overload that calls setParameterT9SMode02.
        holderview.SkrecVolt9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.setrecVolt9s(temp);
                        holderview.txtrecVolt9s.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        holderview.SkeffectWett9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.seteffectWett9s(temp);
                        holderview.txteffectWett9s.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        holderview.SkeffectTypet9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.seteffectTypet9s(temp);
                        holderview.txteffectTypet9s.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        // Only user drags update the text while moving. The device write waits for the finger to
        // lift, so a drag sends one value and not one per step.
        holderview.SkeffectDelayt9s.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is false for setProgress calls made in code, such as the step buttons
                // below, so those update the label themselves.
                if (fromUser) {
                    holderview.txteffectDelayt9s.setText(" " + (progress + 1));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is read at release. Intermediate drag positions only changed the label
                // and never reached the device.
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // Stores progress + 1, the same number the label shows.
                        settingParameterT9S.seteffectDelayt9s(progress + 1);

                        settingParamer();
                    }
                }
            }
        });
        // The left step stores the current progress, which equals (progress - 1) + 1 after the
        // move. For example, at progress 7 the bar goes to 6 and 7 is stored and shown. At
        // progress 0 nothing happens.
        holderview.txteffectDelayt9sl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeffectDelayt9s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteffectDelayt9s(progress + 1 - 1);
                            // setProgress from code triggers onProgressChanged with fromUser
                            // false, so the listener leaves the label alone and the next line sets
                            // it.
                            holderview.SkeffectDelayt9s.setProgress(progress - 1);
                            holderview.txteffectDelayt9s.setText(" " + (progress + 1 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // The right step stops at progress 19, so the largest stored value is 20.
        holderview.txteffectDelayt9sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check against 19 is a fixed number, not getMax(), so the step stops at 19
                // whatever maximum the layout gives the bar.
                int progress = holderview.SkeffectDelayt9s.getProgress();
                if (progress < 19) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteffectDelayt9s(progress + 1 + 1);
                            holderview.SkeffectDelayt9s.setProgress(progress + 1);
                            holderview.txteffectDelayt9s.setText(" " + (progress + 1 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });

        // The high-pass bar follows the same scheme as delay: the value shown and stored is
        // progress + 1, written once on release.
        holderview.SkhpfCutofft9s.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txthpfCutofft9s.setText(" " + (progress + 1));
                }

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The high-pass value is sent through the no-argument path, the same as delay.
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.sethpfCutofft9s(progress + 1);
                        settingParamer();
                    }
                }
            }
        });
        // The left step stores the old progress, which is the new progress plus one. Progress 0 is
        // the lower stop.
        holderview.txthpfCutofft9sl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkhpfCutofft9s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.sethpfCutofft9s(progress + 1 - 1);
                            // The bar moves down after the value is stored. The label is then set
                            // by hand because the code-driven change does not pass the fromUser
                            // check.
                            holderview.SkhpfCutofft9s.setProgress(progress - 1);
                            holderview.txthpfCutofft9s.setText(" " + (progress + 1 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // The right step is capped at progress 19, a stored value of 20.
        holderview.txthpfCutofft9sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkhpfCutofft9s.getProgress();
                if (progress < 19) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.sethpfCutofft9s(progress + 1 + 1);
                            // The bar moves up one, and the stored value and label both equal the
                            // new progress + 1.
                            holderview.SkhpfCutofft9s.setProgress(progress + 1);
                            holderview.txthpfCutofft9s.setText(" " + (progress + 1 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // The low-pass bar follows the same progress + 1 scheme as the high-pass bar.
        holderview.SklpfCutofft9s.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txtlpfCutofft9s.setText(" " + (progress + 1));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The low-pass value is read at release and sent once, the same as the high-pass
                // bar.
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.setlpfCutofft9s(progress + 1);
                        settingParamer();
                    }
                }
            }
        });

        // Progress 0 is the lower stop. The value stored is the new progress plus one.
        holderview.txtlpfCutofft9sl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SklpfCutofft9s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.setlpfCutofft9s(progress + 1 - 1);
                            // The bar, the parameter and the label change together, so all three
                            // stay in step after a step click.
                            holderview.SklpfCutofft9s.setProgress(progress - 1);
                            holderview.txtlpfCutofft9s.setText(" " + (progress + 1 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // Capped at progress 19, the same as the other two filter bars.
        holderview.txtlpfCutofft9sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SklpfCutofft9s.getProgress();
                if (progress < 19) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.setlpfCutofft9s(progress + 1 + 1);
                            // The upper bound here is the same fixed 19 as the other two filter
                            // bars.
                            holderview.SklpfCutofft9s.setProgress(progress + 1);
                            holderview.txtlpfCutofft9s.setText(" " + (progress + 1 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });

        // The tone dial runs from 0 to 11, one position per entry of arrStrTone after its filler
        // slot.
        holderview.SkeffectTonet9s.setMinMax(0, 11);
        holderview.SkeffectTonet9s.setAngleRate(1);
        holderview.SkeffectTonet9s.setTemp(0, 11, (Integer) data.get(position).get("effectTonet9s"));

        String tonestr = "";
        // The stored tone is 0 to 11, and the +1 skips the "0" entry at index 0 of arrStrTone.
        // Stored 0 shows "C" and stored 11 shows "B". The < 13 check leaves the label blank for
        // anything past the table.
        int toneidx = ((Integer) data.get(position).get("effectTonet9s")) + 1;
        if (toneidx < 13) {
            tonestr = arrStrTone[toneidx];
        }
        holderview.txteffectTonet9s.setText(" " + tonestr);
        holderview.SkeffectTonet9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.seteffectTonet9s(temp);
                        String tonestr = "";
                        // The same +1 offset as the initial label, so a dial value of 4 shows "E".
                        int toneidx = temp + 1;
                        if (toneidx < 13) {
                            tonestr = arrStrTone[toneidx];
                        }
                        holderview.txteffectTonet9s.setText(" " + tonestr);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });
        // Cents use 0 to 20, stored and shown unchanged.
        holderview.SktoneCentt9s.setMinMax(0, 20);
        holderview.SktoneCentt9s.setAngleRate(1);
        holderview.SktoneCentt9s.setTemp(0, 20, (Integer) data.get(position).get("toneCentt9s"));

        // Cents are unboxed once and reused for the label. The dial above already read the same
        // key.
        int cent = (Integer) data.get(position).get("toneCentt9s");
        String centstr = "" + cent;
        holderview.txttoneCentt9s.setText(" " + centstr);

        holderview.SktoneCentt9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.settoneCentt9s(temp);

                        holderview.txttoneCentt9s.setText(" " + temp);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        // The labels are indexed by the stored value, so the 0 to 3 dial range must match these
        // four entries.
        final String[] crack_name = {"男变女", "女变男", "娃娃音", "怪兽音"};
        // The dial range matches the four labels in crack_name, and the listener indexes that
        // array with the raw dial value.
        holderview.Skcrackt9s.setMinMax(0, 3);
        holderview.Skcrackt9s.setAngleRate(1);
        holderview.Skcrackt9s.setTemp(0, 3, (Integer) data.get(position).get("crackt9s"));
        // At bind time the stored value indexes crack_name directly, so a stored value outside
        // 0..3 throws ArrayIndexOutOfBoundsException here.
        holderview.txtcrackt9s.setText(crack_name[(Integer) data.get(position).get("crackt9s")]);
        holderview.Skcrackt9s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.setcrackt9s(temp);
                        holderview.txtcrackt9s.setText(crack_name[temp]);
                        settingParamer(settingParameterT9S);

                    }
                }
            }
        });
        // Same toggle rule, applied to the lycyxzt9s panel that holds the sampling rate buttons.
        holderview.img_cyxzt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lycyxzt9s.getVisibility() == View.GONE) {
                    holderview.lycyxzt9s.setVisibility(View.VISIBLE);
                    holderview.img_cyxzt9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lycyxzt9s.setVisibility(View.GONE);
                    holderview.img_cyxzt9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Sampling rate codes: 0 selects the 44k button, 1 the 48k button and 2 the "both" button.
        // Any other code clears all three buttons and their highlights.
        int samplingRate = (Integer) data.get(position).get("samplingRatet9s");
        if (samplingRate == 0) {
            holderview.rdbtn44kt9s.setChecked(true);
            holderview.rdbtn48kt9s.setChecked(false);
            holderview.rdbtnbotht9s.setChecked(false);

            // setBackgroundResource(0) removes the background, so only the chosen button keeps the
            // tab_sel_bg highlight.
            holderview.rdbtn44kt9s.setBackgroundResource(R.drawable.tab_sel_bg);
            holderview.rdbtn48kt9s.setBackgroundResource(0);
            holderview.rdbtnbotht9s.setBackgroundResource(0);
        } else if (samplingRate == 1) {
            holderview.rdbtn44kt9s.setChecked(false);
            holderview.rdbtn48kt9s.setChecked(true);
            holderview.rdbtnbotht9s.setChecked(false);

            holderview.rdbtn44kt9s.setBackgroundResource(0);
            holderview.rdbtnbotht9s.setBackgroundResource(0);
            holderview.rdbtn48kt9s.setBackgroundResource(R.drawable.tab_sel_bg);
        } else if (samplingRate == 2) {
            holderview.rdbtn44kt9s.setChecked(false);
            holderview.rdbtn48kt9s.setChecked(false);
            holderview.rdbtnbotht9s.setChecked(true);

            holderview.rdbtn44kt9s.setBackgroundResource(0);
            holderview.rdbtnbotht9s.setBackgroundResource(R.drawable.tab_sel_bg);
            holderview.rdbtn48kt9s.setBackgroundResource(0);
        } else {
            holderview.rdbtn44kt9s.setChecked(false);
            holderview.rdbtn48kt9s.setChecked(false);
            holderview.rdbtnbotht9s.setChecked(false);

            holderview.rdbtn44kt9s.setBackgroundResource(0);
            holderview.rdbtn48kt9s.setBackgroundResource(0);
            holderview.rdbtnbotht9s.setBackgroundResource(0);
        }

        // These buttons are cleared and highlighted by hand. The new rate is stored only when this
        // button ends up checked.
        holderview.rdbtn44kt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // Only a checked state writes the code and moves the highlight. The send
                        // below still runs with whatever rate the object already held.
                        if (holderview.rdbtn44kt9s.isChecked()) {
                            settingParameterT9S.setsamplingRatet9s(0);
                            holderview.rdbtn44kt9s.setBackgroundResource(R.drawable.tab_sel_bg);
                            holderview.rdbtn48kt9s.setChecked(false);
                            holderview.rdbtnbotht9s.setChecked(false);

                            holderview.rdbtn48kt9s.setBackgroundResource(0);
                            holderview.rdbtnbotht9s.setBackgroundResource(0);
                        }
                        // The send and the replug toast happen even when the button did not end up
                        // checked.
                        settingParamer(settingParameterT9S);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        holderview.rdbtn48kt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        if (holderview.rdbtn48kt9s.isChecked()) {
                            // Code 1 pairs with the 48k button, matching the bind branch for
                            // samplingRate == 1.
                            settingParameterT9S.setsamplingRatet9s(1);
                            holderview.rdbtn44kt9s.setChecked(false);
                            holderview.rdbtnbotht9s.setChecked(false);
                            holderview.rdbtn44kt9s.setBackgroundResource(0);
                            holderview.rdbtnbotht9s.setBackgroundResource(0);
                            holderview.rdbtn48kt9s.setBackgroundResource(R.drawable.tab_sel_bg);
                        }
                        settingParamer(settingParameterT9S);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        holderview.rdbtnbotht9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        if (holderview.rdbtnbotht9s.isChecked()) {
                            // Code 2 pairs with the both button, matching the bind branch for
                            // samplingRate == 2.
                            settingParameterT9S.setsamplingRatet9s(2);
                            holderview.rdbtn44kt9s.setChecked(false);
                            holderview.rdbtn48kt9s.setChecked(false);
                            holderview.rdbtn44kt9s.setBackgroundResource(0);
                            holderview.rdbtn48kt9s.setBackgroundResource(0);
                            holderview.rdbtnbotht9s.setBackgroundResource(R.drawable.tab_sel_bg);
                        }
                        settingParamer(settingParameterT9S);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // For all these switches, any non-zero stored value shows as checked. Taps write back
        // exactly 1 or 0.
        int Switchg = (Integer) data.get(position).get("promptSwitcht9s");
        // Zero shows unchecked. Any other stored number, including negatives, shows checked.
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
                if (settingParameterT9S != null) {
                    // A CheckBox toggles its checked state before onClick runs, so isChecked reads
                    // the state the user just chose.
                    if (holderview.Cktsykg.isChecked()) {
                        settingParameterT9S.setpromptSwitcht9s(1);
                    } else {
                        settingParameterT9S.setpromptSwitcht9s(0);
                    }
                    settingParamer(settingParameterT9S);
                }
            }
        });


        // The mic back switch follows the same zero-or-not rule and has no connection check in its
        // handler.
        int mic = (Integer) data.get(position).get("micBackSwitcht9s");
        if (mic == 0) {
            holderview.CkmicBackSwitcht9s.setChecked(false);
        } else {
            holderview.CkmicBackSwitcht9s.setChecked(true);
        }
        holderview.CkmicBackSwitcht9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT9S != null) {
                    if (holderview.CkmicBackSwitcht9s.isChecked()) {
                        settingParameterT9S.setmicBackSwitcht9s(1);
                    } else {
                        settingParameterT9S.setmicBackSwitcht9s(0);
                    }
                    settingParamer(settingParameterT9S);
                }
            }
        });

        // The Bluetooth power switch follows the same pattern. settingParamer shows the connect
        // prompt when no device is attached.
        int bt_power = (Integer) data.get(position).get("btPowerSwitcht9s");
        if (bt_power == 0) {
            holderview.CKbtPower.setChecked(false);
        } else {
            holderview.CKbtPower.setChecked(true);
        }
        holderview.CKbtPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT9S != null) {
                    if (holderview.CKbtPower.isChecked()) {
                        settingParameterT9S.setBtPowerSwitcht9s(1);
                    } else {
                        settingParameterT9S.setBtPowerSwitcht9s(0);
                    }
                    settingParamer(settingParameterT9S);
                }
            }
        });


        // The map key vocalCutSwitch feeds the CKbanzouxiaoyin box, and taps write
        // setVocalCutSwitcht9s.
        int vocalCutSwitch = (Integer) data.get(position).get("vocalCutSwitch");
        if (vocalCutSwitch == 0) {
            holderview.CKbanzouxiaoyin.setChecked(false);
        } else {
            holderview.CKbanzouxiaoyin.setChecked(true);
        }
        holderview.CKbanzouxiaoyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT9S != null) {
                    if (holderview.CKbanzouxiaoyin.isChecked()) {
                        settingParameterT9S.setVocalCutSwitcht9s(1);
                    } else {
                        settingParameterT9S.setVocalCutSwitcht9s(0);
                    }
                    settingParamer(settingParameterT9S);
                }
            }
        });

        // The map key recOrigSwitch feeds the CKtingshilugan box, and taps write
        // setRecOrigSwitcht9s.
        int recOrigSwitch = (Integer) data.get(position).get("recOrigSwitch");
        if (recOrigSwitch == 0) {
            holderview.CKtingshilugan.setChecked(false);
        } else {
            holderview.CKtingshilugan.setChecked(true);
        }
        holderview.CKtingshilugan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT9S != null) {
                    if (holderview.CKtingshilugan.isChecked()) {
                        settingParameterT9S.setRecOrigSwitcht9s(1);
                    } else {
                        settingParameterT9S.setRecOrigSwitcht9s(0);
                    }
                    settingParamer(settingParameterT9S);
                }
            }
        });
        // The map key touPingSwitch feeds the CKtoupin box, and taps write setTouPingSwitcht9s.
        int touPingSwitch = (Integer) data.get(position).get("touPingSwitch");
        if (touPingSwitch == 0) {
            holderview.CKtoupin.setChecked(false);
        } else {
            holderview.CKtoupin.setChecked(true);
        }
        holderview.CKtoupin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT9S != null) {
                    if (holderview.CKtoupin.isChecked()) {
                        settingParameterT9S.setTouPingSwitcht9s(1);
                    } else {
                        settingParameterT9S.setTouPingSwitcht9s(0);
                    }
                    settingParamer(settingParameterT9S);
                }
            }
        });
        // The map key stereoMixerSwitch feeds CkstreoRecSwitcht9s. Unlike the boxes above, its
        // handler checks the connection first.
        int streo_rec = (Integer) data.get(position).get("stereoMixerSwitch");
        if (streo_rec == 0) {
            holderview.CkstreoRecSwitcht9s.setChecked(false);
        } else {
            holderview.CkstreoRecSwitcht9s.setChecked(true);
        }
        holderview.CkstreoRecSwitcht9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When disconnected, the tap changes only the box's checked state. The parameter
                // is left as it was and no toast appears, so the box can disagree with the stored
                // value until the next bind.
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        if (holderview.CkstreoRecSwitcht9s.isChecked()) {
                            settingParameterT9S.setStereoMixerSwitcht9s(1);
                        } else {
                            settingParameterT9S.setStereoMixerSwitcht9s(0);
                        }
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        // The double live switch has no connection check, so a disconnected tap reaches
        // settingParamer and its connect prompt.
        int double_A = (Integer) data.get(position).get("doubleLiveSwitcht9s");
        if (double_A == 0) {
            holderview.CkdoubleLiveSwitcht9s.setChecked(false);
        } else {
            holderview.CkdoubleLiveSwitcht9s.setChecked(true);
        }
        holderview.CkdoubleLiveSwitcht9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT9S != null) {
                    if (holderview.CkdoubleLiveSwitcht9s.isChecked()) {
                        settingParameterT9S.setdoubleLiveSwitcht9s(1);
                    } else {
                        settingParameterT9S.setdoubleLiveSwitcht9s(0);
                    }
                    settingParamer(settingParameterT9S);
                }
            }
        });

        // Charge, channel 4, 48V and 48V detect all check the connection before writing, the same
        // as the stereo box.
        int chargeFlag = (Integer) data.get(position).get("chargeFlag");
        if (chargeFlag == 0) {
            holderview.CkchargeSwitcht9s.setChecked(false);
        } else {
            holderview.CkchargeSwitcht9s.setChecked(true);
        }
        holderview.CkchargeSwitcht9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        if (holderview.CkchargeSwitcht9s.isChecked()) {
                            settingParameterT9S.setChargeFlagt9s(1);
                        } else {
                            settingParameterT9S.setChargeFlagt9s(0);
                        }
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        int channel4_t9s = (Integer) data.get(position).get("channel4t9s");
        if (channel4_t9s == 0) {
            holderview.Ckchannel4t9s.setChecked(false);
        } else {
            holderview.Ckchannel4t9s.setChecked(true);
        }
        holderview.Ckchannel4t9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        if (holderview.Ckchannel4t9s.isChecked()) {
                            settingParameterT9S.setChannel4t9s(1);
                        } else {
                            settingParameterT9S.setChannel4t9s(0);
                        }
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        // mic48VSwitch drives CK48V, and the next key, mic48VDetect, drives CK48Vmode.
        int mic48V = (Integer) data.get(position).get("mic48VSwitch");
        if (mic48V == 0) {
            holderview.CK48V.setChecked(false);
        } else {
            holderview.CK48V.setChecked(true);
        }
        holderview.CK48V.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        if (holderview.CK48V.isChecked()) {
                            settingParameterT9S.setMic48VSwitcht9s(1);
                        } else {
                            settingParameterT9S.setMic48VSwitcht9s(0);
                        }
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        int mic48VDetect = (Integer) data.get(position).get("mic48VDetect");
        if (mic48VDetect == 0) {
            holderview.CK48Vmode.setChecked(false);
        } else {
            holderview.CK48Vmode.setChecked(true);
        }
        holderview.CK48Vmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        if (holderview.CK48Vmode.isChecked()) {
                            settingParameterT9S.setMic48VDetectt9s(1);
                        } else {
                            settingParameterT9S.setMic48VDetectt9s(0);
                        }
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        // The standard switch uses 0 for the gt9s button and 1 for the gbt9s button. Any other
        // value leaves both unchecked.
        int gb_g_switcht9s = (Integer) data.get(position).get("standardSwitcht9s");
        // Standard switch codes: 0 checks gt9s and 1 checks gbt9s.
        if (gb_g_switcht9s == 0) {
            holderview.CkAccompany_gt9s.setChecked(true);
            holderview.CkAccompany_gbt9s.setChecked(false);
        } else if (gb_g_switcht9s == 1) {
            holderview.CkAccompany_gt9s.setChecked(false);
            holderview.CkAccompany_gbt9s.setChecked(true);
        } else {
            holderview.CkAccompany_gt9s.setChecked(false);
            holderview.CkAccompany_gbt9s.setChecked(false);
        }

        // Each handler clears the other button explicitly, so only one stays checked after a tap.
        holderview.CkAccompany_gt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // Only the other button is cleared here. The tapped button's own checked
                        // state comes from the click itself.
                        settingParameterT9S.setstandardSwitcht9s(0);
                        holderview.CkAccompany_gbt9s.setChecked(false);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });
        holderview.CkAccompany_gbt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.setstandardSwitcht9s(1);
                        holderview.CkAccompany_gt9s.setChecked(false);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });

        // Same toggle rule, applied to the lymodet9s panel that holds the generated mode buttons.
        holderview.imgsightt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lymodet9s.getVisibility() == View.GONE) {
                    holderview.lymodet9s.setVisibility(View.VISIBLE);
                    holderview.imgsightt9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lymodet9s.setVisibility(View.GONE);
                    holderview.imgsightt9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // The mode value decides which generated button starts checked. A value outside 0..4
        // leaves every mode button unchecked.
        int mode_T9S = (Integer) data.get(position).get("modet9s");
        // Buttons are rebuilt on every bind. Clearing first stops rows from piling up duplicates.
        holderview.rdtalkmode.removeAllViews();

        String preStr = ParameterManager.getInstance().getPreNameStr();
        if (StrUtil.isNotEmpty(preStr)) {
            // This overwrites slot 4 of the field array for good, so the custom label survives
            // later rebinds even if getPreNameStr goes empty.
            arrStr_name[4] = preStr;
        }
        // This first LayoutParams is replaced at the top of every loop pass, so each button gets
        // its own params object.
        RadioGroup.LayoutParams texiao_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Mode buttons are created here with ids 0 to 4, and the id is used directly as the mode
        // value sent to the device. The ids must stay in step with the order of arrStr_name.
        for (int i = 0; i < arrStr_name.length; i++) {

            texiao_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // New RadioButtons are created on every bind. The old ones were dropped by
            // removeAllViews above, together with their listeners.
            RadioButton radioButton = new RadioButton(mcontext);
            radioButton.setPadding(10, 10, 10, 10);
            radioButton.setBackgroundResource(R.drawable.home_chang_bg);
            radioButton.setTextColor(Color.parseColor("#ffffff"));
            // A transparent button drawable hides the radio circle, so the home_chang_bg
            // background alone shows the checked state.
            radioButton.setButtonDrawable(mcontext.getResources().getDrawable(android.R.color.transparent));
            radioButton.setEllipsize(TextUtils.TruncateAt.END);
            radioButton.setEms(5);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            radioButton.setId(i);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setSingleLine(true);
            radioButton.setText(arrStr_name[i]);
            // Checking happens before addView. The container sees the button already checked when
            // it is added.
            if (i == mode_T9S) {
                radioButton.setChecked(true);
            }
            // Three buttons per row. The left margin is (i % 3) * 320 + 30 px, that is 30, 350 and
            // 670, and the first button of each later row gets a top margin of 130.
            int diff = 3;
            if (i % diff == 0) {
                // For i = 3 this gives a left margin of 3 % 3 * 320 + 30 = 30 and a top margin of
                // 130, which starts the second row. For i = 4 the margins are 350 on the left and
                // 0 on top.
                texiao_params.setMargins(i % diff * 320 + 30, i > 0 ? 130 : 0, 30, 0);
            } else {
                texiao_params.setMargins(i % diff * 320 + 30, 0, 30, 0);
            }
            holderview.rdtalkmode.addView(radioButton, texiao_params);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            // The button id is used directly as the mode value, so tapping the
                            // third button sends mode 2.
                            settingParameterT9S.setmodet9s(v.getId());
                            settingParamer(settingParameterT9S);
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

        // The effect buttons are rebuilt on every bind for the same reason as the mode buttons.
        holderview.rdtexiao.removeAllViews();
        // Null and any length other than six both fall back to the built-in labels. The loop below
        // reads only indexes 0 to 3.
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
        // Only the first four labels get a button, with ids 0 to 3, and those ids are the slot
        // numbers for playback and replacement.
        for (int i = 0; i < 4; i++) {
            params_texiao_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // Indexes 0 to 3 always exist here, because texiaoNames has six entries on every path
            // above.
            radioButton.setText(texiaoNames[i]);
            int diff = 3;
            // Same three-per-row margins as the mode buttons. Here that only moves the fourth
            // button down 130.
            params_texiao_params.setMargins(i % diff * 320 + 30, i % diff == 0 && i > 0 ? 130 : 0, 30, 0);
            holderview.rdtexiao.addView(radioButton, params_texiao_params);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        // A tap plays the effect stored in that slot on the device.
                        UsbHIDHandler.getInstance(mcontext).PlayTexiao(v.getId());
                    }
                }
            });
            radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press opens the replace picker for that slot, but only while the
                    // device is connected.
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        int id = v.getId();
                        // The slot id travels into ReplaceTexiao and becomes the byte in the
                        // replace broadcast.
                        ReplaceTexiao(id);
                    }
                    // Returning false also lets the tap listener fire when the press ends, so the
                    // slot's effect plays as well as the picker opening.
                    return false;
                }
            });

        }
        // Effect mode 0 hides both sub-panels. Mode 1 opens the effect section and shows the
        // lyxgdyt9s panel. Any other value opens it with the lyxgbst9s panel.
        int effectSwitcht9s = (Integer) data.get(position).get("effectSwitcht9s");
        // Mode 0 hides both sub-panels but leaves lyxgt9s and its arrow as they were.
        if (effectSwitcht9s == 0) {
            holderview.rdbtn4t9s.setChecked(true);
            holderview.rdbtn5t9s.setChecked(false);
            holderview.rdbtn6t9s.setChecked(false);
            holderview.lyxgbst9s.setVisibility(View.GONE);
            holderview.lyxgdyt9s.setVisibility(View.GONE);
        } else if (effectSwitcht9s == 1) {
            holderview.rdbtn4t9s.setChecked(false);
            holderview.rdbtn5t9s.setChecked(true);
            holderview.rdbtn6t9s.setChecked(false);
            holderview.lyxgt9s.setVisibility(View.VISIBLE);
            holderview.img_xgt9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
            holderview.rdbtn4t9s.setVisibility(View.VISIBLE);
            holderview.lyxgbst9s.setVisibility(View.GONE);
            holderview.lyxgdyt9s.setVisibility(View.VISIBLE);
        } else {
            holderview.rdbtn4t9s.setChecked(false);
            holderview.rdbtn5t9s.setChecked(false);
            holderview.rdbtn6t9s.setChecked(true);
            holderview.lyxgt9s.setVisibility(View.VISIBLE);
            holderview.img_xgt9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
            holderview.lyxgdyt9s.setVisibility(View.GONE);
            holderview.lyxgbst9s.setVisibility(View.VISIBLE);
        }

        holderview.img_xgt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyxgt9s.getVisibility() == View.GONE) {
                    holderview.lyxgt9s.setVisibility(View.VISIBLE);
                    holderview.img_xgt9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyxgt9s.setVisibility(View.GONE);
                    holderview.img_xgt9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Tap handlers repeat the same visibility rules as the bind code above, so the panels
        // follow the chosen mode at once.
        holderview.rdbtn4t9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three effect mode buttons have no connection check. A disconnected tap still
                // updates the buttons and panels, and settingParamer then shows the connect
                // prompt.
                if (settingParameterT9S != null) {
                    if (holderview.rdbtn4t9s.isChecked()) {
                        settingParameterT9S.seteffectSwitcht9s(0);
                        // The three buttons are set by hand rather than relying on a group, so
                        // exactly one is checked after the tap.
                        holderview.rdbtn4t9s.setChecked(true);
                        holderview.rdbtn5t9s.setChecked(false);
                        holderview.rdbtn6t9s.setChecked(false);
                        holderview.lyxgdyt9s.setVisibility(View.GONE);
                        holderview.lyxgbst9s.setVisibility(View.GONE);
                    }
                    settingParamer(settingParameterT9S);
                }
            }
        });

        holderview.rdbtn5t9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT9S != null) {
                    if (holderview.rdbtn5t9s.isChecked()) {
                        settingParameterT9S.seteffectSwitcht9s(1);
                        holderview.rdbtn4t9s.setChecked(false);
                        holderview.rdbtn5t9s.setChecked(true);
                        holderview.rdbtn6t9s.setChecked(false);
                        holderview.lyxgt9s.setVisibility(View.VISIBLE);
                        holderview.lyxgdyt9s.setVisibility(View.VISIBLE);
                        holderview.lyxgbst9s.setVisibility(View.GONE);
                    }
                    settingParamer(settingParameterT9S);
                }
            }
        });

        holderview.rdbtn6t9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterT9S != null) {
                    if (holderview.rdbtn6t9s.isChecked()) {
                        settingParameterT9S.seteffectSwitcht9s(2);
                        holderview.rdbtn4t9s.setChecked(false);
                        holderview.rdbtn5t9s.setChecked(false);
                        holderview.rdbtn6t9s.setChecked(true);
                        holderview.lyxgt9s.setVisibility(View.VISIBLE);

                        holderview.lyxgdyt9s.setVisibility(View.GONE);
                        holderview.lyxgbst9s.setVisibility(View.VISIBLE);
                    }
                    settingParamer(settingParameterT9S);
                }
            }
        });

        // Only the box is bound from eqSwitcht9s. The gain panel's visibility changes only through
        // the box's tap handler and the img_eqt9s arrow.
        int eq_sw = (Integer) data.get(position).get("eqSwitcht9s");
        if (eq_sw == 0) {
            holderview.CkeqSwitcht9s.setChecked(false);
        } else {
            holderview.CkeqSwitcht9s.setChecked(true);
        }
        // The EQ switch also shows or hides the gain panel, so the panel's visibility follows the
        // stored switch.
        holderview.CkeqSwitcht9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        if (holderview.CkeqSwitcht9s.isChecked()) {
                            settingParameterT9S.seteqSwitcht9s(1);
                            holderview.lyEQt9s.setVisibility(View.VISIBLE);
                        } else {
                            settingParameterT9S.seteqSwitcht9s(0);
                            holderview.lyEQt9s.setVisibility(View.GONE);
                        }
                        // The EQ switch goes through setParameterT9S, the same path the gain bars
                        // and presets use.
                        settingParamer();
                    }
                }
            }
        });
        // Unlike the other expand arrows, this one does nothing while the device is disconnected.
        holderview.img_eqt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        if (holderview.lyEQt9s.getVisibility() == View.GONE) {
                            holderview.img_eqt9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                            holderview.lyEQt9s.setVisibility(View.VISIBLE);
                        } else {
                            holderview.img_eqt9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                            holderview.lyEQt9s.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Same toggle rule, applied to the dodge panel.
        holderview.img_dodget9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lydodge_ent9s.getVisibility() == View.GONE) {
                    holderview.lydodge_ent9s.setVisibility(View.VISIBLE);
                    holderview.img_dodget9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lydodge_ent9s.setVisibility(View.GONE);
                    holderview.img_dodget9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });
        // Dodge level has no offset: the progress is stored and shown as it is.
        holderview.SkdodgeLevelt9s.setProgress((Integer) data.get(position).get("dodge_ent9s"));
        // The dodge label shows the stored value with no offset, matching what onStopTrackingTouch
        // stores.
        holderview.txtdodgeLevelt9s.setText(" " + (Integer) data.get(position).get("dodge_ent9s"));
        // The text follows drags, and the device gets one write when the finger lifts.
        holderview.SkdodgeLevelt9s.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // The + 0 keeps the label equal to the progress. Dodge has no offset, unlike
                    // delay and the filters.
                    holderview.txtdodgeLevelt9s.setText(" " + (progress + 0));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // Dodge sends through Mode02, unlike delay and the filters, which use the
                        // no-argument path.
                        settingParameterT9S.setdodge_ent9s(progress);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });
        // A step of one down, stopping at 0.
        holderview.txtdodgeLevelt9sl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkdodgeLevelt9s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            // The stored value, the bar and the label all become progress - 1. The
                            // progress > 0 check keeps them from going negative.
                            settingParameterT9S.setdodge_ent9s(progress - 1);
                            holderview.SkdodgeLevelt9s.setProgress(progress - 1);
                            holderview.txtdodgeLevelt9s.setText(" " + (progress + 0 - 1));
                            settingParamer(settingParameterT9S);
                        }
                    }
                }
            }
        });
        holderview.txtdodgeLevelt9sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkdodgeLevelt9s.getProgress();
                // The upper stop comes from the bar's own maximum rather than a fixed number.
                if (progress < holderview.SkdodgeLevelt9s.getMax()) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.setdodge_ent9s(progress + 1);
                            holderview.SkdodgeLevelt9s.setProgress(progress + 1);
                            holderview.txtdodgeLevelt9s.setText(" " + (progress + 0 + 1));
                            settingParamer(settingParameterT9S);
                        }
                    }
                }
            }
        });

        // Same toggle rule, applied to the denoise panel.
        holderview.img_denoiset9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lydenoise_ent9s.getVisibility() == View.GONE) {
                    holderview.lydenoise_ent9s.setVisibility(View.VISIBLE);
                    holderview.img_denoiset9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lydenoise_ent9s.setVisibility(View.GONE);
                    holderview.img_denoiset9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });
        // Denoise uses the same scheme as dodge: no offset, text updated while dragging, one write
        // on release.
        holderview.SkdenoiseThresholdt9s.setProgress((Integer) data.get(position).get("denoiseSwitcht9s"));
        holderview.txtdenoiseThresholdt9s.setText(" " + (Integer) data.get(position).get("denoiseSwitcht9s"));
        holderview.SkdenoiseThresholdt9s.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txtdenoiseThresholdt9s.setText(" " + (progress + 0));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        // The release value goes through setDenoiseSwitcht9s and then the Mode02
                        // send.
                        settingParameterT9S.setDenoiseSwitcht9s(progress);
                        settingParamer(settingParameterT9S);
                    }
                }
            }
        });
        // A step of one down, stopping at 0.
        holderview.txtdenoiseThresholdt9sl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkdenoiseThresholdt9s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            // The step down writes progress - 1 to the parameter, the bar and the
                            // label together.
                            settingParameterT9S.setDenoiseSwitcht9s(progress - 1);
                            holderview.SkdenoiseThresholdt9s.setProgress(progress - 1);
                            holderview.txtdenoiseThresholdt9s.setText(" " + (progress + 0 - 1));
                            settingParamer(settingParameterT9S);
                        }
                    }
                }
            }
        });
        holderview.txtdenoiseThresholdt9sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkdenoiseThresholdt9s.getProgress();
                // Bounded by the bar's own maximum.
                if (progress < holderview.SkdenoiseThresholdt9s.getMax()) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.setDenoiseSwitcht9s(progress + 1);
                            holderview.SkdenoiseThresholdt9s.setProgress(progress + 1);
                            holderview.txtdenoiseThresholdt9s.setText(" " + (progress + 0 + 1));
                            settingParamer(settingParameterT9S);
                        }
                    }
                }
            }
        });

        // Same toggle rule, applied to the device info panel. This handler also refreshes the
        // battery view.
        holderview.img_shebeit9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyshebeit9s.getVisibility() == View.GONE) {
                    holderview.lyshebeit9s.setVisibility(View.VISIBLE);
                    holderview.img_shebeit9s.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyshebeit9s.setVisibility(View.GONE);
                    holderview.img_shebeit9s.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
                // Opening or closing the device panel re-reads the battery. It clears the text
                // when a level drawable is set, and clears the background when the placeholder is
                // shown.
                if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {
                    holderview.device_tv_batteryt9s.setText("");
                    holderview.device_tv_batteryt9s.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
                } else {
                    holderview.device_tv_batteryt9s.setText("未获取");
                    holderview.device_tv_batteryt9s.setBackground(null);
                }
            }
        });

        // These calls run before the bars' listeners are replaced at the end of getView. On a
        // recycled view, the previous bind's listeners are still attached at this point.
        holderview.SkeqGain1t9s.setVerSeekbarProgress((Integer) data.get(position).get("eqGain1t9s"));
        holderview.SkeqGain2t9s.setVerSeekbarProgress((Integer) data.get(position).get("eqGain2t9s"));
        holderview.SkeqGain3t9s.setVerSeekbarProgress((Integer) data.get(position).get("eqGain3t9s"));
        holderview.SkeqGain4t9s.setVerSeekbarProgress((Integer) data.get(position).get("eqGain4t9s"));
        holderview.SkeqGain5t9s.setVerSeekbarProgress((Integer) data.get(position).get("eqGain5t9s"));
        holderview.SkeqGain6t9s.setVerSeekbarProgress((Integer) data.get(position).get("eqGain6t9s"));
        holderview.SkeqGain7t9s.setVerSeekbarProgress((Integer) data.get(position).get("eqGain7t9s"));

        // EQ gains are stored as 0 to 48 and centred on 24, and the label shows gain - 24. For
        // example, 29 shows " 5" and 24 shows " 0".
        holderview.txtEQGain1t9s.setText(" " + ((Integer) data.get(position).get("eqGain1t9s") - 24));
        holderview.txtEQGain2t9s.setText(" " + ((Integer) data.get(position).get("eqGain2t9s") - 24));
        holderview.txtEQGain3t9s.setText(" " + ((Integer) data.get(position).get("eqGain3t9s") - 24));
        holderview.txtEQGain4t9s.setText(" " + ((Integer) data.get(position).get("eqGain4t9s") - 24));
        holderview.txtEQGain5t9s.setText(" " + ((Integer) data.get(position).get("eqGain5t9s") - 24));
        holderview.txtEQGain6t9s.setText(" " + ((Integer) data.get(position).get("eqGain6t9s") - 24));
        holderview.txtEQGain7t9s.setText(" " + ((Integer) data.get(position).get("eqGain7t9s") - 24));

        // The custom choice only unlocks the seven sliders. It sends nothing until a slider or
        // step button moves.
        holderview.radio1t9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-enabling lets the bars take touches again. No gain changes and nothing is
                // sent by this tap.
                holderview.SkeqGain1t9s.setEnabled(true);
                holderview.SkeqGain2t9s.setEnabled(true);
                holderview.SkeqGain3t9s.setEnabled(true);
                holderview.SkeqGain4t9s.setEnabled(true);
                holderview.SkeqGain5t9s.setEnabled(true);
                holderview.SkeqGain6t9s.setEnabled(true);
                holderview.SkeqGain7t9s.setEnabled(true);
            }
        });

        // Preset: writes seven fixed gains and locks the sliders, and only when this button ends
        // up checked. The gains read +5, +3, +1, 0, 0, -1, -1 after the offset of 24.
        holderview.radio2t9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterT9S != null) {
                    if (holderview.radio2t9s.isChecked()) {
                        // The parameter values are set first, so each gain already holds its
                        // preset if a bar listener fires while the bars are moved below.
                        settingParameterT9S.seteqGain1t9s(29);
                        settingParameterT9S.seteqGain2t9s(27);
                        settingParameterT9S.seteqGain3t9s(25);
                        settingParameterT9S.seteqGain4t9s(24);
                        settingParameterT9S.seteqGain5t9s(24);
                        settingParameterT9S.seteqGain6t9s(23);
                        settingParameterT9S.seteqGain7t9s(23);

                        holderview.SkeqGain1t9s.setVerSeekbarProgress(29);
                        holderview.SkeqGain2t9s.setVerSeekbarProgress(27);
                        holderview.SkeqGain3t9s.setVerSeekbarProgress(25);
                        holderview.SkeqGain4t9s.setVerSeekbarProgress(24);
                        holderview.SkeqGain5t9s.setVerSeekbarProgress(24);
                        holderview.SkeqGain6t9s.setVerSeekbarProgress(23);
                        holderview.SkeqGain7t9s.setVerSeekbarProgress(23);

                        // setEnabled(false) blocks touches on the bars only. The plus and minus
                        // step texts read and set progress directly and keep working.
                        holderview.SkeqGain1t9s.setEnabled(false);
                        holderview.SkeqGain2t9s.setEnabled(false);
                        holderview.SkeqGain3t9s.setEnabled(false);
                        holderview.SkeqGain4t9s.setEnabled(false);
                        holderview.SkeqGain5t9s.setEnabled(false);
                        holderview.SkeqGain6t9s.setEnabled(false);
                        holderview.SkeqGain7t9s.setEnabled(false);
                        // Sends through the no-argument path, the same as slider moves.
                        settingParamer();
                    }
                }

            }
        });
        // Preset gains read 0, +4, +5, +4, +2, +1, 0. The sliders stay locked until the custom
        // choice is picked.
        holderview.radio3t9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterT9S != null) {
                    if (holderview.radio3t9s.isChecked()) {
                        // This preset sets each parameter and its bar in pairs. The result is the
                        // same as radio2's block order.
                        settingParameterT9S.seteqGain1t9s(24);
                        holderview.SkeqGain1t9s.setVerSeekbarProgress(24);
                        settingParameterT9S.seteqGain2t9s(28);
                        holderview.SkeqGain2t9s.setVerSeekbarProgress(28);
                        settingParameterT9S.seteqGain3t9s(29);
                        holderview.SkeqGain3t9s.setVerSeekbarProgress(29);
                        settingParameterT9S.seteqGain4t9s(28);
                        holderview.SkeqGain4t9s.setVerSeekbarProgress(28);
                        settingParameterT9S.seteqGain5t9s(26);
                        holderview.SkeqGain5t9s.setVerSeekbarProgress(26);
                        settingParameterT9S.seteqGain6t9s(25);
                        holderview.SkeqGain6t9s.setVerSeekbarProgress(25);
                        settingParameterT9S.seteqGain7t9s(24);
                        holderview.SkeqGain7t9s.setVerSeekbarProgress(24);

                        holderview.SkeqGain1t9s.setEnabled(false);
                        holderview.SkeqGain2t9s.setEnabled(false);
                        holderview.SkeqGain3t9s.setEnabled(false);
                        holderview.SkeqGain4t9s.setEnabled(false);
                        holderview.SkeqGain5t9s.setEnabled(false);
                        holderview.SkeqGain6t9s.setEnabled(false);
                        holderview.SkeqGain7t9s.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        // Preset gains read +5, -1, -3, -1, +1, +2, +5.
        holderview.radio4t9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterT9S != null) {
                    if (holderview.radio4t9s.isChecked()) {
                        // Preset values in storage terms: 29, 23, 21, 23, 25, 26, 29.
                        settingParameterT9S.seteqGain1t9s(29);
                        holderview.SkeqGain1t9s.setVerSeekbarProgress(29);
                        settingParameterT9S.seteqGain2t9s(23);
                        holderview.SkeqGain2t9s.setVerSeekbarProgress(23);
                        settingParameterT9S.seteqGain3t9s(21);
                        holderview.SkeqGain3t9s.setVerSeekbarProgress(21);
                        settingParameterT9S.seteqGain4t9s(23);
                        holderview.SkeqGain4t9s.setVerSeekbarProgress(23);
                        settingParameterT9S.seteqGain5t9s(25);
                        holderview.SkeqGain5t9s.setVerSeekbarProgress(25);
                        settingParameterT9S.seteqGain6t9s(26);
                        holderview.SkeqGain6t9s.setVerSeekbarProgress(26);
                        settingParameterT9S.seteqGain7t9s(29);
                        holderview.SkeqGain7t9s.setVerSeekbarProgress(29);

                        holderview.SkeqGain1t9s.setEnabled(false);
                        holderview.SkeqGain2t9s.setEnabled(false);
                        holderview.SkeqGain3t9s.setEnabled(false);
                        holderview.SkeqGain4t9s.setEnabled(false);
                        holderview.SkeqGain5t9s.setEnabled(false);
                        holderview.SkeqGain6t9s.setEnabled(false);
                        holderview.SkeqGain7t9s.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        // Preset gains read -1, +3, +4, +4, +3, +2, +1.
        holderview.radio5t9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterT9S != null) {
                    if (holderview.radio5t9s.isChecked()) {
                        // Preset values in storage terms: 23, 27, 28, 28, 27, 26, 25.
                        settingParameterT9S.seteqGain1t9s(23);
                        holderview.SkeqGain1t9s.setVerSeekbarProgress(23);
                        settingParameterT9S.seteqGain2t9s(27);
                        holderview.SkeqGain2t9s.setVerSeekbarProgress(27);
                        settingParameterT9S.seteqGain3t9s(28);
                        holderview.SkeqGain3t9s.setVerSeekbarProgress(28);
                        settingParameterT9S.seteqGain4t9s(28);
                        holderview.SkeqGain4t9s.setVerSeekbarProgress(28);
                        settingParameterT9S.seteqGain5t9s(27);
                        holderview.SkeqGain5t9s.setVerSeekbarProgress(27);
                        settingParameterT9S.seteqGain6t9s(26);
                        holderview.SkeqGain6t9s.setVerSeekbarProgress(26);
                        settingParameterT9S.seteqGain7t9s(25);
                        holderview.SkeqGain7t9s.setVerSeekbarProgress(25);

                        holderview.SkeqGain1t9s.setEnabled(false);
                        holderview.SkeqGain2t9s.setEnabled(false);
                        holderview.SkeqGain3t9s.setEnabled(false);
                        holderview.SkeqGain4t9s.setEnabled(false);
                        holderview.SkeqGain5t9s.setEnabled(false);
                        holderview.SkeqGain6t9s.setEnabled(false);
                        holderview.SkeqGain7t9s.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        // Preset gains read +6, +5, +4, +4, 0, -1, -2.
        holderview.radio6t9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (settingParameterT9S != null) {
                    if (holderview.radio6t9s.isChecked()) {
                        // Preset values in storage terms: 30, 29, 28, 28, 24, 23, 22.
                        settingParameterT9S.seteqGain1t9s(30);
                        holderview.SkeqGain1t9s.setVerSeekbarProgress(30);
                        settingParameterT9S.seteqGain2t9s(29);
                        holderview.SkeqGain2t9s.setVerSeekbarProgress(29);
                        settingParameterT9S.seteqGain3t9s(28);
                        holderview.SkeqGain3t9s.setVerSeekbarProgress(28);
                        settingParameterT9S.seteqGain4t9s(28);
                        holderview.SkeqGain4t9s.setVerSeekbarProgress(28);
                        settingParameterT9S.seteqGain5t9s(24);
                        holderview.SkeqGain5t9s.setVerSeekbarProgress(24);
                        settingParameterT9S.seteqGain6t9s(23);
                        holderview.SkeqGain6t9s.setVerSeekbarProgress(23);
                        settingParameterT9S.seteqGain7t9s(22);
                        holderview.SkeqGain7t9s.setVerSeekbarProgress(22);

                        holderview.SkeqGain1t9s.setEnabled(false);
                        holderview.SkeqGain2t9s.setEnabled(false);
                        holderview.SkeqGain3t9s.setEnabled(false);
                        holderview.SkeqGain4t9s.setEnabled(false);
                        holderview.SkeqGain5t9s.setEnabled(false);
                        holderview.SkeqGain6t9s.setEnabled(false);
                        holderview.SkeqGain7t9s.setEnabled(false);
                        settingParamer();
                    }
                }

            }
        });
        holderview.txtEQian1Pt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar's current progress is the starting point, so a step always builds on
                // what the bar shows, even after a preset.
                int progress = holderview.SkeqGain1t9s.getProgress();
                // 48 is the top of the gain range. The label shows the new value minus 24, for
                // example 30 shows " 6".
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain1t9s(progress + 1);
                            holderview.SkeqGain1t9s.setVerSeekbarProgress(progress + 1);
                            // The label shows progress - 24 + 1. For example, a bar at 24 steps to
                            // 25 and shows " 1".
                            holderview.txtEQGain1t9s.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian2Pt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as band 1: capped at 48 and sent through the no-argument path.
                int progress = holderview.SkeqGain2t9s.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain2t9s(progress + 1);
                            holderview.SkeqGain2t9s.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain2t9s.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian3Pt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain3t9s.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain3t9s(progress + 1);
                            holderview.SkeqGain3t9s.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain3t9s.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian4Pt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain4t9s.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain4t9s(progress + 1);
                            holderview.SkeqGain4t9s.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain4t9s.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian5Pt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain5t9s.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain5t9s(progress + 1);
                            holderview.SkeqGain5t9s.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain5t9s.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian6Pt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain6t9s.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain6t9s(progress + 1);
                            holderview.SkeqGain6t9s.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain6t9s.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian7Pt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain7t9s.getProgress();
                if (progress < 48) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain7t9s(progress + 1);
                            holderview.SkeqGain7t9s.setVerSeekbarProgress(progress + 1);
                            holderview.txtEQGain7t9s.setText(" " + (progress - 24 + 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian1Mt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus step reads the bar and stops at 0.
                int progress = holderview.SkeqGain1t9s.getProgress();
                // 0 is the bottom of the gain range, which shows " -24".
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain1t9s(progress - 1);
                            holderview.SkeqGain1t9s.setVerSeekbarProgress(progress - 1);
                            // A bar at 24 steps to 23 and shows " -1".
                            holderview.txtEQGain1t9s.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian2Mt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bands 2 to 7 repeat the band 1 minus step with their own bar and label.
                int progress = holderview.SkeqGain2t9s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain2t9s(progress - 1);
                            holderview.SkeqGain2t9s.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain2t9s.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian3Mt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain3t9s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain3t9s(progress - 1);
                            holderview.SkeqGain3t9s.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain3t9s.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian4Mt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain4t9s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain4t9s(progress - 1);
                            holderview.SkeqGain4t9s.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain4t9s.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian5Mt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain5t9s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain5t9s(progress - 1);
                            holderview.SkeqGain5t9s.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain5t9s.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian6Mt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain6t9s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain6t9s(progress - 1);
                            holderview.SkeqGain6t9s.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain6t9s.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        holderview.txtEQian7Mt9s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqGain7t9s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterT9S != null) {
                            settingParameterT9S.seteqGain7t9s(progress - 1);
                            holderview.SkeqGain7t9s.setVerSeekbarProgress(progress - 1);
                            holderview.txtEQGain7t9s.setText(" " + (progress - 24 - 1));
                            settingParamer();
                        }
                    }
                }
            }
        });
        // This listener has no fromUser check. Every progress callback, from a drag or from code,
        // stores the value and sends the whole parameter set.
        holderview.SkeqGain1t9s.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label and the parameter change only while connected. When disconnected, a
                // drag moves the bar but leaves the label at its last value.
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.seteqGain1t9s(progress);
                        holderview.txtEQGain1t9s.setText(" " + (progress - 24));
                        // Each progress step sends a full write, so a drag across ten positions
                        // makes ten sends.
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain2t9s.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.seteqGain2t9s(progress);
                        holderview.txtEQGain2t9s.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain3t9s.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.seteqGain3t9s(progress);
                        holderview.txtEQGain3t9s.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain4t9s.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.seteqGain4t9s(progress);
                        holderview.txtEQGain4t9s.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain5t9s.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.seteqGain5t9s(progress);
                        holderview.txtEQGain5t9s.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain6t9s.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.seteqGain6t9s(progress);
                        holderview.txtEQGain6t9s.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        holderview.SkeqGain7t9s.setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterT9S != null) {
                        settingParameterT9S.seteqGain7t9s(progress);
                        holderview.txtEQGain7t9s.setText(" " + (progress - 24));
                        settingParamer();
                    }
                }
            }
        });
        // The view goes back with every listener pointing at the local holder captured for this
        // bind.
        return view;
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void updateAapter(ArrayList<HashMap<String, Object>> data) {
        if (data == null) {
            return;
        }
        // The new list replaces the old reference. notifyDataSetChanged then makes the ListView
        // call getView again, which rebinds every control from the new maps.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Sends the whole shared parameter set with setParameterT9S. The cached copy in
     * ParameterManager is replaced only on success. On failure the local object keeps the new
     * values while the device does not.
     */
    private void settingParamer() {
        // Both overloads share this shape and differ only in the UsbHIDHandler method they call
        // and in which object they check for null.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterT9S != null) {
                // The toast is the only sign of a failed write. The caller has already changed the
                // object.
                if (!UsbHIDHandler.getInstance(mcontext).setParameterT9S(settingParameterT9S)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    // The adapter's own object is passed, so later edits here go to the same
                    // instance that ParameterManager was given.
                    ParameterManager.getInstance().setSettingParameterT9S(settingParameterT9S);
                }
            }
        } else {
            // This prompt is the only result of a send attempt while disconnected. Callers that
            // check the connection first never reach it.
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends through setParameterT9SMode02 and caches on success. The parameter shadows the field
     * of the same name, and every caller in this class passes that field.
     */
    public void settingParamer(SettingParameter settingParameterT9S) {
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterT9S != null) {
                // This is the Mode02 call. Volume, tone, cents, crack, switches, modes, dodge and
                // denoise all come through here.
                if (!UsbHIDHandler.getInstance(mcontext).setParameterT9SMode02(settingParameterT9S)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    ParameterManager.getInstance().setSettingParameterT9S(settingParameterT9S);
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

        /**
         * Empty, so the EQ listeners override only onProgressChanged and the touch callbacks do
         * nothing.
         */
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
        // Scaling by 100 makes the thresholds below read as hundredths of the voltage.
        voltage = voltage * 100;

        // The bands are checked from the top and each uses a strict greater-than. For example,
        // "3.95" gives 395, which falls past 400 and passes 389, so it shows dianci2. "3.75" gives
        // 375, which shows dianci4, and "3.65" gives 365, which shows dianci5.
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
        // The null check makes a repeat call, or a call after the completion listener has released
        // the player, a no-op.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * The single MediaPlayer for clip previews. playMedia, stopRing and the completion listener
     * all clear it.
     */
    MediaPlayer player = null;

    /**
     * Any clip already playing is stopped first, so at most one player exists. With bplay false
     * the call only stops.
     */
    public void playMedia(int rid, boolean bplay) {
        stopRing();
        if (bplay) {
            // MediaPlayer.create prepares the clip from the raw resource id before returning, so
            // start can be called straight after.
            player = MediaPlayer.create(mcontext, rid);
            // On natural completion the player is released and the field set to null, so stopRing
            // later finds nothing to stop.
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
     * Scratch field reused by getData for each entity it builds. After a scan it holds the last
     * match.
     */
    TexiaoEntity entity;
    /**
     * Created in ReplaceTexiao. mHandler, the row click handler and itemClickListener all act on
     * it.
     */
    private ReplaceTxAdapter mtxAdapter;
    /**
     * The latest scan result. The handler reads this field when it runs, not a copy taken when the
     * message was posted.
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
        // Every public static field of R.raw is visited, so the scan cost grows with the number of
        // raw resources.
        for (Field mp : mps) {
            try {
                String fName = mp.getName();
                // Companion resources are reached through their base name below, never listed on
                // their own.
                if (fName.contains("xxxx"))
                    continue;
                // The field name, not the file name, is what StrUtil turns into the display name
                // shown in the picker.
                String disName = StrUtil.getDisplayName(fName);
                // Names StrUtil cannot turn into a display name are left out of the list.
                if (disName == null)
                    continue;
                // The search box text is matched as a substring of the display name. input_info is
                // a field set by the search handlers before they call this.
                if (disName.contains(input_info)) {

                    String bName = fName + "xxxx";

                    // Ids are looked up again by name rather than read from the reflected field. A
                    // lookup that fails returns 0 and drops the entry.
                    int rid = mcontext.getResources().getIdentifier(fName, "raw", mcontext.getPackageName());

                    int did = mcontext.getResources().getIdentifier(bName, "raw", mcontext.getPackageName());
                    // getIdentifier returns 0 for a name it cannot find, so an entity is built
                    // only when both the clip and its companion resolve.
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
                // A failure on one field is printed, and the loop moves on to the next field.
                e.printStackTrace();
            }
        }
        return listItem;
    }

    private ListView txListView;
    /**
     * The clear icon in the picker's search box. ReplaceTexiao sets it for each new dialog.
     */
    ImageView imgV;
    /**
     * The search box of the current picker dialog. ReplaceTexiao replaces it each time the picker
     * opens.
     */
    EditText edtxt;
    /**
     * A count that is never reset, so it rises across every replace broadcast for the adapter's
     * lifetime.
     */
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
        // rep is the slot byte from ReplaceTexiao, 0 to 3 for the buttons built in getView.
        mbundle.putByte("com.zyzx.broadcast.texiao.id", rep);
        mbundle.putInt("com.zyzx.broadcast.texiao.cnt", boardcastIdx);
        // putSerializable accepts only a Serializable, so TexiaoEntity must implement it for this
        // to compile.
        mbundle.putSerializable("com.zyzx.broadcast.texiao.en", mentity);
        Intent mintent = new Intent("com.zyzx.broadcast.action_main");
        mintent.putExtra("com.zyzx.broadcast.texiao", mbundle);
        // The broadcast goes out through the activity. Unlike the upgrade broadcast, no package is
        // set on this intent.
        this.mcontext.sendBroadcast(mintent);
    }

    /**
     * Needs edtxt and imgV already set from the picker dialog. ReplaceTexiao assigns them before
     * calling this.
     */
    private void initData() {

        // A new watcher is added on each call. Each picker dialog has its own edtxt, so each box
        // ends up with one watcher.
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
        edtxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The cursor shows only while the box has focus.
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
                if (edtxt.getText() != null) {
                    input_info = edtxt.getText().toString();
                    listItem = getData();
                    if (listItem != null) {
                        // The list refresh goes through mHandler rather than calling mtxAdapter
                        // directly, so it runs as a later message on the handler's looper.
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
                    // The keyboard is hidden after the search, whether or not the refresh was
                    // posted.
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
     * The only message code mHandler acts on. Any other code falls through to the default branch.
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
                    // The adapter receives whatever listItem holds when the message runs. For the
                    // search handlers that is the scan they just made.
                    mtxAdapter.updateAapater(listItem);

                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Maps a saved entry's index to its name. It exists only so that show_PresetName_dialog can
     * skip names already taken from later entries.
     */
    Map<Integer, String> map = new HashMap<Integer, String>();

    private boolean isAlreadyListed(String str) {

        // containsValue scans every entry, so the duplicate check grows with the number of names
        // already kept.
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
        // group and childarr are created in show_PresetName_dialog, which must run before this.
        group.add(grName);
        List<String> mlist = new ArrayList<>();
        for (int i = 0; i < arInfo.length; i++) {
            mlist.add(arInfo[i]);
        }
        childarr.add(mlist);
    }

    /**
     * Parent rows for CommonEffectAdapter. show_PresetName_dialog holds one group at most.
     */
    private List<String> group;//组列表
    private List<List<String>> childarr;//子列表
    /**
     * The name picked in the preset list. It is not cleared when a dialog closes.
     */
    String pretemp = null;

    /**
     * Lists saved custom presets from preferences. Confirming a pick moves on to setPreName, which
     * asks again before sending.
     */
    private void show_PresetName_dialog() {
        // An AlertDialog created without buttons. Its own buttons come from the replaced content
        // layout.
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

        ListView xg_listview = (ListView) dialog.findViewById(R.id.listview_xg);
        TextView txtXG = (TextView) dialog.findViewById(R.id.txtxg);
        // The same preferences file and key that setPreName reads again at confirm time.
        SharedPreferences share = mcontext.getSharedPreferences("HARDWARE_PARAMETERS_T9S", Context.MODE_PRIVATE);

        // Saved presets are a JSON array under key "main" in the T9S preferences file. The "[]"
        // default turns a missing key into an empty array, which shows the prompt text instead of
        // a list.
        String content = share.getString("main", "[]");

        // The lists are recreated on each dialog, so names from an earlier dialog are not carried
        // over.
        group = new ArrayList<>(); //先实例化父列表数据
        childarr = new ArrayList<>();//实例化子列表数据

        try {
            JSONArray json = new JSONArray(content);
            if (json.length() > 0) {
                // The array is sized for every entry, count tracks the distinct names, and copyOf
                // trims the rest. For example, saved entries A, B, A are walked as A, B, A, the
                // second A is skipped, and the result is [A, B] with count 2.
                String[] customized_name = new String[json.length()];
                int count = 0;
                map.clear();
                // Walks the saved array from its end, so the last-saved entry lands in slot 0 of
                // customized_name. For example, entries saved as A, B, C fill the array as C, B,
                // A.
                for (int i = json.length() - 1; i >= 0; i--) {
                    JSONObject j = (JSONObject) json.get(i);
                    // getString throws JSONException when an entry has no name. The catch below
                    // then leaves group with no entries.
                    if (!isAlreadyListed(j.getString("name"))) {
                        map.put(i, j.getString("name"));
                        customized_name[count++] = j.getString("name");
                    }
                }
                // addInfo copies the distinct names once every entry has been placed, so one
                // group holds all the names.
                addInfo("自定义", Arrays.copyOf(customized_name, count));
            } else {
                // An empty array shows the prompt text. group stays empty and the list shows
                // nothing.
                txtXG.setText("请先保存参数");
            }
        } catch (JSONException e) {
            // After a parse failure the dialog still opens, with whatever group holds at that
            // point.
            e.printStackTrace();
        }
        // The adapter receives the same group and childarr lists that addInfo filled.
        CommonEffectAdapter adapter = new CommonEffectAdapter(mcontext, group, childarr);
        xg_listview.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonEffectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String name) {
                // Picking a row only records the name and enables OK. Nothing is sent until
                // confirmation.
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
                    setPreName(pretemp);
                } else {
                    Toast.makeText(mcontext, "请先选择一个特效替换", Toast.LENGTH_SHORT).show();
                }
                // Both branches dismiss the dialog. After an empty pick the user must reopen it
                // from the long press.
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

        // The confirmation dialog uses the same show-then-setContentView order, so its views are
        // found on the dialog.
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
                // Preferences are read again at confirm time, so the entries sent are the ones
                // saved at this moment.
                SharedPreferences share = mcontext.getSharedPreferences("HARDWARE_PARAMETERS_T9S", Context.MODE_PRIVATE);
                String content = share.getString("main", "[]");
                try {
                    JSONArray json = new JSONArray(content);
                    // Entries are walked in saved order here, unlike the reversed walk in the list
                    // dialog.
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject j = (JSONObject) json.get(i);
                        // Every saved entry whose name equals the chosen one is sent, so a name
                        // saved twice produces two packets.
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
                            // JSONObject.length() counts keys, so an entry holding fifteen keys
                            // puts 14 here.
                            b_content[2] = (byte) (j.length() - 1);
                            b_content[3] = (byte) Math.min(name.getBytes("gbk").length, b_content.length - 18);
                            // Each (byte) cast keeps only the low 8 bits. Values 0 to 127 arrive
                            // unchanged, which covers the 0..48 EQ range and the other ranges this
                            // adapter writes.
                            b_content[4] = (byte) j.getInt("recVolt9s");
                            b_content[5] = (byte) j.getInt("effectWett9s");
                            b_content[6] = (byte) j.getInt("effectTypet9s");
                            b_content[7] = (byte) j.getInt("effectDelayt9s");
                            b_content[8] = (byte) j.getInt("hpfCutofft9s");
                            b_content[9] = (byte) j.getInt("lpfCutofft9s");
                            b_content[10] = (byte) j.getInt("eqSwitcht9s");
                            b_content[11] = (byte) j.getInt("eqGain1t9s");
                            b_content[12] = (byte) j.getInt("eqGain2t9s");
                            b_content[13] = (byte) j.getInt("eqGain3t9s");
                            b_content[14] = (byte) j.getInt("eqGain4t9s");
                            b_content[15] = (byte) j.getInt("eqGain5t9s");
                            b_content[16] = (byte) j.getInt("eqGain6t9s");
                            b_content[17] = (byte) j.getInt("eqGain7t9s");
                            // The GBK encoding is computed again on each use. The copy loop and
                            // lenh both use the same bound as byte 3.
                            byte[] bbname = name.getBytes("gbk");
                            for (int k = 0; k < Math.min(name.getBytes("gbk").length, b_content.length - 18); k++) {
                                b_content[18 + k] = bbname[k];
                            }
                            // The length handed on is the 18-byte header plus the name bytes. A
                            // name of three Chinese characters is 6 GBK bytes, so lenh is 24.
                            int lenh = 18 + Math.min(name.getBytes("gbk").length, b_content.length - 18);
                            // The return value is not checked. The label below changes whether or
                            // not any packet was accepted.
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

        // Cancel only closes the dialog. Nothing is sent and the label stays as it was.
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

        // id is the rdtexiao button id, 0 to 3 as built in getView. It is narrowed to a byte for
        // the broadcast extra.
        final byte rep_id = (byte) id;
        // This dialog is built the same way as the preset dialogs: show first, then replace the
        // content, then look views up on the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
        View mInputView = LayoutInflater.from(mcontext).inflate(R.layout.replace_texiao, null);
        dialog.setView(mInputView);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.replace_texiao);
        // The list, search box and clear icon are stored in fields, because initData and the
        // handlers read them later.
        txListView = (ListView) dialog
                .findViewById(R.id.list_listen);
        edtxt = (EditText) dialog.findViewById(R.id.listenSerach);

        imgV = (ImageView) dialog.findViewById(R.id.Imghome);

        // The rows get a one-pixel grey divider.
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
                mtxAdapter.notifyDataSetChanged();
            }
        });
        // initData runs after edtxt and imgV are assigned above. It reads both fields directly.
        initData();

        Button bt_ok = (Button) dialog.findViewById(R.id.btnok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops any preview clip first so it does not keep playing after the dialog
                // closes.
                stopRing();
                // getSelectedItem reflects the last row tap passed to setSelectedPosition.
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
                        // After this toast the code falls through to dismiss, so the dialog closes
                        // without a broadcast.
                        Toast.makeText(mcontext, tips, Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // The stream's available() count is taken as the file size. A file
                            // larger than mfiGetTexiaoLen is refused with a toast, and the return
                            // leaves the dialog open for another pick.
                            BufferedInputStream bin = new BufferedInputStream(mcontext.getResources().openRawResource(rentity.idbin));
                            int inlen;
                            try {
                                // available() on the resource stream is taken as the whole file
                                // size.
                                inlen = bin.available();
                            } finally {
                                // The stream is closed in finally, so an exception from
                                // available() still closes it.
                                bin.close();
                            }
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
                            // Any failure is printed. The dialog is then dismissed below without a
                            // broadcast.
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
                // Cancel stops any preview before closing, so a clip does not keep playing.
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
            // A play request replaces any clip already playing, and a stop request only stops,
            // both through playMedia.
            playMedia(entity.idmp3, bplay);
            // The refresh lets the rows redraw their play state after the player changes.
            mtxAdapter.notifyDataSetChanged();
        }


    };

}
