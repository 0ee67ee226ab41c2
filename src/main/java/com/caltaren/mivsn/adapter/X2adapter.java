/*
 * Binds one row of Integer settings, read from a HashMap, into the X2 settings views and turns
 * each user change into a device write. Every control writes its new value into the shared
 * settingParameterX2 object. Then settingParamer or settingParamerMode03 sends the whole object
 * through UsbHIDHandler and, on success, stores it back in ParameterManager. Most sending handlers
 * first check isfDeviceConnected, so taps while disconnected change nothing. The few that skip
 * that check still reach settingParamer, which shows a connect-the-device toast instead of
 * sending. getView rereads every key of the row map on each bind and sets its listeners again, so
 * a rebind after updateAapter brings the views back to the map's values.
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
 * Single-row adapter for the X2 settings screen (list_frame_home_x2, HolderView). The row map is
 * the one FragmentHome.getDataX2 builds. Mode, volume, EQ tone and switch changes go out through
 * setParameterX2Mode02, the effect volume through setParameterX2Mode03; each success is cached in
 * ParameterManager.
 */
public class X2adapter extends BaseAdapter {
    /**
     * Built once from the Activity and reused for every inflate in getView.
     */
    private LayoutInflater mInflater;
    /**
     * The row maps. A null list makes getCount report zero rows. Each map must hold an Integer
     * under every key getView reads, since a missing key fails when its null is unboxed.
     */
    private ArrayList<HashMap<String, Object>> data;
    /**
     * Used for the USB handler lookup, the toasts, and building the tone buttons and their
     * drawables.
     */
    private Activity mcontext;

