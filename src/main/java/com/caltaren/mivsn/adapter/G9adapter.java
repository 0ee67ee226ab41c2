/*
 * Binds a settings panel for a USB HID device connected through UsbHIDHandler. getView fills
 * collapsible sections from a row map of integer settings, plus device details taken from
 * ParameterManager. Each control changes one shared SettingParameter, and settingParamer sends the
 * whole object and stores it in ParameterManager once the device accepts it. A hidden
 * user-parameter section opens after six taps on the manufacturer text and maps seven spinners
 * onto a seven-byte array, which paraUserSet writes only when it differs from the stored copy. A
 * long press on an effect slot opens a dialog that lists raw resources with bin companions,
 * previews them through one MediaPlayer and broadcasts the chosen replacement.
 */
package com.caltaren.mivsn.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.entity.TexiaoEntity;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.FlowRadioGroupX2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every getView call replaces all listeners on the row it binds. The row's own controls capture
 * that row's holder, while paraUserSet and ledDisSet read whatever holder the holderview field
 * points at when they run. Adapter-wide state (touchCount, input_info, listItem, player and the
 * dialog view fields) is shared by every row and every replace dialog.
 */
@SuppressLint("NewApi")
public class G9adapter extends BaseAdapter {

    /**
     * Row maps read by getView. Each map must hold Integer values under every key that getView
     * casts to int (ledMode, ledColor, samplingRateg9, the switch keys, dodge_eng9, texiaoVolg9,
     * channel4g9), because a missing key unboxes null and throws NullPointerException. A null list
     * is reported as zero rows.
     */
    private ArrayList<HashMap<String, Object>> data;
    /**
     * Activity used to inflate views, show toasts, send broadcasts, resolve raw resources and
     * build the replace dialog. It is also the argument to every UsbHIDHandler.getInstance call.
     */
    private Activity mcontext;
    private LayoutInflater mInflater;

    /**
     * Holds the holder of the row bound by the most recent getView call. The listeners that
     * getView attaches keep the holder of their own row.
     */
    HolderViewg9 holderview;
    /**
     * Taken once from ParameterManager when the adapter is built. Every control changes this same
     * object and then passes the whole object to settingParamer, so each write carries every
     * field, not only the one just changed. If it is null, the null checks in the listeners turn
     * the controls into no-ops.
     */
    private SettingParameter settingParameterG9 = ParameterManager.getInstance().getSettingParameterG9();
    /**
     * Filter text for getData: a raw entry is listed only when its display name contains this
     * text. Only the dialog's clear icon and the keyboard search action change it, and it keeps
     * its value from one replace dialog to the next.
     */
    String input_info = "";

    /**
     * Counts taps on the manufacturer text toward opening the user-parameter section. There is one
     * counter for the whole adapter, and it goes back to 0 only when the device section is
     * expanded.
     */
    private int touchCount = 0;

