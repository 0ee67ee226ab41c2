/*
 * FragmentHome shows a settings screen as a list whose rows are bound by the inner Myadapter from
 * a list of string-keyed maps returned by getData(). Each bind reads integer values out of the
 * row's map and pushes them into knobs (TempControlView), seek bars, vertical EQ bars, check boxes
 * and radio buttons, adding fixed offsets for display. It also shows or hides sections according
 * to the firmware string read from ParameterManager while UsbHIDHandler reports a connection. User
 * changes flow the other way: a listener writes the new value into the shared settingParameter,
 * then calls settingParamer(), or MK1SetAdv() with all eight cached advanced values for the
 * denoise, mic-back and sampling-rate controls. Preset radio buttons call
 * UsbHIDHandler.requestMode, and several listeners call notifyDataSetChanged so the list is
 * rebound from getData().
 */
package com.caltaren.mivsn.fragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.model.SettingParameter;
import com.caltaren.mivsn.util.ParameterManager;
import com.caltaren.mivsn.util.UsbHIDHandler;
import com.caltaren.mivsn.widget.TempControlView;
import com.caltaren.mivsn.widget.VerticalSeekBar;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fragment's three fields are shared by every row the adapter binds and by every listener it
 * attaches. A change to one of them at any moment is seen by the next event on any row, not only
 * by the row that set it.
 */
public class FragmentHome extends Fragment implements View.OnClickListener, MainActivity.onFragmentHomeListener {

    /**
     * Each connection check in the adapter passes this activity to UsbHIDHandler.getInstance. It
     * is also the Context for the toasts and the argument to show_alert_list and
     * show_PresetName_dialog, so it has to be assigned before rows are bound or tapped.
     */
    private MainActivity mainActivity;
    /**
     * Listeners that change a setting first check that this is not null. While it is null, those
     * taps and drags are dropped without writing or sending anything, though a seek bar may still
     * show the dragged position.
     */
    private SettingParameter settingParameter;
    /**
     * getView resets this to null at the start of each bind and fills it only while the device is
     * connected. A null or empty value hides the denoise, sampling-rate and mic-back sections. The
     * value from the latest bind is what later MK1SetAdv calls receive.
     */
    private String mfiFirmware = null;


    /**
     * This is a listener with empty bodies, so each anonymous subclass in getView overrides only
     * onProgressChanged and onStopTrackingTouch. onStartTrackingTouch stays a no-op for every
     * horizontal bar.
     */
    private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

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
    /**
     * This is the same empty base, used for the seven EQ bars. Their subclasses override only
     * onProgressChanged, so nothing happens on touch start or release.
     */
    private class VerticalSeekBarChangeListener implements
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

    /**
     * The adapter builds the whole settings panel for each row. Its data, flags and cached values
     * are instance fields, so they are shared by all rows and by every listener created in
     * getView.
     */
    public class Myadapter extends BaseAdapter {

        /**
         * The list is captured once, when the adapter is constructed. getCount and getItem read
         * it, so the row count stays fixed until a new adapter is made, even though getView itself
         * calls getData() again for most values.
         */
        private ArrayList<HashMap<String, Object>> data = getData();
        private LayoutInflater mInflater;

        /**
         * Each flag records whether one collapsible section is open, and an arrow tap flips it.
         * Only xgisShow is also forced to true by binding, whenever effectSwitch is non-zero. The
         * next tap on that arrow therefore closes the section.
         */
        private boolean hxisShow = false, xgisShow = false, sbisShow = false,
                cyisshow = false;

        /**
         * These hold the values of the row that was bound last. Listeners read and overwrite them,
         * and every MK1SetAdv call passes seven of them together. Changing one switch therefore
         * resends the others as they stood after the latest bind or listener update.
         */
        private int accompany, dondge_en, effectSwitch, auto_poweroff, effectState,micBackSwitch,eqSwitch,
                samplingRate,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1;

        /**
         * This is the holder of the most recently bound row. The listeners refer to this field
         * when they fire rather than to a local copy, so they act on whichever holder was assigned
         * last.
         */
        HolderView holderview;

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids are not stable if the list's order or
            // size changes.
            return position;
        }

