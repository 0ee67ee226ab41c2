/*
 * Fills a list whose rows all show the same USB device details, read at bind time from the
 * ParameterManager singleton and not from the list data. The list data only sets how many rows
 * there are and what getItem returns. getView builds or reuses a row, writes the device fields
 * only while UsbHIDHandler reports a connection, and then binds three click listeners on every
 * call. Two arrow images open and close the details panel and the update panel, and the update
 * button sends the typed code as an in-app broadcast. updateAapter swaps in a new list and
 * triggers a rebind, and batteryIconResId turns the battery string into one of six level images.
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

public class G9Madapter extends BaseAdapter {

    /**
     * Row source: only its size and its entries for getItem are used, and getView never reads it.
     * A null list gives zero rows.
     */
    private ArrayList<HashMap<String, Object>> data;
    private LayoutInflater mInflater;
    /**
     * Passed to UsbHIDHandler.getInstance, and used to send the update broadcast and to show
     * toasts.
     */
    private Activity mcontext;
    /**
     * This holder is shared by all rows. The click listeners keep the holder of the row they were
     * attached to, so they act on that row.
     */
    HolderViewg9m holderview;

    public G9Madapter(Activity context, ArrayList<HashMap<String, Object>> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
        mcontext = context;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell rows apart. BaseAdapter's default
        // hasStableIds of false applies.
        return 0;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException. A null list gives null.
        return data == null ? null : data.get(position);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated and its views are looked up once. The holder is stored as the
        // view's tag, so a recycled row skips the findViewById calls.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_frame_home_g9m, null);
            holderview = new HolderViewg9m();
            holderview.lyshebeig9m = (LinearLayout) convertView.findViewById(R.id.lyshebeig9m);
            holderview.img_shebeig9m = (ImageView) convertView.findViewById(R.id.img_shebeig9m);
            holderview.img_updateg9m = (ImageView) convertView.findViewById(R.id.img_updateg9m);
            holderview.layout_updateset = (RelativeLayout) convertView.findViewById(R.id.layout_updateset);
            holderview.button_update = (Button) convertView.findViewById(R.id.button_update);
            holderview.edtUpdate = (EditText) convertView.findViewById(R.id.edtUpdate);
            holderview.device_tv_devNameg9m = (TextView) convertView.findViewById(R.id.device_tv_devNameg9m);
            holderview.device_tv_batteryg9m = (TextView) convertView.findViewById(R.id.device_tv_batteryg9m);
            holderview.device_tv_firmwareg9m = (TextView) convertView.findViewById(R.id.device_tv_firmwareg9m);
            holderview.device_tv_hwversiong9m = (TextView) convertView.findViewById(R.id.device_tv_hwversiong9m);
            holderview.device_tv_manufacturerg9m = (TextView) convertView.findViewById(R.id.device_tv_manufacturerg9m);
            holderview.device_tv_serialNumberg9m = (TextView) convertView.findViewById(R.id.device_tv_serialNumberg9m);
            holderview.device_tv_seriesg9m = (TextView) convertView.findViewById(R.id.device_tv_seriesg9m);
            holderview.device_tv_dspg9m = (TextView) convertView.findViewById(R.id.device_tv_dspg9m);
            // These two label views sit beside the DSP value and the battery value, and the
            // visibility block below shows or hides them together with those values.
            holderview.device_tv_dsptxtg9m = (TextView) convertView.findViewById(R.id.textView_dsp);
            holderview.device_tv_battxtg9m = (TextView) convertView.findViewById(R.id.textView26);
            convertView.setTag(holderview);
        } else {
            holderview = (HolderViewg9m) convertView.getTag();
        }
        // While no device is connected nothing below is written, so a recycled row keeps the text
        // and visibility it showed last.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
            holderview.device_tv_devNameg9m.setText(ParameterManager.getInstance().getDeviceName());
            holderview.device_tv_seriesg9m.setText(ParameterManager.getInstance().getSeries());
            // A null or empty battery string shows a text placeholder instead of the level image.
            // A level image clears the placeholder text, and the placeholder removes the image.
            if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {
                holderview.device_tv_batteryg9m.setText("");
                holderview.device_tv_batteryg9m.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
            } else {
                holderview.device_tv_batteryg9m.setText("未获取");
                holderview.device_tv_batteryg9m.setBackground(null);
            }
            holderview.device_tv_manufacturerg9m.setText(ParameterManager.getInstance().getManufacturer());
            holderview.device_tv_firmwareg9m.setText(ParameterManager.getInstance().getFirmware());
            holderview.device_tv_hwversiong9m.setText(ParameterManager.getInstance().getHwversion());
            holderview.device_tv_serialNumberg9m.setText(ParameterManager.getInstance().getSerialNumber());
            // An empty DSP version leaves the previous text in place rather than clearing it.
            if (StrUtil.isNotEmpty(ParameterManager.getInstance().getDspVersion()))
                holderview.device_tv_dspg9m.setText(ParameterManager.getInstance().getDspVersion());
            // Without a DSP version, the DSP label and value are hidden and the battery pair is
            // shown. Otherwise the DSP label and value are shown.
            if (!UsbHIDHandler.getInstance(mcontext).mfiHaveDspVersion()) {
                holderview.device_tv_dsptxtg9m.setVisibility(View.GONE);
                holderview.device_tv_dspg9m.setVisibility(View.GONE);
                holderview.device_tv_batteryg9m.setVisibility(View.VISIBLE);
                holderview.device_tv_battxtg9m.setVisibility(View.VISIBLE);
            } else {
                holderview.device_tv_dsptxtg9m.setVisibility(View.VISIBLE);
                holderview.device_tv_dspg9m.setVisibility(View.VISIBLE);
            }

        }


        // The anonymous listeners need an effectively final reference, and the field itself is
        // reassigned on every getView call.
        final HolderViewg9m holder = holderview;
        // Listeners are replaced on every bind, so a recycled row never keeps a listener aimed at
        // another holder. Each tap flips the update panel between GONE and VISIBLE and swaps the
        // arrow to match. Any state other than GONE, including INVISIBLE, counts as open.
        holderview.img_updateg9m.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (holder.layout_updateset.getVisibility() == View.GONE) {
                    holder.layout_updateset.setVisibility(View.VISIBLE);
                    holder.img_updateg9m.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holder.layout_updateset.setVisibility(View.GONE);
                    holder.img_updateg9m.setImageResource(R.drawable.setting_param_imgv_arrowr);

                }
            }
        });
        holderview.button_update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no connection the tap does nothing, not even a toast.
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    // A null Editable and an empty code both end in the same prompt toast.
                    if (holder.edtUpdate.getText() != null) {
                        String passwrod = holder.edtUpdate.getText().toString();
                        if (StrUtil.isNotEmpty(passwrod)) {
                            Bundle bdTemp = new Bundle();
                            bdTemp.putString("com.zyzx.broadcast.update.string", passwrod);
                            Intent intent = new Intent("com.zyzx.broadcast.action_main");
                            intent.putExtra("com.zyzx.broadcast.update", bdTemp);
                            // setPackage limits delivery to receivers in this app's own package.
                            // The code travels in a Bundle nested under the update extra, so
                            // typing 1234 sends a Bundle whose update string is 1234.
                            intent.setPackage(mcontext.getPackageName());
                            mcontext.sendBroadcast(intent);
                        } else
                            Toast.makeText(mcontext, "请输入升级码", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(mcontext, "请输入升级码", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Besides toggling the details panel, each tap re-reads the battery and DSP values with no
        // connection check, so they refresh without a full rebind. The visibility of the DSP and
        // battery pairs is not changed here.
        holderview.img_shebeig9m.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (holder.lyshebeig9m.getVisibility() == View.GONE) {
                    holder.lyshebeig9m.setVisibility(View.VISIBLE);
                    holder.img_shebeig9m.setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    holder.lyshebeig9m.setVisibility(View.GONE);
                    holder.img_shebeig9m.setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
                if (ParameterManager.getInstance().getBattery() != null && !ParameterManager.getInstance().getBattery().equals("")) {
                    holder.device_tv_batteryg9m.setText("");
                    holder.device_tv_batteryg9m.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
                } else {
                    holder.device_tv_batteryg9m.setText("未获取");
                    holder.device_tv_batteryg9m.setBackground(null);
                }
                if (StrUtil.isNotEmpty(ParameterManager.getInstance().getDspVersion()))
                    holder.device_tv_dspg9m.setText(ParameterManager.getInstance().getDspVersion());
            }
        });

        return convertView;
    }

    /**
     * A null list is ignored and the current one is kept. Otherwise the list is replaced by
     * reference, and notifyDataSetChanged makes the list call getView again, which also re-reads
     * the device values.
     */
    public void updateAapter(ArrayList<HashMap<String, Object>> data) {
        if (data == null)
            return;

        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Multiplies the parsed value by 100 and picks the first threshold it exceeds, checking from
     * the top. For example, "3.95" gives 395, which is not above 400 but is above 389, so dianci2.
     * "3.50" gives 350, which is above none of them, so dianci6. A string that is not a number
     * makes Double.valueOf throw NumberFormatException.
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
