/*
 * Shows a panel of device details for each data entry, reading every value from the
 * ParameterManager singleton rather than from the row's map, so every row shows the same device.
 * Values are written only while UsbHIDHandler reports a connected device, and the battery reading
 * is mapped to one of six icons by batteryIconResId. Two arrow images expand or collapse a
 * device-detail section and an update section. The update button sends the entered code to this
 * app as a broadcast. Listeners are set again on each bind and act on the holder captured for that
 * row.
 */
package com.caltaren.mivsn.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class G8SMadapter extends android.widget.BaseAdapter {

    private Activity mcontext;
    /**
     * The list only sets the row count and backs getItem; getView never reads it.
     */
    private ArrayList<HashMap<String, Object>> data;
    private LayoutInflater mInflater;

    /**
     * The holder is a field that each getView call reassigns. The click listeners keep the holder
     * of the row they were attached to, so they act on that row.
     */
    HolderViewg8sm holderview;

    public G8SMadapter(Activity context, ArrayList<HashMap<String, Object>> d) {

        mInflater = LayoutInflater.from(context);
        this.data = d;
        mcontext = context;
    }

    /**
     * Null is ignored and the previous list is kept; any other list replaces it and the rows
     * redraw.
     */
    public void updateAapter(ArrayList<HashMap<String, Object>> d) {
        if (d == null)
            return;
        this.data = d;
        notifyDataSetChanged();
    }

    public int getCount() {
        // With no list there are no rows, so getView is never called.
        return (data == null) ? 0 : data.size();
    }

    public Object getItem(int position) {
        return (data == null) ? null : data.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id zero, whatever its position.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The first bind inflates the row and stores its views in a holder set as the tag. When a
        // recycled view is bound later, the holder comes back from the tag instead of repeating
        // the lookups.
        if (convertView == null) {
            convertView = mInflater
                    .inflate(R.layout.list_frame_home_g8sm, null);

            holderview = new HolderViewg8sm();
            holderview.lyshebeig8sm = (LinearLayout) convertView
                    .findViewById(R.id.lyshebeig8sm);
            holderview.img_shebeig8sm = (ImageView) convertView
                    .findViewById(R.id.img_shebeig8sm);

            holderview.img_updateg8sm = (ImageView) convertView
                    .findViewById(R.id.img_updateg8sm);
            holderview.layout_updateset = (RelativeLayout) convertView
                    .findViewById(R.id.layout_updateset);
            holderview.button_update = (Button) convertView
                    .findViewById(R.id.button_update);
            holderview.edtUpdate = (EditText) convertView
                    .findViewById(R.id.edtUpdate);

            holderview.device_tv_devNameg8sm = (TextView) convertView
                    .findViewById(R.id.device_tv_devNameg8sm);
            holderview.device_tv_batteryg8sm = (TextView) convertView
                    .findViewById(R.id.device_tv_batteryg8sm);
            holderview.device_tv_firmwareg8sm = (TextView) convertView
                    .findViewById(R.id.device_tv_firmwareg8sm);
            holderview.device_tv_hwversiong8sm = (TextView) convertView
                    .findViewById(R.id.device_tv_hwversiong8sm);
            holderview.device_tv_manufacturerg8sm = (TextView) convertView
                    .findViewById(R.id.device_tv_manufacturerg8sm);
            holderview.device_tv_serialNumberg8sm = (TextView) convertView
                    .findViewById(R.id.device_tv_serialNumberg8sm);
            holderview.device_tv_seriesg8sm = (TextView) convertView
                    .findViewById(R.id.device_tv_seriesg8sm);
            holderview.device_tv_dspg8sm = (TextView) convertView
                    .findViewById(R.id.device_tv_dspg8sm);
            // The DSP and battery caption views use differently named ids from their value views,
            // and are shown or hidden together with them below.
            holderview.device_tv_dsptxtg8sm = (TextView) convertView
                    .findViewById(R.id.textView_dsp);
            holderview.device_tv_battxtg8sm = (TextView) convertView
                    .findViewById(R.id.textView26);

            convertView.setTag(holderview);
        } else {
            holderview = (HolderViewg8sm) convertView.getTag();
        }

        // With no device connected this block is skipped, and a recycled row keeps whatever text
        // and visibility it showed before.
        if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {

            holderview.device_tv_devNameg8sm.setText(ParameterManager
                    .getInstance().getDeviceName());
            holderview.device_tv_seriesg8sm.setText(ParameterManager
                    .getInstance().getSeries());

            // A null or empty battery value shows a placeholder text without the icon. Any other
            // value is parsed and shown as an icon background after the text is cleared.
            if (ParameterManager.getInstance().getBattery() == null
                    || ParameterManager.getInstance().getBattery().equals("")) {
                holderview.device_tv_batteryg8sm.setText("未获取");
                holderview.device_tv_batteryg8sm.setBackground(null);

            } else {
                holderview.device_tv_batteryg8sm.setText("");
                int rid = batteryIconResId(ParameterManager.getInstance()
                        .getBattery());
                holderview.device_tv_batteryg8sm.setBackgroundResource(rid);
            }
            holderview.device_tv_manufacturerg8sm
                    .setText(ParameterManager.getInstance().getManufacturer());
            holderview.device_tv_firmwareg8sm
                    .setText(ParameterManager.getInstance().getFirmware());
            holderview.device_tv_hwversiong8sm
                    .setText(ParameterManager.getInstance().getHwversion());
            holderview.device_tv_serialNumberg8sm
                    .setText(ParameterManager.getInstance().getSerialNumber());
            // Without a DSP version the view is not cleared, so it keeps its earlier text.
            if (StrUtil.isNotEmpty(ParameterManager.getInstance()
                    .getDspVersion())) {
                holderview.device_tv_dspg8sm.setText(ParameterManager
                        .getInstance().getDspVersion());
            }
            // Without a DSP version, the DSP pair is hidden and the battery pair is shown.
            // Otherwise the DSP pair is shown.
            if (!UsbHIDHandler.getInstance(mcontext).mfiHaveDspVersion()) {
                holderview.device_tv_dsptxtg8sm.setVisibility(View.GONE);
                holderview.device_tv_dspg8sm.setVisibility(View.GONE);
                holderview.device_tv_batteryg8sm.setVisibility(View.VISIBLE);
                holderview.device_tv_battxtg8sm.setVisibility(View.VISIBLE);
            } else {
                holderview.device_tv_dsptxtg8sm.setVisibility(View.VISIBLE);
                holderview.device_tv_dspg8sm.setVisibility(View.VISIBLE);
            }
        }

        // The holder is copied into a final local so the anonymous listeners can capture it,
        // because the field moves on to the next row when that row binds.
        final HolderViewg8sm rowHolder = holderview;
        // Setting a listener replaces the one from an earlier bind, so only the listener tied to
        // the current holder runs.
        holderview.img_updateg8sm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles the update section between gone and visible and swaps the arrow between
                // its right-pointing and down-pointing drawables to match.
                if (rowHolder.layout_updateset.getVisibility() == RelativeLayout.GONE) {
                    rowHolder.layout_updateset
                            .setVisibility(RelativeLayout.VISIBLE);
                    rowHolder.img_updateg8sm
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    rowHolder.layout_updateset
                            .setVisibility(RelativeLayout.GONE);
                    rowHolder.img_updateg8sm
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }
            }
        });

        holderview.button_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // While no device is connected, a tap does nothing and shows no message.
                if (UsbHIDHandler.getInstance(mcontext).isfDeviceConnected()) {
                    if (rowHolder.edtUpdate.getText() != null) {
                        String edtstring = rowHolder.edtUpdate.getText()
                                .toString();

                        // Empty input gives a short toast. Otherwise the code goes into a bundle
                        // under a fixed key, and the bundle is carried as an extra of an intent
                        // with a fixed action.
                        if (StrUtil.isNotEmpty(edtstring)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("com.zyzx.broadcast.update.string",
                                    edtstring);
                            Intent intent_update = new Intent(
                                    "com.zyzx.broadcast.action_main");
                            intent_update.putExtra(
                                    "com.zyzx.broadcast.update", bundle);
                            // setPackage restricts delivery to receivers in this app's own
                            // package.
                            intent_update.setPackage(mcontext.getPackageName());
                            mcontext.sendBroadcast(intent_update);

                        } else {
                            Toast.makeText(mcontext, "请输入升级码",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mcontext, "请输入升级码",
                                Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // Toggles the device-detail section in the same way as the update arrow does for its
        // section.
        holderview.img_shebeig8sm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (rowHolder.lyshebeig8sm.getVisibility() == LinearLayout.GONE) {
                    rowHolder.lyshebeig8sm.setVisibility(LinearLayout.VISIBLE);
                    rowHolder.img_shebeig8sm
                            .setImageResource(R.drawable.setting_param_imgv_arrowd);
                } else {
                    rowHolder.lyshebeig8sm.setVisibility(LinearLayout.GONE);
                    rowHolder.img_shebeig8sm
                            .setImageResource(R.drawable.setting_param_imgv_arrowr);
                }

                // After each toggle, the battery and DSP views are refreshed from ParameterManager
                // without checking the connection, so readings that arrived after the bind show up
                // on the next tap, whether it opens or closes the section.
                if (ParameterManager.getInstance().getBattery() == null
                        || ParameterManager.getInstance().getBattery()
                        .equals("")) {
                    rowHolder.device_tv_batteryg8sm.setText("未获取");
                    rowHolder.device_tv_batteryg8sm.setBackground(null);

                } else {
                    rowHolder.device_tv_batteryg8sm.setText("");
                    int rid = batteryIconResId(ParameterManager.getInstance()
                            .getBattery());
                    rowHolder.device_tv_batteryg8sm.setBackgroundResource(rid);
                }
                if (StrUtil.isNotEmpty(ParameterManager.getInstance()
                        .getDspVersion())) {
                    rowHolder.device_tv_dspg8sm.setText(ParameterManager
                            .getInstance().getDspVersion());
                }
            }
        });

        return convertView;
    }

    // 根据电池电压选择电量图标
    private int batteryIconResId(String batteryVoltage) {
        // The reading is scaled by 100 before the thresholds are compared. Trace: "3.80" gives
        // 380, which fails >400 and >389 but passes >377, so the third icon is chosen. "4.00"
        // gives 400, which is not above 400, so the second icon is chosen. Text that is not a
        // number makes Double.valueOf throw NumberFormatException, and it is not caught here.
        double d_battery_vol = Double.valueOf(batteryVoltage) * 100;
        int tmp = R.drawable.dianci6;

        // The thresholds are tested from highest to lowest with strict greater-than, so the first
        // band exceeded wins. A value of 360 or below, such as "3.50" giving 350, passes no test
        // and keeps the default icon.
        if (d_battery_vol > 400) {
            tmp = R.drawable.dianci1;
        } else if (d_battery_vol > 389) {
            tmp = R.drawable.dianci2;
        } else if (d_battery_vol > 377) {
            tmp = R.drawable.dianci3;
        } else if (d_battery_vol > 373) {
            tmp = R.drawable.dianci4;
        } else if (d_battery_vol > 360) {
            tmp = R.drawable.dianci5;
        }
        return tmp;
    }
}