    /**
     * Keeps the given list reference as the data and builds the inflater from the activity.
     * updateAapter can later swap in a different list.
     */
    public G9adapter(Activity context, ArrayList<HashMap<String, Object>> applist) {
        super();
        this.mInflater = LayoutInflater.from(context);
        this.data = applist;
        this.mcontext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView requests no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row map itself. A position outside the list makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView passes one. Otherwise it inflates the layout,
        // looks up every child view once into a new HolderViewg9 and stores the holder as the view
        // tag, so later binds skip findViewById.
        View v = convertView;
        if (v == null) {
            // Inflated with no parent, so the root's XML layout parameters are not resolved
            // against the list when the view is created.
            v = mInflater.inflate(R.layout.list_frame_home_g9, null);
            holderview = new HolderViewg9();
            holderview.img_switchg9 = (ImageView) v
                    .findViewById(R.id.img_switchg9);
            holderview.ly_switch = (LinearLayout) v
                    .findViewById(R.id.ly_switch);

            /////////////高级设置
            holderview.img_highg9 = (ImageView) v.findViewById(R.id.img_highg9);
            holderview.ly_high = (LinearLayout) v.findViewById(R.id.ly_high);
            holderview.layout_high = (LinearLayout) v.findViewById(R.id.layout_high);

            holderview.img_ledg9 = (ImageView) v
                    .findViewById(R.id.img_ledg9);
            holderview.img_dengxiaog9 = (ImageView) v
                    .findViewById(R.id.img_dengxiaog9);
            holderview.img_dengseg9 = (ImageView) v
                    .findViewById(R.id.img_dengseg9);
            holderview.ly_led = (LinearLayout) v.findViewById(R.id.ly_led);
            holderview.lydengxiaog9 = (LinearLayout) v
                    .findViewById(R.id.lydengxiaog9);
            holderview.lydengseg9 = (LinearLayout) v
                    .findViewById(R.id.lydengseg9);

            holderview.rdtalkdengse = (FlowRadioGroupX2) v
                    .findViewById(R.id.rdtalkdengse);

            holderview.dx_closeg9 = (RadioButton) v
                    .findViewById(R.id.dx_closeg9);
            holderview.dx_switchg9 = (RadioButton) v
                    .findViewById(R.id.dx_switchg9);
            holderview.dx_donghuag9 = (RadioButton) v
                    .findViewById(R.id.dx_donghuag9);

            holderview.img_texiaog9 = (ImageView) v
                    .findViewById(R.id.img_texiaog9);
            holderview.lytexiaog9 = (LinearLayout) v
                    .findViewById(R.id.lytexiaog9);
            holderview.lytx_volg9 = (LinearLayout) v
                    .findViewById(R.id.lytx_volg9);
            holderview.Sktx_volg9 = (SeekBar) v
                    .findViewById(R.id.Sktx_volg9);
            holderview.txttx_volg9l = (TextView) v
                    .findViewById(R.id.txttx_volg9l);
            holderview.txttx_volg9r = (TextView) v
                    .findViewById(R.id.txttx_volg9r);
            holderview.txttx_volg9 = (TextView) v
                    .findViewById(R.id.txttx_volg9);

            holderview.img_updateg9 = (ImageView) v
                    .findViewById(R.id.img_updateg9);
            holderview.layout_updateset = (RelativeLayout) v.
                    findViewById(R.id.layout_updateset);

            holderview.SkdodgeLevelg9 = (SeekBar) v
                    .findViewById(R.id.SkdodgeLevelg9);
            holderview.txtdodgeLevelg9l = (TextView) v
                    .findViewById(R.id.txtdodgeLevelg9l);
            holderview.txtdodgeLevelg9r = (TextView) v
                    .findViewById(R.id.txtdodgeLevelg9r);
            holderview.txtdodgeLevelg9 = (TextView) v
                    .findViewById(R.id.txtdodgeLevelg9);
            holderview.lydodge_eng9 = (LinearLayout) v
                    .findViewById(R.id.lydodge_eng9);
            holderview.img_dodgeg9 = (ImageView) v
                    .findViewById(R.id.img_dondgeg9);

            holderview.Cktsykg = (CheckBox) v
                    .findViewById(R.id.Cktsykg);
            holderview.reltsy = (RelativeLayout) v
                    .findViewById(R.id.reltsy);
            holderview.CkmicBackSwitchg9 = (CheckBox) v
                    .findViewById(R.id.CkmicBackSwitchg9);
            holderview.CkmicOffSwitchg9 = (CheckBox) v
                    .findViewById(R.id.CkmicOffSwitchg9);
            holderview.Ckchongdiankg9 = (CheckBox) v
                    .findViewById(R.id.Ckchongdiankg9);
            holderview.Ckliammaikg9 = (CheckBox) v
                    .findViewById(R.id.Ckliammaikg9);
            holderview.layout_chongdian= (LinearLayout) v.findViewById(R.id.layout_chongdian);
            holderview.layout_lianmai = (LinearLayout) v.findViewById(R.id.layout_lianmai);



            holderview.CKbtPower = (CheckBox) v
                    .findViewById(R.id.CkBtpowerSwitchg9);
            holderview.CKbanzouxiaoyin = (CheckBox) v
                    .findViewById(R.id.CkxiaoyinSwitchg9);
            holderview.CKtingshilugan = (CheckBox) v
                    .findViewById(R.id.CkluganSwitchg9);

            //立体声录音。
            holderview.CkstreoRecSwitchg9=(CheckBox)v.findViewById(R.id.CkstreoRecSwitchg9);



            holderview.CKtoupin = (CheckBox) v
                    .findViewById(R.id.Cktouping9);
            holderview.Ckchannel4g9 = (CheckBox) v
                    .findViewById(R.id.Ckchannel4g9);
            holderview.lyshebeig9 = (LinearLayout) v
                    .findViewById(R.id.lyshebeig9);

            holderview.rdtexiao = (FlowRadioGroupX2) v
                    .findViewById(R.id.rdtexiao);
            holderview.lycyxzg9 = (LinearLayout) v
                    .findViewById(R.id.lycyxzg9);
            holderview.ly_channel4g9= (LinearLayout)v.findViewById(R.id.layout_channel4);
            holderview.layout_caiyanglv= (LinearLayout)v.findViewById(R.id.layout_caiyanglv);

            holderview.rdbtn44kg9 = (RadioButton) v
                    .findViewById(R.id.rdbtn44kg9);
            holderview.rdbtn48kg9 = (RadioButton) v
                    .findViewById(R.id.rdbtn48kg9);
            holderview.rdbtnbothg9 = (RadioButton) v
                    .findViewById(R.id.rdbtnbothg9);
            holderview.CkdoubleLiveSwitchg9 = (CheckBox) v
                    .findViewById(R.id.CkdoubleLiveSwitchg9);
            holderview.img_cyxzg9 = (ImageView) v
                    .findViewById(R.id.img_cyxzg9);
            holderview.img_shebeig9 = (ImageView) v
                    .findViewById(R.id.img_shebeig9);


            holderview.button_update = (Button) v.findViewById(R.id.button_update);
            holderview.edtUpdate = (EditText) v.findViewById(R.id.edtUpdate);

            holderview.device_tv_devNameg9 = (TextView) v
                    .findViewById(R.id.device_tv_devNameg9);
            holderview.device_tv_batteryg9 = (TextView) v
                    .findViewById(R.id.device_tv_batteryg9);
            holderview.device_tv_firmwareg9 = (TextView) v
                    .findViewById(R.id.device_tv_firmwareg9);
            holderview.device_tv_hwversiong9 = (TextView) v
                    .findViewById(R.id.device_tv_hwversiong9);
            holderview.device_tv_dspversiong9 = (TextView) v
                    .findViewById(R.id.device_tv_dspversiong9);
            holderview.device_tv_manufacturerg9 = (TextView) v
                    .findViewById(R.id.device_tv_manufacturerg9);
            holderview.device_tv_serialNumberg9 = (TextView) v
                    .findViewById(R.id.device_tv_serialNumberg9);

            holderview.device_tv_seriesg9 = (TextView) v
                    .findViewById(R.id.device_tv_seriesg9);




            holderview.img_userparag9 = (ImageView) v.findViewById(R.id.img_userparag9);
            holderview.layout_userparaset = (RelativeLayout) v.
                    findViewById(R.id.layout_userparaset);
            holderview.layout_userpara = (LinearLayout) v.
                    findViewById(R.id.layout_userpara);
            holderview.spinner1 = (Spinner) v.findViewById(R.id.spinner1);
            holderview.spinner2 = (Spinner) v.findViewById(R.id.spinner2);
            holderview.spinner3 = (Spinner) v.findViewById(R.id.spinner3);
            holderview.spinner4 = (Spinner) v.findViewById(R.id.spinner4);
            holderview.spinner5 = (Spinner) v.findViewById(R.id.spinner5);
            holderview.spinner6 = (Spinner) v.findViewById(R.id.spinner6);
            holderview.spinner7 = (Spinner) v.findViewById(R.id.spinner7);

            // One ArrayAdapter over res serves all seven spinners, so each spinner offers the same
            // 25 labels. Spinner position i later becomes stored value i + 1 in paraUserSet.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    mcontext, android.R.layout.simple_spinner_item, res);
            holderview.spinner1.setAdapter(adapter);
            holderview.spinner2.setAdapter(adapter);
            holderview.spinner3.setAdapter(adapter);
            holderview.spinner4.setAdapter(adapter);
            holderview.spinner5.setAdapter(adapter);
            holderview.spinner6.setAdapter(adapter);
            holderview.spinner7.setAdapter(adapter);


            // Tagging the view lets the else branch recover this holder when the view comes back
            // through convertView.
            v.setTag(holderview);
        } else {
            // Recovers the cached holder of a recycled row. The field now points at this row until
            // the next bind reassigns it.
            holderview = (HolderViewg9) v.getTag();
        }
        // The listeners below keep this row's holder, not the field that the next bind reassigns.
        final HolderViewg9 holderview = this.holderview;

        // Device details are written only while the device is connected. When it is disconnected,
        // the text views keep whatever they showed before, which on a recycled view is the earlier
        // bind's text.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            holderview.device_tv_devNameg9.setText(ParameterManager.getInstance().getDeviceName());
            holderview.device_tv_seriesg9.setText(ParameterManager.getInstance().getSeries());
            // A non-empty battery string clears the text and shows an icon chosen by
            // batteryIconResId. A null or empty one shows a fallback text instead and removes the
            // icon background. Text that is not a number makes Double.valueOf inside
            // batteryIconResId throw.
            if (ParameterManager.getInstance().getBattery() != null && !(ParameterManager.getInstance().getBattery().equals(""))) {
                holderview.device_tv_batteryg9.setText("");
                holderview.device_tv_batteryg9.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
            } else {
                holderview.device_tv_batteryg9.setText("未获取");
                holderview.device_tv_batteryg9.setBackground(null);
            }
            holderview.device_tv_manufacturerg9.setText(ParameterManager.getInstance().getManufacturer());
            holderview.device_tv_firmwareg9.setText(ParameterManager.getInstance().getFirmware());
            holderview.device_tv_hwversiong9.setText(ParameterManager.getInstance().getHwversion());
            holderview.device_tv_serialNumberg9.setText(ParameterManager.getInstance().getSerialNumber());
            // The DSP version is written only when StrUtil reports it non-empty; otherwise the
            // view keeps its previous text.
            if (StrUtil.isNotEmpty(ParameterManager.getInstance().getDspVersion()))
                holderview.device_tv_dspversiong9.setText(ParameterManager.getInstance().getDspVersion());
        }
        // Each section arrow toggles its panel between GONE and VISIBLE and swaps the arrow
        // drawable: arrowd while open, arrowr while closed. The LED, lamp-mode, colour, high,
        // effect, update, sampling, dodge, device and user-parameter arrows below repeat this
        // pattern. Any state other than GONE counts as open, so an INVISIBLE panel becomes GONE on
        // the first tap.
        holderview.img_switchg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.ly_switch.getVisibility() == View.GONE) {
                    holderview.ly_switch.setVisibility(View.VISIBLE);
                    holderview.img_switchg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.ly_switch.setVisibility(View.GONE);
                    holderview.img_switchg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        holderview.img_ledg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.ly_led.getVisibility() == View.GONE) {
                    holderview.ly_led.setVisibility(View.VISIBLE);
                    holderview.img_ledg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.ly_led.setVisibility(View.GONE);
                    holderview.img_ledg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        holderview.img_dengxiaog9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lydengxiaog9.getVisibility() == View.GONE) {
                    holderview.lydengxiaog9.setVisibility(View.VISIBLE);
                    holderview.img_dengxiaog9
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lydengxiaog9.setVisibility(View.GONE);
                    holderview.img_dengxiaog9
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Unboxes the stored LED mode and marks its button through ledDisSet. ledDisSet works on
        // the holderview field, which at this point is the same holder as the local one.
        int ledMode = (int) data.get(position).get("ledMode");
        ledDisSet(ledMode);

        // Each LED mode button stores its mode (0, 1 or 2) and redraws the marks only if it is
        // checked after the tap. The full parameter set is then sent either way, carrying the mode
        // it already had if the button ended unchecked. While the device is disconnected the tap
        // does nothing.
        holderview.dx_closeg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        if (holderview.dx_closeg9.isChecked()) {
                            settingParameterG9.setledModeg9(0);
                            ledDisSet(0);
                        }
                        settingParamer(settingParameterG9);
                    }
                }
            }
        });
        holderview.dx_switchg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        if (holderview.dx_switchg9.isChecked()) {
                            settingParameterG9.setledModeg9(1);
                            ledDisSet(1);
                        }
                        settingParamer(settingParameterG9);
                    }
                }
            }
        });
        holderview.dx_donghuag9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        if (holderview.dx_donghuag9.isChecked()) {
                            settingParameterG9.setledModeg9(2);
                            ledDisSet(2);
                        }
                        settingParamer(settingParameterG9);
                    }
                }

            }
        });
        holderview.img_dengseg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lydengseg9.getVisibility() == View.GONE) {
                    holderview.lydengseg9.setVisibility(View.VISIBLE);
                    holderview.img_dengseg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lydengseg9.setVisibility(View.GONE);
                    holderview.img_dengseg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // The colour buttons are rebuilt on every bind. removeAllViews runs first so a recycled
        // row does not collect a second set of seven buttons.
        int ledColor = (int) data.get(position).get("ledColor");
        holderview.rdtalkdengse.removeAllViews();
        // Seven colours in button order. The stored ledColor is 1-based, so ledColor 3 checks the
        // button with id 2, the rgb(255, 0, 255) entry. A stored 0 or a value above 7 checks no
        // button.
        int[] colors = new int[]{Color.RED, Color.BLUE, Color.rgb(255, 0, 255), Color.GREEN, Color.YELLOW, Color.rgb(0, 255, 255), Color.WHITE};
        // A single LayoutParams instance is passed to all seven addView calls.
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < 7; i++) {

            RadioButton rb = new RadioButton(mcontext);
            rb.setBackgroundColor(colors[i]);
            // The view id doubles as the colour index that the click listener reads back through
            // v.getId().
            rb.setId(i);
            if (i == (ledColor - 1)) {
                rb.setChecked(true);
            } else
                rb.setChecked(false);

            rb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        if (settingParameterG9 != null) {
                            // Converts back to the 1-based stored form, so tapping the button with
                            // id 3 stores 4, and sends the full set. This listener only changes
                            // the colour; it does not touch the mode buttons.
                            int id = v.getId();
                            settingParameterG9.setledColorg9(id + 1);
                            settingParamer(settingParameterG9);
                        }

                    }

                }
            });
            holderview.rdtalkdengse.addView(rb, lp);
        }

        holderview.img_highg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.ly_high.getVisibility() == View.GONE) {
                    holderview.ly_high.setVisibility(View.VISIBLE);
                    holderview.img_highg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.ly_high.setVisibility(View.GONE);
                    holderview.img_highg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        holderview.img_texiaog9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lytexiaog9.getVisibility() == View.GONE) {
                    holderview.lytexiaog9.setVisibility(View.VISIBLE);
                    holderview.img_texiaog9
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lytexiaog9.setVisibility(View.GONE);
                    holderview.img_texiaog9
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });


        holderview.img_updateg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.layout_updateset.getVisibility() == View.GONE) {
                    holderview.layout_updateset.setVisibility(View.VISIBLE);
                    holderview.img_updateg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.layout_updateset.setVisibility(View.GONE);
                    holderview.img_updateg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });
        // Sends the typed upgrade code in a Bundle nested under the update extra, on the app's
        // main broadcast action. setPackage restricts delivery to this application's own
        // receivers. Empty text shows a toast and sends nothing, and a tap while disconnected does
        // nothing.
        holderview.button_update.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (holderview.edtUpdate.getText() != null) {
                        String pswd = holderview.edtUpdate.getText().toString();
                        if (StrUtil.isNotEmpty(pswd)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("com.zyzx.broadcast.update.string",pswd);
                            Intent in = new Intent("com.zyzx.broadcast.action_main");
                            in.putExtra("com.zyzx.broadcast.update", bundle);
                            in.setPackage(mcontext.getPackageName());
                            mcontext.sendBroadcast(in);
                        } else {
                            Toast.makeText(mcontext,"请输入升级码",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mcontext, "请输入升级码", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        holderview.img_cyxzg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lycyxzg9.getVisibility() == View.GONE) {//采样项
                    holderview.lycyxzg9.setVisibility(View.VISIBLE);
                    holderview.img_cyxzg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lycyxzg9.setVisibility(View.GONE);
                    holderview.img_cyxzg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // Stored sampling modes 0, 1 and 2 select the 44k, 48k and both buttons in that order, and
        // only the selected button gets the tab_sel_bg background. Any other stored value leaves
        // all three unchecked with no background.
        int samplingrate = (int) data.get(position).get("samplingRateg9");

        if (samplingrate == 0) {
            holderview.rdbtn44kg9.setChecked(true);
            holderview.rdbtn48kg9.setChecked(false);
            holderview.rdbtnbothg9.setChecked(false);
            holderview.rdbtn44kg9.setBackgroundResource(R.drawable.tab_sel_bg);
            holderview.rdbtn48kg9.setBackgroundResource(0);
            holderview.rdbtnbothg9.setBackgroundResource(0);
        } else if (samplingrate == 1) {
            holderview.rdbtn44kg9.setChecked(false);
            holderview.rdbtn48kg9.setChecked(true);
            holderview.rdbtnbothg9.setChecked(false);
            holderview.rdbtn44kg9.setBackgroundResource(0);
            holderview.rdbtnbothg9.setBackgroundResource(0);
            holderview.rdbtn48kg9.setBackgroundResource(R.drawable.tab_sel_bg);
        } else if (samplingrate == 2) {
            holderview.rdbtn44kg9.setChecked(false);
            holderview.rdbtn48kg9.setChecked(false);
            holderview.rdbtnbothg9.setChecked(true);
            holderview.rdbtn44kg9.setBackgroundResource(0);
            holderview.rdbtnbothg9.setBackgroundResource(R.drawable.tab_sel_bg);
            holderview.rdbtn48kg9.setBackgroundResource(0);
        } else {
            holderview.rdbtn44kg9.setChecked(false);
            holderview.rdbtn48kg9.setChecked(false);
            holderview.rdbtnbothg9.setChecked(false);
            holderview.rdbtn44kg9.setBackgroundResource(0);
            holderview.rdbtn48kg9.setBackgroundResource(0);
            holderview.rdbtnbothg9.setBackgroundResource(0);
        }

        // Each sampling button, if checked after the tap, stores its mode, unchecks the other two
        // and moves the tab_sel_bg highlight to itself. The full set is then sent, and a replug
        // toast follows. That toast appears even when settingParamer has already shown its failure
        // toast.
        holderview.rdbtn44kg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        if (holderview.rdbtn44kg9.isChecked()) {
                            settingParameterG9.setsamplingRateg9(0);

                            holderview.rdbtn44kg9.setBackgroundResource(R.drawable.tab_sel_bg);
                            holderview.rdbtn48kg9.setChecked(false);
                            holderview.rdbtnbothg9.setChecked(false);
                            holderview.rdbtn48kg9.setBackgroundResource(0);
                            holderview.rdbtnbothg9.setBackgroundResource(0);
                        }
                        settingParamer(settingParameterG9);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holderview.rdbtn48kg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        if (holderview.rdbtn48kg9.isChecked()) {
                            settingParameterG9.setsamplingRateg9(1);

                            holderview.rdbtn44kg9.setChecked(false);
                            holderview.rdbtnbothg9.setChecked(false);
                            holderview.rdbtn44kg9.setBackgroundResource(0);
                            holderview.rdbtnbothg9.setBackgroundResource(0);
                            holderview.rdbtn48kg9.setBackgroundResource(R.drawable.tab_sel_bg);
                        }
                        settingParamer(settingParameterG9);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        holderview.rdbtnbothg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        if (holderview.rdbtnbothg9.isChecked()) {
                            settingParameterG9.setsamplingRateg9(2);

                            holderview.rdbtn44kg9.setChecked(false);
                            holderview.rdbtn48kg9.setChecked(false);
                            holderview.rdbtn44kg9.setBackgroundResource(0);
                            holderview.rdbtn48kg9.setBackgroundResource(0);
                            holderview.rdbtnbothg9.setBackgroundResource(R.drawable.tab_sel_bg);

                        }
                        settingParamer(settingParameterG9);
                        Toast.makeText(mcontext, "设置完成,请重新拔插设备USB", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Switch keys use 0 for off and any other value for on, and the click writes back 1 when
        // checked or 0 when not. This listener, like several below, does not check the connection
        // first. While disconnected the shared parameter still changes, and settingParamer only
        // shows its connect toast.
        int promptSwitch = (int) data.get(position).get("promptSwitchg9");
        if (promptSwitch == 0) {
            holderview.Cktsykg.setChecked(false);
        } else {
            holderview.Cktsykg.setChecked(true);
        }
        holderview.Cktsykg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterG9 != null) {
                    if (holderview.Cktsykg.isChecked()) {
                        settingParameterG9.setpromptSwitchg9(1);
                    } else {
                        settingParameterG9.setpromptSwitchg9(0);
                    }
                    settingParamer(settingParameterG9);
                }
            }
        });
        int mictwelve = (int) data.get(position).get("micOffSwitch");
        if (mictwelve == 0) {
            holderview.CkmicOffSwitchg9.setChecked(false);
        } else {
            holderview.CkmicOffSwitchg9.setChecked(true);
        }
        // Reads the micOffSwitch key when binding but writes through setmicOffSwitchg9 when
        // tapped; both use the same 0/1 rule.
        holderview.CkmicOffSwitchg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterG9 != null) {
                    if (holderview.CkmicOffSwitchg9.isChecked()) {
                        settingParameterG9.setmicOffSwitchg9(1);
                    } else {
                        settingParameterG9.setmicOffSwitchg9(0);
                    }
                    settingParamer(settingParameterG9);
                }
            }
        });
        // The micBackSwitchg9 value drives the mic back checkbox with the same 0/1 rule.
        int micdoubleOff = (int) data.get(position).get("micBackSwitchg9");
        if (micdoubleOff == 0) {
            holderview.CkmicBackSwitchg9.setChecked(false);
        } else {
            holderview.CkmicBackSwitchg9.setChecked(true);
        }
        holderview.CkmicBackSwitchg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterG9 != null) {
                    if (holderview.CkmicBackSwitchg9.isChecked()) {
                        settingParameterG9.setmicBackSwitchg9(1);
                    } else {
                        settingParameterG9.setmicBackSwitchg9(0);
                    }
                    settingParamer(settingParameterG9);
                }
            }
        });
        int btPower = (int) data.get(position).get("btPowerSwitchg9");
        if (btPower == 0) {
            holderview.CKbtPower.setChecked(false);
        } else {
            holderview.CKbtPower.setChecked(true);
        }
        holderview.CKbtPower.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterG9 != null) {
                    if (holderview.CKbtPower.isChecked()) {
                        settingParameterG9.setbtPowerSwitchg9(1);
                    } else {
                        settingParameterG9.setbtPowerSwitchg9(0);
                    }
                    settingParamer(settingParameterG9);
                }
            }
        });
        // The vocalCutSwitch key is read here, while the tap writes through setvocalCutSwitchg9.
        int banzou = (int) data.get(position).get("vocalCutSwitch");
        if (banzou == 0) {
            holderview.CKbanzouxiaoyin.setChecked(false);
        } else {
            holderview.CKbanzouxiaoyin.setChecked(true);
        }
        holderview.CKbanzouxiaoyin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterG9 != null) {
                    if (holderview.CKbanzouxiaoyin.isChecked()) {
                        settingParameterG9.setvocalCutSwitchg9(1);
                    } else {
                        settingParameterG9.setvocalCutSwitchg9(0);
                    }
                    settingParamer(settingParameterG9);
                }
            }
        });
        // The recOrigSwitch key drives the CKtingshilugan checkbox, and taps write through
        // setrecOrigSwitchg9.
        int tingshilugan = (int) data.get(position).get("recOrigSwitch");
        if (tingshilugan == 0) {
            holderview.CKtingshilugan.setChecked(false);
        } else {
            holderview.CKtingshilugan.setChecked(true);
        }
        holderview.CKtingshilugan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterG9 != null) {
                    if (holderview.CKtingshilugan.isChecked()) {
                        settingParameterG9.setrecOrigSwitchg9(1);
                    } else {
                        settingParameterG9.setrecOrigSwitchg9(0);
                    }
                    settingParamer(settingParameterG9);
                }
            }
        });
        // The touPingSwitch key drives CKtoupin, and taps write through settouPingSwitchg9.
        int toupingSwitch = (int) data.get(position).get("touPingSwitch");
        if (toupingSwitch == 0) {
            holderview.CKtoupin.setChecked(false);
        } else {
            holderview.CKtoupin.setChecked(true);
        }
        holderview.CKtoupin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterG9 != null) {
                    if (holderview.CKtoupin.isChecked()) {
                        settingParameterG9.settouPingSwitchg9(1);
                    } else {
                        settingParameterG9.settouPingSwitchg9(0);
                    }
                    settingParamer(settingParameterG9);
                }
            }
        });

        //立体声录音。

        int stereomixerSwitch=(int)data.get(position).get("stereoMixerSwitch");
        if(stereomixerSwitch==0){
            holderview.CkstreoRecSwitchg9.setChecked(false);
        }
        else{
            holderview.CkstreoRecSwitchg9.setChecked(true);
        }
        // This switch changes the shared parameter only while the device is connected. A tap while
        // disconnected flips the checkbox without changing the parameter or showing any toast.
        holderview.CkstreoRecSwitchg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        if (holderview.CkstreoRecSwitchg9.isChecked()) {
                            settingParameterG9.setstereoMixerSwitchg9(1);
                        } else {
                            settingParameterG9.setstereoMixerSwitchg9(0);
                        }
                        settingParamer(settingParameterG9);
                    }
                }
            }
        });

        //充电模式
        if(UsbHIDHandler.getInstance(mcontext).mfiHaveCharge()){
            // This block and the link section below only ever make their section visible and never
            // hide it. A row starts with the layout's visibility, or with whatever a recycled view
            // last showed.
            holderview.layout_chongdian.setVisibility(View.VISIBLE);
        }

        //联麦模式
        if(UsbHIDHandler.getInstance(mcontext).mfiHaveUSBvolCtrl()){
            holderview.layout_lianmai.setVisibility(View.VISIBLE);
        }

        // Normal 0/1 rule, and taps take effect only while connected.
        int chargeBatSwitchg9 = (int)data.get(position).get("chargeBatSwitchg9");
        if(chargeBatSwitchg9 == 0){
            holderview.Ckchongdiankg9.setChecked(false);
        } else {
            holderview.Ckchongdiankg9.setChecked(true);
        }

        holderview.Ckchongdiankg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        if (holderview.Ckchongdiankg9.isChecked()) {
                            settingParameterG9.setChargeBatSwitchg9(1);
                        } else {
                            settingParameterG9.setChargeBatSwitchg9(0);
                        }
                        settingParamer(settingParameterG9);
                    }
                }
            }
        });

        // This switch is inverted. A stored 0 shows the box checked and any other value unchecked,
        // and a tap writes 0 when checked and 1 when unchecked.
        int usbPlayCtrlSwitchg9 = (int)data.get(position).get("usbPlayCtrlSwitchg9");
        if(usbPlayCtrlSwitchg9 == 0){
            holderview.Ckliammaikg9.setChecked(true);
        } else {
            holderview.Ckliammaikg9.setChecked(false);
        }

        holderview.Ckliammaikg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        if (holderview.Ckliammaikg9.isChecked()) {
                            settingParameterG9.setUsbPlayCtrlSwitchg9(0);
                        } else {
                            settingParameterG9.setUsbPlayCtrlSwitchg9(1);
                        }
                        settingParamer(settingParameterG9);
                    }
                }
            }
        });


        holderview.img_dodgeg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lydodge_eng9.getVisibility() == View.GONE) {
                    holderview.lydodge_eng9.setVisibility(View.VISIBLE);
                    holderview.img_dodgeg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lydodge_eng9.setVisibility(View.GONE);
                    holderview.img_dodgeg9
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });
        // The stored level sets both the seek bar and the label. SeekBar clamps setProgress to its
        // own 0..max range, but the label shows the raw stored number.
        int dodge_eng9 = (int) data.get(position).get("dodge_eng9");
        holderview.SkdodgeLevelg9.setProgress(dodge_eng9);
        holderview.txtdodgeLevelg9.setText(" " + dodge_eng9);
        // Dragging updates only the label, and only for changes the user made. The value is sent
        // once, from onStopTrackingTouch when the finger lifts, so a drag produces one device
        // write rather than one per step.
        holderview.SkdodgeLevelg9
                .setOnSeekBarChangeListener(new SeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        if (fromUser) {
                            progress += 0;
                            holderview.txtdodgeLevelg9.setText(" "
                                    + (progress));
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        int progress = seekBar.getProgress();
                        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                            if (settingParameterG9 != null) {
                                settingParameterG9
                                        .setdodge_eng9(progress);
                                settingParamer(settingParameterG9);
                            }
                        }

                    }
                });
        // The left label steps the level down by one and stops at 0. That bound check comes before
        // the connection check, so a tap at the bound does nothing even when connected. For
        // example, at progress 10 a tap stores 9, moves the bar, updates the label and sends.
        holderview.txtdodgeLevelg9l.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int vol = holderview.SkdodgeLevelg9.getProgress();
                if (vol <= 0) {
                    return;
                }
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        vol--;
                        settingParameterG9.setdodge_eng9(vol);
                        holderview.SkdodgeLevelg9.setProgress(vol);
                        holderview.txtdodgeLevelg9
                                .setText(" " + vol);
                        settingParamer(settingParameterG9);
                    }
                }
            }
        });
        // The right label steps up by one, bounded by the bar's own getMax(). A tap at max returns
        // before any write.
        holderview.txtdodgeLevelg9r.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int vol = holderview.SkdodgeLevelg9.getProgress();
                if (vol >= holderview.SkdodgeLevelg9.getMax()) {
                    return;
                }
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        vol++;
                        settingParameterG9.setdodge_eng9(vol);
                        holderview.SkdodgeLevelg9.setProgress(vol);
                        holderview.txtdodgeLevelg9
                                .setText(" " + vol);
                        settingParamer(settingParameterG9);
                    }
                }
            }
        });

        ////////////// 特效音量
        if(UsbHIDHandler.getInstance(mcontext).mfiHaveTxVol()){
            // The effect-volume row is revealed only when the device reports that capability.
            holderview.lytx_volg9.setVisibility(View.VISIBLE);
        }
        int texiaovolg9 = (int) data.get(position).get("texiaoVolg9");
        holderview.Sktx_volg9.setProgress(texiaovolg9);
        holderview.txttx_volg9.setText(" " + texiaovolg9);
        // Uses the same drag-then-send scheme as the dodge bar, writing through settexiaoVolg9
        // when the finger lifts.
        holderview.Sktx_volg9
                .setOnSeekBarChangeListener(new SeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        if (fromUser) {
                            progress += 0;
                            holderview.txttx_volg9.setText(" "
                                    + (progress));
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        int progress = seekBar.getProgress();
                        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                            if (settingParameterG9 != null) {
                                settingParameterG9
                                        .settexiaoVolg9(progress);
                                settingParamer(settingParameterG9);
                            }
                        }

                    }
                });
        // Same one-step buttons as the dodge level, bounded by 0 and the effect bar's max.
        holderview.txttx_volg9l.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int vol = holderview.Sktx_volg9.getProgress();
                if (vol <= 0) {
                    return;
                }
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        vol--;
                        settingParameterG9.settexiaoVolg9(vol);
                        holderview.Sktx_volg9.setProgress(vol);
                        holderview.txttx_volg9.setText(" "
                                + vol);
                        settingParamer(settingParameterG9);
                    }
                }
            }
        });
        holderview.txttx_volg9r.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int vol = holderview.Sktx_volg9.getProgress();
                if (vol >= holderview.Sktx_volg9.getMax()) {
                    return;
                }
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        vol++;
                        settingParameterG9.settexiaoVolg9(vol);
                        holderview.Sktx_volg9.setProgress(vol);
                        holderview.txttx_volg9.setText(" "
                                + vol);
                        settingParamer(settingParameterG9);
                    }
                }
            }
        });

        // Normal 0/1 rule, and, like the earlier switches, the tap changes the shared parameter
        // even while disconnected.
        int doubleLiveSwitchg9 = (int) data.get(position).get("doubleLiveSwitchg9");
        if (doubleLiveSwitchg9 == 0) {
            holderview.CkdoubleLiveSwitchg9.setChecked(false);
        } else {
            holderview.CkdoubleLiveSwitchg9.setChecked(true);
        }
        holderview.CkdoubleLiveSwitchg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settingParameterG9 != null) {
                    if (holderview.CkdoubleLiveSwitchg9.isChecked()) {
                        settingParameterG9.setdoubleLiveSwitchg9(1);
                    } else {
                        settingParameterG9.setdoubleLiveSwitchg9(0);
                    }
                    settingParamer(settingParameterG9);
                }
            }
        });

        //channel4g9;

        int channel4g9 = (int) data.get(position).get("channel4g9");
        // Normal 0/1 rule, and taps take effect only while connected.
        if (channel4g9 == 0) {
            holderview.Ckchannel4g9.setChecked(false);
        } else {
            holderview.Ckchannel4g9.setChecked(true);
        }
        holderview.Ckchannel4g9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (settingParameterG9 != null) {
                        if (holderview.Ckchannel4g9.isChecked()) {
                            settingParameterG9.setchannel4g9(1);
                        } else {
                            settingParameterG9.setchannel4g9(0);
                        }
                        settingParamer(settingParameterG9);
                    }
                }
            }
        });
        // layout_high is revealed only when the device reports the Channel4 setting capability.
        if (UsbHIDHandler.getInstance(mcontext).mfiHaveChannel4Setting()) {
            holderview.layout_high.setVisibility(View.VISIBLE);
        }




