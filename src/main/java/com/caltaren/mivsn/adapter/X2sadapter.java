/*
 * Binds the single settings row of the X2s screen: getView inflates or reuses the row, fills every
 * control from the row map, and gives each control a listener that writes into the shared
 * settingParameterX2s object and then sends it. The field a control changes decides which of three
 * senders runs: the no-argument settingParamer (setParameterX2) for rec volume, delay and the two
 * cutoffs, settingParamerMode03 for the texiao volume, and settingParamer(SettingParameter) (the
 * mode-02 packet) for everything else. Each sender checks the USB connection, shows a toast when
 * the device is absent or the send returns false, and otherwise stores the object back in
 * ParameterManager. Most listeners check the connection before they write, so a tap while
 * disconnected changes nothing stored. The dondge, prompt, mic-back and denoise checkboxes write
 * first, and their sender then only shows the connect toast.
 */
package com.caltaren.mivsn.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.FlowRadioGroupDY;
import com.caltaren.mivsn.widget.TempControlView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Single-row adapter for the X2s settings screen (list_frame_home_x2s, HolderView2). The row map is
 * the one FragmentHome.getDataX2s builds. Mode, volume, EQ tone, denoise and switch changes go out
 * through setParameterX2sMode02, the effect volume through setParameterX2sMode03, and the reverb
 * values (rec volume, delay, cutoffs) through setParameterX2; each success is cached in
 * ParameterManager.
 */
public class X2sadapter extends BaseAdapter {
    /**
     * Built once from the activity passed to the constructor and reused for every row inflated in
     * getView.
     */
    private LayoutInflater mInflater;
    /**
     * getView unboxes or calls toString on the value of each key it reads, so every key must be
     * present with an Integer value, or binding throws.
     */
    private ArrayList<HashMap<String, Object>> data;
    /**
     * Used for the connection checks, the toasts, the twelve tone buttons and drawable lookups, so
     * the activity is kept for as long as the adapter lives.
     */
    private Activity mcontext;

