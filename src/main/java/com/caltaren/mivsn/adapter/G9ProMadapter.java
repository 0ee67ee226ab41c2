/*
 * Binds list rows for the G9ProM layout, and every row shows the connected USB device's name,
 * series, battery level, firmware, hardware version, manufacturer, serial number and DSP version,
 * taken from the ParameterManager singleton. The row count comes from the list given to the
 * constructor or to updateAapter, but row content ignores the position. On each getView call the
 * holder is created or taken from the view's tag, the fields are filled only when UsbHIDHandler
 * says a device is connected, and three click listeners are rebound. The listeners collapse or
 * expand two panels and broadcast the typed update code to receivers inside this app.
 */
package com.caltaren.mivsn.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.util.UsbHIDHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class G9ProMadapter extends BaseAdapter {

    /**
     * Only used for getCount and getItem. A null value counts as an empty list.
     */
    private ArrayList<HashMap<String, Object>> data;
    private LayoutInflater mInflater;
    /**
     * This field holds the holder from the latest getView call. Each listener keeps the holder of
     * the row it was bound with.
     */
    HolderViewg9prom holderview;
    /**
     * Needed for UsbHIDHandler.getInstance, the package-scoped broadcast and the prompt toasts.
     */
    private Activity mcontext;

    public G9ProMadapter(Activity context, ArrayList<HashMap<String, Object>> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
        mcontext = context;
    }

    @Override
    public long getItemId(int position) {
        // Each row answers 0, so these ids are not unique. This is acceptable only because
        // BaseAdapter's hasStableIds stays false.
        return 0;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the map at that index. An index past the end throws IndexOutOfBoundsException.
        return data == null ? null : data.get(position);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // First use of a row view: inflate it, resolve every child view once, and tag the view
        // with the holder so later binds of the same view reuse it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_frame_home_g9prom, null);
            holderview = new HolderViewg9prom();
            holderview.lyshebeig9prom = (LinearLayout) convertView.findViewById(R.id.lyshebeig9prom);
            holderview.img_shebeig9prom = (ImageView) convertView.findViewById(R.id.img_shebeig9prom);
            holderview.img_updateg9prom = (ImageView) convertView.findViewById(R.id.img_updateg9prom);
            holderview.layout_updateset = (RelativeLayout) convertView.findViewById(R.id.layout_updateset);
            holderview.button_update = (Button) convertView.findViewById(R.id.button_update);
            holderview.edtUpdate = (EditText) convertView.findViewById(R.id.edtUpdate);
            holderview.device_tv_devNameg9prom = (TextView) convertView.findViewById(R.id.device_tv_devNameg9prom);
            holderview.device_tv_batteryg9prom = (TextView) convertView.findViewById(R.id.device_tv_batteryg9prom);
            holderview.device_tv_firmwareg9prom = (TextView) convertView.findViewById(R.id.device_tv_firmwareg9prom);
            holderview.device_tv_hwversiong9prom = (TextView) convertView.findViewById(R.id.device_tv_hwversiong9prom);
            holderview.device_tv_manufacturerg9prom = (TextView) convertView.findViewById(R.id.device_tv_manufacturerg9prom);
            holderview.device_tv_serialNumberg9prom = (TextView) convertView.findViewById(R.id.device_tv_serialNumberg9prom);
            holderview.device_tv_seriesg9prom = (TextView) convertView.findViewById(R.id.device_tv_seriesg9prom);
            holderview.device_tv_dspg9prom = (TextView) convertView.findViewById(R.id.device_tv_dspg9prom);
            // The DSP and battery label views are looked up here so the visibility block below can
            // hide or show each label together with its value.
            holderview.device_tv_dsptxtg9prom = (TextView) convertView.findViewById(R.id.textView_dsp);
            holderview.device_tv_battxtg9prom = (TextView) convertView.findViewById(R.id.textView26);
            convertView.setTag(holderview);
        } else {
            holderview = (HolderViewg9prom) convertView.getTag();
        }
        // Nothing is written while disconnected, so a reused view keeps the values and visibility
        // from its previous bind.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            holderview.device_tv_devNameg9prom.setText(ParameterManager.getInstance().getDeviceName());
            holderview.device_tv_seriesg9prom.setText(ParameterManager.getInstance().getSeries());
            // A null or empty battery string shows a text placeholder instead of the level image.
            // Both paths reset the text and the background, as the details-toggle click does.
            if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {
                holderview.device_tv_batteryg9prom.setText("");
                holderview.device_tv_batteryg9prom.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
            } else {
                holderview.device_tv_batteryg9prom.setText("未获取");
                holderview.device_tv_batteryg9prom.setBackground(null);
            }
            holderview.device_tv_manufacturerg9prom.setText(ParameterManager.getInstance().getManufacturer());
            holderview.device_tv_firmwareg9prom.setText(ParameterManager.getInstance().getFirmware());
            holderview.device_tv_hwversiong9prom.setText(ParameterManager.getInstance().getHwversion());
            holderview.device_tv_serialNumberg9prom.setText(ParameterManager.getInstance().getSerialNumber());
            // If the DSP version is empty, the value view keeps whatever text it already held.
            if (StrUtil.isNotEmpty(ParameterManager.getInstance().getDspVersion()))
                holderview.device_tv_dspg9prom.setText(ParameterManager.getInstance().getDspVersion());
            // Without a DSP version, the DSP pair is hidden and the battery pair is shown.
            // Otherwise the DSP pair is shown.
            if (!UsbHIDHandler.getInstance(mcontext).mfiHaveDspVersion()) {
                holderview.device_tv_dsptxtg9prom.setVisibility(View.GONE);
                holderview.device_tv_dspg9prom.setVisibility(View.GONE);
                holderview.device_tv_batteryg9prom.setVisibility(View.VISIBLE);
                holderview.device_tv_battxtg9prom.setVisibility(View.VISIBLE);
            } else {
                holderview.device_tv_dsptxtg9prom.setVisibility(View.VISIBLE);
                holderview.device_tv_dspg9prom.setVisibility(View.VISIBLE);
            }

        }

        // Final copy for the anonymous classes, because the field is overwritten by the next
        // getView call.
        final HolderViewg9prom holder = holderview;
        // A new listener is attached on every bind, replacing the one from the view's previous
        // use. A tap treats GONE as closed and anything else as open, then sets the opposite state
        // and the matching arrow image.
        holderview.img_updateg9prom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (holder.layout_updateset.getVisibility() == View.GONE) {
                    holder.layout_updateset.setVisibility(View.VISIBLE);
                    holder.img_updateg9prom.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holder.layout_updateset.setVisibility(View.GONE);
                    holder.img_updateg9prom.setImageResource(R.drawable.setting_param_imgv_arrowr);

                }
            }
        });
        holderview.button_update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If no device is connected the tap is silently ignored.
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    // A null Editable and an empty string both lead to the prompt toast, and no
                    // broadcast is sent.
                    if (holder.edtUpdate.getText() != null) {
                        String passwrod = holder.edtUpdate.getText().toString();
                        if (StrUtil.isNotEmpty(passwrod)) {
                            Bundle bdTemp = new Bundle();
                            bdTemp.putString("com.zyzx.broadcast.update.string", passwrod);
                            Intent intent = new Intent("com.zyzx.broadcast.action_main");
                            intent.putExtra("com.zyzx.broadcast.update", bdTemp);
                            // Restricting the intent to this package keeps other apps from
                            // receiving the code. The code sits in a Bundle nested under the
                            // update extra key, so typing 1234 sends a Bundle whose update string
                            // is 1234.
                            intent.setPackage(mcontext.getPackageName());
                            mcontext.sendBroadcast(intent);
                        } else
                            Toast.makeText(mcontext, "请输入升级码", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(mcontext, "请输入升级码", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each tap toggles the device details panel, then refreshes the battery image or
        // placeholder and the DSP text from ParameterManager without checking the connection. The
        // visibility of the DSP and battery pairs is left untouched.
        holderview.img_shebeig9prom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (holder.lyshebeig9prom.getVisibility() == View.GONE) {
                    holder.lyshebeig9prom.setVisibility(View.VISIBLE);
                    holder.img_shebeig9prom.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holder.lyshebeig9prom.setVisibility(View.GONE);
                    holder.img_shebeig9prom.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
                if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {
                    holder.device_tv_batteryg9prom.setText("");
                    holder.device_tv_batteryg9prom.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
                } else {
                    holder.device_tv_batteryg9prom.setText("未获取");
                    holder.device_tv_batteryg9prom.setBackground(null);
                }
                if (StrUtil.isNotEmpty(ParameterManager.getInstance().getDspVersion()))
                    holder.device_tv_dspg9prom.setText(ParameterManager.getInstance().getDspVersion());
            }
        });

        return convertView;
    }

    /**
     * Ignores null and keeps the current list. A non-null list replaces it by reference, and
     * notifyDataSetChanged asks the list to rebind, which re-reads the device values too.
     */
    public void updateAapter(ArrayList<HashMap<String, Object>> data) {
        if (data == null)
            return;

        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Parses the string, scales it by 100 and returns the image for the highest threshold strictly
     * exceeded. For example, "4.20" gives 420, above 400, so dianci1, and "3.75" gives 375, above
     * 373 but not 377, so dianci4. A value not above 360 falls to dianci6, and a non-numeric
     * string throws NumberFormatException.
     */
    private int batteryIconResId(String batteryVoltage) {
        double batteryV;
        batteryV = (Double.valueOf(batteryVoltage)) * 100;
        if (batteryV > 400)
            return R.drawable.dianci1;
        else if (batteryV > 389)
            return R.drawable.dianci2;
        else if (batteryV > 377)
            return R.drawable.dianci3;
        else if (batteryV > 373)
            return R.drawable.dianci4;
        else if (batteryV > 360)
            return R.drawable.dianci5;
        else
            return R.drawable.dianci6;
    }

}