////////////////// 添加特效列表
        holderview.rdtexiao.removeAllViews();
        // Effect names come from ParameterManager. A null list, or any length other than six,
        // falls back to the six names in arrStr_texiao, so the loop always builds exactly six
        // buttons.
        String[] texiaoList = ParameterManager.getInstance().getTexiaoStr();
        if (texiaoList == null) {
            texiaoList = arrStr_texiao;
        } else if (texiaoList.length != 6) {
            texiaoList = arrStr_texiao;
        }

        RadioGroup.LayoutParams lptx = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Six buttons with ids 0 to 5; the id is the slot index that both tap and long press send
        // to the device or dialog.
        for (int i = 0; i < texiaoList.length; i++) {
            RadioButton rb = new RadioButton(mcontext);
            rb.setPadding(20, 10, 20, 10);
            rb.setBackgroundResource(R.drawable.home_chang_bg);
            rb.setTextColor(Color.parseColor("#ffffff"));
            // The transparent drawable hides the radio circle. The text is single-line, five ems
            // wide and ellipsized at the end, so long names are cut off.
            rb.setButtonDrawable(mcontext.getResources().getDrawable(
                    android.R.color.transparent));
            rb.setEllipsize(TextUtils.TruncateAt.END);
            rb.setEms(5);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            rb.setId(i);
            rb.setGravity(Gravity.CENTER);
            rb.setSingleLine(true);
            rb.setText(texiaoList[i]);

            // Buttons are placed by margin, in pixels: the left margin is 30 + 320 * col with col
            // = i % 3, and row is 1 only when col is 0 after the first item. Traced: i = 1 gives
            // left 350 and top 0, i = 2 gives left 670 and top 0, i = 3 gives left 30 and top 130,
            // and i = 4 gives left 350 and top 0.
            int col = i % 3;
            int row = 0;
            if (col == 0 && i > 0) {
                row = 1;
            }

            lptx = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lptx.setMargins(30 + 320 * col, 130 * row, 30, 0);


            // A tap plays the effect in that slot on the device, passing the view id cast to a
            // byte.
            rb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        byte texiaoIdx = (byte) (v.getId());
                        UsbHIDHandler.getInstance(mcontext).PlayTexiao(texiaoIdx);
                    }
                }
            });
            // A long press opens the replace dialog for that slot. Returning false does not
            // consume the event, so the tap handler may also run when the finger lifts.
            rb.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                        int idx = v.getId();
                        byte rep_id = (byte) idx;
                        ReplaceTexiao(rep_id);
                    }
                    return false;
                }
            });

            holderview.rdtexiao.addView(rb, lptx);
        }

        // Taps count only while the device is connected and reports user-parameter support. From
        // 0, taps one and two are silent and taps three to five toast the remaining count; at
        // touchCount 4 the toast says 2 more. Tap six and later reveal layout_userpara.
        holderview.device_tv_manufacturerg9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara()) {
                        touchCount++;
                        if (touchCount >= 6) {
                            holderview.layout_userpara.setVisibility(View.VISIBLE);
                            Toast.makeText(mcontext, "用户参数设置已经打开", Toast.LENGTH_SHORT).show();
                            // The user parameters are requested from the device only on exactly
                            // the sixth tap. Later taps only re-show the section and repeat the
                            // toast.
                            if (touchCount == 6)
                                UsbHIDHandler.getInstance(mcontext).GetUserPara();

                        } else if (touchCount > 2) {
                            Toast.makeText(mcontext, "还要点击 " + (6 - touchCount) + "次" + "打开用户参数设置", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // Opening the device section resets touchCount. Every tap on this arrow, opening or
        // closing, also refreshes the battery display by the same rule as getView, without
        // checking the connection.
        holderview.img_shebeig9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderview.lyshebeig9.getVisibility() == View.GONE) {
                    touchCount = 0;//计数清除
                    holderview.lyshebeig9.setVisibility(View.VISIBLE);
                    holderview.img_shebeig9
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holderview.lyshebeig9.setVisibility(View.GONE);
                    holderview.img_shebeig9
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }

                if (ParameterManager.getInstance().getBattery() != null && !(ParameterManager.getInstance().getBattery().equals(""))) {
                    holderview.device_tv_batteryg9.setText("");
                    holderview.device_tv_batteryg9.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
                } else {
                    holderview.device_tv_batteryg9.setText("未获取");
                    holderview.device_tv_batteryg9.setBackground(null);
                }
            }
        });




        ///////////用户参数设置
        if(UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara()){
            // The user-parameter section starts visible only when the device supports it and
            // ParameterManager already reports UserParaOK. Otherwise the tap sequence above is
            // needed to reveal it.
            if(ParameterManager.getInstance().UserParaOK()){
                holderview.layout_userpara.setVisibility(View.VISIBLE);
            }
        }

        holderview.img_userparag9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (holderview.layout_userparaset.getVisibility() == View.GONE) {
                    holderview.layout_userparaset.setVisibility(View.VISIBLE);
                    holderview.img_userparag9
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);

                    // With stored parameters present, each spinner is set to position = stored
                    // byte - 1, so a stored 5 selects index 4. Passing false skips the selection
                    // animation. A selection change reaches paraUserSet through the spinner
                    // listeners, which compares the values and sends nothing when they already
                    // match the stored copy.
                    if (ParameterManager.getInstance().UserParaOK()) {
                        byte[] para = ParameterManager.getInstance().getUserPara();
                        holderview.spinner1.setSelection(para[0] - 1, false);
                        holderview.spinner2.setSelection(para[1] - 1, false);
                        holderview.spinner3.setSelection(para[2] - 1, false);
                        holderview.spinner4.setSelection(para[3] - 1, false);
                        holderview.spinner5.setSelection(para[4] - 1, false);
                        holderview.spinner6.setSelection(para[5] - 1, false);
                        holderview.spinner7.setSelection(para[6] - 1, false);
                        holderview.spinner1.setEnabled(true);
                        holderview.spinner2.setEnabled(true);
                        holderview.spinner3.setEnabled(true);
                        holderview.spinner4.setEnabled(true);
                        holderview.spinner5.setEnabled(true);
                        holderview.spinner6.setEnabled(true);
                        holderview.spinner7.setEnabled(true);
                    } else {
                        // Without stored parameters the spinners are disabled and a toast asks the
                        // user to reopen the section. When the device is connected and supports
                        // it, a fresh read is requested so a later reopen can fill the spinners.
                        holderview.spinner1.setEnabled(false);
                        holderview.spinner2.setEnabled(false);
                        holderview.spinner3.setEnabled(false);
                        holderview.spinner4.setEnabled(false);
                        holderview.spinner5.setEnabled(false);
                        holderview.spinner6.setEnabled(false);
                        holderview.spinner7.setEnabled(false);
                        Toast.makeText(mcontext, "用户参数未获取到,请重新点下这个列表", Toast.LENGTH_SHORT).show();
                        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                            if (UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara())
                                UsbHIDHandler.getInstance(mcontext).GetUserPara();
                        }
                    }
                } else {
                    holderview.layout_userparaset.setVisibility(View.GONE);
                    holderview.img_userparag9
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        // All seven spinners send their selection events to paraUserSet, which rereads every
        // spinner and handles the full array at once; a nothing-selected event is ignored.
        holderview.spinner1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                paraUserSet();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        holderview.spinner2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                paraUserSet();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        holderview.spinner3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                paraUserSet();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        holderview.spinner4.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                paraUserSet();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        holderview.spinner5.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                paraUserSet();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        holderview.spinner6.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                paraUserSet();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        holderview.spinner7.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                paraUserSet();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        return v;
    }

    /**
     * Twenty-five labels from 0.2 to 5.0 in steps of 0.2. Position i is stored as i + 1, so the
     * fifth label, index 4, is stored as 5 and the last is stored as 25.
     */
    private String[] res = { "0.2", "0.4", "0.6","0.8","1.0不加不减","1.2","1.4","1.6","1.8","2.0","2.2","2.4","2.6","2.8","3.0","3.2","3.4","3.6","3.8","4.0","4.2","4.4","4.6","4.8","5.0"};

    /**
     * Builds the seven-byte array from the spinners of the holder in the holderview field, each
     * byte being the selected position + 1. It writes to the device only when the device is
     * connected, supports user parameters and the array differs from ParameterManager's copy.
     */
    private void paraUserSet(){

        byte[] para = new byte[7];
        para[0] = (byte)(holderview.spinner1.getSelectedItemPosition() + 1);
        para[1] = (byte)(holderview.spinner2.getSelectedItemPosition() + 1);
        para[2] = (byte)(holderview.spinner3.getSelectedItemPosition() + 1);
        para[3] = (byte)(holderview.spinner4.getSelectedItemPosition() + 1);
        para[4] = (byte)(holderview.spinner5.getSelectedItemPosition() + 1);
        para[5] = (byte)(holderview.spinner6.getSelectedItemPosition() + 1);
        para[6] = (byte)(holderview.spinner7.getSelectedItemPosition() + 1);
        // Any byte outside 0..25 stops with a toast that shows the offending index. A real
        // selection among 25 entries gives 1..25, and AdapterView.INVALID_POSITION (-1) gives 0,
        // which passes the check.
        for(byte i = 0; i< 7;i++){
            if((para[i] < 0)||(para[i] > 25)){
                Toast.makeText(mcontext,"参数错误:"+i,Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The range check above runs even while disconnected; the device write below needs both
        // the connection and the capability.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (UsbHIDHandler.getInstance(mcontext).mfiHaveUserPara()) {
                boolean fEq = true;
                // Compares the first seven bytes of the stored array, so getUserPara must return
                // at least seven bytes or the index throws.
                byte[] para_cur = ParameterManager.getInstance().getUserPara();
                for( byte i=0;i<7;i++){
                    if(para_cur[i] != para[i]){
                        fEq = false;
                        break;
                    }
                }
                if(!fEq){
                    // The new array is stored in ParameterManager before SetUserPara is called
                    // with no arguments, so at that call the stored copy already holds the new
                    // values.
                    ParameterManager.getInstance().setUserPara(para);
                   UsbHIDHandler.getInstance(mcontext).SetUserPara();
                }
            }
        }
    }

    /**
     * Clears all three LED mode buttons, then marks the one for ledMode as checked with the selected
     * background. Modes other than 0 to 2 leave none marked.
     */
    private void ledDisSet(int ledMode) {
        holderview.dx_closeg9.setChecked(false);
        holderview.dx_switchg9.setChecked(false);
        holderview.dx_donghuag9.setChecked(false);
        holderview.dx_closeg9.setBackgroundResource(0);
        holderview.dx_switchg9.setBackgroundResource(0);
        holderview.dx_donghuag9.setBackgroundResource(0);
        if (ledMode == 0) {
            holderview.dx_closeg9.setChecked(true);
            holderview.dx_closeg9.setBackgroundResource(R.drawable.tab_sel_bg);
        } else if (ledMode == 1) {
            holderview.dx_switchg9.setChecked(true);
            holderview.dx_switchg9.setBackgroundResource(R.drawable.tab_sel_bg);
        } else if (ledMode == 2) {
            holderview.dx_donghuag9.setChecked(true);
            holderview.dx_donghuag9.setBackgroundResource(R.drawable.tab_sel_bg);
        }
    }

    /**
     * 更新适配器
     *
     * @param appList
     */
    public void updateAapter(ArrayList<HashMap<String, Object>> appList) {
        // A null list is ignored and the old rows stay. Otherwise the new reference replaces the
        // old one, and notifyDataSetChanged makes the ListView rebind its visible rows through
        // getView.
        if (appList == null) {
            return;
        }
        this.data = appList;
        this.notifyDataSetChanged();
    }

    /**
     * Sends the whole parameter object in one setParameterG9Mode02 call. It records the object in
     * ParameterManager only when that call returns true; a false result shows a failure toast and
     * records nothing. The caller has already changed the object it passes, whatever the result.
     */
    public void settingParamer(SettingParameter settingParameterG9) {
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            if (settingParameterG9 != null) {
                boolean res = UsbHIDHandler.getInstance(mcontext).setParameterG9Mode02(settingParameterG9);
                if (res == false) {
                    Toast.makeText(mcontext, "设置失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                ParameterManager.getInstance().setSettingParameterG9(settingParameterG9);
            }
        } else {
            Toast.makeText(mcontext, "请连接设备", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Cache of one inflated row's child views, filled once in getView and kept as the view tag.
     * Fields are grouped by panel: switches, high settings, LED, effects, update, dodge, device
     * details and user parameters.
     */
    class HolderViewg9 {
        ImageView img_switchg9;
        LinearLayout ly_switch;
        ImageView img_highg9;
        LinearLayout ly_high, layout_high, ly_channel4g9;
        LinearLayout layout_caiyanglv;
        RadioButton rdbtn44kg9, rdbtn48kg9, rdbtnbothg9;
        CheckBox CkdoubleLiveSwitchg9;
        ImageView img_cyxzg9;

        ImageView img_ledg9, img_dengxiaog9, img_dengseg9;
        LinearLayout ly_led, lydengxiaog9, lydengseg9;
        RadioButton dx_closeg9, dx_switchg9, dx_donghuag9;
        FlowRadioGroupX2 rdtalkdengse;

        ImageView img_texiaog9,img_updateg9;
        LinearLayout lytexiaog9,lytx_volg9;
        SeekBar Sktx_volg9;
        TextView txttx_volg9l, txttx_volg9r, txttx_volg9;
        FlowRadioGroupX2 rdtexiao;

        RelativeLayout layout_updateset,layout_userparaset;
        EditText edtUpdate;
        Button button_update;

        ImageView img_dodgeg9;
        LinearLayout lydodge_eng9;
        SeekBar SkdodgeLevelg9;
        TextView txtdodgeLevelg9l, txtdodgeLevelg9r, txtdodgeLevelg9;
        CheckBox Cktsykg;
        RelativeLayout reltsy;
        CheckBox CkmicBackSwitchg9, CkmicOffSwitchg9;

        // 充电和联麦
        LinearLayout layout_chongdian,layout_lianmai;
        CheckBox Ckchongdiankg9,Ckliammaikg9;

        CheckBox CKbtPower, CKbanzouxiaoyin, CKtingshilugan,CkstreoRecSwitchg9;  //立体声录音。
        CheckBox CKtoupin,Ckchannel4g9;//投屏功能
        ImageView img_shebeig9;
        LinearLayout lyshebeig9, lycyxzg9;
        TextView device_tv_devNameg9, device_tv_batteryg9, device_tv_firmwareg9, device_tv_hwversiong9, device_tv_manufacturerg9, device_tv_seriesg9;
        TextView device_tv_serialNumberg9, device_tv_dspversiong9;

        ImageView img_userparag9;
        LinearLayout layout_userpara;

        Spinner spinner1;
        Spinner spinner2;
        Spinner spinner3;
        Spinner spinner4;
        Spinner spinner5;
        Spinner spinner6;
        Spinner spinner7;

       }

    /**
     * Multiplies the voltage string by 100 and returns the icon for the first threshold the value
     * exceeds. Above 400, 389, 377, 373 or 360 gives dianci1 to dianci5, and anything lower gives
     * dianci6. Example: "3.75" becomes 375, which is not above 377 but is above 373, so dianci4.
     * Text that is not a number makes Double.valueOf throw NumberFormatException.
     */
    private int  batteryIconResId(String batteryVoltage){
        double hundredths = Double.valueOf(batteryVoltage);
        hundredths = hundredths * 100;
        if(hundredths > 400){
            return R.drawable.dianci1;
        }
        else if(hundredths > 389){
            return R.drawable.dianci2;
        }
        else if(hundredths > 377){
            return R.drawable.dianci3;
        }
        else if(hundredths > 373){
            return R.drawable.dianci4;
        }
        else if(hundredths > 360){
            return R.drawable.dianci5;
        }
        else{
            return R.drawable.dianci6;
        }
    }

    /**
     * Six fallback slot names, matching the exact length getView requires of ParameterManager's
     * effect list.
     */
    private String[] arrStr_texiao = {"自定义1", "自定义2", "自定义3", "自定义4", "自定义5", "自定义6"
    };

    /**
     * Opens a dialog for choosing a raw effect to put in the given slot. The content layout is
     * applied to the window after show, and the views are looked up after that. The list, search
     * box and clear icon go into adapter fields that initData, getData and mHandler use, so
     * opening another dialog replaces them.
     */
    @SuppressLint("NewApi")
    public void ReplaceTexiao(int slot) {
        // Narrowed to a byte; getView passes only the slot ids 0 to 5.
        byte rep_id = (byte) slot;

        AlertDialog waitDialog = new AlertDialog.Builder(mcontext).create();
        waitDialog.setView(LayoutInflater.from(mcontext).inflate(
                R.layout.replace_texiao, null));
        waitDialog.show();
        waitDialog.getWindow().setContentView(R.layout.replace_texiao);
        txListView = (ListView) waitDialog.findViewById(R.id.list_listen);
        edtxt = (EditText) waitDialog.findViewById(R.id.listenSerach);
        imgV = (ImageView) waitDialog.findViewById(R.id.Imghome);
        txListView.setDivider(new ColorDrawable(Color.GRAY));// 设置分隔线的颜色
        txListView.setDividerHeight(1);// 设置分隔线的高度
        // getData rebuilds listItem using the current input_info, which may still hold a search
        // from an earlier dialog.
        mtxAdapter = new ReplaceTxAdapter(mcontext, getData());
        txListView.setAdapter(mtxAdapter);
        // A play control in a list row reaches itemClickListener, which starts or stops the
        // preview and refreshes the list.
        mtxAdapter.setListenListener(itemClickListener);

        txListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A row tap only marks the selection in the dialog adapter; nothing is sent until
                // OK is pressed.
                mtxAdapter.setSelectedPosition(position);
                mtxAdapter.notifyDataSetChanged();
            }
        });
        initData();

        Button btnok = (Button) waitDialog.findViewById(R.id.btnok);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Stops any preview first. With no selection, a toast appears and the dialog stays
                // open. An entry whose bin id is 0 or less only shows a toast, then the dialog
                // closes.
                stopRing();
                TexiaoEntity selEntity = mtxAdapter.getSelectedItem();
                if (selEntity == null) {
                    Toast.makeText(mcontext, "请先选择一个特效替换", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                String msg = "替换" + selEntity.disName + "," + selEntity.idbin;

                if (selEntity.idbin <= 0) {
                    msg += "  无BIN文件";
                    Toast.makeText(mcontext, msg, Toast.LENGTH_SHORT).show();
                } else {
                    BufferedInputStream bin = null;
                    try {
                        InputStream in = mcontext.getResources().openRawResource(selEntity.idbin);
                        bin = new BufferedInputStream(in);
                        // available() on the raw bin stream is taken as the file size and compared
                        // with the device's effect length limit. If it is larger, a toast shows
                        // the size, and the return skips the dismiss below, so the dialog stays
                        // open. Otherwise the replacement is broadcast, and the stream is closed
                        // in finally either way.
                        int Available = bin.available();

                        if (Available > UsbHIDHandler.getInstance(mcontext).mfiGetTexiaoLen()) {
                            Toast.makeText(mcontext, "这个特效文件太大:" + Available, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        boradcastReplaceTx(selEntity, rep_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (bin != null) {
                            try {
                                bin.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                waitDialog.dismiss();
            }
        });

        // Cancel stops the preview before closing, so no sound continues after the dialog is gone.
        Button btncancel = (Button) waitDialog.findViewById(R.id.btncancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopRing();
                waitDialog.dismiss();
            }
        });

    }

    /**
     * Views of the most recent replace dialog, set by ReplaceTexiao and read by initData and
     * mHandler; null until the first dialog opens.
     */
    private ListView txListView;
    EditText edtxt;
    ImageView imgV;
    private ReplaceTxAdapter mtxAdapter;

    /**
     * Wires the dialog's search box. The clear icon shows only while the box holds text, and the
     * cursor shows only while the box has focus. Both the clear icon and the keyboard search
     * action copy the text into input_info, rebuild listItem through getData and post
     * UPDATE_ADAPTER so mHandler hands the new list to the dialog adapter.
     */
    private void initData() {

        edtxt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0)
                    imgV.setVisibility(View.GONE);
                else {
                    imgV.setVisibility(View.VISIBLE);
                }

            }
        });
        edtxt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (hasFocus) {
                    edtxt.setCursorVisible(true);
                } else {
                    edtxt.setCursorVisible(false);
                }

            }
        });
        imgV.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clearing the text also fires afterTextChanged, which hides the icon, before the
                // filter and list are rebuilt.
                edtxt.setText("");
                if (edtxt.getText() != null) {
                    input_info = edtxt.getText().toString();
                    // The call rebuilds listItem before the message is posted. That order matters,
                    // because mHandler reads listItem when the message runs.
                    if (getData() != null)
                        mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                }

            }
        });

        edtxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v,
                                          int actionId, KeyEvent event) {
                // 判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Same rebuild-then-post order as the clear icon, using the typed text as the
                    // filter.
                    if (edtxt.getText() != null) {
                        input_info = edtxt.getText().toString();
                        if (getData() != null)
                            mHandler.sendEmptyMessage(UPDATE_ADAPTER);
                    }
                    // Hides the keyboard after a search. Returning false leaves the editor's
                    // default action handling in place.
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
     * Stops and releases the preview player and clears the field, so the next playMedia creates a
     * fresh player; does nothing when no player exists.
     */
    private void stopRing() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * At most one preview player at a time, because playMedia always calls stopRing before
     * creating another.
     */
    MediaPlayer player = null;

    /**
     * Stops any current preview, then starts reId only when fastopen is true, so calling it with
     * false works as a stop. The completion listener releases the player and clears the field once
     * playback ends.
     */
    public void playMedia(int reId, boolean fastopen) {
        stopRing();
        if (fastopen) {

            player = MediaPlayer.create(mcontext, reId);
            player.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mplayer) {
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
     * Bridges the dialog list's play controls to playMedia using the entry's mp3 id, then
     * refreshes the list so row controls can reflect the new playing state.
     */
    private ReplaceTxAdapter.onListenListener itemClickListener = new ReplaceTxAdapter.onListenListener() {
        @Override
        public void ListenListener(TexiaoEntity ins, boolean play) {
            playMedia(ins.idmp3, play);
            mtxAdapter.notifyDataSetChanged();
        }

    };

    /**
     * Message code for pushing the rebuilt listItem into the dialog adapter.
     */
    private static final int UPDATE_ADAPTER = 1;//更新ListView
    /**
     * Current filtered list. Each getData call replaces it with a new list, and mHandler reads it.
     */
    ArrayList<TexiaoEntity> listItem;
    /**
     * Holds the last entity getData created; each new match overwrites it.
     */
    TexiaoEntity entity;

    /**
     * Built with the no-argument Handler constructor, so it runs messages on the looper of the
     * thread that constructed the adapter. Messages are ignored until a dialog adapter exists.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_ADAPTER:
                    if (mtxAdapter == null)
                        return;
                    mtxAdapter.updateAapater(listItem);
                    break;
            }
        }
    };

    //获取数据
    private ArrayList<TexiaoEntity> getData() {

        // Scans every field of R.raw by reflection. Names containing xxxx are the bin companions
        // and are skipped. Other names need a display name from StrUtil.getDisplayName that
        // contains input_info. A match is listed only when both the name and its name + xxxx
        // companion resolve to resource ids above 0; getIdentifier returns 0 for a missing name.
        // So every listed entity pairs a playable id with a bin id.
        listItem = new ArrayList<TexiaoEntity>();

        Field[] fields = R.raw.class.getFields();

        for (Field field : fields) {
            try {
                int mp3id = 0;
                int binid = 0;

                String mname = field.getName();
                if (mname.contains("xxxx")) {
                    continue;
                }
                String md_name = StrUtil.getDisplayName(mname);
                if (md_name == null)
                    continue;

                // Filtering happens on the display name, not the raw field name, so the search
                // matches what the dialog shows.
                if (md_name.contains(input_info)) {
                    String bin_name = mname + "xxxx";
                    mp3id = mcontext.getResources().getIdentifier(mname, "raw", mcontext.getPackageName());
                    binid = mcontext.getResources().getIdentifier(bin_name, "raw", mcontext.getPackageName());

                    if ((mp3id > 0) && (binid > 0)) {
                        entity = new TexiaoEntity();
                        entity.disName = md_name;
                        entity.mp3Name = mname;
                        entity.binName = bin_name;
                        entity.idmp3 = mp3id;
                        entity.idbin = binid;

                        listItem.add(entity);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return listItem;
    }

    /**
     * Running count of replace broadcasts sent by this adapter. It is incremented before each send
     * and travels in the bundle.
     */
    private int boardcastIdx = 0;

    /**
     * Packs the slot byte, the running count and the Serializable entity into a Bundle under the
     * texiao extra, and sends it on the main broadcast action. Whatever receives it does the
     * transfer to the device.
     */
    public void boradcastReplaceTx(TexiaoEntity ins, byte texiaoIdx) {
        boardcastIdx++;
        Bundle bundle = new Bundle();
        bundle.putByte("com.zyzx.broadcast.texiao.id", texiaoIdx);
        bundle.putInt("com.zyzx.broadcast.texiao.cnt", boardcastIdx);
        bundle.putSerializable("com.zyzx.broadcast.texiao.en", ins);

        Intent in = new Intent("com.zyzx.broadcast.action_main");
        in.putExtra("com.zyzx.broadcast.texiao", bundle);
        mcontext.sendBroadcast(in);
    }

    /**
     * Empty implementations of all three callbacks, so the anonymous seek bar listeners in getView
     * override only the callbacks they use.
     */
    private class SeekBarChangeListener implements
            SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

    }
}