    /**
     * The list is stored by reference, so later edits to it show up once notifyDataSetChanged
     * runs.
     */
    public X2sadapter(Activity context, ArrayList<HashMap<String, Object>> list) {
        mInflater = LayoutInflater.from(context);
        data = list;
        mcontext = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list never asks getView for a row.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside the list.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row returns id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Holder of the row bound most recently. getView reassigns it on each call, and showMode reads
     * this field rather than a per-row copy.
     */
    HolderView2 holderview;
    /**
     * Read once when the adapter is built. Every control changes this one object and then sends
     * it, so the last writer's values win.
     */
    private SettingParameter settingParameterX2s = ParameterManager.getInstance().getSettingParameterX2s();
    /**
     * Index 0 is only a filler. Tone labels are read from index 1 to 12.
     */
    private String[] arrStrTone = {"0", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    /**
     * Binding repeats one pattern for each control. It reads the value from the row map at
     * position, shows it, and then attaches a listener that changes settingParameterX2s and calls
     * the sender for that field. Each value is shown on its control before the control's new
     * listener is attached.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A new view has every child looked up once. The holder is then stored as the view's tag,
        // so a recycled view skips all the findViewById calls.
        if (convertView == null) {
            // A null parent means the root element's layout attributes from XML get no parent to
            // apply them.
            view = mInflater.inflate(R.layout.list_frame_home_x2s, null);
            holderview = new HolderView2();
            holderview.device_tv_devNamex2s = (TextView) view.findViewById(R.id.device_tv_devNamex2s);
            holderview.device_tv_seriesx2s = (TextView) view.findViewById(R.id.device_tv_seriesx2s);
            holderview.device_tv_batteryx2s = (TextView) view.findViewById(R.id.device_tv_batteryx2s);
            holderview.device_tv_manufacturerx2s = (TextView) view.findViewById(R.id.device_tv_manufacturerx2s);
            holderview.device_tv_serialNumberx2s = (TextView) view.findViewById(R.id.device_tv_serialNumberx2s);
            holderview.device_tv_hwversionx2s = (TextView) view.findViewById(R.id.device_tv_hwversionx2s);
            holderview.device_tv_firmwarex2s = (TextView) view.findViewById(R.id.device_tv_firmwarex2s);
            holderview.img_shebeix2s = (ImageView) view.findViewById(R.id.img_shebeix2s);
            holderview.lyshebeix2s = (LinearLayout) view.findViewById(R.id.lyshebeix2s);

            holderview.imgsightx2s = (ImageView) view.findViewById(R.id.imgsightx2s);
            holderview.lymodexs = (LinearLayout) view.findViewById(R.id.lymodexs);
            holderview.rbtntalkx2s = (RadioButton) view.findViewById(R.id.rbtntalkx2s);
            holderview.rbtnsingx2s = (RadioButton) view.findViewById(R.id.rbtnsingx2s);
            holderview.rbtnmicx2s = (RadioButton) view.findViewById(R.id.rbtnmicx2s);
            holderview.rbtncustomx2s = (RadioButton) view.findViewById(R.id.rbtncustomx2s);
            holderview.reltalkmodexs = (RelativeLayout) view.findViewById(R.id.relytalkmodexs);
            holderview.relsingmodexs = (RelativeLayout) view.findViewById(R.id.relysingmodexs);
            holderview.relmicmodexs = (RelativeLayout) view.findViewById(R.id.relymicmodexs);
            holderview.relcustommodexs = (RelativeLayout) view.findViewById(R.id.relycustommodexs);
            holderview.rdtalkmodexs = (RadioGroup) view.findViewById(R.id.rdtalkmodexs);
            holderview.rdsingmodexs = (RadioGroup) view.findViewById(R.id.rdsingmodexs);
            holderview.rdmicmodexs = (RadioGroup) view.findViewById(R.id.rdmicmodexs);
            holderview.rdcustommodexs = (RadioGroup) view.findViewById(R.id.rdcustommodexs);

            holderview.SkmonitorVolx2s = (TempControlView) view.findViewById(R.id.SkmonitorVolx2s);
            holderview.txtmonitorVolx2s = (TextView) view.findViewById(R.id.txtmonitorVolx2s);
            holderview.SkmusicVolx2s = (TempControlView) view.findViewById(R.id.SkmusicVolx2s);
            holderview.txtmusicVolx2s = (TextView) view.findViewById(R.id.txtmusicVolx2s);
            holderview.SkeffectVolx2s = (TempControlView) view.findViewById(R.id.SkeffectVolx2s);
            holderview.txteffectVolx2s = (TextView) view.findViewById(R.id.txteffectVolx2s);
            holderview.SkrecordVolx2s = (TempControlView) view.findViewById(R.id.SkrecordVolx2s);
            holderview.txtrecordVolx2s = (TextView) view.findViewById(R.id.txtrecordVolx2s);

            holderview.lyxgx2s = (LinearLayout) view.findViewById(R.id.lyxgx2s);
            holderview.Ckdybsx2s = (CheckBox) view.findViewById(R.id.Ckdybsx2s);
            holderview.rdeffectTonexs = (FlowRadioGroupDY) view.findViewById(R.id.rdeffectTonexs);
            holderview.Ckdondge_enx2s = (CheckBox) view.findViewById(R.id.Ckdondge_enx2s);
            holderview.CkAccompany_gx2s = (RadioButton) view.findViewById(R.id.CkAccompany_gxs);
            holderview.CkAccompany_gbx2s = (RadioButton) view.findViewById(R.id.CkAccompany_gbxs);

            holderview.img_eqSwitchx2s = (ImageView) view.findViewById(R.id.img_eqSwitchx2s);
            holderview.lyEQx2s = (LinearLayout) view.findViewById(R.id.lyEQx2s);
            holderview.SkeqTonex2s = (SeekBar) view.findViewById(R.id.SkeqTonex2s);
            holderview.txteqTonexs = (TextView) view.findViewById(R.id.txteqTonexs);
            holderview.txteqTonex2sl = (TextView) view.findViewById(R.id.txteqTonex2sl);
            holderview.txteqTonex2sr = (TextView) view.findViewById(R.id.txteqTonex2sr);

            holderview.img_zcx2s = (ImageView) view.findViewById(R.id.img_zcx2s);
            holderview.lyzctxx2s = (LinearLayout) view.findViewById(R.id.lyzctxx2s);
            holderview.Skzctxx2s = (SeekBar) view.findViewById(R.id.Skzctxx2s);
            holderview.txtzctxx2s = (TextView) view.findViewById(R.id.txtzctxx2s);
            holderview.txtzctxx2sl = (TextView) view.findViewById(R.id.txtzctxx2sl);
            holderview.txtzctxx2sr = (TextView) view.findViewById(R.id.txtzctxx2sr);
            holderview.btnzc1x2s = (Button) view.findViewById(R.id.btnzc1x2s);
            holderview.btnzc2x2s = (Button) view.findViewById(R.id.btnzc2x2s);
            holderview.btnzc3x2s = (Button) view.findViewById(R.id.btnzc3x2s);
            holderview.btnzc4x2s = (Button) view.findViewById(R.id.btnzc4x2s);

            holderview.img_cyxzx2s = (ImageView) view.findViewById(R.id.img_cyxzxs);
            holderview.lycyxzx2s = (LinearLayout) view.findViewById(R.id.lycyxzxs);
            holderview.rdbtn44kx2s = (RadioButton) view.findViewById(R.id.rdbtn44kxs);
            holderview.rdbtn48kx2s = (RadioButton) view.findViewById(R.id.rdbtn48kxs);

            holderview.img_hxx2s = (ImageView) view.findViewById(R.id.img_hxx2s);
            holderview.lyrecVolx2s = (LinearLayout) view.findViewById(R.id.lyrecVolx2s);
            holderview.SkrecVolx2s = (TempControlView) view.findViewById(R.id.SkrecVolx2s);
            holderview.txtrecVolx2s = (TextView) view.findViewById(R.id.txtrecVolx2s);
            holderview.SkeffectDelayx2s = (TempControlView) view.findViewById(R.id.SkeffectDelayx2s);
            holderview.txteffectDelayx2s = (TextView) view.findViewById(R.id.txteffectDelayx2s);
            holderview.SkhpfCutoffx2s = (SeekBar) view.findViewById(R.id.SkhpfCutoffx2s);
            holderview.txthpfCutoffx2s = (TextView) view.findViewById(R.id.txthpfCutoffx2s);
            holderview.txthpfCutoffx2sl = (TextView) view.findViewById(R.id.txthpfCutoffx2sl);
            holderview.txthpfCutoffx2sr = (TextView) view.findViewById(R.id.txthpfCutoffx2sr);
            holderview.SklpfCutoffx2s = (SeekBar) view.findViewById(R.id.SklpfCutoffx2s);
            holderview.txtlpfCutoffx2s = (TextView) view.findViewById(R.id.txtlpfCutoffx2s);
            holderview.txtlpfCutoffx2sl = (TextView) view.findViewById(R.id.txtlpfCutoffx2sl);
            holderview.txtlpfCutoffx2sr = (TextView) view.findViewById(R.id.txtlpfCutoffx2sr);

            holderview.relDenoise = (RelativeLayout) view.findViewById(R.id.denoise_switch_layout_x2s);
            holderview.DenoiseSwitchx2s = (CheckBox) view.findViewById(R.id.denoise_switch_x2s);
            holderview.lydenoise_enx2s = (LinearLayout) view.findViewById(R.id.ly_denoise_en_x2s);
            holderview.SkdenoiseThresholdx2s = (SeekBar) view.findViewById(R.id.SkDenoiseThresholdx2s);
            holderview.txtdenoiseThresholdx2s = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdx2s);
            holderview.txtdenoiseThresholdx2sl = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdx2sl);
            holderview.txtdenoiseThresholdx2sr = (TextView) view.findViewById(R.id.TextViewDenoiseThresholdx2sr);
            holderview.SknoiseControlx2s = (SeekBar) view.findViewById(R.id.SkNoiseControlx2s);
            holderview.txtnoiseControlx2s = (TextView) view.findViewById(R.id.TextViewNoiseControlx2s);
            holderview.txtnoiseControlx2sl = (TextView) view.findViewById(R.id.TextViewNoiseControlx2sl);
            holderview.txtnoiseControlx2sr = (TextView) view.findViewById(R.id.TextViewNoiseControlx2sr);

            holderview.Cktsyx2s = (CheckBox) view.findViewById(R.id.Cktsyx2s);
            holderview.CkmicBackSwitchxs = (CheckBox) view.findViewById(R.id.CkmicBackSwitchxs);

            // The else branch reads this tag back when the list hands in a recycled view.
            view.setTag(holderview);
        } else {
            // A recycled view keeps its old holder. Every value and listener below is set again
            // and replaces what the previous bind attached.
            holderview = (HolderView2) convertView.getTag();
            view = convertView;
        }
        // The listeners below keep this row's holder, not the field that the next bind reassigns.
        final HolderView2 holderview = this.holderview;

        // Device details are filled only while connected.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            // When no device is connected, none of these views is touched and they keep whatever
            // they showed before.
            holderview.device_tv_devNamex2s.setText(ParameterManager.getInstance().getDeviceName());
            holderview.device_tv_seriesx2s.setText(ParameterManager.getInstance().getSeries());
            // A null or empty battery string shows the 未获取 text with no background. Otherwise the
            // text is cleared so that only the level drawable shows.
            if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {
                holderview.device_tv_batteryx2s.setText("");
                // batteryIconResId parses the string as a number, so a non-numeric battery value
                // throws here during binding.
                holderview.device_tv_batteryx2s.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
            } else {
                holderview.device_tv_batteryx2s.setText("未获取");
                holderview.device_tv_batteryx2s.setBackground(null);
            }
            holderview.device_tv_manufacturerx2s.setText(ParameterManager.getInstance().getManufacturer());
            holderview.device_tv_firmwarex2s.setText(ParameterManager.getInstance().getFirmware());
            holderview.device_tv_hwversionx2s.setText(ParameterManager.getInstance().getHwversion());
            holderview.device_tv_serialNumberx2s.setText(ParameterManager.getInstance().getSerialNumber());
        }

        // Each call replaces the arrow's click listener. The sections keep whatever visibility the
        // layout or an earlier tap gave them, because binding never resets it.
        toggle(holderview.img_shebeix2s, holderview.lyshebeix2s);
        toggle(holderview.imgsightx2s, holderview.lymodexs);
        toggle(holderview.img_eqSwitchx2s, holderview.lyEQx2s);
        toggle(holderview.img_zcx2s, holderview.lyzctxx2s);
        toggle(holderview.img_cyxzx2s, holderview.lycyxzx2s);

        // Mode 0 is talk, 1 sing, 2 hanmai (mic) and 3 custom, the order of the sub-mode bytes in
        // the mode-02 packet. Only the chosen mode's sub-mode group is shown.
        int modexs = (Integer) data.get(position).get("modexs");
        // At this point the holderview field is this row's holder, so showMode checks and shows
        // the right views.
        showMode(modexs);
        // Each ModeClick holds a fixed mode number. A tap stores it, runs showMode again and sends
        // the mode-02 packet.
        holderview.rbtntalkx2s.setOnClickListener(new ModeClick(0));
        holderview.rbtnsingx2s.setOnClickListener(new ModeClick(1));
        holderview.rbtnmicx2s.setOnClickListener(new ModeClick(2));
        holderview.rbtncustomx2s.setOnClickListener(new ModeClick(3));

        // Each sub-mode group holds nine buttons for the values 0 to 8, in child order.
        bindSubMode(holderview.rdtalkmodexs, (Integer) data.get(position).get("chatModexs"), 0);
        bindSubMode(holderview.rdsingmodexs, (Integer) data.get(position).get("singModexs"), 1);
        bindSubMode(holderview.rdmicmodexs, (Integer) data.get(position).get("hanmaiModexs"), 2);
        bindSubMode(holderview.rdcustommodexs, (Integer) data.get(position).get("customModexs"), 3);

        // The four volume dials use 0 to 9 and store the dial value unchanged.
        holderview.SkmonitorVolx2s.setMinMax(0, 9);
        holderview.SkmonitorVolx2s.setAngleRate(1);
        // The label shows the raw map value with a leading space, the same format the listener
        // uses later.
        holderview.SkmonitorVolx2s.setTemp(0, 9, (Integer) data.get(position).get("monitorVolxs"));
        holderview.txtmonitorVolx2s.setText(" " + data.get(position).get("monitorVolxs").toString());
        // Each dial change stores the value, updates the label and sends the mode-02 packet at
        // once. No step waits for the gesture to end.
        holderview.SkmonitorVolx2s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.setmonitorVolxs(temp);
                        holderview.txtmonitorVolx2s.setText(" " + temp);
                        settingParamer(settingParameterX2s);
                    }
                }
            }
        });

        // Same pattern as the monitor dial, on the music volume field.
        holderview.SkmusicVolx2s.setMinMax(0, 9);
        holderview.SkmusicVolx2s.setAngleRate(1);
        holderview.SkmusicVolx2s.setTemp(0, 9, (Integer) data.get(position).get("musicVolxs"));
        holderview.txtmusicVolx2s.setText(" " + data.get(position).get("musicVolxs").toString());
        holderview.SkmusicVolx2s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.setmusicVolxs(temp);
                        holderview.txtmusicVolx2s.setText(" " + temp);
                        settingParamer(settingParameterX2s);
                    }
                }
            }
        });

        // This effect volume goes out in the mode-02 packet. The texiao volume further down uses
        // mode 03 instead.
        holderview.SkeffectVolx2s.setMinMax(0, 9);
        holderview.SkeffectVolx2s.setAngleRate(1);
        holderview.SkeffectVolx2s.setTemp(0, 9, (Integer) data.get(position).get("effectVolxs"));
        holderview.txteffectVolx2s.setText(" " + data.get(position).get("effectVolxs").toString());
        holderview.SkeffectVolx2s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.seteffectVolxs(temp);
                        holderview.txteffectVolx2s.setText(" " + temp);
                        settingParamer(settingParameterX2s);
                    }
                }
            }
        });

        // Same pattern again, on the record volume field.
        holderview.SkrecordVolx2s.setMinMax(0, 9);
        holderview.SkrecordVolx2s.setAngleRate(1);
        holderview.SkrecordVolx2s.setTemp(0, 9, (Integer) data.get(position).get("recordVolxs"));
        holderview.txtrecordVolx2s.setText(" " + data.get(position).get("recordVolxs").toString());
        holderview.SkrecordVolx2s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.setrecordVolxs(temp);
                        holderview.txtrecordVolx2s.setText(" " + temp);
                        settingParamer(settingParameterX2s);
                    }
                }
            }
        });

        // Effect switch 0 is off; any other value shows the tone keys. A tap writes 1 or 0.
        int effectSwitchxs = (Integer) data.get(position).get("effectSwitchxs");
        if (effectSwitchxs == 0) {
            holderview.Ckdybsx2s.setChecked(false);
            holderview.lyxgx2s.setVisibility(View.GONE);
        } else {
            holderview.Ckdybsx2s.setChecked(true);
            holderview.lyxgx2s.setVisibility(View.VISIBLE);
        }
        // CompoundButton toggles itself before the click listener runs, so isChecked already gives
        // the new state. While disconnected, the box still flips on screen, but the stored value
        // and the tone section stay as they were.
        holderview.Ckdybsx2s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        if (holderview.Ckdybsx2s.isChecked()) {
                            settingParameterX2s.seteffectSwitchxs(1);
                            holderview.lyxgx2s.setVisibility(View.VISIBLE);
                        } else {
                            settingParameterX2s.seteffectSwitchxs(0);
                            holderview.lyxgx2s.setVisibility(View.GONE);
                        }
                        settingParamer(settingParameterX2s);
                    }
                }
            }
        });

        // Twelve key buttons with ids 0 to 11; the id is the stored tone, shown from arrStrTone
        // with the +1 offset. They are rebuilt on every bind; the group's checked id is cleared
        // first, or checking the new button with that id would uncheck it again.
        int effectTonexs = (Integer) data.get(position).get("effectTonexs");
        holderview.rdeffectTonexs.clearCheck();
        holderview.rdeffectTonexs.removeAllViews();
        // All twelve buttons share one LayoutParams with a 10-pixel margin on each side.
        RadioGroup.LayoutParams tone_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tone_params.setMargins(10, 10, 10, 10);
        for (int i = 0; i < 12; i++) {
            RadioButton radioButton = new RadioButton(mcontext);
            radioButton.setPadding(20, 10, 20, 10);
            radioButton.setBackgroundResource(R.drawable.home_chang_bg);
            radioButton.setTextColor(Color.parseColor("#ffffff"));
            // The transparent drawable hides the radio circle, so only the background drawable and
            // the label show.
            radioButton.setButtonDrawable(mcontext.getResources().getDrawable(android.R.color.transparent));
            radioButton.setEllipsize(TextUtils.TruncateAt.END);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            // The view id doubles as the tone value, and the click listener reads it back through
            // v.getId().
            radioButton.setId(i);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setSingleLine(true);
            radioButton.setText(arrStrTone[i + 1]);
            holderview.rdeffectTonexs.addView(radioButton, tone_params);
            // A stored tone outside 0 to 11 leaves all twelve unchecked. Example: tone 2 checks
            // the button built at i = 2, whose label is arrStrTone[3], "D".
            if (i == effectTonexs) {
                radioButton.setChecked(true);
            }
            // A tap stores the button's id as the tone and sends the mode-02 packet straight away.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2s != null) {
                            settingParameterX2s.seteffectTonexs(v.getId());
                            settingParamer(settingParameterX2s);
                        }
                    }
                }
            });
        }

        int dondge_enxs = (Integer) data.get(position).get("dondge_enxs");
        // Any non-zero value shows as checked, and a tap writes back exactly 1 or 0.
        holderview.Ckdondge_enx2s.setChecked(dondge_enxs != 0);
        // Nothing checks the connection before the write here. When disconnected, settingParamer
        // shows only the connect toast, and the new value stays in the shared object.
        holderview.Ckdondge_enx2s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterX2s != null) {
                    settingParameterX2s.setdondge_enxs(holderview.Ckdondge_enx2s.isChecked() ? 1 : 0);
                    settingParamer(settingParameterX2s);
                }
            }
        });

        // The standard switch uses 0 for the gxs button and 1 for the gbxs button. Any other value
        // (the -1 default) leaves both unchecked.
        int standardSwitchxs = (Integer) data.get(position).get("standardSwitchxs");
        holderview.CkAccompany_gx2s.setChecked(standardSwitchxs == 0);
        holderview.CkAccompany_gbx2s.setChecked(standardSwitchxs == 1);
        // A RadioButton tap can only check it, never uncheck it. So the partner button is
        // unchecked by hand, and only one of the pair shows as selected.
        holderview.CkAccompany_gx2s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.setstandardSwitchxs(0);
                        holderview.CkAccompany_gbx2s.setChecked(false);
                        settingParamer(settingParameterX2s);
                    }
                }
            }
        });
        // Mirror of the gxs handler: stores 1 and unchecks the gxs button.
        holderview.CkAccompany_gbx2s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.setstandardSwitchxs(1);
                        holderview.CkAccompany_gx2s.setChecked(false);
                        settingParamer(settingParameterX2s);
                    }
                }
            }
        });

        // EQ tone 0 to 8 is the bar progress and is shown unchanged.
        holderview.SkeqTonex2s.setProgress((Integer) data.get(position).get("eqTonexs"));
        holderview.txteqTonexs.setText(" " + data.get(position).get("eqTonexs").toString());
        // The label follows the drag only for user changes, because setProgress calls from the
        // step texts update the label themselves. The send waits for onStopTrackingTouch, so a
        // drag sends one packet when the finger lifts.
        holderview.SkeqTonex2s.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txteqTonexs.setText(" " + progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.seteqTonexs(seekBar.getProgress());
                        settingParamer(settingParameterX2s);
                    }
                }
            }
        });
        // The minus text steps down by one and sends at once, and does nothing at 0. Example:
        // progress 3 stores 2, moves the bar to 2 and shows " 2".
        holderview.txteqTonex2sl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqTonex2s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2s != null) {
                            settingParameterX2s.seteqTonexs(progress - 1);
                            holderview.SkeqTonex2s.setProgress(progress - 1);
                            holderview.txteqTonexs.setText(" " + (progress - 1));
                            settingParamer(settingParameterX2s);
                        }
                    }
                }
            }
        });
        // The plus text steps up by one and stops at 8, so the value it sends stays within 0 to 8.
        holderview.txteqTonex2sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqTonex2s.getProgress();
                if (progress < 8) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2s != null) {
                            settingParameterX2s.seteqTonexs(progress + 1);
                            holderview.SkeqTonex2s.setProgress(progress + 1);
                            holderview.txteqTonexs.setText(" " + (progress + 1));
                            settingParamer(settingParameterX2s);
                        }
                    }
                }
            }
        });

        // Effect (texiao) volume 0 to 9 goes out with the mode-03 packet.
        holderview.Skzctxx2s.setProgress((Integer) data.get(position).get("texiaoVolxs"));
        holderview.txtzctxx2s.setText(" " + data.get(position).get("texiaoVolxs").toString());
        // Same drag pattern as the EQ bar, but the send goes through settingParamerMode03, so only
        // the mode-03 packet carries this value.
        holderview.Skzctxx2s.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txtzctxx2s.setText(" " + progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.settexiaoVolxs(seekBar.getProgress());
                        settingParamerMode03();
                    }
                }
            }
        });
        // Steps the texiao volume down by one, with 0 as the floor, and sends mode 03 at once.
        holderview.txtzctxx2sl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.Skzctxx2s.getProgress();
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2s != null) {
                            settingParameterX2s.settexiaoVolxs(progress - 1);
                            holderview.Skzctxx2s.setProgress(progress - 1);
                            holderview.txtzctxx2s.setText(" " + (progress - 1));
                            settingParamerMode03();
                        }
                    }
                }
            }
        });
        // Steps up by one with 9 as the ceiling. Example: progress 8 stores and shows 9, and a
        // further tap does nothing.
        holderview.txtzctxx2sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.Skzctxx2s.getProgress();
                if (progress < 9) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2s != null) {
                            settingParameterX2s.settexiaoVolxs(progress + 1);
                            holderview.Skzctxx2s.setProgress(progress + 1);
                            holderview.txtzctxx2s.setText(" " + (progress + 1));
                            settingParamerMode03();
                        }
                    }
                }
            }
        });
        // The four effect buttons play effect slots 0 to 3 on the device.
        holderview.btnzc1x2s.setOnClickListener(new PlayClick(0));
        holderview.btnzc2x2s.setOnClickListener(new PlayClick(1));
        holderview.btnzc3x2s.setOnClickListener(new PlayClick(2));
        holderview.btnzc4x2s.setOnClickListener(new PlayClick(3));

        // Sampling rate 0 checks 44.1k, 1 checks 48k; the -1 default checks neither.
        int samplingRatexs = (Integer) data.get(position).get("samplingRatexs");
        holderview.rdbtn44kx2s.setChecked(samplingRatexs == 0);
        holderview.rdbtn48kx2s.setChecked(samplingRatexs == 1);
        holderview.rdbtn44kx2s.setBackgroundResource(samplingRatexs == 0 ? R.drawable.tab_sel_bg : 0);
        holderview.rdbtn48kx2s.setBackgroundResource(samplingRatexs == 1 ? R.drawable.tab_sel_bg : 0);
        // Besides sending, this moves the selection background onto the 44.1k button, clears it
        // from 48k, and shows a toast asking to re-plug the device's USB.
        holderview.rdbtn44kx2s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.setsamplingRatexs(0);
                        holderview.rdbtn48kx2s.setChecked(false);
                        holderview.rdbtn44kx2s.setBackgroundResource(R.drawable.tab_sel_bg);
                        holderview.rdbtn48kx2s.setBackgroundResource(0);
                        settingParamer(settingParameterX2s);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Mirror of the 44.1k handler: stores 1 and moves the selection background onto the 48k
        // button.
        holderview.rdbtn48kx2s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.setsamplingRatexs(1);
                        holderview.rdbtn44kx2s.setChecked(false);
                        holderview.rdbtn44kx2s.setBackgroundResource(0);
                        holderview.rdbtn48kx2s.setBackgroundResource(R.drawable.tab_sel_bg);
                        settingParamer(settingParameterX2s);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Any non-zero stored value shows as checked. Taps write back exactly 1 or 0.
        int promptSwitchxs = (Integer) data.get(position).get("promptSwitchxs");
        holderview.Cktsyx2s.setChecked(promptSwitchxs != 0);
        // Like the dondge switch, this writes without a prior connection check and relies on
        // settingParamer to report a missing device.
        holderview.Cktsyx2s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterX2s != null) {
                    settingParameterX2s.setpromptSwitchxs(holderview.Cktsyx2s.isChecked() ? 1 : 0);
                    settingParamer(settingParameterX2s);
                }
            }
        });

        int micBackSwitchxs = (Integer) data.get(position).get("micBackSwitchxs");
        // Only a positive value shows as checked, so a negative stored value shows unchecked,
        // unlike the != 0 tests used for the other switches.
        holderview.CkmicBackSwitchxs.setChecked(micBackSwitchxs > 0);
        holderview.CkmicBackSwitchxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterX2s != null) {
                    settingParameterX2s.setmicBackSwitchxs(holderview.CkmicBackSwitchxs.isChecked() ? 1 : 0);
                    settingParamer(settingParameterX2s);
                }
            }
        });

        // Only sets the arrow's click listener, so wiring the reverb section here instead of with
        // the other five changes nothing.
        toggle(holderview.img_hxx2s, holderview.lyrecVolx2s);

        // Rec volume 0 to 16 and delay 1 to 20 are dial values stored unchanged; they go out with
        // the 0x01 packet of setParameterX2.
        holderview.SkrecVolx2s.setMinMax(0, 16);
        holderview.SkrecVolx2s.setAngleRate(1);
        holderview.SkrecVolx2s.setTemp(0, 16, (Integer) data.get(position).get("recVolxs"));
        holderview.txtrecVolx2s.setText(" " + data.get(position).get("recVolxs").toString());
        // Changes here go through the no-argument settingParamer, that is setParameterX2, and not
        // the mode-02 packet the volume dials use.
        holderview.SkrecVolx2s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.setrecVolxs(temp);
                        holderview.txtrecVolx2s.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        // The delay dial starts at 1, so it is the one dial whose range does not begin at 0.
        holderview.SkeffectDelayx2s.setMinMax(1, 20);
        holderview.SkeffectDelayx2s.setAngleRate(1);
        holderview.SkeffectDelayx2s.setTemp(1, 20, (Integer) data.get(position).get("effectDelayxs"));
        holderview.txteffectDelayx2s.setText(" " + data.get(position).get("effectDelayxs").toString());
        holderview.SkeffectDelayx2s.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2s != null) {
                        settingParameterX2s.seteffectDelayxs(temp);
                        holderview.txteffectDelayx2s.setText(" " + temp);
                        settingParamer();
                    }
                }
            }
        });

        // The X2s row keeps the cutoffs unshifted (1 to 20), so the bar shows value - 1.
        bindSeek(holderview.SkhpfCutoffx2s, holderview.txthpfCutoffx2s, holderview.txthpfCutoffx2sl,
                holderview.txthpfCutoffx2sr, (Integer) data.get(position).get("hpfCutoffxs") - 1, 1, 19, SEEK_HPF);
        // Worked example: a stored cutoff of 10 sets progress 9 and shows " 10". The plus text
        // stops at progress 19 and the minus text at 0, so the values sent stay within 1 to 20.
        bindSeek(holderview.SklpfCutoffx2s, holderview.txtlpfCutoffx2s, holderview.txtlpfCutoffx2sl,
                holderview.txtlpfCutoffx2sr, (Integer) data.get(position).get("lpfCutoffxs") - 1, 1, 19, SEEK_LPF);

        // Denoise switch, threshold and control go out with the mode-02 packet; the handler adds
        // them only for firmware after 1.0.3.
        int denoiseSwitchxs = (Integer) data.get(position).get("denoiseSwitchxs");
        holderview.DenoiseSwitchx2s.setChecked(denoiseSwitchxs != 0);
        holderview.lydenoise_enx2s.setVisibility(denoiseSwitchxs != 0 ? View.VISIBLE : View.GONE);
        // The threshold and control bars stay bound while hidden. Only their container's
        // visibility follows the switch, and the stored value is written before any connection
        // check.
        holderview.DenoiseSwitchx2s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterX2s != null) {
                    if (holderview.DenoiseSwitchx2s.isChecked()) {
                        settingParameterX2s.setDenoiseSwitchxs(1);
                        holderview.lydenoise_enx2s.setVisibility(View.VISIBLE);
                    } else {
                        settingParameterX2s.setDenoiseSwitchxs(0);
                        holderview.lydenoise_enx2s.setVisibility(View.GONE);
                    }
                    settingParamer(settingParameterX2s);
                }
            }
        });
        // Threshold and control use offset 0, so progress, label and stored value are the same
        // number, from 0 to 16.
        bindSeek(holderview.SkdenoiseThresholdx2s, holderview.txtdenoiseThresholdx2s, holderview.txtdenoiseThresholdx2sl,
                holderview.txtdenoiseThresholdx2sr, (Integer) data.get(position).get("denoiseThresholdxs"), 0, 16, SEEK_DENOISE);
        bindSeek(holderview.SknoiseControlx2s, holderview.txtnoiseControlx2s, holderview.txtnoiseControlx2sl,
                holderview.txtnoiseControlx2sr, (Integer) data.get(position).get("noiseControlxs"), 0, 16, SEEK_NOISE);

        return view;
    }

    /**
     * The which argument of bindSeek and sendSeek picks the field to write and the sender. The two
     * cutoffs use setParameterX2, and the two denoise values use the mode-02 packet.
     */
    private static final int SEEK_HPF = 0;
    private static final int SEEK_LPF = 1;
    private static final int SEEK_DENOISE = 2;
    private static final int SEEK_NOISE = 3;

    /**
     * Binds a bar with its value text and its - / + step texts. The stored value is the progress
     * plus offset; a drag sends once when the finger lifts, a step sends at once.
     */
    private void bindSeek(final SeekBar seekBar, final TextView txt, TextView txtl, TextView txtr,
                          int progress, final int offset, final int max, final int which) {
        // The max is set before the progress, because SeekBar clamps progress to the current max
        // and a value above an older max would otherwise be cut.
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        // The label always shows the stored value, that is progress plus offset, not the raw bar
        // position.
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
                // One send per drag, with the stored value rebuilt as progress plus offset.
                sendSeek(which, seekBar.getProgress() + offset);
            }
        });
        txtl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = seekBar.getProgress();
                if (progress > 0) {
                    // Progress set from code reports fromUser as false, so the drag listener
                    // leaves the label alone and the next line sets it.
                    seekBar.setProgress(progress - 1);
                    txt.setText(" " + (progress - 1 + offset));
                    sendSeek(which, progress - 1 + offset);
                }
            }
        });
        txtr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = seekBar.getProgress();
                if (progress < max) {
                    seekBar.setProgress(progress + 1);
                    txt.setText(" " + (progress + 1 + offset));
                    sendSeek(which, progress + 1 + offset);
                }
            }
        });
    }

    /**
     * Any which other than SEEK_HPF, SEEK_LPF or SEEK_DENOISE falls through to the noise control
     * field.
     */
    private void sendSeek(int which, int value) {
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterX2s != null) {
                // The cutoffs go out through setParameterX2, and the denoise values through the
                // mode-02 sender.
                if (which == SEEK_HPF) {
                    settingParameterX2s.sethpfCutoffxs(value);
                    settingParamer();
                } else if (which == SEEK_LPF) {
                    settingParameterX2s.setlpfCutoffxs(value);
                    settingParamer();
                } else if (which == SEEK_DENOISE) {
                    settingParameterX2s.setDenoiseThresholdxs(value);
                    settingParamer(settingParameterX2s);
                } else {
                    settingParameterX2s.setNoiseControlxs(value);
                    settingParamer(settingParameterX2s);
                }
            }
        }
    }

    /**
     * Checks the mode button and shows only that mode's sub-mode group.
     */
    private void showMode(int mode) {
        // Example: mode 2 checks only the mic button and shows only relmicmodexs. A value outside
        // 0 to 3 unchecks all four buttons and hides all four groups.
        holderview.rbtntalkx2s.setChecked(mode == 0);
        holderview.rbtnsingx2s.setChecked(mode == 1);
        holderview.rbtnmicx2s.setChecked(mode == 2);
        holderview.rbtncustomx2s.setChecked(mode == 3);
        holderview.reltalkmodexs.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        holderview.relsingmodexs.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        holderview.relmicmodexs.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        holderview.relcustommodexs.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * One instance per mode button, each holding the fixed mode number it writes.
     */
    private class ModeClick implements View.OnClickListener {
        private int mode;

        ModeClick(int mode) {
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            // showMode acts on the holderview field, the holder that getView assigned most
            // recently.
            if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                if (settingParameterX2s != null) {
                    settingParameterX2s.setmodexs(mode);
                    showMode(mode);
                    settingParamer(settingParameterX2s);
                }
            }
        }
    }

    /**
     * Checks child number value of the group; a tap on child i stores i as that mode's sub-mode
     * (0 chat, 1 sing, 2 hanmai, 3 custom).
     */
    private void bindSubMode(RadioGroup group, int value, final int mode) {
        // Buttons are matched by child index, not by id, so the layout order of the children
        // decides each value. A stored value outside the child range leaves the whole group
        // unchecked.
        for (int i = 0; i < group.getChildCount(); i++) {
            // Copied into a final local so each click listener keeps its own loop index.
            final int idx = i;
            // Every child of the group must be a RadioButton, or this cast throws
            // ClassCastException.
            RadioButton radioButton = (RadioButton) group.getChildAt(i);
            radioButton.setChecked(i == value);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2s != null) {
                            // The mode passed at bind time picks which sub-mode field gets the
                            // index. Any value other than 0, 1 or 2 writes the custom field.
                            if (mode == 0) {
                                settingParameterX2s.setchatModexs(idx);
                            } else if (mode == 1) {
                                settingParameterX2s.setsingModexs(idx);
                            } else if (mode == 2) {
                                settingParameterX2s.sethanmaiModexs(idx);
                            } else {
                                settingParameterX2s.setcustomModexs(idx);
                            }
                            settingParamer(settingParameterX2s);
                        }
                    }
                }
            });
        }
    }

    /**
     * One per effect button. A tap only asks the handler to play its slot through PlayTexiao, and
     * no stored setting or cache changes.
     */
    private class PlayClick implements View.OnClickListener {
        private int index;

        PlayClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                UsbHIDHandler.getInstance(mcontext).PlayTexiao(index);
            }
        }
    }

    /**
     * The arrow image opens and closes the section below it.
     */
    private void toggle(final ImageView img, final View layout) {
        // Each tap flips the section between GONE and VISIBLE and swaps the arrow between the two
        // arrow drawables to match.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as closed, so a section that is INVISIBLE is treated as open
                // and a tap hides it.
                if (layout.getVisibility() == View.GONE) {
                    layout.setVisibility(View.VISIBLE);
                    img.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    layout.setVisibility(View.GONE);
                    img.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void updateAapter(ArrayList<HashMap<String, Object>> data) {
        // A null argument returns before the field changes, so getCount keeps using the old list.
        if (data == null) {
            return;
        }
        // After the reference is swapped, notifyDataSetChanged makes the list call getView again
        // and rebind from the new maps.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Sends the reverb values through setParameterX2 (packet 0x01, the xs fields) and caches on
     * success.
     */
    private void settingParamer() {
        // On a false return the toast reports the failure and the cache is not updated.
        // settingParameterX2s itself already holds the new values that the caller wrote.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterX2s != null) {
                if (!UsbHIDHandler.getInstance(mcontext).setParameterX2(settingParameterX2s)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    // Stores the same object the adapter keeps changing, so later edits to it also
                    // show up in ParameterManager.
                    ParameterManager.getInstance().setSettingParameterX2s(settingParameterX2s);
                }
            }
        } else {
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends through setParameterX2sMode02 and caches on success.
     */
    public void settingParamer(SettingParameter settingParameterX2s) {
        // The parameter shadows the field of the same name. Every call in this file passes the
        // field, so both refer to one object.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterX2s != null) {
                // A false return shows the failure toast and leaves the ParameterManager copy as
                // it was.
                if (!UsbHIDHandler.getInstance(mcontext).setParameterX2sMode02(settingParameterX2s)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    ParameterManager.getInstance().setSettingParameterX2s(settingParameterX2s);
                }
            }
        } else {
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the effect volume and slots through setParameterX2sMode03 and caches on success.
     */
    private void settingParamerMode03() {
        // Only the texiao volume handlers call this, so a failure here leaves the other packets'
        // values untouched on the device.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterX2s != null) {
                if (!UsbHIDHandler.getInstance(mcontext).setParameterX2sMode03(settingParameterX2s)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    ParameterManager.getInstance().setSettingParameterX2s(settingParameterX2s);
                }
            }
        } else {
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty callbacks let each anonymous subclass override only the ones it needs, usually
     * onProgressChanged and onStopTrackingTouch.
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
     * Maps a battery voltage string to one of six level drawables, highest band first.
     */
    private int batteryIconResId(String batteryVoltage) {
        // Double.valueOf throws NumberFormatException for a non-numeric string, and the caller has
        // only ruled out null and empty.
        double voltage = Double.valueOf(batteryVoltage);
        // Scaled by 100 so the bands compare as whole numbers. Example: "3.95" gives about 395,
        // which is above 389 but not above 400, so the result is dianci2.
        voltage = voltage * 100;

        // Every test is strict, so a value equal to a bound drops to the next band down. Example:
        // "4.00" gives 400, which is not above 400, so the result is dianci2, not dianci1.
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
}