        /**
         * Binding runs in three phases. First the view is inflated, or a recycled one is reused
         * through its tag. Next every control is filled from the row's map and the connection
         * state. Last, fresh listeners are attached, replacing any a recycled view carried from an
         * earlier bind. The method returns the same view it was given, or the one it inflated.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // The expensive findViewById lookups run only when a view is first inflated. Their
            // results are kept in a HolderView stored as the view's tag, so recycled views skip
            // this whole block.
            if (convertView == null) {
                // With a null root, the layout params declared on the XML root are not resolved
                // against the list, and the row uses default list layout params.
                convertView = mInflater.inflate(R.layout.list_frame_home, null);
                // 构造一个类,用于保存控件
                holderview = new HolderView();

                // The knobs are TempControlView widgets, and each is paired with a TextView that
                // repeats its current value after a leading space.
                holderview.SkmonitorVol = (TempControlView) convertView
                        .findViewById(R.id.SkmonitorVol);
                holderview.txtmonitorVol = (TextView) convertView
                        .findViewById(R.id.txtmonitorVol);
                holderview.txtmusicVol = (TextView) convertView
                        .findViewById(R.id.txtmusicVol);
                holderview.SkmusicVol = (TempControlView) convertView
                        .findViewById(R.id.SkmusicVol);
                holderview.SkeffectVol = (TempControlView) convertView
                        .findViewById(R.id.SkeffectVol);

                holderview.txteffectVol = (TextView) convertView
                        .findViewById(R.id.txteffectVol);

                // The live-volume holder fields are bound to the recordVol ids, while the recVol
                // pair uses the recVol ids. Keep these pairings in mind when editing the layout.
                holderview.txtliveVol = (TextView) convertView
                        .findViewById(R.id.txtrecordVol);
                holderview.SkliveVol = (TempControlView) convertView
                        .findViewById(R.id.SkrecordVol);

                holderview.SkrecVol = (TempControlView) convertView
                        .findViewById(R.id.SkrecVol);
                holderview.txtrecVol = (TextView) convertView
                        .findViewById(R.id.txtrecVol);
                holderview.SkeffectType = (TempControlView) convertView
                        .findViewById(R.id.SkeffectType);
                holderview.txteffectType = (TextView) convertView
                        .findViewById(R.id.txteffectType);
                holderview.txteffectWet = (TextView) convertView
                        .findViewById(R.id.txteffectWet);
                holderview.SkeffectWet = (TempControlView) convertView
                        .findViewById(R.id.SkeffectWet);

                holderview.SkeffectTone = (TempControlView) convertView
                        .findViewById(R.id.SkeffectTone);
                holderview.txteffectTone = (TextView) convertView
                        .findViewById(R.id.txteffectTone);
                holderview.txttoneCent = (TextView) convertView
                        .findViewById(R.id.txttoneCent);
                holderview.SktoneCent = (TempControlView) convertView
                        .findViewById(R.id.SktoneCent);
                holderview.SkeffectPitch = (TempControlView) convertView
                        .findViewById(R.id.SkeffectPitch);

                holderview.txteffectPitch = (TextView) convertView
                        .findViewById(R.id.txteffectPitch);
                // The dodge, auto-power-off and delay controls are plain horizontal SeekBars whose
                // progress starts at zero. Their labels show progress plus one.
                holderview.SkdodgeThreshold = (SeekBar) convertView
                        .findViewById(R.id.SkdodgeThreshold);
                holderview.txtdodgeThreshold = (TextView) convertView
                        .findViewById(R.id.txtdodgeThreshold);
                holderview.txtdodgeSpeed = (TextView) convertView
                        .findViewById(R.id.txtdodgeSpeed);
                holderview.txtdodgeLevel = (TextView) convertView
                        .findViewById(R.id.txtdodgeLevel);
                holderview.SkdodgeSpeed = (SeekBar) convertView
                        .findViewById(R.id.SkdodgeSpeed);
                holderview.SkdodgeLevel = (SeekBar) convertView
                        .findViewById(R.id.SkdodgeLevel);
                holderview.Skauto_poweroff_time = (SeekBar) convertView
                        .findViewById(R.id.Skauto_poweroff_time);
                holderview.txtauto_poweroff_time = (TextView) convertView
                        .findViewById(R.id.txtauto_poweroff_time);
                holderview.SkeffectDelay = (SeekBar) convertView
                        .findViewById(R.id.SkeffectDelay);
                holderview.txteffectDelay = (TextView) convertView
                        .findViewById(R.id.txteffectDelay);

                // The views whose ids end in l and r act as step buttons. A tap moves the matching
                // bar down or up by one notch.
                holderview.txteffectDelayl = (TextView) convertView.findViewById(R.id.txteffectDelayl);
                holderview.txteffectDelayr = (TextView) convertView.findViewById(R.id.txteffectDelayr);




                // There are step-button pairs for the three dodge bars, the two filter bars and
                // the auto-power-off bar. Each has its own bound guard in the click handlers
                // below.
                holderview.txtdodgeThresholdl = (TextView) convertView.findViewById(R.id.txtdodgeThresholdl);
                holderview.txtdodgeThresholdr = (TextView) convertView.findViewById(R.id.txtdodgeThresholdr);
                holderview.txtdodgeSpeedl = (TextView) convertView.findViewById(R.id.txtdodgeSpeedl);
                holderview.txtdodgeSpeedr = (TextView) convertView.findViewById(R.id.txtdodgeSpeedr);
                holderview.txtdodgeLevell = (TextView) convertView.findViewById(R.id.txtdodgeLevell);
                holderview.txtdodgeLevelr = (TextView) convertView.findViewById(R.id.txtdodgeLevelr);
                holderview.txthpfCutoffl = (TextView) convertView.findViewById(R.id.txthpfCutoffl);
                holderview.txthpfCutoffr = (TextView) convertView.findViewById(R.id.txthpfCutoffr);
                holderview.txtlpfCutoffl = (TextView) convertView.findViewById(R.id.txtlpfCutoffl);
                holderview.txtlpfCutoffr = (TextView) convertView.findViewById(R.id.txtlpfCutoffr);
                holderview.txtauto_poweroff_timel = (TextView) convertView.findViewById(R.id.txtauto_poweroff_timel);
                holderview.txtauto_poweroff_timer = (TextView) convertView.findViewById(R.id.txtauto_poweroff_timer);




                // There are seven vertical EQ bars. Each has a gain label plus M and P step
                // buttons that subtract or add one notch.
                holderview.SkeqGain1 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain1);
                holderview.SkeqGain2 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain2);
                holderview.SkeqGain3 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain3);
                holderview.SkeqGain4 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain4);
                holderview.SkeqGain5 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain5);
                holderview.SkeqGain6 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain6);
                holderview.SkeqGain7 = (VerticalSeekBar) convertView
                        .findViewById(R.id.SkeqGain7);
                holderview.SkhpfCutoff = (SeekBar) convertView
                        .findViewById(R.id.SkhpfCutoff);
                holderview.SklpfCutoff = (SeekBar) convertView
                        .findViewById(R.id.SklpfCutoff);
                holderview.txtEQGain1 = (TextView) convertView
                        .findViewById(R.id.txtEQGain1);
                holderview.txtEQGain2 = (TextView) convertView
                        .findViewById(R.id.txtEQGain2);
                holderview.txtEQGain3 = (TextView) convertView
                        .findViewById(R.id.txtEQGain3);
                holderview.txtEQGain4 = (TextView) convertView
                        .findViewById(R.id.txtEQGain4);
                holderview.txtEQGain5 = (TextView) convertView
                        .findViewById(R.id.txtEQGain5);
                holderview.txtEQGain6 = (TextView) convertView
                        .findViewById(R.id.txtEQGain6);
                holderview.txtEQGain7 = (TextView) convertView
                        .findViewById(R.id.txtEQGain7);

                holderview.txtEQian1M = (TextView) convertView.findViewById(R.id.txtEQian1M);
                holderview.txtEQian2M = (TextView) convertView.findViewById(R.id.txtEQian2M);
                holderview.txtEQian3M = (TextView) convertView.findViewById(R.id.txtEQian3M);
                holderview.txtEQian4M = (TextView) convertView.findViewById(R.id.txtEQian4M);
                holderview.txtEQian5M = (TextView) convertView.findViewById(R.id.txtEQian5M);
                holderview.txtEQian6M = (TextView) convertView.findViewById(R.id.txtEQian6M);
                holderview.txtEQian7M = (TextView) convertView.findViewById(R.id.txtEQian7M);

                holderview.txtEQian1P = (TextView) convertView.findViewById(R.id.txtEQian1P);
                holderview.txtEQian2P = (TextView) convertView.findViewById(R.id.txtEQian2P);
                holderview.txtEQian3P = (TextView) convertView.findViewById(R.id.txtEQian3P);
                holderview.txtEQian4P = (TextView) convertView.findViewById(R.id.txtEQian4P);
                holderview.txtEQian5P = (TextView) convertView.findViewById(R.id.txtEQian5P);
                holderview.txtEQian6P = (TextView) convertView.findViewById(R.id.txtEQian6P);
                holderview.txtEQian7P = (TextView) convertView.findViewById(R.id.txtEQian7P);

                // Each check box shows and hides a panel. Its click handler writes 1 or 0 into
                // settingParameter according to the box's new state.
                holderview.Ckdondge_en = (CheckBox) convertView
                        .findViewById(R.id.Ckdondge_en);
                holderview.txthpfCutoff = (TextView) convertView
                        .findViewById(R.id.txthpfCutoff);
                holderview.txtlpfCutoff = (TextView) convertView
                        .findViewById(R.id.txtlpfCutoff);
                holderview.CkeqSwitch = (CheckBox) convertView
                        .findViewById(R.id.CkeqSwitch);
                holderview.CkmicBackSwitch = (CheckBox) convertView
                        .findViewById(R.id.CkmicBackSwitch);
                holderview.Ckauto_poweroff = (CheckBox) convertView
                        .findViewById(R.id.Ckauto_poweroff);
                // rdbtn1 to rdbtn3 select a device preset through requestMode and can be renamed
                // by a long press. rdbtn4 to rdbtn6 set effectSwitch to 0, 1 or 2.
                holderview.rdbtn1 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn1);
                holderview.rdbtn2 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn2);
                holderview.rdbtn3 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn3);
                holderview.rdbtn4 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn4);
                holderview.rdbtn5 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn5);
                holderview.rdbtn6 = (RadioButton) convertView
                        .findViewById(R.id.rdbtn6);

                // This pair sets accompany to 0 or 1. Each click handler unchecks the other button
                // explicitly.
                holderview.CkAccompany_g = (RadioButton) convertView
                        .findViewById(R.id.CkAccompany_g);
                holderview.CkAccompany_gb = (RadioButton) convertView
                        .findViewById(R.id.CkAccompany_gb);

                // radio1 unlocks the EQ bars. radio2 to radio6 each load a fixed seven-band curve
                // and lock the bars.
                holderview.radio1 = (RadioButton) convertView
                        .findViewById(R.id.radio1);
                holderview.radio2 = (RadioButton) convertView
                        .findViewById(R.id.radio2);
                holderview.radio3 = (RadioButton) convertView
                        .findViewById(R.id.radio3);
                holderview.radio4 = (RadioButton) convertView
                        .findViewById(R.id.radio4);
                holderview.radio5 = (RadioButton) convertView
                        .findViewById(R.id.radio5);
                holderview.radio6 = (RadioButton) convertView
                        .findViewById(R.id.radio6);

                // These are the collapsible containers. Each is driven either by an arrow image
                // and its flag or by a switch value read at bind time.
                holderview.lyrecVol = (LinearLayout) convertView
                        .findViewById(R.id.lyrecVol);
                holderview.lyxg = (LinearLayout) convertView
                        .findViewById(R.id.lyxg);
                holderview.lydondge_en = (LinearLayout) convertView
                        .findViewById(R.id.lydondge_en);
                holderview.lyxgdy = (LinearLayout) convertView
                        .findViewById(R.id.lyxgdy);
                holderview.lyxgbs = (LinearLayout) convertView
                        .findViewById(R.id.lyxgbs);
                holderview.lyEQ = (LinearLayout) convertView
                        .findViewById(R.id.lyEQ);
                holderview.lycyxz = (LinearLayout) convertView
                        .findViewById(R.id.lycyxz);
                holderview.lyauto_poweroff = (LinearLayout) convertView
                        .findViewById(R.id.lyauto_poweroff);
                holderview.lyshebei = (LinearLayout) convertView
                        .findViewById(R.id.lyshebei);
                // These rows and their two divider views are shown and hidden together, according
                // to CheckVersion on the firmware string.
                holderview.rlycyxz = (RelativeLayout) convertView
                        .findViewById(R.id.rlycyxz);
                // The divider is kept as a plain View because only its visibility is changed.
                holderview.rlycyxz_line = convertView
                        .findViewById(R.id.View05);
                holderview.mk1_erfan = (RelativeLayout) convertView
                        .findViewById(R.id.mk1ListenBack);
                holderview.mk1_erfan_line = convertView
                        .findViewById(R.id.View08);
                // The denoise row and its divider are shown only when MK1CheckVersionAfter106
                // accepts the firmware. The denoise panel inside them is further gated by the
                // denoise switch.
                holderview.relDenoise = (RelativeLayout) convertView
                        .findViewById(R.id.denoise_switch_layout_mk1);
                holderview.DenoiseLine = convertView
                        .findViewById(R.id.View024);
                holderview.DenoiseSwitchmk1 = (CheckBox) convertView
                        .findViewById(R.id.denoise_switch_mk1);
                holderview.lydenoise_enmk1 = (LinearLayout) convertView
                        .findViewById(R.id.ly_denoise_en_mk1);
                holderview.txtdenoiseThresholdmk1 = (TextView) convertView
                        .findViewById(R.id.TextViewDenoiseThresholdmk1);
                holderview.txtdenoiseThresholdmk1l = (TextView) convertView
                        .findViewById(R.id.TextViewDenoiseThresholdmk1l);
                holderview.SkdenoiseThresholdmk1 = (SeekBar) convertView
                        .findViewById(R.id.SkDenoiseThresholdmk1);
                holderview.txtdenoiseThresholdmk1r = (TextView) convertView
                        .findViewById(R.id.TextViewDenoiseThresholdmk1r);
                holderview.txtnoiseControlmk1 = (TextView) convertView
                        .findViewById(R.id.TextViewNoiseControlmk1);
                holderview.txtnoiseControlmk1l = (TextView) convertView
                        .findViewById(R.id.TextViewNoiseControlmk1l);
                holderview.SknoiseControlmk1 = (SeekBar) convertView
                        .findViewById(R.id.SkNoiseControlmk1);
                holderview.txtnoiseControlmk1r = (TextView) convertView
                        .findViewById(R.id.TextViewNoiseControlmk1r);
                // This pair stands for samplingRate 0 and 1. The selected button is marked by the
                // tab_sel_bg background as well as by its checked state.
                holderview.rdbtn44k = (RadioButton) convertView
                        .findViewById(R.id.rdbtn44k);
                holderview.rdbtn48k = (RadioButton) convertView
                        .findViewById(R.id.rdbtn48k);
                // img_hx, img_cyxz, img_xg and img_shebei are collapse arrows whose icons switch
                // between the arrowd and arrowr drawables. img_cyxg opens show_alert_list instead.
                holderview.img_hx = (ImageView) convertView
                        .findViewById(R.id.img_hx);
                holderview.img_cyxz = (ImageView) convertView
                        .findViewById(R.id.img_cyxz);
                holderview.img_xg = (ImageView) convertView
                        .findViewById(R.id.img_xg);
                holderview.img_shebei = (ImageView) convertView
                        .findViewById(R.id.img_shebei);
                holderview.img_cyxg = (ImageView) convertView
                        .findViewById(R.id.img_cyxg);
                // These device information texts are filled only while the device is connected.
                // After a disconnect they keep whatever the last connected bind wrote.
                holderview.device_tv_devName = (TextView) convertView
                        .findViewById(R.id.device_tv_devName);
                holderview.device_tv_battery = (TextView) convertView
                        .findViewById(R.id.device_tv_battery);
                holderview.device_tv_firmware = (TextView) convertView
                        .findViewById(R.id.device_tv_firmware);
                holderview.device_tv_hwversion = (TextView) convertView
                        .findViewById(R.id.device_tv_hwversion);
                holderview.device_tv_manufacturer = (TextView) convertView
                        .findViewById(R.id.device_tv_manufacturer);
                holderview.device_tv_serialNumber = (TextView) convertView
                        .findViewById(R.id.device_tv_serialNumber);
                holderview.device_tv_series = (TextView) convertView
                        .findViewById(R.id.device_tv_series);



                // The holder is stored on the view so the else branch below can retrieve it when
                // the list recycles this view.
                convertView.setTag(holderview);

            } else {
                // Recycled views reuse the holder built when they were first inflated. All
                // controls still carry the values and listeners of their previous bind until they
                // are overwritten below.
                holderview = (HolderView) convertView.getTag();
            }
            // Every lookup is cast to Integer and unboxed. A missing key throws
            // NullPointerException, and a value of another type throws ClassCastException.
            accompany = (Integer) getData().get(position).get("accompany");
            dondge_en = (Integer) getData().get(position).get("dondge_en");
            auto_poweroff = (Integer) getData().get(position)
                    .get("auto_poweroff");
            eqSwitch = (Integer) getData().get(position).get("eqSwitch");
            effectState = (Integer) getData().get(position).get("effectState");
            effectSwitch = (Integer) getData().get(position).get("effectSwitch");
            samplingRate = (Integer) getData().get(position).get("samplingRate");
            micBackSwitch = (Integer) getData().get(position).get("micBackSwitch");
            autoTouchApp = (Integer) getData().get(position).get("autoTouchApp");


            doubleLiveSwitchmk1 = (Integer) getData().get(position).get("doubleLiveSwitchmk1");
            // These four mk1 values come from the list captured at construction, while the values
            // above and below come from a fresh getData() call.
            denoiseSwitchmk1 = (Integer) data.get(position).get("denoiseSwitchmk1");
            denoiseThresholdmk1 = (Integer) data.get(position).get("denoiseThresholdmk1");
            noiseControlmk1 = (Integer) data.get(position).get("noiseControlmk1");
            //获取mfi信息
            mfiFirmware = null;
            // Because mfiFirmware was cleared just before this check, a disconnected device leaves
            // it null, and every version-gated section below is hidden. The rest of this block
            // copies the ParameterManager singleton's strings into the device panel.
            if(UsbHIDHandler.getInstance(mainActivity).isfDeviceConnected()){
                holderview.device_tv_devName.setText(ParameterManager.getInstance().getDeviceName());
                holderview.device_tv_series.setText(ParameterManager.getInstance().getSeries());
                // A null or empty battery string shows the placeholder text. Otherwise only the
                // background icon from batteryIconResId is set.
                if(ParameterManager.getInstance().getBattery()==null
                        || ParameterManager.getInstance().getBattery().equals("")){
                    holderview.device_tv_battery.setText("未获取");
                }else{
                    holderview.device_tv_battery.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
                }
                // The preset buttons take their labels from the device only when it is connected.
                // Otherwise they keep the text from the layout or from an earlier bind.
                holderview.rdbtn1.setText(ParameterManager.getInstance().getPresetName1());
                holderview.rdbtn2.setText(ParameterManager.getInstance().getPresetName2());
                holderview.rdbtn3.setText(ParameterManager.getInstance().getPresetName3());
                holderview.device_tv_manufacturer.setText(ParameterManager.getInstance().getManufacturer());
                holderview.device_tv_firmware.setText(ParameterManager.getInstance().getFirmware());
                // The firmware string is kept for the version checks below and for every MK1SetAdv
                // call the listeners make.
                mfiFirmware = ParameterManager.getInstance().getFirmware();
                holderview.device_tv_hwversion.setText(ParameterManager.getInstance().getHwversion());
                holderview.device_tv_serialNumber.setText(ParameterManager.getInstance().getSerialNumber());
            }
            // The null and empty tests come first, so MK1CheckVersionAfter106 is only reached with
            // a non-empty string. Any other case hides both the denoise row and its divider.
            if(mfiFirmware!=null && !mfiFirmware.equals("") && MK1CheckVersionAfter106(mfiFirmware)){
                holderview.relDenoise.setVisibility(View.VISIBLE);
                holderview.DenoiseLine.setVisibility(View.VISIBLE);
            }else{
                holderview.relDenoise.setVisibility(View.GONE);
                holderview.DenoiseLine.setVisibility(View.GONE);
            }
            // The delay bar stores progress from zero, and its label shows one more. A stored
            // effectDelay of 4 puts the bar at 4 and the text at " 5".
            holderview.SkeffectDelay.setProgress((Integer) getData().get(
                    position).get("effectDelay"));
            holderview.txteffectDelay.setText(" "
                    + ((Integer) getData().get(position).get("effectDelay") + 1));
            // The power-off time uses the same offset, and its label carries a minutes suffix. A
            // stored 9 shows " (10分钟)".
            holderview.Skauto_poweroff_time
                    .setProgress((Integer) getData().get(position).get(
                            "auto_poweroff_time"));
            holderview.txtauto_poweroff_time.setText(" ("
                    + ((Integer) getData().get(position).get("auto_poweroff_time") + 1)
                    + "分钟)");

            // The dodge and filter bars take their stored values directly as progress. Only their
            // labels add one.
            holderview.SkdodgeThreshold.setProgress((Integer) getData().get(position).get("dodgeThreshold"));
            holderview.SkdodgeSpeed.setProgress((Integer) getData().get(position).get("dodgeSpeed"));
            holderview.SkdodgeLevel.setProgress((Integer) getData().get(position).get("dodgeLevel"));
            holderview.SkhpfCutoff.setProgress((Integer) getData().get(position).get("hpfCutoff"));
            holderview.SklpfCutoff.setProgress((Integer) getData().get(position).get("lpfCutoff"));

            holderview.txtdodgeThreshold.setText(" "
                    + ((Integer) getData().get(position).get("dodgeThreshold") + 1));
            holderview.txtdodgeSpeed.setText(" "
                    + ((Integer) getData().get(position).get("dodgeSpeed") + 1));
            holderview.txtdodgeLevel.setText(" "
                    + ((Integer) getData().get(position).get("dodgeLevel") + 1));
            holderview.txthpfCutoff.setText(" "
                    + ((Integer) getData().get(position).get("hpfCutoff") + 1));
            holderview.txtlpfCutoff.setText(" "
                    + ((Integer) getData().get(position).get("lpfCutoff") + 1));

            // Each knob is set up in the same order: angle rate, then min/max, then setTemp with
            // the same range and the stored value. The monitor knob spans 0 to 16, and its label
            // shows the raw value.
            holderview.SkmonitorVol.setAngleRate(1);
            holderview.SkmonitorVol.setMinMax(0, 16);
            holderview.SkmonitorVol.setTemp(0, 16, (Integer) getData().get(
                    position).get("monitorVol"));
            holderview.txtmonitorVol.setText(" "
                    + getData().get(position).get("monitorVol").toString());

            // The music volume knob has the same 0 to 16 range and shows the raw value.
            holderview.SkmusicVol.setAngleRate(1);
            holderview.SkmusicVol.setMinMax(0, 16);
            holderview.SkmusicVol.setTemp(0, 16, (Integer) getData().get(
                    position).get("musicVol"));
            holderview.txtmusicVol.setText(" "
                    + getData().get(position).get("musicVol").toString());
            // The live volume knob's range depends on the firmware. When CheckVersionlive accepts
            // the string the knob spans 0 to 24. It spans 0 to 16 when that check fails and also
            // when there is no firmware string at all.
            if(mfiFirmware!=null && !mfiFirmware.equals("")){
                if (CheckVersionlive(mfiFirmware)) {
                    holderview.txtliveVol.setText(" "
                            + getData().get(position).get("liveVol").toString());
                    holderview.SkliveVol.setMinMax(0, 24);
                    holderview.SkliveVol.setAngleRate(1);
                    holderview.SkliveVol.setTemp(0, 24, (Integer) getData()
                            .get(position).get("liveVol"));
                } else {
                    holderview.txtliveVol.setText(" "
                            + getData().get(position).get("liveVol").toString());
                    holderview.SkliveVol.setMinMax(0, 16);
                    holderview.SkliveVol.setAngleRate(1);
                    holderview.SkliveVol.setTemp(0, 16, (Integer) getData()
                            .get(position).get("liveVol"));
                }
            }else{
                holderview.txtliveVol.setText(" "
                        + getData().get(position).get("liveVol").toString());
                holderview.SkliveVol.setMinMax(0, 16);
                holderview.SkliveVol.setAngleRate(1);
                holderview.SkliveVol.setTemp(0, 16, (Integer) getData()
                        .get(position).get("liveVol"));
            }

            // The effect volume knob spans 0 to 16 and shows the raw value.
            holderview.SkeffectVol.setAngleRate(1);
            holderview.SkeffectVol.setMinMax(0, 16);
            holderview.SkeffectVol.setTemp(0, 16, (Integer) getData().get(
                    position).get("effectVol"));
            holderview.txteffectVol.setText(" "
                    + getData().get(position).get("effectVol").toString());

            // The rec volume knob spans 0 to 16 and shows the raw value.
            holderview.SkrecVol.setMinMax(0, 16);
            holderview.SkrecVol.setAngleRate(1);
            holderview.SkrecVol.setTemp(0, 16, (Integer) getData().get(
                    position).get("recVol"));
            holderview.txtrecVol.setText(" "
                    + getData().get(position).get("recVol").toString());

            // The effect wet knob spans 0 to 16 and shows the raw value.
            holderview.SkeffectWet.setMinMax(0, 16);
            holderview.SkeffectWet.setAngleRate(1);
            holderview.SkeffectWet.setTemp(0, 16, (Integer) getData().get(
                    position).get("effectWet"));
            holderview.txteffectWet.setText(" "
                    + getData().get(position).get("effectWet").toString());

            // The effect type knob spans 0 to 6, and its label shows the index itself, not a name.
            holderview.SkeffectType.setMinMax(0, 6);
            holderview.SkeffectType.setAngleRate(1);
            holderview.SkeffectType.setTemp(0, 6, (Integer) getData().get(
                    position).get("effectType"));
            holderview.txteffectType.setText(" "
                    + getData().get(position).get("effectType").toString());

            // The tone knob is given a setTemp range of 0 to 11, one step per note name in the
            // switch below, while setMinMax uses 0 to 16.
            holderview.SkeffectTone.setMinMax(0, 16);
            holderview.SkeffectTone.setAngleRate(1);
            holderview.SkeffectTone.setTemp(0, 11, (Integer) getData().get(
                    position).get("effectTone"));
            // The empty default means a stored value outside 0 to 11 matches no case, and the
            // label shows only the leading space.
            String toneName = "";
            // The stored value plus one selects the name. A stored 4 reaches case 5 and shows "E",
            // and a stored 11 reaches case 12 and shows "B".
            switch ((Integer)getData().get(position).get("effectTone")+1){
                case 1: toneName = "C";
                    break;
                case 2: toneName = "C#";
                    break;
                case 3: toneName = "D";
                    break;
                case 4: toneName = "D#";
                    break;
                case 5: toneName = "E";
                    break;
                case 6: toneName = "F";
                    break;
                case 7: toneName = "F#";
                    break;
                case 8: toneName = "G";
                    break;
                case 9: toneName = "G#";
                    break;
                case 10: toneName = "A";
                    break;
                case 11: toneName = "A#";
                    break;
                case 12: toneName = "B";
                    break;

            }
            holderview.txteffectTone.setText(" " + toneName);

            // The cent knob spans 0 to 20, and its label shows the stored value unchanged.
            holderview.SktoneCent.setMinMax(0, 20);
            holderview.SktoneCent.setAngleRate(1);
            holderview.SktoneCent.setTemp(0, 20, (Integer) getData().get(
                    position).get("toneCent"));
            int cent =  (Integer) getData().get(
                    position).get("toneCent");

            holderview.txttoneCent.setText(" " + cent);

            // The pitch knob spans 0 to 24, but its label is centred on 12. A stored 15 shows "
            // 3", 0 shows " -12" and 24 shows " 12".
            holderview.SkeffectPitch.setMinMax(0, 24);
            holderview.SkeffectPitch.setAngleRate(1);
            holderview.SkeffectPitch.setTemp(0, 24, (Integer) getData().get(
                    position).get("effectPitch"));
            holderview.txteffectPitch.setText(" "
                    + ((Integer) getData().get(position).get("effectPitch") - 12));

            // Each knob listener requires both a connected device and a non-null settingParameter.
            // In that case it stores the new value, rewrites the label and calls settingParamer().
            // Otherwise the knob moves but nothing is stored and the label keeps its old text.
            holderview.SkmonitorVol
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setmonitorVol(temp);
                                holderview.txtmonitorVol.setText(" " + temp);
                                settingParamer();
                            }

                        }
                    });

            holderview.SkmusicVol
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setmusicVol(temp);
                                holderview.txtmusicVol.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            // The live volume knob reports values within whichever range was chosen for it above,
            // 0 to 16 or 0 to 24. Those values are stored unchanged.
            holderview.SkliveVol
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setliveVol(temp);
                                holderview.txtliveVol.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });
            holderview.SkeffectVol
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectVol(temp);
                                holderview.txteffectVol.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            holderview.SkrecVol
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setrecVol(temp);
                                holderview.txtrecVol.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            holderview.SkeffectWet
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectWet(temp);
                                holderview.txteffectWet.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            // The effect type is stored as the raw index, and the label shows the same number.
            holderview.SkeffectType
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectType(temp);
                                holderview.txteffectType.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            // The tone listener repeats the note mapping used at bind time. If a name changes,
            // both switches must change together or the label will differ before and after a
            // rebind.
            holderview.SkeffectTone
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectTone(temp);
                                String toneName = "";
                                switch (temp+1){
                                    case 1: toneName = "C";
                                        break;
                                    case 2: toneName = "C#";
                                        break;
                                    case 3: toneName = "D";
                                        break;
                                    case 4: toneName = "D#";
                                        break;
                                    case 5: toneName = "E";
                                        break;
                                    case 6: toneName = "F";
                                        break;
                                    case 7: toneName = "F#";
                                        break;
                                    case 8: toneName = "G";
                                        break;
                                    case 9: toneName = "G#";
                                        break;
                                    case 10: toneName = "A";
                                        break;
                                    case 11: toneName = "A#";
                                        break;
                                    case 12: toneName = "B";
                                        break;

                                }
                                holderview.txteffectTone.setText(" " + toneName);
                                settingParamer();
                            }
                        }
                    });

            holderview.SktoneCent
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.settoneCent(temp);
                                holderview.txttoneCent.setText(" " + temp);
                                settingParamer();
                            }
                        }
                    });

            // The pitch is stored raw from 0 to 24, while the label subtracts 12 as the bind code
            // does.
            holderview.SkeffectPitch
                    .setOnTempChangeListener(new TempControlView.OnTempChangeListener() {

                        @Override
                        public void change(int temp) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectPitch(temp);
                                holderview.txteffectPitch.setText(" "
                                        + (temp - 12));
                                settingParamer();
                            }
                        }
                    });

            // 降噪
            if (denoiseSwitchmk1 == 0) {
                // Zero means off: the box is unchecked and the threshold panel hidden. Any other
                // value counts as on.
                holderview.DenoiseSwitchmk1.setChecked(false);
                holderview.lydenoise_enmk1.setVisibility(View.GONE);
            } else {
                holderview.DenoiseSwitchmk1.setChecked(true);
                holderview.lydenoise_enmk1.setVisibility(View.VISIBLE);
            }

            // Unlike the dodge bars, the denoise and noise-control bars have no display offset.
            // Progress, label and stored value are the same number.
            holderview.SkdenoiseThresholdmk1.setProgress(denoiseThresholdmk1);
            holderview.SknoiseControlmk1.setProgress(noiseControlmk1);

            holderview.txtdenoiseThresholdmk1.setText(" "+denoiseThresholdmk1);
            holderview.txtnoiseControlmk1.setText(" "+noiseControlmk1);

            // This handler checks only settingParameter, not the connection. It flips the cached
            // field, shows or hides the panel, writes the value, and then calls MK1SetAdv with the
            // other seven cached values as they stood.
            holderview.DenoiseSwitchmk1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (settingParameter!= null) {
                        if (holderview.DenoiseSwitchmk1.isChecked()) {
                            denoiseSwitchmk1 = 1;
                            holderview.lydenoise_enmk1.setVisibility(View.VISIBLE);
                        } else {
                            denoiseSwitchmk1 = 0;
                            holderview.lydenoise_enmk1.setVisibility(View.GONE);
                        }
                        settingParameter.setDenoiseSwitchmk1(denoiseSwitchmk1);
                        // MK1SetAdv always receives the firmware, samplingRate, micBackSwitch,
                        // autoTouchApp, doubleLiveSwitchmk1, denoiseSwitchmk1, denoiseThresholdmk1
                        // and noiseControlmk1, in that order. Every call site keeps this order.
                        MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                    }
                }
            });

            // While dragging, only the label follows the finger, and only for user moves. The
            // value is written and sent once, when the touch is released.
            holderview.SkdenoiseThresholdmk1
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtdenoiseThresholdmk1.setText(" "
                                        + progress);
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // The released progress is stored as it is and also cached in
                            // denoiseThresholdmk1, so later MK1SetAdv calls from other controls
                            // carry it.
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setDenoiseThresholdmk1(pro);
                                denoiseThresholdmk1 = pro;
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });

            // The progress > 0 guard keeps the threshold from going below zero. Progress 5 becomes
            // 4 on the bar, the label and the stored value.
            holderview.txtdenoiseThresholdmk1l
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdenoiseThresholdmk1
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                denoiseThresholdmk1 = progress - 1;
                                holderview.SkdenoiseThresholdmk1.setProgress(denoiseThresholdmk1);
                                holderview.txtdenoiseThresholdmk1.setText(" "
                                        + denoiseThresholdmk1);
                                settingParameter.setDenoiseThresholdmk1(denoiseThresholdmk1);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });

            // The progress < 16 guard caps the threshold at 16. Progress 15 becomes 16, and at 16
            // the tap does nothing.
            holderview.txtdenoiseThresholdmk1r
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdenoiseThresholdmk1
                                    .getProgress();

                            if (progress < 16
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                denoiseThresholdmk1 = progress + 1;
                                settingParameter.setDenoiseThresholdmk1(denoiseThresholdmk1);
                                holderview.SkdenoiseThresholdmk1.setProgress(denoiseThresholdmk1);
                                holderview.txtdenoiseThresholdmk1.setText(" " + denoiseThresholdmk1);
                                settingParameter.setDenoiseThresholdmk1(denoiseThresholdmk1);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });


            // Noise control follows the denoise threshold pattern: a live label while dragging,
            // then a raw value stored, cached and sent through MK1SetAdv on release.
            holderview.SknoiseControlmk1
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtnoiseControlmk1.setText(" "+ progress);
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                noiseControlmk1 = pro;
                                settingParameter.setNoiseControlmk1(noiseControlmk1);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });


            // The lower bound is zero. Progress 3 becomes 2 before the value is cached, stored and
            // sent.
            holderview.txtnoiseControlmk1l
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SknoiseControlmk1
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                noiseControlmk1 = progress - 1;
                                holderview.SknoiseControlmk1.setProgress(noiseControlmk1);
                                holderview.txtnoiseControlmk1.setText(" " + noiseControlmk1);
                                settingParameter.setNoiseControlmk1(noiseControlmk1);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });

            // The upper bound is 16, the same as for the denoise threshold.
            holderview.txtnoiseControlmk1r
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SknoiseControlmk1
                                    .getProgress();

                            if (progress < 16
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                noiseControlmk1 = progress + 1;
                                holderview.SknoiseControlmk1.setProgress(noiseControlmk1);
                                holderview.txtnoiseControlmk1.setText(" " + noiseControlmk1);
                                settingParameter.setNoiseControlmk1(noiseControlmk1);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });

            //MK1 听回相关
            if(mfiFirmware!=null && !mfiFirmware.equals("")){
                // CheckVersion decides whether the sampling-rate and mic-back rows appear. Their
                // listeners are attached only in this branch. When the branch is skipped, a
                // recycled view keeps whatever listeners it had from an earlier bind.
                if (CheckVersion(mfiFirmware)) {
                    holderview.rlycyxz.setVisibility(View.VISIBLE);
                    holderview.mk1_erfan.setVisibility(View.VISIBLE);
                    holderview.rlycyxz_line.setVisibility(View.VISIBLE);
                    holderview.mk1_erfan_line.setVisibility(View.VISIBLE);
                    // A samplingRate of 0 selects 44k and 1 selects 48k, each with the tab_sel_bg
                    // highlight. Any other value leaves both buttons in their previous state.
                    if (samplingRate == 0) {
                        holderview.rdbtn44k.setChecked(true);
                        holderview.rdbtn48k.setChecked(false);
                        holderview.rdbtn44k.setBackgroundResource(R.drawable.tab_sel_bg);
                        // A resource id of 0 removes the background, which clears the highlight
                        // from the unselected button.
                        holderview.rdbtn48k.setBackgroundResource(0);
                    } else if (samplingRate == 1) {
                        holderview.rdbtn44k.setChecked(false);
                        holderview.rdbtn48k.setChecked(true);
                        holderview.rdbtn44k.setBackgroundResource(0);
                        holderview.rdbtn48k.setBackgroundResource(R.drawable.tab_sel_bg);
                    }
                    // Zero unchecks the mic-back box, and any other value checks it.
                    if (micBackSwitch == 0) {
                        holderview.CkmicBackSwitch.setChecked(false);
                    } else {
                        holderview.CkmicBackSwitch.setChecked(true);
                    }

                    // Like the denoise switch, this handler checks only settingParameter. It
                    // caches 1 or 0 from the box's new state and resends all advanced values.
                    holderview.CkmicBackSwitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (settingParameter!= null) {
                                if (holderview.CkmicBackSwitch.isChecked()) {
                                    micBackSwitch = 1;
                                } else {
                                    micBackSwitch = 0;
                                }
                                settingParameter.setmicBackSwitch(micBackSwitch);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                            }
                        }
                    });

                    // samplingRate becomes 0 only when the click leaves 44k checked. The value is
                    // written, MK1SetAdv is called and the toast is shown in either case. The
                    // toast tells the user to re-plug the device's USB after the change.
                    holderview.rdbtn44k.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                if (holderview.rdbtn44k.isChecked()) {
                                    samplingRate = 0;
                                    holderview.rdbtn44k.setBackgroundResource(R.drawable.tab_sel_bg);
                                    holderview.rdbtn48k.setChecked(false);
                                    holderview.rdbtn48k.setBackgroundResource(0);
                                }
                                settingParameter.setsamplingRate(samplingRate);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                                Toast.makeText(mainActivity,"设置完成,请重新拔插设备USB",Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                    // This mirrors the 44k handler: samplingRate becomes 1 only if 48k ends up
                    // checked. The same write, resend and re-plug toast follow in either case.
                    holderview.rdbtn48k.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                if (holderview.rdbtn48k.isChecked()) {
                                    samplingRate = 1;
                                    holderview.rdbtn44k.setChecked(false);
                                    holderview.rdbtn44k.setBackgroundResource(0);
                                    holderview.rdbtn48k.setBackgroundResource(R.drawable.tab_sel_bg);
                                }
                                settingParameter.setsamplingRate(samplingRate);
                                MK1SetAdv(mfiFirmware,samplingRate,micBackSwitch,autoTouchApp,doubleLiveSwitchmk1,denoiseSwitchmk1,denoiseThresholdmk1,noiseControlmk1);
                                Toast.makeText(mainActivity,"设置完成,请重新拔插设备USB",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // When the firmware fails CheckVersion, both rows and their dividers are
                    // hidden.
                    holderview.rlycyxz.setVisibility(View.GONE);
                    holderview.mk1_erfan.setVisibility(View.GONE);
                    holderview.rlycyxz_line.setVisibility(View.GONE);
                    holderview.mk1_erfan_line.setVisibility(View.GONE);
                }
            } else {
                // With no firmware string, whether from a disconnect or an empty value, the rows
                // are hidden the same way.
                holderview.rlycyxz.setVisibility(View.GONE);
                holderview.mk1_erfan.setVisibility(View.GONE);
                holderview.rlycyxz_line.setVisibility(View.GONE);
                holderview.mk1_erfan_line.setVisibility(View.GONE);
            }

            // effectState picks one of the three preset buttons: 0 picks rdbtn1, 1 picks rdbtn2,
            // and every other value, including negatives, picks rdbtn3.
            if (effectState == 0) {
                holderview.rdbtn1.setChecked(true);
                holderview.rdbtn2.setChecked(false);
                holderview.rdbtn3.setChecked(false);
            } else if (effectState == 1) {
                holderview.rdbtn1.setChecked(false);
                holderview.rdbtn2.setChecked(true);
                holderview.rdbtn3.setChecked(false);
            } else {
                holderview.rdbtn1.setChecked(false);
                holderview.rdbtn2.setChecked(false);
                holderview.rdbtn3.setChecked(true);
            }

            // effectSwitch 0 hides both effect sub-panels. 1 opens the effect section with the
            // lyxgdy panel, and any other value opens it with the lyxgbs panel.
            if (effectSwitch == 0) {
                holderview.rdbtn4.setChecked(true);
                holderview.rdbtn5.setChecked(false);
                holderview.rdbtn6.setChecked(false);

                // In the zero case the lyxg container itself is left alone, so it stays as the
                // arrow toggle last set it.
                holderview.lyxgbs.setVisibility(View.GONE);
                holderview.lyxgdy.setVisibility(View.GONE);
            } else if (effectSwitch == 1) {
                holderview.rdbtn4.setChecked(false);
                holderview.rdbtn5.setChecked(true);
                holderview.rdbtn6.setChecked(false);

                // A non-zero effectSwitch forces the section open and sets xgisShow. The next tap
                // on the arrow therefore closes it instead of trying to open it again.
                holderview.lyxg.setVisibility(View.VISIBLE);
                holderview.img_xg
                        .setImageResource(R.drawable.setting_param_imgv_arrowd);
                xgisShow = true;

                holderview.lyxgdy.setVisibility(View.VISIBLE);
                holderview.lyxgbs.setVisibility(View.GONE);
            } else {
                holderview.rdbtn4.setChecked(false);
                holderview.rdbtn5.setChecked(false);
                holderview.rdbtn6.setChecked(true);

                holderview.lyxg.setVisibility(View.VISIBLE);
                holderview.img_xg
                        .setImageResource(R.drawable.setting_param_imgv_arrowd);
                xgisShow = true;

                holderview.lyxgdy.setVisibility(View.GONE);
                holderview.lyxgbs.setVisibility(View.VISIBLE);

            }

            // An accompany of 0 checks the first button, and any other value checks the second.
            if (accompany == 0) {
                holderview.CkAccompany_g.setChecked(true);
                holderview.CkAccompany_gb.setChecked(false);
            } else {
                holderview.CkAccompany_g.setChecked(false);
                holderview.CkAccompany_gb.setChecked(true);
            }

            // A dondge_en of zero unchecks the box and hides the dodge settings panel. Any other
            // value checks it and shows the panel.
            if (dondge_en == 0) {
                holderview.Ckdondge_en.setChecked(false);
                holderview.lydondge_en.setVisibility(View.GONE);
            } else {
                holderview.Ckdondge_en.setChecked(true);
                holderview.lydondge_en.setVisibility(View.VISIBLE);
            }
            // An auto_poweroff of zero hides the time panel, and any other value shows it.
            if (auto_poweroff == 0) {
                holderview.Ckauto_poweroff.setChecked(false);
                holderview.lyauto_poweroff.setVisibility(View.GONE);
            } else {
                holderview.Ckauto_poweroff.setChecked(true);
                holderview.lyauto_poweroff.setVisibility(View.VISIBLE);
            }
            // An eqSwitch of zero hides the EQ bars' container, and any other value shows it.
            if(eqSwitch == 0){
                holderview.lyEQ.setVisibility(View.GONE);
                holderview.CkeqSwitch.setChecked(false);
            }else{
                holderview.lyEQ.setVisibility(View.VISIBLE);
                holderview.CkeqSwitch.setChecked(true);
            }

            // The EQ bars hold the stored gain as progress, from 0 to 48 going by the step button
            // bounds.
            holderview.SkeqGain1.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain1"));
            holderview.SkeqGain2.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain2"));
            holderview.SkeqGain3.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain3"));
            holderview.SkeqGain4.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain4"));
            holderview.SkeqGain5.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain5"));
            holderview.SkeqGain6.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain6"));
            holderview.SkeqGain7.setVerSeekbarProgress((Integer) getData().get(
                    position).get("eqGain7"));

            // The label is centred on 24. A stored 29 shows " 5", 24 shows " 0" and 20 shows "
            // -4".
            holderview.txtEQGain1.setText(" "
                    + ((Integer) getData().get(position).get("eqGain1") - 24));
            holderview.txtEQGain2.setText(" "
                    + ((Integer) getData().get(position).get("eqGain2") - 24));
            holderview.txtEQGain3.setText(" "
                    + ((Integer) getData().get(position).get("eqGain3") - 24));
            holderview.txtEQGain4.setText(" "
                    + ((Integer) getData().get(position).get("eqGain4") - 24));
            holderview.txtEQGain5.setText(" "
                    + ((Integer) getData().get(position).get("eqGain5") - 24));
            holderview.txtEQGain6.setText(" "
                    + ((Integer) getData().get(position).get("eqGain6") - 24));
            holderview.txtEQGain7.setText(" "
                    + ((Integer) getData().get(position).get("eqGain7") - 24));
            // Each accompany handler needs a connection and settingParameter. It writes its own
            // value and unchecks the partner button by hand before calling settingParamer().
            holderview.CkAccompany_g
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setAccompany(0);
                                holderview.CkAccompany_gb.setChecked(false);
                                settingParamer();
                            }
                        }
                    });
            holderview.CkAccompany_gb
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setAccompany(1);
                                holderview.CkAccompany_g.setChecked(false);
                                settingParamer();
                            }
                        }
                    });

            // This arrow does not toggle a section. It hands the activity to show_alert_list.
            holderview.img_cyxg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show_alert_list(mainActivity);
                }
            });

            // The dodge check box needs a connection and settingParameter. It writes 1 or 0 from
            // the box's new state and shows or hides the panel to match.
            holderview.Ckdondge_en.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        if (holderview.Ckdondge_en.isChecked()) {
                            settingParameter.setdondge_en(1);
                            holderview.lydondge_en.setVisibility(View.VISIBLE);
                        } else {
                            settingParameter.setdondge_en(0);
                            holderview.lydondge_en.setVisibility(View.GONE);
                        }
                        settingParamer();
                    }
                }
            });

            // The EQ check box follows the same pattern as the dodge box, writing 1 or 0 and
            // showing or hiding the EQ container.
            holderview.CkeqSwitch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        if (holderview.CkeqSwitch.isChecked()) {
                            settingParameter.seteqSwitch(1);
                            holderview.lyEQ.setVisibility(View.VISIBLE);
                        } else {
                            settingParameter.seteqSwitch(0);
                            holderview.lyEQ.setVisibility(View.GONE);
                        }
                        settingParamer();
                    }
                }
            });

            // Each tap flips the section open or closed and swaps the arrow icon. The arrowd
            // drawable marks an open section and arrowr a closed one.
            holderview.img_xg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (xgisShow == false) {
                        holderview.lyxg.setVisibility(View.VISIBLE);
                        holderview.img_xg
                                .setImageResource(R.drawable.setting_param_imgv_arrowd);
                        xgisShow = true;
                    } else {
                        holderview.lyxg.setVisibility(View.GONE);
                        holderview.img_xg
                                .setImageResource(R.drawable.setting_param_imgv_arrowr);
                        xgisShow = false;
                    }
                }
            });

            // This toggles the lycyxz section using cyisshow, with the same icons.
            holderview.img_cyxz.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (cyisshow == false) {
                        holderview.lycyxz.setVisibility(View.VISIBLE);
                        holderview.img_cyxz
                                .setImageResource(R.drawable.setting_param_imgv_arrowd);
                        cyisshow = true;
                    } else {
                        holderview.lycyxz.setVisibility(View.GONE);
                        holderview.img_cyxz
                                .setImageResource(R.drawable.setting_param_imgv_arrowr);
                        cyisshow = false;
                    }
                }
            });

            // This toggles the lyrecVol section using hxisShow.
            holderview.img_hx.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (hxisShow == false) {
                        holderview.lyrecVol.setVisibility(View.VISIBLE);
                        holderview.img_hx
                                .setImageResource(R.drawable.setting_param_imgv_arrowd);
                        hxisShow = true;
                    } else {
                        holderview.lyrecVol.setVisibility(View.GONE);
                        holderview.img_hx
                                .setImageResource(R.drawable.setting_param_imgv_arrowr);
                        hxisShow = false;
                    }
                }
            });
            // This toggles the device section using sbisShow and then refreshes the battery view.
            holderview.img_shebei.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (sbisShow == false) {
                        holderview.lyshebei.setVisibility(View.VISIBLE);
                        holderview.img_shebei
                                .setImageResource(R.drawable.setting_param_imgv_arrowd);
                        sbisShow = true;
                    } else {
                        holderview.lyshebei.setVisibility(View.GONE);
                        holderview.img_shebei
                                .setImageResource(R.drawable.setting_param_imgv_arrowr);
                        sbisShow = false;
                    }
                    // Battery is refreshed on every tap of the device arrow. A missing or empty
                    // value shows the placeholder text with no background. Otherwise the text is
                    // cleared and the icon chosen by batteryIconResId is shown, so text and
                    // icon never appear together after a tap.
                    if(ParameterManager.getInstance().getBattery()==null
                            || ParameterManager.getInstance().getBattery().equals("")){
                        holderview.device_tv_battery.setText("未获取");
                        holderview.device_tv_battery.setBackground(null);
                    }else{
                        holderview.device_tv_battery.setText("");
                        holderview.device_tv_battery.setBackgroundResource(batteryIconResId(ParameterManager.getInstance().getBattery()));
                    }
                }
            });

            // The auto-power-off box checks only settingParameter. After writing, it calls
            // notifyDataSetChanged, which rebinds every visible row from getData().
            holderview.Ckauto_poweroff
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (settingParameter!= null) {
                                if (holderview.Ckauto_poweroff.isChecked()) {
                                    settingParameter.setauto_poweroff(1);
                                    holderview.lyauto_poweroff.setVisibility(View.VISIBLE);
                                } else {
                                    settingParameter.setauto_poweroff(0);
                                    holderview.lyauto_poweroff.setVisibility(View.GONE);
                                }
                                settingParamer();
                                notifyDataSetChanged();
                            }
                        }
                    });

            // The long press opens the rename dialog for preset 0. Returning false leaves the long
            // press unconsumed, so the view's normal click can still follow when the finger lifts.
            holderview.rdbtn1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    show_PresetName_dialog(0,mainActivity);
                    return false;
                }
            });
            holderview.rdbtn1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()) {
                        // A preset is selected only when the click leaves it checked. requestMode
                        // receives the zero-based preset index, the other two preset buttons are
                        // unchecked by hand, and notifyDataSetChanged rebinds the list from
                        // getData.
                        if (holderview.rdbtn1.isChecked()) {
                            UsbHIDHandler.getInstance(mainActivity)
                                    .requestMode(0);
                            holderview.rdbtn2.setChecked(false);
                            holderview.rdbtn3.setChecked(false);
                        }
                        notifyDataSetChanged();
                    }
                }
            });

            // The second preset button follows the first: requestMode(1) when it ends up checked,
            // the other two unchecked, then a rebind.
            holderview.rdbtn2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()) {
                        if (holderview.rdbtn2.isChecked()) {
                            UsbHIDHandler.getInstance(mainActivity)
                                    .requestMode(1);
                            holderview.rdbtn1.setChecked(false);
                            holderview.rdbtn3.setChecked(false);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            // The long press renames preset 1 and is likewise left unconsumed.
            holderview.rdbtn2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    show_PresetName_dialog(1,mainActivity);
                    return false;
                }
            });

            // The third preset button sends requestMode(2) under the same rules.
            holderview.rdbtn3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()) {
                        if (holderview.rdbtn3.isChecked()) {
                            UsbHIDHandler.getInstance(mainActivity)
                                    .requestMode(2);
                            holderview.rdbtn1.setChecked(false);
                            holderview.rdbtn2.setChecked(false);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            // The long press renames preset 2.
            holderview.rdbtn3.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    show_PresetName_dialog(2,mainActivity);
                    return false;
                }
            });

            // effectSwitch 0 hides both sub-panels. Unlike the handlers for 1 and 2, this one also
            // calls notifyDataSetChanged. None of the three checks the connection, only
            // settingParameter.
            holderview.rdbtn4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.rdbtn4.isChecked()) {
                            settingParameter.seteffectSwitch(0);
                            holderview.rdbtn4.setChecked(true);
                            holderview.rdbtn5.setChecked(false);
                            holderview.rdbtn6.setChecked(false);
                            holderview.lyxgdy.setVisibility(View.GONE);
                            holderview.lyxgbs.setVisibility(View.GONE);
                        }
                        settingParamer();
                        notifyDataSetChanged();
                    }
                }
            });

            // effectSwitch 1 opens the effect section and shows the lyxgdy panel. It does not
            // update xgisShow, so the arrow flag can disagree with the section until the next
            // bind.
            holderview.rdbtn5.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.rdbtn5.isChecked()) {
                            settingParameter.seteffectSwitch(1);
                            holderview.rdbtn4.setChecked(false);
                            holderview.rdbtn5.setChecked(true);
                            holderview.rdbtn6.setChecked(false);
                            holderview.lyxg.setVisibility(View.VISIBLE);
                            holderview.lyxgdy.setVisibility(View.VISIBLE);
                            holderview.lyxgbs.setVisibility(View.GONE);

                        }
                        settingParamer();

                    }
                }
            });

            // effectSwitch 2 opens the effect section and shows the lyxgbs panel instead.
            holderview.rdbtn6.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.rdbtn6.isChecked()) {
                            settingParameter.seteffectSwitch(2);
                            holderview.rdbtn4.setChecked(false);
                            holderview.rdbtn5.setChecked(false);
                            holderview.rdbtn6.setChecked(true);
                            holderview.lyxg.setVisibility(View.VISIBLE);
                            holderview.lyxgdy.setVisibility(View.GONE);
                            holderview.lyxgbs.setVisibility(View.VISIBLE);
                        }
                        settingParamer();

                    }
                }
            });

            // radio1 only re-enables the seven bars. It sends nothing, and the bars keep the gains
            // of the last curve or drag.
            holderview.radio1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    holderview.SkeqGain1.setEnabled(true);
                    holderview.SkeqGain2.setEnabled(true);
                    holderview.SkeqGain3.setEnabled(true);
                    holderview.SkeqGain4.setEnabled(true);
                    holderview.SkeqGain5.setEnabled(true);
                    holderview.SkeqGain6.setEnabled(true);
                    holderview.SkeqGain7.setEnabled(true);
                }
            });
            // This curve stores 29, 27, 25, 24, 24, 23, 23, which is +5, +3, +1, 0, 0, -1, -1
            // around the centre of 24. It disables each bar as it goes and ends with a single
            // settingParamer() call. Only the bars and settingParameter are set here, not the gain
            // labels.
            holderview.radio2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.radio2.isChecked()) {
                            settingParameter.seteqGain1(29);
                            holderview.SkeqGain1.setVerSeekbarProgress(29);
                            holderview.SkeqGain1.setEnabled(false);

                            settingParameter.seteqGain2(27);
                            holderview.SkeqGain2.setVerSeekbarProgress(27);
                            holderview.SkeqGain2.setEnabled(false);

                            settingParameter.seteqGain3(25);
                            holderview.SkeqGain3.setVerSeekbarProgress(25);
                            holderview.SkeqGain3.setEnabled(false);

                            settingParameter.seteqGain4(24);
                            holderview.SkeqGain4.setVerSeekbarProgress(24);
                            holderview.SkeqGain4.setEnabled(false);

                            settingParameter.seteqGain5(24);
                            holderview.SkeqGain5.setVerSeekbarProgress(24);
                            holderview.SkeqGain5.setEnabled(false);

                            settingParameter.seteqGain6(23);
                            holderview.SkeqGain6.setVerSeekbarProgress(23);
                            holderview.SkeqGain6.setEnabled(false);

                            settingParameter.seteqGain7(23);
                            holderview.SkeqGain7.setVerSeekbarProgress(23);
                            holderview.SkeqGain7.setEnabled(false);
                            settingParamer();
                        }
                    }
                }
            });
            // This curve stores 24, 28, 29, 28, 26, 25, 24, which is 0, +4, +5, +4, +2, +1, 0. It
            // then locks all seven bars and sends once.
            holderview.radio3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.radio3.isChecked()) {
                            settingParameter.seteqGain1(24);
                            holderview.SkeqGain1.setVerSeekbarProgress(24);
                            settingParameter.seteqGain2(28);
                            holderview.SkeqGain2.setVerSeekbarProgress(28);
                            settingParameter.seteqGain3(29);
                            holderview.SkeqGain3.setVerSeekbarProgress(29);
                            settingParameter.seteqGain4(28);
                            holderview.SkeqGain4.setVerSeekbarProgress(28);
                            settingParameter.seteqGain5(26);
                            holderview.SkeqGain5.setVerSeekbarProgress(26);
                            settingParameter.seteqGain6(25);
                            holderview.SkeqGain6.setVerSeekbarProgress(25);
                            settingParameter.seteqGain7(24);
                            holderview.SkeqGain7.setVerSeekbarProgress(24);
                            holderview.SkeqGain1.setEnabled(false);
                            holderview.SkeqGain2.setEnabled(false);
                            holderview.SkeqGain3.setEnabled(false);
                            holderview.SkeqGain4.setEnabled(false);
                            holderview.SkeqGain5.setEnabled(false);
                            holderview.SkeqGain6.setEnabled(false);
                            holderview.SkeqGain7.setEnabled(false);
                            settingParamer();

                        }
                    }
                }
            });

            // This curve stores 29, 23, 21, 23, 25, 26, 29, which is +5, -1, -3, -1, +1, +2, +5,
            // raised at both ends.
            holderview.radio4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.radio4.isChecked()) {
                            settingParameter.seteqGain1(29);
                            holderview.SkeqGain1.setVerSeekbarProgress(29);
                            settingParameter.seteqGain2(23);
                            holderview.SkeqGain2.setVerSeekbarProgress(23);
                            settingParameter.seteqGain3(21);
                            holderview.SkeqGain3.setVerSeekbarProgress(21);
                            settingParameter.seteqGain4(23);
                            holderview.SkeqGain4.setVerSeekbarProgress(23);
                            settingParameter.seteqGain5(25);
                            holderview.SkeqGain5.setVerSeekbarProgress(25);
                            settingParameter.seteqGain6(26);
                            holderview.SkeqGain6.setVerSeekbarProgress(26);
                            settingParameter.seteqGain7(29);
                            holderview.SkeqGain7.setVerSeekbarProgress(29);
                            holderview.SkeqGain1.setEnabled(false);
                            holderview.SkeqGain2.setEnabled(false);
                            holderview.SkeqGain3.setEnabled(false);
                            holderview.SkeqGain4.setEnabled(false);
                            holderview.SkeqGain5.setEnabled(false);
                            holderview.SkeqGain6.setEnabled(false);
                            holderview.SkeqGain7.setEnabled(false);
                            settingParamer();

                        }
                    }
                }
            });
            // This curve stores 23, 27, 28, 28, 27, 26, 25, which is -1, +3, +4, +4, +3, +2, +1.
            holderview.radio5.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.radio5.isChecked()) {
                            settingParameter.seteqGain1(23);
                            holderview.SkeqGain1.setVerSeekbarProgress(23);
                            settingParameter.seteqGain2(27);
                            holderview.SkeqGain2.setVerSeekbarProgress(27);
                            settingParameter.seteqGain3(28);
                            holderview.SkeqGain3.setVerSeekbarProgress(28);
                            settingParameter.seteqGain4(28);
                            holderview.SkeqGain4.setVerSeekbarProgress(28);
                            settingParameter.seteqGain5(27);
                            holderview.SkeqGain5.setVerSeekbarProgress(27);
                            settingParameter.seteqGain6(26);
                            holderview.SkeqGain6.setVerSeekbarProgress(26);
                            settingParameter.seteqGain7(25);
                            holderview.SkeqGain7.setVerSeekbarProgress(25);
                            holderview.SkeqGain1.setEnabled(false);
                            holderview.SkeqGain2.setEnabled(false);
                            holderview.SkeqGain3.setEnabled(false);
                            holderview.SkeqGain4.setEnabled(false);
                            holderview.SkeqGain5.setEnabled(false);
                            holderview.SkeqGain6.setEnabled(false);
                            holderview.SkeqGain7.setEnabled(false);
                            settingParamer();

                        }
                    }
                }
            });
            // This curve stores 30, 29, 28, 28, 24, 23, 22, which is +6, +5, +4, +4, 0, -1, -2,
            // falling from the first band to the last.
            holderview.radio6.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (settingParameter != null) {
                        if (holderview.radio6.isChecked()) {
                            settingParameter.seteqGain1(30);
                            holderview.SkeqGain1.setVerSeekbarProgress(30);
                            settingParameter.seteqGain2(29);
                            holderview.SkeqGain2.setVerSeekbarProgress(29);
                            settingParameter.seteqGain3(28);
                            holderview.SkeqGain3.setVerSeekbarProgress(28);
                            settingParameter.seteqGain4(28);
                            holderview.SkeqGain4.setVerSeekbarProgress(28);
                            settingParameter.seteqGain5(24);
                            holderview.SkeqGain5.setVerSeekbarProgress(24);
                            settingParameter.seteqGain6(23);
                            holderview.SkeqGain6.setVerSeekbarProgress(23);
                            settingParameter.seteqGain7(22);
                            holderview.SkeqGain7.setVerSeekbarProgress(22);
                            holderview.SkeqGain1.setEnabled(false);
                            holderview.SkeqGain2.setEnabled(false);
                            holderview.SkeqGain3.setEnabled(false);
                            holderview.SkeqGain4.setEnabled(false);
                            holderview.SkeqGain5.setEnabled(false);
                            holderview.SkeqGain6.setEnabled(false);
                            holderview.SkeqGain7.setEnabled(false);
                            settingParamer();

                        }
                    }
                }
            });
            // The label follows user drags at progress plus one. On release the same plus-one
            // value is stored, so dragging to 7 shows " 8" and stores 8.
            holderview.SkeffectDelay
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txteffectDelay.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectDelay(pro + 1);
                                settingParamer();
                            }
                        }
                    });

            // The left step stores the new progress plus one, written as progress + 1 - 1.
            // Progress 5 moves the bar to 4, shows " 5" and stores 5. The progress > 0 guard keeps
            // the stored minimum at 1.
            holderview.txteffectDelayl
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkeffectDelay
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectDelay(progress + 1 - 1);
                                holderview.SkeffectDelay.setProgress(progress - 1);
                                holderview.txteffectDelay.setText(" "+ (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });


            // The progress < 19 guard stops at progress 19, which is a stored and displayed 20.
            // Progress 18 moves the bar to 19, shows " 20" and stores 20.
            holderview.txteffectDelayr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkeffectDelay
                                    .getProgress();

                            if (progress < 19
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteffectDelay(progress + 1 + 1);
                                holderview.SkeffectDelay.setProgress(progress+1);
                                holderview.txteffectDelay.setText(" "+ (progress+1+1));
                                settingParamer();
                            }
                        }
                    });

            // The dodge threshold uses the same plus-one scheme as the delay: a live label while
            // dragging and the value stored on release.
            holderview.SkdodgeThreshold
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtdodgeThreshold.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeThreshold(pro + 1);
                                settingParamer();
                            }
                        }
                    });
            // Progress 3 moves the bar to 2 and stores and shows 3. At progress 0 the tap is
            // ignored.
            holderview.txtdodgeThresholdl
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeThreshold
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeThreshold(progress + 1 - 1);
                                holderview.SkdodgeThreshold.setProgress(progress - 1);
                                holderview.txtdodgeThreshold.setText(" "
                                        + (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });

            // The dodge bars stop at progress 7, so the highest stored and displayed value is 8.
            // Progress 6 steps to 7 and shows " 8".
            holderview.txtdodgeThresholdr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeThreshold
                                    .getProgress();

                            if (progress < 7
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeThreshold(progress + 1 + 1);
                                holderview.SkdodgeThreshold.setProgress(progress+1);
                                holderview.txtdodgeThreshold.setText(" "
                                        + (progress + 1 + 1));
                                settingParamer();
                            }
                        }
                    });






            // The dodge speed uses the plus-one scheme, stored on release.
            holderview.SkdodgeSpeed
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtdodgeSpeed.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeSpeed(pro + 1);
                                settingParamer();
                            }
                        }
                    });

            // The left step for speed has the same lower bound and offset as the threshold.
            holderview.txtdodgeSpeedl
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeSpeed
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeSpeed(progress + 1 - 1);
                                holderview.SkdodgeSpeed.setProgress(progress - 1);
                                holderview.txtdodgeSpeed.setText(" "
                                        + (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });

            // Speed is capped at progress 7, a stored 8.
            holderview.txtdodgeSpeedr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeSpeed
                                    .getProgress();

                            if (progress < 7
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeSpeed(progress + 1 + 1);
                                holderview.SkdodgeSpeed.setProgress(progress+1);
                                holderview.txtdodgeSpeed.setText(" "
                                        + (progress + 1 + 1));
                                settingParamer();
                            }
                        }
                    });


            // The dodge level uses the plus-one scheme, stored on release.
            holderview.SkdodgeLevel
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtdodgeLevel.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeLevel(pro + 1);
                                settingParamer();
                            }
                        }
                    });

            // The left step for level has the same lower bound and offset as the other dodge
            // steps.
            holderview.txtdodgeLevell
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeLevel
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeLevel(progress + 1 - 1);
                                holderview.SkdodgeLevel.setProgress(progress - 1);
                                holderview.txtdodgeLevel.setText(" "
                                        + (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });

            // Level is capped at progress 7, a stored 8.
            holderview.txtdodgeLevelr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkdodgeLevel
                                    .getProgress();

                            if (progress < 7
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setdodgeLevel(progress + 1 + 1);
                                holderview.SkdodgeLevel.setProgress(progress+1);
                                holderview.txtdodgeLevel.setText(" "
                                        + (progress + 1 + 1));
                                settingParamer();
                            }
                        }
                    });

            // The high-pass cutoff uses the plus-one scheme, stored on release.
            holderview.SkhpfCutoff
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txthpfCutoff.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.sethpfCutoff(pro + 1);
                                settingParamer();
                            }
                        }
                    });
            // Progress 10 steps to 9, shows " 10" and stores 10.
            holderview.txthpfCutoffl
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkhpfCutoff
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.sethpfCutoff(progress + 1 - 1);
                                holderview.SkhpfCutoff.setProgress(progress - 1);
                                holderview.txthpfCutoff.setText(" "
                                        + (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });
            // The filter bars stop at progress 19, a stored and displayed 20.
            holderview.txthpfCutoffr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SkhpfCutoff
                                    .getProgress();

                            if (progress < 19
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.sethpfCutoff(progress + 1 + 1);
                                holderview.SkhpfCutoff.setProgress(progress+1);
                                holderview.txthpfCutoff.setText(" "
                                        + (progress + 1 + 1));
                                settingParamer();
                            }
                        }
                    });

            // The low-pass cutoff follows the high-pass bar exactly.
            holderview.SklpfCutoff
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtlpfCutoff.setText(" "
                                        + (progress + 1));
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setlpfCutoff(pro + 1);
                                settingParamer();
                            }
                        }
                    });

            // The left step lowers the low-pass value by one notch. Its lower bound is progress 0.
            holderview.txtlpfCutoffl
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SklpfCutoff
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setlpfCutoff(progress + 1 - 1);
                                holderview.SklpfCutoff.setProgress(progress - 1);
                                holderview.txtlpfCutoff.setText(" "
                                        + (progress + 1 - 1));
                                settingParamer();
                            }
                        }
                    });
            // The low-pass cap is progress 19, a stored 20.
            holderview.txtlpfCutoffr
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.SklpfCutoff
                                    .getProgress();

                            if (progress < 19
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setlpfCutoff(progress + 1 + 1);
                                holderview.SklpfCutoff.setProgress(progress+1);
                                holderview.txtlpfCutoff.setText(" "
                                        + (progress + 1 + 1));
                                settingParamer();
                            }
                        }
                    });


            // The power-off label shows minutes as progress plus one, and that minute count is
            // stored on release. Progress 14 shows " (15分钟)" and stores 15.
            holderview.Skauto_poweroff_time
                    .setOnSeekBarChangeListener(new SeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {
                            if (fromUser) {
                                holderview.txtauto_poweroff_time.setText(" ("
                                        + (progress + 1) + "分钟)");
                            }
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int pro = seekBar.getProgress();
                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setauto_poweroff_time(pro + 1);
                                settingParamer();
                            }
                        }
                    });
            // One tap lowers the time by a minute: progress 1 becomes 0, shows " (1分钟)" and stores
            // 1.
            holderview.txtauto_poweroff_timel
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.Skauto_poweroff_time
                                    .getProgress();

                            if (progress > 0
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setauto_poweroff_time(progress + 1 - 1);
                                holderview.Skauto_poweroff_time.setProgress(progress - 1);
                                holderview.txtauto_poweroff_time.setText(" ("+ (progress + 1 - 1) + "分钟)");
                                settingParamer();
                            }
                        }
                    });
            // Progress 19, 20 minutes, is the highest this step reaches.
            holderview.txtauto_poweroff_timer
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            int progress = holderview.Skauto_poweroff_time
                                    .getProgress();

                            if (progress < 19
                                    && UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.setauto_poweroff_time(progress + 1 + 1);
                                holderview.Skauto_poweroff_time.setProgress(progress+1);
                                holderview.txtauto_poweroff_time.setText(" ("+ (progress + 1 + 1) + "分钟)");
                                settingParamer();
                            }
                        }
                    });











            // The plus step for band 1 stops below 48, so the top gain is 48, shown as +24.
            // Progress 30 becomes 31, is stored, and shows " 7".
            holderview.txtEQian1P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain1.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain1(progress + 1);
                        holderview.SkeqGain1.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain1.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            // Band 2 uses the same bound and label arithmetic as band 1.
            holderview.txtEQian2P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain2.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain2(progress + 1);
                        holderview.SkeqGain2.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain2.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            // Band 3 uses the same bound and label arithmetic as band 1.
            holderview.txtEQian3P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain3.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain3(progress + 1);
                        holderview.SkeqGain3.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain3.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            // Band 4 uses the same bound and label arithmetic as band 1.
            holderview.txtEQian4P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain4.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain4(progress + 1);
                        holderview.SkeqGain4.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain4.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            // Band 5 uses the same bound and label arithmetic as band 1.
            holderview.txtEQian5P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain5.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain5(progress + 1);
                        holderview.SkeqGain5.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain5.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            // Band 6 uses the same bound and label arithmetic as band 1.
            holderview.txtEQian6P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain6.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain6(progress + 1);
                        holderview.SkeqGain6.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain6.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });
            // Band 7 uses the same bound and label arithmetic as band 1.
            holderview.txtEQian7P.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain7.getProgress();

                    if (progress < 48
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain7(progress + 1);
                        holderview.SkeqGain7.setVerSeekbarProgress(progress + 1);
                        holderview.txtEQGain7.setText(" " + (progress - 24 + 1));
                        settingParamer();
                    }

                }

            });

            // The minus step stops at 0, shown as -24. Progress 20 becomes 19, is stored, and
            // shows " -5".
            holderview.txtEQian1M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain1.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain1(progress - 1);
                        holderview.SkeqGain1.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain1.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            // Band 2's minus step mirrors band 1's.
            holderview.txtEQian2M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain2.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain2(progress - 1);
                        holderview.SkeqGain2.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain2.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            // Band 3's minus step mirrors band 1's.
            holderview.txtEQian3M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain3.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain3(progress - 1);
                        holderview.SkeqGain3.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain3.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            // Band 4's minus step mirrors band 1's.
            holderview.txtEQian4M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain4.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain4(progress - 1);
                        holderview.SkeqGain4.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain4.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            // Band 5's minus step mirrors band 1's.
            holderview.txtEQian5M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain5.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain5(progress - 1);
                        holderview.SkeqGain5.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain5.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            // Band 6's minus step mirrors band 1's.
            holderview.txtEQian6M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain6.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain6(progress - 1);
                        holderview.SkeqGain6.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain6.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });
            // Band 7's minus step mirrors band 1's.
            holderview.txtEQian7M.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int progress = holderview.SkeqGain7.getProgress();

                    if (progress > 0
                            && UsbHIDHandler.getInstance(mainActivity)
                            .isfDeviceConnected()
                            && settingParameter != null) {
                        settingParameter.seteqGain7(progress - 1);
                        holderview.SkeqGain7.setVerSeekbarProgress(progress - 1);
                        holderview.txtEQGain7.setText(" " + (progress - 24 - 1));
                        settingParamer();
                    }
                }
            });

            // Unlike the horizontal bars, this handler does not check fromUser and does not wait
            // for release. Every progress callback while connected stores the value, relabels it
            // as progress minus 24 and calls settingParamer().
            holderview.SkeqGain1
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain1(progress);
                                holderview.txtEQGain1.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });

            // Band 2 stores and relabels on each progress callback, the same as band 1.
            holderview.SkeqGain2
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain2(progress);
                                holderview.txtEQGain2.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });
            // Band 3 follows the same per-callback pattern.
            holderview.SkeqGain3
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain3(progress);
                                holderview.txtEQGain3.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });
            // Band 4 follows the same per-callback pattern.
            holderview.SkeqGain4
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain4(progress);
                                holderview.txtEQGain4.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });
            // Band 5 follows the same per-callback pattern.
            holderview.SkeqGain5
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain5(progress);
                                holderview.txtEQGain5.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });
            // Band 6 follows the same per-callback pattern.
            holderview.SkeqGain6
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain6(progress);
                                holderview.txtEQGain6.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });
            // Band 7 follows the same per-callback pattern.
            holderview.SkeqGain7
                    .setOnSeekBarChangeListener(new VerticalSeekBarChangeListener() {

                        @Override
                        public void onProgressChanged(SeekBar seekBar,
                                                      int progress, boolean fromUser) {

                            if (UsbHIDHandler.getInstance(mainActivity)
                                    .isfDeviceConnected()
                                    && settingParameter != null) {
                                settingParameter.seteqGain7(progress);
                                holderview.txtEQGain7.setText(" "
                                        + (progress - 24));
                                settingParamer();
                            }
                        }

                    });



            // The returned view carries its holder in the tag, so the list can hand it back as
            // convertView on a later bind.
            return convertView;

        }

    }



}