    /**
     * The list is held by reference, so later changes to it show only after notifyDataSetChanged
     * or updateAapter.
     */
    public X2adapter(Activity context, ArrayList<HashMap<String, Object>> list) {
        mInflater = LayoutInflater.from(context);
        data = list;
        mcontext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows rather than failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row map itself; a position outside the list throws from ArrayList.get.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Set to the holder of the row being bound on each getView call. showMode reads this field
     * rather than a parameter, so it acts on whichever holder was bound last.
     */
    HolderView holderview;
    /**
     * Read once when the adapter is built. Every control changes this one object and then sends
     * it, so the last writer's values win.
     */
    private SettingParameter settingParameterX2 = ParameterManager.getInstance().getSettingParameterX2();
    /**
     * Index 0 is only a filler. Tone labels are read from index 1 to 12.
     */
    private String[] arrStrTone = {"0", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A fresh view is inflated and all its child views looked up once. A recycled view carries
        // its holder in the tag, which saves the lookups.
        if (convertView == null) {
            // Inflated without a parent, so the root's layout parameters from the XML are not
            // applied here.
            view = mInflater.inflate(R.layout.list_frame_home_x2, null);
            holderview = new HolderView();
            holderview.device_tv_devNamex2 = (TextView) view.findViewById(R.id.device_tv_devNamex2);
            holderview.device_tv_seriesx2 = (TextView) view.findViewById(R.id.device_tv_seriesx2);
            holderview.device_tv_batteryx2 = (TextView) view.findViewById(R.id.device_tv_batteryx2);
            holderview.device_tv_manufacturerx2 = (TextView) view.findViewById(R.id.device_tv_manufacturerx2);
            holderview.device_tv_serialNumberx2 = (TextView) view.findViewById(R.id.device_tv_serialNumberx2);
            holderview.device_tv_hwversionx2 = (TextView) view.findViewById(R.id.device_tv_hwversionx2);
            holderview.device_tv_firmwarex2 = (TextView) view.findViewById(R.id.device_tv_firmwarex2);
            holderview.img_shebeix2 = (ImageView) view.findViewById(R.id.img_shebeix2);
            holderview.lyshebeix2 = (LinearLayout) view.findViewById(R.id.lyshebeix2);

            holderview.imgsightx2 = (ImageView) view.findViewById(R.id.imgsightx2);
            holderview.lymode = (LinearLayout) view.findViewById(R.id.lymode);
            holderview.rbtntalkx2 = (RadioButton) view.findViewById(R.id.rbtntalkx2);
            holderview.rbtnsingx2 = (RadioButton) view.findViewById(R.id.rbtnsingx2);
            holderview.rbtnmicx2 = (RadioButton) view.findViewById(R.id.rbtnmicx2);
            holderview.rbtncustomx2 = (RadioButton) view.findViewById(R.id.rbtncustomx2);
            holderview.reltalkmode = (RelativeLayout) view.findViewById(R.id.relytalkmode);
            holderview.relsingmode = (RelativeLayout) view.findViewById(R.id.relysingmode);
            holderview.relmicmode = (RelativeLayout) view.findViewById(R.id.relymicmode);
            holderview.relcustommode = (RelativeLayout) view.findViewById(R.id.relycustommode);
            holderview.rdtalkmode = (RadioGroup) view.findViewById(R.id.rdtalkmode);
            holderview.rdsingmode = (RadioGroup) view.findViewById(R.id.rdsingmode);
            holderview.rdmicmode = (RadioGroup) view.findViewById(R.id.rdmicmode);
            holderview.rdcustommode = (RadioGroup) view.findViewById(R.id.rdcustommode);

            holderview.SkmonitorVolx2 = (TempControlView) view.findViewById(R.id.SkmonitorVolx2);
            holderview.txtmonitorVolx2 = (TextView) view.findViewById(R.id.txtmonitorVolx2);
            holderview.SkmusicVolx2 = (TempControlView) view.findViewById(R.id.SkmusicVolx2);
            holderview.txtmusicVolx2 = (TextView) view.findViewById(R.id.txtmusicVolx2);
            holderview.SkeffectVolx2 = (TempControlView) view.findViewById(R.id.SkeffectVolx2);
            holderview.txteffectVolx2 = (TextView) view.findViewById(R.id.txteffectVolx2);
            holderview.SkrecordVolx2 = (TempControlView) view.findViewById(R.id.SkrecordVolx2);
            holderview.txtrecordVolx2 = (TextView) view.findViewById(R.id.txtrecordVolx2);

            holderview.lyxgx2 = (LinearLayout) view.findViewById(R.id.lyxgx2);
            holderview.Ckdybsx2 = (CheckBox) view.findViewById(R.id.Ckdybsx2);
            holderview.rdeffectTone = (FlowRadioGroupDY) view.findViewById(R.id.rdeffectTone);
            holderview.Ckdondge_enx2 = (CheckBox) view.findViewById(R.id.Ckdondge_enx2);
            holderview.CkAccompany_gx2 = (RadioButton) view.findViewById(R.id.CkAccompany_gx);
            holderview.CkAccompany_gbx2 = (RadioButton) view.findViewById(R.id.CkAccompany_gbx);

            holderview.img_eqSwitchx2 = (ImageView) view.findViewById(R.id.img_eqSwitchx2);
            holderview.lyEQx2 = (LinearLayout) view.findViewById(R.id.lyEQx2);
            holderview.SkeqTonex2 = (SeekBar) view.findViewById(R.id.SkeqTonex2);
            holderview.txteqTonex = (TextView) view.findViewById(R.id.txteqTonex);
            holderview.txteqTonex2l = (TextView) view.findViewById(R.id.txteqTonex2l);
            holderview.txteqTonex2r = (TextView) view.findViewById(R.id.txteqTonex2r);

            holderview.img_zcx2 = (ImageView) view.findViewById(R.id.img_zcx2);
            holderview.lyzctxx2 = (LinearLayout) view.findViewById(R.id.lyzctxx2);
            holderview.Skzctxx2 = (SeekBar) view.findViewById(R.id.Skzctxx2);
            holderview.txtzctxx2 = (TextView) view.findViewById(R.id.txtzctxx2);
            holderview.txtzctxx2l = (TextView) view.findViewById(R.id.txtzctxx2l);
            holderview.txtzctxx2r = (TextView) view.findViewById(R.id.txtzctxx2r);
            holderview.btnzc1x2 = (Button) view.findViewById(R.id.btnzc1x2);
            holderview.btnzc2x2 = (Button) view.findViewById(R.id.btnzc2x2);
            holderview.btnzc3x2 = (Button) view.findViewById(R.id.btnzc3x2);
            holderview.btnzc4x2 = (Button) view.findViewById(R.id.btnzc4x2);

            holderview.img_cyxzx2 = (ImageView) view.findViewById(R.id.img_cyxzx);
            holderview.lycyxzx2 = (LinearLayout) view.findViewById(R.id.lycyxzx);
            holderview.rdbtn44kx2 = (RadioButton) view.findViewById(R.id.rdbtn44kx);
            holderview.rdbtn48kx2 = (RadioButton) view.findViewById(R.id.rdbtn48kx);

            holderview.Cktsyx2 = (CheckBox) view.findViewById(R.id.Cktsyx2);
            holderview.CkmicBackSwitchx = (CheckBox) view.findViewById(R.id.CkmicBackSwitchx);

            // The tag is what the else branch reads back when the list hands this view in again.
            view.setTag(holderview);
        } else {
            // The recycled view must come from this adapter's own inflate, or this cast fails.
            holderview = (HolderView) convertView.getTag();
            view = convertView;
        }
        // The listeners below keep this row's holder, not the field that the next bind reassigns.
        final HolderView holderview = this.holderview;

        // Device details are filled only while connected.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            // Each label takes the ParameterManager value as it is at bind time. Nothing here
            // refreshes them until the next getView.
            holderview.device_tv_devNamex2.setText(ParameterManager.getInstance().getDeviceName());
            holderview.device_tv_seriesx2.setText(ParameterManager.getInstance().getSeries());
            // A null or empty battery string shows the placeholder text. Otherwise the text is
            // cleared so the icon alone shows the level.
            if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {
                holderview.device_tv_batteryx2.setText("");
                // batteryIconResId parses the string as a number, so a non-numeric value throws
                // here.
                holderview.device_tv_batteryx2.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
            } else {
                // The background is cleared so an icon left from an earlier bind does not stay
                // behind the placeholder.
                holderview.device_tv_batteryx2.setText("未获取");
                holderview.device_tv_batteryx2.setBackground(null);
            }
            holderview.device_tv_manufacturerx2.setText(ParameterManager.getInstance().getManufacturer());
            holderview.device_tv_firmwarex2.setText(ParameterManager.getInstance().getFirmware());
            holderview.device_tv_hwversionx2.setText(ParameterManager.getInstance().getHwversion());
            holderview.device_tv_serialNumberx2.setText(ParameterManager.getInstance().getSerialNumber());
        }

        // Each arrow flips only its own section. The starting visibility of each section comes
        // from the layout.
        toggle(holderview.img_shebeix2, holderview.lyshebeix2);
        toggle(holderview.imgsightx2, holderview.lymode);
        toggle(holderview.img_eqSwitchx2, holderview.lyEQx2);
        toggle(holderview.img_zcx2, holderview.lyzctxx2);
        toggle(holderview.img_cyxzx2, holderview.lycyxzx2);

        // Mode 0 is talk, 1 sing, 2 hanmai (mic) and 3 custom, the order of the sub-mode bytes in
        // the mode-02 packet. Only the chosen mode's sub-mode group is shown.
        int modex = (Integer) data.get(position).get("modex");
        // showMode works on the holderview field, which this bind has just set to this row's
        // holder.
        showMode(modex);
        // ModeClick stores the mode, updates the shown group and sends. The number passed is the
        // same mode code that showMode reads.
        holderview.rbtntalkx2.setOnClickListener(new ModeClick(0));
        holderview.rbtnsingx2.setOnClickListener(new ModeClick(1));
        holderview.rbtnmicx2.setOnClickListener(new ModeClick(2));
        holderview.rbtncustomx2.setOnClickListener(new ModeClick(3));

        // Each sub-mode group holds nine buttons for the values 0 to 8, in child order.
        bindSubMode(holderview.rdtalkmode, (Integer) data.get(position).get("chatModex"), 0);
        bindSubMode(holderview.rdsingmode, (Integer) data.get(position).get("singModex"), 1);
        bindSubMode(holderview.rdmicmode, (Integer) data.get(position).get("hanmaiModex"), 2);
        bindSubMode(holderview.rdcustommode, (Integer) data.get(position).get("customModex"), 3);

        // The four volume dials use 0 to 9 and store the dial value unchanged.
        holderview.SkmonitorVolx2.setMinMax(0, 9);
        holderview.SkmonitorVolx2.setAngleRate(1);
        // The value comes straight from the row map; setTemp gets the same 0 to 9 range that
        // setMinMax set.
        holderview.SkmonitorVolx2.setTemp(0, 9, (Integer) data.get(position).get("monitorVolx"));
        // The label is padded with one leading space, matching what the listener writes later.
        holderview.txtmonitorVolx2.setText(" " + data.get(position).get("monitorVolx").toString());
        // The label only follows the dial while connected, since the label update sits inside the
        // connection check.
        holderview.SkmonitorVolx2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2 != null) {
                        settingParameterX2.setmonitorVolx(temp);
                        holderview.txtmonitorVolx2.setText(" " + temp);
                        settingParamer(settingParameterX2);
                    }
                }
            }
        });

        holderview.SkmusicVolx2.setMinMax(0, 9);
        holderview.SkmusicVolx2.setAngleRate(1);
        holderview.SkmusicVolx2.setTemp(0, 9, (Integer) data.get(position).get("musicVolx"));
        holderview.txtmusicVolx2.setText(" " + data.get(position).get("musicVolx").toString());
        holderview.SkmusicVolx2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2 != null) {
                        settingParameterX2.setmusicVolx(temp);
                        holderview.txtmusicVolx2.setText(" " + temp);
                        settingParamer(settingParameterX2);
                    }
                }
            }
        });

        holderview.SkeffectVolx2.setMinMax(0, 9);
        holderview.SkeffectVolx2.setAngleRate(1);
        holderview.SkeffectVolx2.setTemp(0, 9, (Integer) data.get(position).get("effectVolx"));
        holderview.txteffectVolx2.setText(" " + data.get(position).get("effectVolx").toString());
        holderview.SkeffectVolx2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2 != null) {
                        settingParameterX2.seteffectVolx(temp);
                        holderview.txteffectVolx2.setText(" " + temp);
                        settingParamer(settingParameterX2);
                    }
                }
            }
        });

        holderview.SkrecordVolx2.setMinMax(0, 9);
        holderview.SkrecordVolx2.setAngleRate(1);
        holderview.SkrecordVolx2.setTemp(0, 9, (Integer) data.get(position).get("recordVolx"));
        holderview.txtrecordVolx2.setText(" " + data.get(position).get("recordVolx").toString());
        holderview.SkrecordVolx2.setOnTempChangeListener(new TempControlView.OnTempChangeListener() {
            @Override
            public void change(int temp) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2 != null) {
                        settingParameterX2.setrecordVolx(temp);
                        holderview.txtrecordVolx2.setText(" " + temp);
                        settingParamer(settingParameterX2);
                    }
                }
            }
        });

        // Effect switch 0 is off; any other value shows the tone keys. A tap writes 1 or 0.
        int effectSwitchx = (Integer) data.get(position).get("effectSwitchx");
        // Only exactly 0 hides the tone keys; for example, a stored 2 shows them with the box
        // checked.
        if (effectSwitchx == 0) {
            holderview.Ckdybsx2.setChecked(false);
            holderview.lyxgx2.setVisibility(View.GONE);
        } else {
            holderview.Ckdybsx2.setChecked(true);
            holderview.lyxgx2.setVisibility(View.VISIBLE);
        }
        holderview.Ckdybsx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2 != null) {
                        // The box has already toggled itself when onClick runs, so isChecked gives
                        // the new state.
                        if (holderview.Ckdybsx2.isChecked()) {
                            settingParameterX2.seteffectSwitchx(1);
                            holderview.lyxgx2.setVisibility(View.VISIBLE);
                        } else {
                            settingParameterX2.seteffectSwitchx(0);
                            holderview.lyxgx2.setVisibility(View.GONE);
                        }
                        settingParamer(settingParameterX2);
                    }
                }
            }
        });

        // Twelve key buttons with ids 0 to 11; the id is the stored tone, shown from arrStrTone
        // with the +1 offset. They are rebuilt on every bind.
        int effectTonex = (Integer) data.get(position).get("effectTonex");
        // Clearing first keeps a rebind from stacking a second set of twelve buttons.
        holderview.rdeffectTone.removeAllViews();
        RadioGroup.LayoutParams tone_params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tone_params.setMargins(10, 10, 10, 10);
        // Example: effectTonex 4 checks the button with id 4, labelled arrStrTone[5], which is E.
        for (int i = 0; i < 12; i++) {
            RadioButton radioButton = new RadioButton(mcontext);
            radioButton.setPadding(20, 10, 20, 10);
            radioButton.setBackgroundResource(R.drawable.home_chang_bg);
            radioButton.setTextColor(Color.parseColor("#ffffff"));
            radioButton.setButtonDrawable(mcontext.getResources().getDrawable(android.R.color.transparent));
            radioButton.setEllipsize(TextUtils.TruncateAt.END);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            // The view id doubles as the tone value that the click handler reads back.
            radioButton.setId(i);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setSingleLine(true);
            radioButton.setText(arrStrTone[i + 1]);
            holderview.rdeffectTone.addView(radioButton, tone_params);
            // A stored value outside 0 to 11 leaves no key checked.
            if (i == effectTonex) {
                radioButton.setChecked(true);
            }
            // Each button gets its own listener, but all twelve read the id of the clicked view,
            // so one handler shape serves them all.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2 != null) {
                            // Only the stored tone changes; no label is updated, as the checked
                            // button itself shows the choice.
                            settingParameterX2.seteffectTonex(v.getId());
                            settingParamer(settingParameterX2);
                        }
                    }
                }
            });
        }

        int dondge_enx = (Integer) data.get(position).get("dondge_enx");
        // On bind any non-zero value checks the box; a tap stores exactly 1 or 0.
        holderview.Ckdondge_enx2.setChecked(dondge_enx != 0);
        holderview.Ckdondge_enx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterX2 != null) {
                    // There is no connection check here. When disconnected, the new value still
                    // lands in settingParameterX2, but settingParamer shows the connect toast and
                    // sends nothing.
                    settingParameterX2.setdondge_enx(holderview.Ckdondge_enx2.isChecked() ? 1 : 0);
                    settingParamer(settingParameterX2);
                }
            }
        });

        // The standard switch uses 0 for the gx button and 1 for the gbx button. Any other value
        // (the -1 default) leaves both unchecked.
        int standardSwitchx = (Integer) data.get(position).get("standardSwitchx");
        // Both buttons are set on every bind, so a recycled row drops a check left from an earlier
        // value.
        holderview.CkAccompany_gx2.setChecked(standardSwitchx == 0);
        holderview.CkAccompany_gbx2.setChecked(standardSwitchx == 1);
        holderview.CkAccompany_gx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2 != null) {
                        settingParameterX2.setstandardSwitchx(0);
                        // The other button is unchecked by hand so that only one of the pair stays
                        // checked.
                        holderview.CkAccompany_gbx2.setChecked(false);
                        settingParamer(settingParameterX2);
                    }
                }
            }
        });
        holderview.CkAccompany_gbx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2 != null) {
                        settingParameterX2.setstandardSwitchx(1);
                        holderview.CkAccompany_gx2.setChecked(false);
                        settingParamer(settingParameterX2);
                    }
                }
            }
        });

        // EQ tone 0 to 8 is the bar progress and is shown unchanged.
        holderview.SkeqTonex2.setProgress((Integer) data.get(position).get("eqTonex"));
        // The label shows the raw map value, with the same leading space the listeners use.
        holderview.txteqTonex.setText(" " + data.get(position).get("eqTonex").toString());
        // SeekBarChangeListener supplies empty bodies, so only the two callbacks that matter are
        // overridden here.
        holderview.SkeqTonex2.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here. The setProgress calls from the arrow
                // handlers set the label themselves.
                if (fromUser) {
                    holderview.txteqTonex.setText(" " + progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value goes out once, when the finger lifts, not on every step of the drag.
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2 != null) {
                        settingParameterX2.seteqTonex(seekBar.getProgress());
                        settingParamer(settingParameterX2);
                    }
                }
            }
        });
        holderview.txteqTonex2l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqTonex2.getProgress();
                // At 0 the left arrow does nothing. Example: progress 3 becomes 2, which is
                // stored, shown on the bar and the label, and sent.
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2 != null) {
                            settingParameterX2.seteqTonex(progress - 1);
                            holderview.SkeqTonex2.setProgress(progress - 1);
                            holderview.txteqTonex.setText(" " + (progress - 1));
                            settingParamer(settingParameterX2);
                        }
                    }
                }
            }
        });
        holderview.txteqTonex2r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.SkeqTonex2.getProgress();
                // 8 is the arrow's upper bound, matching the 0 to 8 EQ range; at 8 a tap does
                // nothing.
                if (progress < 8) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2 != null) {
                            settingParameterX2.seteqTonex(progress + 1);
                            holderview.SkeqTonex2.setProgress(progress + 1);
                            holderview.txteqTonex.setText(" " + (progress + 1));
                            settingParamer(settingParameterX2);
                        }
                    }
                }
            }
        });

        // Effect (texiao) volume 0 to 9 goes out with the mode-03 packet.
        holderview.Skzctxx2.setProgress((Integer) data.get(position).get("texiaoVolx"));
        // The effect volume must be an Integer in the row map, like every other key.
        holderview.txtzctxx2.setText(" " + data.get(position).get("texiaoVolx").toString());
        // Same pattern as the EQ bar: the label follows drags and the value goes out on release,
        // but through the mode-03 sender.
        holderview.Skzctxx2.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    holderview.txtzctxx2.setText(" " + progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2 != null) {
                        settingParameterX2.settexiaoVolx(seekBar.getProgress());
                        // settingParamerMode03 reads the field rather than a parameter, so no
                        // argument is passed.
                        settingParamerMode03();
                    }
                }
            }
        });
        holderview.txtzctxx2l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.Skzctxx2.getProgress();
                // At 0 the left arrow does nothing. Example: progress 5 becomes 4, which is
                // stored, shown and sent.
                if (progress > 0) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2 != null) {
                            settingParameterX2.settexiaoVolx(progress - 1);
                            holderview.Skzctxx2.setProgress(progress - 1);
                            holderview.txtzctxx2.setText(" " + (progress - 1));
                            settingParamerMode03();
                        }
                    }
                }
            }
        });
        holderview.txtzctxx2r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int progress = holderview.Skzctxx2.getProgress();
                // 9 is the top of the effect volume range, so at 9 the right arrow stops. From 5,
                // a tap stores and shows 6.
                if (progress < 9) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2 != null) {
                            settingParameterX2.settexiaoVolx(progress + 1);
                            holderview.Skzctxx2.setProgress(progress + 1);
                            holderview.txtzctxx2.setText(" " + (progress + 1));
                            settingParamerMode03();
                        }
                    }
                }
            }
        });
        // The four effect buttons play effect slots 0 to 3 on the device.
        holderview.btnzc1x2.setOnClickListener(new PlayClick(0));
        holderview.btnzc2x2.setOnClickListener(new PlayClick(1));
        holderview.btnzc3x2.setOnClickListener(new PlayClick(2));
        holderview.btnzc4x2.setOnClickListener(new PlayClick(3));

        // Sampling rate 0 checks 44.1k, 1 checks 48k; the -1 default checks neither.
        int samplingRatex = (Integer) data.get(position).get("samplingRatex");
        // Both buttons are set on every bind, so no check from an earlier value survives a rebind.
        holderview.rdbtn44kx2.setChecked(samplingRatex == 0);
        holderview.rdbtn48kx2.setChecked(samplingRatex == 1);
        // A background of 0 removes the drawable, so only the selected rate keeps the highlight.
        holderview.rdbtn44kx2.setBackgroundResource(samplingRatex == 0 ? R.drawable.tab_sel_bg : 0);
        holderview.rdbtn48kx2.setBackgroundResource(samplingRatex == 1 ? R.drawable.tab_sel_bg : 0);
        holderview.rdbtn44kx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2 != null) {
                        settingParameterX2.setsamplingRatex(0);
                        holderview.rdbtn48kx2.setChecked(false);
                        holderview.rdbtn44kx2.setBackgroundResource(R.drawable.tab_sel_bg);
                        holderview.rdbtn48kx2.setBackgroundResource(0);
                        settingParamer(settingParameterX2);
                        // This toast asks the user to unplug and replug the device's USB. It shows
                        // whether or not the send succeeded.
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holderview.rdbtn48kx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterX2 != null) {
                        settingParameterX2.setsamplingRatex(1);
                        holderview.rdbtn44kx2.setChecked(false);
                        holderview.rdbtn44kx2.setBackgroundResource(0);
                        holderview.rdbtn48kx2.setBackgroundResource(R.drawable.tab_sel_bg);
                        settingParamer(settingParameterX2);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Any non-zero stored value shows as checked. Taps write back exactly 1 or 0.
        int promptSwitchx = (Integer) data.get(position).get("promptSwitchx");
        holderview.Cktsyx2.setChecked(promptSwitchx != 0);
        holderview.Cktsyx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterX2 != null) {
                    // Like the ducking box, this skips the connection check and relies on the
                    // check inside settingParamer.
                    settingParameterX2.setpromptSwitchx(holderview.Cktsyx2.isChecked() ? 1 : 0);
                    settingParamer(settingParameterX2);
                }
            }
        });

        int micBackSwitchx = (Integer) data.get(position).get("micBackSwitchx");
        // Tests greater than zero rather than not equal to zero, so a negative stored value shows
        // as unchecked.
        holderview.CkmicBackSwitchx.setChecked(micBackSwitchx > 0);
        holderview.CkmicBackSwitchx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterX2 != null) {
                    // The box has already toggled when onClick runs, so the stored value is the
                    // new state, 1 or 0.
                    settingParameterX2.setmicBackSwitchx(holderview.CkmicBackSwitchx.isChecked() ? 1 : 0);
                    settingParamer(settingParameterX2);
                }
            }
        });

        // The same view is returned whether it was inflated or recycled.
        return view;
    }

    /**
     * Checks the mode button and shows only that mode's sub-mode group.
     */
    private void showMode(int mode) {
        // For modes 0 to 3 exactly one of the four is checked and shown. Any other value unchecks
        // and hides all of them.
        holderview.rbtntalkx2.setChecked(mode == 0);
        holderview.rbtnsingx2.setChecked(mode == 1);
        holderview.rbtnmicx2.setChecked(mode == 2);
        holderview.rbtncustomx2.setChecked(mode == 3);
        holderview.reltalkmode.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        holderview.relsingmode.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        holderview.relmicmode.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        holderview.relcustommode.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Click handler for the four mode buttons; each instance keeps the mode number it was built
     * with.
     */
    private class ModeClick implements View.OnClickListener {
        private int mode;

        ModeClick(int mode) {
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                if (settingParameterX2 != null) {
                    settingParameterX2.setmodex(mode);
                    // The view updates before the send and is not undone if the send fails; a
                    // failure only raises a toast.
                    showMode(mode);
                    settingParamer(settingParameterX2);
                }
            }
        }
    }

    /**
     * Checks child number value of the group; a tap on child i stores i as that mode's sub-mode
     * (0 chat, 1 sing, 2 hanmai, 3 custom).
     */
    private void bindSubMode(RadioGroup group, int value, final int mode) {
        // Each child must be a RadioButton; the cast fails on any other view.
        for (int i = 0; i < group.getChildCount(); i++) {
            final int idx = i;
            RadioButton radioButton = (RadioButton) group.getChildAt(i);
            // A value outside the child count leaves every button in the group unchecked.
            radioButton.setChecked(i == value);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterX2 != null) {
                            // Any mode other than 0, 1 or 2 falls through to the custom setter.
                            if (mode == 0) {
                                settingParameterX2.setchatModex(idx);
                            } else if (mode == 1) {
                                settingParameterX2.setsingModex(idx);
                            } else if (mode == 2) {
                                settingParameterX2.sethanmaiModex(idx);
                            } else {
                                settingParameterX2.setcustomModex(idx);
                            }
                            settingParamer(settingParameterX2);
                        }
                    }
                }
            });
        }
    }

    /**
     * Click handler for the four effect buttons; each instance keeps the slot index it was built
     * with.
     */
    private class PlayClick implements View.OnClickListener {
        private int index;

        PlayClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                // Plays directly through the USB handler. Neither settingParameterX2 nor
                // ParameterManager changes, and nothing here reads a result.
                UsbHIDHandler.getInstance(mcontext).PlayTexiao(index);
            }
        }
    }

    /**
     * The arrow image opens and closes the section below it.
     */
    private void toggle(final ImageView img, final View layout) {
        // setOnClickListener replaces the previous listener, so rebinding does not stack handlers.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as closed. A section that is INVISIBLE is treated as open, and
                // the tap hides it.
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
        if (data == null) {
            return;
        }
        // The new list replaces the old one by reference.
        this.data = data;
        // Triggers getView again, which rereads every value from the new maps.
        notifyDataSetChanged();
    }

    /**
     * Sends through setParameterX2Mode02 and caches on success.
     */
    public void settingParamer(SettingParameter settingParameterX2) {
        // The parameter shadows the field; the callers in this class pass the field itself.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterX2 != null) {
                // A false return leaves ParameterManager untouched, though the caller's object has
                // already been changed.
                if (!UsbHIDHandler.getInstance(mcontext).setParameterX2Mode02(settingParameterX2)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    // The sent object is handed to ParameterManager as the current X2 settings.
                    ParameterManager.getInstance().setSettingParameterX2(settingParameterX2);
                }
            }
        } else {
            // In this class, the handlers that skip their own connection check end up here when
            // the device is disconnected.
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the effect volume and slots through setParameterX2Mode03 and caches on success.
     */
    private void settingParamerMode03() {
        // Unlike settingParamer, this reads the field directly. Its only callers are the effect
        // volume bar and its two arrows.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterX2 != null) {
                if (!UsbHIDHandler.getInstance(mcontext).setParameterX2Mode03(settingParameterX2)) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                } else {
                    ParameterManager.getInstance().setSettingParameterX2(settingParameterX2);
                }
            }
        } else {
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty base listener, so anonymous subclasses override only the callbacks they need.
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
        // Double.valueOf throws NumberFormatException for a non-numeric string, and nothing here
        // catches it.
        double voltage = Double.valueOf(batteryVoltage);
        // Scaling by 100 turns volts into hundredths, so the bands below compare against whole
        // numbers. Example: "3.80" gives 380, which is above 377 but not above 389, so it maps to
        // dianci3.
        voltage = voltage * 100;

        // Each test is a strict greater-than, so a value exactly on a bound falls to the lower
        // band: 400 gives dianci2.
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
            // A value of 360 or below, including zero and negative readings, gets this last icon.
            return R.drawable.dianci6;
        }
    }
}
